/*
 * Declares one callback, which hands a view the UserBean it should display.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface MineFragmentView  extends BaseView{
    void showUserInfo(UserBean userBean);
}
