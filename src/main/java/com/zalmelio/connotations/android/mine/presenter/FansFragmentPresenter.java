/*
 * Loads one page of topics for the fans screen and passes the raw result to the view. loadData
 * builds a NetBody with the page number, adds a user id only when one is given, calls
 * InterfaceManager.getTopic, and keeps the subscription in the shared composite.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.text.TextUtils;

import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.mine.view.FansFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class FansFragmentPresenter extends BasePresenter<FansFragmentView> {

    @Inject
    public FansFragmentPresenter() {

    }

    /**
     * 请求话题列表
     * @param pageNum
     */
    public void loadData(final String userId,final int pageNum) {
        // Nothing is requested and no dialog is shown when no view is attached.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.page=pageNum;
            // A null or empty id leaves userId unset, so the request goes out without it.
            if (!TextUtils.isEmpty(userId))
                body.userId=userId;

            Subscription subscription= InterfaceManager.getTopic(body).subscribe(new Subscriber<RetrofitResult<List<TopicBean>>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // Failures hide the dialog and show the failure page instead of a message.
                    view.hideLoadingDialog();
                    view.showRequestFailPager();
                }

                @Override
                public void onNext(RetrofitResult<List<TopicBean>> listRetrofitResult) {
                    // The whole RetrofitResult is passed through, so checking its result code is
                    // left to the view.
                    view.showResult(listRetrofitResult);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }
}
