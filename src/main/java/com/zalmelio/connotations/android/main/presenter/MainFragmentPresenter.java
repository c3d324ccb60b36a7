/*
 * Presenter for a MainFragmentView that adds nothing to BasePresenter; the injectable constructor
 * lets Dagger create it.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.view.MainFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class MainFragmentPresenter extends BasePresenter<MainFragmentView> {

    @Inject
    public MainFragmentPresenter() {
    }
}
