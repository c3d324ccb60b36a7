/*
 * Builds a fixed congratulation line from a CongratsInfo: the congratulations text, the first
 * user's name, the "become" text, the second user's name, the "de" text and a tail, with both
 * names as colored links. The text is built once in the constructor and set on the row by bind. A
 * click on either name sends that user's id to the listener given to handle(); before handle() is
 * called, clicks do nothing.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.sns.model.CongratsInfo;

/**
 * 恭喜类消息
 */
public class CongratsMessageItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler {

    private Context context;
    private CongratsInfo info;

    private SpannableStringBuilder text = new SpannableStringBuilder();

    private ChatEventListener listener;

    public CongratsMessageItem(Context context, CongratsInfo info) {
        this.context = context.getApplicationContext();
        this.info = info;
        buildText();
    }


    private void buildText() {
        text.append(context.getString(R.string.kk_congratulations));

        text.append(info.getFirstName());

        LinkSpan user1 = new LinkSpan() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTick(info.getFirstUserId());
            }
        };

        // User type 100004 gets the kk_ff0084 color and every other type gets the normal name
        // color; the second name below follows the same rule.
        if (info.getFirstUserType() == 100004) {
            user1.setColor(context.getResources().getColor(R.color.kk_ff0084));
        } else {
            user1.setColor(context.getResources().getColor(R.color.kk_message_normal_name));
        }

        // The span covers the name just appended: with 5 characters before it and a 3-character
        // name, it runs from 5 to 8.
        text.setSpan(user1, text.length() - info.getFirstName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.append(context.getString(R.string.kk_become));

        text.append(info.getSecondName());

        LinkSpan user2 = new LinkSpan() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTick(info.getSecondUserId());
            }
        };

        if (info.getSecondUserType() == 100004) {
            user2.setColor(context.getResources().getColor(R.color.kk_ff0084));
        } else {
            user2.setColor(context.getResources().getColor(R.color.kk_message_normal_name));
        }

        text.setSpan(user2, text.length() - info.getSecondName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.append(context.getString(R.string.kk_de));
        text.append(info.getTail());

    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null)
            return;

        holder.contentView.setClickable(false);
        // LinkMovementMethod lets the TextView pass taps on the name spans to their onClick.
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(text);
        holder.contentView.setTextColor(Color.WHITE);
    }

    @Override
    public void reset() {
        text.clear();
    }

    @Override
    public void handle(ChatEventListener listener) {
        this.listener = listener;
    }

    @Override
    public String getText() {
        // No plain-text form is given for this message.
        return null;
    }
}
