/*
 * Presenter for a ShareCardView with nothing beyond BasePresenter, built by Dagger through the
 * injectable constructor.
 */
package com.zalmelio.connotations.android.launch.presenter;

import com.zalmelio.connotations.android.launch.interfaces.ShareCardView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class ShareCardPresenter extends BasePresenter<ShareCardView> {

    @Inject
    public ShareCardPresenter() {
    }

}
