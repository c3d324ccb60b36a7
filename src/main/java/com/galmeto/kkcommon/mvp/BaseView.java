package com.galmeto.kkcommon.mvp;

/**
 * Marks the view side of a BaseMvpPresenter: the screen that the presenter reports to.
 */
public interface BaseView {
}
