/*
 * Binds BasePresenter to SettingFragmentView with an injectable no-argument constructor and adds
 * no behaviour of its own.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.mine.view.SettingFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

public class SettingFragmentPresenter extends BasePresenter<SettingFragmentView>{

    @Inject
    public SettingFragmentPresenter(){}
}
