/*
 * Holds a user's profile and account fields with plain getters and setters and checks no values.
 * The counts default to 0 and follow to false when missing. Because the class is Serializable,
 * every field goes with it, userPW included, whenever an instance is serialized.
 */
package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

/**
 * A user as the backend returns it. userPW is only kept on the client for the silent re-login.
 */
public class UserBean implements Serializable {
    private String userId;
    private String userName;
    private String userIcon;
    private String gender;
    private String ownDesc;
    /**
     * fansCount, followCount and goodCount are ints and their setters take any value.
     */
    private int fansCount;
    private int followCount;
    private int goodCount;
    /**
     * follow and followId are set apart from each other; nothing here keeps them in step.
     */
    private boolean follow;
    private String followId;
    private String userAccount;
    private String userPW;
    private String userPhone;
    private String thirdPlatform;
    /**
     * Kept as a string with no parsing or checks.
     */
    private String websocketPath;
    /**
     * A raw long; this class fixes no unit for it.
     */
    private long clickTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOwnDesc() {
        return ownDesc;
    }

    public void setOwnDesc(String ownDesc) {
        this.ownDesc = ownDesc;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPW() {
        return userPW;
    }

    public void setUserPW(String userPW) {
        this.userPW = userPW;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public void setThirdPlatform(String thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }

    public String getWebsocketPath() {
        return websocketPath;
    }

    public void setWebsocketPath(String websocketPath) {
        this.websocketPath = websocketPath;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }
}
