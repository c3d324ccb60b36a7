/*
 * Single callback that delivers video comments as a plain list, without the network result
 * wrapper.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface VideoCommentFragmentView extends BaseView {

    void showResult(List<CommentItemBean> list);

}
