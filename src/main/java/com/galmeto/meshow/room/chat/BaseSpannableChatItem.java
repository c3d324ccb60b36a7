/*
 * Base for chat lines drawn from one SpannableStringBuilder: the constructor lets the subclass
 * fill the builder through buildContent, and bind shows it in a ChatItemViewHolder beside a fixed
 * bottom-info icon. reset empties the builder, so the item shows nothing until it is rebuilt.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

public abstract class BaseSpannableChatItem implements ChatMessage<ChatItemViewHolder> {
    /** Chat text over the video is white unless a line colours it. */
    public static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private SpannableStringBuilder text = new SpannableStringBuilder();
    private Context context;

    /**
     * buildContent runs inside this constructor, before any subclass field initializer or
     * constructor body, so implementations may use only their arguments.
     */
    public BaseSpannableChatItem(Context context, OnTextSelectListener selectListener) {
        this.context = context.getApplicationContext();
        // The builder is still empty here, so this span covers the range 0 to 0; lines that need
        // colour set their own span in buildContent.
        applyForegroundColor(context);
        buildContent(context, selectListener, text);
    }

    public void applyForegroundColor(Context context) {
        ForegroundColorSpan span;
        span = new ForegroundColorSpan(DEFAULT_TEXT_COLOR);
        text.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    protected abstract void buildContent(Context context, OnTextSelectListener clickListener, SpannableStringBuilder text);

    @Override
    public void bind(ChatItemViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
		GlideApp.with(context.getApplicationContext())
                .asBitmap()
                .load(Integer.valueOf(R.drawable.kk_room_bottom_info))
                .into(viewHolder.iconView);
        // The view itself takes no clicks while LinkMovementMethod routes taps to any clickable
        // spans; the transparent highlight hides the tap flash.
        viewHolder.textView.setClickable(false);
        viewHolder.textView.setHighlightColor(Color.TRANSPARENT);
        viewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.textView.setText(this.text);
    }

    @Override
    public void reset() {
        text.clear();
    }

}
