/*
 * Turns a horn broadcast into a cyan chat line and exposes its sender data to the rest of the
 * room. Both public entry points end in the ItemInfo constructor; the socket constructor first
 * packs its arguments into an ItemInfo, which is then read back into fields and used to build
 * hornText. bind shows hornText and rebuilds it if reset emptied it. getHornInfo and getPair hand
 * the stored values to link and user handlers.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.ItemInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

/**
 * 喇叭消息
 */
public class HornChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.PairProvider, HornMessage, ChatMessage.HornLink {
    private String senderNickname;
    private String message;
    private long senderId;
    private String roomName;
    private int level;
    private int hornType;
    private long timestamp;
    private SpannableStringBuilder prefixText = new SpannableStringBuilder();
    private SpannableStringBuilder hornText = new SpannableStringBuilder();
    ItemInfo hornInfo;
    private boolean isSelf = false;

    private Context context;
    private boolean showOnlookers;
    public long userId;
    private long roomId;
    private int roomSource;
    private int screenType;
    private BaseChatItem.CountChangeListener countListener;
    private ChatMessage.ClickListener clickListener;

    /** A horn from the room socket: sent by userId in roomId, with the sender's levels. */
    public HornChatItem(Context context, BaseChatItem.CountChangeListener countListener, long roomId, long userId, String nickName,
                        String content, int messageType, int richLevel, int actorLevel, String portrait, int propId, long sendTime) {
        // hornInfo puts the values into the fields the ItemInfo constructor reads: nickname in
        // title, content in url, portrait in desc, richLevel in count, messageType in status and
        // type. countListener, userId and roomId are set only after the delegated constructor has
        // built the text, which does not read them.
        this(context, hornInfo(userId, nickName, content, messageType, richLevel, actorLevel, portrait, propId, sendTime), false);
        this.countListener = countListener;
        this.userId = userId;
        this.roomId = roomId;
    }

    private static ItemInfo hornInfo(long userId, String nickName, String content, int messageType, int richLevel,
                                     int actorLevel, String portrait, int propId, long sendTime) {
        ItemInfo info = new ItemInfo();
        info.id = userId;
        info.title = nickName;
        info.url = content;
        info.desc = portrait;
        info.count = richLevel;
        info.level = actorLevel;
        info.status = messageType;
        info.type = messageType;
        info.index = propId;
        info.time = sendTime;
        return info;
    }

    /** The kind of the room the horn was sent in, for its link. */
    public void setRoomKind(int roomSource, int screenType) {
        this.roomSource = roomSource;
        this.screenType = screenType;
    }

    public void setClickListener(ChatMessage.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ChatMessage.ClickListener getClickListener() {
        return clickListener;
    }

    public BaseChatItem.CountChangeListener getCountListener() {
        return countListener;
    }

    /** The horn's link goes to the room of its sender. */
    @Override
    public ChatMessage.HornInfo getHornInfo() {
        ChatMessage.HornInfo info = new ChatMessage.HornInfo();
        info.user = new RoomInfo();
        // roomId is set only by the socket constructor; items made from an ItemInfo keep roomId 0
        // and link to senderId instead. roomSource and screenType stay 0 unless setRoomKind ran
        // first.
        info.user.setUserId(roomId > 0 ? roomId : senderId);
        info.user.setRoomSource(roomSource);
        info.user.setScreenType(screenType);
        return info;
    }

    public HornChatItem(Context context, ItemInfo info, boolean showOnlookers) {
        this(context, info, showOnlookers, false);
    }

    public HornChatItem(Context context, ItemInfo info, boolean showOnlookers, boolean seronline) {
        this.context = context.getApplicationContext();
        this.showOnlookers = showOnlookers;
        this.hornInfo = info;
        senderNickname = info.title;
        message = info.url;
        senderId = info.id;
        roomName = info.desc;
        level = info.count;
        hornType = info.status;
        timestamp = info.time;

        // isSelf is set only when the sender id equals the user id held by SettingCache.
        if (senderId == SettingCache.getInstance().getUserId())
            isSelf = true;

        buildHornText();
    }

    private void buildHornText() {
        // Type 2 takes the red-packet title and shows the message without the sender's name. Any
        // other type takes the horn title and shows the nickname, two spaces, then the message.
        hornText.append(context.getString(hornInfo.type == 2 ? R.string.kk_redpacket_horn_title : R.string.kk_horn_title));
        if (!TextUtils.isEmpty(message)) {
            // Line breaks become spaces so the horn stays on one line. The cleaned text is kept in
            // message, so a rebuild after reset starts from it.
            message = message.replace("\n", " ");
            message = message.replace("\r", " ");

            if (hornInfo.type == 2) {
                hornText.append(message);
            } else {
                hornText.append(senderNickname + "  " + message);
            }

            if (showOnlookers) {
                hornText.append("   ");
                hornText.append(context.getString(R.string.kk_room_onlookers)).append(">>");
            }

            // The cyan span is added only when there is a message; with an empty or null message,
            // hornText is just the title without color.
            ForegroundColorSpan span = new ForegroundColorSpan(COLOR_CYAN);
            hornText.setSpan(span, 0, hornText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        if (null == holder)
            return;

        holder.contentView.setClickable(false);
        holder.contentView.setMovementMethod(null);
        // After reset hornText is empty and is built again here. A title-only text is never empty,
        // so it is not rebuilt.
        if (hornText.length() == 0)
            buildHornText();
        holder.contentView.setText(hornText);
    }

    @Override
    public void reset() {
        prefixText.clear();
        hornText.clear();
    }

    @Override
    public int getHornType() {
        // Falls back to type 1 when no ItemInfo is held.
        return hornInfo != null ? hornInfo.type : 1;
    }

    @Override
    public UserPair getPair() {
        // Both users are filled from the stored ItemInfo, using the setters as named: the first
        // from id and title, the second from index, time and level.
        UserPair pair = new UserPair();
        BasicUserInfo u1 = new BasicUserInfo();

        u1.setLastLogin(hornInfo.id);
        u1.setAvatarUrl(hornInfo.title);
        pair.first = u1;

        BasicUserInfo u2 = new BasicUserInfo();
        u2.setUserType(hornInfo.index);
        u2.setLastLogin(hornInfo.time);
        u2.setRoomCount(hornInfo.level);
        pair.second = u2;
        return pair;
    }
}
