/*
 * Hosts the app's bottom tab bar and the four fragments it switches between, creating each
 * fragment on its first selection and afterwards hiding and showing them within one transaction
 * per switch. onCreate builds the tabs from the injected itemText, normalDrawable and
 * selectDrawable arrays, which must be index-aligned, and onResume reselects the current tab, or
 * tab 0 on the first run. Tab 2 needs a logged-in user, detected by AppConfiguration.getUserBean
 * throwing. EventBus handlers react to logout, login, bottom-bar hiding and new-message strings,
 * and the KKOpen callbacks keep the KKOpen session in step with the app's own login.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.adlibrary.utils.DownLoaderAPK;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.launch.interfaces.MainView;
import com.zalmelio.connotations.android.launch.presenter.MainPresenter;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.bean.LoginEvent;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.ActivityMainBinding;
import com.zalmelio.connotations.databinding.TabItemBinding;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.BottomDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.kklive.KKUserUtil;
import com.zalmelio.connotations.utils.Helper_cache;
import com.zalmelio.connotations.utils.RxUtils;
import com.google.gson.Gson;
import com.galmeto.meshow.kkopen.IKKOpenCallback;
import com.galmeto.meshow.kkopen.IKKOpenFuncCallback;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenRet;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.umeng.socialize.UMShareAPI;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding,
        MainView,
        MainPresenter> implements MainView, IKKOpenFuncCallback {
    /**
     * Base throttle window in milliseconds; the publish button adds 250 to it, so repeated taps
     * within 800 ms open the dialog only once.
     */
    public static final int DURATION = 550;
    /**
     * Index of the selected tab; -1 until the first selection, which onResume turns into tab 0.
     */
    private int currentClick = -1;
    @Inject
    MainPresenter presenter;
    @Type("selectDrawable")
    @Inject
    int[] selectDrawable;
    @Type("normalDrawable")
    @Inject
    int[] normalDrawable;
    @Inject
    String[] itemText;
    @Inject
    DBHelper dbHelper;
    @Inject
    FragmentManager fragmentManager;
    @Inject
    BottomDialog dialog;
    private MainFragment mainFragment;
    private FoundFragment foundFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Time in milliseconds of the last back press that reached the exit branch; it starts at 0, so
     * the first such press always shows the toast.
     */
    long time;
    /**
     * Set from HideBottomEvent; onBackPressed also treats it as a comment view being open.
     */
    private boolean isShowComment;
    private boolean isShowingImage;
    /**
     * Holds the upgrade prompt and, after confirmation, the progress dialog that replaces it; the
     * download callbacks read this field, so they act on the progress dialog.
     */
    ClearCacheDialog upgradeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyMargin(false);
        initView(R.layout.activity_main);
        initKK();
        // The tab bar is only built here; no tab is selected until onResume calls setCurrentClick.
        initBottom();
        initClick();
        checkCacheSize();
    }

    private void initKK() {
        //初始化kk直播
        KKOpen.getInstance().registerApp(this);
        KKOpen.getInstance().init(this, false);

        try {
            // getUserBean serves only as a login probe: any exception means no app user, and then
            // the KKOpen user is logged out as well.
            AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            KKOpen.getInstance().userLogout(null);
        }
    }

    private void checkCacheSize() {
        try {
            long cacheSize = Helper_cache.getTotalCacheSize(this);
            // 300 * 1024 * 1024 = 314,572,800 bytes; at or below that nothing is cleared. Failures
            // while measuring or clearing are only printed, so startup continues.
            if (cacheSize > 300 * 1024 * 1024){
                //清理缓存300M
                Helper_cache.clearAllCache(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        SysConfigBean sysConfig = AppConfiguration.getSysConfig();

        //如果隐藏了视频模块，发布按钮也需要隐藏
        if (sysConfig != null && sysConfig.isHideVideoModule()) {
            viewBlinding.publish.setVisibility(View.GONE);
        } else {
            viewBlinding.publish.setVisibility(View.VISIBLE);
            // Clicks are subscribed only while the button is visible; a hidden publish button gets
            // no click stream.
            RxUtils.clickView(viewBlinding.publish)
                    .throttleFirst(DURATION + 250, TimeUnit.MILLISECONDS)
                    .subscribe(o -> dialog.show());
        }
    }

    private void initBottom() {
        // Child i of bottomLayout becomes tab i, and the tag i on each view is what the click
        // handler passes to setCurrentClick; normalDrawable and selectDrawable need at least
        // itemText.length entries or ArrayIndexOutOfBoundsException is thrown here or in
        // setCurrentClick.
        for (int i = 0, length = itemText.length; i < length; i++) {
            View view = View.inflate(this, R.layout.tab_item, null);
            TabItemBinding tabItemBinding = DataBindingUtil.bind(view);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            // Only the second tab (index 1) gets a right margin of wdp_60_0, opening a gap between
            // tabs 1 and 2 while every tab keeps weight 1.
            if (i == 1) {
                params.setMargins(0, 0, (int) resources.getDimension(R.dimen.wdp_60_0), 0);
            }
            tabItemBinding.itemImage.setImageResource(normalDrawable[i]);
            tabItemBinding.itemText.setText(itemText[i]);
            viewBlinding.bottomLayout.addView(view, params);
            view.setTag(i);
            view.setOnClickListener(v -> setCurrentClick((int) v.getTag()));
        }
    }

    private void setCurrentClick(int click) {
        //对消息进行登陆拦截
        if (click == 2) {
            // A thrown exception means no user: the login screen opens, and the return leaves both
            // the highlighted tab and currentClick unchanged.
            try {
                AppConfiguration.getInstance().getUserBean();
            } catch (Exception e) {
                LoginActivity.startIntent(this);
                e.printStackTrace();
                return;
            }
            // the new messages are read on this tab
            viewBlinding.bottomLayout.getChildAt(2).findViewById(R.id.newMessageFlag).setVisibility(View.GONE);
        }

        // The new tab is highlighted first; the previous one is reset only when it differs and is
        // a valid index, so reselecting the same tab keeps it highlighted and a currentClick of -1
        // skips the reset.
        ImageView imageView = viewBlinding.bottomLayout.getChildAt(click).findViewById(R.id.itemImage);
        if(imageView != null){
            imageView.setImageResource(selectDrawable[click]);
        }
        TextView textView = (TextView) viewBlinding.bottomLayout.getChildAt(click).findViewById(R.id.itemText);
        if(textView != null) {
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        if (click != currentClick && currentClick >= 0 && currentClick < itemText.length) {

            ImageView imageView1 = viewBlinding.bottomLayout.getChildAt(currentClick).findViewById(R.id.itemImage);
            if(imageView1 != null) {
                imageView1.setImageResource(normalDrawable[currentClick]);
            }
            TextView textView1 = (TextView) viewBlinding.bottomLayout.getChildAt(currentClick).findViewById(R.id.itemText);
            if(textView1 != null) {
                textView1.setTextColor(getResources().getColor(R.color.color_1c1c1c));
            }
        }
        // The fragment switch runs even when click equals currentClick, so reselecting tab 3
        // reloads its data.
        setTabSelection(click);
        currentClick = click;
    }

    private void setTabSelection(int click){
        // Every existing fragment is hidden in this same transaction before the chosen one is
        // added or shown, so only one is visible once it commits.
        fragmentTransaction = fragmentManager.beginTransaction();
        highFragment(fragmentTransaction);
        switch (click){
            case 0:
                if (mainFragment == null){
                    mainFragment = new MainFragment();
                    // The first selection creates and adds the fragment; later selections only
                    // show the kept instance, which preserves its state.
                    fragmentTransaction.add(R.id.fragment_container, mainFragment);
                }else {
                    fragmentTransaction.show(mainFragment);
                }
                break;
            case 1:
                if (foundFragment == null){
                    foundFragment = new FoundFragment();
                    fragmentTransaction.add(R.id.fragment_container, foundFragment);
                }else {
                    fragmentTransaction.show(foundFragment);
                }
                break;
            case 2:
                if (messageFragment == null){
                    messageFragment = new MessageFragment();
                    fragmentTransaction.add(R.id.fragment_container, messageFragment);
                }else {
                    fragmentTransaction.show(messageFragment);
                }
                break;
            case 3:
                if (mineFragment == null){
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.fragment_container, mineFragment);
                }else {
                    // Unlike the other tabs, an existing MineFragment reloads its data each time
                    // it is shown.
                    mineFragment.loadData();
                    fragmentTransaction.show(mineFragment);
                }
                break;
        }
        // Does not throw if the activity state was already saved, but a change committed then can
        // be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void highFragment(FragmentTransaction fragmentTransaction){
        if (mainFragment != null){
            fragmentTransaction.hide(mainFragment);
        }
        if (foundFragment != null){
            fragmentTransaction.hide(foundFragment);
        }
        if (messageFragment != null){
            fragmentTransaction.hide(messageFragment);
        }
        if (mineFragment != null){
            fragmentTransaction.hide(mineFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the current tab on each resume and selects tab 0 the first time; on tab 2 this
        // repeats the login check.
        setCurrentClick(currentClick == -1 ? 0 : currentClick);


        showUpgradeDialog();
    }

    /**
     * Set once the system config is available, so the prompt is considered at most once per
     * activity instance; while the config is null, each onResume checks again.
     */
    private boolean isShowUpgradeDialog = false;
    public void showUpgradeDialog(){
        if (isShowUpgradeDialog) {
            return;
        }

        SysConfigBean sysConfig = AppConfiguration.getSysConfig();
        if (sysConfig != null) {
            isShowUpgradeDialog = true;

            if (sysConfig.isHasNewVersion()) {
                final SysConfigBean finalSysConfig = sysConfig;
                upgradeDialog = new ClearCacheDialog(this);
                String conformMsg = "新版本上线了,马上去更新!";
                // A forced upgrade makes the prompt non-cancelable and swaps in a stricter
                // message.
                if (sysConfig.isForceUpgrade()) {
                    upgradeDialog.setCancelable(false);
                    conformMsg = "app版本太旧了, 需要更新新版本才能使用";
                }
                upgradeDialog.setTitleText(conformMsg)
                        .setOnConformListener(new ClearCacheDialog.OnConformListener() {
                            @Override
                            public void onClick() {
                                //更新自身apk
                                upgradeDialog = new ClearCacheDialog(MainActivity.this).hideButtons().setTitleText("已下载:0%");
                                upgradeDialog.setCancelable(false);
                                upgradeDialog.show();
                                DownLoaderAPK.getInstance().setDownloadListner(new DownLoaderAPK.DownloadListner() {
                                    @Override
                                    public void onDownloadProgress(int progress) {
                                        upgradeDialog.updateTitle("已下载:" + progress + "%");
                                    }

                                    @Override
                                    public void onDownloadComplete() {
                                        upgradeDialog.dismiss();
                                    }
                                }).addDownload(new ADBean().setAd_apkurl(finalSysConfig.getDownloadUrl()));
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open comment view first, then a large image, and only then counts toward
        // exit.
        if (mainFragment.isShowCommentFragment() || isShowComment){
            mainFragment.closeCommentFragment();
        }else if (mainFragment.isShowingImage()){
            mainFragment.closeBigImageFragment();
        } else{
            // Two presses within 1500 ms send the task to the background with moveTaskToBack(true)
            // rather than finishing it; presses at 10,000 and 11,000 ms exit, while presses at
            // 10,000 and 12,000 ms show the toast twice, since time is updated on every press in
            // this branch.
            if(System.currentTimeMillis() - time > 1500){
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            }else {
                this.moveTaskToBack(true);
            }
            time = System.currentTimeMillis();
        }
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        // Returns the injected presenter rather than building one, so it is null if asked for
        // before injection.
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainFragment != null){
            mainFragment = null;
        }
        if (foundFragment != null){
            foundFragment = null;
        }
        if (messageFragment != null){
            messageFragment = null;
        }
        if (mineFragment != null){
            mineFragment = null;
        }


        // Releases the publish dialog, the KKOpen instance set up in initKK, and the database
        // helper, which is then nulled so the guard prevents a second release.
        if (dialog != null){
            dialog.dismiss();
        }

        KKOpen.getInstance().unInit();

        if (dbHelper != null){
            dbHelper.releaseAll();
            dbHelper = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Only the message and found fragments are removed and nulled, so setTabSelection
        // recreates them for the next user; the main and mine fragments and currentClick are kept.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (messageFragment != null) {
            transaction.remove(messageFragment);
        }
        if (foundFragment != null) {
            transaction.remove(foundFragment);
        }
        transaction.commitAllowingStateLoss();
        messageFragment = null;
        foundFragment = null;
        // the last user's new messages are not the next one's
        viewBlinding.bottomLayout.getChildAt(2).findViewById(R.id.newMessageFlag).setVisibility(View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsShowComments(HideBottomEvent hideBottomEvent){
        // isShowComment also steers onBackPressed. Showing the bar again repeats initClick's rule,
        // keeping the publish button hidden when the config hides the video module.
        isShowComment = hideBottomEvent.isHideBottom();
        if (isShowComment){
            viewBlinding.bottomLayout.setVisibility(View.GONE);
            viewBlinding.publish.setVisibility(View.GONE);
        }else {
            viewBlinding.bottomLayout.setVisibility(View.VISIBLE);

            SysConfigBean sysConfig = AppConfiguration.getSysConfig();
            if (sysConfig != null && sysConfig.isHideVideoModule()) {
                viewBlinding.publish.setVisibility(View.GONE);
            } else {
                viewBlinding.publish.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isUseEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent loginEvent){
        Log.d("dev", "MainActivity, onLoginSuccess");
        // 查询本地用户信息，登陆kk
        try {
            // Any exception, including the one getUserBean throws when nobody is logged in,
            // becomes a failed-login toast carrying the exception message.
            LoginKKByUser();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dev", "登录失败", e);
            Toast.makeText(getApplicationContext(), "登录失败," + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newsMessageFromWebsoket(String msg){
        ImageView newMessageFlag = viewBlinding.bottomLayout.getChildAt(2).findViewById(R.id.newMessageFlag);
        if(newMessageFlag != null)
            newMessageFlag.setVisibility(View.VISIBLE);
    }

    /**
     * 分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK receives its callbacks; request
        // codes are not filtered here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Propagates whatever getUserBean throws when no user is stored and does nothing if it returns
     * null; otherwise converts the user with KKUserUtil, logs in to KKOpen and shows a toast only
     * when the returned errorCode is non-zero.
     */
    private void LoginKKByUser() throws Exception {
        // 查询本地用户信息，登陆kk
        UserBean userBean = AppConfiguration.getInstance().getUserBean();
        if (userBean != null) {
            KKOpenUserInfo kkuser = KKUserUtil.toKKUser(userBean);
            Log.d("dev", "login kk, kk user info: " + new Gson().toJson(kkuser));
            KKOpen.getInstance().userLogin(kkuser, new IKKOpenCallback() {
                @Override
                public void onResult(int i, KKOpenRet kkOpenRet, Object o) {
                    Log.d("dev", "kk登录结果:"+kkOpenRet.toString());
                    if (kkOpenRet.errorCode != 0) {
                        Toast.makeText(getApplicationContext(), "登录失败,"+kkOpenRet.errMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Both phone-binding outcomes are only logged; the UI is not updated.
     */
    @Override
    public void onBindingKKPhoneSuccess(UserBean userBean) {
        Log.d("dev", "binding kk phone successed");
    }

    @Override
    public void onBindingKKPhoneFail(String error) {
        Log.d("dev", "binding kk phone failed:"+error);
    }

    @Override
    public void callAppLogin(Context context) {
        // Called through IKKOpenFuncCallback: a stored app user is logged in to KKOpen directly,
        // otherwise the app's login screen opens from this activity rather than from the passed
        // context.
        try {
            LoginKKByUser();
        } catch (Exception e) {
            Log.d("dev", "callAppLogin context class:"+context.getClass().getName());
            LoginActivity.startIntent(this);
            e.printStackTrace();
        }
    }

    @Override
    public void userInfoChanged(String phone) {
        Log.d("dev", "phone number:"+phone);
        // The new phone is bound to the stored user's id through the presenter; when getUserBean
        // returns null or throws, nothing is sent.
        try {
            UserBean userBean = AppConfiguration.getInstance().getUserBean();
            if (userBean != null) {
                presenter.bindingKKPhone(userBean.getUserId(), phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
