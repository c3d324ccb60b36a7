/*
 * Plain data holder for a VIP invitation, with a getter and a setter for each field and no checks.
 * inviterId and inviteId have the same types as the inviterId and inviteId arguments of
 * SocketMessageBuilder.buildReply, which builds the reply to an invitation.
 */
package com.galmeto.meshow.room.struct;

/**
 * An invitation to buy a VIP for the user, sent by another user in the room.
 */
public class InviteVipInfo {
    /**
     * The invitation's id is held as a String, while the inviter's id is a long.
     */
    private String inviteId;
    private long inviterId;
    private String inviterName;
    private int vipId;
    private String vipIcon;
    /**
     * days and price accept any value, including 0 or a negative number.
     */
    private int days;
    private long price;

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public long getInviterId() {
        return inviterId;
    }

    public void setInviterId(long inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
