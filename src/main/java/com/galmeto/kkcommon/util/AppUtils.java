/*
 * Static helpers for a room-based client app. They cover toast throttling, keyboard control,
 * number, duration and date formatting, network checks, and file I/O such as MD5, unzip, download
 * and serialized strings. They also launch rooms, login pages and dialogs, and keep gift resource
 * versions. Methods reach shared app state through ActivityStack.getContext(), UserManager,
 * StoragePaths and ModuleRegistry. Room entry passes the one-second allowActionNow debounce, then
 * buildRoomIntent and dispatchRoomIntent, which either starts the room activity or opens a web
 * address. Gift versions live in version.txt under StoragePaths.giftResDir, written by
 * saveStringToFile and read by readStringFromFile, and the four gift-version methods share that
 * file. Mutable static fields such as lastActionTime, lastToastMessage, loginDialog and tagPrefix
 * are process-wide.
 */
package com.galmeto.kkcommon.util;

import android.util.DisplayMetrics;
import alex.zhrenjie04.wordfilter.WordFilterUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioRecord;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.android.device.DeviceName;
import com.galmeto.engine.utils.EncodeString;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.ChannelType;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.TrackConfig;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.ActivityTracker;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.apply.ApplyLiveHelper;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.ijkplayer.VideoPlayerManager;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.resp.parser.GiftListParser;
import com.galmeto.kkcommon.net.resp.parser.LevelUpResourceParser;
import com.galmeto.kkcommon.parser.ResourceDetailParser;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.task.req.GiftListReq;
import com.galmeto.kkcommon.net.task.req.ResourceConfigReq;
import com.galmeto.kkcommon.net.task.req.SkillInfoReq;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.room.GameUrlCache;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.gift.AllGiftAboutInfo;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.LevelUpResource;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.SkillInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.permission.PermissionPageJumper;
import com.galmeto.kkcommon.util.permission.PermissionTips;
import com.galmeto.kkcommon.video.VideoType;
import com.galmeto.kkcommon.widget.KKLoadingDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.BufferedSource;
import okio.HashingSource;
import okio.Okio;
import okio.Source;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the mutable static fields below carry state across every caller in
 * the process; static synchronized methods and the synchronized (AppUtils.class) blocks all share
 * one lock, the class object.
 */
@SuppressLint("ResourceAsColor")
public class AppUtils {
    private static final String TAG = "Util";
    /**
     * Intent extra key under which startLoginWithType passes one of the login value strings, so
     * the login screen can tell which login path was chosen.
     */
    public static String loginTypeKey = "LoginType";
    public static String moreLoginValue = "MoreLogin";
    public static String weChatLoginValue = "WeChatLogin";
    /**
     * Passed unchanged to AudioRecord.getMinBufferSize and the AudioRecord constructor in
     * checkRecordPermission; these fields are public and mutable, so changing one changes the
     * probe for every later call.
     */
    public static int audioSource = 1;
    public static int sampleRate = 44100;
    public static int channelConfig = 12;
    public static int audioFormat = 2;
    /**
     * Reset to 0 and then set to the minimum buffer size each time checkRecordPermission runs; it
     * keeps the last computed value afterwards.
     */
    public static int bufferSize;
    /**
     * Together with lastToastTime this is the only memory isNewToastMessage has, so suppression
     * works across every toast helper that goes through showShortToast or showLongToast.
     */
    static Object lastToastMessage;
    /**
     * Built lazily on the first getRegionText call and never cleared; it is assigned before load
     * runs, so later calls reuse whatever that load produced.
     */
    static CityCache cityCache;
    /**
     * Prefix of the META-INF entry name that readChannelFromApk looks for inside the installed
     * package; buildChannelTag has a parameter of the same name that hides this field inside that
     * method.
     */
    static String channelKey = "KKChannel";
    private static String qqLoginValue = "QQLogin";
    private static String aliLoginValue = "AliLogin";
    private static String sinaLoginValue = "SinaLogin";
    private static String kkLoginValue = "KKLogin";
    /**
     * Time of the last action accepted by allowActionNow; enterRoomFresh and enterRoomWithFrom set
     * it to 0 so their room entry passes the debounce even right after another action.
     */
    private static long lastActionTime;
    /**
     * -1 means not yet computed; getVersionCode returns the cached value once it is above zero.
     */
    private static int cachedVersionCode = -1;
    /**
     * The one relogin dialog tracked across calls; showReloginDialogForContext stores into it and
     * dismissReloginDialog clears it, both under the class lock.
     */
    private static Dialog loginDialog;
    private static boolean globalSwitch = true;
    /**
     * Twelve per-month day values in calendar order; the name and color tables below hold thirteen
     * entries each, starting and ending with Capricorn.
     */
    private static final int[] zodiacEdgeDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final int[] zodiacNames = {R.string.kk_capricorn, R.string.kk_aquarius,
            R.string.kk_pisces, R.string.kk_aries,
            R.string.kk_taurus, R.string.kk_gemini,
            R.string.kk_cancer, R.string.kk_leo,
            R.string.kk_virgo, R.string.kk_libra,
            R.string.kk_scorpio, R.string.kk_sagittarius,
            R.string.kk_capricorn};
    private static final int[] zodiacColors = {R.color.kk_capricorn, R.color.kk_aquarius,
            R.color.kk_pisces, R.color.kk_aries,
            R.color.kk_taurus, R.color.kk_gemini,
            R.color.kk_cancer, R.color.kk_leo,
            R.color.kk_virgo, R.color.kk_libra,
            R.color.kk_scorpio, R.color.kk_sagittarius,
            R.color.kk_capricorn};
    /**
     * Boxed start time of the last shown toast, compared with the current time in
     * isNewToastMessage; it starts at 0, so the first message always passes.
     */
    static Long lastToastTime = 0L;

