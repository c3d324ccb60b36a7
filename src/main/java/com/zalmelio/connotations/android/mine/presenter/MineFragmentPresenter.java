/*
 * Loads one user's profile for a MineFragmentView. getUserInfo sends the id in a NetBody through
 * InterfaceManager and shows a loading dialog until the request completes or fails.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.MineFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {

    @Inject
    public MineFragmentPresenter(){}

    /**
     * Nothing happens when no view is attached. The response data goes to showUserInfo without a
     * null or resCode check. An error only hides the dialog, so the view is never told that
     * loading failed.
     */
    public void getUserInfo(String userId){
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body = new NetBody();
            body.queryUserId = userId;
            Subscription subscription = InterfaceManager.get_user_info(body)
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                }

                @Override
                public void onNext(RetrofitResult<UserBean> userBeanRetrofitResult) {
                    view.showUserInfo(userBeanRetrofitResult.getData());
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }
}
