/*
 * An ImageSpan around a fixed bitmap drawable that reserves line height equal to the drawable's
 * height and draws it centred between the line's top and bottom. getSize sets ascent to minus half
 * the drawable height minus a quarter of the text height, and descent to the remainder. For a 40
 * px drawable and 32 px of text height, that gives ascent -28 and descent 12.
 */
package com.galmeto.kkcommon.room.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmoBitmapSpan extends ImageSpan {
    public EmoBitmapSpan(BitmapDrawable bmpDrawable) {
        super(bmpDrawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // keep it the same as paint's fm
            int fmPaintHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fmPaintHeight / 4;

            fm.ascent = -drHeight / 2 - fmPaintHeight / 4;
            fm.descent = top;

            fm.top = fm.ascent;
            fm.bottom = top;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // With a 60 px line whose top is 100 and a 40 px drawable, (60 - 40) / 2 + 100 places the
        // drawable at 110.
        int transY = bottom - top - b.getBounds().bottom;
        transY /= 2;
        transY += top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }
}
