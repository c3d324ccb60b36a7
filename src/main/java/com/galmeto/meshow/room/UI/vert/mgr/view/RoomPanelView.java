/*
 * Contract for a room panel: bind it with a callback, slide it in and out, and show the exit
 * guide.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.view.View;

public interface RoomPanelView<L> {
    public void bind(View panel, L callback);
    public void slideIn();
    public void slideOut();
    public void showExitGuide();
}
