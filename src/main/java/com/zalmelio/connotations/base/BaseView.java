package com.zalmelio.connotations.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseView extends MvpView{
    /**
     * show empty pager
     */
    void showEmptyPager();
    /**
     * show load error pager
     */
    void showErrorPager(String emssage);
    /**
     * show request fail pager
     */
    void showRequestFailPager();
    /**
     * show request error pager
     */
    void showNetErrorPager();
    /**
     * Both may be called repeatedly. The fragment implementation shows the dialog only when it is
     * not already showing.
     */
    void showLoadingDialog();
    void hideLoadingDialog();
    /**
     * hide the pager
     */
    void hidePager();
    /**
     * show the fragment's body view
     */
    void showBodyView();
    /**
     * hide the fragment's body view
     */
    void hideBodyView();
}