    /**
     * Debounce: returns true and records the current time only when more than 1000 ms have passed
     * since the last accepted call. Rejected calls leave the timestamp alone, so the window counts
     * from the last accepted action. Example: lastActionTime 5000, a call at 5800 gets false, a
     * call at 6001 gets true and moves the mark to 6001.
     */
    public static boolean allowActionNow() {
        if (System.currentTimeMillis() - lastActionTime > 1000) {
            lastActionTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the application context so the Toast holds no Activity; a repeat of the same text
     * within one second is dropped by isNewToastMessage.
     */
    public static void showShortToast(Context context, String message) {
        if (isNewToastMessage(message)) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true for a message that differs from the last one, or for the same message after
     * more than 1000 ms; on true it records both message and time. A null message is never shown.
     * Example: "A" at t=0 is shown, "A" at t=600 is dropped and the clock is not moved, "A" at
     * t=1200 is shown again, and "B" at t=1300 is shown at once.
     */
    private static boolean isNewToastMessage(Object message){
        if(message == null){
            return false;
        }
        long t = System.currentTimeMillis() - lastToastTime;
        if(!message.equals(lastToastMessage) || (message.equals(lastToastMessage) && t > 1000)){
            lastToastTime = System.currentTimeMillis();
            lastToastMessage = message;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same deduplication as showShortToast, but with the long duration; both share one last
     * message, so a short and a long toast of the same text within a second count as repeats.
     */
    public static void showLongToast(Context context, String message) {
        if (isNewToastMessage(message)) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Toasts need a thread with a Looper, so from a worker thread the call is posted to the main
     * looper; on the main thread it runs at once. Either way the text goes through the shared
     * deduplication.
     */
    public static void showToastSafely(final String message) {
        if (isMainThread()) {
            showToastNow(message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToastNow(message);
                }
            });
        }
    }

    /**
     * Uses the process-wide context from ActivityStack, so it needs no caller context and works
     * after the calling Activity is gone.
     */
    private static void showToastNow(String message) {
        showShortToast(ActivityStack.getContext(), message);
    }

    /**
     * The string is resolved on the calling thread before posting; only the display moves to the
     * main thread.
     */
    public static void showToastRes(int resId) {
        showToastSafely(getStringRes(resId));
    }

    /**
     * A null context returns silently; no toast is shown and the dedup state is not touched.
     */
    public static void showToastById(Context context, int resId) {
        if (context == null){
            return;
        }
        showShortToast(context, context.getString(resId));
    }

    public static void showToastById(Context context, String message) {
        if (context != null) {
            showShortToast(context, message);
        }
    }

    public static void showToastRes(Context context, int resId) {
        showToastById(context, resId);
    }

    /**
     * Returns the InputMethodManager result, true when the keyboard was hidden. It returns false
     * without acting when the manager reports no active input or the EditText is null. The context
     * itself must not be null.
     */
    public static boolean hideKeyboardIfActive(Context context, EditText input) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && input != null) {
            return imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /**
     * The context is cast to Activity to find the focused view, so a non-Activity context throws
     * ClassCastException. Nothing happens when no view has focus, since there is no window token
     * to pass.
     */
    public static void hideSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * toggleSoftInput shows the keyboard when hidden and hides it when shown; HIDE_NOT_ALWAYS lets
     * an explicitly requested keyboard stay.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Same body as toggleKeyboard: both look up the manager through the application context.
     */
    public static void toggleKeyboardFromAppContext(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The first call stores 6000 in cachedVersionCode; the package name is only logged. Because
     * the cache test is "> 0", every later call returns 6000 directly. getTagPrefix builds its
     * tracking prefix from this value.
     */
    public static int getVersionCode() {
        if(cachedVersionCode > 0){
            return cachedVersionCode;
        }
        try {
            Logger.verbose(TAG, "packageName =" + ActivityStack.getContext().getPackageName());
            cachedVersionCode = 6000;
            Logger.debug(TAG, "verCode =" + cachedVersionCode);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "getVerCode error ");
        }
        return cachedVersionCode;
    }

    /**
     * Reads versionName from the PackageManager entry of the context's own package; any failure,
     * including a missing package, yields an empty string.
     */
    public static String getVersionName(Context context) {
        String verName = "";
        try {
            String packageName = context.getPackageName();
            Logger.verbose(TAG, "packageName =" + packageName);
            verName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            Logger.verbose(TAG, "verName =" + verName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "getVerName error ");
        }
        return verName;
    }

    /**
     * Font sizes shrink by 5 for an English system language and by 2 for any other. Example: 16
     * becomes 11 under "en" and 14 elsewhere. Only the language code is compared, so "en-US" and
     * "en-GB" both count as English.
     */
    public static int adjustForLocale(int fontsize) {
        String localeString = ActivityStack.getContext().getResources().getConfiguration().locale.getLanguage();
        if (localeString.equals("en")) {
            return fontsize - 5;
        }
        return fontsize - 2;
    }

    /**
     * A missing file throws IllegalArgumentException before any stream is opened; an existing file
     * is streamed to computeMd5Hex.
     */
    public static String readFileMd5(File file) {
        if (!file.exists()) {
            throw new IllegalArgumentException("file == null");
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return computeMd5Hex(fis);
    }

    /**
     * The stream is piped through an MD5 HashingSource into Okio's blackhole sink, so the whole
     * input is hashed without being held in memory. The result is the hash as 32 lowercase hex
     * characters. On an IOException the method returns an empty string rather than a partial hash,
     * and both the raw and buffered sources are closed in every case.
     */
    public static String computeMd5Hex(InputStream fis) {
        String md5Result = "";

        Source source = null;
        BufferedSource bufferedSource = null;
        try {
            source = Okio.source(fis);
            HashingSource hashingSource = HashingSource.md5(source);
            bufferedSource = Okio.buffer(hashingSource);
            // readAll drains every byte through the hashing source; the hash is only final after
            // this returns, which is why hash() is read on the next line.
            bufferedSource.readAll(Okio.blackhole());
            md5Result = hashingSource.hash().hex();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5Result;
    }

    /**
     * Runtime.exec(String) splits the command on whitespace, so a mode or path containing spaces
     * becomes several arguments. The process is started but not waited on, so the mode may not be
     * applied yet when this returns. Errors starting the command are only printed.
     */
    public static void chmodFile(String fileMode, String filePath) {
        try {
            String cmd = "chmod " + fileMode + " " + filePath;
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts zipPath/filename into zipPath itself and overwrites existing files. A file's folders
     * are created when missing, whether or not the archive lists them. Returns true only when every
     * entry was written.
     */
    public static boolean unzipFile(String zipPath, String filename) {
        // The archive is read from zipPath joined with filename, and entries are written relative
        // to zipPath.
        Logger.verbose(TAG, "unpackZip:"+zipPath + "/" + filename);
        long start = System.currentTimeMillis();
        try {
            FileInputStream fInput = new FileInputStream(zipPath + "/" + filename);
            ZipInputStream inZip = new ZipInputStream(new BufferedInputStream(fInput));
            ZipEntry zipEntry = null;
            int size = 0;
            byte[] buffer = new byte[1024];
            // Reference folder for the containment check; every entry's canonical path must fall
            // inside it.
            File baseDir = new File(zipPath + "/");
            while ((zipEntry = inZip.getNextEntry()) != null) {
                String szName = zipEntry.getName();
                File target = new File(zipPath + "/" + szName);
                // An entry name such as "../x" resolves outside zipPath; it aborts the whole
                // extraction with an IOException, which the catch below turns into false. Entries
                // written before it stay on disk.
                if (!isInsideDir(baseDir, target)) {
                    inZip.close();
                    throw new IOException("zip entry outside target dir: " + szName);
                }
                if (zipEntry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(target);
                    // Copies the current entry in 1024-byte chunks; read returns -1 at the end of
                    // this entry, not of the archive, and getNextEntry moves to the next.
                    while ((size = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, size);
                    }
                    out.close();
                    inZip.closeEntry();
                }
            }
            inZip.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Logger.verbose(TAG, "unzip " + filename + " need " + (System.currentTimeMillis() - start));
        return true;
    }

    /**
     * Both paths are made canonical, resolving "..", "." and symlinks, before comparison. The base
     * gets a trailing separator so that a sibling such as "/data/ab" is not mistaken for a child
     * of "/data/a". Equality is accepted so the base folder itself counts as inside.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Delegates to ResUtil.scaleSize; the scaling rule lives there.
     */
    public static int scaleForDevice(int px) {
        return ResUtil.scaleSize(px);
    }

    /**
     * The result depends only on StoragePaths.density: density times 27 times 1.5, truncated.
     * Example: density 3.0 gives 121.5, returned as 121.
     */
    public static int getDefaultIconSize(int size) {
        return (int) (StoragePaths.density * 27.0F * 1.5);
    }

    /**
     * Lines are appended without separators, so "a\nb" comes back as "ab". Bytes are decoded with
     * the platform default charset. The stream is closed in every case, and text read before an
     * IOException is still returned.
     */
    public static String readStreamToString(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder resultBuilder = new StringBuilder();
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                resultBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultBuilder.toString();
    }

    /**
     * Below 100,000,000 the full number is grouped with the default locale's separators. Up to
     * 10,000,000,000 the value is shown in units of ten thousand (万), and above that in units of a
     * hundred million (亿). Both divisions are long divisions before the widening to double, so
     * fractions are dropped. Example: 123,456,789 becomes 12345, shown as "12,345万";
     * 25,000,000,000 becomes "250亿". Negative values fail the first test and fall into the
     * ten-thousand branch.
     */
    public static String formatCountWithUnit(long income) {
        String mIncome = null;
        if (income >= 0 && income < 100000000) {
            mIncome = NumberFormat.getNumberInstance().format(income);
        } else if (income < 10000000000L) {
            double duration = income / 10000;
            mIncome = NumberFormat.getNumberInstance().format(duration) + "万";
        } else {
            double duration = (income / 100000000);
            mIncome = NumberFormat.getNumberInstance().format(duration) + "亿";
        }

        return mIncome;
    }

    /**
     * Values under 10,000 print as plain digits. Larger values are divided in float, then rounded
     * half-up to one decimal through BigDecimal. Examples: 12,345 becomes 1.2345 and then "1.2万";
     * 15,000 becomes "1.5万"; 123,456,789 becomes "1.2亿". The one decimal always shows, so 10,000
     * gives "1.0万".
     */
    public static String formatCountShort(final long income) {

        String value;
        if (income >= 0 && income < 10000) {
            value = String.valueOf(income);
        } else if (income < 100000000) {
            value = new BigDecimal(income / 10000.0f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "万";
        } else {
            value = new BigDecimal(income / 100000000f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "亿";
        }
        return value;
    }

    /**
     * Zero to 99,999,999 is grouped in full. From 100,000,000 upward it switches to
     * hundred-millions rounded half-up to one decimal, then grouped. Negative amounts print as
     * "0". Example: 150,000,000 becomes 1.5 and then "1.5亿". Passing the float through
     * NumberFormat, which keeps at most three fraction digits, hides float noise: 1.2f prints as
     * "1.2".
     */
    public static String formatAmount(final long income) {
        String value;
        if (income >= 0 && income < 100000000) {
            value = formatWithSeparators(income);
        } else if (income >= 100000000) {
            double f = new BigDecimal(income / 100000000f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            value = formatGroupedNumber(f) + "亿";
        } else {
            value = "0";
        }
        return value;
    }


    /**
     * Default-locale grouping of a whole number, for example 1234567 to "1,234,567" in an English
     * locale.
     */
    public static String formatWithSeparators(long income) {
        return NumberFormat.getNumberInstance().format(income);
    }

    /**
     * @return 返回结果带格式化的千分位分隔符
     */
    public static String formatGroupedNumber(double income) {
        // Default-locale NumberFormat keeps at most three fraction digits, so 1234.56789 prints as
        // "1,234.568" in an English locale.
        return NumberFormat.getNumberInstance().format(income);
    }

    public static void setGlobalSwitch(boolean enabled) {
        globalSwitch = enabled;
    }

    /**
     * Convenience form with no enter-from tag; startRoomInternal then records the tag "default".
     */
    public static void enterRoom(Context context, long userId, long roomid, int source, int screenType) {
        launchRoom(context, userId, roomid, source, screenType, (String)  null);
    }

    public static void enterRoomNoOp(Context context, long roomid, boolean godetail, boolean forrecharge, String enterFrom, boolean anonymous) {
    }

    public static void enterRoomNoOp(Context context, long roomid, boolean godetail, boolean forrecharge, String name, String portrait) {
    }

    public static void enterRoom(Context context, long userId, long roomid, int source, int screenType, String from, String page) {
        launchRoom(context, userId, roomid, source, screenType, from);
    }

    /**
     * Clearing lastActionTime first makes allowActionNow accept this entry, which in turn records
     * the current time for the next check.
     */
    public static void enterRoomFresh(Context context, long userId, long roomid, int source, int screenType) {
        lastActionTime = 0;
        launchRoom(context, userId, roomid, source, screenType, (String)  null);
    }

    /**
     * Like enterRoomFresh, but the int fromint travels as the "from" extra instead of the -1 that
     * launchRoom uses.
     */
    public static void enterRoomWithFrom(Context context, long userId, long roomid, int source, int screenType, String from, int fromint) {
        lastActionTime = 0;
        launchRoomWithFrom(context, userId, roomid, source, screenType, from, fromint);
    }

    /**
     * Same path as the three-argument form, with no callback.
     */
    public static void enterRoomByIntent(Context context, Intent intent) {
        enterRoomByIntent(context, intent, null);
    }

    /**
     * Order of steps: debounce, network check, cancellation of the first task named "BaseKKRoom",
     * recording of the enter-from tag, dispatch, then the callback. The callback runs after
     * dispatchRoomIntent returns even when dispatch stopped early, for example for an unsupported
     * ABI or a room already finishing.
     */
    public static void enterRoomByIntent(final Context context, final Intent intent, EnterCallback callback) {
        if (!allowActionNow()) {
            return;
        }

        // getNetworkType returns 0 when neither Wi-Fi nor mobile data is connected.
        if (getNetworkType(context) == 0) {
            showToastById(context, R.string.kk_error_no_network);
            return;
        }

        TaskManager.getInstance().cancelFirstTask("BaseKKRoom");

        String from = intent.getStringExtra("enterFrom");
        // Tags that match one of isSpecialEntrance's entrances, and empty tags, are not recorded
        // as the entry source.
        if (!TextUtils.isEmpty(from) && !isSpecialEntrance(from) && ModuleRegistry.getInstance().getUiModule() != null) {
            ModuleRegistry.getInstance().getUiModule().setEnterFrom(from);
        }

        dispatchRoomIntent(context, intent);
        if (callback != null) {
            callback.onEntered();
        }
    }

    /**
     * Builds the KKRoomActivity intent. A roomSource of 0 is stored as 1, a screenType of 0 is
     * left out, and an empty tag adds no "enterFrom" extra. A positive StoragePaths.enterFromType
     * is copied as "fromType" and then reset to 0, so it applies to exactly one room intent.
     */
    public static Intent buildRoomIntent(Context context, long userId, long roomid, int roomSource, int screenType, String from) throws ClassNotFoundException {
        TaskManager.getInstance().cancelFirstTask("BaseKKRoom");

        Intent intent = new Intent(context, KKRoomActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("roomId", roomid);
        if (roomSource != 0) {
            intent.putExtra("roomSource", roomSource);
        } else {
            intent.putExtra("roomSource", 1);
        }
        if (screenType != 0) {
            intent.putExtra("screenType", screenType);
        }
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("enterFrom", from);
        }
        if (StoragePaths.enterFromType > 0) {
            intent.putExtra("fromType", StoragePaths.enterFromType);
            StoragePaths.enterFromType = 0;
        }
        return intent;
    }

    /**
     * Entry without a RankItem; -1 marks that the caller gave no int source.
     */
    public static void launchRoom(Context context, long userId, long roomid, int roomSource, int screenType, String from) {
        startRoomInternal(context, userId, roomid, roomSource, screenType, from, null, -1);
    }

    public static void launchRoomWithFrom(Context context, long userId, long roomid, int roomSource, int screenType, String from, int fromint) {
        startRoomInternal(context, userId, roomid, roomSource, screenType, from, null, fromint);
    }

    /**
     * Shared body of the launchRoom variants and enterRoomFromBean. When the debounce rejects the
     * call, enterFromType is cleared so a pending value does not carry over to a later entry.
     */
    private static void startRoomInternal(Context context, long userId, long roomid, int roomSource, int screenType, String from, RankItem rankItem, int fromint) {
        if (!allowActionNow()) {
            StoragePaths.enterFromType = 0;
            return;
        }
        // A non-empty tag is recorded unless it is a special entrance; when a RankItem is present,
        // the whole item is handed to the UI module instead of the string. An empty tag is
        // recorded as "default".
        if (!TextUtils.isEmpty(from)) {
            if (!isSpecialEntrance(from) && ModuleRegistry.getInstance().getUiModule() != null) {
                if (rankItem != null) {
                    ModuleRegistry.getInstance().getUiModule().setEnterFromItem(rankItem);
                } else {
                    ModuleRegistry.getInstance().getUiModule().setEnterFrom(from);
                }
            }
        } else {
            ModuleRegistry.getInstance().getUiModule().setEnterFrom("default");
        }
        // The no-network exit also clears enterFromType; the success path clears it inside
        // buildRoomIntent.
        if (getNetworkType(context) == 0) {
            showToastById(context, R.string.kk_error_no_network);
            StoragePaths.enterFromType = 0;
            return;
        }

        try {
            Intent intent = buildRoomIntent(context, userId, roomid, roomSource, screenType, from);
            // Extra "from" holds the int source, -1 from launchRoom and enterRoomFromBean.
            intent.putExtra("from", fromint);
            dispatchRoomIntent(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each comparison value comes from buildChannelTag(null, name), which is getTagPrefix() +
     * name; with prefix P, "Room.Slide" is compared as P + "Room.Slide". The argument must not be
     * null, since equals is called on it; both callers check for an empty tag first.
     */
    private static boolean isSpecialEntrance(String from) {
        return from.equals(AppUtils.buildChannelTag((String) null, "Room.Slide")) ||
                from.equals(AppUtils.buildChannelTag((String) null, "Room.Break.News")) ||
                from.equals(AppUtils.buildChannelTag((String) null, "Room.Runway")) ||
                from.equals(AppUtils.buildChannelTag((String) null, "NoticeHorn")) ||
                from.equals(AppUtils.buildChannelTag((String) null, "RedHorn"));
    }

    /**
     * A null item only clears enterFromType. Otherwise item.largePoster is stored under "poster_"
     * + roomId, gated on item.poster being non-empty, before the entry goes through
     * startRoomInternal with the item's own ids, source, screen type and tag.
     */
    public static void enterRoomFromBean(Context context, RankItem item) {
        if (item == null) {
            StoragePaths.enterFromType = 0;
            return;
        }

        if (!TextUtils.isEmpty(item.poster)) {
            ActivityStack.getInstance().putExtra("poster_" + item.roomId, item.largePoster);
        }
        startRoomInternal(context, item.userId, item.roomId, item.roomSource, item.screenType, item.enterFrom, item, -1);
    }

    /**
     * Final gate for every room entry. An unsupported ABI shows a message dialog whose OK finishes
     * the activity. A null intent or a room already finishing ends quietly. All sockets are closed
     * before the room decision.
     */
    private final static void dispatchRoomIntent(Context context, Intent intent) {
        if (UserManager.getInstance().isX86Rom() || UserManager.getInstance().isUnsupportedAbi()) {
            showMessageDialogRes(context, R.string.kk_unsupported_x86_pull);
            return;
        }

        if (intent == null)
            return;
        if (ActivityStack.getInstance().isRoomFinishing()) {
            return;
        }
        SocketManager.closeAll();
        long roomid = intent.getLongExtra("roomId", 0);
        // When the target room is the user's own, the user role is 1 and the apply check is
        // enabled, the method starts the live flow, provided checkApplyState passes, instead of
        // entering the room. Either way it returns here.
        if (roomid == UserManager.getInstance().getUserId() && UserManager.getInstance().getUserRole() == 1
                && ConfigManager.getInstance().getConfig().isApplyCheckEnabled()) {
            if (ApplyLiveHelper.getInstance().checkApplyState(context)) {
                ModuleRegistry.getInstance().getUiModule().startLiveFlow(context);
            }
            return;
        }
        // The game address for the room is requested before the activity or web page opens.
        GameUrlCache.getInstance().requestUrl(roomid);
        int roomSource;
        ActivityStack.getInstance().matchesRoomId(roomid);
        // While ActivityStack reports the background flag, nothing is launched. The call is silent
        // when the player is already playing this room; otherwise a retry-later toast is shown.
        if (ActivityStack.getInstance().isBackgroundFlag()) {
            if (VideoPlayerManager.getInstance().isPlaying() && VideoPlayerManager.getInstance().roomId == roomid) {
                return;
            }
            showShortToast(context, ResUtil.getString(R.string.kk_room_micing_retry_latter));
            return;
        } else {
            // Defaults to 1, matching the value buildRoomIntent stores for a zero source.
            roomSource = intent.getIntExtra("roomSource", 1);
            // A source for which isAllowedRoomType is false starts the room activity and records
            // the room as StoragePaths.currentRoomId, which buildH5Url reads later. A source for
            // which it is true opens getBaseWebUrl(source) followed by the room id in an
            // ACTION_VIEW viewer instead.
            if (!AppConstants.RoomTypeUtils.isAllowedRoomType(roomSource)) {
                context.startActivity(intent);
                StoragePaths.currentRoomId = roomid;
            } else {
                String baseWebUrl = getBaseWebUrl(roomSource);
                Intent intent1 = null;
                try {
                    intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse(baseWebUrl + roomid));
                    context.startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every source maps to the same fixed base address, which ends with "/", so a room id is
     * appended directly: room 123 becomes that base plus "123".
     */
    public static String getBaseWebUrl(int roomSource) {
        switch (roomSource) {
            default:
                return "http://m.live.example/";
        }
    }


    /**
     * The unsupported-ABI dialog does not return, so the method goes on to the guest and network
     * checks. A guest is sent to login and a missing network shows a toast. Otherwise the apply
     * flow starts, and on its "next" step the user's skill info is fetched to choose between
     * certification and the one-to-one room.
     */
    public static void checkPushPermission(final Context context) {
        if (UserManager.getInstance().isX86Rom() || UserManager.getInstance().isUnsupportedAbi()) {
            showMessageDialogRes(context, R.string.kk_unsupported_x86_push);
        }
        if (UserManager.getInstance().isGuest()) {
            startUserLogin(context);
        } else if (!isNetworkConnected()) {
            showToastById(context, R.string.kk_error_no_network);
        } else {
            ApplyLiveHelper.getInstance().startApply(context, new ApplyLiveHelper.ApplyCallback() {
                @Override
                public void onApplyNext() {
                    TaskManager.getInstance().submitTask(new SkillInfoReq(context, UserManager.getInstance().getUserId(), new ResponseCallback() {
                        @Override
                        public void onResponse(BaseResponse result) throws Exception {
                            // The response is cast to ResourceDetailParser; a different response
                            // type throws ClassCastException out of onResponse, which is declared
                            // to throw.
                            final SkillInfo skill = ((ResourceDetailParser) result).getSkill();
                            if (skill != null) {
                                // A skill that needs certification gets a two-button dialog, with
                                // an event report on showing, on confirm and on cancel. Otherwise
                                // the one-to-one room opens straight away.
                                if (skill.needCertify()) {
                                    EventReporter.report(context, "509", "50706");
                                    new MessageDialog.Builder(context).setTitle(R.string.kk_skill_chat_aut)
                                            .setMessage(R.string.kk_skill_tip)
                                            .setOkButton(R.string.kk_immediately_aut, dialog -> {
                                                Intent intent = null;
                                                try {
                                                    // The activity class is found by name at run time;
                                                    // when it is missing, the exception is printed and
                                                    // the tap does nothing further.
                                                    intent = new Intent(context, Class.forName("com.galmeto.meshow.main.one2one.SkillCertificationActivity"));
                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                    return;
                                                }
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("key_skill", skill);
                                                intent.putExtras(bundle);
                                                context.startActivity(intent);
                                                EventReporter.report(context, "509", "50711");
                                            })
                                            .setCancelButton(R.string.kk_cancel, dialog -> {
                                                EventReporter.report(context, "509", "50712");
                                            })
                                            .create()
                                            .show();
                                } else {
                                    startOne2OneRoom(context);
                                }
                            } else {
                                Logger.error(TAG, "skill is null!!!");
                            }
                        }
                    }));
                }

                @Override
                public void onPrepare() {

                }

                @Override
                public void onApplyCancel() {

                }
            }, false, false);
        }
    }

    /**
     * Stops when showPushConventionIfNeeded returns false, that is, when the convention screen was
     * opened instead. The room intent carries role 1 and a RankItem built from the current
     * profile, with the city as "parent child" from getRegionText.
     */
    private static void startOne2OneRoom(Context context) {
        if (!showPushConventionIfNeeded(context, 1))
            return;
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("com.galmeto.meshow.room.one.room.One2OneRoom"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        intent.putExtra("key_role", 1);
        RankItem item = new RankItem();
        UserProfile userProfile = UserManager.getInstance().getProfile();
        item.userId = userProfile.getUserId();
        item.nickname = userProfile.getNickName();
        item.portrait = userProfile.getPortrait();
        item.city = getRegionText(context, userProfile.getCityId(), false);
        intent.putExtra("key_room_info", item);
        context.startActivity(intent);

    }

    /**
     * Returns true at once when the feature is disabled. When the stored accepted flag is true, it
     * is reset to false and the caller proceeds, so each acceptance lets exactly one entry
     * through. Otherwise the convention activity opens with the role as "push_video_type" and
     * false is returned, even when that class cannot be found.
     */
    public static boolean showPushConventionIfNeeded(Context context, int roleType) {
        if (!ConfigManager.getInstance().getConfig().isPushConventionEnabled()) {
            return true;
        }
        if (UserManager.getInstance().isPushConventionAccepted()) {
            UserManager.getInstance().setPushConventionAccepted(false);
        } else {
            try {
                Intent intent = new Intent(context, Class.forName("com.galmeto.meshow.main.KKPushConventionActivity"));
                intent.putExtra("push_video_type", roleType);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    //获取城市地区名
    public synchronized static String getRegionText(Context context, int regionCode, boolean showSmallRegionOnly) {
        if (cityCache == null) {
            cityCache = new CityCache();
            cityCache.load();
        }

        CityInfo cityInfo = cityCache.get(regionCode);

        if (cityInfo != null) {
            if (cityInfo.isTopLevel()) {
                return cityInfo.topLevelName;
            } else {
                if (showSmallRegionOnly) {
                    return cityInfo.name;
                } else {
                    return cityInfo.topLevelName + " " + cityInfo.name;
                }
            }
        }

        return null;
    }


    /**
     * Plain record for one region row; topLevelName is filled by CityCache.load with the parent's
     * name for a child, or the row's own name at the top level.
     */
    public static class CityInfo {
        public String topLevelName;
        public int parentId;
        public String name;
        public int id;

        /**
         * Top-level rows are those with parent_id 0 in the data file.
         */
        public boolean isTopLevel() {
            return parentId == 0;
        }
    }

    /**
     * Map from region id to CityInfo; the map stays null until load succeeds, and get returns null
     * in that case.
     */
    static class CityCache {
        HashMap<Integer, CityInfo> cityMap;


        public CityInfo get(int regionId) {
            if (cityMap != null)
                return cityMap.get(regionId);
            else return null;
        }


        /**
         * Reads the asset "kktv/city.dat" whole, decoded as GBK, and parses it as a JSON array of
         * objects with id, parent_id and name. A parent must come before its children in the
         * array, because the child's topLevelName is read from the map at that moment. Only the
         * immediate parent's name is taken, so a third-level row gets its direct parent's name.
         */
        public void load() {
            StringBuilder builder = new StringBuilder();
            try {
                InputStream in = ActivityStack.getContext().getResources().getAssets().open("kktv/city.dat");
                // The buffer is sized from available() and filled with a single read; a read
                // failure is printed and leaves the builder empty, which then fails JSON parsing.
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
                builder.append(new String(buffer, "gbk"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray infoArr = new JSONArray(builder.toString());
                int infoArrSize = infoArr.length();
                cityMap = new HashMap<Integer, CityInfo>();

                for (int i = 0; i < infoArrSize; i++) {
                    JSONObject cityObj = (JSONObject) infoArr.get(i);
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.id = cityObj.getInt("id");
                    cityInfo.parentId = cityObj.getInt("parent_id");
                    cityInfo.name = cityObj.getString("name");
                    // A child listed before its parent makes cityMap.get return null; the
                    // NullPointerException is not a JSONException, so it escapes load and
                    // getRegionText.
                    if (cityInfo.parentId != 0) {
                        cityInfo.topLevelName = cityMap.get(cityInfo.parentId).name;
                    } else {
                        cityInfo.topLevelName = cityInfo.name;
                    }

                    cityMap.put(cityInfo.id, cityInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Keeps the last two characters and stars the rest, so "13812345678" becomes "*********78".
     * Empty input or two characters or fewer leaves the stored value unchanged and is returned as is.
     */
    public static String maskPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            int count = phone.length();
            if (count > 2) {
                StringBuffer buf = new StringBuffer();
                int i = count - 2;
                while(i > 0){
                    buf.append("*");
                    i--;
                }
                // Side effect: the masked form is saved as the user's masked phone, so masking any
                // other string through this method overwrites that stored value.
                UserManager.getInstance().setMaskedPhone(buf.toString() + phone.substring(phone.length() - 2, phone.length()));
                return buf.toString() + phone.substring(phone.length() - 2, phone.length());
            }
        }
        return phone;
    }

    /**
     * Text already containing '*' is taken as masked and returned unchanged, as is text of four
     * characters or fewer. Five to eight characters become "****" plus the last four, so "123456"
     * gives "****3456". Longer text keeps its first length-8 characters, replaces the next four,
     * and keeps the last four, so "6222021234567890" gives "62220212****7890".
     */
    public static String maskAccountNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber) || cardNumber.contains("*")) {
            return cardNumber;
        }
        int count = cardNumber.length();

        if (count > 4) {
            if(count > 8){
                return cardNumber.substring(0,count - 8) + "****" + cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            }else {
                return "****" + cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            }
        }
        return cardNumber;
    }

    /**
     * Only runs readChannelFromApk, which stores the channel ids; no dialog is shown here.
     */
    public static void showUpdateDialogIfAny(Context context) {
        readChannelFromApk(context);
    }

    /**
     * 从安装包的 META-INF 渠道文件名（或 assets 中的 apksource.dat）读取渠道号并保存
     */
    public static String readChannelFromApk(Context context) {
        Logger.debug(TAG, "parseApkSource");
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channelPrefix = "META-INF/" + channelKey;
        String channelEntry = "";
        String channel = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(channelPrefix)) {
                    channelEntry = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] parts = channelEntry.split("_");
        String subChannel = "0";
        if (parts != null && parts.length >= 3) {
            channel = parts[1];
            subChannel = parts[2];
        }
        UserManager.getInstance().setChannelSubId(subChannel);
        if (channel != null) {
            UserManager.getInstance().setChannelId(channel);
            return channel;
        }
        // Fallback when no entry matched: the whole asset "kktv/apksource.dat" is read as the
        // channel with the platform default charset. A failed read leaves the channel null.
        try {
            InputStream in = context.getResources().getAssets().open("kktv/apksource.dat");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            String source = new String(buffer);
            if (source != null) {
                channel = source;
            }
            Logger.verbose(TAG, "apkSource ->" + channel);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "eee-" + e.getMessage());
        }
        // The saved channel is replaced by "108" when it ends up empty, but the returned value is
        // still what was read, which can be null.
        UserManager.getInstance().setChannelId(channel);
        if (TextUtils.isEmpty(UserManager.getInstance().getChannelId())) {
            UserManager.getInstance().setChannelId("108");
        }
        return channel;
    }

    /**
     * 下载文件到指定路径
     * @return 0 成功或文件已存在，-1 其他错误，3 文件不存在，91 超时，93 地址错误
     */
    public static long downloadFile(String url, String path) {
        File file = new File(path);
        if (file.exists()) {
            return 0L;
        }
        InputStream in = null;
        FileOutputStream out = null;
        long result;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(60000);
            connection.connect();
            in = connection.getInputStream();
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            long fileSize = connection.getContentLength();
            Logger.debug(TAG, "filesize-->" + fileSize);
            byte[] buffer = new byte[4096];
            int downloaded = 0;
            while (true) {
                int read = in.read(buffer);
                // A read of zero or less ends the loop; losing the external storage mount also
                // ends it with result 0, so the bytes written so far are kept.
                if (read <= 0) {
                    break;
                }
                if (!isSdCardMounted()) {
                    Logger.error(TAG, ">>no_sdcard");
                    break;
                }
                downloaded += read;
                out.write(buffer, 0, read);
                // Progress is downloaded * 100 / fileSize. Example: 512,000 of 1,024,000 bytes
                // logs 50%. A zero content length logs 0.
                Logger.verbose(TAG, "downloading..." + (fileSize == 0L ? 0 : (int) (downloaded * 100 / fileSize)) + "%");
            }
            result = 0L;
        } catch (MalformedURLException e) {
            result = 93L;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            result = 91L;
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = 3L;
        } catch (Exception e) {
            result = -1L;
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.debug(TAG, "===>download complete");
        // On any non-zero result the partial file is deleted, so the exists shortcut at the top
        // does not accept an incomplete file next time.
        if (result != 0L && file != null && file.exists()) {
            Logger.debug(TAG, ">>>>delete file when download failed-" + file.delete());
        }
        return result;
    }

    /**
     * The pattern is a regular expression and '$' or '\' in the replacement are group references
     * or escapes: replaceFirst("a.b", ".", "-") gives "-.b", because "." matches any character.
     */
    public static String replaceFirst(String text, String regex, String replacement) {
        return text.replaceFirst(regex, replacement);
    }

    /**
     * Lint's permission check is suppressed and no exception is caught: getDeviceId needs
     * READ_PHONE_STATE, and on Android 10 and later it throws SecurityException for ordinary apps.
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {
        return ((TelephonyManager) ActivityStack.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    /**
     * True only in the MEDIA_MOUNTED state; read-only mounts and all other states return false.
     */
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the process-wide context, so it works without an Activity; any type other than 0 counts
     * as connected.
     */
    public static boolean isNetworkConnected() {
        return getCurrentNetworkType() != 0;
    }

    public static int getCurrentNetworkType() {
        return AppUtils.getNetworkType(ActivityStack.getContext());
    }

    /**
     * @return 0 无网络，1 wifi，2 移动网络
     */
    public static int getNetworkType(Context contexts) {
        int netState = 0;
        if (contexts == null) {
            return netState;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) contexts
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiNetInfo != null) {
            Logger.info(TAG, "wifiNetInfo.............. state=" + wifiNetInfo.getState());
            if (wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                netState = 1;
            }
        }
        if (mobNetInfo != null && netState != 1) {
            Logger.info(TAG, "mobNetInfo.............. state=" + mobNetInfo.getState());
            if (mobNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                netState = 2;
            }
        }
        return netState;
    }

    /**
     * @return 0 无网络，4 wifi，移动网络时见 mapNetworkSubtype
     */
    public static int getNetworkTypeDetailed(Context contexts) {

        int netState = 0;
        if (contexts == null) {
            return netState;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) contexts
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiNetInfo != null) {
            Logger.info(TAG, "wifiNetInfo.............. state=" + wifiNetInfo.getState());
            if (wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                netState = 4;
            }
        }
        if (mobNetInfo != null && netState == 0) {
            Logger.info(TAG, "mobNetInfo.............. state=" + mobNetInfo.getState());
            if (mobNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                netState = mapNetworkSubtype(mobNetInfo.getSubtype());
            }
        }
        return netState;
    }

    /**
     * @return 1 2G，2 3G，3 4G，5 其他
     */
    private static int mapNetworkSubtype(int type) {
        int ret;
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                ret = 1;
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                ret = 2;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                ret = 3;
                break;
            default:
                ret = 5;
                break;
        }
        return ret;
    }

    /**
     * 将秒数格式化为"HH:MM:SS"或"MM:SS"
     */
    public static String formatDurationClock(long mcsec) {
        if(mcsec <= 0){
            return "00:00";
        }
        long hour = mcsec / 3600L;
        long minute = (mcsec % 3600L) / 60L;
        long second = (mcsec % 3600L) % 60L;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * Zero parts are left out, and the result is empty for 0 or any negative input. Example: 3725
     * gives "1" + hour label + "2" + minute label + "5" + second label, while 3600 gives only the
     * hour part.
     */
    public static String formatDurationText(long seconds) {
        String text = "";
        long hour = seconds / 3600L;
        long rest = seconds % 3600L;
        long minute = rest / 60L;
        long second = rest % 60L;
        if (hour > 0L) {
            text = hour + getStringRes(R.string.kk_hour);
        }
        if (minute > 0L) {
            text = text + minute + getStringRes(R.string.kk_minute_short);
        }
        return second > 0L ? text + second + getStringRes(R.string.kk_second) : text;
    }

    /**
     * Turns a duration in milliseconds into whole days, rounding any remainder up, with 1 as the
     * minimum. -1 and 0 are passed through unchanged. Example: 86,400,001 ms gives 2 days and 1 ms
     * gives 1. Any other negative value ends at zero or below and is returned as 1.
     */
    public static long daysBetween(long timeMs) {
        if (timeMs == -1)
            return -1;

        if (timeMs == 0)
            return 0;

        int timeDayCount = (int) (timeMs / (1000 * 60 * 60 * 24));
        if ((timeMs % (1000 * 60 * 60 * 24)) > 0) {
            timeDayCount += 1;
        }
        Logger.verbose(TAG, "day=" + timeDayCount);
        return timeDayCount > 0 ? timeDayCount : 1;

    }

    /**
     * A new DecimalFormat per call, grouping by three with the default locale's symbols: 1234567
     * gives "1,234,567" in an English locale.
     */
    public static String formatInteger(long number) {
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * Returns a localized error message, or null when the name is acceptable. Checks run in this
     * order: blank, trimmed length under 3 or over 10, blocked terms or dictionary bad words, then
     * more than six digits. Length uses the trimmed name, but the word checks see the untrimmed
     * one.
     */
    public static String checkNickname(Context context, String nickname){
        Logger.verbose(TAG, "change to ->" + nickname);

        if (nickname == null || "".equals(nickname.trim())) {
            return context.getString(R.string.kk_name_cant_null);
        }

        if (nickname.trim().length() < 3) {
            return context.getString(R.string.kk_nick_name_length_min_tip, 3);
        }
        if (nickname.trim().length() > 10) {
            return context.getString(R.string.kk_nick_name_length_max_tip, 10);
        }

        // The word dictionary is loaded from the asset "kktv/words.dict" once per process; a
        // failed load is only printed, and filtering then runs on an uninitialized filter.
        if (!WordFilterUtil.isInited()) {
            try {
                WordFilterUtil.init(context.getAssets().open("kktv/words.dict"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // add some keyword for filter
        StringBuilder patternBuilder = new StringBuilder();
        patternBuilder.append("(");
        // Comma-separated literal list; each item becomes one alternative of the pattern. The
        // items are not quoted, so regex metacharacters in them would keep their regex meaning.
        for (String mStr : "KK\u935e\u535e\u6437,\u7039\u6a3b\u67df,\u6769\u612f\u60c0,\u6d60\uff47\u608a,\u7039\u3221\u6e47,\u7eeb\u5d07\ue745,\u704f\u5fd5\u80cc,\u5bb8\uff04\ue178,\u7ee0\uff04\u608a,kktv,kktv1,kktv2,kktv3,kktv4,kktv5,kktv6,kktv7,kktv8,kktv9,kk\u935e\u535e\u6437".split(",")) {
            patternBuilder.append(mStr + "|");
        }
        // The trailing "|" left by the loop is replaced by ")", so the terms A, B and C become the
        // pattern "(A|B|C)".
        patternBuilder.replace(patternBuilder.length() - 1, patternBuilder.length(), ")");
        Pattern pattern = Pattern.compile(patternBuilder.toString());

        String strBadWord = WordFilterUtil.filterText(nickname, '*').getBadWords();
        // find() matches a blocked term anywhere in the name and is case-sensitive; a non-empty
        // bad-word string from the filter is treated the same way.
        if (pattern.matcher(nickname).find() || (strBadWord != null && strBadWord.length() > 0)) {
            return context.getString(R.string.kk_user_register_account_has_sensitive_sre);
        }

        if (hasEnoughDigits(nickname)) {
            return context.getString(R.string.kk_name_series_number);
        }

        return null;
    }


    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. Example: 5 dp at
     * density 1.5 gives 7.5 + 0.5 = 8.0, returned as 8.
     */
    public static int dpToPx(float dp) {
        float density = ActivityStack.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Same rounding in the other direction: 100 px at density 3.0 gives 33.33 + 0.5, returned as
     * 33.
     */
    public static int pxToDp(float px) {
        float density = ActivityStack.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Without a context or resources, the dp value is returned truncated and unscaled.
     */
    public static int dpToPxWithContext(Context context, float dp){
        if(context!= null && context.getResources() != null){
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }
        return (int)dp;
    }

    /**
     * scaledDensity includes the user's font-size setting, so the same sp value gives more pixels
     * when large text is chosen.
     */
    public static int spToPx(Context context, float sp){
        if(context!= null && context.getResources() != null){
            float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (sp * fontScale + 0.5f);
        }
        return (int)sp;
    }

    /**
     * First tries a static Build.hasSmartBar() through reflection, which only some system builds
     * provide; any reflection failure falls through silently. The fallback only recognizes device
     * "mx2" as true; every other device name gives false.
     */
    @SuppressWarnings("rawtypes")
    public static boolean hasSmartBar() {
        try {
            // 新型号可用反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod(
                    "hasSmartBar");
            return ((Boolean) method.invoke(null)).booleanValue();
        } catch (Exception e) {
        }
        // 反射不到Build.hasSmartBar()，则用Build.DEVICE判断
        if (Build.DEVICE.equals("mx2")) {
            return true;
        } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
            return false;
        }
        return false;
    }


    /**
     * Unlike getRegionText, this re-reads and re-parses the whole asset on every call and searches
     * it linearly, returning the plain name without its parent. Ids of zero or less return null
     * without reading; an unknown id, a read failure or a parse failure also give null.
     */
    public static String getCityName(Context context, int cityId) {
        String name = null;

        if (cityId <= 0) {
            return name;
        }

        Logger.info(TAG, "=================1");
        StringBuilder builder = new StringBuilder();
        try {
            InputStream in = context.getResources().getAssets().open("kktv/city.dat");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            builder.append(new String(buffer, "gbk"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        JSONArray infoArr;

        try {
            infoArr = new JSONArray(builder.toString());
            int infoArrSize = infoArr.length();
            for (int i = 0; i < infoArrSize; i++) {
                JSONObject cityObj = (JSONObject) infoArr.get(i);
                if (cityObj.getInt("id") == cityId) {
                    name = cityObj.getString("name");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        Logger.info(TAG, "=================2");

        return name;

    }

    /**
     * The path is built as dir + name, so dir must end with a separator. The share image name is
     * skipped. A file that already exists with content is left alone. The stream opens in append
     * mode, so an existing empty file is extended rather than replaced. The whole asset is
     * buffered with a size taken from available(), and failures are only logged.
     */
    public static void copyAssetToFile(String dir, String name, Context context){
        try {
            if (context == null || TextUtils.isEmpty(name)) {
                return;
            }
            File fileDir = new File(dir);
            if(!fileDir.isDirectory()){
                fileDir.mkdirs();
            }
            if ("new_share_pic.jpg".equals(name)) {
                return;
            }
            File file = new File(dir + name);
            if (file.exists() && file.length() > 0) {
                return;
            }

            InputStream in = context.getAssets().open("kktv/" + name);

            FileOutputStream out = new FileOutputStream(dir + name, true);
            int chunk = in.available();
            if (chunk > 0) {
                byte[] buffer = new byte[chunk];
                in.read(buffer);
                out.write(buffer);
                out.flush();
            }
            in.close();
            out.close();
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Both parts are URL-encoded as UTF-8, so "a b" becomes "a+b", then joined as
     * "u=<name>&p=<password>" for EncodeString. An empty name or password returns null.
     */
    public static String encodeCredentials(String userName, String password) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            try {
                userName = URLEncoder.encode(userName, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                return null;
            }
            try {
                password = URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            return EncodeString.EncodeUserNameAndPassword("u=" + userName + "&p=" + password);
        } else {
            return null;
        }
    }

    /**
     * The actor level badge for a level, -1 when there is none.
     */
    public static int encodeDisplayName(int level) {
        int id = ResourceUtil.getActorLevelResId(level);
        return id != 0 ? id : -1;
    }

    /**
     * The message with %s filled by the two names; a message that is no format comes back as is.
     */
    public static String formatMessage(String message, String nickname, String displayName) {
        // Extra arguments are ignored by String.format, so "%s sent a gift" uses only the
        // nickname.
        try {
            return String.format(message, nickname, displayName);
        } catch (java.util.IllegalFormatException e) {
            return message;
        }
    }

    /**
     * Same scheme as encodeCredentials, with a single "dp=" field; empty input returns null.
     */
    public static String encodeDisplayName(String displayName) {
        if (TextUtils.isEmpty(displayName)) {
            return null;
        }
        try {
            displayName = URLEncoder.encode(displayName, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        return EncodeString.EncodeUserNameAndPassword("dp=" + displayName);
    }
    /**
     * Checks in order, each failure showing its own toast: all digits, which also matches an empty
     * string; characters outside printable ASCII 0x21 to 0x7E, so spaces and non-ASCII fail; and
     * exactly "a111111". Example: "abc 123" fails the second check. A null password throws
     * NullPointerException.
     */
    public static boolean checkPasswordFormat(String pw, Context context) {
        if (pw.matches("^[0-9]*$")) {
            showToastById(context, R.string.kk_password_check_number);
            return false;
        }

        if (!pw.matches("^[\\u0021-\\u007e]+$")) {
            showToastById(context, R.string.kk_password_check_allow);
            return false;
        }

        if (pw.matches("a111111")) {
            showToastById(context, R.string.kk_password_check_a111111);
            return false;
        }
        return true;
    }

    /**
     * The visible frame's top is the status bar height once the window is laid out; it reads 0
     * before layout or in full screen. In that case the value comes from the internal R.dimen
     * field via reflection. When both fail the method returns 0.
     */
    public static int getStatusBarHeightFor(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                Logger.error(TAG, "get status bar height fail");
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Base64-decodes the input into a digit string, then turns each three-digit group into one
     * character, subtracting 117 at even positions and 112 at odd ones. Example: the groups 165
     * then 161 become chars 48 and 49. The text must then read "userId:password". A length that is
     * not a multiple of three, a non-digit, a missing ':' or a userId beyond int range throws, and
     * the exception propagates.
     */
    public static JSONObject decodeUserInfo(String strUserInfo) throws Exception {
        JSONObject jUserInfo = new JSONObject();
        StringBuffer strBuf = new StringBuffer();
        String strB64Decode = new String(Base64.decode(strUserInfo.getBytes(), Base64.DEFAULT));
        int index = 0;
        int iCur = 0;
        while (strB64Decode.length() > 0) {
            // 将该密文的前3位根据mod 2不同分别-117或者-112
            iCur = Integer.parseInt(strB64Decode.substring(0, 3));
            if (index % 2 == 0)
                strBuf.append((char) (iCur - 117));
            else
                strBuf.append((char) (iCur - 112));
            strB64Decode = strB64Decode.substring(3, strB64Decode.length());
            index++;
        }
        String userInfo = strBuf.toString();
        String[] strArr = userInfo.split(":");
        jUserInfo.put("userId", Integer.valueOf(strArr[0]));
        jUserInfo.put("password", strArr[1]);
        return jUserInfo;
    }

    /**
     * 是否存在超过6个数字
     * @param str 待验证字符串
     */

    public static boolean hasEnoughDigits(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        int i, digits;
        char retstr;
        int len = str.length();
        digits = 0;
        for (i = 0; i < len; i++) {
            retstr = str.charAt(i);
            if (Character.isDigit(retstr)) {
                digits += 1;
            }

        }

        return digits > 6;
    }

    /**
     * 是否全是数字
     * @param str 待验证字符串
     */
    public static boolean isAllDigits(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * 按","拆分为Long列表
     * @param number 待拆分字符串
     */
    public static List<Long> splitIdList(String number) {
        if(number == null){
            return null;
        }
        List<Long> numberList = new ArrayList<Long>();
        String[] split = number.split(",");
        for (int i = 0; i < split.length; i++) {
            numberList.add(Long.parseLong(split[i]));
        }
        return numberList;
    }

    /**
     * getRunningTasks(1) is deprecated and since Android 5.0 reports only the caller's own tasks.
     * The fully qualified class names must match exactly. An empty task list throws
     * IndexOutOfBoundsException.
     */
    public static boolean isTopActivity(Activity currentActivity) {
        ActivityManager am = (ActivityManager) currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        ComponentName cn = runningTaskInfo.get(0).topActivity;
        String currentActivityName = cn.getClassName();
        String curClassName = currentActivity.getClass().getName();

        return currentActivityName.equals(curClassName);
    }

    /**
     * Compares the current thread's Looper with the main one; threads without a Looper return null
     * here and so count as not main.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 返回文件个数
     * @param filePath 文件路径
     */
    public static int countFiles(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }

        File file = new File(filePath);
        if (file == null || !file.exists() || file.listFiles() == null) {
            return 0;
        }
        return file.listFiles().length;
    }

    /**
     * Each file or folder is first renamed to its path plus the current milliseconds, then the
     * renamed one is deleted, so the original path is freed even when that delete fails. Folders
     * are emptied depth-first before being removed. notifyCacheCleared(1) runs only after a
     * non-empty folder, including each nested non-empty folder, or for a path that does not exist;
     * a plain file or an empty folder returns before it.
     */
    public static void deleteFileSafely(File file) {
        if (file.isFile()) {
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            to.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(to);
                to.delete();
                return;
            }
            for (File childFile : childFiles) {
                deleteFileSafely(childFile);
            }

            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            to.delete();

        }

        StoragePaths.notifyCacheCleared(1);

    }

    /**
     * Input is in bytes. Anything under 1024 shows as "0 K". Otherwise the largest unit below 1024
     * is chosen, rounded half-up to a whole number. Examples: 1536 bytes are 1.5 K and give "2 K";
     * 1,572,864 bytes give "2 M"; 1,048,575 bytes are 1023.999 K and give "1024 K".
     */
    public static String formatFileSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0 K";
        }
        double m = kb / 1024;
        if (m < 1) {
            return new BigDecimal(Double.toString(kb)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " K";
        }
        double g = m / 1024;
        if (g < 1) {
            return new BigDecimal(Double.toString(m)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " M";
        }
        return new BigDecimal(Double.toString(g)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " G";

    }

    /**
     * The deprecated ClipboardManager.setText stores plain text, replacing the current clip.
     */
    public static void copyToClipboard(String text) {
        ((ClipboardManager) ActivityStack.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    /**
     * Probes the microphone by actually starting a recording. A recording state other than
     * RECORDING counts as no permission, and any exception gives false, for example the
     * IllegalArgumentException when getMinBufferSize returned an error code. The recorder is
     * always released before returning, but not when the constructor itself throws.
     */
    public static boolean checkRecordPermission() {
        try {
            bufferSize = 0;
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            AudioRecord record = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                Logger.info(TAG, "\u65e0mic\u98ce\u6743\u9650");
                record.release();
                return false;
            }
            record.stop();
            record.release();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Input is in cents. Below 10,000,000,000, which includes every negative amount, it prints
     * yuan with an optional two-digit fraction. Examples: 5 gives "0.05" or "0", 42 gives "0.42"
     * or "0", 12345 gives "123.45" or "123", and -5 gives "-0.05". Larger amounts are shown in 万
     * or 亿 units with one decimal.
     */
    public static String formatCentsToYuan(Long cents, boolean needDecimals) {
        String resultMoney = cents.toString();
        StringBuffer result = new StringBuffer();
        int isNegative = 0;

        if(cents < 10000000000L){
            if (resultMoney.charAt(0) == '-') {
                resultMoney = resultMoney.substring(1);
                isNegative = 1;
            }
            if (resultMoney.length() == 1) {
                if(needDecimals){
                    result.append("0.0").append(resultMoney);
                }else {
                    result.append("0");
                }

            } else if (resultMoney.length() == 2) {
                if(needDecimals) {
                    result.append("0.").append(resultMoney);
                }else {
                    result.append("0");
                }

            } else {
                String substring = resultMoney.substring(0, resultMoney.length() - 2);
                // Copies the integer part one character at a time from the end, so "123" is built
                // as "321"; the reverse() below restores "123" before the fraction is appended.
                for (int i = 1; i <= substring.length(); i++) {
                    result.append(substring.substring(substring.length() - i, substring.length() - i + 1));
                }

                if (needDecimals) {
                    result.reverse().append(".").append(resultMoney.substring(resultMoney.length() - 2));
                }else {
                    result.reverse();
                }
            }
            Logger.verbose("TEST", "changeF2Y 1  result = " + result.toString());
            if (isNegative == 1)
                return "-" + result.toString();
            else {
                return result.toString();
            }
        }else if(cents < 1000000000000L){//万
            // Dropping five digits leaves thousands of yuan, and dividing by 10 gives 万 with one
            // decimal: 12,345,678,901 cents keep "123456" and print "12,345.6" inside the 万
            // string.
            resultMoney = resultMoney.substring(0, resultMoney.length() - 5);
            DecimalFormat df = new DecimalFormat("#,###.0");
            Logger.verbose("TEST", "changeF2Y 2  result = " + resultMoney);
            return getAppContext().getString(R.string.kk_fromat_value_wan, df.format(Integer.parseInt(resultMoney)/10f));
        }else {// 亿
            // Dropping nine digits leaves units of ten million yuan, and /10 gives 亿 with one
            // decimal: 123,456,789,012,345 cents keep "123456" and print "12,345.6" inside the 亿
            // string.
            resultMoney = resultMoney.substring(0, resultMoney.length() - 9);
            DecimalFormat df = new DecimalFormat("#,###.0");
            Logger.verbose("TEST", "changeF2Y 3  result = " + resultMoney);
            return getAppContext().getString(R.string.kk_fromat_value_yi, df.format(Integer.parseInt(resultMoney)/10f));
        }
    }


    /**
     * Runs the getprop shell command and returns its first output line, or null when nothing is
     * printed or the command cannot start. The key is joined into a whitespace-split command, and
     * the process is not waited on.
     */
    public static String getSystemProperty(String key) {
        BufferedReader reader = null;
        try {
            java.lang.Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore;
                }
            }
        }
    }

    /**
     * The dialog is already shown when returned; the caller owns it and must dismiss it.
     */
    public static KKLoadingDialog createProgressDialog(Context context, final CharSequence title, final CharSequence message, boolean indeterminate,
                                                      final boolean cancelable) {
        KKLoadingDialog loadingDialog = new KKLoadingDialog(context);
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setIndeterminate(indeterminate);
        loadingDialog.setCancelable(cancelable);

        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Returns null for a finishing Activity. The OK button also ends the host: a BaseKKRoom
     * through goFinish so the room tears down, any other Activity through finish. Every dialog
     * opened through showMessageDialogRes therefore closes its screen on OK.
     */
    public static Dialog showOkDialog(final Context context, String message) {
        if(context instanceof Activity && ((Activity)context).isFinishing()){
            return null;
        }

        final Dialog dialog = new MessageDialog.Builder(context).setMessage(message).setOkButton(R.string.kk_ok, dialog1 -> {
            if (context instanceof BaseKKRoom) {
                ((BaseKKRoom) context).goFinish();
            } else if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }).hideCancelButton().create();
        dialog.show();
        return dialog;
    }

    /**
     * set the window to immersive sticky mode, the activity's content will occupy the
     * area of the status bar and the navigation bar is hidden.
     */
    public static void enterImmersiveMode(Activity activity) {
        applyImmersiveFlags(activity.getWindow().getDecorView());
    }

    /**
     * The layout flags let content draw behind the status and navigation bars, HIDE_NAVIGATION
     * hides the navigation bar, and IMMERSIVE_STICKY lets a swipe show the bars briefly before
     * they hide again.
     */
    public static void applyImmersiveFlags(View view) {
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiFlags);
    }

    /**
     * Setting only LAYOUT_STABLE replaces the whole visibility mask, so any immersive or
     * full-screen flags set before are cleared.
     */
    public static void setLayoutStableFlag(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        //force the layout to be stable
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getSdkVersion(){

            return Build.VERSION.SDK_INT;
    }

    /**
     * When HttpDns resolves the host, String.replace swaps every occurrence of the host text for
     * the IP, including any in the path or query. For example, the host inside "?r=<host>" is
     * replaced too. With a null context or no resolved IP the address is returned unchanged.
     */
    public static String resolveHostByHttpDns(String url, Context context) {
        if (context == null) {
            return url;
        }
        HttpDnsService service = HttpDns.getService(context.getApplicationContext(), "YOUR_HTTPDNS_ACCOUNT_ID");
        String host = Uri.parse(url).getHost();
        String ip = service.getIpByHost(host);
        return !TextUtils.isEmpty(ip) ? url.replace(host, ip) : url;
    }

    /**
     * Reads the internal navigation_bar_height dimension via reflection. This is the configured
     * size even on devices that show no navigation bar; any failure gives 0.
     */
    public static int getNavigationBarHeight(Context context) {
// 获取NavigationBar的高度
        int h = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("navigation_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            h = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
        }
        return h;
    }

    /**
     * Looks up the system dimension by name; a device without it gives 0.
     */
    public static int getNavigationBarWidth(Context context){
        int result = 0;
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            result = getDimenByName(resources, "navigation_bar_width");
        }
        return result;
    }

    /**
     * getIdentifier returns 0 for an unknown name, and the method then returns 0 instead of
     * throwing.
     */
    public static int getDimenByName(Resources r, String name) {
        int result = 0;
        int id = r.getIdentifier(name, "dimen", "android");
        if (id > 0) {
            result = r.getDimensionPixelSize(id);
        }
        return result;
    }

    /**
     * 返回数组中的 100004；没有时返回最后读到的值
     */
    public static int findCode(JSONArray array) {
        // Walks the array until it finds 100004 and returns it. Examples: [1, 2, 100004, 5] gives
        // 100004, [1, 2] gives 2 and [] gives 0. A non-Integer element throws on the cast, which
        // is caught, and the loop then breaks, so [1, "x", 100004] gives 1. A null array gives 0.
        int i = 0;
        if (array == null) {
            return 0;
        }
        int length = array.length();
        int code = 0;
        while (i < length) {
            try {
                code = (Integer) array.get(i);
                if (code != 100004) {
                    i++;
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        return code;
    }

    /**
     * Starts from ceil(density × 25), so density 2.75 gives 69, and replaces it with the system
     * status_bar_height when that is positive. If the identifier lookup gives 0,
     * getDimensionPixelSize throws Resources.NotFoundException, which is not caught.
     */
    public static int getStatusBarHeightOrDefault(Context context){
        int statusBarHeight = (int) Math.ceil(StoragePaths.density * 25.0F);
        if(context != null) {

            Resources myResources = context.getResources();
            int aIdentifier = myResources.getIdentifier("status_bar_height", "dimen", "android");
            int mHeight = myResources.getDimensionPixelSize(aIdentifier);
            Logger.debug("dbw", "Status height:" + statusBarHeight);
            statusBarHeight = (mHeight > 0) ? mHeight : statusBarHeight;
        }
        return statusBarHeight;
    }

    @Deprecated
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean initialResult = false;
        if (id > 0) {
            initialResult = resources.getBoolean(id);
        }
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                return false;
            } else if ("0".equals(navBarOverride)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initialResult;

    }

    private static String[] specialBrands = {"Xiaomi","Nokia"};

    /**
     * 获取手机设备唯一ID ，拼接上校验码
     */

    public static String getDeviceUniqueId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String MagicId = "9774d56d682e549c";
        if (deviceId == null || deviceId.equals(MagicId)) {
            deviceId = UserManager.getInstance().getSavedDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                UserManager.getInstance().saveDeviceId(deviceId);
            }
        }
        return AppUtils.appendChecksum(deviceId);
    }

    /**
     * Sixteen-entry lookup table indexed by a sum modulo 16 in appendChecksum.
     */
    private static byte[] checksumTable = "01239a48bcd567ef".getBytes();

    /**
     * 拼接上2个字节校验码
     * @param deviceId
     */
    public static String appendChecksum(String deviceId) {
        if (deviceId == null || deviceId.length() <= 0)
            return null;

        int checksum = 0;
        int len = deviceId.length();
        for (int i = 0; i < len; i += 2) {
            checksum = checksum + deviceId.charAt(i);
        }

        StringBuilder strBuilder = new StringBuilder(deviceId);
        strBuilder.append((char) checksumTable[checksum % 16]);
        checksum = checksum + strBuilder.charAt(0) + strBuilder.charAt(len <= 8 ? len - 1 : 8);
        strBuilder.append((char) checksumTable[checksum % 16]);
        return strBuilder.toString();
    }



    /**
     * Builds a custom-layout dialog whose text is the given string resource. The bind button opens
     * the password-recovery activity by class name with the "phoneSmsType" extra, and the dialog
     * is dismissed only after that start succeeds. The close button only dismisses. Any failure
     * while building or showing is swallowed, and nothing is shown.
     */
    public static void showBindPhoneDialog(final Context context, int id) {
        try {
            final Dialog dialog = new Dialog(context, R.style.Theme_KKDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.kk_dynamic_need_bind_phone, null);
            TextView notice = (TextView) layout.findViewById(R.id.bind_notice);
            notice.setText(id);
            dialog.setTitle(null);
            layout.findViewById(R.id.bind_phone_btn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Class<?> forgotPassWordActivity = Class.forName("com.galmeto.meshow.retrievepw.ForgotPassWordActivity");
                        Intent intent = new Intent(context, forgotPassWordActivity);
                        intent.putExtra("phoneSmsType", 40000025);
                        context.startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            layout.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);

            dialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Shows a single-button notice; the button only closes the dialog and leaves the Activity
     * running, unlike showMessageDialogRes.
     */
    public static Dialog showMessageDialogById(final Context context, int messageId) {
        return showSingleButtonDialog(context, (CharSequence) context.getString(messageId));
    }
    /**
     * Goes through showOkDialog, so pressing OK finishes the Activity that owns the dialog.
     */
    public static Dialog showMessageDialogRes(Context context, int messageId){
        return showOkDialog(context, ResUtil.getString(messageId));
    }

    public static Dialog showDialogWithRes(final Context context, int messageId, MessageDialog.DialogClickListener callbackListener){
        return showDialogWithCallback(context, ResUtil.getString(messageId), callbackListener);
    }

    /**
     * No dialog, and a null return, when PermissionTips builds no tip text for the given
     * permissions.
     */
    public static Dialog showPermissionDialogForArray(String[] permissions, boolean finishIfCancel) {
        String tip = PermissionTips.buildTip(permissions);
        if (TextUtils.isEmpty(tip)) {
            return null;
        } else {
            return showPermissionDialog(tip, finishIfCancel);
        }
    }

    /**
     * Returns null for a finishing Activity, since showing a dialog on one would fail.
     */
    public static Dialog showSingleButtonDialog(final Context context, CharSequence message) {
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        Dialog messageDialog = new MessageDialog.Builder(context).setMessage(message)
                .setCancelButton(R.string.kk_s_i_know)
                .hideCancelButton().create();
        messageDialog.show();
        return messageDialog;
    }

    /**
     * The dialog is attached to ActivityStack's top Activity, not to a caller's context; null is
     * returned when no tracker exists for it or it is destroyed. When finishIfCancel is set, both
     * buttons end that Activity, the settings button right after opening the permission page.
     */
    public static Dialog showPermissionDialog(final String message, final boolean finishIfCancel) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        ActivityTracker tracker = ActivityTracker.from(activity);

        if (tracker == null || tracker.isDestroyed()) {
            return null;
        }

        Dialog permissionDialog = new MessageDialog.Builder(activity).setTitle(R.string.kk_permission_req_title)
                .setMessage(message)
                .setOkButton(R.string.uni3gnet_go_setting, dialog -> {
                    PermissionPageJumper.jump(activity, false);
                    dialog.dismiss();

                    if (finishIfCancel) {
                        if (activity instanceof BaseKKRoom) {
                            ((BaseKKRoom)activity).goFinish();
                        } else if (activity instanceof Activity) {
                            activity.finish();
                        }
                    }

                })
                .setCancelButton(R.string.kk_cancel, dialog -> {
                    dialog.dismiss();

                    if (finishIfCancel) {
                        if (activity instanceof BaseKKRoom) {
                            ((BaseKKRoom)activity).goFinish();
                        } else if (activity instanceof Activity) {
                            activity.finish();
                        }
                    }

                }).create();
        permissionDialog.show();
        return permissionDialog;
    }

    /**
     * The button closes the dialog and passes the click to the given listener; null for a
     * finishing Activity.
     */
    public static Dialog showDialogWithCallback(final Context context, String message, MessageDialog.DialogClickListener callbackListener){
        if(context != null && context instanceof  Activity){
            if(((Activity) context).isFinishing()){
                return null;
            }
        }

        final Dialog dialog = new MessageDialog.Builder(context).setMessage(message)
                .setOkButton(R.string.kk_s_i_know, callbackListener).hideCancelButton()
                .create();

        dialog.show();
        return dialog;
    }

    /**
     * "Update now" hands off to startDownloadApk; "next time" only closes the dialog.
     */
    public static Dialog showUpdateDialog(final Context context){
        Dialog dialog = new MessageDialog.Builder(context).setMessage(R.string.kk_need_update_msg)
                .setOkButton(R.string.kk_app_update_now, dlg1 -> {

                    startDownloadApk(context, dlg1);
                })
                .setCancelButton(R.string.kk_next_time).create();
        dialog.show();
        return dialog;
    }

    /**
     * Without a stored update address it shows a notice whose OK finishes the current Activity.
     * Otherwise it dispatches app message 2044 carrying the update version, the address and the
     * update mode for whoever downloads the package.
     */
    private static void startDownloadApk(Context context, MessageDialog dialog) {
        String apkPath = UserManager.getInstance().getUpdateUrl();
        if(TextUtils.isEmpty(apkPath)){
            showMessageDialogRes(context, R.string.load_err_no_url);
        }else {
            MessageBus.getInstance().dispatch(new AppMessage(2044, 0L, UserManager.getInstance().getUpdateVersion(),
                    apkPath, null, Integer.valueOf(UserManager.getInstance().getUpdateMode())));
        }
    }

    /**
     * Shows "code(number)", for example "E1(500)". A context that cannot host a window makes
     * inflation or show throw; that is logged and null is returned.
     */
    public static Dialog showErrorCodeDialog(final Context context, String errorCode, int errorCodeInt){
        try{
            final Dialog dialog = new Dialog(context, R.style.Theme_KKDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.kk_unknow_error_dialog, null);
            dialog.setTitle(null);
            TextView notice = (TextView) layout.findViewById(R.id.error_code);
            notice.setText(errorCode + "(" + errorCodeInt + ")");
            layout.findViewById(R.id.i_know_btn).setOnClickListener((view) -> {
                dialog.dismiss();
            });
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }catch (Exception e){
            Logger.error(TAG, "unknow errorcode must show on uiContext ErrorCode:("+errorCode+")");
            return null;
        }
    }

    /**
     * The order path and id are appended to the shop base address as given, so the base must end
     * where "Order" can follow it.
     */
    public static void openNobilityOrder(Context context, int nobilityId){
        ModuleRegistry.getInstance().getUiModule().openWebPage(context,
                ServerUrl.KK_SHOP_NOBILITY.getUrl() + "Order?nobilityId=" +nobilityId, getStringRes(R.string.kk_buy_nobility), true);
    }

    /**
     * A non-null room id is added to the page address as "?roomId=" and also put on the Intent the
     * UI module passes to the Function1; a null id adds nothing to the address.
     */
    public static void openNobilityShopForRoom(final Context context, final Long roomId){
        ModuleRegistry.getInstance().getUiModule().openWebPage(context,
                ServerUrl.KK_SHOP_NOBILITY.getUrl() + (roomId != null ? "?roomId=" + roomId : ""),
                getStringRes(R.string.kk_buy_nobility), true, new Function1<Intent, Unit>() {
                    @Override
                    public Unit invoke(Intent intent) {
                        intent.putExtra("roomId", roomId);
                        return null;
                    }
                });
    }


    /**
     * The return target, StoragePaths.backClass, and the room id are attached only when roomId is
     * above zero, so a plain login with 0 carries neither. A missing login class shows a toast.
     */
    public static void startUserLoginForRoom(Context context, long roomId){
        try {
            Intent intent = new Intent(context, Class.forName("com.galmeto.meshow.account.UserLogin"));

            if (roomId > 0) {
                intent.putExtra("backClass", StoragePaths.backClass);
                intent.putExtra("roomId", roomId);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            showShortToast(context, "StartUserLogin not found");
        }
    }

    public static void startUserLogin(Context context){
        startUserLoginForRoom(context, 0L);
    }

    public static void startApplyPass(Context context){
        try {
            Class<?> activity = Class.forName("com.galmeto.meshow.push.apply.ApplyPassActivity");
            Intent intent = new Intent(context, activity);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            showShortToast(context, "ApplyPassActivity not found");
        }

    }

    /**
     * Same extras rule as startUserLoginForRoom; an event is reported with a null context just
     * before the activity starts.
     */
    public static void startPhoneLogin(Context context,long roomId ) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("com.galmeto.meshow.account.StartPhoneLogin"));
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(context, "StartPhoneLogin not found");
            return;
        }
        if (roomId > 0) {
            intent.putExtra("backClass", StoragePaths.backClass);
            intent.putExtra("roomId", roomId);
        }
        EventReporter.report((Context) null, "68", "6803");
        context.startActivity(intent);
    }

    /**
     * Shared body of the five typed login entry points. Example: startKkLogin(ctx, 0) opens the
     * login screen with LoginType set to "KKLogin" and no room extras.
     */
    private static void startLoginWithType(Context context, long roomId, String loginType) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("com.galmeto.meshow.account.UserLogin"));
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(context, "UserLogin not found");
            return;
        }
        if (roomId > 0) {
            intent.putExtra("backClass", StoragePaths.backClass);
            intent.putExtra("roomId", roomId);
        }
        intent.putExtra(loginTypeKey, loginType);
        context.startActivity(intent);
    }

    public static void startWeChatLogin(Context context, long roomId) {
        startLoginWithType(context, roomId, weChatLoginValue);
    }

    public static void startQqLogin(Context context, long roomId) {
        startLoginWithType(context, roomId, qqLoginValue);
    }


    public static void startAliLogin(Context context, long roomId) {
        startLoginWithType(context, roomId, aliLoginValue);
    }

    public static void startSinaLogin(Context context, long roomId) {
        startLoginWithType(context, roomId, sinaLoginValue);
    }

    public static void startKkLogin(Context context, long roomId) {
        startLoginWithType(context, roomId, kkLoginValue);
    }

    public static boolean openPaymentMethods(Context context) {
        return openPaymentMethodsForRoom(context, -1L);
    }

    /**
     * Returns false only when the payment class cannot be found; the room id is always added, -1
     * when called through openPaymentMethods. Exceptions from startActivity propagate.
     */
    public static boolean openPaymentMethodsForRoom(Context context, long roomId) {
        Class<?> activity = null;
        Intent intent = null;
        try {
            activity = Class.forName("com.galmeto.meshow.fillmoney.PaymentMethods");
            intent = new Intent(context, activity);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        intent.putExtra("PaymentMethods.roomid", roomId);
        context.startActivity(intent);
        return true;
    }

    /**
     * Always returns true; the web page opens through the UI module.
     */
    public static boolean openBuyDiamond(Context context) {
        ModuleRegistry.getInstance().getUiModule().openWebPage(context, ServerUrl.KK_SHOP_BUY_DIAMOND.getUrl(),
                getStringRes(R.string.kk_buy_game_model), true);
        return true;
    }

    /**
     * Guests get nothing. A tracked relogin dialog that is showing is dismissed first, and event
     * -65497 is sent before the new dialog appears. This dialog is returned but not stored in
     * loginDialog, so the cleanup in its buttons and dismissReloginDialog only act on a dialog
     * made by showReloginDialogForContext.
     */
    public static synchronized Dialog showReloginDialog(RoomFragment fragment, CharSequence title,
                                                        CharSequence text, final boolean withFinish) {
        if(fragment != null && fragment.getHostActivity() != null){
            if(UserManager.getInstance().isGuest()){
                return null;
            }
            if (loginDialog != null) {
                if (loginDialog.isShowing()) {
                    loginDialog.dismiss();
                    loginDialog = null;
                }
            }

            ResponseDispatcher.getInstance().sendEvent(-65497, new Object[0]);

            Dialog reloginDialog = new MessageDialog.Builder(fragment.getHostActivity()).setMessage(text)
                    .setOkButton(R.string.kk_relogin, dialog1 -> {
                        // The token is cleared before handleLoginRequired so the login that
                        // follows starts from no session.
                        UserManager.getInstance().setToken(null);

                        handleLoginRequired();

                        if (loginDialog != null) {
                            if (loginDialog.isShowing()) {
                                loginDialog.dismiss();
                                loginDialog = null;
                            }
                        }
                    })
                    .setCancelButton(R.string.kk_cancel, dialog -> {
                        if (withFinish) {
                            fragment.getHostActivity().finish();
                        }
                        if (loginDialog != null) {
                            if (loginDialog.isShowing()) {
                                loginDialog.dismiss();
                                loginDialog = null;
                            }
                        }
                        // Cancelling logs the user out completely through reLoginAfterLogout,
                        // after optionally finishing the host Activity.
                        reLoginAfterLogout();
                    })
                    .create();
            reloginDialog.show();
            return reloginDialog;
        }
        return null;
    }

    /**
     * Returns null for a null, invalid or finishing context and for guests. The dialog is stored
     * in loginDialog, so at most one relogin dialog from this method is tracked at a time, and a
     * showing one is dismissed before the next appears.
     */
    public static synchronized Dialog showReloginDialogForContext(Context context, CharSequence title, CharSequence text,
                                                                  final boolean withFinish) {
        if(context == null){
            return null;
        }
        if(ActivityTracker.isContextInvalid(context)){
            return null;
        }
        if(UserManager.getInstance().isGuest()){
            return null;
        }
        if((context instanceof Activity) && ((Activity) context).isFinishing()){
            return null;
        }

        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
                loginDialog = null;
            }
        }

        ResponseDispatcher.getInstance().sendEvent(-65497, new Object[0]);

        loginDialog = new MessageDialog.Builder(context).setMessage(text)
                .setOkButton(R.string.kk_relogin, dialog1 -> {
                    UserManager.getInstance().setToken(null);

                    handleLoginRequired();

                    if (loginDialog != null) {
                        if (loginDialog.isShowing()) {
                            loginDialog.dismiss();
                            loginDialog = null;
                        }
                    }
                })
                .setCancelButton(R.string.kk_cancel, dialog -> {
                    // Only an Activity context can be finished; other contexts just close the
                    // dialog and log out.
                    if (withFinish && (context instanceof Activity)) {
                        ((Activity) context).finish();
                    }
                    if (loginDialog != null) {
                        if (loginDialog.isShowing()) {
                            loginDialog.dismiss();
                            loginDialog = null;
                        }
                    }
                    reLoginAfterLogout();
                })
                .create();
        loginDialog.show();
        return loginDialog;
    }


    /**
     * Dismisses only when the tracked dialog is showing and was built on this exact context
     * object, compared by identity, so a dialog from another screen stays up.
     */
    public static synchronized void dismissReloginDialog(Context context){
        if (loginDialog != null) {
            if (loginDialog.isShowing() && (loginDialog.getContext() == context)) {
                loginDialog.dismiss();
                loginDialog = null;
            }
        }
    }

    /**
     * Guests do nothing. A stored login type other than -1 takes the platform login: type 20
     * passes both the stored uid and token, other types the uid only. Type -1 logs in again with
     * the stored account. Message 2036 is dispatched in both non-guest branches, even when no UI
     * module is registered.
     */
    public static void handleLoginRequired() {

        if (UserManager.getInstance().isGuest()) {
            return;
        }

        if (UserManager.getInstance().getLoginType() != -1) {
            int bundleThirdType = UserManager.getInstance().getLoginType();
            if (20 == (bundleThirdType)) {
                if (ModuleRegistry.getInstance().getUiModule() != null) {
                    ModuleRegistry.getInstance().getUiModule().openPlatformLogin(bundleThirdType, UserManager.getInstance().getOpenPlatformUid(), UserManager.getInstance().getOpenPlatformToken());
                }
            } else {
                if (ModuleRegistry.getInstance().getUiModule() != null) {
                    ModuleRegistry.getInstance().getUiModule().openPlatformLogin(bundleThirdType, UserManager.getInstance().getOpenPlatformUid(), null);
                }
            }

            Logger.verbose(TAG, "openPlatformLogin");

        } else {
            if (ModuleRegistry.getInstance().getUiModule() != null) {
                ModuleRegistry.getInstance().getUiModule().safeLogin(UserManager.getInstance().getAccount());
            }

            Logger.verbose(TAG, "SAFE_LOGIN");
        }
        MessageBus.getInstance().dispatch(new AppMessage(2036, 0L, 0, null, null, null));
    }

    /**
     * Logs out locally, dispatches the same 2036 message as handleLoginRequired, then sends one
     * event tagged for "DynamicFragment" and one untagged event.
     */
    public static void reLoginAfterLogout() {
        UserManager.getInstance().logout();
        MessageBus.getInstance().dispatch(new AppMessage(2036, 0L, 0, null, null, null));
        ResponseDispatcher.getInstance().sendTaggedEvent("DynamicFragment", -65517, new Object[0]);
        ResponseDispatcher.getInstance().sendEvent(-65516, new Object[0]);
    }


    /**
     * No handler check is made; with no app able to view the address, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Width counts ASCII as 1 and other characters as 2; text wider than twice leastCodeLen is
     * ellipsized with leastCodeLen - 1. Example: with 5, "abcdefghijk" has width 11, which is over
     * 10, and is shortened, while five CJK characters have width 10 and stay.
     */
    public static String truncateText(String text, int leastCodeLen) {
        if (!TextUtils.isEmpty(text) && getStringDisplayWidth(text) > 2 * leastCodeLen) {
            return ChatMessage.TextEllipsizer.ellipsize(text, leastCodeLen - 1);
        } else {
            return text;
        }
    }


    /**
     * Counts UTF-16 chars, so a character outside the BMP is two non-ASCII halves and adds 4.
     */
    public static int getStringDisplayWidth(String s) {
        int width = 0;

        for (int i = 0; i < s.length(); i++) {
            if (AppUtils.isAsciiChar(s.charAt(i))) {
                width += 1;
            } else {
                width += 2;
            }
        }

        return width;
    }

    /**
     * Integer division by 128 is zero exactly for codes 0 to 127.
     */
    public static boolean isAsciiChar(char c) {
        return c / 128 == 0;
    }


    /**
     * The pattern strips CJK ideographs in U+4E00 to U+9FA5, ASCII letters, ASCII digits, '-', '_'
     * and whitespace; anything left means a special character. Example: '@' gives true, while 'a',
     * '7' and '中' give false.
     */
    public static boolean hasSpecialChars(char mInput) {
        return String.valueOf(mInput).replaceAll("[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*", "").length() != 0;
    }

    /**
     * The remote address is prefix + id + suffix, and the local file name is that address's
     * hashCode plus the same suffix, inside StoragePaths.resCachePath. A negative hash adds a
     * leading '-' to the name.
     */
    public static String getResLocalPath(int id) {
        String url = UserManager.getInstance().getResUrlPrefix() + id + UserManager.getInstance().getResUrlSuffix();
        return StoragePaths.resCachePath + url.hashCode() + UserManager.getInstance().getResUrlSuffix();
    }

    /**
     * True when the stored channel id matches any of the five ChannelType entries listed; a null
     * channel gives false.
     */
    public static boolean isUnicomChannel() {
        String channel = UserManager.getInstance().getChannelId();
        return channel != null && (ChannelType.CHINA_UNICOM_ONLINE.matchesCode(channel)
                || ChannelType.CHINA_UNICOM_3G_YUELIAN.matchesCode(channel)
                || ChannelType.CHINA_UNICOM_3G_HENGYUAN.matchesCode(channel)
                || ChannelType.CHINA_UNICOM_70026.matchesCode(channel) || ChannelType.CHINA_UNICOM_70138.matchesCode(channel));
    }

    /**
     * True only when both stored unread counts are exactly zero.
     */
    public static boolean hasNoUnread() {
        int msgCount = UserManager.getInstance().getUnreadMsgCount();
        int noticeCount = UserManager.getInstance().getUnreadNoticeCount();
        return msgCount == 0 && noticeCount == 0;
    }

    /**
     * Built once from TrackConfig.PREFIX, the version code and a trailing dot, so version 6000
     * gives PREFIX + "6000."; it is rebuilt only while it is still empty.
     */
    public static String getTagPrefix() {
        if (TextUtils.isEmpty(tagPrefix)) {
            tagPrefix = TrackConfig.PREFIX + AppUtils.getVersionCode() + ".";
        }
        return tagPrefix;
    }

    /**
     * The parameter channelKey hides the static field of the same name here. Examples with prefix
     * P: (null, "Room.Slide") gives P + "Room.Slide", ("K", null) gives P + "Channel.K", ("K",
     * "V") gives P + "Channel.K.V", and two empty arguments give P alone.
     */
    public static String buildChannelTag(String channelKey, String channelValue) {
        if (TextUtils.isEmpty(channelKey) && TextUtils.isEmpty(channelValue)) {
            return getTagPrefix();
        } else if (TextUtils.isEmpty(channelKey)) {
            return getTagPrefix() + channelValue;
        } else if (TextUtils.isEmpty(channelValue)) {
            return getTagPrefix() + "Channel." + channelKey;
        } else {
            return getTagPrefix() + "Channel." + channelKey + "." + channelValue;
        }
    }

    /**
     * Cache for getTagPrefix; it stays null until the first call.
     */
    static String tagPrefix;

    /**
     * A SecurityException from File.exists is caught and reported as false, as are empty paths.
     */
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean exists;
        try {
            exists = new File(path).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (!exists) {
            return false;
        }
        return true;
    }

    public static String pathToUriString(String path) {
        if (!TextUtils.isEmpty(path)) {
            return Uri.fromFile(new File(path)).toString();
        }
        return "";
    }

    /**
     * Each call writes one Java-serialized String. The class lock is shared with
     * readStringFromFile and every static synchronized method here, so writers and readers never
     * overlap. With append false the file holds exactly this one object.
     */
    public static void saveStringToFile(String content, String dir, String name, boolean append) {
        synchronized (AppUtils.class) {
            FileOutputStream out = null;
            ObjectOutputStream objectOut = null;
            try {
                File file = new File(dir, name);
                boolean exists = file.exists();
                out = new FileOutputStream(file, append);
                objectOut = new ObjectOutputStream(out);
                // when appending, drop the stream header the new ObjectOutputStream just wrote
                if (append && exists) {
                    FileChannel channel = out.getChannel();
                    // ObjectOutputStream writes a four-byte stream header when it is created;
                    // removing it keeps an appended file as one continuous stream that a single
                    // ObjectInputStream can read.
                    channel.truncate(channel.position() - 4L);
                }
                objectOut.writeObject(content);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (objectOut != null) {
                    try {
                        objectOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns only the first serialized object in the file. A missing file, or an I/O or
     * class-loading failure, returns an empty string. An object that is not a String throws
     * ClassCastException.
     */
    public static String readStringFromFile(String dir, String name) {
        synchronized (AppUtils.class) {
            File file = new File(dir, name);
            if (file != null && file.exists()) {
                FileInputStream in = null;
                ObjectInputStream objectIn = null;
                try {
                    in = new FileInputStream(file);
                    objectIn = new ObjectInputStream(in);
                    return (String) objectIn.readObject();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (objectIn != null) {
                        try {
                            objectIn.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return "";
        }
    }

    /**
     * Reads only while external storage is mounted, whatever the path, and returns an empty string
     * otherwise. Each 1024-byte chunk is decoded on its own with the default charset. Text read
     * before an IOException is kept.
     */
    public static String readTextFile(String path) {
        StringBuilder builder = new StringBuilder("");
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                FileInputStream in = new FileInputStream(path);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    builder.append(new String(buffer, 0, read));
                }
                in.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Runs off the caller's thread. The cached gift.txt is parsed and its gift version stored in
     * GiftManager before the gift-list request is submitted. When the server reports success with
     * a newer version, syncGiftResVersions compares the local resources.
     */
    public static void checkGiftUpdate() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String json = AppUtils.readStringFromFile(StoragePaths.giftResDir, "gift.txt");
                if (!TextUtils.isEmpty(json)) {
                    new GiftListParser().parse(json);
                    AllGiftAboutInfo info = new Gson().fromJson(json, AllGiftAboutInfo.class);
                    if (info != null) {
                        GiftManager.getInstance().setGiftVersion(info.getGiftVersion());
                    }
                }
                TaskManager.getInstance().submitTask(new GiftListReq(new ResponseCallback() {
                    @Override
                    public void onResponse(BaseResponse response) throws Exception {
                        GiftListParser parser = (GiftListParser) response;
                        if (parser.isSuccess() && parser.hasNewVersion()) {
                            AppUtils.syncGiftResVersions();
                        }
                    }
                }));
            }
        });
    }

    /**
     * On a successful LevelUpResourceParser response with a resource, its address and MD5 are
     * stored; any other response leaves the stored values as they were.
     */
    public static void requestLevelUpResource() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                TaskManager.getInstance().submitTask(new ResourceConfigReq("userLevelUpResource",
                        new ResponseCallback<BaseResponse>() {
                            @Override
                            public void onResponse(BaseResponse response) throws Exception {
                                if (response.isSuccess() && response instanceof LevelUpResourceParser) {
                                    LevelUpResource resource = ((LevelUpResourceParser) response).getResource();
                                    if (resource != null) {
                                        UserManager.getInstance().setLevelUpResourceUrl(resource.resourceUrl);
                                        UserManager.getInstance().setLevelUpResourceMd5(resource.resourceMd5);
                                    }
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Every folder entry whose name has no '.' gets version 1, so gift.txt and version.txt are
     * left out. Example: files a1, b2 and gift.txt give {"a1":1, "b2":1}. version.txt is written
     * only when the map is not empty.
     */
    private static HashMap<String, Long> buildVersionMap(File[] files) {
        HashMap<String, Long> map = new HashMap<>();
        if (files != null) {
            for (File file : files) {
                if (file != null && !file.getName().contains(".") && !TextUtils.isEmpty(file.getName())) {
                    map.put(file.getName(), 1L);
                }
            }
        }
        if (map.size() > 0) {
            saveStringToFile(new Gson().toJson(map), StoragePaths.giftResDir, "version.txt", false);
        }
        return map;
    }

    /**
     * 对比本地礼物资源版本与礼物列表中的版本，删除过期资源并更新 version.txt
     */
    private static void syncGiftResVersions() {
        File dir = new File(StoragePaths.giftResDir);
        File versionFile = new File(StoragePaths.giftResDir, "version.txt");
        File giftFile = new File(StoragePaths.giftResDir, "gift.txt");
        File[] files = dir.listFiles();
        Gson gson = new Gson();
        if (versionFile != null && versionFile.exists()) {
            String json = readStringFromFile(StoragePaths.giftResDir, "version.txt");
            if (TextUtils.isEmpty(json)) {
                buildVersionMap(files);
            } else {
                HashMap map = new HashMap<>();
                try {
                    map = (HashMap) gson.fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
                } catch (Exception e) {}
                if (map != null && map.size() > 0) {
                    // The folder's non-resource entries are version.txt and, when present,
                    // gift.txt; more remaining entries than map keys means new resources appeared.
                    // Example: version.txt, gift.txt, a, b and c against the map {a, b} gives 5 -
                    // 2 = 3, which is over 2, so c is added at version 1.
                    int skipCount = giftFile != null && giftFile.exists() ? 2 : 1;
                    if (files.length - skipCount > map.size()) {
                        for (File child : files) {
                            if (child != null && !child.getName().contains(".") && !TextUtils.isEmpty(child.getName())
                                    && !map.containsKey(child.getName())) {
                                map.put(child.getName(), 1L);
                            }
                        }
                    }
                    int remaining = map.size();
                    HashMap<Integer, Gift> giftMap = GiftManager.getInstance().getGiftMap();
                    if (giftMap != null && giftMap.size() > 0) {
                        Iterator iterator = giftMap.keySet().iterator();
                        ArrayList<Gift> reloadList = new ArrayList<>();
                        // remaining counts map keys not yet matched, so the scan stops once every
                        // stored resource was seen. A gift whose version is above the stored one
                        // has its files deleted. Type 6 gifts use their own path and are queued
                        // for download; others use the hash of their resource key in the gift
                        // folder.
                        while (iterator.hasNext() && remaining > 0) {
                            Gift gift = giftMap.get((Integer) iterator.next());
                            if (gift != null && !TextUtils.isEmpty(gift.getResName())) {
                                String resName = gift.getResName();
                                if (map.containsKey(resName)) {
                                    remaining--;
                                    if (gift.getResVersion() > (Long) map.get(resName)) {
                                        if (gift.getGiftType() == 6) {
                                            deleteFileSafely(new File(gift.getResPath()));
                                            reloadList.add(gift);
                                            continue;
                                        }
                                        deleteFileSafely(new File(StoragePaths.giftResDir,
                                                String.valueOf(GiftManager.getInstance().getResKey(gift.getGiftId(), gift.getGiftType())
                                                        .hashCode())));
                                    }
                                }
                            }
                        }
                        if (reloadList.size() > 0) {
                            ResourceDownloadManager.getInstance().downloadGiftList(reloadList);
                        }
                    }
                    // Only newly added names change the file here; versions of deleted resources
                    // stay as they were until updateGiftResVersion records the new one.
                    saveStringToFile(gson.toJson(map), StoragePaths.giftResDir, "version.txt", false);
                }
            }
        } else {
            buildVersionMap(files);
        }
    }

    /**
     * Loads the version map, building it from the folder when version.txt is empty. The first gift
     * whose resource name matches gets its current version written. The do-while walks the gifts
     * until such a match; when the iterator runs out, the method returns without saving.
     */
    public static void updateGiftResVersion(String resName) {
        if (TextUtils.isEmpty(resName)) {
            return;
        }
        Gson gson = new Gson();
        File[] files = new File(StoragePaths.giftResDir).listFiles();
        String json = readStringFromFile(StoragePaths.giftResDir, "version.txt");
        HashMap map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            map.putAll(buildVersionMap(files));
        } else {
            try {
                map = (HashMap) gson.fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
            } catch (Exception e) {}
        }
        HashMap<Integer, Gift> giftMap = GiftManager.getInstance().getGiftMap();
        if (giftMap != null && giftMap.size() > 0) {
            Iterator iterator = giftMap.keySet().iterator();
            Gift gift;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                gift = giftMap.get((Integer) iterator.next());
            } while (gift == null || TextUtils.isEmpty(gift.getResName()) || !gift.getResName().equals(resName) || map == null);
            map.put(resName, gift.getResVersion());
            saveStringToFile(gson.toJson(map), StoragePaths.giftResDir, "version.txt", false);
        }
    }

    /**
     * True only when version.txt has the name and the first gift with that resource name has an
     * equal version. Example: stored 3 with gift version 3 gives true, stored 3 with gift version
     * 4 gives false. An empty name, a missing file or entry, or no gifts give false.
     */
    public static boolean isGiftResUpToDate(String resName) {
        boolean empty = TextUtils.isEmpty(resName);
        boolean upToDate = false;
        if (empty) {
            return false;
        }
        Gson gson = new Gson();
        String json = readStringFromFile(StoragePaths.giftResDir, "version.txt");
        HashMap map = new HashMap<>();
        HashMap<Integer, Gift> giftMap = GiftManager.getInstance().getGiftMap();
        if (!TextUtils.isEmpty(json)) {
            try {
                map = (HashMap) gson.fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
            } catch (Exception e) {}
            if (map != null && map.containsKey(resName) && giftMap != null && giftMap.size() > 0) {
                Iterator iterator = giftMap.keySet().iterator();
                Gift gift;
                do {
                    if (!iterator.hasNext()) {
                        return upToDate;
                    }
                    gift = giftMap.get((Integer) iterator.next());
                } while (gift == null || TextUtils.isEmpty(gift.getResName()) || !gift.getResName().equals(resName));
                if (map.get(resName) != null && ((Long) map.get(resName)).equals(gift.getResVersion())) {
                    upToDate = true;
                }
            }
        }
        return upToDate;
    }

    /**
     * Tries the system "device_name" setting, then "bluetooth_name", then the DeviceName library's
     * name for the device model.
     */
    public static String getDeviceName() {
        String name = Settings.System.getString(ActivityStack.getContext().getContentResolver(), "device_name");
        String bluetoothName = Settings.System.getString(ActivityStack.getContext().getContentResolver(), "bluetooth_name");
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(bluetoothName)) {
                name = bluetoothName;
            } else {
                name = DeviceName.getDeviceName();
            }
        }
        return name;
    }

    public static String getStringRes(int resId) {
        return ActivityStack.getContext().getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return ActivityStack.getContext().getString(resId, args);
    }

    public static int getColorRes(int resId) {
        // Resources.getColor(int) is deprecated and ignores the theme; it throws when the id does
        // not exist.
        return ActivityStack.getContext().getResources().getColor(resId);
    }

    /**
     * Entry types 1 to 4 each report one fixed event; any other type reports nothing.
     */
    public static void reportEntryEvent(Context context, int type) {
        switch (type) {
            case 1:
                EventReporter.report(context, "201", "20101");
                break;
            case 2:
                EventReporter.report(context, "201", "20102");
                break;
            case 3:
                EventReporter.report(context, "201", "20103");
                break;
            case 4:
                EventReporter.report(context, "201", "20104");
                break;
            default:
                break;
        }
    }

    public static Context getAppContext() {
        return ActivityStack.getContext();
    }

    public static Point getVertGameSize() {
        return new Point(VideoType.TYPE_VERT_GAME.width, VideoType.TYPE_VERT_GAME.height);
    }

    public static float getVertGameRatio() {
        // Float division of the vertical game video height by StoragePaths.screenHeight; a
        // screenHeight still at 0 gives infinity rather than an exception.
        return (float) VideoType.TYPE_VERT_GAME.height / StoragePaths.screenHeight;
    }

    public static int getDp75() {
        return dpToPx(75.0F);
    }

    public static int getPanelHeight() {
        // Integer math scales the screen width by 495/750. Example: 1080 px gives 534,600 / 750 =
        // 712.
        return StoragePaths.screenWidth * 495 / 750;
    }

    public static int getDp10() {
        return dpToPx(10.0F);
    }

    /**
     * Only month and day of month are compared, in the default time zone, so the same date in
     * another year counts as today. A day just before or after within the same month gets the
     * yesterday or tomorrow label; across a month boundary the full "MM month dd day HH:mm" form
     * is used. Example: target 09:05 on the 14th with today the 15th gives the yesterday label and
     * "09:05".
     */
    public static String formatChatTime(Context context, long targetDate, long curDate) {
        Date curTime = new Date(curDate);
        Date targetTime = new Date(targetDate);
        final int curDay = curTime.getDate();
        final int targetDay = targetTime.getDate();
        final int curMonth = curTime.getMonth();
        final int targetMonth = targetTime.getMonth();
        String timeStr = null;
        if (curMonth == targetMonth && curDay == targetDay) {
            timeStr = new SimpleDateFormat("HH:mm", Locale.US).format(targetDate);
        } else if (curMonth == targetMonth && (curDay - targetDay == 1)) {
            String yesterday = context.getString(R.string.kk_yesterday_day);
            timeStr = new SimpleDateFormat(yesterday + " HH:mm", Locale.CHINA).format(targetDate);
        } else if (curMonth == targetMonth && (targetDay - curDay == 1)) {
            String yesterday = context.getString(R.string.kk_tomorrow_day);
            timeStr = new SimpleDateFormat(yesterday + " HH:mm", Locale.CHINA).format(targetDate);
        } else {
            String month = context.getString(R.string.kk_month);
            String day = context.getString(R.string.kk_day);
            timeStr = new SimpleDateFormat("MM" + month + "dd" + day + " HH:mm", Locale.CHINA).format(targetDate);
        }
        return timeStr;
    }

    /**
     * Under 1,000 the count is plain and under 10,000 it is grouped. Below 100,000,000 the last
     * three digits are dropped and the rest is divided by 10 for 万, so 123,456 keeps "123" and
     * gives "12.3". Above that, seven digits are dropped for 亿: 123,456,789 gives "1.2". Dropped
     * digits are cut, not rounded: 19,999 gives "1.9".
     */
    public static String formatCountLocalized(Context context, int count) {
        String text = String.valueOf(count);
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 10000) {
            return new DecimalFormat("#,###").format(count);
        }
        if (count < 100000000) {
            String thousands = text.substring(0, text.length() - 3);
            DecimalFormat format = new DecimalFormat("#,###.0");
            return context.getString(R.string.kk_fromat_value_wan,
                    format.format(Integer.parseInt(thousands) / 10.0F));
        }
        String tenMillions = text.substring(0, text.length() - 7);
        DecimalFormat format = new DecimalFormat("#,###.0");
        return context.getString(R.string.kk_fromat_value_yi,
                format.format(Integer.parseInt(tenMillions) / 10.0F));
    }

    /**
     * A new SimpleDateFormat per call, in the default time zone and locale, so no formatter
     * instance is shared between threads; a null Long throws NullPointerException.
     */
    public static String formatDate(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time.longValue()));
    }

    public static String formatDateTimeDots(Long time) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(time.longValue()));
    }

    public static String formatDateTime(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time.longValue()));
    }

    /**
     * 返回 target 在 text 中第 n 次出现的位置，不足 n 次时返回 -1
     */
    public static int indexOfNth(String text, String target, int n) {
        int from = 0;
        int index = 0;
        for (int i = 0; i < n; i++) {
            int found = text.substring(from, text.length()).indexOf(target);
            if (found == -1) {
                return -1;
            }
            index = found + from;
            from = target.length() + index;
        }
        return index;
    }

    /**
     * timeMs 距今不超过 days 天
     */
    public static boolean isWithinDays(long timeMs, int days) {
        return System.currentTimeMillis() - timeMs <= days * 24L * 60 * 60 * 1000;
    }

    /**
     * Type 1 selects the small icon, 2 the normal one and any other value the big one. Ranks 1 to
     * 6 select tiers, and any other rank falls back to the same bronze icon as rank 1.
     */
    public static int getRankIconRes(int seasonRank, int type) {
        int rankIconRes = type == 1 ? R.drawable.kk_pk_rank_bronze_small_icon : (type == 2 ? R.drawable.kk_pk_rank_bronze_nomal_icon
                : R.drawable.kk_pk_rank_bronze_big_icon);
        switch (seasonRank) {
            case 1:
                rankIconRes = type == 1 ? R.drawable.kk_pk_rank_bronze_small_icon : (type == 2 ? R.drawable.kk_pk_rank_bronze_nomal_icon
                        : R.drawable.kk_pk_rank_bronze_big_icon);
                break;
            case 2:
                rankIconRes = type == 1 ? R.drawable.kk_pk_rank_silver_small_icon : (type == 2 ? R.drawable.kk_pk_rank_silver_nomal_icon
                        : R.drawable.kk_pk_rank_silver_big_icon);
                break;
            case 3:
                rankIconRes = type == 1 ? R.drawable.kk_pk_rank_gold_small_icon : (type == 2 ? R.drawable.kk_pk_rank_gold_nomal_icon
                        : R.drawable.kk_pk_rank_gold_big_icon);
                break;
            case 4:
                rankIconRes = type == 1 ? R.drawable.kk_pk_rank_platinum_small_icon : (type == 2 ? R.drawable.kk_pk_rank_platinum_nomal_icon
                        : R.drawable.kk_pk_rank_platinum_big_icon);
                break;
            case 5:
                rankIconRes = type == 1 ? R.drawable.kk_pk_rank_diamond_small_icon : (type == 2 ? R.drawable.kk_pk_rank_diamond_nomal_icon
                        : R.drawable.kk_pk_rank_diamond_big_icon);
                break;
            case 6:
                rankIconRes = type == 1 ? R.drawable.kk_pk_rank_king_small_icon : (type == 2 ? R.drawable.kk_pk_rank_king_nomal_icon
                        : R.drawable.kk_pk_rank_king_big_icon);
                break;
            default:
                break;
        }

        return rankIconRes;
    }

    public static void notifyBalanceChanged() {
        ResponseDispatcher.getInstance().sendEvent(-65422, new Object[0]);
    }

    /**
     * 在 url 后拼接 uid、token 和 roomId 参数
     */
    public static String buildTrackingUrl(String url, String uid, String token, long roomId) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!TextUtils.isEmpty(uid)) {
            url += "&uid=" + uid;
        }
        if (!TextUtils.isEmpty(token)) {
            url += "&token=" + token;
        }
        url += "&roomId=" + roomId;

        return url;
    }

    /**
     * For appId other than 1, binding is needed whenever no phone number is stored. For appId 1 it
     * is needed only when a profile exists and all of these hold: no stored or verified phone,
     * login type is not 23, the user is not an anchor, official or agent, and identify state is
     * below 1.
     */
    public static boolean needsPhoneBind() {
        if (AppFlags.appId != 1) {
            return TextUtils.isEmpty(UserManager.getInstance().getPhoneNum());
        } else {
            UserProfile profile = UserManager.getInstance().getProfile();
            if (profile == null) {
                return false;
            }
            if (!TextUtils.isEmpty(UserManager.getInstance().getPhoneNum())) {
                return false;
            }
            if (!TextUtils.isEmpty(profile.getVerifiedPhone())) {
                return false;
            }
            if (UserManager.getInstance().getLoginType() == 23) {
                return false;
            }
            if (UserManager.getInstance().isAnchor() || UserManager.getInstance().isOfficial() || UserManager.getInstance().isAgent()) {
                return false;
            }
            return profile.getIdentifyState() >= 1 ? false : true;
        }
    }

    public static boolean shouldPromptPhoneBind() {
        return AppUtils.needsPhoneBind();
    }

    public static boolean isMainThreadCheck() {
        return isMainThread();
    }

    /**
     * Every run of at least eleven digits has its first eleven masked in the middle: "13812345678"
     * gives "138****5678" and "138123456789" gives "138****56789". Shorter strings come back
     * unchanged; empty input gives null.
     */
    public static String maskPhoneMiddle(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Exactly eleven ISO digits, starting with 1 and with 3 to 9 as the second digit:
     * "13800000000" passes and "12800000000" fails.
     */
    public static boolean isMobilePhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.length() == 11) {
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(phone.charAt(i))) {
                    return false;
                }
            }
            return Pattern.compile("^[1][3,4,5,6,7,8,9][0-9]{9}$").matcher(phone).matches();
        }
        return false;
    }

    /**
     * Announces only while TalkBack is on and on API 16 or later, where
     * View.announceForAccessibility exists.
     */
    public static void announceForAccessibility(View view, String text) {
        if (view != null && !TextUtils.isEmpty(text) && AccessibilityUtils.getTalkBackEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.announceForAccessibility(text);
        }
    }

    public static void runIfAccessibilityEnabled(Runnable runnable) {
        if (AccessibilityUtils.getTalkBackEnabled() && runnable != null) {
            runnable.run();
        }
    }

    /**
     * 今天是否已记录过；未记录时记下当前时间
     */
    public static boolean isCheckedToday() {
        if (formatDate(Long.valueOf(System.currentTimeMillis())).equals(formatDate(Long.valueOf(UserManager.getInstance().getLastDailyTime())))) {
            return true;
        }
        UserManager.getInstance().setLastDailyTime(System.currentTimeMillis());
        return false;
    }

    /**
     * Picks a store by manufacturer: one manufacturer goes to its own store activity, another pins
     * the market intent to its store package, and the rest use getMarketUri. When no activity can
     * handle the chosen intent the exception is caught and nothing opens, with no fallback to
     * another store.
     */
    public static void openAppMarket(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (manufacturer.contains("letv")) {
                openLetvStore(context, packageName);
                return;
            }
            Uri uri = getMarketUri(packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (manufacturer.contains("huawei")) {
                intent.setPackage("com.huawei.appmarket");
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private static Uri getMarketUri(String packageName) {
        if (Build.MANUFACTURER.toLowerCase().contains("samsung")) {
            return Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
        }
        return Uri.parse("market://details?id=" + packageName);
    }

    /**
     * Targets a fixed store activity and action with the package name as an extra; when that store
     * is absent the ActivityNotFoundException is only printed.
     */
    private static void openLetvStore(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.letv.app.appstore", "com.letv.app.appstore.appmodule.details.DetailsActivity");
            intent.setAction("com.letv.app.appstore.appdetailactivity");
            intent.putExtra("packageName", packageName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by enterRoomByIntent after dispatchRoomIntent returns, whether or not a room was
     * actually opened.
     */
    public interface EnterCallback {
        void onEntered();
    }
    /**
     * build H5PageDomain url
     * @param uid the user id
     * @param token the login token
     */
    public static String buildH5Url(String uid, String token) {
        String temp = "";
        String accessSourceUrl = UserManager.getInstance().getH5BaseUrl();
        if (TextUtils.isEmpty(accessSourceUrl)) {
            return "";
        }
        // A base address with one '?' loses its query only when that query mentions roomId, so
        // "h?roomId=3" becomes "h". With several '?' everything from the second one on is cut.
        if (accessSourceUrl.contains("?")) {
            String[] urls = accessSourceUrl.split("\\?");
            if (urls == null || urls.length <= 1) {
                return "";
            } else if (urls.length == 2) {
                if (urls[1].contains("roomId")) {
                    accessSourceUrl = urls[0];
                }
            } else if (urls.length > 2) {
                accessSourceUrl = urls[0] + "?" + urls[1];
            }
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // From here, each parameter added to the address is mirrored in the JSON object.
            // SignUtil signs that object, and the signature is appended last.
            accessSourceUrl = accessSourceUrl.contains("?") ? (accessSourceUrl + "&from=app") : (accessSourceUrl + "?from=app");
            jsonObject.put("from", "app");

            if (StoragePaths.currentRoomId > 0) {
                accessSourceUrl = accessSourceUrl + "&roomId=" + StoragePaths.currentRoomId;
                jsonObject.put("roomId", StoragePaths.currentRoomId);
            }
            // User parameters are added only for a logged-in user with both uid and token. The
            // avatar and phone are appended unencoded and the nickname URL-encoded. An encoding
            // failure rolls the address back to its state before the nickname.
            if (!UserManager.getInstance().isGuest() && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                accessSourceUrl += "&uid=" + uid + "&kk_token=" + token;
                jsonObject.put("uid", uid);
                jsonObject.put("kk_token", token);

                if (!TextUtils.isEmpty(UserManager.getInstance().getAvatar())) {
                    accessSourceUrl += "&avatar=" + UserManager.getInstance().getAvatar();
                    jsonObject.put("avatar", UserManager.getInstance().getAvatar());
                }
                if (!TextUtils.isEmpty(UserManager.getInstance().getPhoneNum())) {
                    accessSourceUrl += "&phone=" + UserManager.getInstance().getPhoneNum();
                    jsonObject.put("phone", UserManager.getInstance().getPhoneNum());
                }
                try {
                    if (!TextUtils.isEmpty(UserManager.getInstance().getNickname())) {
                        temp = accessSourceUrl;
                        accessSourceUrl += "&nickname=" + URLEncoder.encode(UserManager.getInstance().getNickname(), "UTF-8");
                        jsonObject.put("nickname", UserManager.getInstance().getNickname());
                    }
                } catch (UnsupportedEncodingException e) {
                    accessSourceUrl = temp;
                    e.printStackTrace();
                }
            }
            // Example: base "h?x=1" with room 5 and a guest user gives
            // "h?x=1&from=app&roomId=5&sign=" followed by the signature.
            return accessSourceUrl + "&sign=" + SignUtil.sign(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only on a JSONException; the address is then returned without a signature.
        return accessSourceUrl;
    }

    /**
     * On the main thread the task runs inline before this returns; from any other thread it is
     * queued, so the call order relative to the caller differs between the two cases.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Runs the task later on the main thread, after the work already queued there (a layout pass,
     * for example).
     */
    public static void runTask(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static Point getDisplaySize() {
        DisplayMetrics dm = getAppContext().getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Only checks that a context exists and the id is positive; it does not look the room up.
     */
    public static boolean isRoomValid(Context context, long roomId) {
        return context != null && roomId > 0;
    }

    /**
     * Activity.isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityValid(activity);
    }

    /**
     * Null when the text is not a JSON object.
     */
    public static JSONObject parseJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isFreshUser() {
        return UserManager.getInstance().isNewUser();
    }
}
