/*
 * Presenter for the found screen that adds nothing to BasePresenter. The injectable no-argument
 * constructor lets the injector create it.
 */
package com.zalmelio.connotations.android.found.presenter;

import com.zalmelio.connotations.android.found.view.FoundFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class FoundFragmentPresenter extends BasePresenter<FoundFragmentView>{
    @Inject
    public FoundFragmentPresenter(){}

}
