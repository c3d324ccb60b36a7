/*
 * Gson model of one live room in a room list; Gson fills each field from the JSON key of the same
 * name, and each setter returns the object so calls can be chained.
 */
package com.zalmelio.connotations.kklive;

public class KKRoomModel {
    private long roomId;
    private String nickname;
    private int onlineCount;
    private int liveStatus;
    /**
     * The underscores stay because Gson matches this exact spelling; a renamed field would stay
     * unset.
     */
    private String poster_path_272;

    public long getRoomId() {
        return roomId;
    }

    public KKRoomModel setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public KKRoomModel setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public KKRoomModel setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        return this;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public KKRoomModel setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
        return this;
    }

    public String getPoster_path_272() {
        return poster_path_272;
    }

    public KKRoomModel setPoster_path_272(String poster_path_272) {
        this.poster_path_272 = poster_path_272;
        return this;
    }

    /**
     * Fields declared lower down are parsed the same way; their place in the class does not matter
     * to Gson.
     */
    private int screenType;

    public int getScreenType() {
        return screenType;
    }

    public KKRoomModel setScreenType(int screenType) {
        this.screenType = screenType;
        return this;
    }

    private String roomTheme;

    public String getRoomTheme() {
        return roomTheme;
    }

    public KKRoomModel setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
        return this;
    }

    private int roomSource;

    public int getRoomSource() {
        return roomSource;
    }

    public KKRoomModel setRoomSource(int roomSource) {
        this.roomSource = roomSource;
        return this;
    }
}
