/*
 * Settings screen that keeps four toggle switches in step with shared preferences and handles the
 * cache, update, policy-page, logout and back rows. onCreateView reads the saved switch states.
 * onViewCreated then loads the current user, fills the cache-size label and the logout row,
 * attaches listeners, and records the system brightness that night mode restores when turned off.
 * onCheckedChanged writes each switch back under the same key it was read from. onClick routes row
 * taps, and several of them act only from a confirm dialog's callback.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.adlibrary.utils.DownLoaderAPK;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.WebViewActivity;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.android.mine.presenter.SettingFragmentPresenter;
import com.zalmelio.connotations.android.mine.view.SettingFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentSettingBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.help.WSManager;
import com.zalmelio.connotations.utils.Helper_cache;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;
import com.galmeto.meshow.kkopen.KKOpen;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own listener for both switch changes and row clicks, so every handled view
 * is told apart by its id in the two switch statements below.
 */
public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingFragmentView,
        SettingFragmentPresenter> implements SettingFragmentView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @Inject
    SettingFragmentPresenter presenter;
    @Inject
    Context context;
    private UserBean userBean;
    /**
     * Holds whichever dialog is current in the update flow: first the prompt, then the progress
     * dialog that the download callbacks update.
     */
    private ClearCacheDialog upgradeDialog;
    /**
     * System brightness captured at view creation; night mode falls back to it when switched off.
     */
    int systemBrightness;

    /**
     * Passed to both de-authorisation calls at logout; every callback is empty, so the result of
     * removing the WeChat and QQ grants is ignored.
     */
    public static class MyDeleteAuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved switch states are restored here, before initListener attaches listeners in
        // onViewCreated, so these setChecked calls never reach onCheckedChanged or rewrite
        // preferences. Defaults are off for night mode, on for Wi-Fi autoplay and off for
        // mobile-network autoplay and the refresh at start.
        View view = loadView(R.layout.fragment_setting, container, context);
        //初始化按钮
        fragmentBlinding.btnNightModel.setChecked((boolean) SharePreferenceUtils.get("night_model", false));
        fragmentBlinding.btnWifi.setChecked((boolean) SharePreferenceUtils.get("wifi_auto_play", true));
        fragmentBlinding.btnNetwork.setChecked((boolean) SharePreferenceUtils.get("network_auto_play", false));
        ((SwitchCompat) view.findViewById(R.id.btnAutoRefresh)).setChecked((boolean) SharePreferenceUtils.get("auto_refresh", false));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The casts of context to Activity here and in onCheckedChanged assume the injected
        // Context is an Activity; any other Context throws ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any failure while reading the stored user is swallowed and leaves userBean null,
            // which hides the logout row in initView.
            userBean = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView(view);
        initListener(view);
        systemBrightness = SystemBrightManager.getSystemBrightness((Activity) context);
    }


    private void initView(View view) {
        try {
            // If measuring the cache fails, the label keeps its layout text rather than breaking
            // the screen.
            fragmentBlinding.tvCache.setText(Helper_cache.getTotalCacheSizeStr(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentBlinding.tvLogin.setVisibility(userBean == null ? View.GONE : View.VISIBLE);

    }

    /**
     * Runs after onCreateView has set the saved checked states, so only later user toggles reach
     * onCheckedChanged.
     */
    private void initListener(View view) {
        SwitchCompat btnWifi = view.findViewById(R.id.btnWifi);
        btnWifi.setOnCheckedChangeListener(this);
        SwitchCompat btnNetwork = view.findViewById(R.id.btnNetwork);
        btnNetwork.setOnCheckedChangeListener(this);
        SwitchCompat btnAutoRefresh = view.findViewById(R.id.btnAutoRefresh);
        btnAutoRefresh.setOnCheckedChangeListener(this);
        SwitchCompat btnNightModel = view.findViewById(R.id.btnNightModel);
        btnNightModel.setOnCheckedChangeListener(this);

        view.findViewById(R.id.itemClearCache).setOnClickListener(this);
        view.findViewById(R.id.itemCheckUpdate).setOnClickListener(this);
        view.findViewById(R.id.itemUserProtocol).setOnClickListener(this);
        view.findViewById(R.id.itemPrivacyProtocol).setOnClickListener(this);
        view.findViewById(R.id.itemCommunityConvention).setOnClickListener(this);
        view.findViewById(R.id.tvLogin).setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
    }

    @NonNull
    @Override
    public SettingFragmentPresenter createPresenter() {
        // Returns the injected field, so it is null if called before member injection has run.
        return presenter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.itemCheckUpdate:
                SysConfigBean sysConfig = AppConfiguration.getSysConfig();
                // A missing config and a config with no new version lead to the same "already
                // latest" toast.
                if (sysConfig != null) {
                    if (sysConfig.isHasNewVersion()) {
                        upgradeDialog = new ClearCacheDialog(getActivity());
                        if (sysConfig.isForceUpgrade()) {
                            // With a forced upgrade, the prompt cannot be dismissed by back or an
                            // outside tap, so the user must confirm.
                            upgradeDialog.setCancelable(false);
                        }
                        upgradeDialog.setTitleText("新版本上线了,马上去更新!")
                                .setOnConformListener(() -> {
                                    // The field is reassigned to a new, button-less dialog before
                                    // the download starts, so the progress callbacks update this
                                    // dialog and not the prompt.
                                    upgradeDialog = new ClearCacheDialog(getActivity()).hideButtons()
                                            .setTitleText("已下载:0%");
                                    upgradeDialog.setCancelable(false);
                                    upgradeDialog.show();
                                    // The listener is set before addDownload so that progress from
                                    // the first update onward reaches the dialog; the APK address
                                    // is carried in an ADBean as its apk url.
                                    DownLoaderAPK.getInstance().setDownloadListner(new DownLoaderAPK.DownloadListner() {
                                        @Override
                                        public void onDownloadProgress(int progress) {
                                            upgradeDialog.updateTitle("已下载:" + progress + "%");
                                        }

                                        @Override
                                        public void onDownloadComplete() {
                                            // The progress dialog cannot be cancelled, so it stays
                                            // on screen until this completion callback closes it.
                                            upgradeDialog.dismiss();
                                        }
                                    }).addDownload(new ADBean().setAd_apkurl(sysConfig.getDownloadUrl()));
                                }).show();
                    } else
                        Toast.makeText(context, "已经是最新版本了", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, "已经是最新版本了", Toast.LENGTH_SHORT).show();
                break;
            case R.id.itemClearCache:
                new ClearCacheDialog(context).setOnConformListener(() -> {
                    // The label is set straight to zero instead of being measured again after the
                    // dialog's confirm action.
                    fragmentBlinding.tvCache.setText("0.0M");
                }).show();
                break;
            case R.id.itemCommunityConvention:
                // The community, privacy and user-agreement rows each open a local HTML page from
                // the app's assets, using the given title.
                WebViewActivity.startIntent(context, "社区公约", "file:////android_asset/self_discipline_convention.html");
                break;
            case R.id.itemPrivacyProtocol:
                WebViewActivity.startIntent(context, "隐私协议", "file:////android_asset/privacy_policy.html");
                break;
            case R.id.itemUserProtocol:
                WebViewActivity.startIntent(context, "用户协议", "file:////android_asset/user_agreement.html");
                break;
            case R.id.tvLogin:
                // Logout runs only on confirm, in this order: drop the WeChat and QQ grants, clear
                // and save the stored user, log out of KKOpen, close the message socket, notify
                // subscribers, then close the screen.
                new ClearCacheDialog(context).setTitleText("确定退出登录吗？").setOnConformListener(() -> {
                    /**删除微信授权信息*/
                    UMShareAPI.get(context).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new MyDeleteAuthListener());
                    /**删除qq授权信息*/
                    UMShareAPI.get(context).deleteOauth(getActivity(), SHARE_MEDIA.QQ, new MyDeleteAuthListener());
                    /**清除用户信息*/
                    AppConfiguration.getInstance().setUserLoginBean(null).saveAppConfiguration();
                    /**退出KKOpen登录*/
                    KKOpen.getInstance().userLogout(null);
                    /**关闭消息连接*/
                    WSManager.getInstance().close();
                    // The events below are posted right after the de-authorisation calls are
                    // issued, without waiting for their callbacks.
                    userBean = null;
                    /**通知登录状态已清除*/
                    EventBus.getDefault().post(new UserBean());
                    /**通知退出登录*/
                    EventBus.getDefault().post(new LogoutEvent());
                    // Finishing comes after both posts, so subscribers are notified before the
                    // screen goes away.
                    getActivity().finish();
                }).show();
                break;
        }
    }

    @Override
    protected void onStatusClick(int id) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btnWifi:
                // Each switch writes to the same key that onCreateView reads, so the stored value
                // and the restored checked state always match.
                SharePreferenceUtils.put("wifi_auto_play", isChecked);
                break;
            case R.id.btnNetwork:
                SharePreferenceUtils.put("network_auto_play", isChecked);
                break;
            case R.id.btnAutoRefresh:
                SharePreferenceUtils.put("auto_refresh", isChecked);
                break;
            case R.id.btnNightModel:
                // On sets brightness 30; off restores systemBrightness if it is positive, else 50.
                // For example, systemBrightness 120 gives 120, and 0 gives 50.
                SystemBrightManager.changeAppBrightness(((Activity) context), isChecked ? 30 : systemBrightness > 0 ? systemBrightness : 50);
                // The stored value is 30 when on, or the raw systemBrightness when off, without
                // the fallback of 50 applied on the line above.
                SharePreferenceUtils.put("night_model_value", isChecked ? 30 : systemBrightness);
                SharePreferenceUtils.put("night_model", isChecked);
                break;
        }
    }
}
