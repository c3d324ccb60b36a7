/*
 * Holds the app's server-driven settings and fills them from the downloaded JSON config. The
 * constructor parses the cached file if it exists, otherwise it applies resetDefaults. parseConfig
 * first resets defaults, then reads each key through readInt, readLong, readString and readBoolean
 * and decodes the kk_switch bitmask into flags. It also pushes some values into AppFlags,
 * UserManager, GiftManager, DeviceCompat and SplashManager. The same instance is parsed again
 * after each download, so a field that resetDefaults does not touch keeps its previous value when
 * its key is absent.
 */
package com.galmeto.kkcommon.cfg;

import android.content.Context;
import android.text.TextUtils;

import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.QuadPairs;
import com.galmeto.kkcommon.util.ExpressionEvaluator;
import com.galmeto.kkcommon.util.Logger;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * class for parsing the configuration that download from website
 */
public class ServerConfig {
    private static final String TAG = "b";
    /**
     * This is the value before any parse. resetDefaults sets it to an empty string, and a parse
     * that reaches this key but finds none sets this same literal again.
     */
    public String specialUrl = "shihanbainian";
    private boolean active;
    private int daysShowBind;
    public  boolean skipLoading = false;
    private boolean flag6 = false;

    private boolean flag3;

    /**
     * Set only when the config has a non-empty kk_unsupported_roomsource; otherwise it keeps the
     * previous array, or null if never set.
     */
    public int[] unsupportedRoomSources;
    /**
     * Bitmask from kk_switch, where bit n drives the flag read by isSwitchOn(n). A missing key
     * gives 0, which turns every bit-derived flag off.
     */
    private long switches;
    private boolean flag4 = true;

    private boolean flag5;

    private boolean flag7 = true;
    /**
     * Static, so every ServerConfig instance shares the value set by the most recent parse.
     */
    private static boolean flag8;
    private boolean flag9;
    private PaymentData paymentData;
    private String paymentMessage;
    private String shareQqWechatText;
    private String shareZoneCircleText;

    private int addCommentSwitch = 1;

    /**
     * Static, like flag8, so it is shared by all instances; each parse that reaches the gift step
     * replaces it.
     */
    private static String giftCataIdList;

    private boolean flag0;

    private String weixinDownloadUrl;

    private long fourYearBegin;
    private long fourYearEnd;
    private String fourYearUrl;
    private String fourYearTitle;
    private String fourYearImgUrl;
    private long newUserActivityStart;
    private long newUserActivityEnd;
    private String newUserActivityH5Url;
    private String newUserActivityTitle;
    private String newUserActivityImgUrl;
    private int imSendPicUserLevelLimit = 3;
    /**
     * Starts at -1, but resetDefaults sets 0, which then becomes the fallback for
     * kk_default_tab_channel.
     */
    private int defaultTabChannel = -1;
    private int defaultTabDay = 7;
    private int defaultTabCityPosition = 5;
    private long tencentBeginTime;
    private long tencentEndTime;
    private String tencentImgUrl;
    private String extraText;
    private String[] testChannels;
    private String recommendAutoRoomChannel = "";
    private String shareTitle;
    private int supportCoinTask = 0;
    private String answerProgramNo;
    private int showPostDynamicEntrance = 1;
    private QuadPairs extraInfo;
    /**
     * Created on the first config that has kk_splash_url_new and reused by later parses.
     */
    SplashManager splashManager;
    private long redPacketStart;
    private long redPacketEnd;
    private String redPacketMsg;
    private String nativeBlackList;

    public ServerConfig() {
    }

