/*
 * Drives account-password and third-party login for a LoginView. Each method builds a NetBody,
 * sends it through InterfaceManager, stores the returned user on the IO scheduler and delivers the
 * result on the Android main thread. Both flows show a loading dialog and save login state only
 * when the response carries user data. They start the WSManager connection at the user's websocket
 * path, then report success or failure to the view. Subscriptions go into the inherited
 * mCompositeSubscription, and nothing runs unless a view is attached when the method is called.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.LoginView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.help.WSManager;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.SharePreferenceUtils;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    @Inject
    public LoginPresenter(){}

    /**
     * Credentials are saved to shared preferences and the user to AppConfiguration inside flatMap,
     * so this work runs on the IO thread before onNext. A response with null data skips all of
     * these side effects and is reported as a failure with its resMsg.
     */
    public void login(String account, String password){
        ifViewAttached(view -> {

            view.showLoadingDialog();
            NetBody body = new NetBody();
            body.userAccount = account;
            body.password = password;
            Subscription subscription = InterfaceManager.login(body)
                    .flatMap(result -> {
                        UserBean data = result.getData();
                        if (data!=null){

                            SharePreferenceUtils.put("userAccount",account);
                            SharePreferenceUtils.put("userSPPW",password);
                            AppConfiguration.getInstance()
                                    .setUserLoginBean(data)
                                    .saveAppConfiguration();

                            // Runs only when data is non-null, once per successful login, using
                            // the path from the server response.
                            WSManager.getInstance().init(data.getWebsocketPath());

                        }

                        // Passes the result through unchanged; flatMap is used only so the side
                        // effects above run on the IO scheduler.
                        return Observable.just(result);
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
                    // RetrofitException carries a server message in getMsg. Any other throwable
                    // falls back to its own getMessage, which may be null.
                    if (e instanceof RetrofitException){
                        view.onLoginFail(((RetrofitException) e).getMsg());
                    }else {
                        view.onLoginFail(e.getMessage());
                    }
                }

                @Override
                public void onNext(RetrofitResult<UserBean> userBeanRetrofitResult) {


                    if (userBeanRetrofitResult.getData()!=null)
                        view.onLoginSuccess(userBeanRetrofitResult.getData());
                    else
                        view.onLoginFail(userBeanRetrofitResult.getResMsg());
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * Expects the map keys uid, name, gender, iconurl and thirdplatform; a missing key leaves the
     * matching body field null. Unlike login, it saves no password, and it starts WSManager before
     * saving AppConfiguration.
     */
    public void thirdLogin(Map<String,String> map){
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body = new NetBody();
            body.uid = map.get("uid");
            body.name = map.get("name");
            body.gender = map.get("gender");
            body.iconurl = map.get("iconurl");
            body.thirdplatform = map.get("thirdplatform");
            Subscription subscription = InterfaceManager.thirdLogin(body)
                    .flatMap(result -> {
                        UserBean data = result.getData();
                        if (data!=null){
                            // Overwrites any account saved by login with an empty string; a
                            // password saved by an earlier login is left as is.
                            SharePreferenceUtils.put("userAccount","");

                            WSManager.getInstance().init(data.getWebsocketPath());


                            AppConfiguration.getInstance()
                                    .setUserLoginBean(data)
                                    .saveAppConfiguration();

                        }

                        return Observable.just(result);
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
                    if (e instanceof RetrofitException){
                        view.onLoginFail(((RetrofitException) e).getMsg());
                    }else {
                        view.onLoginFail(e.getMessage());
                    }
                }

                @Override
                public void onNext(RetrofitResult<UserBean> userBeanRetrofitResult) {
                    // Same rule as login: non-null data means success, otherwise resMsg is shown
                    // as the failure reason.
                    if (userBeanRetrofitResult.getData()!=null)
                        view.onLoginSuccess(userBeanRetrofitResult.getData());
                    else
                        view.onLoginFail(userBeanRetrofitResult.getResMsg());
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

}
