/*
 * Holds one gift record from the gift catalogue as plain fields with getters and setters, and none
 * of the accessors adds logic. @Keep marks the class so that a code shrinker keeps it. Equality
 * and hashing use giftId alone, so two records with the same id but different versions, prices or
 * names count as the same in hash sets and maps.
 */
package com.galmeto.kkcommon.room.gift;

import android.support.annotation.Keep;

@Keep
public class AllGiftInfo {
    private long giftId;//礼物id
    private long version;//礼物version
    private String giftName;//礼物名
    private int catalogId;//礼物分类id
    private int isExclusive;
    private String unit;
    private int sendPrice;
    private int rsvPrice;
    private int luxury;
    private int valid;
    private float odds;
    private String notice;
    private int giftType;
    private int belong;
    private int glevel;
    private int addRich;
    private int addActor;
    private int rsvType;
    private int appId;
    private int invideo;
    private int icon;
    private int officialtop;
    private String catalogName;
    private int isStar;
    /**
     * Level thresholds; Gift.findLevelIndex scans the same kind of array from lowest index upward.
     */
    private int[] multiLevel;

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getCatalogId() {
        return catalogId;
    }

    /**
     * Stores the value in catalogId; the parameter name differs but no separate field exists.
     */
    public void setCatalogId(int categoryId) {
        this.catalogId = categoryId;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(int sendPrice) {
        this.sendPrice = sendPrice;
    }

    public int getRsvPrice() {
        return rsvPrice;
    }

    public void setRsvPrice(int rsvPrice) {
        this.rsvPrice = rsvPrice;
    }

    public int getLuxury() {
        return luxury;
    }

    public void setLuxury(int luxury) {
        this.luxury = luxury;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public float getOdds() {
        return odds;
    }

    public void setOdds(float odds) {
        this.odds = odds;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public int getGlevel() {
        return glevel;
    }

    public void setGlevel(int glevel) {
        this.glevel = glevel;
    }

    public int getAddRich() {
        return addRich;
    }

    public void setAddRich(int addRich) {
        this.addRich = addRich;
    }

    public int getAddActor() {
        return addActor;
    }

    public void setAddActor(int addActor) {
        this.addActor = addActor;
    }

    public int getRsvType() {
        return rsvType;
    }

    public void setRsvType(int rsvType) {
        this.rsvType = rsvType;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getInvideo() {
        return invideo;
    }

    public void setInvideo(int invideo) {
        this.invideo = invideo;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getOfficialtop() {
        return officialtop;
    }

    public void setOfficialtop(int officialtop) {
        this.officialtop = officialtop;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    /**
     * Returns the stored array itself, not a copy, so changes by a caller show up in this object.
     */
    public int[] getMultiLevel() {
        return multiLevel;
    }

    /**
     * Keeps the caller's array reference.
     */
    public void setMultiLevel(int[] multiLevel) {
        this.multiLevel = multiLevel;
    }

    //通过giftId来判断是否相等
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // AllGiftInfo, even with the same giftId.
        if (obj == null || getClass() != obj.getClass()) return false;
        AllGiftInfo that = (AllGiftInfo) obj;
        // Only giftId is compared; every other field is ignored.
        return giftId == that.giftId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, consistent with
        // equals. Example: giftId 5 hashes to 5, and giftId 2^32 hashes to 1.
        return (int) (giftId ^ (giftId >>> 32));
    }
}
