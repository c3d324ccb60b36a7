package com.galmeto.kkcommon.room.flyway;

/**
 * Told when an item's width changes after it was queued (its gift icon arrived, for example).
 */
public interface FlyWayItemListener {

	void onUpdate(FlyItem item, float width);
}
