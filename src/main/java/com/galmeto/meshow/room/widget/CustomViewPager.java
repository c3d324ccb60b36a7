package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A banner pager that turns to the next page every duration ms while scrolling is started, and
 * tells its listener the page it lands on. The adapter may repeat viewCount views many times over,
 * so that it can turn on for ever.
 */
public class CustomViewPager extends PageEnabledViewPager {

    public interface CustomPageChangeListener {
        void onPageChanged(CustomViewPager vp, int position);
    }

    private long duration = 5000L;
    private int viewCount;
    private boolean scrolling;
    private CustomPageChangeListener customPageChangeListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || getAdapter() == null || viewCount < 2) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                next = 0;
            }
            setCurrentItem(next, true);
            postDelayed(this, duration);
        }
    };

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (customPageChangeListener != null) {
                    customPageChangeListener.onPageChanged(CustomViewPager.this, position);
                }
            }
        });
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setCustomPageChangeListener(CustomPageChangeListener listener) {
        this.customPageChangeListener = listener;
    }

    public void startScroll() {
        scrolling = true;
        removeCallbacks(turn);
        postDelayed(turn, duration);
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
