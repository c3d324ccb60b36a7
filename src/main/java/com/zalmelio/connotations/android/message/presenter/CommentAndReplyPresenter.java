/*
 * Loads a page of messages of a given type and marks a single message as read, on behalf of a
 * CommentAndReplyView. Each public method wraps its work in a ViewAction passed to ifViewAttached,
 * so it gets the view from there rather than holding its own reference. It then shows the loading
 * dialog, fills a fresh NetBody with its arguments, subscribes to the matching InterfaceManager
 * request and stores the subscription in the inherited mCompositeSubscription. Results come back
 * through the view: the dialog is hidden on completion or error, and data is handed over in
 * onNext.
 */
package com.zalmelio.connotations.android.message.presenter;

import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.message.view.CommentAndReplyView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class CommentAndReplyPresenter extends BasePresenter<CommentAndReplyView> {
    @Inject
    public CommentAndReplyPresenter() {
    }

    /**
     * messageType and page are copied into the request body unchanged; nothing is checked, so an
     * empty type or a page of 0 reaches the server as given.
     */
    public void loadData(final String messageType, final int page) {
        ifViewAttached(new ViewAction<CommentAndReplyView>() {
            @Override
            public void run(final CommentAndReplyView view) {
                view.showLoadingDialog();
                NetBody netBody = new NetBody();
                netBody.messageType = messageType;
                netBody.page = page;
                Subscription subscription = InterfaceManager.get_no_read_message(netBody)
                        .subscribe(new Subscriber<RetrofitResult<List<NoReadMessageBean>>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoadingDialog();
                                // A failed list load swaps in the failure pager, while a
                                // successful one hides any pager before showing the whole
                                // RetrofitResult.
                                view.showRequestFailPager();
                            }

                            @Override
                            public void onNext(RetrofitResult<List<NoReadMessageBean>> listRetrofitResult) {
                                view.hidePager();
                                view.showResult(listRetrofitResult);
                            }
                        });
                // Keeping the subscription in the shared composite lets it be unsubscribed
                // together with the presenter's other requests.
                mCompositeSubscription.add(subscription);
            }
        });

    }

    public void post_read_message(final String mesageId) {
        ifViewAttached(new ViewAction<CommentAndReplyView>() {
            @Override
            public void run(final CommentAndReplyView view) {
                view.showLoadingDialog();
                NetBody netBody = new NetBody();
                netBody.messageId = mesageId;
                Subscription subscription = InterfaceManager.post_read_message(netBody)
                        .subscribe(new Subscriber<RetrofitResult<NoReadMessageBean>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike loadData, a failed mark-as-read shows no failure pager,
                                // so the view keeps whatever content it already had.
                                view.hideLoadingDialog();
                            }

                            @Override
                            public void onNext(RetrofitResult<NoReadMessageBean> listRetrofitResult) {
                                view.hidePager();
                                view.readMessageSuccess(listRetrofitResult);
                            }
                        });
                mCompositeSubscription.add(subscription);
            }
        });
    }

}
