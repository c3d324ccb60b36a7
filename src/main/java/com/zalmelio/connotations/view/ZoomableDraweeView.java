/*
 * Draws a Fresco picture through one Matrix, which pinch gestures scale and one-finger drags move.
 * The canvas is concatenated with that matrix before the normal drawing. Every touch event goes to
 * the ScaleGestureDetector first. The touch handler, the scale listener and fixBounds all share
 * the scale field. After each scale or move, fixBounds pulls the picture back so that no gap opens
 * at any edge.
 */
package com.zalmelio.connotations.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco picture that can be pinched to zoom (1x to 4x) and dragged while zoomed.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Product of all the scale steps applied so far, kept within 1..4; translations leave it
     * unchanged, so it matches the matrix's own scale.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the requested total, then divides by the current scale to get the step to
                // apply. At scale 3.5 with a factor of 1.5, the total 5.25 is clamped to 4, so the
                // step is 4 / 3.5 ≈ 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // While the picture is zoomed, the parent is told not to intercept, so the drag
                // pans the picture; at 1x the parent may take the gesture.
                getParent().requestDisallowInterceptTouchEvent(scale > 1f);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch. lastX and lastY still update, so the next pan
                // starts from where the finger is now.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixBounds();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position moves to a finger that stays (index 1 if
                // index 0 lifted, otherwise index 0), so the next move does not jump by the
                // distance between the fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }

    private void fixBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        // The view's rectangle, mapped through the matrix, is at least view-sized because scale is
        // at least 1. If its left edge is past 0, it shifts left by that amount; otherwise it
        // shifts right by any gap at the right edge. For example, width 100 mapped to 30..230
        // gives dx = -30.
        float dx = rect.left > 0 ? -rect.left : Math.max(0, getWidth() - rect.right);
        float dy = rect.top > 0 ? -rect.top : Math.max(0, getHeight() - rect.bottom);
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
