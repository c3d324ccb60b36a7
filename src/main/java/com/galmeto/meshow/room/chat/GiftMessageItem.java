/*
 * Builds the chat line for a gift: the sender name, a give text with the receiver's name (or only
 * the give-out text when the sender id equals the receiver's id), an optional group count, the
 * count with suffix and gift name, and the gift icon. The public constructor delegates to a
 * private one that checks and stores the fields, then sets quantity, giftId and isSelfSender
 * before init, because buildMessage reads them. The ChatSpanBuilder's current text is shown at
 * once, and its callback replaces content and rebinds the last holder. Name clicks go to the
 * listener from handle(), and avatar clicks go to clickHandler.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.msg.gift.model.GiftMessageInfo;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.ItemListener;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.span.ChatSpanBuilder;

import kotlin.Unit;

/**
 * 聊天区礼物集合的自定义render
 */
public class GiftMessageItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler {

    /** Names of users of type 100004 stand out in pink; others are cyan. */
    private static final int NAME_COLOR_SPECIAL = COLOR_PINK;
    private static final int NAME_COLOR_NORMAL = COLOR_CYAN;

    private static final String TAG = "i";

    private ChatEventListener listener;
    private UserInfo sender;
    private UserInfo receiver;
    private Context context;
    private ChatItemViewHolder holder;
    private SpannableStringBuilder content = new SpannableStringBuilder();
    private String giftName;
    private int giftCount;
    private int count;
    private String suffix;
    private ItemListener clickHandler;
    private int groupSize;
    private long senderId;
    private int quantity;
    private int giftId; //礼物id
    private boolean isSelfSender;//是否是用户自己赠送的礼物

    public GiftMessageItem(Context context, GiftMessageInfo giftMessageInfo) {
        this(context, giftMessageInfo.getSender(), giftMessageInfo.getReceiver(),
                giftMessageInfo.getGiftName(), giftMessageInfo.getGiftCount(), giftMessageInfo.getCount(),
                giftMessageInfo.getSuffix(), giftMessageInfo.getGroupSize(), giftMessageInfo.getSenderId());
        this.quantity = giftMessageInfo.quantity;
        this.giftId = giftMessageInfo.giftId;
        //判断是否是用户自己赠送的礼物
        if (senderId == receiver.getUserId()) {
            isSelfSender = true;
        } else {
            isSelfSender = false;
        }
        init();
    }

    private GiftMessageItem(Context context, UserInfo sender, UserInfo r, String giftName, int gifCount, int count, String suffix, int groupSize, long senderId) {
        // A missing sender or receiver, or a count of zero or less, is rejected with a
        // NullPointerException that carries the same message in every case.
        if (sender == null || r == null || count <= 0) {
            throw new NullPointerException("message send from can't be null");
        }

        this.context = context.getApplicationContext();
        this.sender = sender;
        this.receiver = r;
        this.giftName = giftName;
        this.giftCount = gifCount;
        this.count = count;
        this.suffix = suffix;
        this.senderId = senderId;
        this.groupSize = groupSize;
    }

    private void init() {
        content.clear();

        ChatSpanBuilder msgBuilder = new ChatSpanBuilder();

        buildMessage(msgBuilder);
    }


    private void buildMessage(ChatSpanBuilder chatBuilder) {

        chatBuilder.addClickableName(
                sender.getUserId(),
                sender.getNickName(),
                sender.getUserType() == 100004 ? NAME_COLOR_SPECIAL : NAME_COLOR_NORMAL,
                this::onSenderClick
        );

        if (isSelfSender) {
            chatBuilder.addColoredText(ResourceUtil.getString(R.string.kk_give_out), null);
        } else {
            chatBuilder.addColoredText(ResourceUtil.getString(R.string.kk_give), null)
                    .addClickableName(
                            receiver.getUserId(),
                            receiver.getNickName(),
                            receiver.getUserType() == 100004 ? NAME_COLOR_SPECIAL : NAME_COLOR_NORMAL,
                            this::onReceiverClick
                    ).addColoredText(ResourceUtil.getString(R.string.kk_give_out), null);
        }

        //组数显示
        if (groupSize > 1) {
            // Group sizes of 0 or 1 add nothing; a group size of 3 adds "3" followed by the
            // kk_group string.
            chatBuilder.addColoredText(groupSize + ResourceUtil.getString(R.string.kk_group), null);
            content.append(groupSize + ResourceUtil.getString(R.string.kk_group));
        }

        // The count, a space, the suffix if it is not empty, and the gift name are joined: count
        // 10, suffix "x" and name "Rose" give "10 x Rose", and an empty suffix gives "10 Rose".
        chatBuilder.addColoredText(count + (TextUtils.isEmpty(suffix) ? " " : " " + suffix + " ") + giftName, null)
                .addGiftIcon(giftCount)
                .withCallback(readyText -> {
                    content = readyText;
                    bind(holder);
                    return null;
                });
        // A positive giftId looks the gift up in GiftManager and appends its name through the
        // kk_msg_recoding_1 format.
        if (giftId > 0) {
            chatBuilder.addColoredText(ResourceUtil.getFormattedString(R.string.kk_msg_recoding_1, GiftManager.getInstance().getGiftById(giftId).getName()), null);
        }

        // content is set to the builder's current text, which is what the row shows until the
        // callback delivers the ready text.
        content = chatBuilder.getText();
    }

    /**
     * Both name handlers forward the clicked id unchanged and return null where a Kotlin Unit is
     * expected.
     */
    private Unit onReceiverClick(Long clickedId) {
        if (listener != null) {
            listener.onTick(clickedId);
        }
        return null;
    }

    private Unit onSenderClick(Long clickedId) {
        if (listener != null) {
            listener.onTick(clickedId);
        }
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder holder) {

        // A null holder returns before the field is set, so the stored holder is kept and a later
        // callback still rebinds the last row.
        if (holder == null)
            return;

        this.holder = holder;
        // AvatarBinder sets the avatar first; when the sender has an avatar URL, Glide then loads
        // that URL into the same view.
        new ChatMessage.AvatarBinder(sender).bindAvatar(holder.avatar);
        holder.avatar.setOnClickListener(this::onItemClick);

        if (sender.badgeList != null && sender.badgeList.size() > 0)
            holder.badgeView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(sender.getAvatarUrl())) {
            GlideApp.with(context.getApplicationContext())
                    .asBitmap()
                    .load(sender.getAvatarUrl())
                    .into(holder.avatar);
        }

        holder.contentView.setClickable(false);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(content);
        holder.contentView.setTextColor(Color.WHITE);
    }

    private void onItemClick(View v) {
        // Avatar clicks go to clickHandler through ItemListener.Dispatcher with the sender, not to
        // the listener set by handle().
        new ItemListener.Dispatcher(clickHandler).dispatch(sender);
    }


    @Override
    public void reset() {
        if (content != null)
            content.clear();
    }

    @Override
    public void handle(ChatEventListener listener) {
        this.listener = listener;
    }

    @Override
    public String getText() {
        // Returns the builder's plain text, or an empty string if content is null.
        if (content != null) {
            return content.toString();
        } else {
            return "";
        }
    }
}
