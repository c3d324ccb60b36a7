/*
 * Holds process-wide static state: per-user storage paths, screen metrics, device probes and
 * assorted settings. The paths are plain strings derived from rootDir. They are first built from a
 * null rootDir and become real only after initUserDirs(userId) rebuilds them and creates the
 * folders, so call it before using any path. Loading the class runs two probes in textual order: a
 * getprop call for the MIUI version code, then a read of cpu0's maximum frequency that
 * getDeviceLevel uses. The screen helpers read display metrics through ActivityStack's context and
 * refresh density as they go.
 */
package com.galmeto.kkcommon;

import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Define path of local dir for storage.
 */
public class StoragePaths {

    public static String chatroomTag = "game.chatroom";
    /**
     * Updated as a side effect of each getScreenLongSide call.
     */
    public static float density;
    public static int screenHeight;
    public static int statusBarHeight;
    public static int screenWidth;
    public static int navigationBarHeight;
    public static int navigationBarWidth;
    public static String supportedAbis = "";
    public static boolean isX86 = false;
    public static long lastRoomId = 0;
    public static int sessionCount = 0;
    public static int pageLimit = 9;
    public static String faceBundleName = "face_beautification.bundle";
    public static String expressTrackUrl = "https://m.kuaidi100.com/index_all.html";
    public static String liveUrlFormat = "http://fms.example/live/%s?get_url=3";
    public static String serviceHotline = "4000000000";
    // stays null until initUserDirs is called
    public static String rootDir;
    /**
     * Evaluated at class load while rootDir is still null, so string concatenation gives
     * "nulllog/". Each path built from rootDir below starts out the same way until initUserDirs
     * reassigns it.
     */
    public static String logDir = rootDir + "log/";
    public static String v3BundleName = "v3.bundle";
    public static String releaseLogDir = logDir + "release/";
    public static String debugLogDir = logDir + "debug/";
    public static String videoDir = rootDir + "kk_video/";
    public static String engineDir = rootDir + "engine/";
    public static String engineDataDir = engineDir + "data/";
    public static String animationsDir = engineDir + "animations/";
    public static String stickerDir = engineDir + "sticker/";
    public static String emoticonDir = engineDir + "emoticon/";
    public static String newFollowDir = engineDir + "newfollow/";
    public static String followDir = engineDir + "follow/";
    public static String danceDir = engineDir + "dance/";
    public static String gameDir = danceDir+"game/";
    public static String musicDir = danceDir+"music/";
    public static String cacheDir = rootDir + "cache/";
    public static String avatarCacheDir = rootDir + "cache/avatar/";
    public static String pluginsCacheDir = rootDir + "cache/plugins/";
    public static String pictureCacheDir = rootDir + "cache/picture/";
    public static String applyCacheDir = rootDir + "cache/apply/";
    public static String soundCacheDir = rootDir + "cache/sound/";
    public static String videoCacheDir = rootDir + "cache/video/";
    public static String apngCacheDir = rootDir + "cache/apng/";
    public static String audioCacheDir = rootDir + "cache/audio/";
    public static String giftCacheDir = rootDir + "cache/gift/";
    public static String thumbnailCacheDir = rootDir + "cache/.thumbnails/";
    public static String hatDir = cacheDir + "hat/";
    public static String makeFriendDir = cacheDir + "makefriend/";
    public static String emojiDir = cacheDir + "emoji/";
    public static String boxCacheDir = rootDir + "cache/box/";
    public static String sequenceCacheDir = rootDir + "cache/sequence/";
    public static String pkDir = sequenceCacheDir + "pk/";
    public static String pkVoiceDir = sequenceCacheDir + "pkvoice/";
    public static String videoEditDir = rootDir + "cache/videoedit/";
    /**
     * Has no trailing slash, unlike the other folder paths, so add "/" before appending a file
     * name.
     */
    public static String bgmDir = soundCacheDir + "bgm";
    public static String originalFaceDir = rootDir + "cache/originalface/";
    public static String liveBuyCaptureDir = rootDir + "cache/livebuy/capture/";
    public static String httpCacheDir = rootDir + "cache/http/";
    public static String emoCacheDir = rootDir + "cache/emo/";
    public static String roomEmoCacheDir = rootDir + "cache/room/emo/";
    public static String myPhotoDir = rootDir + "myphoto/";
    public static String giftResDir = rootDir + "cache/giftres/";
    public static String resCachePath = rootDir + "cache/res/";
    public static String shareCacheDir = rootDir + "cache/share/";
    public static String screenshotDir = rootDir + "screenshot/";
    /** Class name of the screen that login returns to; none is set unless a caller sets one. */
    public static String backClass;
    /** The room the last room intent was built for, and how it was entered (0 = not given). */
    public static long currentRoomId;
    public static int enterFromType;
    /**
     * These are file paths, not folders; initUserDirs rebuilds tempApkPath and sharePicPath but
     * creates neither file.
     */
    public static String tempApkPath = cacheDir + "temp.apk";
    public static String sharePicPath = pictureCacheDir + "new_share_pic.jpg";
    /**
     * Copies the string reference at this moment, so it follows sharePicPath only because
     * initUserDirs sets both again.
     */
    public static String sharePicDefault = sharePicPath;

