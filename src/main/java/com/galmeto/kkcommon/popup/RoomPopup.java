package com.galmeto.kkcommon.popup;

public class RoomPopup {
}
