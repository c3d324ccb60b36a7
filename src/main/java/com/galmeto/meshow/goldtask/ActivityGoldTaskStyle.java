/*
 * Supplies SignInRecyclerAdapter with the bar, head, icon and text-color resources for one look;
 * the base adapter picks among them through these overrides, based on the flags it passes.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galmeto.meshow.room.R;

public class ActivityGoldTaskStyle extends SignInRecyclerAdapter {

    public ActivityGoldTaskStyle(Context context) {
        super(context);
    }

    @Override
    protected int getBarBackground(boolean bg, boolean isFocus) {
        // The frame drawable is used only when both flags are true; for example, bg true with
        // isFocus false, or bg false, both yield the solid disabled drawable.
        return bg ? (isFocus ? R.drawable.kk_bg_activity_top_half_circle_frame_nomal : R.drawable.kk_bg_activity_top_half_circle_solid_disable) : R.drawable.kk_bg_activity_top_half_circle_solid_disable;
    }

    @Override
    protected int getTextColor(boolean bg) {
        // A true flag selects the kk_bcc0ca color and a false flag selects kk_333333.
        return bg ? ContextCompat.getColor(context, R.color.kk_bcc0ca) : ContextCompat.getColor(context, R.color.kk_333333);
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.kk_activity_gold_icon_disable;
    }

    @Override
    protected int getHeadBackground() {
        return R.drawable.kk_bg_activity_top_half_circle_solid_disable;
    }
}
