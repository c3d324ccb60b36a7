/*
 * Clickable span that colors linked text without an underline; a click only redraws the host view.
 * Two spans are equal when their colors match, and the color itself is the hash code, so equals
 * and hashCode agree.
 */
package com.galmeto.kkcommon.room.flyway;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    public static final int defaultColor = Color.parseColor("#D3870B");
    /**
     * Starts as defaultColor; setColor changes the color that updateDrawState applies on the next
     * draw.
     */
    private int color = defaultColor;

    @Override
    public CharacterStyle getUnderlying() {
        return super.getUnderlying();
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        widget.postInvalidate();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkSpan link = (LinkSpan) o;
        return color == link.color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
