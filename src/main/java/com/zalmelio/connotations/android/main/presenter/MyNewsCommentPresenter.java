/*
 * Presenter for a reply list shown in a MyNewsCommentView: it loads pages from getMyNewsReplyList,
 * toggles likes and deletes a reply. Each method builds a NetBody, subscribes to one
 * InterfaceManager request and keeps the Subscription in the inherited mCompositeSubscription. The
 * success callbacks for like and delete carry back the list position the caller passed in.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.view.MyNewsCommentView;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class MyNewsCommentPresenter extends BasePresenter<MyNewsCommentView> {
    @Inject
    Context context;

    @Inject
    public MyNewsCommentPresenter() {
    }

    public void loadMyNewsReplyList(final int page, final String queryUserId) {

        ifViewAttached(view -> {
            view.showLoadingDialog();

            final NetBody body = new NetBody();
            // queryUserId is sent only when it is neither null nor empty, since TextUtils.isEmpty
            // treats both as empty. Otherwise the field keeps NetBody's default.
            if (!TextUtils.isEmpty(queryUserId)) {
                body.queryUserId = queryUserId;
            }
            body.page = page;
            Subscription subscription = InterfaceManager.getMyNewsReplyList(body).subscribe(new Subscriber<RetrofitResult<List<CollectBean>>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideLoadingDialog();
                    // A failed page load swaps in the request-fail pager. A successful one hides
                    // any pager before showing the result.
                    view.showRequestFailPager();
                }

                @Override
                public void onNext(RetrofitResult<List<CollectBean>> result) {
                    view.hidePager();
                    view.showResult(result);
                }
            });
            mCompositeSubscription.add(subscription);
        });

    }

    /**
     * @param newsReplyType 原贴类型
     * @param clickGood     是否点赞
     */
    public void clickGood(final String newsId, final String newsReplyType, final String clickGood, final int position) {
        ifViewAttached(view -> {
            final NetBody body = new NetBody();
            body.newsReplyType = newsReplyType;
            body.newsId = newsId;
            body.clickGood = clickGood;

            Subscription subscription = InterfaceManager.clickGood(body).subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    view.goodFail();
                }

                @Override
                public void onNext(RetrofitResult<ClickGoodBean> result) {

                    // A response succeeds only when resCode is "0". Any other code, like a
                    // transport error, ends in goodFail, which receives no position.
                    if ("0".equals(result.getResCode())) {
                        view.goodSuccess(position);
                    } else {
                        view.goodFail();
                    }

                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 删除评论
     */
    public void deleteMyReply(final String newsId, final int deletePosition) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            final NetBody body = new NetBody();
            body.newsId = newsId;
            Subscription subscription = InterfaceManager.deleteMyNewsReply(body).subscribe(new Subscriber<RetrofitResult<String>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();

                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideLoadingDialog();
                    view.deleteMyReplyFail();
                }

                @Override
                public void onNext(RetrofitResult<String> s) {
                    // The returned string is ignored. Success is reported with the position passed
                    // in, so the view knows which row was deleted.
                    view.deleteMyReplySuccess(deletePosition);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }
}
