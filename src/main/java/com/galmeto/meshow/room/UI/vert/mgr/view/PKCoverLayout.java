/*
 * Paints up to six thin gradient strips on a RelativeLayout's own canvas: one along each edge, a
 * vertical one down the horizontal centre that can start part way down, and a horizontal one from
 * the middle to the right edge at mid-height. Each setter stores the colours and optional gradient
 * positions for one strip and requests a redraw. onDraw then draws, in a fixed order, each strip
 * whose colour array has at least two entries, sizing it from the measured width and height. clear
 * drops every setting and redraws with no strips.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

public class PKCoverLayout extends RelativeLayout {

    /**
     * log标签
     */
    private static final String TAG = "PKCoverLayout";

    /**
     * Each colours and positions pair feeds one LinearGradient; null positions spread the colours
     * evenly, and non-null positions must have the same length as the colours.
     */
    private int[] leftColors, topColors, rightColors, bottomColors, horiCenterColors, centerRightColors;
    private float[] leftPositions, topPositions, rightPositions, bottomPositions, horiCenterPositions, centerRightPositions;
    /**
     * Read as a percentage of the height at which the centre strip begins; 0 or less starts it at
     * the top.
     */
    private int horiCenterPercent = 0;
    private static int STRIP_WIDTH = AppUtils.dpToPx(1.5f);

    public PKCoverLayout(Context context) {
        super(context, null, 0);
        // A ViewGroup skips onDraw by default, and clearing this flag is what lets the strips
        // appear.
        setWillNotDraw(false);
    }

    public PKCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
    }

    public PKCoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setLeftColors(int[] leftColors, float[] leftPositions) {
        // Null or single-colour input leaves this strip's settings unchanged; null positions keep
        // any earlier positions, which must then still match the new colours' length.
        if (leftColors != null && leftColors.length > 1) {
            Logger.log(TAG, "setLeftColors 1 colors = " + leftColors);
            this.leftColors = leftColors;
            if (leftPositions != null) {
                Logger.log(TAG, "setLeftColors 2 colorPer = " + leftPositions);
                this.leftPositions = leftPositions;
            }
            // postInvalidate lets these setters be called from threads other than the UI thread.
            postInvalidate();
        }
    }

    public void setTopColors(int[] topColors, float[] topPositions) {
        if (topColors != null && topColors.length > 1) {
            Logger.log(TAG, "setTopColors 1 colors = " + topColors);
            this.topColors = topColors;
            if (topPositions != null) {
                Logger.log(TAG, "setTopColors 2 colorPer = " + topPositions);
                this.topPositions = topPositions;
            }
            postInvalidate();
        }
    }

    public void setRightColors(int[] rightColors, float[] rightPositions) {
        if (rightColors != null && rightColors.length > 1) {
            Logger.log(TAG, "setRightColors 1 colors = " + rightColors);
            this.rightColors = rightColors;
            if (rightPositions != null) {
                Logger.log(TAG, "setRightColors 2 colorPer = " + rightPositions.toString());
                this.rightPositions = rightPositions;
            }
            postInvalidate();
        }
    }

    public void setBottomColors(int[] bottomColors, float[] bottomPositions) {
        if (bottomColors != null && bottomColors.length > 1) {
            Logger.log(TAG, "setBottomColors 1 colors = " + bottomColors);
            this.bottomColors = bottomColors;
            if (bottomPositions != null) {
                Logger.log(TAG, "setBottomColors 2 colorPer = " + bottomPositions);
                this.bottomPositions = bottomPositions;
            }
            postInvalidate();
        }
    }

    public void setHoriCenterColors(int[] horiCenterColors, float[] horiCenterPositions, int percent) {
        if (horiCenterColors != null && horiCenterColors.length > 1) {
            Logger.log(TAG, "setHoriCenterColors 1 colors = " + horiCenterColors);
            this.horiCenterColors = horiCenterColors;
            // The percent is stored only when the colours are accepted, together with them.
            this.horiCenterPercent = percent;
            if (horiCenterPositions != null) {
                Logger.log(TAG, "setHoriCenterColors 2 colorPer = " + horiCenterPositions);
                this.horiCenterPositions = horiCenterPositions;
            }
            postInvalidate();
        }
    }

    public void setCenterRightColors(int[] centerRightColors, float[] centerRightPositions) {
        if (centerRightColors != null && centerRightColors.length > 1) {
            Logger.log(TAG, "setTopColors 1 colors = " + centerRightColors);
            this.centerRightColors = centerRightColors;
            if (centerRightPositions != null) {
                Logger.log(TAG, "setTopColors 2 colorPer = " + centerRightPositions);
                this.centerRightPositions = centerRightPositions;
            }
            postInvalidate();
        }
    }

    public void clear() {
        // After this no strip is drawn until a setter supplies new colours.
        leftColors = topColors = rightColors = bottomColors = horiCenterColors = centerRightColors = null;
        leftPositions = topPositions = rightPositions = bottomPositions = horiCenterPositions = centerRightPositions = null;
        horiCenterPercent = 0;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so child views cover the strips where they
        // overlap.
        super.onDraw(canvas);
        Logger.log(TAG, "onDraw");
        // The strips are drawn left, top, right, bottom, centre, then centre-right, so a later
        // strip paints over an earlier one at corners and crossings.
        if (leftColors != null && leftColors.length > 1) {
            // A new Paint and shader are built for each strip on every frame, so a stored setting
            // takes effect on the next draw without any cached state.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The left and right gradients run top to bottom over the full height, the top and
            // bottom ones left to right over the full width.
            paint.setShader(new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), leftColors, leftPositions, Shader.TileMode.CLAMP));
            float left = 0;
            float top = 0;
            float right = left + STRIP_WIDTH;
            float bottom = top + getMeasuredHeight();
            Logger.log(TAG, "onDraw Left left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        if (topColors != null && topColors.length > 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, topColors, topPositions, Shader.TileMode.CLAMP));
            float left = 0;
            float top = 0;
            float right = left + getMeasuredWidth();
            float bottom = top + STRIP_WIDTH;
            Logger.log(TAG, "onDraw Top left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        if (rightColors != null && rightColors.length > 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), rightColors, rightPositions, Shader.TileMode.CLAMP));
            // Example: width 300 with a 3px strip puts the right strip at 297 to 300.
            float left = getMeasuredWidth() - STRIP_WIDTH;
            float top = 0;
            float right = getMeasuredWidth();
            float bottom = top + getMeasuredHeight();
            Logger.log(TAG, "onDraw Right left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        if (bottomColors != null && bottomColors.length > 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, bottomColors, bottomPositions, Shader.TileMode.CLAMP));
            float left = 0;
            float top = getMeasuredHeight() - STRIP_WIDTH;
            float right = getMeasuredWidth();
            float bottom = getMeasuredHeight();
            Logger.log(TAG, "onDraw Bottom left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (horiCenterColors != null && horiCenterColors.length > 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The gradient still spans the full height, so a strip that starts lower shows only
            // the lower part of its colours.
            paint.setShader(new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), horiCenterColors, horiCenterPositions, Shader.TileMode.CLAMP));
            // Integer division happens before the float assignment: width 301 and strip 3 give
            // left 149, so the strip spans 149 to 152.
            float left = (getMeasuredWidth() - STRIP_WIDTH) / 2;
            float top = 0;
            if (horiCenterPercent > 0) {
                // Example: height 400 and percent 25 give top 100; the cast truncates, so 33
                // percent of 401 gives 132.
                top = (int) (horiCenterPercent * getMeasuredHeight() * 1.0f / 100);
            }
            float right = left + STRIP_WIDTH;
            float bottom = getMeasuredHeight();
            Logger.log(TAG, "onDraw HoriCenter left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (centerRightColors != null && centerRightColors.length > 1) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // getMeasuredWidth() / 2 is integer division, and the gradient starts where the strip
            // does, so its colours span only the right half.
            paint.setShader(new LinearGradient(getMeasuredWidth() / 2, 0f, getMeasuredWidth(), 0f, centerRightColors, centerRightPositions, Shader.TileMode.CLAMP));
            float left = getMeasuredWidth() / 2;
            // Example: height 201 and strip 3 give top 99 and bottom 102, centring the strip on
            // mid-height.
            float top = (getMeasuredHeight() - STRIP_WIDTH) / 2;
            float right = getMeasuredWidth();
            float bottom = (getMeasuredHeight() - STRIP_WIDTH) / 2 + STRIP_WIDTH;
            Logger.log(TAG, "onDraw CenterRight left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
