/*
 * Callbacks for a detail screen: it receives a UserBean to show, a FollowBean after a follow
 * succeeds, and boolean flags for the favorite and good outcomes.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;

public interface MineDetailFragmentView extends BaseView {
    void showUserInfo(UserBean userBeanRetrofitResult);

    void followSuccess(FollowBean followBean);

    void favoriteSuccess(boolean isGet);

    void goodSuccess(boolean isGet);

}
