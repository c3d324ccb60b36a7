/*
 * Holds one balloon animation and its award. Gson reads the JSON keys balloonId and colorType into
 * id and color, and balloons sort by index.
 */
package com.galmeto.kkcommon.struct;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Keep
public class BalloonAnim implements Comparable<BalloonAnim> {

    public static final int AWARD_BEAN = 1;
    public static final int AWARD_BEAN_CRIT = 2;
    public static final int AWARD_RED_PACKET = 3;
    public static final int AWARD_XIUBI = 4;

    public int awardType;
    public int awardAmount;
    public String uuid;

    @SerializedName(value = "balloonId")
    public String id;
    @SerializedName(value = "colorType")
    public int color;
    public int index;
    public int duration;
    public int scale;
    public int wayNum;

    /**
     * scale is stored as a percentage, so 150 gives 1.5f.
     */
    public float scale() {
        return scale / 100f;
    }

    /**
     * Orders by ascending index, so a sorted list puts lower indexes first; a null argument
     * returns -1, placing this object before it.
     */
    @Override
    public int compareTo(@NonNull BalloonAnim balloonAnim) {
        if (balloonAnim != null) {
            if (this.index > balloonAnim.index) {
                return 1;
            } else if (this.index < balloonAnim.index) {
                return -1;
            }
            return 0;
        }
        return -1;
    }
}
