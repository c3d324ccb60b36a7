package com.galmeto.meshow.room.sns.request;

public class TicketListRequest {
}
