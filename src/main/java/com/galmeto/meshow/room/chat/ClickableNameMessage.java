/*
 * Builds one chat line, once at construction, into a single spannable buffer that bind later puts
 * on the holder's content view. The line is an optional user name followed by a content string.
 * The name part carries a LinkSpan whose tap passes the stored user id to whatever listener handle
 * last set, and the content part is drawn white. reset clears the buffer, so a bind after reset
 * shows empty text.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.util.DeviceCompat;
import com.galmeto.meshow.room.R;

/**
 * 通用的可点击名字的消息
 */
public class ClickableNameMessage implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler {

    public static final String TAG = "w";

    private Context context;

    private SpannableStringBuilder textBuffer = new SpannableStringBuilder();

    private ChatEventListener clickListener;

    private int userId;
    private String userName;
    private int nameColorType;
    private int nameLevel;
    private String contentText;

    public ClickableNameMessage(Context c, int userId, String userName, int type, int level, String content) {
        context = c.getApplicationContext();

        this.userId = userId;
        this.userName = userName;
        nameColorType = type;
        nameLevel = level;
        contentText = content;

        buildText();
    }


    /**
     * index marks where the next segment starts; it stays 0 when userName is null, so the content
     * span then starts at the beginning of the buffer.
     */
    private void buildText() {
        int index = 0;
        if (userName != null) {
            textBuffer.append(userName);
            LinkSpan nameSpan = new LinkSpan() {
                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    // The listener is read at tap time, so a handle call made after construction
                    // still takes effect; with no listener the tap does nothing beyond LinkSpan's
                    // own onClick.
                    if (clickListener != null) {
                        clickListener.onTick(userId);
                    }
                }
            };

            // Type 100004 picks the kk_ff0084 color; every other type, including 0, gets the
            // normal name color.
            if (100004 == nameColorType) {
                nameSpan.setColor(context.getResources().getColor(R.color.kk_ff0084));
            } else {
                nameSpan.setColor(context.getResources().getColor(R.color.kk_message_normal_name));
            }

            // The start argument is read before index += runs, so the span covers the name and
            // index ends where the content starts, e.g. a 4-character name spans [0,4) and content
            // starts at 4.
            textBuffer.setSpan(nameSpan, index, index += userName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // contentText must not be null, since its length sets the end of the white span.
        textBuffer.append(contentText);
        textBuffer.setSpan(new ForegroundColorSpan(Color.WHITE), (index), (index + contentText.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null) {
            return;
        }
        // The view itself is not clickable; LinkMovementMethod routes touches to the name's
        // LinkSpan, and the transparent highlight hides the pressed background on the tapped span.
        holder.contentView.setClickable(false);
        holder.contentView.setHighlightColor(Color.TRANSPARENT);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(textBuffer);
    }

    @Override
    public void reset() {
        if (textBuffer != null) {
            textBuffer.clear();
        }
        DeviceCompat.clearTextLineCache();
    }

    @Override
    public void handle(ChatEventListener listener) {
        // This listener is the one the name span calls when tapped.
        clickListener = listener;
    }

    @Override
    public String getText() {
        return null;
    }
}
