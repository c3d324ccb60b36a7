/*
 * A holder for one guard badge: the guard's id, name and levels, a gold-guard name, level and
 * icon, icons for phone, web and year, a car with its id, url and icon, an expiry time, and a list
 * of GuardPrice entries. Fields are filled through setters that store values as given. type is the
 * only field with a getter and has no setter here, so it stays 0 unless it is filled from outside
 * these methods.
 */
package com.galmeto.meshow.struct;

import java.util.ArrayList;

/**
 * A guard badge of a user: the guard, its icons and car, and its prices.
 */
public class UserBadge {
    /**
     * Read by getType; none of the methods of this class assigns it.
     */
    private int type;
    private int consumeCount;
    private int guardId;
    private String guardName;
    private int guardLevel;
    private int goldGuardLevel;
    private String goldGuardName;
    private String goldGuardIcon;
    private String guardIcon;
    private int guardCarId;
    private String guardCarUrl;
    private String guardCarIcon;
    /**
     * A long value, stored without conversion; 0 until set.
     */
    private long guardExpireTime;
    private String guardYearIcon;
    private String phoneIcon;
    private String webIcon;
    /**
     * setPriceList keeps the caller's list object, so later changes to that list show here. The
     * field is null until it is set.
     */
    private ArrayList<GuardPrice> priceList;

    public int getType() {
        return type;
    }

    public void setConsumeCount(int consumeCount) {
        this.consumeCount = consumeCount;
    }

    public void setGuardId(int guardId) {
        this.guardId = guardId;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public void setGoldGuardLevel(int goldGuardLevel) {
        this.goldGuardLevel = goldGuardLevel;
    }

    public void setGoldGuardName(String goldGuardName) {
        this.goldGuardName = goldGuardName;
    }

    public void setGoldGuardIcon(String goldGuardIcon) {
        this.goldGuardIcon = goldGuardIcon;
    }

    public void setGuardIcon(String guardIcon) {
        this.guardIcon = guardIcon;
    }

    public void setGuardCarId(int guardCarId) {
        this.guardCarId = guardCarId;
    }

    public void setGuardCarUrl(String guardCarUrl) {
        this.guardCarUrl = guardCarUrl;
    }

    public void setGuardCarIcon(String guardCarIcon) {
        this.guardCarIcon = guardCarIcon;
    }

    public void setGuardExpireTime(long guardExpireTime) {
        this.guardExpireTime = guardExpireTime;
    }

    public void setGuardYearIcon(String guardYearIcon) {
        this.guardYearIcon = guardYearIcon;
    }

    public void setPhoneIcon(String phoneIcon) {
        this.phoneIcon = phoneIcon;
    }

    public void setWebIcon(String webIcon) {
        this.webIcon = webIcon;
    }

    public void setPriceList(ArrayList<GuardPrice> priceList) {
        this.priceList = priceList;
    }
}
