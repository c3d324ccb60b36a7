/*
 * Drives the topic list screen through two requests. loadData requests a page of topics, filtered
 * by follow type only when one is given, and follow sends a follow request; both go through
 * InterfaceManager with RxJava subscribers reporting to the attached TopicFragmentView. Each
 * request shows the loading dialog first and hides it on completion or error, and each
 * subscription joins mCompositeSubscription. The injected Context serves only the failure toast.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.view.TopicFragmentView;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class TopicFragmentPresenter extends BasePresenter<TopicFragmentView> {
    @Inject
    Context context;

    @Inject
    public TopicFragmentPresenter(){}

    /**
     * Example: page 2 with followType null or "" sends only the page number. Unlike the follow
     * list presenter, there is no user id and no login handling.
     */
    public void loadData(int page,String followType){
        ifViewAttached((view)->{
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.page=page;
            if(!TextUtils.isEmpty(followType))
                body.followType=followType;
            Subscription subscription=InterfaceManager.getTopic(body)
                    .subscribe(new Subscriber<RetrofitResult<List<TopicBean>>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            // onError ends the stream without onCompleted, so the dialog is hidden
                            // here too before the failure page is shown.
                            view.showRequestFailPager();
                        }

                        @Override
                        public void onNext(RetrofitResult<List<TopicBean>> result) {
                            view.showResult(result);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * Passes its four arguments through unchanged. Success hands the unwrapped FollowBean to the
     * view; failure shows only a toast.
     */
    public void follow(String followedId,String followType,String follow,String followId){
        ifViewAttached((view)->{
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.followedId=followedId;
            body.followType=followType;
            body.follow=follow;
            body.followId=followId;
            Subscription subscription=InterfaceManager.follow(body)
                    .subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            // Relies on the injected Context, so the presenter must have gone
                            // through member injection before any request fails.
                            Toast.makeText(context,"关注失败，请稍后再试",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(RetrofitResult<FollowBean> result) {
                            view.followSuccess(result.getData());
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }
}
