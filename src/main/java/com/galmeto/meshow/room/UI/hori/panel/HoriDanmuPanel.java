/*
 * Manages the horizontal-layout danmu control panel. The base manager calls createView, which
 * returns a new DanmuControlView. When the panel turns invisible, the control's danmu toggle is
 * put back to open.
 */
package com.galmeto.meshow.room.UI.hori.panel;

import android.view.View;

import com.galmeto.meshow.room.UI.hori.popup.DanmuControlView;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.SimpleViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomPanelView;

public class HoriDanmuPanel extends SimpleViewManager {
    @Override
    protected RoomPanelView createView() {
        return createControlView();
    }

    public HoriDanmuPanel(View container, ChatPanelManager.PanelCallback panelCallback) {
        super(container, panelCallback);

    }

    protected DanmuControlView createControlView() {return new DanmuControlView();}

    @Override
    public void onReset() {

    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void onVisibilityChanged(boolean newVisible) {
        // This acts only on hiding, and only once the base class has created a view. resetDanmu
        // also tells the listener that danmu is open again.
        if(!newVisible && view!= null) ((DanmuControlView)view).resetDanmu();
    }


}
