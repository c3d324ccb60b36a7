/*
 * Callbacks for search results: separate paged results for topics, users and news items, like
 * outcomes by list position, and follow results.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface SearchResultFragmentView extends BaseView {
    void showTopicResult(RetrofitResult<List<TopicBean>> result);
    void showUserResult(RetrofitResult<List<UserBean>> result);
    void showNewsResult(RetrofitResult<List<NewsItemBean>> result);

    void goodSuccess(int position);  // 点赞成功
    void goodFail();
    // 关注
    void followSuccess(FollowBean followBean);
}
