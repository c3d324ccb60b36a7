/*
 * Holds a Context and a view of type T for subclasses. getView returns null before attachView or
 * after detachView, and start and stop do nothing here.
 */
package com.galmeto.kkcommon.mvp;

import android.content.Context;

public class BaseMvpPresenter<T extends BaseView> {
    protected Context context;
    protected T view;

    public Context getContext() {
        return context;
    }

    public void attachView(T v) {
        view = v;
    }

    public void detachView() {
        view = null;
    }

    public void start() {
    }

    public void stop() {
    }

    public T getView() {
        return view;
    }

    public <V extends BaseView, P extends BaseMvpPresenter<V>> void setContext(Context context) {
        this.context = context;
    }
}
