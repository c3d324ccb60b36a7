/*
 * Callbacks reporting a KK phone binding result: a failure message, or the bound user on success.
 */
package com.zalmelio.connotations.android.launch.interfaces;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface MainView extends BaseView {

    void onBindingKKPhoneFail(String msg);

    void onBindingKKPhoneSuccess(UserBean userBean);
}
