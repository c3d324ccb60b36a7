/*
 * Callbacks through which a view receives a list of CollectBean results, the boolean outcome of a
 * delete, and either a failure message or the item position after a good action.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface FavoriteFragmentView  extends BaseView {
    void showResult(RetrofitResult<List<CollectBean>> data);

    void deleteFavoriteSuccess(boolean isDelete);

    void goodFail(String msg);

    void goodSuccess(int position);

}
