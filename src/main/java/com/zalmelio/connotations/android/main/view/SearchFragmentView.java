/*
 * Single callback for the search screen, delivering the stored search history entries as a list.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface SearchFragmentView extends BaseView {
    void showHistoryResult(List<SearchDBBean> list);
}
