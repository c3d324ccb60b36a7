package com.galmeto.meshow.room.struct;

/**
 * A prop the user owns: a lucky id (type 6 for a lucky id ticket) and its state.
 */
public class PropItem {
    public int type;
    public long id;
    public int idType;
    public int newIdType;
    public long leftTime;
    public long endTime;
    public int isLight;
    public String backIcon;
    public int iconType;
    public int useState;
    public boolean autoRenew;
    public int idState;
    public int remainDays;
    public long reletPrice;
    public int reletTicket;
    public int ticketType;
    public int ticketCount;

    public PropItem(int type) {
        this.type = type;
    }
}
