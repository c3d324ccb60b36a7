package com.galmeto.meshow.room.sns.bean;

public class AuctionResult {
}
