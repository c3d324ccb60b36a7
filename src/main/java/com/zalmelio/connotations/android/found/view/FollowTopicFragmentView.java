/*
 * Callbacks a follow-topic view implements: receive a RetrofitResult wrapping a list of
 * FollowBean, hear that one follow succeeded, or be told login is required.
 */
package com.zalmelio.connotations.android.found.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface FollowTopicFragmentView extends BaseView {
    void showResult(RetrofitResult<List<FollowBean>> data);
    void followSuccess(FollowBean data);
    void needLogin();
}
