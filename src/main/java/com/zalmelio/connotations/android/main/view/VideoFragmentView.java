/*
 * Callbacks for the video screen, which receives news items through two separate list callbacks,
 * showResult and showNewsList.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface VideoFragmentView extends BaseView {
    void showResult(List<NewsItemBean> list);
    void showNewsList(List<NewsItemBean> list);
}