    public static String bangDirPrefix = "BANG/";
    public static String mainDirPrefix = "MAIN/";
    /**
     * final fixes only the array reference; its elements can still be changed.
     */
    public final static int scaleSteps[] = {1, 2, 5};

    /**
     * MIUI version code read from the system properties.
     */
    public static String miuiVersionCode = getSystemProperty("ro.miui.ui.version.code");

    /**
     * A .nomedia file makes the Android media scanner skip the folder that holds it; initUserDirs
     * places one in cacheDir and one in engineDir.
     */
    private static final String noMediaFileName = ".nomedia";

    static {
        // Runs after miuiVersionCode is assigned because static initializers run in textual order.
        // The value is null when getprop could not run or printed nothing.
        Logger.info("dev", "miui code = " + miuiVersionCode);
    }

    /**
     * AppInitializer measured the navigation bar's height; 0 means there is none.
     */
    public static boolean hasNavigationBar() {
        return navigationBarHeight > 0;
    }

    /**
     * Tells the registered callbacks that a cache folder of the given kind was cleared.
     */
    public static void notifyCacheCleared(int kind) {
        // Sends the event through the ResponseDispatcher singleton with kind as the payload. The
        // constant can be declared below because it is a compile-time constant.
        ResponseDispatcher.getInstance().sendEvent(EVENT_CACHE_CLEARED, kind);
    }

    public static final int EVENT_CACHE_CLEARED = -65399;

    /**
     * Without a navigation bar this is always screenHeight. Otherwise a long side of 1920 is kept
     * as is, and navigationBarHeight is added only when the sum is a multiple of 10. For example, 1794 +
     * 126 = 1920 is used, while 1800 + 5 = 1805 is not, which gives 1800.
     */
    public static int getAdjustedHeight() {
        // Checks the navigation bar through AppUtils on the current context, not through the
        // navigationBarHeight field that hasNavigationBar reads.
        if (!AppUtils.hasNavigationBar(ActivityStack.getContext()))
            return screenHeight;

        int w = getScreenLongSide();
        if (w == 1920)
            return w;
        if (navigationBarHeight > 0 && (w + navigationBarHeight) % 10 == 0)
            return w + navigationBarHeight;
        return w;
    }

    public static int getScreenLongSide() {
        DisplayMetrics metrics = ActivityStack.getContext().getResources().getDisplayMetrics();
        density = metrics.density;
        // Takes the larger side, so portrait and landscape give the same result; equal sides
        // return heightPixels. The log line says height even when the width is returned.
        if (metrics.widthPixels > metrics.heightPixels) {
            Logger.info("dev", "real window height =" + metrics.widthPixels);
            return metrics.widthPixels;
        }
        Logger.info("dev", "real window height =" + metrics.heightPixels);
        return metrics.heightPixels;
    }

    public static boolean isLargeScreen() {
        // Always false on devices without a navigation bar, because getAdjustedHeight then returns
        // screenHeight itself.
        return getAdjustedHeight() > screenHeight;
    }

