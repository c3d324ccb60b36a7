/*
 * Serves RecommendFragmentView with news lists and news actions. Each public method first checks
 * through ifViewAttached that a view is present, then builds the work: a NetBody for an
 * InterfaceManager network call, a DBHelper query, or an ImageUtils copy. It subscribes with
 * RxJava and reports through view callbacks such as showLoadingDialog, hidePager, showResult and
 * hideLoadingDialog. Every subscription is added to mCompositeSubscription, which is state held in
 * BasePresenter. The context and dbHelper fields are filled by field injection after construction,
 * and loadHistory and saveImage depend on them.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.view.RecommendFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecommendFragmentPresenter extends BasePresenter<RecommendFragmentView> {


    /**
     * Passed to ImageUtils.saveImageFromUri by saveImage; it is set by the members injector, not
     * by the constructor.
     */
    @Inject
    Context context;
    /**
     * Source of the list read by loadHistory; it stays null until injection has run on this
     * instance.
     */
    @Inject
    DBHelper dbHelper;

    @Inject
    public RecommendFragmentPresenter() {
    }

    /**
     * 加载最新数据
     *
     * @param topicName topicName
     */
    public void loadData(int page, String topicName, boolean isTopic) {
        // When no view is attached, nothing is requested; otherwise the callbacks below keep using
        // this captured view after the request finishes.
        ifViewAttached((RecommendFragmentView view) -> {
            NetBody netBody = new NetBody();
            netBody.page = page;
            // The same string is sent either as topic or as newsType, never both.
            if (isTopic) {
                netBody.topic = topicName;
            } else {
                netBody.newsType = topicName;
            }
            // The request and the flatMap run on the io scheduler, unsubscription also happens
            // there, and all callbacks run on the Android main thread.
            Subscription subscription = InterfaceManager.get_recommend_news(netBody)
                    .flatMap(new Func1<RetrofitResult<List<NewsItemBean>>, Observable<RetrofitResult<List<NewsItemBean>>>>() {
                        @Override
                        public Observable<RetrofitResult<List<NewsItemBean>>> call(RetrofitResult<List<NewsItemBean>> result) {
                            List<NewsItemBean> newsItemBeans = result.getData();
                            if (newsItemBeans != null) {
                                for (NewsItemBean itemBean : newsItemBeans) {
                                    // Seeding Random with the newsId hash makes the value
                                    // repeatable, so the same newsId always gets the same play
                                    // count across loads. nextInt(500) gives 0 to 499, so d spans
                                    // 0.0 to 49.9. For example, 237 gives d ≈ 23.7f,
                                    // Math.round(237.0) = 237, and 237 / 10.0 stores 23.7.
                                    float d = new Random(itemBean.getNewsId().hashCode()).nextInt(500) * 0.1f;
                                    itemBean.setPlayCount((float) (Math.round(d * 10) / 10.0));
                                }
                            }
                            // Re-emits the same result object, so downstream receives the beans
                            // with their play counts already set.
                            return Observable.just(result);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<List<NewsItemBean>>>() {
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
                        public void onNext(RetrofitResult<List<NewsItemBean>> listRetrofitResult) {
                            // Any pager shown earlier, such as the request-fail pager, is hidden
                            // before the new result is displayed.
                            view.hidePager();
                            view.showResult(listRetrofitResult);
                        }
                    });
            // Registers the request with the BasePresenter composite so it is tracked with this
            // presenter's other in-flight work.
            mCompositeSubscription.add(subscription);
        });

    }

    /**
     * 加载数据
     */
    public void loadMyNewsList(int page, String queryUserId) {
        ifViewAttached((RecommendFragmentView view) -> {
            // Unlike loadData, this method shows the loading dialog itself before the request
            // starts.
            view.showLoadingDialog();
            NetBody requestBody = new NetBody();
            requestBody.page = page;
            // A null or empty queryUserId leaves that field unset, so the request carries only the
            // page.
            if (!TextUtils.isEmpty(queryUserId)) {
                requestBody.queryUserId = queryUserId;
            }
            // No subscribeOn or observeOn is applied, so the callbacks run on whatever thread the
            // observable from InterfaceManager.getMyNewsList emits on.
            Subscription subscription = InterfaceManager.getMyNewsList(requestBody)
                    .subscribe(new Subscriber<RetrofitResult<List<NewsItemBean>>>() {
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
                        public void onNext(RetrofitResult<List<NewsItemBean>> listRetrofitResult) {
                            view.hidePager();
                            view.showResult(listRetrofitResult);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 加载历史数据
     */
    public void loadHistory() {
        ifViewAttached((RecommendFragmentView view) -> {
            view.showLoadingDialog();
            // The database query is wrapped in Observable.create so that it runs on the io
            // scheduler instead of the caller's thread.
            Subscription subscription = Observable.<RetrofitResult<List<NewsItemBean>>>create(subscriber -> {
                // If the subscriber has already unsubscribed, the dialog is hidden directly and no
                // query is made.
                if (subscriber.isUnsubscribed()) {
                    view.hideLoadingDialog();
                    return;
                }
                try {
                    RetrofitResult<List<NewsItemBean>> result = new RetrofitResult<>();
                    // The stored items are wrapped in a RetrofitResult so that showResult accepts
                    // them in the same form as a network response.
                    result.setData(dbHelper.queryNewsItemBeans());
                    subscriber.onNext(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<List<NewsItemBean>>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the network loads, a failed history read only hides the
                            // dialog and shows no failure pager.
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onNext(RetrofitResult<List<NewsItemBean>> listRetrofitResult) {
                            view.hidePager();
                            view.showResult(listRetrofitResult);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });

    }


    /**
     * 点赞/点踩
     */
    public void clickGood(String newsId, String newsReplyType, String clickGood, int position) {
        ifViewAttached((RecommendFragmentView view) -> {
            NetBody requestBody = new NetBody();
            try {
                // If reading the user id throws, the exception is printed and the request is still
                // sent with whichever fields were assigned before the throw.
                requestBody.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                requestBody.newsReplyType = newsReplyType;
                requestBody.newsId = newsId;
                requestBody.clickGood = clickGood;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Subscription subscription = InterfaceManager.clickGood(requestBody)
                    .subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.goodFail();
                        }

                        @Override
                        public void onNext(RetrofitResult<ClickGoodBean> clickGoodBeanRetrofitResult) {
                            // Only a result code of exactly "0" counts as success. Any other code,
                            // including null, calls goodFail, as a transport error does.
                            if ("0".equals(clickGoodBeanRetrofitResult.getResCode())) {
                                // position is only echoed back to the view; it plays no part in
                                // the request.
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
     * 请求删除我发布的内容
     */
    public void deleteMyNews(String newsId, int deletePosition) {
        ifViewAttached((RecommendFragmentView view) -> {
            view.showLoadingDialog();
            NetBody requestBody = new NetBody();
            requestBody.newsId = newsId;
            Subscription subscription = InterfaceManager.deleteMyNews(requestBody)
                    .subscribe(new Subscriber<RetrofitResult<String>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            view.deleteMyReplyFail();
                        }

                        @Override
                        public void onNext(RetrofitResult<String> stringRetrofitResult) {
                            // Success is reported for any emitted result without checking its
                            // result code, and deletePosition is echoed back unchanged.
                            view.deleteMyReplySuccess(deletePosition);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    public void saveImage(String savePath, Uri uri) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            // Observable.just("") only acts as a trigger, so that the file copy inside flatMap
            // runs on the io scheduler.
            Subscription subscription = Observable.just("").flatMap(new Func1<String, Observable<String>>() {
                @Override
                public Observable<String> call(String s) {
                    try {
                        ImageUtils.saveImageFromUri(context, savePath, uri.toString());
                        return Observable.just(savePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException does not reach onError. It is printed and an empty string
                        // is emitted in place of savePath, so saveImageSuccess still runs.
                        return Observable.just("");
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            view.saveImageSuccess(s);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }
}
