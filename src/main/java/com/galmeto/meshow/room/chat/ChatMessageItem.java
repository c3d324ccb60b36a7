/*
 * Builds one user chat line and shows it in a recycled chat row. The constructor stores the
 * sender's fields and then runs buildContent, which feeds a ChatSpanBuilder with optional mystery,
 * identity, nobility and level icons, a clickable sender name, an optional clickable @reply name
 * and, unless hideContent is set, the message in white with keyword link spans. bind shows the
 * gift icon when the body is hidden, or otherwise hooks animated emoji spans to the text view, and
 * then sets the avatar, badge and text. Clicks go to the listener given to handle(), which is read
 * at click time, so clicks before handle() do nothing; reset clears the text and drops the cached
 * animation.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.room.chat.ApngEmoSpan;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.shop.VipUtil;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.apng.ApngDrawable;
import com.galmeto.kkcommon.util.apng.ApngLoader;
import com.galmeto.kkcommon.util.apng.listener.ApngLoadListener;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.chat.span.ChatSpanBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 可点击的聊天消息显示项目
 */
public class ChatMessageItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler {

    private static final String TAG = "f";
    public final UserInfo message;
    private Context context;
    private SpannableStringBuilder content = new SpannableStringBuilder();
    private SpannableStringBuilder pendingContent = new SpannableStringBuilder();
    /**
     * Decoded APNG gift animation, kept after the first load so later binds restart it instead of
     * decoding the file again; reset stops and drops it.
     */
    private ApngDrawable animDrawable;
    private int userType;

    /**
     * Maps a keyword found in the message to the id passed to onTick when that keyword's link is
     * clicked; null means the message gets no keyword links.
     */
    private HashMap<String, Long> keywordLinks;
    private int sendType = 0;

    private boolean hideContent;    //为true时只显示礼物图标，不显示消息内容
    private int giftId;     //礼物Id
    private ChatMessage.ChatEventListener listener;
    private ChatItemViewHolder holder; //绑定的控件持有者


    /**
     * Same as the full constructor, with no keyword links.
     */
    public ChatMessageItem(Context context,
                           UserInfo message,
                           UserInfo replyTo,
                           CharSequence msg,
                           boolean hideContent,
                           int giftId) {
        this(context, message, replyTo, msg, hideContent, giftId, null);
    }

    public ChatMessageItem(Context context,
                           UserInfo message,
                           UserInfo reply,
                           CharSequence msg,
                           boolean hideContent,
                           int giftId,
                           HashMap<String, Long> keywordLinks) {
        // A null sender is rejected here because every part of the built line reads its fields.
        if (message == null) {
            throw new NullPointerException("message send from can't be null");
        }

        // Only the application context is kept, so the item holds no reference to the Activity or
        // View context it was created with.
        this.context = context.getApplicationContext();
        this.message = message;
        this.userType = message.getUserType();
        // These fields are set before buildContent runs, because it reads sendType, userType,
        // hideContent and keywordLinks from them.
        this.sendType = message.sendType;
        this.hideContent = hideContent;
        this.giftId = giftId;
        this.keywordLinks = keywordLinks;

        buildContent(message, reply, msg);
    }

