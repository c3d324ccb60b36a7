package com.galmeto.kkcommon.room.flyway;

import android.content.Context;

/**
 * The renderer for marquee type 2: the same runway, kept by the view that shows it.
 */
public class FlyWayDelegateRenderer extends FlyWayRenderer {

	private final MarqueeView view;

	public FlyWayDelegateRenderer(MarqueeView view, Context context) {
		super(context);
		this.view = view;
	}
}
