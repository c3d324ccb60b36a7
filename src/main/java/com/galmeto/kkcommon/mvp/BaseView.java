package com.galmeto.kkcommon.mvp;

/**
 * Marks the view side of a BasePresenter2: the screen that the presenter reports to.
 */
public interface BaseView {
}
