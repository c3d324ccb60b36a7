/*
 * Drives the search-result screen by turning each call into an InterfaceManager request and
 * handing the RetrofitResult to the attached SearchResultFragmentView. Every method first builds a
 * NetBody from its arguments. loadNewsList, loadUserList, loadTopicList and follow then share one
 * shape: show the loading dialog, subscribe, pass onNext data to a view method, and hide the
 * dialog on completion or error. follow also shows toasts on failure through the injected Context.
 * clickGood shows no dialog and reports the outcome by resCode. Each Subscription is added to the
 * inherited mCompositeSubscription.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.view.SearchResultFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

/**
 * 搜索结果的fragment
 */

public class SearchResultFragmentPresenter extends BasePresenter<SearchResultFragmentView> {
    /**
     * SearchResultFragmentPresenter_MembersInjector sets this after construction, so it is still
     * null inside the constructor; only follow reads it, to show toasts.
     */
    @Inject
    Context context;

    /**
     * SearchResultFragmentPresenter_Factory calls this no-arg constructor and then runs the
     * members injector on the new object.
     */
    @Inject
    public SearchResultFragmentPresenter() {

    }

    /**
     * 加载新闻列表
     *
     * @param page
     */
    public void loadNewsList(int page, String newsType, String key) {
        // All work, including building the body and starting the request, happens inside this
        // callback, and the subscriber below captures the same view instance.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            // Only key, page and newsType are set here; every other NetBody field keeps its
            // default.
            NetBody netBody = new NetBody();
            netBody.key = key;
            netBody.page = page;
            netBody.newsType = newsType;
            Subscription subscription = InterfaceManager.searchNews(netBody).subscribe(new Subscriber<RetrofitResult<List<NewsItemBean>>>() {
                @Override
                public void onCompleted() {
                    // The dialog is hidden on both completion and error, so a failed search clears
                    // the spinner but shows no message.
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                }

                @Override
                public void onNext(RetrofitResult<List<NewsItemBean>> listRetrofitResult) {
                   // The whole RetrofitResult is passed on, so the view reads both the list and
                   // the status fields.
                   view.showNewsResult(listRetrofitResult);
                }
            });
            // The subscription is held by the inherited composite rather than a local, so it
            // outlives this method.
            mCompositeSubscription.add(subscription);

        });
    }

    /**
     * 加载用户列表
     */
    public void loadUserList(String key, int page) {
        // Same flow as loadNewsList without newsType; note the argument order here is (key, page),
        // the reverse of loadNewsList's page-first order.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody netBody = new NetBody();
            netBody.key = key;
            netBody.page = page;
            Subscription subscription = InterfaceManager.searchUser(netBody).subscribe(new Subscriber<RetrofitResult<List<UserBean>>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                }

                @Override
                public void onNext(RetrofitResult<List<UserBean>> listRetrofitResult) {
                    view.showUserResult(listRetrofitResult);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 加载话题列表
     */
    public void loadTopicList(String key, int page) {
        // Same flow as loadUserList, with the data going to showTopicResult.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody netBody = new NetBody();
            netBody.key = key;
            netBody.page = page;
            Subscription subscription = InterfaceManager.searchTopic(netBody).subscribe(new Subscriber<RetrofitResult<List<TopicBean>>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                }

                @Override
                public void onNext(RetrofitResult<List<TopicBean>> listRetrofitResult) {
                    view.showTopicResult(listRetrofitResult);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 关注
     */
    public void follow(String followedId, String followType, String follow, String followId) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            // All four arguments are copied into the body unchanged, with no checks.
            NetBody netBody = new NetBody();
            netBody.followedId = followedId;
            netBody.followType = followType;
            netBody.follow = follow;
            netBody.followId = followId;
            Subscription subscription = InterfaceManager.follow(netBody).subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                    // Any Throwable that is not a RetrofitException gets the generic follow-failed
                    // toast, and the method stops there.
                    if (!(e instanceof RetrofitException)) {
                        Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For a RetrofitException, only state code "11" produces a toast, the
                    // duplicate-operation message. Any other code ends silently with just the
                    // dialog hidden. Calling equals on the literal also copes with a null code.
                    if ("11".equals(((RetrofitException) e).getStateCode())) {
                        Toast.makeText(context, "重复操作", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onNext(RetrofitResult<FollowBean> followBeanRetrofitResult) {
                    // Only the FollowBean payload reaches the view, not the RetrofitResult
                    // wrapper.
                    view.followSuccess(followBeanRetrofitResult.getData());
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 点赞
     *
     * @param newsReplyType
     * @param newsId
     * @param clickGood
     */
    public void clickGood(String newsId, String newsReplyType, String clickGood, final int position) {
        // Unlike the other calls, no loading dialog is shown or hidden here.
        ifViewAttached(view -> {
            NetBody netBody = new NetBody();
            // If reading the user from AppConfiguration throws, the trace is printed and the
            // request is still sent. Every field from the failing line onward stays unset; a
            // failure on userId leaves all four unset.
            try {
                netBody.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                netBody.newsReplyType = newsReplyType;
                netBody.newsId = newsId;
                netBody.clickGood = clickGood;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Subscription subscription = InterfaceManager.clickGood(netBody).subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    view.goodFail();
                }

                @Override
                public void onNext(RetrofitResult<ClickGoodBean> clickGoodBeanRetrofitResult) {

                    // Success is decided only by resCode "0". Any other code, including null,
                    // calls goodFail, as does a transport error in onError. position is returned
                    // untouched so the view can update the matching row.
                    if ("0".equals(clickGoodBeanRetrofitResult.getResCode())) {
                        view.goodSuccess(position);
                    } else {
                        view.goodFail();
                    }

                }
            });
            mCompositeSubscription.add(subscription);
        });
    }
}
