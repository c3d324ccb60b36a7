package com.galmeto.meshow.room;

public class RoomWinData {
    public static class WinInfo {}
}
