/*
 * Tagged message that adds a user-level history id and a show-money amount to the MsgTagBean tag
 * fields.
 */
package com.galmeto.meshow.struct;

public class UserUpdateMoneyChangeBean extends MsgTagBean{
    private long userLevelHistId;
    private long showMoney;

    public long getUserLevelHistId() {
        return userLevelHistId;
    }

    public void setUserLevelHistId(long userLevelHistId) {
        this.userLevelHistId = userLevelHistId;
    }

    public long getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(long showMoney) {
        this.showMoney = showMoney;
    }

    /**
     * Prints only this class's two fields, for example "userLevelHistId : 5 showMoney: 100", and
     * leaves out the inherited tag.
     */
    @Override
    public String toString() {
        return "userLevelHistId : " + userLevelHistId + " showMoney: " + showMoney;
    }
}
