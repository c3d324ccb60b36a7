/*
 * Callbacks for the recommended feed: a paged result of news items, like and delete outcomes
 * reported by list position, and the path of a saved image.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface RecommendFragmentView extends BaseView {
    void showResult(RetrofitResult<List<NewsItemBean>> result);  // 获取分页结果
    void goodSuccess(int position);  // 点赞成功
    void goodFail();  // 点赞失败
    void deleteMyReplySuccess(int position);
    /**
     * Failure callbacks take no position.
     */
    void deleteMyReplyFail();
    // 保存图片成功
    void saveImageSuccess(String imagePath);
}
