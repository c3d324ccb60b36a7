/*
 * Registers a new account for a RegisterFragmentView by sending account, password and user name
 * through InterfaceManager, then sorting the reply by result code.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.RegisterFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class RegisterFragmentPresenter extends BasePresenter<RegisterFragmentView>{

    @Inject
    public RegisterFragmentPresenter(){}

    public void register(String userAccount, String password, String userName){
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body = new NetBody();
            body.userAccount = userAccount;
            body.password = password;
            body.userName = userName;
            // No schedulers are set here, so the callbacks run on the threads that
            // InterfaceManager.register uses.
            Subscription subscription = InterfaceManager.register(body)
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                    // Only a RetrofitException with state code "3" reaches the view, as
                    // accountRepeated. Other errors just hide the dialog with no callback.
                    if (e instanceof RetrofitException){
                        RetrofitException e1 = ((RetrofitException) e);
                        if ("3".equals(e1.getStateCode())){
                            view.accountRepeated(e1.getMsg());
                        }
                    }
                }

                @Override
                public void onNext(RetrofitResult<UserBean> userBeanRetrofitResult) {
                    // resCode "0" calls registerSucceed with the returned user, and "3" calls
                    // accountRepeated with resMsg; any other code is dropped silently. Code "3" is
                    // checked both here and in onError, so accountRepeated fires whichever path
                    // carries it.
                    if ("0".equals(userBeanRetrofitResult.getResCode())){
                        view.registerSucceed(userBeanRetrofitResult.getData());
                    }else if ("3".equals(userBeanRetrofitResult.getResCode())){
                        view.accountRepeated(userBeanRetrofitResult.getResMsg());
                    }
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

}
