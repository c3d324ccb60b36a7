/*
 * Draws a check mark in a fixed 15×15 dp box as two strokes, from a start point to a middle point
 * and from there toward an end point. onDraw draws only while drawing is set: in the straight
 * phase one line from the start to currentPoint, afterwards the finished first stroke plus a line
 * from the middle to currentPoint. reset restores the initial state and points, and a pending
 * reset runs right after a frame is drawn. Any timer is cancelled when the view leaves the window.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.R;

import java.util.Timer;

public class TickView extends View {

    private static final String TAG = "TickView";

    private float[] startPoint = new float[2];
    private float[] midPoint = new float[2];
    private float[] endPoint = new float[2];

    private int measuredWidth;
    private int measuredHeight;

    private Paint paint;

    private boolean drawing = false;
    private boolean resetPending = false;
    private float[] currentPoint = new float[2];

    private float slope;
    private float intercept;

    private boolean straight = true;

    Timer timer;
    private float progress;

    public interface TickEndListener {

    }

    private TickEndListener tickEndListener;

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTick();

    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTick();

    }

    public void setTickEndListener(TickEndListener tickEndListener) {

        this.tickEndListener = tickEndListener;
    }

    private void initTick() {

        measuredWidth = (int) dpToPx(15);
        measuredHeight = (int) dpToPx(15);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.kk_474747));
        paint.setStrokeWidth(3f);
        paint.setAntiAlias(true);

        // reset must run before the slope is computed, since it fills the points; with every point
        // still 0 the division would be 0/0.
        reset();

        // line through the middle and end points of the tick
        slope = (endPoint[1] - midPoint[1]) / (endPoint[0] - midPoint[0]);
        // Density cancels in the slope: (3 − 10) / (13 − 3) = −0.7, and the intercept is 10 dp −
        // (−0.7 × 3 dp) = 12.1 dp.
        intercept = midPoint[1] - slope * midPoint[0];
        Logger.debug(TAG,"k ==> " + slope + ", b ==> " + intercept);

    }

    private void reset() {

        drawing = false;
        resetPending = false;
        straight = true;
        progress = 0;
        startPoint[0] = 0;
        startPoint[1] = dpToPx(5);
        midPoint[0] = dpToPx(3);
        midPoint[1] = dpToPx(10);
        endPoint[0] = dpToPx(13);
        endPoint[1] = dpToPx(3);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size from the parent's spec is replaced by the fixed 15 dp square.
        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (drawing) {

            if (straight) {

                canvas.drawLine(startPoint[0], startPoint[1], currentPoint[0], currentPoint[1], paint);

            } else {

                canvas.drawLine(startPoint[0], startPoint[1], midPoint[0], midPoint[1], paint);
                canvas.drawLine(midPoint[0], midPoint[1], currentPoint[0], currentPoint[1], paint);

            }

            if (resetPending) {
                reset();
            }

        }
    }

    private float dpToPx(float dp) {

        // E.g. at density 3, 15 dp becomes 45 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        if (timer != null) {

            timer.cancel();
            timer = null;
        }
    }
}
