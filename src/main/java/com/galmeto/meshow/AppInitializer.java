/*
 * Boots the app module in two stages: init stores the application context, runs setup that needs
 * no permissions and asks for permissions, and initAfterPermission runs the rest only once every
 * requested permission is granted. initAfterPermission moves slow work onto a TaskExecutor thread:
 * the HTTP cache, asset copies, resource fetches, ABI detection, the first user-data load and a
 * message-bus listener. Meanwhile the calling thread sets up HTTP DNS and starts login. The
 * listener reloads data and toggles socket auto-connect on login and logout results. release tears
 * this down and shares the class lock and the released flag with the background thread, because
 * that thread can register its listener after release has already run.
 */
package com.galmeto.meshow;

import android.app.Activity;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.galmeto.common.request.UserExtraRequest;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.AppConfigRequest;
import com.galmeto.kkcommon.net.request.api.StartupConfigRequest;
import com.galmeto.kkcommon.net.request.api.UserDataRequest;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.room.d.AudioFocusManager;
import com.galmeto.kkcommon.room.chat.ApngDrawableCache;
import com.galmeto.kkcommon.room.chat.ApngEmoManager;
import com.galmeto.kkcommon.room.chat.EmoticonCache;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.f.SystemDialogWatcher;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.CustomRichLeverManager;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceDownloadManager;
import com.galmeto.kkcommon.util.TaskExecutor;
import com.galmeto.kkcommon.util.permission.PermissionCallback;
import com.galmeto.kkcommon.util.permission.PermissionRequester;
import com.galmeto.kkcommon.util.permission.group.PermissionGroups;
import com.galmeto.meshow.accountrequest.GuestLoginRequest;
import com.galmeto.meshow.accountrequest.QueryStatusRequest;
import com.galmeto.meshow.accountrequest.SendDevicesInfoRequest;
import com.galmeto.meshow.navigation.NavigatorImpl;
import com.galmeto.meshow.room.RoomStateManager;
import com.galmeto.meshow.room.data.RoomDataCollection;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.sns.request.RechargeStatusRequest;
import com.galmeto.meshow.room.sns.request.UserFamilyRequest;
import com.galmeto.meshow.room.sns.request.UserNodeInfoRequest;
import com.galmeto.meshow.room.util.X86Checker;
import com.galmeto.meshow.struct.MobileGuestUser;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.cocos2dx.lib.GiftPlayCenter;

public class AppInitializer {

    /**
     * Tag passed to every Logger.log call in this class.
     */
    private static final String logTag = "a";
    /**
     * Set by init and cleared at the end of release; the background task and fetchStartupConfig
     * read it, so they depend on init having run.
     */
    private static Context appContext;
    /**
     * Handle from MessageBus.register, read and written only under the class lock so release can
     * unregister the listener the background task stored.
     */
    private static String callbackHandle;
    /**
     * Guarded by the class lock: release sets it true, initAfterPermission resets it to false, and
     * the background task checks it before keeping its listener handle.
     */
    private static boolean released;

    /**
     * The context must be an Activity because requestPermissions casts it; passing an application
     * context throws ClassCastException there. AppFlags.testEnvironment is set before the
     * permission request, so all post-permission setup sees it.
     */
    public static void init(final Context context, boolean testEnv) {
        appContext = context.getApplicationContext();

        ActivityStack.init(appContext);
        com.galmeto.kkcommon.AppInitializer.initNoNeedPermissions(appContext, 1, false);
        SettingCache.init(appContext);
        AppFlags.testEnvironment = testEnv;
        // The permission request is asynchronous, so init returns before initAfterPermission has
        // run, or without it ever running.
        requestPermissions(context);
    }

