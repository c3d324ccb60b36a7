/*
 * Draws a stroked ring plus any WaveCircle ripples held in circles, all around one centre, in a
 * view whose size comes from the screen width rather than from the layout. The showing flag gates
 * all drawing; when it is set, onDraw shifts the canvas by offsetX and topGap and paints the main
 * ring, then each ripple with its own paint and alpha. reset cancels and detaches every ripple's
 * animators, empties the list and clears both flags. It runs on a handler message with what 10, or
 * when the view leaves the window.
 */
package com.galmeto.meshow.room.UI.vert.mgr.date;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DateWave extends ImageView {

    public static final int WAVE_SIZE = AppUtils.dpToPx(60f);
    public static final int STROKE_WIDTH = AppUtils.dpToPx(2f);

    protected Paint paint;
    protected List<WaveCircle> circles;
    /**
     * size is the ring diameter and radius its half, in pixels; offsetX centres that square
     * horizontally, and setSize sets all three together.
     */
    public int size, offsetX, radius;
    protected int viewWidth, viewHeight;
    protected boolean running, showing;
    public int topGap = AppUtils.dpToPx(25f);

    public DateWave(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circles = new ArrayList<>();

        // 主圈
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);

        // This runs inside the constructor, so a subclass override such as AudioWave.setSize is
        // what executes here, before that subclass's own field initialisers.
        setSize(WAVE_SIZE);
    }

    public void setTopGap(int topGap) {
        this.topGap = topGap;
        invalidate();
    }


    protected void setSize(int size) {
        this.size = size;
        this.radius = this.size/2;
        // Example: screenWidth 1920 gives a 480 x 720 view. With size 180, radius is 90 and
        // offsetX is (480 - 180) / 2 = 150.
        this.viewWidth = (int) (StoragePaths.screenWidth/4f);
        this.viewHeight = (int) (StoragePaths.screenWidth*3f/4f/2f);
        this.offsetX = (int)((viewWidth-this.size)/2f);
    }

    /**
     * The parent's measure specs are ignored, so the view is always viewWidth by viewHeight
     * whatever the layout asks for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        );
    }

    public void setCicleGender(int gender){
        // Gender 1 picks the first colour and any other value the second; only circles already in
        // the list are recoloured.
        int color = Color.parseColor(gender == 1 ? "#2ABDFF" : "#FF2A7C");
        paint.setColor(color);
        for (WaveCircle circle : circles) {
            circle.paint.setColor(color);
        }
        invalidate();
    }

    protected void reset() {
        for (WaveCircle circle : circles) {
            if (circle.radiusAnimator != null) {
                circle.radiusAnimator.cancel();
                // Listeners are removed after cancelling so no further update can write into a
                // circle that is about to be dropped.
                circle.radiusAnimator.removeAllUpdateListeners();
            }
            if (circle.alphaAnimator != null) {
                circle.alphaAnimator.cancel();
                circle.alphaAnimator.removeAllUpdateListeners();
            }
        }
        circles.clear();

        showing = false;
        running = false;
        invalidate();
    }

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                reset();
            }
        }
    };
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.save();
            canvas.translate(offsetX, topGap);
            canvas.drawCircle(radius, radius, radius, paint);
            for (WaveCircle circle : circles) {
                // The alpha is pushed into the circle's paint on every frame, so a change to
                // circle.alpha shows on the next invalidate.
                circle.paint.setAlpha(circle.alpha);
                canvas.drawCircle(radius, radius, circle.radius, circle.paint);
            }
            canvas.restore();
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending messages are dropped first so a queued what-10 reset cannot run after this one.
        handler.removeCallbacksAndMessages(null);
        reset();
    }

    public static class WaveCircle {
        public Paint paint;
        public int radius, alpha;
        public ValueAnimator radiusAnimator, alphaAnimator;
    }
}
