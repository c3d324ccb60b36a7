package com.zalmelio.connotations.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter: Mosby's view attachment (ifViewAttached) plus one composite that holds
 * the presenter's running requests, all cancelled when the screen is destroyed.
 */
public class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void destroy() {
        super.destroy();
        mCompositeSubscription.unsubscribe();
    }
}
