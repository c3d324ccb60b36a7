/*
 * Login callbacks: success delivers the logged-in UserBean, and failure delivers a message string.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess(UserBean userBean);

    void onLoginFail(String message);
}
