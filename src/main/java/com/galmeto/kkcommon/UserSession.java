/*
 * Wraps the UserManager returned by getInstance when the session is built and forwards each read
 * and write of the current user's state to it. Each forwarding method checks that store is not
 * null first. Without a store, setters do nothing and getters return a fallback: mostly -1 for
 * numbers, null for strings and false for flags, with isNewUser giving true and getSyncTime 0.
 * Many setters, plus getWechatId and getCity, are synchronized on this UserSession object, not on
 * the store. isProfileIncomplete is the only method that combines several values.
 */
package com.galmeto.kkcommon;

import android.text.TextUtils;

import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.FriendItem;

import java.util.List;

public class UserSession {

    private final static String TAG = "f";

    /**
     * Protected, so a subclass can set its own store; the null checks keep every call harmless if
     * store ends up null.
     */
    protected UserManager store;

    public UserSession() {
        store = UserManager.getInstance();
    }

    /**
     * Synchronized on this object only, so calls made through another UserSession or directly on
     * the store are not ordered against it.
     */
    public synchronized void setUserId(long id) {
        if (store != null)
            store.setUserId(id);
    }

    /**
     * Returns -1 when there is no store; callers cannot tell this from a stored -1.
     */
    public long getUserId() {
        return store != null ?
                store.getUserId() : -1;
    }

    public int getUserLevel() {
        return store != null ?
                store.getUserLevel() : -1;
    }

    public int getUserType() {
        return store != null ?
                store.getUserType() : -1;
    }

    public int getUserStatus() {
        return store != null ?
                store.getUserStatus() : -1;
    }

    public String getNickname() {
        return store != null ?
                store.getNickname() : null;
    }

    public String getAvatarUrl() {
        return store != null ?
                store.getAvatarUrl() : null;
    }

    public String getSignature() {
        return store != null ?
                store.getSignature() : null;
    }

    public String getCountry() {
        return store != null ?
                store.getCountry() : null;
    }

    public boolean isVip() {
        return store != null ?
                store.isVip() : false;
    }

    /**
     * With no store, every user counts as not followed.
     */
    public boolean hasFollowed(long userId) {
        return store != null ?
                store.hasFollowed(userId) : false;
    }

    /**
     * getCoinCount and getCoins call different store methods; both fall back to -1.
     */
    public int getCoinCount() {
        return store != null ?
                store.getCoinCount() : -1;
    }

    public boolean isBlocked(long userId) {
        return store != null ?
                store.isBlocked(userId) : false;
    }

    public void setRoomInfo(ListItem roomInfo) {
        if (store != null)
            store.setRoomInfo(roomInfo);
    }

    public int getRoomId() {
        return store != null ?
                store.getRoomId() : -1;
    }

    public UserProfile getUserProfile() {
        return store != null ?
                store.getUserProfile() : null;
    }

    public void setUserProfile(UserProfile profile) {
        if (store != null)
            store.setUserProfile(profile);
    }

    /**
     * Falls back to true, the opposite of the other flags, so a missing store also makes
     * isProfileIncomplete true.
     */
    public boolean isNewUser() {
        return store != null ?
                store.isNewUser() : true;
    }

    public boolean isProfileIncomplete() {
        // Returns true if any of three holds: a new user, a last sync time of 0 or -1, or an empty
        // city. Example: an existing user synced at 1000 with city "" is still incomplete, but
        // with city "Lyon" is complete.
        boolean result = isNewUser();
        // 0 and -1 both count as never synced, and -1 is also what getLastSyncTime returns without
        // a store. The getter runs twice.
        result |= getLastSyncTime() == 0 || getLastSyncTime() == -1;
        // TextUtils.isEmpty treats null and "" alike; getCity takes this object's lock.
        result |= TextUtils.isEmpty(getCity());
        return result;
    }

    public boolean isMuted() {
        return store != null ?
                store.isMuted() : false;
    }

    public boolean isBanned() {
        return store != null ?
                store.isBanned() : false;
    }

    public boolean isAdmin() {
        return store != null ?
                store.isAdmin() : false;
    }

