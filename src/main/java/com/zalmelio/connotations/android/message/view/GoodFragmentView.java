/*
 * Declares two callbacks: one receives a RetrofitResult holding a list of UserBean entries, the
 * other a single NewsItemBean.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface GoodFragmentView extends BaseView {
    void showResult(RetrofitResult<List<UserBean>> result);
    void getNewsDetail(NewsItemBean recommendBean);
}
