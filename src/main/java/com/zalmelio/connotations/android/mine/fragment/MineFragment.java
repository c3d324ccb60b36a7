/*
 * Shows the signed-in user's name, fan, follow and like counts and avatar on a profile screen, and
 * routes taps to the screens for posts, comments, favorites, history, fans, follows, settings and
 * login. onViewCreated, visible, onResume and onClick re-read the user from AppConfiguration.
 * Every refresh ends in initData, which falls back to logged-out defaults when userBean is null.
 * loadData, which also runs after the login screen returns, asks the presenter for fresh user
 * info. The view callback showUserInfo redraws with the user it receives and saves that user on
 * the injected executor.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
import com.zalmelio.connotations.android.mine.activity.FavoriteActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.HistoryActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.activity.SettingActivity;
import com.zalmelio.connotations.android.mine.presenter.MineFragmentPresenter;
import com.zalmelio.connotations.android.mine.view.MineFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentMineBinding;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.PublicUtil;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class MineFragment extends BaseFragment<FragmentMineBinding,MineFragmentView, MineFragmentPresenter>
        implements MineFragmentView, View.OnClickListener {

    @Inject
    MineFragmentPresenter presenter;
    @Inject
    Context  context;
    /**
     * Cached current user; null means no user could be read, and initData then shows the
     * placeholder text and icon.
     */
    private UserBean userBean;
    @Inject
    ThreadPoolExecutor  executor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Listeners are attached right after loadView returns the root view, because initListener
        // reaches the views through fragmentBlinding.
        View view = loadView(R.layout.fragment_mine,container,context);
        initListener();
        return view;
    }

    private void initListener() {
        fragmentBlinding.tiezi.setOnClickListener(this);
        fragmentBlinding.comment.setOnClickListener(this);
        fragmentBlinding.collect.setOnClickListener(this);
        fragmentBlinding.history.setOnClickListener(this);
        fragmentBlinding.containerLogin.setOnClickListener(this);
        fragmentBlinding.constraintFans.setOnClickListener(this);
        fragmentBlinding.constraintFollow.setOnClickListener(this);
        // Settings has its own lambda instead of this listener, so it opens without the login
        // check that onClick performs.
        fragmentBlinding.setting.setOnClickListener(v -> SettingActivity.startIntent(context));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user must be read before initData formats it into the views.
        initUserData();
        initData();

    }

    /**
     * Any exception from the configuration is treated as having no signed-in user.
     */
    private void initUserData() {
        try {
            userBean = AppConfiguration.getInstance().getUserBean();
        }catch (Exception e){
            e.printStackTrace();
            userBean = null;
        }
    }

    private void initData() {
        // Skips every view update when tvUserName is null.
        if (fragmentBlinding.tvUserName != null){
            // With no user, the name shows the login/register prompt and all three counts show
            // "0". With a user whose fan count is 12, String.valueOf makes the fans text "12".
            fragmentBlinding.tvUserName.setText(userBean == null ? "登录/注册":userBean.getUserName());
            fragmentBlinding.tvFansCount.setText(userBean == null ? "0":String.valueOf(userBean.getFansCount()));
            fragmentBlinding.tvFollowCount.setText(userBean == null ? "0":String.valueOf(userBean.getFollowCount()));
            fragmentBlinding.tvGoodCount.setText(userBean == null ? "0":String.valueOf(userBean.getGoodCount()));
            // Set in both states: the app name from PublicUtil is appended to a fixed welcome
            // prefix.
            fragmentBlinding.tvAppName.setText("欢迎来到"+PublicUtil.getAppName());
            if (userBean == null){
                GlideUtil.circleImage(context,R.mipmap.user_icon_error,fragmentBlinding.ivUserIcon);
            }else {
                GlideUtil.circleImage(context,userBean.getUserIcon(),fragmentBlinding.ivUserIcon);
            }
        }
    }

    @Override
    public boolean isUseEvent() {
        return false;
    }

    @Override
    protected void onStatusClick(int tag) {

    }

    @Override
    public void visible() {
        super.visible();
        try {
            // Re-reads the user each time the base class reports the fragment as visible, so the
            // header reflects the current configuration.
            userBean = AppConfiguration.getInstance().getUserBean();
        }catch (Exception e){
            e.printStackTrace();
            userBean = null;
        }
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Same refresh on resume, so returning from a detail or login screen redraws with
            // whatever the configuration now holds.
            userBean = AppConfiguration.getInstance().getUserBean();
        }catch (Exception e){
            e.printStackTrace();
            userBean = null;
        }
        initData();
    }

    public void loadData() {
        try {
            // If reading the user throws, or returns null so that getUserId throws, the request is
            // skipped and userBean becomes null, which makes initData draw the defaults. Otherwise
            // initData draws the cached user while the request is outstanding.
            userBean = AppConfiguration.getInstance().getUserBean();
            presenter.getUserInfo(userBean.getUserId());
        }catch (Exception e){
            e.printStackTrace();
            userBean = null;
        }
        initData();
    }

    @Override
    public void onClick(View v) {
        try {
            // Only a thrown exception sends the user to login; the return skips the switch.
            // LoginActivity is started from this fragment, so its result comes back to
            // onActivityResult here.
            userBean = AppConfiguration.getInstance().getUserBean();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context,"请登录",Toast.LENGTH_SHORT).show();
            LoginActivity.startIntent(this);
            return;
        }
        switch (v.getId()){
            // containerLogin and tiezi open the detail screen with identical arguments; comment
            // differs only in passing true as the last flag.
            case R.id.containerLogin:
                MineDetailActivity.startIntent(context,true,false);
                break;
            case R.id.tiezi:
                MineDetailActivity.startIntent(context,true,false);
                break;
            case R.id.comment:
                MineDetailActivity.startIntent(context,true,true);
                break;
            case R.id.collect:
                FavoriteActivity.startIntent(context);
                break;
            case R.id.history:
                HistoryActivity.startIntent(context);
                break;
            case R.id.constraintFans:
                FansActivity.startIntent(context);
                break;
            case R.id.constraintFollow:
                FollowActivity.startIntent(context);
                break;
        }
    }

    @NonNull
    @Override
    public MineFragmentPresenter createPresenter() {
        // Returns the injected field, so it yields null if called before injection has run.
        return presenter;
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // Redraws from the received user first, then stores it in AppConfiguration and saves it on
        // the executor thread instead of the calling thread.
        this.userBean = userBean;
        initData();
        executor.execute(() ->AppConfiguration.getInstance().setUserLoginBean(userBean).saveAppConfiguration());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode is accepted for the login request code; loadData then re-reads the user
        // and requests fresh info.
        if (requestCode == LoginActivity.REQUEST_CODE){
            try {
                userBean = AppConfiguration.getInstance().getUserBean();
                loadData();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
