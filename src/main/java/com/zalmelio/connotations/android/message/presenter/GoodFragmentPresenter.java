/*
 * Loads the user list returned by getClickGoodList for a GoodFragmentView, in two forms. The
 * four-argument form first fetches the news detail and hands it to the view, then chains into the
 * list request for the same NetBody. The two-argument form sends only the message group and page
 * straight to the list request. Both show the loading dialog, register their subscription in
 * mCompositeSubscription and report through the view; the injected Context is used only for the
 * deleted-post toast.
 */
package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.view.GoodFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodFragmentPresenter extends BasePresenter<GoodFragmentView> {

    /**
     * Set by GoodFragmentPresenter_MembersInjector; it stays null if the presenter is constructed
     * without injection.
     */
    @Inject
    Context context;

    @Inject
    public GoodFragmentPresenter() {
    }

    public void getClickGoodList(final String messageGroupId, final String newsId, final String newsReplyType, final int page) {
        ifViewAttached(new ViewAction<GoodFragmentView>() {
            @Override
            public void run(final GoodFragmentView view) {
                view.showLoadingDialog();
                // Declared final because the flatMap function reuses this same body, with its page
                // and group id, for the second request.
                final NetBody netBody = new NetBody();
                netBody.newsId = newsId;
                netBody.newsReplyType = newsReplyType;
                netBody.messageGroupId = messageGroupId;
                netBody.page = page;
                // The chain subscribes and unsubscribes on the io scheduler and delivers to the
                // subscriber on the main thread.
                Subscription mSubscription = InterfaceManager.getNewsDetail(netBody)
                        .flatMap(new Func1<RetrofitResult<FavoriteOrFollowBean>, Observable<RetrofitResult<List<UserBean>>>>() {
                            @Override
                            public Observable<RetrofitResult<List<UserBean>>> call(RetrofitResult<FavoriteOrFollowBean> favoriteOrFollowBeanRetrofitResult) {
                                // A null detail result skips the view callback, but the list
                                // request is still made.
                                if (favoriteOrFollowBeanRetrofitResult != null) {
                                    // Runs inside flatMap, ahead of the observeOn below, so this
                                    // call is posted to the main thread on its own.
                                    final FavoriteOrFollowBean newsDetail = favoriteOrFollowBeanRetrofitResult.getData();
                                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                                        @Override
                                        public void call() {
                                            view.getNewsDetail(newsDetail);
                                        }
                                    });
                                }
                                // The returned observable is flattened into the chain, so its
                                // emissions reach the subscriber below; an error from either
                                // request ends the chain in onError.
                                return InterfaceManager.getClickGoodList(netBody);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<RetrofitResult<List<UserBean>>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoadingDialog();
                                if (e instanceof RetrofitException) {
                                    RetrofitException retrofitException = (RetrofitException) e;
                                    // Only state code "14" gets visible feedback: a toast and an
                                    // error pager, both with the deleted-post text. Other failures
                                    // hide the dialog and leave the screen as it was.
                                    if ("14".equals(retrofitException.getStateCode())) {
                                        Toast.makeText(context, "原帖已被删除", Toast.LENGTH_SHORT).show();
                                        view.showErrorPager("原帖已被删除");
                                    }
                                }
                            }

                            @Override
                            public void onNext(RetrofitResult<List<UserBean>> listRetrofitResult) {
                                // The list is shown without hiding a pager first, unlike the list
                                // loads in CommentAndReplyPresenter and FollowMePresenter.
                                view.showResult(listRetrofitResult);
                            }
                        });
                mCompositeSubscription.add(mSubscription);
            }
        });
    }

    /**
     * Skips the detail lookup, so newsId and newsReplyType stay unset in the body, and any failure
     * shows the request-fail pager instead of the deleted-post handling.
     */
    public void getClickGoodList(final String messageGroupId, final int page) {
        ifViewAttached(new ViewAction<GoodFragmentView>() {
            @Override
            public void run(final GoodFragmentView view) {
                view.showLoadingDialog();
                NetBody netBody = new NetBody();
                netBody.messageGroupId = messageGroupId;
                netBody.page = page;
                Subscription mSubscription = InterfaceManager.getClickGoodList(netBody)
                        .subscribe(new Subscriber<RetrofitResult<List<UserBean>>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoadingDialog();
                                view.showRequestFailPager();
                            }

                            @Override
                            public void onNext(RetrofitResult<List<UserBean>> listRetrofitResult) {
                                view.showResult(listRetrofitResult);
                            }
                        });
                mCompositeSubscription.add(mSubscription);
            }
        });
    }
}
