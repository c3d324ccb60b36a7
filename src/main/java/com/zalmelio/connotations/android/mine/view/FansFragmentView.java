/*
 * Declares one callback, through which a view receives a RetrofitResult that wraps a list of
 * TopicBean items.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface FansFragmentView extends BaseView {
    void showResult(RetrofitResult<List<TopicBean>> listRetrofitResult);
}
