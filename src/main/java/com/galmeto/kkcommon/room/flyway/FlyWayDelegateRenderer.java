package com.galmeto.kkcommon.room.flyway;

import android.content.Context;

public class FlyWayDelegateRenderer {

	public FlyWayDelegateRenderer(MarqueeView arg0, Context arg1) {
	}
}
