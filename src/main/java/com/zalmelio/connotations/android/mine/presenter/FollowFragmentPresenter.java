/*
 * Presenter for the follow screen with only an injectable constructor; it adds no requests or
 * state to BasePresenter.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.mine.view.FollowFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class FollowFragmentPresenter extends BasePresenter<FollowFragmentView> {

    @Inject
    public FollowFragmentPresenter() {

    }
}
