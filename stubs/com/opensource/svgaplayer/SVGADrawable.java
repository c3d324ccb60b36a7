// Stands in for SVGAPlayer's SVGADrawable: draws the pictures given for its layers side by side (no vector frames).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Lays the dynamic images in one row centred in the bounds, shrunk together to fit but never
 * enlarged; unlike SVGAPlayer, it draws none of the animation's own frames.
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float totalWidth = 0;
        float maxHeight = 0;
        for (Bitmap bitmap : dynamicItem.dynamicImages.values()) {
            totalWidth += bitmap.getWidth();
            maxHeight = Math.max(maxHeight, bitmap.getHeight());
        }
        if (totalWidth == 0 || maxHeight == 0) {
            return;
        }
        // For example, two 200×100 images in 300×300 bounds give min(1, 300/400, 300/100) = 0.75.
        float scale = Math.min(1f, Math.min(bounds.width() / totalWidth, bounds.height() / maxHeight));
        float x = bounds.exactCenterX() - totalWidth * scale / 2;
        float top = bounds.exactCenterY() - maxHeight * scale / 2;
        for (Bitmap bitmap : dynamicItem.dynamicImages.values()) {
            float width = bitmap.getWidth() * scale;
            canvas.drawBitmap(bitmap, null, new RectF(x, top, x + width, top + bitmap.getHeight() * scale), paint);
            x += width;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
