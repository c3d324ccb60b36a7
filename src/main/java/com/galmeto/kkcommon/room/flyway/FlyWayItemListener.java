package com.galmeto.kkcommon.room.flyway;

public interface FlyWayItemListener {

	void onUpdate(FlyItem arg0, float arg1);
}
