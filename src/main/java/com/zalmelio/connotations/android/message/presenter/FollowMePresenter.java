/*
 * Fetches a paged list of follow relations for a FollowMeView and sends follow requests, reporting
 * results through the view and, for follow failures, through toasts. Both methods run their work
 * via ifViewAttached, show the loading dialog, build a NetBody from their arguments, subscribe to
 * an InterfaceManager request and add the subscription to mCompositeSubscription. The injected
 * Context is used only to show toasts, so it has to be set by the members injector before a follow
 * request can fail.
 */
package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.message.view.FollowMeView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class FollowMePresenter extends BasePresenter<FollowMeView> {

    /**
     * Filled in by FollowMePresenter_MembersInjector after construction; it stays null if the
     * presenter is built with new and never injected.
     */
    @Inject
    Context context;

    @Inject
    public FollowMePresenter() {
    }

    /**
     * A null or empty queryUserId selects the caller's own list: the request then carries the
     * logged-in user's id in userId instead of setting queryUserId.
     */
    public void getFollowMeList(final String queryUserId, final String followType, final int page) {
        ifViewAttached(new ViewAction<FollowMeView>() {
            @Override
            public void run(final FollowMeView view) {
                view.showLoadingDialog();
                NetBody netBody = new NetBody();
                netBody.followType = followType;
                netBody.page = page;
                if (!TextUtils.isEmpty(queryUserId)) {
                    netBody.queryUserId = queryUserId;
                } else {
                    // Any exception while reading the stored user, such as a null user bean, is
                    // only printed; the request still goes out with userId left unset.
                    try {
                        netBody.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Subscription subscription = InterfaceManager.getFollowMe(netBody)
                        .subscribe(new Subscriber<RetrofitResult<List<FollowBean>>>() {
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
                            public void onNext(RetrofitResult<List<FollowBean>> listRetrofitResult) {
                                view.hidePager();
                                view.showResult(listRetrofitResult);
                            }
                        });
                mCompositeSubscription.add(subscription);
            }
        });
    }

    /**
     * The four arguments are passed through unchanged; on success the view is told only through
     * followSuccess with the returned bean's data.
     */
    public void follow(final String followedId, final String followType, final String follow, final String followId) {
        ifViewAttached(new ViewAction<FollowMeView>() {
            @Override
            public void run(final FollowMeView view) {
                view.showLoadingDialog();
                NetBody netBody = new NetBody();
                netBody.followedId = followedId;
                netBody.followType = followType;
                netBody.follow = follow;
                netBody.followId = followId;
                Subscription subscription = InterfaceManager.follow(netBody)
                        .subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoadingDialog();
                                if (e instanceof RetrofitException) {
                                    RetrofitException retrofitException = (RetrofitException) e;
                                    // State code "18" carries a server message that is shown as
                                    // is; every other error, including ones that are not a
                                    // RetrofitException, falls through to the fixed follow-failed
                                    // toast.
                                    if ("18".equals(retrofitException.getStateCode())) {
                                        Toast.makeText(context, retrofitException.getMsg(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(RetrofitResult<FollowBean> listRetrofitResult) {
                                // Unlike the list load, a successful follow leaves any pager alone
                                // and passes the unwrapped data rather than the whole result.
                                view.followSuccess(listRetrofitResult.getData());
                            }
                        });
                mCompositeSubscription.add(subscription);
            }
        });
    }
}
