/*
 * Maps a room mode to its background, as a drawable resource id or as a Drawable: mode 14 and mode
 * 16 each have their own image and every other mode uses the default one.
 */
package com.galmeto.kkcommon.room;

import android.graphics.drawable.Drawable;

import com.galmeto.kkcommon.util.ResourceUtil;

public class RoomBackgrounds {


    public static int getBackgroundRes(int roomMode) {
        switch (roomMode) {
            case 14:
                return ResourceUtil.getDrawableId("kk_date_vert_fragment_background");
            case 16:
                return ResourceUtil.getDrawableId("kk_doll_live_bg");
            default:
                return ResourceUtil.getDrawableId("kk_meshow_vert_bg");

        }
    }

    /**
     * Keep these cases in step with getBackgroundRes so both forms name the same image.
     */
    public static Drawable getBackgroundDrawable(int roomMode) {
        switch (roomMode) {
            case 14:
                return ResourceUtil.getDrawable("kk_date_vert_fragment_background");
            case 16:
                return ResourceUtil.getDrawable("kk_doll_live_bg");
            default:
                return ResourceUtil.getDrawable("kk_meshow_vert_bg");
        }
    }

}