    /**
     * if the config has changed,will rest to the default.
     *
     * @param context
     */
    private void resetDefaults(Context context) {
        // Only the fields assigned here are reset. Flags 3, 5, 8 and 9, active, addCommentSwitch,
        // showPostDynamicEntrance, skipLoading, unsupportedRoomSources, the red packet fields and
        // the splash data are left as they were.
        flag0 = false;
        flag4 = true;
        // Text defaults come from Android string resources, so context must be non-null whenever
        // defaults are reset.
        paymentMessage = context.getString(R.string.kk_room_user_in_msg_payment);
        shareQqWechatText = context.getString(R.string.kk_share_room_qq_wechat_meshow);
        shareZoneCircleText = context.getString(R.string.kk_share_room_zone_circle_meshow);
        shareTitle = context.getString(R.string.kk_share_room_title);
        weixinDownloadUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.galmeto.meshow&g_f=991663";
        daysShowBind = 7;
        fourYearBegin = 0;
        fourYearEnd = 0;
        fourYearUrl = null;
        fourYearTitle = null;
        fourYearImgUrl = null;
        newUserActivityStart = 0;
        newUserActivityEnd = 0;
        newUserActivityTitle = null;
        newUserActivityH5Url = null;
        newUserActivityImgUrl = null;
        imSendPicUserLevelLimit = 3;
        defaultTabChannel = 0;
        defaultTabCityPosition = 5;
        defaultTabDay = 7;
        tencentBeginTime = 0;
        tencentEndTime = 0;
        tencentImgUrl = null;
        extraText = "";
        recommendAutoRoomChannel = "";
        testChannels = null;
        // The default is kept as JSON text, an array of key/values rules; kk_native_black_list
        // replaces it whole.
        nativeBlackList = "[{\"key\":\"minsdk\",\"values\":[\"21\"]},{\"key\":\"miui\",\"values\":[\"V8.2.3.0\",\"V8.2.2.0\"]}]";
        supportCoinTask = 0;
        flag6 = false;
        flag7 = true;
        answerProgramNo = "";
        specialUrl = "";
    }

    /**
     * constructor,parse config info
     *
     * @param context
     */
    public ServerConfig(final Context context) {
        // Without a cache directory, every field stays at its declared initial value and
        // resetDefaults is not run.
        if (context.getCacheDir() == null || context.getCacheDir().getPath() == null) {
            return;
        }
        String filePath = context.getCacheDir().getPath() + "/meshow_config.txt";
        File file = new File(filePath);
        //if the local file exists, parse the file content
        if (file.exists()) {
            // Parses the config saved by the last successful download, so the app starts with it
            // while a new one is fetched.
            parseConfig(context, ConfigDownloader.readFile(file));
        }
        else {
            resetDefaults(context);
        }

    }


