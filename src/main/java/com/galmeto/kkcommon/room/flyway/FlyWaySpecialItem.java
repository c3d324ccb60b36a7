package com.galmeto.kkcommon.room.flyway;

/**
 * A runway message that is not scrolled but handled by the room (its specialType says how).
 */
public class FlyWaySpecialItem extends FlyWayItem {
}
