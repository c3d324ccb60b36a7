/*
 * Tagged message that carries a room id and a list of panel entries. Each entry is itself a
 * MsgTagBean describing one user: history id, user id, nickname, level, money amounts, remaining
 * time, gift ids and gift rate. Both levels are plain data with getters and setters. The only
 * extra behavior is toString and the isOpenPannel flag, which none of the data fields touch.
 */
package com.galmeto.meshow.struct;

import java.util.List;

public class UserUpdateShowPanelBean extends MsgTagBean{

    /**
     * Entries are stored and returned as the same list reference, with no copy.
     */
    private List<UpdatePanelBean> list;
    private long roomId;

    public List<UpdatePanelBean> getList() {
        return list;
    }

    public void setList(List<UpdatePanelBean> list) {
        this.list = list;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Static nested, so an entry can exist without an outer instance; each entry inherits its own
     * tag fields from MsgTagBean.
     */
    public static class UpdatePanelBean extends MsgTagBean{
        private long userLevelHistId;
        private long userId;
        private String nickname;
        private int userLevel;
        private long showMoney;
        private int leftTime;
        private int[] giftIds;
        private int giftRate;
        private long kkShowMoney;

        /**
         * Public mutable flag, false for each new entry, that other code can set directly.
         */
        public  boolean isOpenPannel = false;

        public long getUserLevelHistId() {
            return userLevelHistId;
        }

        public void setUserLevelHistId(long userLevelHistId) {
            this.userLevelHistId = userLevelHistId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public long getShowMoney() {
            return showMoney;
        }

        public void setShowMoney(long showMoney) {
            this.showMoney = showMoney;
        }

        public int getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        public int getGiftRate() {
            return giftRate;
        }

        public void setGiftRate(int giftRate) {
            this.giftRate = giftRate;
        }

        public long getKkShowMoney() {
            return kkShowMoney;
        }

        public void setKkShowMoney(long kkShowMoney) {
            this.kkShowMoney = kkShowMoney;
        }

        /**
         * Lists every data field except isOpenPannel and the inherited tag fields.
         */
        @Override
        public String toString() {
            return "userLevelHistId : " + userLevelHistId +
                    " userId : " + userId +
                    " nickname : " + nickname +
                    " userLevel : " + userLevel +
                    " showMoney : " +showMoney +
                    " leftTime : " + leftTime +
                    " giftIds : " + giftIds +
                    " giftRate : " + giftRate +
                    " kkShowMoney : " + kkShowMoney;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns the stored array itself, so any change a caller makes to it shows up in this
         * entry.
         */
        public int[] getGiftIds() {
            return giftIds;
        }

        public void setGiftIds(int[] giftIds) {
            this.giftIds = giftIds;
        }
    }

}