    private void buildContent(UserInfo message, UserInfo reply, CharSequence msg) {
        ChatSpanBuilder chatSpanBuilder = new ChatSpanBuilder();

        // Mystery users get a mystery icon here and, further down, no actor or rich level icon.
        if (message.isMystery()) {
            chatSpanBuilder.addMysIcon();
        }

        chatSpanBuilder.addIdentityIcon(message.sendType, message.getUserType())
                .addNobilityLevel(getMedalLevel(message));

        if (!message.isMystery()) {
            // A send type of 3 shows the actor level; any other send type shows the rich level for
            // the user id.
            if (sendType == 3) {
                chatSpanBuilder.addActorLevel(message.actorLevel);
            } else {
                chatSpanBuilder.addRichIcon(message.getRichLevel(), message.getUserId());
            }
        }

        // The name color is kk_ff0084 for VIP user types and kk_message_normal_name otherwise; the
        // colon and space after the name separate it from the message.
        chatSpanBuilder.addClickableName(
                message.getUserId(),
                message.getNickName() + ": ",
                ResourceUtil.getColor(VipUtil.isVipType(userType) ? R.color.kk_ff0084 : R.color.kk_message_normal_name),
                clickedId -> {
                    // listener is read when the name is clicked, not when the line is built, so a
                    // listener set later by handle() still receives the click.
                    if (listener != null) {
                        listener.onTick(message.getUserId());
                    }
                    return null;
                }
        );

        // A reply target adds a second clickable "@name" that reports the reply user's id, not the
        // sender's.
        if (reply != null) {
            chatSpanBuilder.addClickableName(
                    reply.getUserId(),
                    "@" + reply.getNickName(),
                    ResourceUtil.getColor(R.color.kk_message_normal_name),
                    clickedId -> {
                        if (listener != null) {
                            listener.onTick(reply.getUserId());
                        }
                        return null;
                    }
            );
        }

        // With hideContent set, only the icons and names are built; the gift icon is shown by
        // updateGiftIcon in place of the message text.
        if (!hideContent) {
            String currentStr = msg.toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Each keyword links only its first occurrence: with the message "buy cake cake" and
            // the keyword "cake", indexOf gives 4 and the link runs from 4 to 8, while the second
            // "cake" stays plain. Entries come from a HashMap, so the order in which keywords are
            // applied is not fixed.
            if (keywordLinks != null && keywordLinks.size() > 0) {
                for (Map.Entry<String, Long> entry : keywordLinks.entrySet()) {
                    String keyword = entry.getKey();
                    final Long keywordId = entry.getValue();

                    if (currentStr.contains(keyword)) {
                        int start = currentStr.indexOf(keyword);
                        int end = start + keyword.length();
                        //fixme 是否可以点击
                        builder.setSpan(new LinkSpan() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onTick(keywordId);
                                }
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            chatSpanBuilder.addSpannable(builder);
        }

        // The builder's current text is shown at once. When it later reports ready text, the
        // callback swaps it in and rebinds the holder still bound; a recycled row unbinds the item
        // with a null holder, so an unbound item only updates its text.
        this.content = chatSpanBuilder.getText();
        chatSpanBuilder.withCallback(readyText -> {
            content = readyText;
            bind(holder);
            return null;
        });
    }

    /**
     * Returns the status of the first medal whose level is 2 and uses it as the nobility level.
     * With medals (level 1, status 5) and (level 2, status 3) the result is 3; with no list, an
     * empty list or no level-2 medal it is 0.
     */
    private int getMedalLevel(UserInfo message) {
        ArrayList<UserMedal> list = message.getMedalList();
        int level = 0;
        if (list != null && list.size() > 0) {

            for (int j = 0; j < list.size(); j++) {
                UserMedal um = message.getMedalList().get(j);
                if (um.getLevel() == 2) {
                    return um.getStatus();
                }
            }
        }

        return level;
    }

    @Override
    public void bind(ChatItemViewHolder holder) {

        // The holder is remembered so async results can rebind it; a null holder (the row was
        // recycled for another message) forgets it and binds nothing.
        this.holder = holder;
        if (holder == null)
            return;

        updateGiftIcon(holder);
        new ChatMessage.AvatarBinder(message).bindAvatar(holder.avatar);
        // An avatar click reports the whole sender to onUser, while name clicks report only an id
        // to onTick.
        holder.avatar.setOnClickListener(this::onItemClick);

        if (message.badgeList != null && message.badgeList.size() > 0)
            holder.badgeView.setVisibility(View.VISIBLE);

        holder.contentView.setText(content);

    }

    private void onItemClick(View v) {
        if (listener != null) {
            listener.onUser(message);
        }
    }

    //fixme 抽出静态图更换的方法
    private void updateGiftIcon(ChatItemViewHolder holder) {

        if (this.hideContent) {
            holder.giftIconView.setVisibility(View.VISIBLE);
            // With APNG enabled, the first bind loads the static icon from prefix + giftId +
            // suffix (gift 123 gives the prefix, "123" and the suffix joined) as an immediate
            // image. Then, only if the gift's animation file already exists on disk, it decodes
            // that file and replaces the image.
            if (SettingCache.getInstance().isApngEnabled()) {
                //礼物图标显示APNG
                if (animDrawable == null) {
                    GlideApp.with(context.getApplicationContext())
                            .asBitmap()
                            .load(UserManager.getInstance().getGiftIconUrlPrefix() + giftId + UserManager.getInstance().getGiftIconUrlSuffix())
                            .into(holder.giftIconView);

                    String cachePath = AppUtils.getResLocalPath(giftId);
                    File cacheFile = new File(cachePath);
                    if (cacheFile.exists()) {
                        ApngLoader.getInstance().load("file://" + cachePath, holder.giftIconView,
                                new ApngLoader.Options(9999, true, false),
                                new ApngLoadListener() {
                                    @Override
                                    public void onLoaded(ApngDrawable drawable) {
                                        super.onLoaded(drawable);
                                        // The decoded drawable is cached so later binds reuse it
                                        // instead of decoding again. It is applied to the holder
                                        // still bound, which may not be the one passed when
                                        // loading began, and to none once the row is recycled.
                                        animDrawable = drawable;
                                        if (ChatMessageItem.this.holder != null)
                                            ChatMessageItem.this.holder.giftIconView.setImageDrawable(animDrawable);
                                    }
                                });
                    }
                } else {
                    // A cached drawable is stopped, set and started again, so each bind restarts
                    // the animation on the row.
                    animDrawable.stop();
                    this.holder.giftIconView.setImageDrawable(animDrawable);
                    animDrawable.start();
                }
            } else {
                // With APNG disabled, only the static icon is loaded, on every bind.
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                        .load(UserManager.getInstance().getGiftIconUrlPrefix() + giftId + UserManager.getInstance().getGiftIconUrlSuffix())
                        .into(holder.giftIconView);
            }
        } else {
            // content may be the builder's ready text swapped in by the callback, so spans are
            // looked up again on each bind.
            ApngEmoSpan[] spans = content.getSpans(0, content.length(), ApngEmoSpan.class);
            if (spans != null) {
                for (ApngEmoSpan span : spans) {
                    if (holder != null) {
                        span.attachView(holder.contentView);
                    } else {
                        span.attachView(null);
                    }
                }
            }
        }
    }


    @Override
    public void reset() {
        // Clearing both builders and dropping the drawable leaves the item empty; a later bind
        // would show no text and load the gift icon from scratch.
        pendingContent.clear();
        content.clear();

        if (animDrawable != null)
            animDrawable.stop();
        animDrawable = null;
    }

    @Override
    public String getText() {
        // Removes every occurrence of the literal strings "isMys", "ident", "richLv" and
        // "reCharge" from the plain text. replaceAll takes regular expressions, but these contain
        // no special characters, so they match literally.
        if (content != null) {
            return content
                    .toString()
                    .replaceAll("isMys", "")
                    .replaceAll("ident", "")
                    .replaceAll("richLv", "")
                    .replaceAll("reCharge", "");
        } else {
            return null;
        }
    }

    @Override
    public void handle(ChatMessage.ChatEventListener listener) {
        this.listener = listener;
    }

    public static final int TEXT_COLOR = Color.parseColor("#474747");
}
