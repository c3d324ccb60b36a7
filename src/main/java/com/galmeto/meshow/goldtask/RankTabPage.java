package com.galmeto.meshow.goldtask;

import android.view.View;

/**
 * A tab page of a rank or task panel: its view, and the panel's selection, show, hide and reset.
 */
public interface RankTabPage extends IPageView {

    View getView();

    default void onPageSelected() {
    }

    default void setSelected(boolean selected, boolean animate) {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void reset() {
    }

    /** The panel holding the page is gone. */
    default void onDismiss() {
        onDestroy();
    }
}
