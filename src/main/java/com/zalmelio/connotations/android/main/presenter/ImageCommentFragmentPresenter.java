/*
 * Presenter for a comment screen that runs network calls through InterfaceManager with RxJava and
 * reports each outcome to a CommentFragmentView. Every public method does its work inside the
 * ifViewAttached callback, builds a fresh NetBody and subscribes to one request or a chain of
 * them. Loading replies chains the post-detail request into the reply request. Posting a reply
 * chains an upload-settings request, file uploads through the OSSUtil instance and the reply
 * request. Every method that calls showLoadingDialog hides it again in both onCompleted and
 * onError.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.main.view.CommentFragmentView;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.help.OSSUtil;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageCommentFragmentPresenter extends BasePresenter<CommentFragmentView> {
    /**
     * Filled by the members injector after construction. Used for Toasts, for OSSUtil.getInstance
     * and for writing saved images.
     */
    @Inject
    Context context;
    /**
     * Assigned inside postNewsReply's upload step rather than at construction, so it stays null
     * until an upload-settings response has arrived.
     */
    private OSSUtil ossUtil;

    @Inject
    public ImageCommentFragmentPresenter() {
    }

    //拉取评论内容
    public void loadData(final String newsId, final String newsReplyType, final int page) {
        // Fetches the post detail first and then one page of replies. The same netBody (newsId,
        // page, newsReplyType) is sent with both requests. No loading dialog is shown here, yet
        // both terminal callbacks hide it.
        ifViewAttached(view -> {
            final NetBody netBody = new NetBody();
            netBody.newsId = newsId;
            netBody.page = page;
            netBody.newsReplyType = newsReplyType;
            Subscription subscription = InterfaceManager.getNewsDetail(netBody).flatMap(new Func1<RetrofitResult<FavoriteOrFollowBean>, Observable<RetrofitResult<List<CommentItemBean>>>>() {
                @Override
                public Observable<RetrofitResult<List<CommentItemBean>>> call(RetrofitResult<FavoriteOrFollowBean> favoriteOrFollowBeanRetrofitResult) {
                    // This runs on the io scheduler, because observeOn comes later in the chain, so
                    // the view update is posted to the main thread. A null detail result skips the
                    // view update, but the reply request is still sent.
                    if (favoriteOrFollowBeanRetrofitResult!=null) {
                        AndroidSchedulers.mainThread().createWorker().schedule(() ->
                                view.getNewsDetail(favoriteOrFollowBeanRetrofitResult.getData()));
                    }
                    // The reply observable replaces the detail result in the stream, so only the
                    // reply list reaches onNext; the detail reaches the view through the scheduled
                    // getNewsDetail call instead.
                    return InterfaceManager.get_news_reply(netBody);
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<List<CommentItemBean>>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoadingDialog();
                        // Only a RetrofitException whose state code is "14" gives the user
                        // feedback: a Toast and an error pager with the same text. Every other
                        // failure just closes the dialog and tells the view nothing.
                        if (throwable instanceof RetrofitException && "14".equals(((RetrofitException) throwable).getStateCode())) {
                            Toast.makeText(context, "原帖已被删除", Toast.LENGTH_SHORT).show();
                            view.showErrorPager("原帖已被删除");
                        }
                    }

                    @Override
                    public void onNext(RetrofitResult<List<CommentItemBean>> result) {
                        // Hands over the whole RetrofitResult rather than its data, so the view
                        // reads the reply list itself.
                        view.showResult(result);
                    }
                });
            // Kept in the inherited composite subscription together with the presenter's other
            // requests.
            mCompositeSubscription.add(subscription);
        });
    }

    //发布评论
    public void postNewsReply(final String newsType, final String content, final List<String> filePath,
                              final String newsId, final String newsReplyType) {
        // Three stages run in sequence. First, upload returns the upload settings (token URL,
        // endpoint, bucket name, file directory). Then every path in filePath is sent through
        // OSSUtil. Finally the resulting URLs are written into netBody and postNewsReply sends the
        // reply. A failure at any stage ends in onError and replyFail.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            final NetBody netBody = new NetBody();
            netBody.newsType = newsType;
            netBody.content = content;
            netBody.newsId = newsId;
            netBody.newsReplyType = newsReplyType;
            Subscription subscription = InterfaceManager.upload(netBody)
                    .flatMap(new Func1<RetrofitResult<UploadBean>, Observable<List<String>>>() {
                        @Override
                        public Observable<List<String>> call(RetrofitResult<UploadBean> uploadBeanRetrofitResult) {
                            // initOSSUtil runs only while isInit() returns false, so later calls
                            // keep the endpoint and bucket from the first configuration even if a
                            // newer response carries different values.
                            ossUtil = OSSUtil.getInstance(context);
                            //拉取资源，初始化OSS
                            final UploadBean uploadBean = uploadBeanRetrofitResult.getData();
                            if (!ossUtil.isInit()) {
                                ossUtil.initOSSUtil(uploadBean.getGetTokenUrl(),
                                        uploadBean.getEndpoint(), uploadBean.getBucketName());
                            }
                            return Observable.create(new Observable.OnSubscribe<List<String>>() {
                                @Override
                                public void call(Subscriber<? super List<String>> subscriber) {
                                    // Walks filePath from the last index to the first and inserts
                                    // each returned URL at position 0, so the list ends up in
                                    // filePath's order. For [a, b], b's URL goes in first, giving
                                    // [B]; then a's URL is inserted in front, giving [A, B]. Any
                                    // exception, including one from a null filePath, stops the
                                    // loop and goes to onError without emitting a partial list. An
                                    // empty filePath emits an empty list.
                                    List<String> list = new ArrayList<>();
                                    try {
                                        for (int i = filePath.size() - 1; i >= 0; i--) {
                                            String s = filePath.get(i);
                                            list.add(0, ossUtil.sendFile(uploadBean.getFileDir(), s));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                        return;
                                    }
                                    subscriber.onNext(list);
                                    subscriber.onCompleted();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io());
                        }
                    }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<String>, Observable<RetrofitResult<CommentItemBean>>>() {
                        @Override
                        public Observable<RetrofitResult<CommentItemBean>> call(List<String> urlList) {
                            //评论内容
                            final Gson gson = new Gson();
                            // For video with at least one URL, the first URL becomes the cover
                            // picture, wrapped in a one-element JSON array, and the second, if
                            // present, becomes videoUrl; any further URLs are not used. For image,
                            // every URL goes into picUrls as a JSON array, which is "[]" when
                            // filePath was empty. In any other case picUrls and videoUrl stay
                            // unset.
                            if ("video".equals(newsType) && !urlList.isEmpty()) {
                                // 视频时，上传图片位置
                                netBody.picUrls = gson.toJson(Collections.singletonList(urlList.get(0)));
                                // 视频时，上传视频位置
                                if (urlList.size() > 1) {
                                    netBody.videoUrl = urlList.get(1);
                                }
                            } else if ("image".equals(newsType)) {
                                netBody.picUrls = gson.toJson(urlList);
                            }
                            return InterfaceManager.postNewsReply(netBody);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<CommentItemBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.hideLoadingDialog();
                            // Reached by a failure in the settings request, in any file upload or
                            // in the reply request itself.
                            view.replyFail();
                        }

                        @Override
                        public void onNext(RetrofitResult<CommentItemBean> result) {
                            // The pager is hidden before the new comment is handed to the view.
                            view.hidePager();
                            view.replySuccess(result.getData());
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 收藏
     */
    public void favorite(final String newsId, final String newsReplyType, final String
            favorite, final String favoriteId) {
        // Sends the favorite flag with favoriteId. The view gets true from onNext and false from
        // any error, with no check of the result code. No subscribeOn or observeOn is applied
        // here, so the callbacks run on whatever thread the InterfaceManager observable emits on;
        // the same holds for follow, clickGood, getVerifyCode and bindingPhone.
        ifViewAttached(view -> {
            view.showLoadingDialog();

            final NetBody body = new NetBody();
            body.newsId = newsId;
            body.newsReplyType = newsReplyType;
            body.favorite = favorite;
            body.favoriteId = favoriteId;
            Subscription subscription = InterfaceManager.post_favorite(body).subscribe(new Subscriber<RetrofitResult<Object>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideLoadingDialog();
                    view.favoriteSuccess(false);
                }

                @Override
                public void onNext(RetrofitResult<Object> result) {
                    view.favoriteSuccess(true);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 关注
     *
     * @param followedId 被关注的用户ID
     */
    public void follow(final String followedId, final String followType, final String follow, final
    String followId) {
        ifViewAttached(view -> {

            view.showLoadingDialog();
            final NetBody body = new NetBody();
            body.followedId = followedId;
            body.followType = followType;
            body.follow = follow;
            body.followId = followId;
            Subscription subscription = InterfaceManager.follow(body).subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideLoadingDialog();
                    // State code "18" shows the server's own message; any other failure shows a
                    // fixed Toast. The view is told only about success, through followSuccess with
                    // the returned FollowBean.
                    if ((throwable instanceof RetrofitException) && "18".equals(((RetrofitException) throwable).getStateCode())) {
                        Toast.makeText(context, ((RetrofitException) throwable).getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNext(RetrofitResult<FollowBean> result) {
                    view.followSuccess(result.getData());
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * @param newsReplyType 原帖类型
     * @param clickGood     是否点赞
     */
    public void clickGood(final String newsId, final String newsReplyType, final String clickGood) {
        // Shows no loading dialog. The current user's id is read from AppConfiguration; an
        // exception while filling the body is only printed, and the request is sent either way.
        ifViewAttached(view -> {
            final NetBody body = new NetBody();
            try {
                body.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                body.newsReplyType = newsReplyType;
                body.newsId = newsId;
                body.clickGood = clickGood;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Subscription subscription = InterfaceManager.clickGood(body).subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    view.goodSuccess(false);
                }

                @Override
                public void onNext(RetrofitResult<ClickGoodBean> result) {

                    // Unlike favorite, a response delivered through onNext still counts as a
                    // failure unless its resCode is "0". Errors also report false.
                    if ("0".equals(result.getResCode())) {
                        view.goodSuccess(true);
                    } else {
                        view.goodSuccess(false);
                    }

                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    public void getVerifyCode(String phone) {
        // Sends the phone number and passes the returned VerifyCodeBean to the view. A failure
        // only closes the dialog.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            final NetBody body = new NetBody();
            body.phone = phone;
            Subscription subscription = InterfaceManager.getVerifyCode(body).subscribe(new Subscriber<RetrofitResult<VerifyCodeBean>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    view.hideLoadingDialog();
                }

                @Override
                public void onNext(RetrofitResult<VerifyCodeBean> result) {
                    view.getVerifyCode(result.getData());

                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 绑定手机号
     */
    public void bindingPhone(final String phone, final String smsCode) {
        // Sends the phone number with its SMS code. On success the view receives the resulting
        // UserBean; on failure only the dialog closes.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            final NetBody body = new NetBody();
            body.phone = phone;
            body.SMSCode = smsCode;
            Subscription subscription =
                    InterfaceManager.bindingPhone(body).subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.hideLoadingDialog();

                        }

                        @Override
                        public void onNext(RetrofitResult<UserBean> result) {
                            view.onBindingPhoneSuccess(result.getData());
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    public void saveImage(final String savePath, final Uri uri) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            // The just("") value is ignored. It only starts a stream so that the file write inside
            // flatMap runs on the io scheduler, while the callbacks come back on the main thread.
            Observable.just("")
                    .flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(String s) {
                            try {
                                ImageUtils.saveImageFromUri(context, savePath, uri.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                                return Observable.just("");
                            }
                            return Observable.just(savePath);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.hideLoadingDialog();

                        }

                        @Override
                        public void onNext(String s) {
                            view.saveImageSuccess(s);
                        }
                    });
        });
    }
}