    public static void initUserDirs(int userId) {
        // Example: userId 42 gives <external storage>/appdata/42/, and every path below is rebuilt
        // from it. The results of mkdir and mkdirs are ignored, so a failure leaves the paths set
        // but the folders missing.
        rootDir = Environment.getExternalStorageDirectory().toString() + "/appdata/" + userId + "/";
        logDir = rootDir + "log/";
        releaseLogDir = logDir + "release/";
        debugLogDir = logDir + "debug/";

        cacheDir = rootDir + "cache/";
        avatarCacheDir = rootDir + "cache/avatar/";
        pluginsCacheDir = rootDir + "cache/plugins/";
        pictureCacheDir = rootDir + "cache/picture/";
        applyCacheDir = rootDir + "cache/apply/";
        videoCacheDir = rootDir + "cache/video/";
        apngCacheDir = rootDir + "cache/apng/";
        soundCacheDir = rootDir + "cache/sound/";
        audioCacheDir = rootDir + "cache/audio/";
        httpCacheDir = rootDir + "cache/http/";
        giftCacheDir = rootDir + "cache/gift/";
        thumbnailCacheDir = rootDir + "cache/.thumbnails/";

        boxCacheDir = rootDir + "cache/box/";
        sequenceCacheDir = rootDir + "cache/sequence/";
        pkDir = sequenceCacheDir + "pk/";
        pkVoiceDir = sequenceCacheDir + "pkvoice/";
        bgmDir = soundCacheDir + "bgm";

        videoDir = rootDir + "kk_video/";
        engineDir = rootDir + "engine/";
        engineDataDir = engineDir + "data/";
        animationsDir = engineDir + "animations/";
        stickerDir = engineDir + "sticker/";
        emoticonDir = engineDir + "emoticon/";
        newFollowDir = engineDir + "newfollow/";
        followDir = engineDir + "follow/";
        danceDir = engineDir + "dance/";
        gameDir = danceDir+"game/";
        musicDir = danceDir+"music/";

        hatDir = cacheDir + "hat/";
        makeFriendDir = cacheDir + "makefriend/";
        emojiDir = cacheDir + "emoji/";

        videoEditDir = rootDir + "cache/videoedit/";
        originalFaceDir = rootDir + "cache/originalface/";
        liveBuyCaptureDir = rootDir + "cache/livebuy/";

        myPhotoDir = rootDir + "myphoto/";
        giftResDir = rootDir + "cache/giftres/";
        resCachePath = rootDir + "cache/res/";
        shareCacheDir = rootDir + "cache/share/";
        screenshotDir = rootDir + "screenshot/";
        tempApkPath = cacheDir + "temp.apk";
        sharePicPath = pictureCacheDir + "new_share_pic.jpg";
        sharePicDefault = sharePicPath;

        emoCacheDir = rootDir + "cache/emo/";
        roomEmoCacheDir = rootDir + "cache/room/emo/";

        // create directories
        new File(rootDir).mkdirs();
        // mkdirs creates missing parents, so logDir is made together with debugLogDir and
        // releaseLogDir.
        new File(debugLogDir).mkdirs();
        new File(releaseLogDir).mkdirs();
        // mkdir makes only the last level, so each single-level call must come after the call that
        // creates its parent; here videoDir relies on rootDir above.
        new File(videoDir).mkdir();
        new File(cacheDir).mkdirs();
        new File(avatarCacheDir).mkdirs();
        new File(pluginsCacheDir).mkdirs();
        new File(pictureCacheDir).mkdirs();
        new File(applyCacheDir).mkdirs();
        new File(giftCacheDir).mkdirs();
        new File(giftResDir).mkdirs();
        new File(httpCacheDir).mkdirs();
        new File(thumbnailCacheDir).mkdirs();
        new File(emoCacheDir).mkdirs();
        new File(roomEmoCacheDir).mkdirs();

        // engineDir must exist before the mkdir calls below. Likewise danceDir must come before
        // gameDir and musicDir, and sequenceCacheDir before pkDir and pkVoiceDir.
        new File(engineDir).mkdirs();

        new File(engineDataDir).mkdir();
        new File(animationsDir).mkdir();
        new File(stickerDir).mkdir();
        new File(emoticonDir).mkdir();
        new File(newFollowDir).mkdir();
        new File(danceDir).mkdir();
        new File(gameDir).mkdir();
        new File(musicDir).mkdir();

        new File(hatDir).mkdir();
        new File(makeFriendDir).mkdir();
        new File(emojiDir).mkdir();

        new File(boxCacheDir).mkdir();
        new File(sequenceCacheDir).mkdir();
        new File(pkDir).mkdir();
        new File(pkVoiceDir).mkdir();
        new File(videoEditDir).mkdir();
        // Uses mkdirs because soundCacheDir, its parent, is not created above.
        new File(bgmDir).mkdirs();

        new File(originalFaceDir).mkdir();
        new File(liveBuyCaptureDir).mkdir();
        try {
            // createNewFile returns false without error when the file already exists, so repeated
            // calls are harmless. An IOException is logged and the method returns normally.
            new File(cacheDir + noMediaFileName).createNewFile();
            new File(engineDir + noMediaFileName).createNewFile();
        } catch (IOException e) {
            Logger.error("TAG", "create dir failed , no sdcard?");
            e.printStackTrace();
        }
    }