    public boolean isLiveOn() {
        return store != null ?
                store.isLiveOn() : false;
    }

    /**
     * Only forwards to the store; this object keeps no user state of its own to reset.
     */
    public void clearSession() {
        if (store != null)
            store.clearSession();
    }

    public synchronized void setLastLoginTime(long lastLoginTime) {
        if (store != null)
            store.setLastLoginTime(lastLoginTime);
    }

    public synchronized void setNickname(String nickname) {
        if (store != null)
            store.setNickname(nickname);
    }

    public synchronized void setAvatarUrl(String avatarUrl) {
        if (store != null)
            store.setAvatarUrl(avatarUrl);
    }

    public synchronized void setSignature(String signature) {
        if (store != null)
            store.setSignature(signature);
    }

    public synchronized void setCoins(int coins) {
        if (store != null)
            store.setCoins(coins);
    }

    public synchronized void setUserLevel(int level) {
        if (store != null)
            store.setUserLevel(level);
    }

    public synchronized void setUserType(int type) {
        if (store != null)
            store.setUserType(type);
    }

    public synchronized void setAutoLogin(boolean autoLogin) {
        if (store != null)
            store.setAutoLogin(autoLogin);
    }

    /**
     * Not synchronized, like setRoomInfo, setUserProfile, setPhone, setPrivacyAccepted and the
     * setters from setBalance down; these calls do not take this object's lock.
     */
    public void setNotifyEnabled(boolean accept) {
        if (store != null)
            store.setNotifyEnabled(accept);
    }

    public String getToken() {
        return store != null ?
                store.getToken() : null;
    }

    public String getPhone() {
        return store != null ?
                store.getPhone() : null;
    }

    /**
     * Writes to the token hold this object's lock but getToken does not, so the lock does not
     * order a read against a write.
     */
    public synchronized void setToken(String token) {
        if (store != null)
            store.setToken(token);
    }

    public void setPhone(String phone) {
        if (store != null)
            store.setPhone(phone);
    }

    public synchronized void setEmail(String email) {
        if (store != null)
            store.setEmail(email);
    }

    public synchronized void setPushEnabled(boolean isEnabled) {
        if (store != null)
            store.setPushEnabled(isEnabled);
    }

    public String getRegion() {
        return store != null ?
                store.getRegion() : null;
    }

    public synchronized void setRegion(String region) {
        if (store != null)
            store.setRegion(region);
    }

    public synchronized void setSoundEnabled(boolean isEnabled) {
        if (store != null)
            store.setSoundEnabled(isEnabled);
    }

    public synchronized void setVibrateEnabled(boolean isEnabled) {
        if (store != null)
            store.setVibrateEnabled(isEnabled);
    }

    public String getLanguage() {
        return store != null ?
                store.getLanguage() : null;
    }

    public boolean isRegistered() {
        return store != null ?
                store.isRegistered() : false;
    }

    public boolean isPrivacyAccepted() {
        return store != null ?
                store.isPrivacyAccepted() : false;
    }

    public void setPrivacyAccepted(boolean isAccepted) {
        if (store != null)
            store.setPrivacyAccepted(isAccepted);
    }

    /**
     * getWechatId and getCity are the only synchronized getters; the others read the store without
     * the lock.
     */
    public synchronized String getWechatId() {
        return store != null ?
                store.getWechatId() : null;
    }

    public int getFansCount() {
        return store != null ?
                store.getFansCount() : -1;
    }

    public String getQqId() {
        return store != null ?
                store.getQqId() : null;
    }

    public int getFollowCount() {
        return store != null ?
                store.getFollowCount() : -1;
    }

    public synchronized void setFollowCount(int followCount) {
        if (store != null)
            store.setFollowCount(followCount);
    }

    public int getLikeCount() {
        return store != null ?
                store.getLikeCount() : -1;
    }

    public String getWeiboId() {
        return store != null ?
                store.getWeiboId() : null;
    }

    public synchronized void setQqId(String qqId) {
        if (store != null)
            store.setQqId(qqId);
    }

