package com.galmeto.meshow.room.sns.bean;

/**
 * The winner of an auction in the room and the price (in cents).
 */
public class AuctionResult {
    public long userId;
    public String nickname;
    public long price;
}
