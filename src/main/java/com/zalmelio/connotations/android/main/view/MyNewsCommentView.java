/*
 * Callbacks for a list of the user's collected items, covering the loaded page and the like and
 * delete outcomes.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface MyNewsCommentView extends BaseView {
    void showResult(RetrofitResult<List<CollectBean>> result);

    /**
     * Success callbacks carry the affected list position, and the failure callbacks take no
     * arguments.
     */
    void goodSuccess(int position);  // 点赞成功
    void goodFail();  // 点赞失败
    void deleteMyReplySuccess(int position);
    void deleteMyReplyFail();
}
