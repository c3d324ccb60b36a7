package com.galmeto.kkcommon.room;

public class RoomBase {
}
