/*
 * Builds the chat line shown after a follow succeeds: the followed user's name as a colored link,
 * followed by a fixed white tip. The listener arrives with the constructor, and a click on the
 * name sends the user id to it. bind shows a fixed info image as the avatar together with the
 * built text, and getUser exposes the followed user.
 */
package com.galmeto.meshow.room.chat;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.sns.model.FollowInfo;

/**
 * 关注成功的消息处理
 */

public class FollowSuccessItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.UserProvider {

    private final UserInfo message;


    private ChatEventListener listener;


    public SpannableStringBuilder contentText = new SpannableStringBuilder();
    public SpannableStringBuilder tipText = new SpannableStringBuilder();

    public FollowSuccessItem(FollowInfo info, ChatEventListener listener) {
        this.listener = listener;
        message = info.getUser();

        buildText();
    }


    private void buildText() {
        //固定的提示语
        String str = ResourceUtil.getString(R.string.kk_room_follow_success);

        LinkSpan linkSpan = new LinkSpan() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTick(message.getUserId());
            }
        };

        // Type 100001 gets the normal name color and 100004 gets kk_ff0084; any other type keeps
        // the LinkSpan's own color.
        if (message.getUserType() == 100001) {
            linkSpan.setColor(ResourceUtil.getColor(R.color.kk_message_normal_name));
        } else if (message.getUserType() == 100004) {
            linkSpan.setColor(ResourceUtil.getColor(R.color.kk_ff0084));
        }

        String userName = message.getNickName();

        contentText.append(userName);
        // The name is appended to an empty builder, so the span runs from 0 to the name's length.
        contentText.setSpan(linkSpan, contentText.length() - userName.length(), contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tipText.append(str);


        // tipText is colored on its own and then appended; SpannableStringBuilder.append copies
        // its span into contentText after the name.
        tipText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.kk_ffffff)), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        contentText.append(tipText);


    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null)
            return;

        GlideApp.with(ActivityStack.getContext()).asBitmap().load(R.drawable.kk_room_bottom_info).into(holder.avatar);
        holder.contentView.setText(contentText);
    }

    @Override
    public void reset() {
        // Clearing both builders makes getText return an empty string, not null.
        contentText.clear();
        tipText.clear();
    }

    @Override
    public String getText() {
        if (contentText != null) {
            return contentText.toString();
        } else {
            return null;
        }
    }

    @Override
    public BasicUserInfo getUser() {
        return message;
    }
}
