/*
 * Builds a one-line notice that a guard has expired, with a link to buy it again. The constructor
 * builds the styled text once, choosing the bronze or silver wording from defVal. bind only loads
 * the info icon and sets that text on the row, with a link movement method so the clickable span
 * gets taps. getLabel returns the same URL the span sends, chosen by the same defVal.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

public class GuardExpireChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.LevelInfoItem
{
    private SpannableStringBuilder text = new SpannableStringBuilder();
    private SpannableStringBuilder clearableText = new SpannableStringBuilder();
    private Context context;
    private int defVal;

    public GuardExpireChatItem(Context context, OnTextSelectListener listener, int defVal) {
        this.context = context.getApplicationContext();
        buildExpireMessage(context, listener, defVal);
    }

    /**
     * Appends to text without clearing it, so each call adds another message after the one before.
     * defVal 0 picks the bronze string and URL; any other value picks silver.
     */
    public void buildExpireMessage(Context context, OnTextSelectListener listener, int defVal)
    {
        this.defVal = defVal;
        if(defVal == 0)
        {
            text.append(context.getString(R.string.kk_room_guard_bronze_expire_msg));

            ForegroundColorSpan span = new ForegroundColorSpan(COLOR_CYAN);
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            HighlightClickableSpan clickableSpan = new HighlightClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    super.onClick(widget);
                    if(listener != null)
                    listener.onSelect("http://www.liveshow.example/buyGuardBronzeFromRoom", 1);
                }
            };
            // The clickable span covers characters 22 and 23 of the string resource, since the end
            // index is exclusive. If the resource text is shorter than 24 characters, setSpan
            // throws IndexOutOfBoundsException.
            text.setSpan(clickableSpan, 22, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
            text.append(context.getString(R.string.kk_room_guard_silver_expire_msg));
            ForegroundColorSpan span = new ForegroundColorSpan(COLOR_CYAN);
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HighlightClickableSpan clickableSpan = new HighlightClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    super.onClick(widget);
                    if(listener != null)
                    listener.onSelect("http://www.liveshow.example/buyGuardSilverFromRoom", 1);
                }
            };
            // Same as the bronze branch, with the span on characters 39 and 40, so the silver
            // resource must be at least 41 characters long.
            text.setSpan(clickableSpan, 39, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public String getText()
    {
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder holder)
    {
        if (null == holder)
            return;

        GlideApp.with(context.getApplicationContext())
                .asBitmap()
                .load(R.drawable.kk_room_bottom_info)
                .into(holder.iconView);

        // The row as a whole is not clickable, so taps reach only the span. LinkMovementMethod is
        // what routes taps to the ClickableSpan, and the transparent highlight hides the selection
        // color on press.
        holder.contentView.setClickable(false);
        holder.contentView.setHighlightColor(Color.TRANSPARENT);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(text);
    }

    @Override
    public int getLevel() {
        // Every guard-expiry notice reports level 1, whichever wording was built.
        return 1;
    }

    @Override
    public String getLabel() {
        // The URL of whichever message was built.
        return defVal == 0 ? "http://www.liveshow.example/buyGuardBronzeFromRoom"
                : "http://www.liveshow.example/buyGuardSilverFromRoom";
    }

    @Override
    public void reset()
    {
        // Only clearableText is emptied; text keeps the built message, so binding again after
        // reset still shows it.
        clearableText.clear();
    }
}
