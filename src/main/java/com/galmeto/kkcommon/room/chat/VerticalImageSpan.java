/*
 * An image span that sizes the line around a supplied drawable and draws the drawable aligned to
 * the line's bottom, lifted by the font descent when it is baseline-aligned.
 */
package com.galmeto.kkcommon.room.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class VerticalImageSpan extends DynamicDrawableSpan {

    private static final String TAG = "k";
    private Drawable drawable;

    public VerticalImageSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The drawable's bounds must already be set: the width returned is bounds.right, and the
        // height also comes from the bounds.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;

            // Ascent and descent are spread around the drawable's centre so that together they
            // span its height; for example, a drawable 40 high and a font 20 high give ascent -25
            // and descent 15.
            int top = centerY - fontHeight / 4;
            int bottom = fontHeight / 4 + centerY;


            fm.top = fm.ascent = -bottom;
            fm.bottom = top;
            fm.descent = top;

        }
        return rect.right;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = 0;

        transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


}
