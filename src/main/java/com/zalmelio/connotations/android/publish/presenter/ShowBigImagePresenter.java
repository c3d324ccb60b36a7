/*
 * Its injectable constructor lets Dagger build it; it adds no behaviour beyond BasePresenter.
 */
package com.zalmelio.connotations.android.publish.presenter;

import com.zalmelio.connotations.android.publish.interfaces.ShowBigImageView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class ShowBigImagePresenter extends BasePresenter<ShowBigImageView>{
    @Inject
    public ShowBigImagePresenter(){

    }
}
