/*
 * Plain user card with id, nickname, avatar, level, badge and seat, each exposed through a
 * matching getter and setter with no checks or conversion.
 */
package com.galmeto.meshow.struct;

public class UserCardInfo {
    private long userId;
    private String nickname;
    private String avatar;
    private int level;
    /**
     * The badge is stored and returned as the same reference, so callers share it.
     */
    private UserBadge badge;

    /**
     * Seat number on the card; it is zero until set.
     */
    private int seat;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public UserBadge getBadge() {
        return badge;
    }

    public void setBadge(UserBadge badge) {
        this.badge = badge;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }
}
