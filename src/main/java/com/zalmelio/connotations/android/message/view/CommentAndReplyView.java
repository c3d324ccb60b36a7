/*
 * Declares the two results its implementer receives: a RetrofitResult wrapping a list of
 * NoReadMessageBean, and one wrapping a single NoReadMessageBean.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface CommentAndReplyView extends BaseView{
    void showResult(RetrofitResult<List<NoReadMessageBean>> result);

    void readMessageSuccess(RetrofitResult<NoReadMessageBean> result);
}
