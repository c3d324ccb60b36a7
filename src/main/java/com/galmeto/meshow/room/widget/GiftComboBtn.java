/*
 * Runs a timed combo window for a gift send button. start() stamps the start time and posts a tick
 * that redraws every 16 ms. onDraw paints the remaining time as a shrinking ring, and the tick
 * ends the window with onComboEnd once countdown ms have passed. Clicks reach onComboClick only
 * while the window runs, and detaching mid-window stops the tick and reports onComboCancel
 * instead.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The combo send button. start() or restart() runs a countdown shown as a shrinking ring; a tap
 * while it runs is a combo click and restarts nothing by itself, and the end of the countdown ends
 * the combo. A button taken off the screen mid-countdown cancels the combo.
 */
public class GiftComboBtn extends TextView implements View.OnClickListener {

    public interface OnComboListener {
        void onComboClick();

        void onComboEnd();

        void onComboCancel();
    }

    private static final long FRAME = 16;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private long countdown = 3000L;
    private long startTime;
    private boolean running;
    private OnComboListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Once the elapsed time reaches countdown, running is cleared; a last invalidate lets
            // onDraw drop the ring before onComboEnd is called.
            if (SystemClock.uptimeMillis() - startTime >= countdown) {
                running = false;
                invalidate();
                if (listener != null) {
                    listener.onComboEnd();
                }
                return;
            }
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public GiftComboBtn(Context context) {
        this(context, null);
    }

    public GiftComboBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // The default label is set only when the layout supplied no text.
        if (TextUtils.isEmpty(getText())) {
            setText("Combo");
        }
        setOnClickListener(this);
    }

    public GiftComboBtn setCountdown(long countdown) {
        this.countdown = countdown;
        return this;
    }

    public GiftComboBtn setFrontColor(int color) {
        ringPaint.setColor(color);
        return this;
    }

    public void setListener(OnComboListener listener) {
        this.listener = listener;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        // Removing any pending tick first keeps a single tick loop when start is called during a
        // running window.
        removeCallbacks(tick);
        post(tick);
    }

    public void restart() {
        start();
    }

    @Override
    public void onClick(View v) {
        // A click neither restarts nor extends the countdown; that happens only through start() or
        // restart().
        if (running && listener != null) {
            listener.onComboClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        // Only a running window is cancelled, so a window that has already ended does not also
        // report onComboCancel.
        if (running) {
            running = false;
            if (listener != null) {
                listener.onComboCancel();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float left = SystemClock.uptimeMillis() - startTime;
        // The sweep shrinks with the elapsed time held in left: with countdown 3000 and 750 ms
        // passed, 360 × 0.75 = 270 degrees, drawn from 12 o'clock (-90). Past the end, the sweep
        // clamps to 0.
        float sweep = 360f * Math.max(0f, 1f - left / countdown);
        // Insetting by half the stroke keeps the whole ring inside the view's bounds.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ringRect, -90, sweep, false, ringPaint);
    }
}
