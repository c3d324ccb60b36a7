/*
 * Gson model of one page of rooms, with a result code, a tag code, the room list and a total
 * count.
 */
package com.zalmelio.connotations.kklive;

import java.util.List;

public class KKRoomListModel {
    /**
     * Integer, so a reply without rc leaves it null, not 0.
     */
    private Integer rc;
    /**
     * Gson reads the key spelled like the field, capital T included.
     */
    private String TagCode;
    private List<KKRoomModel> roomList;
    private int roomTotal;

    public String getTagCode() {
        return TagCode;
    }

    public KKRoomListModel setTagCode(String tagCode) {
        TagCode = tagCode;
        return this;
    }

    public int getRoomTotal() {
        return roomTotal;
    }

    public KKRoomListModel setRoomTotal(int roomTotal) {
        this.roomTotal = roomTotal;
        return this;
    }

    public List<KKRoomModel> getRoomList() {
        return roomList;
    }

    public KKRoomListModel setRoomList(List<KKRoomModel> roomList) {
        this.roomList = roomList;
        return this;
    }

    public Integer getRc() {
        return rc;
    }

    public KKRoomListModel setRc(Integer rc) {
        this.rc = rc;
        return this;
    }

    public boolean success() {
        // TagCode is checked first. If it does not match, rc must be present and equal to
        // zero.
        return "00000000".equals(TagCode) || (rc != null && rc == 0);
    }
}
