/*
 * Runs the login screen, where the user either types an account and password or authorizes with QQ
 * or WeChat, and passes the request to the injected LoginPresenter. The presenter answers through
 * the LoginView methods onLoginSuccess or onLoginFail. On success the user is broadcast on the
 * default EventBus, RESULT_OK is set and the screen finishes, so callers that started it for
 * result with REQUEST_CODE can react. A NeedChangeEvent(false) is posted on create and a
 * NeedChangeEvent(true) on destroy. Registration is shown as a RegisterFragment on the back stack,
 * which Back removes before the screen closes.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.NeedChangeEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.bean.LoginEvent;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter;
import com.zalmelio.connotations.android.mine.view.LoginView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.databinding.ActivityLoginBinding;
import com.zalmelio.connotations.utils.PublicUtil;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginView,LoginPresenter> implements LoginView,View.OnClickListener{
    /**
     * Request code passed to startActivityForResult by both startIntent overloads, so the starting
     * screen can recognise this screen's result; a successful login returns RESULT_OK.
     */
    public static final int REQUEST_CODE = 301;
    /**
     * Filled by LoginActivity_MembersInjector, returned from createPresenter and set to null in
     * onDestroy, which is why MyUMAuthListener checks it before use.
     */
    @Inject
    LoginPresenter presenter;

    /**
     * From an Activity the screen is started for result. Any other Context cannot receive a result
     * and needs FLAG_ACTIVITY_NEW_TASK to start an activity, so that path starts it plainly in a
     * new task.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (isActivity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * The result goes to the fragment's own onActivityResult; the fragment must be attached,
     * because getActivity supplies the Intent's context.
     */
    public static void startIntent(Fragment fragmentRefer) {
        Intent intent = new Intent(fragmentRefer.getActivity(), LoginActivity.class);
        fragmentRefer.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before the lines below because they read views through viewBlinding.
        initView(R.layout.activity_login);
        viewBlinding.appName.setText(PublicUtil.getAppName());
        // Paired with NeedChangeEvent(true) in onDestroy, so subscribers see false only while this
        // screen exists.
        EventBus.getDefault().post(new NeedChangeEvent(false));
        initListener();
        initData();
    }

    private void initData() {
        // Pre-fills the account name saved under "userAccount"; with nothing saved the default ""
        // leaves the field empty.
        viewBlinding.etUserName.setText((CharSequence) SharePreferenceUtils.get("userAccount",""));
    }

    /**
     * All five views share onClick, which picks the action by view id.
     */
    private void initListener() {
        viewBlinding.tvRegister.setOnClickListener(this);
        viewBlinding.tvLogin.setOnClickListener(this);
        viewBlinding.ivBack.setOnClickListener(this);

        viewBlinding.ivLoginQQ.setOnClickListener(this);
        viewBlinding.ivLoginWeChat.setOnClickListener(this);
    }



    /**
     * Returns the injected field, so it is null if asked for before injection or after onDestroy.
     */
    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onStatusClick(int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter after posting NeedChangeEvent(true), so a third-party callback
        // arriving later finds it null and does nothing.
        EventBus.getDefault().post(new NeedChangeEvent(true));
        presenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to UMShareAPI, which needs it to finish the QQ or WeChat
        // authorization started in onClick and report to MyUMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A fresh config is built per click; only the QQ and WeChat branches use it, asking
        // getPlatformInfo to authorize as part of fetching the user's profile.
        UMShareConfig shareConfig = new UMShareConfig();
        switch (v.getId()){
            case R.id.tvRegister:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The register form is added over registerContainer and pushed on the back stack,
                // so onBackPressed pops it first; commitAllowingStateLoss avoids an exception if
                // the click lands after the state was saved.
                fragmentManager.beginTransaction()
                        .add(R.id.registerContainer, new RegisterFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case R.id.tvLogin:
                checkLoginInfo();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivLoginQQ:
                shareConfig.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(shareConfig);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new MyUMAuthListener(this));
                break;
            case R.id.ivLoginWeChat:
                shareConfig.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(shareConfig);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new MyUMAuthListener(this));
                break;
        }
    }

    /**
     * Static with a WeakReference so the SDK holding this listener does not keep a closed
     * LoginActivity alive; each callback checks that the reference is still set.
     */
    public static class MyUMAuthListener implements UMAuthListener{
        private WeakReference<LoginActivity> activityWeakReference;

        public MyUMAuthListener(LoginActivity activity){
            activityWeakReference = new WeakReference<LoginActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("lhp", "third platform login complete,platform:" + platform.name() + ",action:" + action);
            LoginActivity activity = activityWeakReference.get();
            if (activity != null && activity.presenter != null) {
                // Adds the platform's enum name under "thirdplatform" before handing the profile
                // map to thirdLogin; a WeChat login adds "WEIXIN".
                data.put("thirdplatform",platform.name());
                activity.presenter.thirdLogin(data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("lhp", "third platform login error,platform:" + platform.name(), t);
            if (activityWeakReference.get() != null) {
                Toast.makeText(activityWeakReference.get(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("lhp", "third platform login cancel,platform:" + platform.name());
            if (activityWeakReference.get() != null) {
                Toast.makeText(activityWeakReference.get(), "取消了", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty and "  bob " is sent as
     * "bob"; the name is checked before the password, and login runs only when both are non-empty.
     */
    private void checkLoginInfo() {
        String name = viewBlinding.etUserName.getText().toString().trim();
        String password = viewBlinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)){
            Toast.makeText(this, "请输入密码",Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.login(name,password);
    }

    @Override
    public void onBackPressed() {
        // An open register fragment is popped first; only with an empty back stack does Back close
        // the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0){
            getSupportFragmentManager().popBackStack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onLoginSuccess(UserBean user) {
        Log.d("lhp", "on login success:  user:"+ new Gson().toJson(user));
        // Posts the UserBean, then a LogoutEvent, then a LoginEvent carrying the same user, in
        // that order.
        EventBus.getDefault().post(user);
        EventBus.getDefault().post(new LogoutEvent());
        EventBus.getDefault().post(new LoginEvent(user));
        // The result is set before finish so the caller's onActivityResult sees RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFail(String error) {
        // A failed login leaves the screen open and shows the presenter's message.
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }
}
