/*
 * Shifts a RelativeLayout's content down by a top padding equal to a fraction of the screen width,
 * so the space above the children scales with the screen. The fraction comes from the percent
 * attribute (0.75 if absent) and can be changed with setPercent, which recomputes the padding and
 * requests layout. The padding is written straight into View's top-padding field by reflection,
 * and setPadding adds the same amount to any top value passed later.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.R;

import java.lang.reflect.Field;

public class PercentLayout extends RelativeLayout {
    private int percentPaddingTop;
    private float percent;
    private String tag = PercentLayout.class.getSimpleName();

    public PercentLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PercentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = context.getResources();
        TypedArray typedArray = resources.obtainAttributes(attrs, R.styleable.PercentLayout);
        percent = typedArray.getFloat(R.styleable.PercentLayout_percent, 0.75f);
        typedArray.recycle();
        applyPaddingTop();

        setBackgroundColor(0);

    }

    private void applyPaddingTop() {

        // The cast truncates toward zero; e.g. a 1080 px screen width at 0.75 gives 810.
        percentPaddingTop = (int) (StoragePaths.screenWidth * percent);

        Logger.debug(tag, "mNewPaddingTop ==> " + percentPaddingTop);

        try {

            // writes the padding field directly, bypassing setPadding
            Field field = View.class.getDeclaredField("mPaddingTop");
            field.setAccessible(true);
            // If the lookup or write throws, the trace is printed and the view's top padding stays
            // as it was, though percentPaddingTop already holds the new value.
            field.setInt(PercentLayout.this, percentPaddingTop);

        } catch (NoSuchFieldException e) {

            e.printStackTrace();

        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }

    }

    public void setPercent(float p) {

        // Exact float comparison; an equal value skips the reflective write and the layout pass.
        if (p == percent)
            return;
        percent = p;
        applyPaddingTop();
        requestLayout();
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {

        // Every call adds percentPaddingTop to the top value passed in, while bottom passes
        // through. Calls made during the super constructor add 0, because the field is not set
        // yet.
        super.setPadding(left, percentPaddingTop + top, right,
                bottom);
    }

}