    /**
     * Starts getprop with the key as a child process and returns the first line it prints. Returns
     * null when the process cannot start, when reading fails or when nothing is printed.
     */
    public static String getSystemProperty(String key) {
        String info = null;
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            info = bufferedReader.readLine();
            // Closes the reader on success. The close in finally covers the exception path; a
            // second close of a BufferedReader has no effect.
            bufferedReader.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return info;
    }

    /**
     * -1 marks RAM as not yet read; getDeviceLevel fills it on its first call and reuses it after
     * that.
     */
    static float ramGb = -1;
    /**
     * Stays 0 when the frequency could not be read.
     */
    private static Float cpuGhz;

    static {
        cpuGhz = 0f;
        String cpuFreq = "";
        ProcessBuilder cmd;
        try {
            // Reads cpu0's maximum scaling frequency, which the Linux cpufreq interface reports in
            // kHz.
            cmd = new ProcessBuilder(new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"});
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[24];
            while (in.read(buffer) != -1) {
                // Appends all 24 buffer bytes on each read; trim below strips the trailing zero
                // characters that a short first read leaves.
                cpuFreq += new String(buffer);
            }
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            cpuFreq = null;
        }
        // Dividing the kHz value by 1000 twice gives GHz, which is then divided by 0.84: 1800000
        // gives 1.8 and then about 2.14. Text that is not a number makes parseFloat throw, and
        // class initialization fails.
        if (!TextUtils.isEmpty(cpuFreq))
            cpuGhz = Float.parseFloat(cpuFreq.trim()) / 1000 / 1000 / 0.84f;
    }


    /**
     * Grades the device from 1 to 4. Under 2 GB gives 1. Under 3 GB gives 3 if cpuGhz is above
     * 1.5, else 2. Under 4 GB gives 4 above 2 GHz, else 3. From 4 GB up it gives 3 only when
     * cpuGhz is known (above 0) and below 2, else 4. Example: 3.5 GB with 2.14 GHz gives 4.
     */
    public static int getDeviceLevel() {
        if (ramGb < 0) {
            // totalMem is divided by 1024 three times, so 3221225472 gives 3.0. The method is not
            // synchronized, so concurrent first calls may each compute and log this value.
            ramGb = DeviceInfo.getInstance().memoryInfo.totalMem / 1024f / 1024 / 1024;
            Logger.info("dev", "device info RAM = " + ramGb + " cpuGHz=" + cpuGhz);
        }

        if (ramGb < 2)
            return 1;

        if (ramGb < 3)
            return cpuGhz > 1.5 ? 3 : 2;

        if (ramGb < 4)
            return cpuGhz > 2 ? 4 : 3;

        // An unread frequency (0) counts as fast here, unlike the two branches above, where 0
        // picks the lower level.
        return (cpuGhz < 2 && cpuGhz > 0) ? 3 : 4;
    }
}