    /**
     * Runs only from the permission callback when all permissions are granted.
     */
    private static void initAfterPermission() {
        com.galmeto.kkcommon.AppInitializer.initAfterPermissions(1);

        NavigatorImpl.create();
        MeshowCallbacks.create();
        // Cleared before the task is submitted so that a re-init after an earlier release does not
        // make the new task drop its own listener.
        synchronized (AppInitializer.class) {
            released = false;
        }

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //安装缓存，128MB
                File httpCacheDir = new File(StoragePaths.httpCacheDir, "http");
                try {
                    // 128 * 1024 * 1024 = 134,217,728, which still fits in an int before it is
                    // widened to long.
                    long httpCacheSize = 128 * 1024 * 1024;
                    // If install throws, the stack trace is printed and the rest of the task runs
                    // without an HTTP response cache.
                    HttpResponseCache.install(httpCacheDir, httpCacheSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //版本变化时重置标记
                int versionCode = AppUtils.getVersionCode();
                int savedVersionCode = SettingCache.getInstance().getSavedVersionCode();
                if (savedVersionCode != versionCode) {
                    SettingCache.getInstance().setVersionChecked(false);
                }
                String versionName = AppUtils.getVersionName(appContext);
                String savedVersionName = SettingCache.getInstance().getSavedVersionName();
                // A missing saved name counts as a change, so either a code mismatch or a name
                // mismatch clears the version-checked flag.
                if (savedVersionName == null || !savedVersionName.equals(versionName)) {
                    SettingCache.getInstance().setVersionChecked(false);
                }
                //reg sys msg listener
                SystemDialogWatcher watcher = SystemDialogWatcher.getInstance();
                watcher.init(appContext);
                // The watcher needs init with the context before register.
                watcher.register();

                AppUtils.copyAssetToFile(StoragePaths.soundCacheDir, "notification.aac",
                        appContext);
                ApngEmoManager.getAnimated(appContext);
                ApngEmoManager.getStatic(appContext);
                //分享图片内容
                AppUtils.copyAssetToFile(StoragePaths.shareCacheDir, "new_share_pic.jpg", appContext);

                ResourceDownloadManager.getInstance().fetchAnimationList();
                ResourceDownloadManager.getInstance().fetchPackages();
                ResourceDownloadManager.getInstance().fetchHappyPkItems();
                ResourceDownloadManager.getInstance().fetchPkVoice();

                AppUtils.checkGiftUpdate();
                AppUtils.requestLevelUpResource();
                TaskManager.getInstance().submitTask(new AppConfigRequest());

                // Runs the x86 check only while UserManager reports that it has not been done.
                if (!UserManager.getInstance().hasCheckedX86()) {
                    X86Checker.checkX86();
                }

                // On API 21+ every supported ABI is appended with no separator, e.g. "arm64-v8a"
                // and "armeabi-v7a" give "arm64-v8aarmeabi-v7a"; older devices store the single
                // CPU_ABI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String[] abis = Build.SUPPORTED_ABIS;
                    for (int i = 0; i < abis.length; ++i) {
                        StoragePaths.supportedAbis += abis[i];
                    }
                } else {
                    StoragePaths.supportedAbis = Build.CPU_ABI;
                }

                // A substring test on the joined string, so any listed ABI containing "x86" (such
                // as x86_64) sets the flag; nothing here sets it back to false.
                if (StoragePaths.supportedAbis.contains("x86")) {
                    StoragePaths.isX86 = true;
                }
                RoomStateManager.init();
                // The first user-data load comes after RoomStateManager.init and sends requests
                // only if a city is saved.
                loadUserData(true);

                String handle = MessageBus.getInstance().register(new MessageBus.MessageListener() {
                    @Override
                    public void onMsg(AppMessage msg) {
                        // These five message types are handled alike, and only a zero return code
                        // triggers the reload, startup-config, room-login and device-info steps.
                        if (10001013 == msg.getMessageType() || 40000021 == msg.getMessageType()
                                || 40000022 == msg.getMessageType() || 40001011 == msg.getMessageType()
                                || 10001006 == msg.getMessageType()) {
                            if (msg.getReturnCode() == 0) {
                                loadUserData(false);
                                fetchStartupConfig();
                                RoomStateManager.onLogin();
                                TaskManager.getInstance().submitTask(new SendDevicesInfoRequest(DeviceInfo.getInstance()));
                                // hasInstance is checked first so that only an existing socket
                                // manager is switched back to auto-connect.
                                if (SocketManager.hasInstance()) {
                                    SocketManager.getInstance().setAutoConnect(true);
                                }
                            }
                        } else if (10001025 == msg.getMessageType()) {
                            if (msg.getReturnCode() == 0) {
                                if (SocketManager.hasInstance()) {
                                    SocketManager.getInstance().setAutoConnect(false);
                                }
                                SettingCache.getInstance().setFirstLoginShowFirstPayment(true);
                                RoomStateManager.onLogout();
                            }
                        }
                    }
                });
                // If release ran while this task was busy, the new listener is unregistered at
                // once; otherwise its handle is stored for release to remove.
                synchronized (AppInitializer.class) {
                    if (released) {
                        MessageBus.getInstance().unregister(handle);
                    } else {
                        callbackHandle = handle;
                    }
                }
            }
        });

        // 初始化HTTPDNS
        HttpDnsService httpdns = HttpDns.getService(appContext.getApplicationContext(), "YOUR_HTTPDNS_ACCOUNT_ID");
        // HTTP DNS is set up on the calling thread, alongside the background task: expired IPs are
        // not served and names are resolved again after network changes.
        httpdns.setExpiredIPEnabled(false);
        httpdns.setPreResolveAfterNetworkChanged(true);
        // Called only to create the singleton.
        CustomRichLeverManager.getInstance();
        // Login starts without waiting for the background task, so its requests can be submitted
        // before the first user-data load.
        autoLogin();
    }

    /**
     * Picks one login path: guest login for a new user; otherwise token login for account type 20,
     * plain third-party login for other types, or saved-password login when the type is -1.
     */
    private static void autoLogin() {
        // Both checks can pass: isNewUser true with user id 5 submits QueryStatusRequest here and
        // GuestLoginRequest below.
        if (SettingCache.getInstance().isNewUser() && SettingCache.getInstance().getUserId() > 0) {
            Logger.log(logTag, "GuestLogin (Loading)");

            TaskManager.getInstance().submitTask(new QueryStatusRequest());
        }
        if (SettingCache.getInstance().getUserId() > 0 && !SettingCache.getInstance().isPrivacyAccepted()) {
            Logger.log(logTag, "sendDeviceInfo HTTP_GET_MOBILE_GUEST_USER");
            TaskManager.getInstance().submitTask(new SendDevicesInfoRequest(DeviceInfo.getInstance()));
        }
        if (SettingCache.getInstance().isNewUser()) {
            //新用户，请求游客登录
            TaskManager.getInstance().submitTask(new GuestLoginRequest(AppInitializer::onGuestLogin));
        } else {//老用户
            if (SettingCache.getInstance().getAccountType() != -1) {//第三方用户
                int type = SettingCache.getInstance().getAccountType();

                if (20 == type) {
                    HttpManager.getInstance().loginWithToken(type, SettingCache.getInstance().getUid(),
                            SettingCache.getInstance().getSessionId(), null);
                } else {
                    HttpManager.getInstance().login(type, SettingCache.getInstance().getUid(), null);
                }
                Logger.log(logTag, "openPlatformLogin");
            } else {
                HttpManager.getInstance().loginWithDefaultName(SettingCache.getInstance().getPassword(), false);
                Logger.log(logTag, "SAFE_LOGIN");
            }
        }
    }

    /**
     * Callback of GuestLoginRequest; it acts only on a successful response whose data is a
     * non-null MobileGuestUser with a positive id, and it casts the data to MobileGuestUser.
     */
    private static void onGuestLogin(ApiResponse response) throws Exception {
        if (response.isSuccess()) {
            MobileGuestUser mobileGuestUser = (MobileGuestUser) response.getData();
            if (mobileGuestUser != null && mobileGuestUser.userId > 0) {
                Logger.log(logTag, "get userId =" + mobileGuestUser.userId);
                if (!SettingCache.getInstance().isPrivacyAccepted()) {
                    Logger.log(logTag, "sendDeviceInfo HTTP_GET_MOBILE_GUEST_USER");
                    TaskManager.getInstance().submitTask(new SendDevicesInfoRequest(DeviceInfo.getInstance()));
                }
                Logger.log(logTag, "GuestLogin (MainActivity)");

                TaskManager.getInstance().submitTask(new QueryStatusRequest());
            }
        }
    }

    /**
     * A null or empty saved city skips every request, because TextUtils.isEmpty treats null as
     * empty.
     */
    private static void loadUserData(boolean isXMode) {
        if (!TextUtils.isEmpty(SettingCache.getInstance().getCity())) {
            TaskManager.getInstance().submitTask(new UserNodeInfoRequest());
            TaskManager.getInstance().submitTask(new UserFamilyRequest());
            TaskManager.getInstance().submitTask(new UserDataRequest());
            // Room info is requested for the saved user id.
            HttpManager.getInstance().requestRoomInfo(SettingCache.getInstance().getUserId());
            TaskManager.getInstance().submitTask(new UserExtraRequest());
            TaskManager.getInstance().submitTask(new RechargeStatusRequest());
        }
    }

    private static void fetchStartupConfig() {
        // The startup config is requested only when the flag equals 1; the request takes
        // appContext, so init must have run.
        if (ConfigManager.getInstance().getConfig().getStartupFlag() == 1) {
            TaskManager.getInstance().submitTask(new StartupConfigRequest(appContext, 10000027L));
        }
    }

    private static void requestPermissions(Context context) {
        Logger.log(logTag, "requestNecessaryPermissions");

        PermissionRequester.with((Activity) context).options(true, true)
                .permissions(PermissionGroups.BASIC)
                .permission("android.permission.READ_PHONE_STATE")
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                        Logger.log(logTag, "hasPermission granted = " + granted
                                + " isAll = " + isAll);

                        // A partial grant does not run initAfterPermission, and onDenied does
                        // nothing, so a denial leaves the second stage unrun.
                        if (isAll) {
                            initAfterPermission();
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied) {

                    }
                });
    }

    /**
     * Order matters: the flag is set and the listener removed under the lock first, so the
     * background task cannot keep a handle afterwards, and appContext is cleared last because
     * GlideApp.get still uses it.
     */
    public static void release() {

        synchronized (AppInitializer.class) {
            released = true;
            if (null != callbackHandle) {
                MessageBus.getInstance().unregister(callbackHandle);
                callbackHandle = null;
            }
        }
        // Pending tasks are cancelled before the managers they call are released.
        TaskManager.getInstance().cancelAll();
        RoomDataCollection.release();
        ModuleRegistry.reset();

        com.galmeto.kkcommon.AppInitializer.shutdown();

        AudioFocusManager.getInstance().abandonFocus();
        SystemDialogWatcher.getInstance().unregister();
        GiftPlayCenter.endSound();

        HttpManager.getInstance().release();
        ApngDrawableCache.getInstance().clear();
        EmoticonCache.getInstance().clear();
        GlideApp.get(appContext).clearMemory();
        GiftManager.getInstance().release();
        // Open activities are finished before the stack itself is released.
        ActivityStack.getInstance().finishAllActivities();
        ActivityStack.release();
        appContext = null;
    }
}
