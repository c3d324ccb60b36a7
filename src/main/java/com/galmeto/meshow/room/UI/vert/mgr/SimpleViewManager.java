/*
 * Base controller for a panel view T that a subclass creates and the constructor binds, mapping
 * show and hide requests to the view's slide-in and slide-out and ignoring room info updates.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomPanelView;

public abstract class SimpleViewManager<T extends RoomPanelView> extends BaseRoomController {
    protected T view;

    public SimpleViewManager(View rootView, ChatPanelManager.PanelViewListener presenter) {
        // createView runs before subclass fields are initialized, so an override must not read
        // them.
        view = createView();
        view.bind(rootView, presenter);
    }

    protected abstract T createView();

    public void showView() {
        view.slideIn();
    }

    public void hideView() {
        view.slideOut();
    }

    public void show() {
        showView();
    }

    public void setAnchorShown(boolean shown) {
        if (shown) {
            showView();
        } else {
            hideView();
        }
    }

    public void releaseView() {
        view.showExitGuide();
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // nothing to do
    }
}
