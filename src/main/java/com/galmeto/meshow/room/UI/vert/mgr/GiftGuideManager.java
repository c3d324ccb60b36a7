package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * The gift guide of the room: whether it was shown is kept in the config database under
 * guidePrefix + guideKey, so removing that entry (a chat command does) shows it again.
 */
public class GiftGuideManager {
    public static final String guidePrefix = "kk_gift_guide_";
    public static final String guideKey = "shown";
}
