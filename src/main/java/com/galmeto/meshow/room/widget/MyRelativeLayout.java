/*
 * Forces a RelativeLayout to one fixed height: the integer layout_height attribute (in dp, default
 * 0) is converted to pixels once at construction, and every measure pass uses it as an EXACTLY
 * height.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.R;

public class MyRelativeLayout extends RelativeLayout {

    private int fixedHeight;

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr){
        // Unlike MyLinearLayout there is no edit-mode check, so the attributes are read in layout
        // previews too.
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        TypedArray typedArray = resources.obtainAttributes(attrs, R.styleable.MyRelativeLayout);
        int height = typedArray.getInteger(R.styleable.MyRelativeLayout_layout_height, 0);
        fixedHeight = AppUtils.dpToPxWithContext(context, height);
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are laid out against this height whatever layout_height the parent requested.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
    }
}
