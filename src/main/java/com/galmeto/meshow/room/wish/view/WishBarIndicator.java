/*
 * Adds no behaviour to CommonBarIndicator. Its three constructors pass straight through, so it can
 * be built in code, from layout XML, or with a default style attribute.
 */
package com.galmeto.meshow.room.wish.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galmeto.kkcommon.widget.CommonBarIndicator;

/**
 * The tab bar over the pages of the realized wishes.
 */
public class WishBarIndicator extends CommonBarIndicator {

    public WishBarIndicator(Context context) {
        super(context);
    }

    public WishBarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WishBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
