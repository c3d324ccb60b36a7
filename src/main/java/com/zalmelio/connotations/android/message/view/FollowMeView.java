/*
 * Declares two callbacks: one receives a RetrofitResult holding a list of FollowBean entries, the
 * other a single FollowBean.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface FollowMeView extends BaseView {
    void showResult(RetrofitResult<List<FollowBean>> followBeanList);

    void followSuccess(FollowBean followBean);
}
