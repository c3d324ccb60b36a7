/*
 * Builds a warning or reminder line from a sender name, an optional @target name and content, all
 * in cyan, and shows it on bind. The text is built once in the constructor into contentText. bind
 * attaches any GifEmoSpan in that text to the content view, or detaches them when the holder is
 * null. Whether the line reads as a reminder or a warning depends on whether color equals
 * HIGHLIGHT_COLOR.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.chat.GifEmoSpan;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.R;

/**
 * 房间警告信息
 */
public class RoomWarningMessage implements ChatMessage<ChatItemViewHolder> {

    private static final String TAG = "s";

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#ff9900");

    private Context context;

    private SpannableStringBuilder textBuffer = new SpannableStringBuilder();

    private SpannableStringBuilder contentText = new SpannableStringBuilder();


    public RoomWarningMessage(Context context, UserInfo sendFrom, UserInfo sendTo, CharSequence content, int color) {
        this.context = context.getApplicationContext();

        buildMessage(content, sendFrom, sendTo, color);
    }


    private void buildMessage(CharSequence content, UserInfo sendFrom, UserInfo sendTo, int color) {
        // sendFrom is required; a null sender fails at once with a NullPointerException.
        if (sendFrom == null)
            throw new NullPointerException("message send from can't be null");

        String senderName = sendFrom.getNickname();
        sendFrom.getUserId();

        contentText.append(senderName);
        // The name spans are LinkSpans with an empty onClick, so they color the names but a tap
        // does nothing further.
        LinkSpan nameSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
            }
        };
        nameSpan.setColor(COLOR_CYAN);
        contentText.setSpan(nameSpan, 0, senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int index = senderName.length();

        // Only the exact HIGHLIGHT_COLOR value selects the remind string; any other color gives
        // the warning string.
        if (color == HIGHLIGHT_COLOR) {
            contentText.append(context.getString(R.string.kk_room_remind_str));
        } else {
            contentText.append(context.getString(R.string.kk_room_warning_str));
        }
        // The start argument is read before index += 3, so the span covers three characters after
        // the name, e.g. [4,7) after a 4-character name, and index becomes 7.
        contentText.setSpan(new ForegroundColorSpan(COLOR_CYAN), index, index += 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without a target, the content follows the label directly at index.
        if (sendTo != null) {
            contentText.append("@");
            // ++index covers only the "@", e.g. [7,8), and leaves index at the start of the target
            // name.
            contentText.setSpan(new ForegroundColorSpan(COLOR_CYAN), index, ++index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String targetName = sendTo.getNickname();
            sendTo.getUserId();
            int targetLength = targetName.length();
            contentText.append(targetName);

            contentText.append(" ");
            LinkSpan targetSpan = new LinkSpan() {
                @Override
                public void onClick(View widget) {
                }
            };

            targetSpan.setColor(COLOR_CYAN);
            // The target span covers the name plus its trailing space; a 5-character name starting
            // at 8 covers [8,14), and index becomes 14, where the content begins.
            contentText.setSpan(targetSpan, index, index += targetLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // 内容文本
        contentText.append(content);
        // content must not be null, since its length sets the span end; the span starts where the
        // preceding parts ended.
        contentText.setSpan(new ForegroundColorSpan(COLOR_CYAN), index, index + content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        // Emoji spans are handled before the null check, so a null holder detaches them from any
        // earlier view.
        GifEmoSpan[] emoSpans = contentText.getSpans(0, contentText.length(), GifEmoSpan.class);
        if (emoSpans != null) {
            for (GifEmoSpan span : emoSpans) {
                if (holder == null) {
                    span.attachView(null);
                } else {
                    span.attachView(holder.contentView);
                }
            }
        }
        if (holder == null) {
            return;
        }
        holder.contentView.setClickable(false);
        holder.contentView.setText(contentText);

    }

    @Override
    public void reset() {
        textBuffer.clear();
        contentText.clear();
    }

    @Override
    public String getText() {
        return null;
    }
}
