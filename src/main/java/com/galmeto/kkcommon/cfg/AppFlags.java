package com.galmeto.kkcommon.cfg;

import com.galmeto.kkcommon.url.ResultCode;

/**
 * Define the switches for features and the switches for test environment to assistant test.
 */
public class AppFlags {
    // feature switches
    public static boolean featureEnabled;

    // test environment switch
    public static boolean testEnvironment;
    public static boolean enabled = true;
    /**
     * Overwritten from bit 1 of kk_switch on every config parse.
     */
    public static boolean httpDnsEnabled;
    // use which gift list
    public static boolean altGiftList;

    public static boolean forceUpdate;

    public static boolean debugEnabled;

    public static boolean offlineMode;

    public static int appId = 1;
    public static String chatRoomName;
    public static int chatPort = 10090;
    /** The app's version code, sent with socket logins; AppInitializer sets it. */
    public static int softVersion;
    public static int defaultType = 9;
    // set to true if enabled chat room
    public static boolean chatRoomEnabled;
    public static int[] defaultCategoryIds = new int[]{11,16,22};

    /**
     * configure chat room servers
     * @param type the app id, stored in appId and sent with requests as "a" or appId
     * @param switchOff the switch to control whether use the chat room
     */
    public static void configureChatRoom(int type, Boolean switchOff){
        appId = type;
        chatRoomName = "meshow.chatroom";
        chatRoomEnabled = !switchOff;
        ResultCode.resetCodes();
    }

    /**
     * Check where the feature enabled.
     * To be disabled under test environment.
     *
     * @return true, if enabled, false is disabled under test environment.
     */
    public static boolean isFeatureEnabled() {
        if (testEnvironment) {
            return false;
        } else {
            return featureEnabled;
        }
    }
}
