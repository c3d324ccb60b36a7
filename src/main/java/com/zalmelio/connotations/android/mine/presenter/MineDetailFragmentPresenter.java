/*
 * Handles follow, like and user-info requests for a MineDetailFragmentView, sending each as a
 * NetBody through InterfaceManager and forwarding the response to the view. Unlike LoginPresenter,
 * these chains set no schedulers here, so the callbacks run on whatever threads the
 * InterfaceManager observables use. The injected Context is used only to show a toast when a
 * follow request fails.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.MineDetailFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class MineDetailFragmentPresenter extends BasePresenter<MineDetailFragmentView> {
    /**
     * Filled by MineDetailFragmentPresenter_MembersInjector after construction, so it is still
     * null inside the constructor.
     */
    @Inject
    Context context;

    @Inject
    public MineDetailFragmentPresenter(){}

    /**
     * All four arguments are copied into the request body unchanged. onNext passes the response
     * data straight to followSuccess without checking resCode or null. Errors show a fixed toast
     * and never reach the view.
     */
    public void follow(String followedId, String followType, String follow, String followId){
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body = new NetBody();
            body.followedId = followedId;
            body.followType = followType;
            body.follow = follow;
            body.followId = followId;
            Subscription subscription = InterfaceManager.follow(body)
                    .subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                    Toast.makeText(context,"关注失败，请稍后再试",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(RetrofitResult<FollowBean> followBeanRetrofitResult) {
                    view.followSuccess(followBeanRetrofitResult.getData());
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * Shows no loading dialog. The view gets goodSuccess(true) only when resCode is "0", and false
     * for any other code or any error.
     */
    public void clickGood(String newsId, String newsReplyType, String clickGood){
        ifViewAttached(view -> {
            NetBody body = new NetBody();
            try {
                body.newsReplyType = newsReplyType;
                body.newsId = newsId;
                body.clickGood = clickGood;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Subscription subscription = InterfaceManager.clickGood(body)
                    .subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.goodSuccess(false);
                }

                @Override
                public void onNext(RetrofitResult<ClickGoodBean> clickGoodBeanRetrofitResult) {
                    if ("0".equals(clickGoodBeanRetrofitResult.getResCode())) {
                        view.goodSuccess(true);
                    }else {
                        view.goodSuccess(false);
                    }
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * Works the same as MineFragmentPresenter.getUserInfo: it sends the id as queryUserId and
     * hands the data to showUserInfo without null checks. An error only hides the dialog, so the
     * view gets no failure callback.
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
