/*
 * Publishes a post by first requesting upload settings from the server. Those settings set up the
 * OSS helper, then each local file is uploaded on an IO thread, and finally the news item is
 * posted with the returned addresses; the attached view hears of success or failure on the main
 * thread. Two further calls fetch an SMS verify code and bind a phone number, showing and hiding
 * the loading dialog around each request. The NetBody built at the start of publish is shared
 * across the whole chain: the first request carries only its type and topic, and the final post
 * sends the same object with URLs and content added. Each Subscription is added to
 * mCompositeSubscription from BasePresenter.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.android.publish.interfaces.PublishEditView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.help.OSSUtil;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.google.gson.Gson;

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

public class PublishEditPresenter extends BasePresenter<PublishEditView> {

    /**
     * Filled by the members injector after construction; publish reads it when creating the OSS
     * helper, so it must be set before the first upload response arrives.
     */
    @Inject
    Context context;

    /**
     * Assigned inside the first flatMap and then read by the inner upload observable, so it stays
     * null until a settings response has come back.
     */
    private OSSUtil ossUtil;

    @Inject
    public PublishEditPresenter() {
    }

    /**
     * newsType decides how uploaded addresses are placed: "video" expects the thumbnail first and
     * the video second, and "image" sends all of them as a JSON array. Any other type posts the
     * content with no picUrls. filePathList must hold paths in the order the addresses should come
     * back.
     */
    public void publish(final String content, final String newsType, final List<String> filePathList,String mtopic) {
        ifViewAttached(view -> {

            view.showLoadingDialog();
            final NetBody netBody = new NetBody();
            netBody.newsType = newsType;
            // TextUtils.isEmpty treats null and "" alike, so either one leaves topic unset on the
            // request body.
            if (!(TextUtils.isEmpty(mtopic))){
                netBody.topic = mtopic;
            }
            Subscription subscription = InterfaceManager.upload(netBody)
                    .flatMap(new Func1<RetrofitResult<UploadBean>, Observable<List<String>>>() {//获取到当前id图片上传后的uri
                        @Override
                        public Observable<List<String>> call(RetrofitResult<UploadBean> uploadBeanRetrofitRes) {
                            Log.e("uploadBeanRetrofitRes", Thread.currentThread().getName());
                            ossUtil = OSSUtil.getInstance(context);
                            final UploadBean uploadBean = uploadBeanRetrofitRes.getData();
                            // Server settings are applied only while the helper reports it is not
                            // initialised; later publishes skip this step while isInit stays true.
                            if (!ossUtil.isInit()) {
                                ossUtil.initOSSUtil(uploadBean.getGetTokenUrl(), uploadBean.getEndpoint(), uploadBean.getBucketName());
                            }
                            return Observable.create(new Observable.OnSubscribe<List<String>>() {
                                @Override
                                public void call(Subscriber<? super List<String>> subscriber) {
                                    List<String> uriList = new ArrayList<>();

                                    try {


                                        // Walks the paths from last to first and inserts each
                                        // result at index 0, so uriList ends in the same order as
                                        // filePathList. For paths [a, b] it uploads b, then a, and
                                        // yields [uri(a), uri(b)].
                                        for (int i = filePathList.size() - 1; i >= 0; i--) {


                                            uriList.add(0, ossUtil.sendFile(uploadBean.getFileDir(), filePathList.get(i)));


                                        }

                                    } catch (Exception e) {

                                        // The first failed upload stops the loop and sends
                                        // onError, so the post is never made and addresses already
                                        // uploaded are dropped.
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                        return;

                                    }

                                    // An empty filePathList emits an empty list, which still leads
                                    // to a post with content only.
                                    subscriber.onNext(uriList);
                                    subscriber.onCompleted();


                                }
                            }).subscribeOn(Schedulers.io());
                        }
                    }).subscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<String>, Observable<RetrofitResult<NewsItemBean>>>() {
                        @Override
                        public Observable<RetrofitResult<NewsItemBean>> call(List<String> strings) {
                            Gson gson = new Gson();


                            // With [thumb, vid], picUrls becomes the JSON array ["thumb"] and
                            // videoUrl becomes vid. A single address sets picUrls only, and
                            // entries past the second are ignored.
                            if ("video".equals(newsType) && !(strings.isEmpty())) {
                                netBody.picUrls = gson.toJson(Collections.singletonList(strings.get(0)));
                                if (strings.size() >= 2) {
                                    netBody.videoUrl = strings.get(1);
                                }
                            } else if ("image".equals(newsType)) {
                                netBody.picUrls = gson.toJson(strings);
                            }
                            // Content is set only here, after the uploads, on the same body object
                            // sent to upload earlier.
                            netBody.content = content;
                            return InterfaceManager.postNews(netBody);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<NewsItemBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure anywhere in the chain ends here, whether in the settings
                            // request, a file upload or the post, so the dialog closes and the
                            // view is told once.
                            view.hideLoadingDialog();
                            view.onUploadFail();
                        }

                        @Override
                        public void onNext(RetrofitResult<NewsItemBean> NewsItemBeanRetrofitRes) {
                            // A null result is treated as failure; onCompleted then still hides
                            // the dialog.
                            if (null == NewsItemBeanRetrofitRes){
                                view.onUploadFail();
                            }else {
                                view.onUploadSuccess(NewsItemBeanRetrofitRes.getData());
                            }

                        }
                    });
            mCompositeSubscription.add(subscription);

        });
    }

    /**
     * No schedulers are set here, so threading is whatever InterfaceManager.getVerifyCode applies.
     * Errors only close the dialog, and the view gets no failure callback.
     */
    public void getVerifyCode(final String phone) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody netBody = new NetBody();
            netBody.phone = phone;
            Subscription subscription = InterfaceManager.getVerifyCode(netBody)
                    .subscribe(new Subscriber<RetrofitResult<VerifyCodeBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onNext(RetrofitResult<VerifyCodeBean> verifyCodeBeanRetrofitResult) {
                            view.getVerifyCode(verifyCodeBeanRetrofitResult.getData());
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * Sends the phone and SMS code together. On success the view receives the returned user data;
     * an error only closes the dialog.
     */
    public void bindingPhone(String phone, String verifyCode) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            final NetBody netBody = new NetBody();
            netBody.phone = phone;
            netBody.SMSCode = verifyCode;
            Subscription subscription = InterfaceManager.bindingPhone(netBody)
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
                            view.onBindingPhoneSuccess(userBeanRetrofitResult.getData());
                        }
                    });
            mCompositeSubscription.add(subscription);
        });

    }
}
