/*
 * Clickable text span that draws its text underlined, in DEFAULT_COLOR unless a nonzero color is
 * set. A click only asks the clicked view to redraw.
 */
package com.galmeto.meshow.room.chat;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class HighlightClickableSpan extends ClickableSpan {

    public static final int DEFAULT_COLOR = Color.parseColor("#ff5317");
    private int color = 0;

    @Override
    public void onClick(View widget) {
        widget.postInvalidate();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A color of 0 means unset and falls back to DEFAULT_COLOR.
        if (color == 0) {
            ds.setColor(DEFAULT_COLOR);
        } else {
            ds.setColor(color);
        }
        ds.setUnderlineText(true);
    }
}
