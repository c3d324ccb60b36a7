/*
 * Renders a breaking-news item as one scrolling line. It asks the item to build text and image
 * segments, measures them, draws them once into an off-screen bitmap and moves that bitmap across
 * the view on each draw. Loading is posted to the main thread, and when segments arrive the
 * listener is told the item is ready before scrolling starts. Scrolling runs fast until the
 * content's left edge passes the view's left edge, holds still for a number of frames, then moves
 * slowly. resetScroll posts a hide that reports onHide to the listener.
 */
package com.galmeto.meshow.room.breakingnews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.MarqueeTextView;

import java.util.ArrayList;

public class BreakingNewsTextView extends MarqueeTextView implements BreakingNewsLoader {

    private Context context;

    private int speed;

    private int wrapSpeed;

    public void setBreakingNewsState(Listener listener) {
        this.listener = listener;
    }

    Listener listener;

    private ArrayList<TextSegment> segments;
    public BreakingNewsTextView(Context context) {
        super(context);
        this.context = context;
        paint = getPaint();
    }

    public BreakingNewsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = getPaint();
    }

    public BreakingNewsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        paint = getPaint();
    }

    public void setScrollSpeeds(int speed, int wrapSpeed) {
        this.speed = speed;
        this.wrapSpeed = wrapSpeed;
    }

    /**
     * Reset by measureSegments and resetScroll, so each item gets a full pause.
     */
    int pauseFrames = 0;

    int pauseLimit = 100;

    /**
     * The content is drawn at x = startX - offset, which measureSegments sets to viewWidth so it
     * enters from the right, and each frame lowers x by speed. Once x is negative the bitmap is
     * held for pauseLimit frames, then moves at wrapSpeed until its right edge reaches the view's
     * right edge, where scrolling is cleared and it stays put.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int targetSpeed = speed;;
        if(startX-offset < 0) {
            // hold the wrapped text in place for a number of frames before scrolling on
            targetSpeed = wrapSpeed;
            if(pauseFrames < pauseLimit) {
                pauseFrames ++;

                if(buffer == null) {
                    buildBuffer();
                }
                paint.setColor(Color.WHITE);
                // offset is not advanced during the pause, so the bitmap stays in one spot.
                canvas.drawBitmap(buffer, startX - offset + targetSpeed, 0, paint);
                invalidate();
                return;
            }
        }

        // For content narrower than the view this bound is positive, so scrolling stops as soon as
        // the pause ends.
        if(startX-offset < -contentWidth+viewWidth) {
            scrolling = false;
        }

        if(contentWidth > 0) {
            if(buffer == null) {
                buildBuffer();
            }
            paint.setColor(Color.WHITE);
            canvas.drawBitmap(buffer, startX - offset, 0, paint);
        }


        if(!scrolling) {
            return;
        }

        offset += targetSpeed;

        // maxOffset puts x at -contentWidth, fully past the left edge, and offset = contentWidth
        // puts x back at viewWidth.
        if(offset > maxOffset) {
            offset = contentWidth;
        }

        invalidate();

    }

    private Canvas bufferCanvas;

    Bitmap buffer;

    public static int spacing = AppUtils.dpToPx(3.0F);

    /**
     * Lays the non-empty segments left to right from x = 5 on a bitmap 16dp tall. Text is drawn on
     * the shared baseline in its own colour, and bitmaps are scaled into their measured size 2dp
     * from the top.
     */
    private void buildBuffer() {

        buffer = Bitmap.createBitmap(contentWidth, AppUtils.dpToPxWithContext(context, 16.0F), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);

        int accu = 5;
        TextSegment prev = null;
        for(TextSegment s: segments) {

            if(s.empty)
                continue;


            if(s.type.equals(TextSegment.SegmentType.Text)) {
                String text = (String) s.content;
                paint.setColor(s.color);
                bufferCanvas.drawText(text, 0, text.length(), accu, baselineY, paint);
            } else if(s.type.equals(TextSegment.SegmentType.Bitmap)) {

                paint.setColor(Color.WHITE);

                Bitmap bitmap = (Bitmap) s.content;

                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                int pre = spacing;
                int post = spacing;
                if(prev != null && prev.type.equals(TextSegment.SegmentType.Bitmap)) {
                    pre = 0;
                }

                float l = accu + pre;
                float t = AppUtils.dpToPxWithContext(context, 2.0F);
                float r = l + s.width;
                float b = t + s.height;


                Rect dest = new Rect((int) l, (int) t, (int) r, (int) b);

                bufferCanvas.drawBitmap(bitmap, src, dest, paint);
                // Example: a 30 px bitmap after text, with spacing of 9 px, advances accu by 9 + 9
                // + 30 = 48.
                accu += pre + post;

            }

            accu += s.width;
            prev = s;
        }

    }

    /**
     * Example: a 100 px text followed by two 20 px bitmaps gives 100 + 20 + 2×spacing + 20 +
     * spacing, plus 5dp.
     */
    private void measureSegments() {
        // sum of segment widths and spacing, then the scroll bounds derived from the view width
        pauseFrames = 0;
        contentWidth = 0;

        TextSegment prev = null;

        for(int k = 0; k < segments.size(); k++) {
            TextSegment s = segments.get(k);
            contentWidth += (float) segments.get(k).width;

            if(s.type == TextSegment.SegmentType.Bitmap) {
                if(prev != null && prev.type == TextSegment.SegmentType.Bitmap) {
                    // a bitmap following a bitmap adds a single spacing
                    contentWidth += spacing;
                }else {
                    // otherwise spacing on both sides
                    contentWidth += spacing * 2;
                }
            }
            prev = s;
        }

        contentWidth += (float) AppUtils.dpToPx(5.0F);
        // Falls back to the screen width when the view has not been laid out yet.
        viewWidth = this.getWidth();
        if(viewWidth == 0) {
            viewWidth = StoragePaths.screenWidth;
        }
        offset = contentWidth;
        startX = viewWidth + contentWidth;
        maxOffset = viewWidth + contentWidth * 2;

        baselineY = this.getTextSize() + this.getPaddingTop();

        // Cleared so the next draw rebuilds the bitmap at the new width.
        buffer = null;
    }

    /**
     * Safe to call from the worker thread, since the fetch itself is posted to the main thread.
     */
    @Override
    public void loadNews() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(this::fetchNews);
    }

    private void fetchNews() {
        if(source != null) {
            // The item may call back later; onNewsLoaded checks the source again, so a release in
            // between drops the result.
            source.buildSegments(paint, this::onNewsLoaded);
        }
    }

    private void onNewsLoaded(ArrayList segments) {
        if(source != null) {
            this.segments = segments;
            BreakingNewsTextView.this.setVisibility(View.VISIBLE);
            if(listener != null) {
                // The listener runs before measuring, so the manager's show happens before
                // scrolling starts.
                listener.onReady(source);
            }

            measureSegments();
            // 8 px per frame while entering and 3 px per frame after the pause.
            setScrollSpeeds(8, 3);
            startScroll();
        }
    }

    public BreakingNewsLoader setSource(BreakingNewsItem item) {
        source = item;
        return this;
    }

    /**
     * Called from the worker thread; the hide is posted so it runs on the view's thread.
     */
    public void resetScroll() {
        pauseFrames = 0;
        this.post(this::hide);
    }

    private void hide() {
        this.setVisibility(View.GONE);
        if(listener != null) {
            listener.onHide();
        }
    }

    private void clearSource() {
        source = null;
    }

    BreakingNewsItem source;

    public void release() {
        clearSource();
    }

    @Override
    public void onClick(View view) {

    }

    public interface Listener{
        void onReady(BreakingNewsItem item);
        void onHide();
    }

}
