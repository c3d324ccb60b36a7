/*
 * Draws a non-animated emoticon from assets. The constructor decodes it once, scales it to 22.4 x
 * 16 dp and keeps the drawable for the span's lifetime. A read failure or out-of-memory error
 * leaves a white 19 dp square instead. getSize uses the same vertical centring as the other
 * emoticon spans, but draw aligns the drawable's bottom with the line's bottom and lifts it by the
 * font descent when the span uses baseline alignment. The no-argument super constructor leaves the
 * alignment at bottom.
 */
package com.galmeto.kkcommon.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.StoragePaths;

import java.io.IOException;
import java.io.InputStream;

public class StaticEmoSpan extends DynamicDrawableSpan {
    // Log
    private static final String TAG = VerticalImageSpan.class.getSimpleName();
    private Drawable drawable;

    public StaticEmoSpan(Context ctx, String id) {
        try {
            String file = toFileName(id);
            Bitmap input;
            // try-with-resources closes the asset stream before scaling starts.
            try (InputStream in = ctx.getAssets().open("kktv/" + "new_" + "emo" + "/" + file)) {
                input = BitmapFactory.decodeStream(in);
            }

            // At density 3 this gives (int) 67.2 = 67 px wide and 48 px high.
            int targetWidth = (int) (StoragePaths.density * 14.0f * 2.0f * 0.8f);
            int targetHeight = (int) (StoragePaths.density * 20.0f * 0.8f);

            // Scaling is skipped when the decoded size already matches the target.
            if (input.getWidth() != targetWidth || input.getHeight() != targetHeight) {
                input = Bitmap.createScaledBitmap(input, targetWidth, targetHeight, true);
            }

            drawable = new BitmapDrawable(null, input);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            // The fallback size at density 2 is 38 x 38 px.
            int w = (int) (StoragePaths.density * 19.0f);
            drawable = new ColorDrawable(Color.WHITE);
            drawable.setBounds(0, 0, w, w);
        } catch (OutOfMemoryError e) {
            ThrowableExtension.printStackTrace(e);
            int w = (int) (StoragePaths.density * 19.0f);
            drawable = new ColorDrawable(Color.WHITE);
            drawable.setBounds(0, 0, w, w);
        }
    }

    private String toFileName(String id) {
        // "[x_smile]" becomes "smile.png".
        return id.replace("[x_", "").replace("]", "") + ".png";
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
    public Drawable getDrawable() {
        // Returns the drawable built in the constructor, so measuring and drawing have no side
        // effects.
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // Puts the drawable's bottom on the line bottom: bottom 100 with a 32 px drawable gives
        // 68; with baseline alignment and a descent of 8 it becomes 60.
        int transY = bottom - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }
}
