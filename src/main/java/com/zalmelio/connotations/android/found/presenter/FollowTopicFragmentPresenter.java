/*
 * Drives a follow list screen through two requests. loadData fetches a page of follow entries and
 * follow sends a follow request, both through InterfaceManager with RxJava subscribers that report
 * to the attached FollowTopicFragmentView. Each request shows the loading dialog first and hides
 * it on completion or error. Each subscription goes into mCompositeSubscription, and the injected
 * Context is used only for the failure toast.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.view.FollowTopicFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class FollowTopicFragmentPresenter extends BasePresenter<FollowTopicFragmentView>{
    @Inject
    Context context;

    @Inject
    public FollowTopicFragmentPresenter(){}

    /**
     * Does nothing unless a view is attached. A non-empty queryUserId asks for that user's list;
     * otherwise the signed-in user's id from AppConfiguration is sent instead.
     */
    public void loadData(int page,String followType,String queryUserId){
        ifViewAttached((view)->{
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.page=page;
            body.followType=followType;
            // Any exception in this block is handled by the catch below as a need to log in,
            // including one from reading the stored user.
            try {
                if(!TextUtils.isEmpty(queryUserId)){
                    body.queryUserId = queryUserId;
                }else{
                    body.userId=AppConfiguration.getInstance().getUserBean().getUserId();
                }
                Subscription subscription=InterfaceManager.getFollow(body)
                        .subscribe(new Subscriber<RetrofitResult<List<FollowBean>>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoadingDialog();
                                // onError ends the stream without onCompleted, so the dialog must
                                // be hidden here as well before the failure page replaces the
                                // list.
                                view.showRequestFailPager();
                            }

                            @Override
                            public void onNext(RetrofitResult<List<FollowBean>> result) {
                                // The whole RetrofitResult is passed on, and the view decides what
                                // to do with its data.
                                view.showResult(result);
                            }
                        });
                // Joining the shared composite lets this request be unsubscribed together with the
                // presenter's other requests.
                mCompositeSubscription.add(subscription);
            } catch (Exception e) {
                view.hideLoadingDialog();
                view.needLogin();
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the four values unchanged in a NetBody. On success the view receives the FollowBean
     * unwrapped from the result; on failure there is only a toast and the view is not told.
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
                            Toast.makeText(context,"操作失败，请稍后再试",Toast.LENGTH_SHORT).show();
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
