/*
 * Builds a frame animation that steps an ImageView's background through one level's combo number
 * drawables and ends on a transparent color.
 */
package com.galmeto.meshow.room.widget;

import android.widget.ImageView;

import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.util.FrameAnimation;
import com.galmeto.kkcommon.util.ResourceUtil;

public class ComboNumberBackground {

    static final int[] levelCounts = { 10, 10, 9, 12, 12, 20 };

    public static FrameAnimation createComboAnimation(ImageView imageView, final int level) {

        final int maxFrame;
        if (level >= 1 && level <= levelCounts.length) {
            // Level 3 gives 9 + 1 = 10 frames. Any level outside 1 to 6 gets 10 frames and still
            // uses its own number in the drawable names.
            maxFrame = levelCounts[level - 1] + 1;
        } else {
            maxFrame = 10;
        }

        final Integer[] frames = new Integer[maxFrame + 1];

        for (int i = 0; i < maxFrame; i++) {
            frames[i] = ResourceUtil.getDrawableId("kk_combo_number_bg_lv" + level + "_" + (i + 1));
        }
        // This replaces the last looked-up slot, so level 3 plays lv3_1 to lv3_9 and then goes
        // transparent. The extra final slot stays null, and showFrame skips it.
        frames[maxFrame - 1] = R.color.transparent;
        
        return new FrameAnimation<Integer>(imageView, frames, 50, 10) {
            @Override
            protected void showFrame(ImageView image, Integer frame) {
                if (null != image && null != frame) {
                    image.setBackgroundResource(frame);
                }
            }
        };
    }

}
