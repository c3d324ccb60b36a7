package com.galmeto.kkcommon.activity;

public class KKRoomActivity extends com.galmeto.kkcommon.room.BaseKKRoom {
}
