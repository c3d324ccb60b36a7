/*
 * Carries the room to open through KKOpen.openRoom. Because it is Serializable, it can travel as a
 * whole in an Intent or Bundle.
 */
package com.galmeto.meshow.kkopen;

import java.io.Serializable;

/**
 * 房间信息，用于KKOpen.openRoom
 */
public class KKOpenRoomInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**房间id**/
    public String mRoomId;
    /**房间来源**/
    public int mRoomSource;
    /**屏幕类型**/
    public int mStreamType;
    /**进入时列表中房间的id，逗号分隔，上下滑动切换**/
    public String mRoomIds;

    /**
     * screenType is stored in mStreamType. mRoomIds is not set here and stays null until a caller
     * assigns it.
     */
    public KKOpenRoomInfo(String roomId, int roomSource, int screenType) {
        this.mRoomId = roomId;
        this.mRoomSource = roomSource;
        this.mStreamType = screenType;
    }
}
