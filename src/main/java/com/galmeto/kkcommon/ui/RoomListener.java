package com.galmeto.kkcommon.ui;

public interface RoomListener {

}
