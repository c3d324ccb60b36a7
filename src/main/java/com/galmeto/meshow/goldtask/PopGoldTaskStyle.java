/*
 * Gives SignInRecyclerAdapter the popup-themed bar, head, icon and text-color resources, which the
 * base adapter chooses among using the flags it passes.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galmeto.meshow.R;

public class PopGoldTaskStyle extends SignInRecyclerAdapter {

    public PopGoldTaskStyle(Context context) {
        super(context);
    }

    @Override
    protected int getBarBackground(boolean bg, boolean isFocus) {
        // Only bg and isFocus both true give the frame drawable; every other combination gives the
        // solid disabled drawable.
        return bg ? (isFocus ? R.drawable.kk_bg_pop_top_half_circle_frame_nomal : R.drawable.kk_bg_pop_top_half_circle_solid_disable) : R.drawable.kk_bg_pop_top_half_circle_solid_disable;
    }

    @Override
    protected int getTextColor(boolean bg) {
        // A true flag gives kk_999999, a false flag kk_f3f5f9.
        return bg ? ContextCompat.getColor(context, R.color.kk_999999) : ContextCompat.getColor(context, R.color.kk_f3f5f9);
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.kk_pop_gold_icon_disable;
    }

    @Override
    protected int getHeadBackground() {
        return R.drawable.kk_bg_pop_top_half_circle_solid_disable;
    }
}
