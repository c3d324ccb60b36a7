/*
 * Animation payload kept by @Keep for reflective mapping. Gson's SerializedName reads the JSON key
 * video into animationUrl.
 */
package com.galmeto.meshow.struct;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.cocos2dx.lib.GiftAnimationType;

@Keep
public class NobilityAniBean {
    public int price;
    public int level;
    public String nickname;

    @SerializedName("video")
    public String animationUrl;
    public int playType;

    public int type;

    public long userId;


    public GiftAnimationType getAnimationType() {
        // Maps playType 1 to 5 onto SWF, GIF, SEQUENCE, SHAPE and THREE_DIMENSION. Zero, negative
        // numbers and any other value give UNKNOWN.
        switch (playType) {
            case 1:
                return GiftAnimationType.SWF;
            case 2:
                return GiftAnimationType.GIF;
            case 3:
                return GiftAnimationType.SEQUENCE;
            case 4:
                return GiftAnimationType.SHAPE;
            case 5:
                return GiftAnimationType.THREE_DIMENSION;
            default:
                return GiftAnimationType.UNKNOWN;
        }
    }

    public String playVideo;

}
