/*
 * Presenter for a PictureFragmentView that adds nothing to BasePresenter; the injectable
 * constructor lets Dagger build it.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.view.PictureFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class PictureFragmentPresenter extends BasePresenter<PictureFragmentView> {

    @Inject
    public PictureFragmentPresenter() {
    }
}