    public boolean isFlag0() {
        return flag0;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    public boolean isFlag4() {
        return flag4;
    }

    public int getSupportCoinTask() {
        return supportCoinTask;
    }

    public void parseConfig(Context context, String result) {
        try {
            // Drops a leading byte order mark, without which the text would not parse as a JSON
            // object.
            if(result != null && result.startsWith("\uFEFF"))
            {
                result = result.substring(1);
            }
            // Defaults are applied before the null check and before parsing, so null or malformed
            // text still leaves the reset values. On a JSONException midway, keys read before it
            // keep their parsed values and the rest keep their defaults.
            resetDefaults(context);
            if (result == null) {
                return;
            }
            JSONObject json = new JSONObject(result);
            nativeBlackList = json.optString("kk_native_black_list" , nativeBlackList);
            try{
                // getJSONObject throws when the key is missing or is not an object; the empty
                // catch then keeps the previous splash data and lets parsing continue.
                JSONObject splash = json.getJSONObject("kk_splash_url_new");
                if(splashManager == null)
                    splashManager = new SplashManager(new SplashManager.SplashCallback() {
                    });
                splashManager.loadSplashes(splash.optString("splashList"));
            } catch (Exception e){}
            weixinDownloadUrl = readString(json, "kk_share_app_weixin_dowload",
                    weixinDownloadUrl);
            // Example: kk_switch 19 is binary 10011, so bits 0, 1 and 4 are on; flag0,
            // AppFlags.httpDnsEnabled and flag4 become true, and flags 3 and 5 to 9 become false.
            switches = json.optLong("kk_switch", 0);

            flag0 = isSwitchOn(0);
            AppFlags.httpDnsEnabled = isSwitchOn(1);
            flag3 = isSwitchOn(3);
            flag4 = isSwitchOn(4);
            flag5 = isSwitchOn(5);
            flag6 = isSwitchOn(6);
            flag7 = isSwitchOn(7);
            // flag8 is static, so this write also changes the value seen through every other
            // instance.
            flag8 = isSwitchOn(8);
            flag9 = isSwitchOn(9);
            setActive(readBoolean(json, "kk_support_show", true));
            // These two fall back to 0 here, although addCommentSwitch starts at 1, so a config
            // without the key turns them off.
            addCommentSwitch = readInt(json, "kk_addcomment", 0);
            showPostDynamicEntrance = readInt(json, "kk_show_postdynamic_entrance", 0);
            daysShowBind = readInt(json, "kk_days_show_bind", 7);
            fourYearBegin = readLong(json, "kk_four_year_begin_time", 0);
            fourYearEnd = readLong(json, "kk_four_year_end_time", 0);
            fourYearUrl = readString(json, "kk_four_year_url", fourYearUrl);
            fourYearTitle = readString(json, "kk_four_year_title", fourYearTitle);
            fourYearImgUrl = readString(json, "kk_four_year_img_url", fourYearImgUrl);
            int fourVerions = readInt(json, "kk_four_year_version", 0);
            newUserActivityStart = readLong(json, "kk_home_newUser_activity_start", 0);
            newUserActivityEnd = readLong(json, "kk_home_newUser_activity_end", 0);
            newUserActivityH5Url = readString(json, "kk_home_newUser_activity_h5URL", newUserActivityH5Url);
            newUserActivityTitle = readString(json, "kk_home_newUser_activity_title", newUserActivityTitle);
            newUserActivityImgUrl = readString(json, "kk_home_newUser_activity_img_url", newUserActivityImgUrl);
            imSendPicUserLevelLimit = readInt(json, "kk_im_send_pic_user_level_limit", 3);
            defaultTabChannel = readInt(json, "kk_default_tab_channel", defaultTabChannel);
            defaultTabDay = readInt(json, "kk_default_tab_day", defaultTabDay);
            defaultTabCityPosition = readInt(json, "kk_default_tab_city_position", defaultTabCityPosition);
            // Only a larger version counts. With stored 2 and config 3, it stores 3 and clears the
            // shown mark so the item can show again; config 2, or a missing key giving 0, changes
            // nothing.
            if (UserManager.getInstance().getFourYearVersion() < fourVerions) {
                UserManager.getInstance().setFourYearVersion(fourVerions);
                UserManager.getInstance().setFourYearShown(false);
            }
            tencentBeginTime = readLong(json, "kk_tencent_begin_time", 0);
            tencentEndTime = readLong(json, "kk_tencent_end_time", 0);
            tencentImgUrl = readString(json, "kk_tencent_img_url", tencentImgUrl);
            int tencentVersion = readInt(json, "kk_tencent_version", 0);
            // The same raise-only rule as the version above.
            if (UserManager.getInstance().getTencentVersion() < tencentVersion) {
                UserManager.getInstance().setTencentVersion(tencentVersion);
                UserManager.getInstance().setTencentShown(false);
            }

            recommendAutoRoomChannel = readString(json, "kk_recommend_auto_in_room_channel", "");
            supportCoinTask = readInt(json, "kk_support_cointask", 0);
            answerProgramNo = readString(json, "kk_answer_program_no", "");
            // The value is read as text only to test for a non-empty entry. The array form is then
            // read separately, and each element is cast to Integer.
            String roomsource = readString(json, "kk_unsupported_roomsource", "");
            if (!TextUtils.isEmpty(roomsource)) {
                JSONArray rooms = json.optJSONArray("kk_unsupported_roomsource");
                unsupportedRoomSources = new int[rooms.length()];
                for (int i = 0; i < rooms.length(); i++) {
                    unsupportedRoomSources[i] = (Integer) rooms.get(i);
                }
            }
            // Outside the test environment the config's list wins, with a built-in list as
            // fallback. In the test environment the config is ignored and AppFlags.altGiftList
            // picks one of two fixed lists.
            if (!AppFlags.testEnvironment) {
                giftCataIdList = readString(json, "kk_gift_cata_id_list", "[-1,0,11,6,9,10,12,13]");
            } else {
                //Set default ids for test server environment.
                if (AppFlags.altGiftList)
                    giftCataIdList = "[-1,0,160,6,320,10,280,242]";
                else
                    giftCataIdList = "[-1,0,82,6,105,10,81,80]";
            }
            // GiftManager receives the list as JSON text on every parse that reaches this point.
            GiftManager.getInstance().parseCodesJson(giftCataIdList);

            //parsing blocked models configured in the file
            JSONArray models = json.optJSONArray("kk_vivo_bug_phone");
            // The blocked-model list is replaced only by a non-empty array; a missing or empty one
            // keeps the current entries.
            if (models != null && models.length() != 0) {
                com.galmeto.kkcommon.util.DeviceCompat.blockedModels.clear();
                for (int i = 0; i < models.length(); i++) {
                    com.galmeto.kkcommon.util.DeviceCompat.blockedModels.add((String) models.get(i));
                }
            }
            // Falls back to its own current value, so a missing key leaves
            // DeviceCompat.versionRule unchanged.
            com.galmeto.kkcommon.util.DeviceCompat.versionRule = json.optString("kk_vivo_bug_height", com.galmeto.kkcommon.util.DeviceCompat.versionRule);
            JSONArray channels = json.optJSONArray("kk_test_channel");
            // resetDefaults set testChannels to null, so it stays null unless the array is
            // present.
            if (channels != null) {
                testChannels = new String[channels.length()];
                for (int i = 0; i < channels.length(); i++) {
                    testChannels[i] = (String) channels.get(i);
                }
            }
            // optString gives an empty string when the key is absent, which keeps skipLoading at
            // its previous value because resetDefaults does not reset it. Otherwise the text is
            // evaluated as an expression to a boolean.
            String skipLoading = json.optString("kk_skip_loading");
            if (!TextUtils.isEmpty(skipLoading)) {
                this.skipLoading = ExpressionEvaluator.parse(skipLoading).evaluate();
            }
            Logger.debug("dev", "skip loading " + this.skipLoading);
            specialUrl = readString(json, "kk_special_url", "shihanbainian");
            // optLong and optString default to 0 and an empty string, so without these keys the
            // red packet window covers only time 0.
            redPacketStart = json.optLong("kk_redpacket_start");
            redPacketEnd = json.optLong("kk_redpacket_end");
            redPacketMsg = json.optString("kk_redpacket_msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Java masks the shift count to six bits for a long, so isSwitchOn(64) reads bit 0, the same
     * as isSwitchOn(0).
     */
    public boolean isSwitchOn(int n) {
        return 1 == ((switches >> n) & 1);
    }

    private boolean readBoolean(JSONObject json, String name, boolean defvalue) {
        boolean feature = defvalue;
        if (json.has(name)) {
            try {
                // A present but non-boolean value is printed and the default kept.
                feature = json.getBoolean(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return feature;
    }

    private int readInt(JSONObject json, String name, int defvalue) {
        int feature = defvalue;
        if (json.has(name)) {
            try {
                feature = json.getInt(name);
            } catch (JSONException e) {
                e.printStackTrace();
                // A present but non-integer value yields 0, not the default.
                feature = 0;
            }
        }
        return feature;
    }

    private long readLong(JSONObject json, String name, long defvalue) {
        long feature = defvalue;
        if (json.has(name)) {
            try {
                feature = json.getLong(name);
            } catch (JSONException e) {
                e.printStackTrace();
                // Same rule as readInt: a present but unreadable value yields 0.
                feature = 0;
            }
        }
        return feature;
    }

    /**
     * Reads a string value, falling back to the default when it is missing or invalid.
     *
     * @param name         the key of json value
     * @param defaultValue defaultValue that set to string variable
     * @return
     */
    private String readString(JSONObject json, String name, String defaultValue) {
        // Unlike readInt and readLong, an error here keeps the default rather than a zero value.
        String feature = null;
        if (json.has(name)) {
            try {
                feature = json.getString(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (null == feature) {
            feature = defaultValue;
        }

        return feature;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isFlag5() {
        return flag5;
    }

    public void setExtraInfo(QuadPairs extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getActiveRedPacketMsg() {
        long time = System.currentTimeMillis();
        // The window is inclusive at both ends and compares epoch milliseconds. With start 1000
        // and end 2000, time 2000 returns the message and 2001 returns an empty string.
        if (redPacketStart <= time && time <= redPacketEnd) {
            return redPacketMsg;
        }
        return "";
    }

    /**
     * kk_switch bit 3. The bits without their own getter (3, 6, 7) back these three switches.
     */
    public boolean isApplyCheckEnabled() {
        return flag3;
    }

    /** kk_switch bit 6. */
    public boolean isPushConventionEnabled() {
        return flag6;
    }

    /** kk_switch bit 7; on until a config says otherwise. */
    public boolean isFirstChargeEnabled() {
        return flag7;
    }

    /**
     * The values below have no key in the config this build reads, so they keep these defaults.
     */
    public String h5Host = "";

    public int getCheckInEnabled() {
        return checkInEnabled;
    }

    public int getPriorityCheckMode() {
        return priorityCheckMode;
    }

    public int getStartupFlag() {
        return startupFlag;
    }

    public int getUserType() {
        return userType;
    }

    private int checkInEnabled = 1;
    private int priorityCheckMode;
    private int startupFlag;
    private int userType;
}
