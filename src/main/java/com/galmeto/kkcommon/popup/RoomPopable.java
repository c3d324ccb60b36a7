package com.galmeto.kkcommon.popup;

public interface RoomPopable {
}
