/*
 * Binds a phone number to a user through bindingKKPhone and reports the outcome to a MainView. The
 * request runs on the IO scheduler. Before any callback reaches the view, a returned user is saved
 * to AppConfiguration and the websocket is started with its path. Results are delivered on the
 * Android main thread, and the subscription is kept in mCompositeSubscription with the presenter's
 * others.
 */
package com.zalmelio.connotations.android.launch.presenter;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.launch.interfaces.MainView;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.help.WSManager;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainView> {

    @Inject
    public MainPresenter() {
    }

    public void bindingKKPhone(String userId, String kkPhone) {
        ifViewAttached(view -> {
            // The loading dialog shown here is hidden in both onCompleted and onError, so it
            // closes however the stream ends.
            view.showLoadingDialog();
            NetBody body = new NetBody();
            body.userId = userId;
            body.phone = kkPhone;
            Subscription subscription = InterfaceManager.bindingKKPhone(body)
                    .flatMap(bean -> {
                        // This runs on the IO thread because subscribeOn applies upstream of
                        // observeOn. Saving and opening the websocket happen only when the
                        // response carries data, and the same result is passed on unchanged.
                        UserBean userBean = bean.getData();
                        if (userBean != null) {
                            AppConfiguration.getInstance().setUserLoginBean(userBean).saveAppConfiguration();
                            //打开 websocket
                            WSManager.getInstance().init(userBean.getWebsocketPath());
                        }
                        return Observable.just(bean);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            // A RetrofitException carries its own text in getMsg; any other
                            // Throwable falls back to getMessage, which may be null.
                            if (e instanceof RetrofitException) {
                                view.onBindingKKPhoneFail(((RetrofitException) e).getMsg());
                            } else {
                                view.onBindingKKPhoneFail(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(RetrofitResult<UserBean> bean) {
                            // A response with no data counts as a failure and shows the server's
                            // resMsg. For example, a result with null data and a resMsg calls
                            // onBindingKKPhoneFail with that text.
                            if (bean.getData() != null){
                                view.onBindingKKPhoneSuccess(bean.getData());
                            } else {
                                view.onBindingKKPhoneFail(bean.getResMsg());
                            }
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

}
