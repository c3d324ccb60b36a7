/*
 * Extends the GL renderer with calls to queue FlyItems, clear or pause the runway, and list
 * waiting items.
 */
package com.galmeto.kkcommon.room.flyway;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

/**
 * The runway renderer as MarqueeView drives it.
 */
public interface FlyWayController extends GLSurfaceView.Renderer {

	void addItem(FlyItem item);

	void clear();

	ArrayList<FlyItem> getWaitingItems();

	void pause();

	void setMarqueeListener(MarqueeView.MarqueeListener listener);
}
