package com.galmeto.meshow.goldtask;

/**
 * A page of a pager that its host tells about the host's lifecycle and the page selection. A page
 * overrides the calls it acts on.
 */
public interface IPageView {

    default void onPageEnter() {
    }

    /** Selecting a page is a change of its visibility to the user. */
    default void setPageSelected(boolean selected, boolean userVisible) {
        onVisibilityChanged(selected, userVisible);
    }

    default void onVisibilityChanged(boolean isVisibleToUser, boolean firstVisible) {
    }

    default void onPageShow() {
    }

    default void refresh() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
