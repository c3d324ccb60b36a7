/*
 * Defines the contract for one chat line of data type T: its text, a bind step that fills it from
 * an item, and a reset step. Nested marker interfaces tag what a line can render, such as a level,
 * footer, badge, a user or a sender-receiver pair. Listener and link interfaces carry events and
 * taps outward, and ChatListenerAdapter passes every event on to a wrapped listener. Two helpers
 * stand apart: TextEllipsizer cuts text by a weighted width, and AvatarBinder picks a placeholder
 * avatar for a user.
 */
package com.galmeto.kkcommon.room.chat;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.AppUtils;

public interface ChatMessage<T> {
    /**
     * Parsed once when the interface is initialized; as interface fields these are implicitly
     * public static final ARGB ints.
     */
    int COLOR_CYAN = Color.parseColor("#55ffd8");
    int COLOR_ORANGE = Color.parseColor("#ff5317");
    int COLOR_GOLD = Color.parseColor("#D3870B");
    int COLOR_PINK = Color.parseColor("#ff0084");


    //a tag interface to distinguish it from other items
    interface ChatBaseItem {
    }

    //可渲染对象的标记接口
    interface ChatRenderable {
    }


    /**
     * 当前对象的文本表现
     */
    String getText();


    void bind(T item);

    void reset();

    /**
     * 将此对象的行为交给 ChatEventListener 处理
     */
    interface ChatActionHandler extends ChatBaseItem {
        void handle(ChatEventListener listener);
    }

    interface LevelInfoItem extends ChatRenderable {

        /**
         * 获取等级
         */
        int getLevel();

        String getLabel();
    }


    /**
     * 聊天消息的事件监听
     */
    interface ChatEventListener {
        /**
         * 收到消息
         *
         * @param chatMessage 消息对象
         */
        void onMessage(ChatMessage chatMessage);

        /**
         * 用户相关的事件
         *
         * @param user 对应的用户
         */
        void onUser(BasicUserInfo user);


        void onTick(long interval);
    }

    interface ChatFooterItem extends ChatRenderable {
    }

    interface ChatBadgeItem extends ChatRenderable {
    }

    interface UserProvider extends ChatRenderable {
        BasicUserInfo getUser();
    }

    /**
     * 一对用户: 发送者与接收者
     */
   public static class UserPair {
        public BasicUserInfo first;
        public BasicUserInfo second;
    }
    /**
     *  为可以以 (from,to)的方式来描述的动作提供用户对
     */
    interface PairProvider extends ChatRenderable {
            UserPair getPair();
    }


    /**
     * 将所有事件转发给被包装的监听器, 子类可按需重写
     */
    abstract  class ChatListenerAdapter implements ChatMessage.ChatEventListener {
        private final ChatMessage.ChatEventListener delegate;

        /**
         * The delegate is stored without a null check, so each of the three callbacks below throws
         * NullPointerException if it was given null.
         */
        public ChatListenerAdapter(ChatEventListener delegate) {
            this.delegate = delegate;
        }


        @Override
        public void onMessage(ChatMessage chatMessage) {
            delegate.onMessage(chatMessage);
        }

        @Override
        public void onUser(BasicUserInfo user) {
            delegate.onUser(user);
        }

        @Override
        public void onTick(long interval) {
            delegate.onTick(interval);
        }

    }

    /**
     * 判断文本是否需要被截短, 用于文本超出可用宽度的情况
     */class TextEllipsizer {


         //ASCII 字符按半个宽度计算, 超出 maxWidth 时截断并追加 "..."
         @NonNull
         public static String ellipsize(String originText, int maxWidth) {
             // A char for which AppUtils.hasSpecialChars holds costs 1 and may take the next such
             // char with it, so the pair still costs 1. A null originText throws at the first
             // length call.
             StringBuilder messageBodyBuilder = new StringBuilder();
             char c;

             char nextChar;
             int eChars = 0;
             int cChars = 0;


             boolean truncated = false;

             for (int i = 0; i < originText.length(); i++) {

                 c = originText.charAt(i);
                 nextChar = 0;

                 if (AppUtils.isAsciiChar(c)) {
                     eChars++;

                 } else if ((AppUtils.hasSpecialChars(c))) {
                     cChars++;

                     //成对出现的字符需要一起保留
                     if (i + 1 < originText.length()) {
                         // i is advanced to look ahead, and stepped back when the next char does
                         // not qualify, so the loop then visits that char on its own.
                         i++;
                         nextChar = originText.charAt(i);
                         if (!AppUtils.hasSpecialChars(nextChar)) {
                             i--;
                             nextChar = 0;
                         }
                     }
                 } else {
                     cChars++;
                 }

                 // The char that overflows is counted but not appended. Example: "abcdef" with
                 // maxWidth 2 reaches 2.5 at 'e' and gives "abcd..."; with maxWidth 0, any
                 // non-empty text becomes "...". The appended dots are not counted against
                 // maxWidth.
                 if (eChars * 1.0 / 2 + cChars > maxWidth) {
                     truncated = true;
                     break;
                 }
                 messageBodyBuilder.append(c);
                 if (0 != nextChar) {
                     messageBodyBuilder.append(nextChar);
                 }
             }
             if (truncated) {
                 messageBodyBuilder.append("...");
                 return messageBodyBuilder.toString();
             }
             // When nothing overflowed, the original reference is returned; an empty string also
             // comes back this way.
             return originText;

         }
     }

    /** Told when a chat line is tapped; the line's kind says what to open. */
    interface ClickListener {
        void onMessageClick(ChatMessage message);

        default void onUserClick(UserProfile user) { }

        default void onUserIdClick(long userId) { }
    }

    /** A line that links to a web page or an in-app page of the given type. */
    interface TextLink {
        String getUrl();

        int getType();
    }

    /** A horn (broadcast) line, which links to the room of its sender. */
    interface HornLink {
        HornInfo getHornInfo();
    }

    class HornInfo {
        public RoomInfo user;
    }

    /** A line that links to a user's card. */
    interface UserLink {
        UserProfile getUser();
    }

    class AvatarBinder {
        BasicUserInfo user;

        public AvatarBinder( BasicUserInfo user) {
            this.user = user;
        }

        public void bindAvatar(ImageView iMageView) {

            // The user given to the constructor must be non-null. VIP users always get the stealth
            // head; other users get the men avatar when getStatus() is 1 and the women avatar for
            // any other status.
            boolean isVipUser = user.isVip();

            iMageView.setImageResource(isVipUser ?  ResourceUtil.getDrawableId("kk_room_stealth_head") : ResourceUtil.getDrawableId(user.getStatus() == 1 ? "kk_head_avatar_men" : "kk_head_avatar_women"));
        }
    }
}
