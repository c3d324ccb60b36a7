/*
 * Presenter for NewsDetailActivityView with no behaviour beyond BasePresenter; the injectable
 * constructor exists for Dagger.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.view.NewsDetailActivityView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

/**
 * 原帖详情页面presenter
 */
public class NewsDetailActivityPresenter extends BasePresenter<NewsDetailActivityView> {

    @Inject
    public NewsDetailActivityPresenter() {
    }
}
