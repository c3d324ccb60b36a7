/*
 * Drives the launch screen. init logs the stored user back in while a two-second timer loads the
 * ad configuration, and initConfig fetches server settings that decide whether the splash ad is
 * shown. In init both sources are merged, so the view's jumpTo runs only after the login and the
 * timer have both finished, whether the login succeeded or failed. A successful login rewrites the
 * saved credentials, starts the websocket and saves the returned user. initConfig saves the
 * fetched SysConfigBean and answers showKP on a response or an error.
 */
package com.zalmelio.connotations.android.launch.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.zalmelio.adlibrary.config.AppConfig;
import com.zalmelio.adlibrary.utils.GDTManager;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.launch.interfaces.WelcomeView;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.help.WSManager;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitClient;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.SharePreferenceUtils;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WelcomePresenter extends BasePresenter<WelcomeView> {

    /**
     * These fields are filled by WelcomePresenter_MembersInjector after construction, so they are
     * still null inside the constructor.
     */
    @Inject
    ThreadPoolExecutor executor;
    @Inject
    Context context;

    @Inject
    public WelcomePresenter() {
    }

    public void init() {
        ifViewAttached(view -> {
            NetBody netBody = new NetBody();
            // Reading the stored user may throw. The exception is only printed and userBean stays
            // null, which sends the flow to the plain login branch below.
            UserBean userBean = null;
            try {
                userBean = AppConfiguration.getInstance().getUserBean();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Observable<RetrofitResult<UserBean>> resultObservable = null;
            // Picks the login request. A stored user with a non-empty third platform repeats the
            // third-party login with the saved profile fields. A stored user without one logs in
            // with the saved account and the password kept under userSPPW (an empty string if
            // absent). With no stored user, login is sent with an empty NetBody.
            if (userBean != null) {
                if (!TextUtils.isEmpty(userBean.getThirdPlatform())) {
                    // 三方
                    LogUtil.d("getThirdPlatform", "getThirdPlatform");
                    netBody.uid = userBean.getUserAccount();
                    netBody.name = userBean.getUserName();
                    netBody.gender = userBean.getGender();
                    netBody.iconurl = userBean.getUserIcon();
                    netBody.thirdplatform = userBean.getThirdPlatform();
                    resultObservable = InterfaceManager.thirdLogin(netBody);
                } else {
                    // 普通登陆
                    LogUtil.d("getThirdPlatform", "getThirdPlatform == null");
                    netBody.userAccount = userBean.getUserAccount();
                    netBody.password = (String) SharePreferenceUtils.get("userSPPW", "");
                    resultObservable = InterfaceManager.login(netBody);
                }
            } else {
                // 初始化
                LogUtil.d("getThirdPlatform", "userBean == null");
                resultObservable = InterfaceManager.login(netBody);
            }
            // mergeDelayError holds back a login error until the timer has also finished, so
            // jumpTo waits at least two seconds in both cases. For example, a login failing after
            // 0.5 s reaches the error handler only once the timer fires at 2 s.
            Subscription subscription =
                    Observable.mergeDelayError(
                            resultObservable,
                            Observable
                                    .timer(2, TimeUnit.SECONDS)
                                    .map(new Func1<Long, RetrofitResult<UserBean>>() {
                                        @Override
                                        public RetrofitResult<UserBean> call(Long aLong) {
                                            // The timer branch exists for this side effect. It
                                            // initialises the ad library configuration and
                                            // requests an ad, then emits null so the flatMap below
                                            // drops the item.
                                            AppConfig.Init(context);
                                            GDTManager.getInsatance().getAD();
                                            return null;
                                        }
                                    })
                                    .subscribeOn(Schedulers.io()))
                            .compose(RetrofitClient.getInstance().applySchedulers())
                            .flatMap(new Func1<RetrofitResult<UserBean>, Observable<RetrofitResult<UserBean>>>() {
                                @Override
                                public Observable<RetrofitResult<UserBean>> call(RetrofitResult<UserBean> bean) {
                                    // Null items come from the timer branch; returning empty makes
                                    // them vanish before the subscriber.
                                    if (bean == null) {
                                        return Observable.empty();
                                    }
                                    UserBean userBean = bean.getData();
                                    if (userBean != null) {
                                        // Saved credentials follow the login type. A third-party
                                        // account clears userAccount and userSPPW, while a plain
                                        // login stores the account and password that were just
                                        // sent in netBody.
                                        if (!TextUtils.isEmpty(userBean.getThirdPlatform())) {
                                            SharePreferenceUtils.put("userAccount", "");
                                            SharePreferenceUtils.put("userSPPW", "");
                                        } else {
                                            SharePreferenceUtils.put("userAccount", netBody.userAccount);
                                            SharePreferenceUtils.put("userSPPW", netBody.password);
                                        }
                                        WSManager.getInstance().init(userBean.getWebsocketPath());
                                    }
                                    // This also runs when the response has no data, in which case
                                    // setUserLoginBean receives null.
                                    AppConfiguration.getInstance().setUserLoginBean(userBean).saveAppConfiguration();
                                    return Observable.just(bean);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Action1<RetrofitResult<UserBean>>() {
                                       // Items need no handling here; navigation happens in the
                                       // error and completion callbacks, which both call jumpTo.
                                       @Override
                                       public void call(RetrofitResult<UserBean> data) {
                                       }
                                   }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    view.jumpTo();
                                }
                            }, new Action0() {
                                @Override
                                public void call() {
                                    view.jumpTo();
                                }
                            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 获取后台配置信息
     */
    public void initConfig() {
        ifViewAttached(view -> {
            // Fetches the server configuration with an empty NetBody, with threads set by
            // applySchedulers.
            Subscription subscription = InterfaceManager.getSysConfig(new NetBody())
                    .subscribeOn(Schedulers.io())
                    .compose(RetrofitClient.getInstance().applySchedulers())
                    .subscribe(new Subscriber<RetrofitResult<SysConfigBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request reports showKP(false), so the view gets an answer
                            // on errors too.
                            view.showKP(false);
                        }

                        @Override
                        public void onNext(RetrofitResult<SysConfigBean> data) {
                            //设置是否显示开眼开屏是否显示
                            SysConfigBean sysConfigBean = data.getData();
                            // A non-null configuration is saved first. showKP is true only when
                            // that configuration exists and isShowKp is set, and false when data
                            // is missing.
                            if (sysConfigBean != null) {
                                AppConfiguration.saveSysConfig(sysConfigBean);
                            }
                            if (sysConfigBean != null && sysConfigBean.isShowKp()) {
                                view.showKP(true);
                            } else {
                                view.showKP(false);
                            }
                        }
                    });

            mCompositeSubscription.add(subscription);
        });

    }
}
