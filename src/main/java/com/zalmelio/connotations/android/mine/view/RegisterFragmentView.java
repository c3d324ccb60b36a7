/*
 * Registration callbacks: success yields the new UserBean, and a repeated account is reported with
 * the account string.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface RegisterFragmentView extends BaseView {
    void registerSucceed(UserBean userBean);

    void accountRepeated(String userAccount);
}
