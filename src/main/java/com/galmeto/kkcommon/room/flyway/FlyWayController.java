package com.galmeto.kkcommon.room.flyway;

import java.util.ArrayList;

public interface FlyWayController {

	void addItem(FlyItem arg0);

	void clear();

	ArrayList<FlyItem> getWaitingItems();

	void onUpdate(FlyItem arg0, float arg1);

	void pause();

	void setMarqueeListener(MarqueeView.MarqueeListener arg0);
}
