package com.galmeto.kkcommon;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.ijkplayer.VideoPlayerManager;
import com.galmeto.kkcommon.download.DownloadManager;
import com.galmeto.kkcommon.net.download.ServiceLauncher;
import com.galmeto.kkcommon.download.ServiceRegistry;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.AccessibilityUtils;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.GiftPlayCenter;

/**
 * Static startup and teardown sequence. Work is split into a phase that needs no permissions and a
 * phase that runs after permissions are granted.
 */
public class AppInitializer {
    private static final String TAG = "g";
    private static long sessionId;
    private static boolean ready;
    public static long timeoutMs = 2000L;
    public static boolean debugLogging = false;

    /**
     * Requires ActivityStack.init to have run first, because VideoPlayerManager receives
     * ActivityStack.getContext(), which is null until then. The appId and chatRoomOff only go to
     * AppFlags.configureChatRoom; the native libraries load either way.
     */
    public static void initNoNeedPermissions(Context mContext ,int appId ,boolean chatRoomOff) {
        // Lightweight startup work that does not require permissions
        Logger.i(TAG, "==initNoNeedPermissions==");
        // Cleared at the start and never set to true in this class, so isInitialized reads false
        // for the whole of this phase.
        AppInitializer.setInitialized(false);

        initParameters(mContext);
        loadSo(mContext);
        UserManager.init(mContext);
        AppUtils.readChannelFromApk(mContext);
        ResponseDispatcher.init();
        ConfigManager.init(mContext);
        VideoPlayerManager.getInstance().init(ActivityStack.getContext());

        AppFlags.configureChatRoom(appId, chatRoomOff);
        AppFlags.softVersion = AppUtils.getVersionCode();

        // Must follow configureChatRoom, which decides appId; the port and tag set here
        // override whatever it chose.
        if(AppFlags.appId == 1) {
            // Update port
            AppFlags.chatPort = 10080;
            StoragePaths.chatroomTag = "meshow.chatroom";
        }
        // Initialize static screen metrics
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        StoragePaths.density = dm.density;
        // Stores the shorter side in screenWidth and the longer side in screenHeight whatever
        // the orientation. Both 2340x1080 and 1080x2340 give 1080 and 2340. A square screen takes
        // the else branch with equal values.
        if(dm.widthPixels > dm.heightPixels) {
            StoragePaths.screenWidth = dm.heightPixels;
            StoragePaths.screenHeight = dm.widthPixels;
        } else {
            StoragePaths.screenWidth = dm.widthPixels;
            StoragePaths.screenHeight = dm.heightPixels;
        }

        // Capture navigation bar dimensions
        StoragePaths.navigationBarHeight = AppUtils.getNavigationBarHeight(mContext);
        StoragePaths.navigationBarWidth = AppUtils.getNavigationBarWidth(mContext);

        // Capture the status bar height if it has not been cached yet
        if (StoragePaths.statusBarHeight == 0 && mContext != null) {
            StoragePaths.statusBarHeight = AppUtils.getStatusBarHeightOrDefault(mContext);
            Logger.i(TAG, "statusBarHeight = " + StoragePaths.statusBarHeight);
        }

        AccessibilityUtils.initialize(mContext);

        Logger.i(TAG, "==initNoNeedPermissions end==");
    }

    /**
     * Runs the work that needs granted permissions, creating the service launcher before the other
     * singletons. GiftPlayCenter also takes ActivityStack.getContext(), so ActivityStack.init must
     * have run.
     */
    public static void initAfterPermissions(int loadSo) {
        Logger.i(TAG, "==initAfterPermissions==");

        // 先启动service
        ServiceLauncher.getInstance();

        // Initialize the service singletons
        DownloadManager.getInstance();
        ServiceRegistry.getInstance();

        GiftPlayCenter.initHelper(ActivityStack.getContext());

        StoragePaths.initUserDirs(loadSo);
        Logger.i(TAG, "==initAfterPermissions end==");
    }

    private static void initParameters(Context mContext) {
        Logger.i(TAG,">>>initParameters<<<<");
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Preserve density information
        StoragePaths.density = dm.density;
        if(dm.widthPixels > dm.heightPixels) {
            StoragePaths.screenWidth = dm.heightPixels;
            StoragePaths.screenHeight = dm.widthPixels;
        } else {
            StoragePaths.screenWidth = dm.widthPixels;
            StoragePaths.screenHeight = dm.heightPixels;
        }

        if (StoragePaths.statusBarHeight == 0 && mContext != null) {
            StoragePaths.statusBarHeight = AppUtils.getStatusBarHeightOrDefault(mContext);
            Logger.i(TAG, "statusBarHeight = " + StoragePaths.statusBarHeight);
        }

    }

    /**
     * Clears the initialized flag before releasing the managers, then sets the session id back to
     * 0.
     */
    public static void shutdown() {
        AppInitializer.setInitialized(false);
        ResponseDispatcher.getInstance().clear();
        UserManager.reset();
        ServiceRegistry.getInstance().release();
        DownloadManager.getInstance().clearQueue();
        ServiceLauncher.getInstance().release();

        VideoPlayerManager.getInstance().reset();
        setSessionId(0);
    }

    private static void loadSo(Context context) {
        // Fetch the SDK version and record it
        Logger.d(TAG, "loadSo , SDK Version: " + Build.VERSION.SDK_INT);
        // Throws UnsatisfiedLinkError if either library cannot be found; "encode" loads before
        // "game".
        System.loadLibrary("encode");
        System.loadLibrary("game");
    }


    /**
     * Session id access is synchronized on the class.
     */
    public synchronized static long getSessionId() {
        return AppInitializer.sessionId;
    }

    public synchronized static void setSessionId(long id) {
        AppInitializer.sessionId = id;
    }

    public synchronized static boolean isReady() {
        return ready;
    }
    /**
     * Atomic, so isInitialized and setInitialized need no class lock, unlike the session id
     * accessors.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean isInitialized() {
        return AppInitializer.initialized.get();
    }

    public static void setInitialized(boolean initialized) {
        AppInitializer.initialized.set(initialized);
    }
}
