package com.galmeto.kkcommon.room.flyway;

/**
 * One runway message from the room server: a runway item to scroll (FlyItem) or a special one
 * (FlyWaySpecialItem) that the room handles itself; specialType tells them apart.
 */
public class FlyWayItem {

	public int specialType;
}