    public int getLevelScore() {
        return store != null ?
                store.getLevelScore() : -1;
    }

    public synchronized void setFansCount(int fansCount) {
        if (store != null)
            store.setFansCount(fansCount);
    }

    public String getLocation() {
        return store != null ?
                store.getLocation() : null;
    }

    public synchronized void setWeiboId(String weiboId) {
        if (store != null)
            store.setWeiboId(weiboId);
    }

    public String getBirthday() {
        return store != null ?
                store.getBirthday() : null;
    }

    public synchronized void setLocation(String location) {
        if (store != null)
            store.setLocation(location);
    }

    public String getHometown() {
        return store != null ?
                store.getHometown() : null;
    }

    public synchronized void setBirthday(String birthday) {
        if (store != null)
            store.setBirthday(birthday);
    }

    public String getSchool() {
        return store != null ?
                store.getSchool() : null;
    }

    /**
     * The key and value are passed on unchecked.
     */
    public synchronized void putPreference(String preferenceKey, int preferenceValue) {
        if (store != null)
            store.putPreference(preferenceKey, preferenceValue);
    }

    public synchronized void setNotificationEnabled(boolean isNotificationEnabled) {
        if (store != null)
            store.setNotificationEnabled(isNotificationEnabled);
    }

    public synchronized void setAutoPlay(boolean autoPlay) {
        if (store != null)
            store.setAutoPlay(autoPlay);
    }

    public boolean isAnonymous() {
        return store != null ?
                store.isAnonymous() : false;
    }

    public synchronized void setMicEnabled(boolean isMicEnabled) {
        if (store != null)
            store.setMicEnabled(isMicEnabled);
    }

    public int getPushCount() {
        return store != null ?
                store.getPushCount() : -1;
    }

    /**
     * Falls back to -1, while getSyncTime below falls back to 0.
     */
    public long getLastSyncTime() {
        return store != null ?
                store.getLastSyncTime() : -1l;
    }

    public long getCreateTime() {
        return store != null ?
                store.getCreateTime() : -1l;
    }

    public synchronized void setCity(String city) {
        if (store != null)
            store.setCity(city);
    }

    public synchronized String getCity() {
        return store != null ?
                store.getCity() : null;
    }

    public int getCoins() {
        return store != null ?
                store.getCoins() : -1;
    }

    public synchronized void setScore(int score) {
        if (store != null)
            store.setScore(score);
    }

    public int getRank() {
        return store != null ?
                store.getRank() : -1;
    }

    public String getExtraInfo() {
        return store != null ?
                store.getExtraInfo() : null;
    }

    /**
     * The list is passed straight to the store, null included.
     */
    public synchronized void setFriendList(List<FriendItem> roomFriends) {
        if (store != null)
            store.setFriendList(roomFriends);
    }

    public void refreshFriends() {
        if (store != null)
            store.refreshFriends();
    }

    public void setBalance(long balance) {
        if (store != null)
            store.setBalance(balance);
    }

    public void setFlag(int flag, boolean accept) {
        if (store != null)
            store.setFlag(flag, accept);
    }

    public void setDeviceId(String deviceId) {
        if (store != null)
            store.setDeviceId(deviceId);
    }

    public void setTimestampOffset(int offset) {
        if (store != null)
            store.setTimestampOffset(offset);
    }

    public void setVersionCode(int code) {
        if (store != null)
            store.setVersionCode(code);
    }

    public void setLastSeen(long currentTimeStamp) {
        if (store != null)
            store.setLastSeen(currentTimeStamp);
    }

    /**
     * Falls back to 0, unlike getLastSyncTime's -1; the two call different store methods.
     */
    public long getSyncTime() {
        return store != null ?
                store.getSyncTime() : 0;
    }

    public boolean shouldShowCheckIn() {
        // A short-circuit form of the same guard: false without a store.
        return store != null && store.shouldShowCheckIn();
    }

    /**
     * Pairs with setMicEnabled above; false without a store.
     */
    public boolean isMicEnabled() {
        return store != null && store.isMicEnabled();
    }
}
