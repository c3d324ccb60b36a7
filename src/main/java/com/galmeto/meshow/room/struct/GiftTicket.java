package com.galmeto.meshow.room.struct;

/**
 * A gift ticket the user holds (a free horn is gift 100001).
 */
public class GiftTicket {
    public long userTicketId;
    public long ticketId;
    public long giftId;
    public int count;
    public int remainCount;
}
