package com.galmeto.meshow.room.sns.request;

public class GetUserIdReq {
    public static class Parser {}
}
