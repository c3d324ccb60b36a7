package com.galmeto.kkcommon.room;

public interface RoomControl {
}
