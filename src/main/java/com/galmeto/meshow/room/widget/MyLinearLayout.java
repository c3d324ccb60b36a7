/*
 * Forces a LinearLayout to one fixed height, taken from the integer layout_height attribute of the
 * MyRelativeLayout styleable (default 0) and converted from dp by AppUtils; the width still
 * follows the parent's spec.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.R;

public class MyLinearLayout extends LinearLayout {
    private int fixedHeight;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // In the layout editor the attribute is not read, so fixedHeight stays 0 and the view
        // measures 0 high.
        if(!isInEditMode()) {
            Resources resources = context.getResources();
            TypedArray typedArray = resources.obtainAttributes(attrs, R.styleable.MyRelativeLayout);
            int height = typedArray.getInteger(R.styleable.MyRelativeLayout_layout_height, 0);
            fixedHeight = AppUtils.dpToPxWithContext(context, height);
            typedArray.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
    }
}
