package com.galmeto.meshow.room;

public class RoomEvents {
    public static class GiftWin {}
    public static class MenuItem {}
}
