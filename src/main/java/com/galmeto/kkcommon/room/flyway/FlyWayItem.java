package com.galmeto.kkcommon.room.flyway;

public class FlyWayItem {

	public int specialType;
}
