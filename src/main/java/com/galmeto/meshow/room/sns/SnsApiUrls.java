/*
 * Builds request URLs for a remote API. Most methods create the common fields with baseParams, add
 * a numeric FuncTag and their own fields, and return a ServerUrl base address followed by the
 * URL-encoded JSON object. Several listing and ranking methods instead build a CDN path of
 * dash-joined key-value pairs ending in /json.js when AppFlags.debugEnabled is false. Methods that
 * call isNotLoggedIn return before building anything when it reports true, and most read the
 * current user's id and token from SettingCache or UserManager. Login, registration, upload, task
 * and verification methods also add an sv field, made either from a key-colon-value string passed
 * to EncodeString.EncodeMD5 or ParamSigner.sign, or from SignUtil.sign over the finished JSON
 * object. The class keeps no mutable state of its own, so every value is read from static
 * singletons and flags at the moment of the call.
 */
package com.galmeto.meshow.room.sns;

import android.os.Build;
import android.text.TextUtils;

import com.galmeto.engine.utils.EncodeString;
import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.struct.ThirdPartyLoginInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ParamSigner;
import com.galmeto.kkcommon.util.SignUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.struct.RoomCatalog;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SnsApiUrls {

    /**
     * Returns true when AppInitializer.isInitialized() is true or when the UserManager token is
     * null or empty. It does not look at the SettingCache token, which many callers send, so those
     * callers may still send an empty SettingCache token after this check passes. Builders that
     * call it return null before creating any parameters when it is true.
     */
    private static boolean isNotLoggedIn() {
        return AppInitializer.isInitialized() || TextUtils.isEmpty(UserManager.getInstance().getToken());
    }

    /**
     * Common fields for every JSON request: platform is fixed at 2, a is AppFlags.appId, c
     * is the channel as an integer and v is the app version code. Signed builders rely on these
     * four being present and don't put them again.
     */
    private static JSONObject baseParams() {
        // Each call creates a new JSONObject, so a builder can add or overwrite keys without
        // affecting any other request.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", 2);
            params.put("a", AppFlags.appId);
            // Integer.valueOf throws NumberFormatException for a channel that isn't a decimal
            // integer. The catch below takes only JSONException, so that exception leaves
            // baseParams and reaches the calling builder, most of which call baseParams outside
            // their own try.
            params.put("c", Integer.valueOf(UserManager.getInstance().getChannel()));
            params.put("v", AppUtils.getVersionCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private static String urlEncode(String s) {
        // Returns null for a null or empty input and otherwise percent-encodes the text as UTF-8,
        // with spaces as '+'. For example {"a":1} becomes %7B%22a%22%3A1%7D. Callers pass
        // JSONObject.toString(), which is at least "{}", so they never reach the null case. UTF-8
        // is a charset every Java platform must support, so the catch is not expected to run.
        String encoded = null;
        if (!TextUtils.isEmpty(s))
            try {
                encoded = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return encoded;
    }

    /**
     * Chooses the request form with AppFlags.debugEnabled. When the flag is off, it builds a CDN
     * path with the parameters written into it. When the flag is on, it sends the same fields as
     * URL-encoded JSON to HTTP_SERVER.
     */
    public static String getUserSlotUrl(long userId, int slotType) {
        if (!AppFlags.debugEnabled) {
            StringBuilder paramString = new StringBuilder();
            try {
                // CDN parameters are written as key-value with '-' inside a pair and '_' between
                // pairs, in this fixed order. For example appId 1, channel "50", userId
                // 123, slotType 2 and version code 100 give
                // "a-1_c-50_platform-2_userId-123_slotType-2_count-10_v-100".
                paramString.append("a").append("-").append(AppFlags.appId).append("_");
                // If the channel isn't numeric, Integer.valueOf throws at this step and appending
                // stops with only "a-1_" written (for appId 1). The catch then lets the method
                // return a CDN URL with that shortened parameter segment instead of failing.
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("platform").append("-").append(2).append("_");
                paramString.append("userId").append("-").append(userId).append("_");
                paramString.append("slotType").append("-").append(slotType).append("_");
                paramString.append("count").append("-").append(10).append("_");
                paramString.append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The path takes the parameter string between "/P/" and "/json.js". With the example
            // from the comment above, the result is the web base followed by
            // /CDN/output/M/3/I/10003013/P/a-1_c-50_platform-2_userId-123_slotType-2_count-10_v-100/json.js.
            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/3/I/" + 10003013 + "/P/" + paramString.toString() + "/json.js";
        } else {
            // The JSON form carries the same userId, slotType and count of 10. The a, c, platform
            // and v values come from baseParams instead of being written by hand.
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 10003013);
                params.put("userId", userId);
                params.put("slotType", slotType);
                params.put("count", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * Takes no user token, so it works without a login check. All three ints are sent as given.
     */
    public static String getFamilyRankUrl(final int familyId, final int rankType, final int slotType) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10008003);
            params.put("familyId", familyId);
            params.put("rankType", rankType);
            params.put("slotType", slotType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only userId beyond the common fields. The base address comes from
     * ServerUrl.getDefaultUrl() instead of HTTP_SERVER.getUrl(), as every other JSON builder here
     * uses.
     */
    public static String getUserDataUrl(final long userId, final int arg) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005025);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.getDefaultUrl() + urlEncode(params.toString());
    }

    /**
     * A public lookup by id with no token, so it needs no login check.
     */
    public static String getUserProfileUrl(final long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005013);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Builds a profile update that includes only the fields that differ from the values cached in
     * SettingCache. If nothing differs, the request carries just the common fields, FuncTag,
     * userId and token. userInfo must not be null, because its getters are called inside the try
     * and only JSONException is caught.
     */
    public static String getModifyUserInfoUrl(BasicUserInfo userInfo) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005002);
            params.put("userId", SettingCache.getInstance()
                                      .getUserId());
            params.put("token", SettingCache.getInstance()
                                    .getToken());
            // The nickname is sent only when it is non-empty and differs from the cached nickname.
            // TextUtils.equals also treats two nulls as equal.
            if (!TextUtils.isEmpty(userInfo.getNickname()) && !TextUtils.equals(userInfo.getNickname(), SettingCache.getInstance()
                                                                                                .getNickname())) {
                // Each double quote gets a backslash in front before the value is put, so a"b is
                // stored as a\"b. JSONObject.toString then escapes both the backslash and the
                // quote again when it serialises.
                String nickname = userInfo.getNickname().replace("\"", "\\\"");
                Logger.info("request", "nickname = " + nickname);
                params.put("nickname", nickname);
            }
            // -1 marks gender or city as not set. A field is sent only when it is set and differs
            // from the cached value. For example, gender 1 with a cached gender of 2 adds
            // "gender":1, while -1 adds nothing.
            if (userInfo.getGender() != -1 && userInfo.getGender() != SettingCache.getInstance()
                                                                  .getUserGender()) {
                params.put("gender", userInfo.getGender());
            }
            if (userInfo.getCityId() != -1 && userInfo.getCityId() != SettingCache.getInstance()
                                                                  .getCityId()) {
                params.put("city", userInfo.getCityId());
            }
            // getIntroduce() is called on the cached user info, so that object must be non-null
            // whenever a non-empty introduce is passed in. A null there throws
            // NullPointerException, which the JSONException catch doesn't handle.
            if (!TextUtils.isEmpty(userInfo.getIntroduce()) && !userInfo.getIntroduce()
                                                              .equals(SettingCache.getInstance()
                                                                                  .getUserInfo()
                                                                                  .getIntroduce())) {
                params.put("introduce", userInfo.getIntroduce());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Checks two token sources: isNotLoggedIn reads UserManager's token, and the second check
     * reads SettingCache's. Either one being empty makes the method return null.
     */
    public static String getAccountInfoUrl() {
        if (isNotLoggedIn())
            return null;
        if (TextUtils.isEmpty(SettingCache.getInstance()
                                          .getToken()))
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10002046);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * period is sent under the key periodOfValidity, and propId is sent as given.
     */
    public static String getBuyPropUrl(int propId, int period, final long referrerId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005010);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("propId", propId);
            params.put("periodOfValidity", period);
            // A referrerId of zero or below leaves the key out, so callers pass 0 when there is no
            // referrer.
            if (referrerId > 0)
                params.put("referrerId", referrerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    public static String getUserStatusUrl(final long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005043);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Unlike most builders here, it reads both the id and the token from UserManager instead of
     * SettingCache.
     */
    public static String getCurrentUserUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005057);
            params.put("userId", UserManager.getInstance()
                                            .getUserId());
            params.put("token", UserManager.getInstance()
                                           .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * content goes in as given. JSONObject handles quoting when it serialises, so the text needs
     * no escaping here.
     */
    public static String getSendRoomMessageUrl(long roomId, String content, int sendType) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20000002);
            params.put("roomId", roomId);
            params.put("content", content);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            // href is the web base, a slash and the room id. For room 42 it is the HTTP_SERVER_WEB
            // address followed by /42.
            params.put("href", ServerUrl.HTTP_SERVER_WEB.getUrl() + "/" + roomId);
            params.put("sendType", sendType);
            // Only sendType 1 adds a ticketId, and that id is the fixed string "100001". Every
            // other sendType sends no ticketId.
            if (sendType == 1) {
                params.put("ticketId", "100001");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * ticketId is a single string sent under the plural key ticketIds.
     */
    public static String getUseTicketsUrl(final String ticketId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10006060);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("ticketIds", ticketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * versionType is sent under the key sdkVersion. No login is required, because this may run
     * before any user exists.
     */
    public static String getVersionCheckUrl(int versionCode, String versionName, int versionType) {

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10007002);
            params.put("versionCode", versionCode);
            params.put("versionName", versionName);
            params.put("sdkVersion", versionType);
            // The user id is added only when a positive one is cached, so a user who isn't logged
            // in sends the version fields alone.
            if (SettingCache.getInstance()
                            .getUserId() > 0) {
                params.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only the identity fields with FuncTag. Putting FuncTag last changes nothing for the
     * server, since JSON keys are looked up by name.
     */
    public static String getCheckInUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("FuncTag", 20000006);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * maxType comes from StoragePaths.pageLimit, and the praise and comment states come from
     * SettingCache. This builder catches Exception instead of only JSONException, so any failure
     * while reading those values still returns a URL.
     */
    public static String getPraiseCommentUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 50006102);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("maxType", StoragePaths.pageLimit);
            params.put("praiseState", SettingCache.getInstance()
                                                  .getDynamicPraise());
            params.put("comState", SettingCache.getInstance()
                                               .getDynamicComment());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Public entry that passes its arguments unchanged to buildLoginUrl.
     */
    public static String getLoginUrl(String uuid, String up, final long referrerId) {
        return buildLoginUrl(uuid, up, referrerId);
    }

    /**
     * The JSON carries channel, deviceUId, FuncTag, an optional referrerId, up and sv. sv is made
     * from a string of the same values, so a change to a field here must be made both in the
     * string and in the JSON.
     */
    private static String buildLoginUrl(String uuid, String up, final long referrerId) {
        // upString is whatever RoomExitHelper.encryptUpParam returns for uuid and up. The same
        // value is written into the signed string and into the JSON up field.
        String upString = RoomExitHelper.encryptUpParam(uuid, up);
        // Example with appId 1, channel "50", deviceUId "d1", referrerId 0 and up result
        // "U": "a:1c:50channel:50deviceUId:d1FuncTag:40001001platform:2up:U". Then "v:" is
        // appended, and the version code is passed as EncodeMD5's second argument.
        String paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                               .getChannel() + "channel:"
                + SettingCache.getInstance()
                              .getChannel();
        // A null deviceUId leaves its segment out of the string. In the JSON, putting a null value
        // removes the key, so in that case neither side carries it.
        if (SettingCache.getInstance()
                        .getDeviceUId() != null) {
            paramString += "deviceUId:" + SettingCache.getInstance()
                                                      .getDeviceUId();
        }
        paramString += "FuncTag:" + 40001001 + "platform:" + 2;

        // The referrer segment and the referrerId key use the same > 0 test, so the string and the
        // JSON stay in step.
        if (referrerId > 0) {
            paramString += "referrerId:" + referrerId;
        }

        paramString += "up:" + upString;
        // The whole key-colon-value string plus "v:" is passed as EncodeMD5's first argument, and
        // the version code as text is its second. The result replaces paramString and becomes sv.
        paramString = EncodeString.EncodeMD5(paramString + "v:", AppUtils.getVersionCode() + "");

        JSONObject params = baseParams();
        try {
            try {
                // A channel that isn't numeric leaves the channel key out of the JSON, even though
                // the signed string above already contains it as text.
                params.put("channel", Integer.valueOf(SettingCache.getInstance()
                                                  .getChannel()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            params.put("deviceUId", SettingCache.getInstance()
                                                .getDeviceUId());

            params.put("FuncTag", 40001001);

            if (referrerId > 0) {
                params.put("referrerId", referrerId);
            }

            params.put("up", upString);
            // sv holds the EncodeMD5 result computed above. It is put after up so both come from
            // the same upString.
            params.put("sv", paramString);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The parameters are passed on in order, so the builder receives this method's up as its
     * session parameter and this method's session as its share parameter. needEncryst becomes
     * needEncrypt.
     */
    public static String getSessionLoginUrl(String uuid, String up, String session, int sessionType,
                                            boolean needEncryst, String phone) {
        return buildSessionLoginUrl(uuid, up, session, sessionType, needEncryst, phone);
    }

    /**
     * Builds a registration request whose sv is produced by EncodeMD5, with the caller's
     * verifyCode as the second argument. The value from ActivityStack's getDefaultRoomId is sent
     * as city only when it is positive.
     */
    public static String getRegisterUrl(AbnormalLoginParam param) {
        String deviceModel = Build.MODEL;
        Logger.info("deviceModel", deviceModel);
        String deviceName = AppUtils.getDeviceName();
        int FuncTag = 40000022;
        long defaultCityId = ActivityStack.getInstance()
                                          .getDefaultRoomId();
        String password = param.password;
        String up = param.up;
        JSONObject jsonObject = baseParams();
        // When needEncrypt is set, the value sent as up is RoomExitHelper.encryptUpParam(password,
        // up). Otherwise the raw password is sent.
        if (param.needEncrypt) {
            password = RoomExitHelper.encryptUpParam(password, up);
        }

        // The segments follow case-insensitive alphabetical order of their keys: a, c, city,
        // deviceModel, deviceName, deviceUId, FuncTag, imei, phoneNum, platform, up, userId, v,
        // verifyCode. A new field should go in at its sorted place, with the same condition as its
        // JSON key.
        String apParam = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                            .getChannel();
        if (defaultCityId > 0) {
            apParam += "city:" + defaultCityId;
        }
        apParam += "deviceModel:" + deviceModel;
        apParam += "deviceName:" + deviceName;
        if (!TextUtils.isEmpty(SettingCache.getInstance()
                                           .getDeviceUId())) {
            apParam += "deviceUId:" + SettingCache.getInstance()
                                                  .getDeviceUId();
        }

        apParam += "FuncTag:" + FuncTag;

        if (!TextUtils.isEmpty(AppUtils.getImei())) {
            apParam += "imei:" + AppUtils.getImei();
        }

        apParam += "phoneNum:" + param.phoneNum + "platform:" + 2;

        apParam += "up:" + password;
        // The string ends with "verifyCode:" and no value after it. The code itself goes in as
        // EncodeMD5's second argument below, not inside the string.
        apParam += "userId:" + param.userId + "v:" + AppUtils.getVersionCode() + "verifyCode:" + "";

        // This null check runs after the string is built, where a null password would have
        // appeared as "null". The method returns an empty string here, not null.
        if (password == null) {
            return "";
        }
        String signParam = EncodeString.EncodeMD5(apParam, param.verifyCode);

        // The JSON repeats each value from the string under the same conditions. For city,
        // deviceUId and imei, those conditions are defaultCityId > 0 and non-empty checks.
        // verifyCode, which the string leaves empty, is sent here in full.
        try {
            if (defaultCityId > 0) {
                jsonObject.put("city", defaultCityId);
            }
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("deviceName", deviceName);
            if (!TextUtils.isEmpty(SettingCache.getInstance()
                                               .getDeviceUId())) {
                jsonObject.put("deviceUId", SettingCache.getInstance()
                                                        .getDeviceUId());
            }
            jsonObject.put("FuncTag", FuncTag);
            if (!TextUtils.isEmpty(AppUtils.getImei())) {
                jsonObject.put("imei", AppUtils.getImei());
            }
            jsonObject.put("phoneNum", param.phoneNum);
            jsonObject.put("verifyCode", param.verifyCode);
            jsonObject.put("up", password);
            jsonObject.put("userId", param.userId);

            jsonObject.put("sv", signParam);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * Handles three families of sessionType. Types 20, 23 and 57, and types 1 and 2, build the
     * same FuncTag 40000002 request. Types -4, -3 and -2 build an up-based FuncTag 40000021
     * request. Any other type returns only the base address. Inside this method, session holds the
     * caller's up and share holds the caller's session id.
     */
    private static String buildSessionLoginUrl(String uuid, String session, String share, int sessionType,
                                               boolean needEncrypt, String phone) {
        String upString;
        StringBuilder paramString = new StringBuilder();
        JSONObject jsonObject;
        String deviceModel = Build.MODEL;

        // Used as city in both the string and the JSON whenever it is positive.
        long defaultCityId = ActivityStack.getInstance()
                                          .getDefaultRoomId();

        // This block is copied line for line in the code after the switch, which serves types 1
        // and 2. A change to one copy must be made to the other as well.
        if (sessionType == 20 || sessionType == 23 || sessionType == 57) {
            jsonObject = baseParams();

            try {
                if (defaultCityId > 0) {
                    jsonObject.put("city", defaultCityId);
                }

                jsonObject.put("deviceModel", deviceModel);
                if (SettingCache.getInstance()
                                .getDeviceUId() != null) {
                    jsonObject.put("deviceUId", SettingCache.getInstance()
                                                            .getDeviceUId());
                }

                jsonObject.put("FuncTag", 40000002);

                if (!TextUtils.isEmpty(phone))
                    jsonObject.put("phoneNum", phone);

                if (!TextUtils.isEmpty(AppUtils.getImei())) {
                    jsonObject.put("imei", AppUtils.getImei());
                }

                jsonObject.put("loginType", sessionType);
                if (!TextUtils.isEmpty(share)) {
                    jsonObject.put("sessionId", share);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The key order is a, c, city, deviceModel, deviceUId, FuncTag, imei, loginType,
            // phoneNum, platform, sessionId, then unionid and uuid below, then v. The JSON puts
            // phoneNum before imei, but only the string's order goes into sv.
            paramString = new StringBuilder().append("a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                                                      .getChannel());
            if (defaultCityId > 0) {
                paramString.append("city:");
                paramString.append(defaultCityId);
            }
            paramString.append("deviceModel:");
            paramString.append(deviceModel);
            if (SettingCache.getInstance()
                            .getDeviceUId() != null) {
                paramString.append("deviceUId:");
                paramString.append(SettingCache.getInstance()
                                               .getDeviceUId());
            }
            paramString.append("FuncTag:");
            paramString.append(40000002);
            if (!TextUtils.isEmpty(AppUtils.getImei())) {
                paramString.append("imei:");
                paramString.append(AppUtils.getImei());
            }
            paramString.append("loginType:");
            paramString.append(sessionType);
            if (!TextUtils.isEmpty(phone)) {
                paramString.append("phoneNum:");
                paramString.append(phone);
            }
            paramString.append("platform:");
            paramString.append(2);
            if (!TextUtils.isEmpty(share)) {
                paramString.append("sessionId:");
                paramString.append(share);
            }

            try {
                // upString is "uuid=" plus the URL-encoded session value. It stays null when
                // session is empty. An encoding failure returns null from the whole method.
                upString = null;
                if (!TextUtils.isEmpty(session)) {
                    upString = "uuid=" + URLEncoder.encode(session, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }

            String simpleSign = null;
            // unionid is optional. When uuid is present, the EncodeUserNameAndPassword result of
            // "unionid=" plus the encoded uuid goes into both the string and the JSON, just before
            // the uuid segment so the sort order holds.
            if (!TextUtils.isEmpty(uuid)) {
                try {
                    String param = "unionid=" + URLEncoder.encode(uuid, "UTF-8");
                    simpleSign = EncodeString.EncodeUserNameAndPassword(param);
                    paramString.append("unionid:");
                    paramString.append(simpleSign);
                    jsonObject.put("unionid", simpleSign);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // simpleSign is reassigned here, so the unionid value used above isn't reused. This
            // result is what goes into the uuid segment and the uuid key.
            simpleSign = EncodeString.EncodeUserNameAndPassword(upString);

            paramString.append("uuid:");
            paramString.append(simpleSign);
            // Same closing step as the other signed builders: "v:" is appended and the version
            // code is passed as EncodeMD5's second argument.
            paramString = new StringBuilder(EncodeString.EncodeMD5(paramString + "v:", AppUtils.getVersionCode() + ""));
            Logger.info("getSafeLoginUrl", "======getSafeLoginUrl unionId = " + uuid);
            Logger.info("getSafeLoginUrl", "======getSafeLoginUrl uid = " + session);
            try {
                jsonObject.put("uuid", simpleSign);
                jsonObject.put("sv", paramString.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
        }

        // Only types -4, -3 and -2 return from inside the switch. Types 1 and 2 break out to the
        // shared code below, and the default returns early.
        switch (sessionType) {
            case -4:
            case -3:
            case -2:
                // Without needEncrypt, the session parameter, which holds the caller's up, is used
                // as is.
                if (needEncrypt)
                    upString = RoomExitHelper.encryptUpParam(session, share);
                else
                    upString = session;

                // A null up, which comes from encryptUpParam or from a null input, returns an
                // empty string instead of a URL.
                if (upString == null) {
                    return "";
                }

                // This string has no loginType, phoneNum or sessionId segments. It ends with "up:"
                // and the up value before "v:". Here deviceUId is tested with isEmpty, while the
                // other branches test only for null.
                paramString = new StringBuilder().append("a:" + AppFlags.appId + "c:"
                        + SettingCache.getInstance()
                                      .getChannel());
                if (defaultCityId > 0) {
                    paramString.append("city:" + defaultCityId);
                }
                paramString.append("deviceModel:" + deviceModel);
                if (!TextUtils.isEmpty(SettingCache.getInstance()
                                                   .getDeviceUId())) {
                    paramString.append("deviceUId:" + SettingCache.getInstance()
                                                                  .getDeviceUId());
                }
                paramString.append("FuncTag:" + 40000021);
                if (!TextUtils.isEmpty(AppUtils.getImei())) {
                    paramString.append("imei:" + AppUtils.getImei());
                }
                paramString.append("platform:" + 2);
                paramString.append("up:" + upString);
                paramString = new StringBuilder(EncodeString.EncodeMD5(paramString + "v:",
                        AppUtils.getVersionCode() + ""));

                jsonObject = baseParams();

                try {
                    if (defaultCityId > 0) {
                        jsonObject.put("city", defaultCityId);
                    }

                    jsonObject.put("deviceModel", deviceModel);
                    if (!TextUtils.isEmpty(SettingCache.getInstance()
                                                       .getDeviceUId())) {
                        jsonObject.put("deviceUId", SettingCache.getInstance()
                                                                .getDeviceUId());
                    }

                    jsonObject.put("FuncTag", 40000021);

                    if (!TextUtils.isEmpty(AppUtils.getImei())) {
                        jsonObject.put("imei", AppUtils.getImei());
                    }

                    jsonObject.put("up", upString);

                    jsonObject.put("sv", paramString.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());

            // Types 1 and 2 continue into the same build as types 20, 23 and 57 above.
            case 1:
            case 2:
                break;

            // Unknown types return just the HTTP_SERVER base with no encoded parameters.
            default:
                return ServerUrl.HTTP_SERVER.getUrl();
        }

        // The JSON and the signed string below repeat the 20, 23 and 57 branch exactly, so both
        // places change together.
        jsonObject = baseParams();

        try {
            if (defaultCityId > 0) {
                jsonObject.put("city", defaultCityId);
            }

            jsonObject.put("deviceModel", deviceModel);
            if (SettingCache.getInstance()
                            .getDeviceUId() != null) {
                jsonObject.put("deviceUId", SettingCache.getInstance()
                                                        .getDeviceUId());
            }

            jsonObject.put("FuncTag", 40000002);

            if (!TextUtils.isEmpty(phone))
                jsonObject.put("phoneNum", phone);

            if (!TextUtils.isEmpty(AppUtils.getImei())) {
                jsonObject.put("imei", AppUtils.getImei());
            }

            jsonObject.put("loginType", sessionType);
            if (!TextUtils.isEmpty(share)) {
                jsonObject.put("sessionId", share);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        paramString = new StringBuilder().append("a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                                                  .getChannel());
        if (defaultCityId > 0) {
            paramString.append("city:");
            paramString.append(defaultCityId);
        }
        paramString.append("deviceModel:");
        paramString.append(deviceModel);
        if (SettingCache.getInstance()
                        .getDeviceUId() != null) {
            paramString.append("deviceUId:");
            paramString.append(SettingCache.getInstance()
                                           .getDeviceUId());
        }
        paramString.append("FuncTag:");
        paramString.append(40000002);
        if (!TextUtils.isEmpty(AppUtils.getImei())) {
            paramString.append("imei:");
            paramString.append(AppUtils.getImei());
        }
        paramString.append("loginType:");
        paramString.append(sessionType);
        if (!TextUtils.isEmpty(phone)) {
            paramString.append("phoneNum:");
            paramString.append(phone);
        }
        paramString.append("platform:");
        paramString.append(2);
        if (!TextUtils.isEmpty(share)) {
            paramString.append("sessionId:");
            paramString.append(share);
        }

        // An encoding failure returns null, not an empty string.
        try {
            upString = null;
            if (!TextUtils.isEmpty(session)) {
                upString = "uuid=" + URLEncoder.encode(session, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        String simpleSign = null;
        if (!TextUtils.isEmpty(uuid)) {
            try {
                String param = "unionid=" + URLEncoder.encode(uuid, "UTF-8");
                simpleSign = EncodeString.EncodeUserNameAndPassword(param);
                paramString.append("unionid:");
                paramString.append(simpleSign);
                jsonObject.put("unionid", simpleSign);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        simpleSign = EncodeString.EncodeUserNameAndPassword(upString);

        paramString.append("uuid:");
        paramString.append(simpleSign);
        paramString = new StringBuilder(EncodeString.EncodeMD5(paramString + "v:", AppUtils.getVersionCode() + ""));
        Logger.info("getSafeLoginUrl", "======getSafeLoginUrl unionId = " + uuid);
        Logger.info("getSafeLoginUrl", "======getSafeLoginUrl uid = " + session);

        try {
            jsonObject.put("uuid", simpleSign);
            jsonObject.put("sv", paramString.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * clientId is sent as gtClientId together with the cached deviceUId and the identity fields.
     */
    public static String getPushClientUrl(final String clientId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005035);
            params.put("gtClientId", clientId);
            params.put("deviceUId", SettingCache.getInstance()
                                                .getDeviceUId());
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Needs no user fields, only the common ones and FuncTag.
     */
    public static String getAppConfigUrl() {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20000405);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * An empty or null search text leaves fuzzyString out, so the request carries only the common
     * fields.
     */
    public static String getSearchUrl(final String token) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10002008);
            if (!TextUtils.isEmpty(token)) {
                params.put("fuzzyString", token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    public static String getMyInfoUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005030);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sent to ServerUrl.HTTP_CHARGE_API_OLD instead of HTTP_SERVER. paymentMode is fixed at 2, and
     * chargeType is sent unchanged as payMoney. appId, params, referrerId and couponId are each
     * optional.
     */
    public static String getChargeUrl(int chargeType, final long referrerId, final int couponId, final String appId,
                                      final String params) {
        if (isNotLoggedIn())
            return null;

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 10005062);
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("paymentMode", 2);
            jsonObject.put("payMoney", chargeType);
            if (!TextUtils.isEmpty(appId)) {
                jsonObject.put("appId", appId);
            }
            if (!TextUtils.isEmpty(params)) {
                jsonObject.put("params", params);
            }
            if (referrerId > 0) {
                jsonObject.put("referrerId", referrerId);
            }
            if (couponId > 0) {
                jsonObject.put("couponId", couponId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_CHARGE_API_OLD.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * userId is added only when SettingCache holds both a non-empty token and a positive id.
     * Otherwise only FuncTag is sent.
     */
    public static String getUserIdUrl() {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20010013);
            if (!TextUtils.isEmpty(SettingCache.getInstance()
                                               .getToken()) && SettingCache.getInstance()
                                                                           .getUserId() > 0) {
                params.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Signs a short string of a, c, an optional deviceUId, FuncTag, platform and then v. The JSON
     * carries deviceUId under the same non-empty test, so the string and the JSON match.
     */
    public static String getDeviceRegisterUrl() {

        String apParam = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                            .getChannel();
        if (!TextUtils.isEmpty(SettingCache.getInstance()
                                           .getDeviceUId())) {
            apParam += "deviceUId:" + SettingCache.getInstance()
                                                  .getDeviceUId();
        }
        apParam += "FuncTag:" + 40000016 + "platform:" + 2;
        apParam = EncodeString.EncodeMD5(apParam + "v:", AppUtils.getVersionCode() + "");

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 40000016);

            if (!TextUtils.isEmpty(SettingCache.getInstance()
                                               .getDeviceUId())) {
                jsonObject.put("deviceUId", SettingCache.getInstance()
                                                        .getDeviceUId());
            }

            jsonObject.put("sv", apParam);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * The CDN form writes a fixed 1 for a, and count is sent under the key offset. The JSON form
     * sends appId from baseParams instead.
     */
    public static String getCatalogListUrl(String cateId, int start, int count) {
        // A cateId that is null or not numeric leaves catId at 0, and catalogId is then left out
        // of both forms.
        int catId = 0;
        try {
            catId = Integer.valueOf(cateId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!AppFlags.debugEnabled) {
            StringBuilder paramString = new StringBuilder();
            try {
                // a is fixed at 1 here instead of appId.
                paramString.append("a").append("-").append(1).append("_");
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("platform").append("-").append(2).append("_");
                paramString.append("start").append("-").append(start).append("_");
                paramString.append("offset").append("-").append(count).append("_");
                paramString.append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // catalogId comes after v here, unlike the sorted order of the signed strings. For
            // example, cateId "7" makes the string end with _v-100_catalogId-7 when the version
            // code is 100.
            if (catId > 0) {
                paramString.append("_").append("catalogId").append("-").append(catId);
            }

            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/1/I/" + 10002002 + "/P/" + paramString.toString() + "/json.js";
        } else {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 10002002);
                params.put("start", start);
                params.put("offset", count);

                if (catId > 0) {
                    params.put("catalogId", catId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * Returns null when there is no login info or its uid is null. It does not check
     * isNotLoggedIn, because this is itself a login path.
     */
    public static String getThirdPartyLoginUrl(ThirdPartyLoginInfo thirdPartyLoginInfo) {

        if (thirdPartyLoginInfo == null || thirdPartyLoginInfo.uid == null) {
            return null;
        }

        return buildThirdPartyLoginUrl(thirdPartyLoginInfo);
    }

    /**
     * The uid becomes uuid: "uuid=" plus the URL-encoded uid, passed through
     * EncodeUserNameAndPassword. Optional fields are added only when non-empty. sv comes from
     * SignUtil.sign over the finished object.
     */
    private static String buildThirdPartyLoginUrl(ThirdPartyLoginInfo thirdPartyLoginInfo) {
        JSONObject params = baseParams();
        String thirdPartyUid = null;
        try {
            thirdPartyUid = null;
            // An empty uid leaves thirdPartyUid null before it is passed to
            // EncodeUserNameAndPassword. An encoding failure returns null.
            if (!TextUtils.isEmpty(thirdPartyLoginInfo.uid)) {
                thirdPartyUid = "uuid=" + URLEncoder.encode(thirdPartyLoginInfo.uid, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        long defaultCityId = ActivityStack.getInstance().getDefaultRoomId();
        String sessionId = thirdPartyLoginInfo.token;
        String simpleSign = EncodeString.EncodeUserNameAndPassword(thirdPartyUid);

        try {
            try {
                params.put("channel", Integer.valueOf(SettingCache.getInstance().getChannel()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (defaultCityId > 0) {
                params.put("city", defaultCityId);
            }
            params.put("deviceUId", SettingCache.getInstance().getDeviceUId());
            params.put("FuncTag", 40001003);
            params.put("gender", thirdPartyLoginInfo.gender);
            if (!TextUtils.isEmpty(thirdPartyLoginInfo.phoneNum)) {
                params.put("phoneNum", thirdPartyLoginInfo.phoneNum);
            }
            if (!TextUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }
            if (!TextUtils.isEmpty(thirdPartyLoginInfo.name)) {
                params.put("nickname", thirdPartyLoginInfo.name);
            }
            params.put("openPlatform", thirdPartyLoginInfo.getOpenPlatform());
            if (!TextUtils.isEmpty(thirdPartyLoginInfo.profileImageUrl)) {
                params.put("photo", thirdPartyLoginInfo.profileImageUrl);
            }
            if (!TextUtils.isEmpty(thirdPartyLoginInfo.unionId)) {
                try {
                    String unionid = "unionid=" + URLEncoder.encode(thirdPartyLoginInfo.unionId, "UTF-8");
                    params.put("unionid", EncodeString.EncodeUserNameAndPassword(unionid));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // userId is sent only when a positive id is cached and SettingCache.hasAccount() is
            // true.
            if (SettingCache.getInstance().getUserId() > 0 && SettingCache.getInstance().hasAccount()) {
                params.put("userId", SettingCache.getInstance().getUserId());
            }

            params.put("uuid", simpleSign);
            // SignUtil.sign receives params after every other key is put. Any key added after this
            // line would be missing from the object at the time of that call.
            params.put("sv", SignUtil.sign(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * gender is always sent, even when it matches the cached value. The nickname follows the same
     * change-only and quote-escaping rule as in getModifyUserInfoUrl. Exception is caught, so any
     * failure still returns a URL.
     */
    public static String getUpdateUserUrl(final String signature, final int gender, final String nickname) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10001008);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("gender", gender);
            if (!TextUtils.isEmpty(nickname) && !TextUtils.equals(nickname, SettingCache.getInstance()
                                                                                        .getNickname())) {
                params.put("nickname", nickname.replace("\"", "\\\""));
            }

            // The signature argument is sent under the key followedIds, and only when it is
            // non-null and non-empty.
            if (signature != null && !"".equals(signature)) {
                params.put("followedIds", signature);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The FuncTag comes from the caller, so one builder serves several paged endpoints. userId is
     * the viewed user, not necessarily the cached one.
     */
    public static String getUserPageUrl(int FuncTag, final long userId, final int pageIndex) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", FuncTag);
            params.put("userId", userId);
            params.put("pageIndex", pageIndex);
            // A null token leaves the key out. An empty one is still sent.
            if (SettingCache.getInstance()
                            .getToken() != null) {
                params.put("token", SettingCache.getInstance()
                                                .getToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * userId is the target user and comes from the caller. The token is still required, as the
     * null return below shows.
     */
    public static String getCommentListUrl(final long userId, final int pageNum, final int pageCount,
                                           final int maxType) {

        if (isNotLoggedIn())
            return null;

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 50006101);
            params.put("userId", userId);
            // This return happens inside the try, after FuncTag and userId were already put. That
            // is harmless, since the object is dropped.
            if (TextUtils.isEmpty(SettingCache.getInstance()
                                              .getToken())) {
                return null;
            }
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("curPage", pageNum);
            params.put("perPageCount", pageCount);
            params.put("maxType", maxType);
            params.put("praiseState", SettingCache.getInstance()
                                                  .getDynamicPraise());
            params.put("comState", SettingCache.getInstance()
                                               .getDynamicComment());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Page numbers and msgType are always sent. A null token is left out.
     */
    public static String getMessageListUrl(final long userId, final int curPage, final int perPageCount,
                                           final int msgType, final long startTime, final long lastReadTime) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10006104);
            params.put("userId", userId);
            if (SettingCache.getInstance()
                            .getToken() != null) {
                params.put("token", SettingCache.getInstance()
                                                .getToken());
            }

            params.put("curPage", curPage);
            params.put("perPageCount", perPageCount);
            params.put("msgType", msgType);

            // Zero means not set for both times, so only non-zero values are sent. A startTime of
            // 0 asks without a lower bound.
            if (startTime != 0) {
                params.put("startTime", startTime);
            }

            if (lastReadTime != 0) {
                params.put("lastReadTime", lastReadTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Only deleteType 2 sends a specific message, with msgId under the key context and its
     * msgType. For other delete types, msgId and msgType are ignored.
     */
    public static String getDeleteMessageUrl(final int deleteType, final long msgId, final int msgType) {

        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10006103);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("deleteType", deleteType);
            if (deleteType == 2) {
                params.put("context", msgId);
                params.put("msgType", msgType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Viewing someone else needs no login. For the cached user's own id, isNotLoggedIn is checked
     * and the token is added, and the method returns null when that check fails.
     */
    public static String getUserDetailUrl(final long userId) {

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005001);

            if (userId == SettingCache.getInstance()
                                      .getUserId()) {
                if (isNotLoggedIn()) {
                    return null;
                }
                params.put("token", SettingCache.getInstance()
                                                .getToken());
            }
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The userId parameter is sent as luckyId and num as idType. The cached user's id is what goes
     * under userId.
     */
    public static String getLuckyDrawUrl(final long userId, int num) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("luckyId", userId);
            params.put("idType", num);
            params.put("FuncTag", 10005046);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * ucId is sent as given, and the cached id and token identify the caller.
     */
    public static String getUcInfoUrl(final long ucId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("ucId", ucId);
            params.put("FuncTag", 10005033);
            params.put("userId", SettingCache.getInstance()
                                                   .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Both forms use FuncTag 10002004 with a fixed count of 20. The CDN form is built by
     * CdnUrlBuilder with version segment "M/3".
     */
    public static String getRankUrl(int rankType, final int slotType) {

        if (!AppFlags.debugEnabled) {
            final int count = 20;
            return CdnUrlBuilder.create()
                                .setType(10002004)
                                .appendParam("rankType", rankType)
                                .appendParam("count", count)
                                .appendParam("slotType", slotType)
                                .setVersion("M/3")
                                .build();
        } else {
            JSONObject params = baseParams();
            try {
                final int count = 20;
                params.put("FuncTag", 10002004);
                params.put("rankType", rankType);
                params.put("count", count);
                params.put("slotType", slotType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * Produces exactly the same URLs as getRankUrl for the same arguments.
     */
    public static String getTopRankUrl(int rankType, final int slotType) {
        if (!AppFlags.debugEnabled) {
            final int count = 20;
            return CdnUrlBuilder.create()
                                .setType(10002004)
                                .appendParam("rankType", rankType)
                                .appendParam("count", count)
                                .appendParam("slotType", slotType)
                                .setVersion("M/3")
                                .build();
        } else {

            JSONObject params = baseParams();
            try {
                final int count = 20;
                params.put("FuncTag", 10002004);
                params.put("rankType", rankType);
                params.put("count", count);
                params.put("slotType", slotType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * The CDN form passes only the type to CdnUrlBuilder, with no parameters and no version.
     */
    public static String getHotListUrl() {
        if (!AppFlags.debugEnabled) {
            return CdnUrlBuilder.create().setType(10002074).build();
        } else {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 10002074);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * msg has its double quotes backslash-escaped, as the nickname does elsewhere. The QQ number,
     * type and device details are packed into one note string instead of separate JSON keys.
     */
    public static String getFeedbackUrl(String msg, String qq, final int type, DeviceInfo deviceInfo) {

        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10007001);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            if (!TextUtils.isEmpty(msg))
                params.put("content", msg.replace("\"", "\\\""));
            // For type 3, qq "123" and device info with versionName "1.0", model "X", release "9"
            // and network "wifi", note becomes
            // {type:3;qqNum:123;version:1.0;deviceType:X;os:9;network:wifi}. With an empty qq, the
            // qqNum part is left out.
            StringBuilder note = new StringBuilder();
            note.append("{type:" + type);
            if (!TextUtils.isEmpty(qq))
                note.append(";qqNum:" + qq);

            // A null deviceInfo throws NullPointerException here. The Exception catch takes it, so
            // the URL is returned without a note.
            note.append(";version:" + deviceInfo.versionName).append(";deviceType:" + deviceInfo.model)
                .append(";os:" + deviceInfo.release).append(";network:" + deviceInfo.network + "}");

            params.put("note", note.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    public static String getUploadUrl(String upString) {
        return buildUploadUrl(upString);
    }

    /**
     * up is replaced by RoomExitHelper.encryptUpParam with the cached user id as text before it is
     * used. The same replaced value then goes into both the signed string and the JSON.
     */
    private static String buildUploadUrl(String upString) {
        if (isNotLoggedIn())
            return null;
        upString = RoomExitHelper.encryptUpParam(SettingCache.getInstance()
                                                             .getUserId() + "", upString);
        // The key order is a, c, FuncTag, platform, token, up, userId, then v. token and userId
        // are read again for the JSON, so they must not change between the two reads.
        String paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                               .getChannel() +

                "FuncTag:" + 40000012 +

                "platform:" + 2 +

                "token:" + SettingCache.getInstance()
                                       .getToken() +

                "up:" + upString +

                "userId:" + SettingCache.getInstance()
                                        .getUserId();

        paramString = EncodeString.EncodeMD5(paramString + "v:", AppUtils.getVersionCode() + "");

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 40000012);
            jsonObject.put("up", upString);
            jsonObject.put("sv", paramString);
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * The parameter named userId is sent as photoId. The cached id goes under userId.
     */
    public static String getPhotoUploadUrl(final int userId, final String originUrl) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10004002);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("photoId", userId);
            params.put("photoUrl", originUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    public static String getDpUrl(String upString, String dpString) {
        return buildDpUrl(upString, dpString);
    }

    /**
     * dp is wrapped as "dp=" plus the value and passed through EncodeUserNameAndPassword. The
     * result appears both in the signed string and under the JSON key dp.
     */
    private static String buildDpUrl(String upString, String dpString) {
        if (isNotLoggedIn())
            return null;
        // When the caller gives no up, the value cached in SettingCache is used instead.
        if (TextUtils.isEmpty(upString)) {
            upString = SettingCache.getInstance()
                                   .getUp();
        }

        // The dp value is not URL-encoded before wrapping, unlike uuid and unionid elsewhere.
        dpString = EncodeString.EncodeUserNameAndPassword("dp=" + dpString);

        String paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                               .getChannel() +

                "dp:" + dpString +

                "FuncTag:" + 40000008 +

                "platform:" + 2 +

                "token:" + SettingCache.getInstance()
                                       .getToken() +

                "up:" + upString +

                "userId:" + SettingCache.getInstance()
                                        .getUserId();

        paramString = EncodeString.EncodeMD5(paramString + "v:", AppUtils.getVersionCode() + "");

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("dp", dpString);
            jsonObject.put("FuncTag", 40000008);
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("up", upString);
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("sv", paramString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * Needs no login. userId is always sent, even 0, and token only when non-empty. All device
     * fields come from deviceInfo, which must not be null because only JSONException is caught.
     */
    public static String getDeviceInfoUrl(DeviceInfo deviceInfo) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10007003);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            if (!TextUtils.isEmpty(SettingCache.getInstance()
                                               .getToken()))
                params.put("token", SettingCache.getInstance()
                                                .getToken());
            // The test reads AppUtils.getImei(), but the value sent is deviceInfo.imei. An empty
            // deviceInfo.imei is therefore still sent when the device value is present.
            if (!TextUtils.isEmpty(AppUtils.getImei()))
                params.put("imei", deviceInfo.imei);
            params.put("ipSource", deviceInfo.ipSource);
            params.put("ipVersion", deviceInfo.ipVersion);
            params.put("deviceModel", deviceInfo.model);
            params.put("deviceUId", deviceInfo.deviceUid);
            params.put("release", deviceInfo.release);
            params.put("screenHeight", deviceInfo.screenHeight);
            params.put("screenWidth", deviceInfo.screenWidth);
            params.put("packageName", deviceInfo.packageName);
            params.put("appName", deviceInfo.appName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * count is sent under the key offset, as in the other start/offset listings.
     */
    public static String getPageUrl(final int start, final int count) {

        JSONObject sendParams = baseParams();
        try {
            sendParams.put("FuncTag", 10008001);
            sendParams.put("start", start);
            sendParams.put("offset", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(sendParams.toString());
    }

    /**
     * 我的家族
     */
    public static String getUserFamilyUrl() {
        // Sends only the caller's own token and id, so the server identifies the family from the
        // user.
        if (isNotLoggedIn())
            return null;

        JSONObject sendParams = baseParams();
        try {
            sendParams.put("FuncTag", 10008006);
            sendParams.put("token", SettingCache.getInstance()
                                                .getToken());
            sendParams.put("userId", SettingCache.getInstance()
                                                 .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info("test", "===1230 getUserFamilyUrl");
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(sendParams.toString());
    }

    /**
     * A public lookup by id with no token.
     */
    public static String getUserRelationUrl(final long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005019);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only the cached identity, so it lists the caller's own photos.
     */
    public static String getPhotoListUrl() {

        if (isNotLoggedIn())
            return null;

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10004015);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * A public lookup by id with no token.
     */
    public static String getUserRoomUrl(final long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005052);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The caller's token is sent with the target user's id from the parameter, not the cached id.
     */
    public static String getUserFollowUrl(final long userId) {
        if (isNotLoggedIn())
            return null;

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005037);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only the cached identity fields.
     */
    public static String getUserTaskUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005044);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The token is always put. userId is added only when that token is non-empty and a positive id
     * is cached.
     */
    public static String getUserLevelUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005020);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            if (!TextUtils.isEmpty(SettingCache.getInstance()
                                               .getToken()) && SettingCache.getInstance()
                                                                           .getUserId() > 0) {
                params.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    public static String getTaskUrl(final int taskId) {
        return buildTaskUrl(taskId);
    }

    /**
     * The key order is a, c, FuncTag, platform, taskId, token, then the optional userId, then v.
     */
    private static String buildTaskUrl(final int taskId) {
        if (isNotLoggedIn())
            return null;
        String paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                               .getChannel() +

                "FuncTag:" + 40000006 +

                "platform:" + 2 +

                "taskId:" + taskId +

                "token:" + SettingCache.getInstance()
                                       .getToken();

        // The same > 0 test controls the userId segment here and the userId key below, which keeps
        // the string and the JSON in step.
        if (SettingCache.getInstance()
                        .getUserId() > 0)
            paramString = paramString + "userId:" + SettingCache.getInstance()
                                                               .getUserId();

        paramString = EncodeString.EncodeMD5(paramString + "v:", AppUtils.getVersionCode() + "");
        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 40000006);
            jsonObject.put("taskId", taskId);
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());

            if (SettingCache.getInstance()
                            .getUserId() > 0)
                jsonObject.put("userId", SettingCache.getInstance()
                                                     .getUserId());

            jsonObject.put("sv", paramString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * Unsigned, unlike buildTaskUrl. userId is left out when the cached id isn't positive.
     */
    public static String getTaskRewardUrl(final int taskId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005021);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("taskId", taskId);
            if (SettingCache.getInstance()
                            .getUserId() > 0)
                params.put("userId", SettingCache.getInstance()
                                                 .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The token is always sent. userId is sent only when a positive id is cached.
     */
    public static String getLiveStatusUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 50005002);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            if (SettingCache.getInstance()
                            .getUserId() > 0)
                params.put("userId", SettingCache.getInstance()
                                                 .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Requires login but sends no token. userId is sent only when positive.
     */
    public static String getRoomListUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10003015);
            if (SettingCache.getInstance()
                            .getUserId() > 0)
                params.put("userId", SettingCache.getInstance()
                                                 .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * paymentMode is fixed at 8, and payMoney is chargeType times 100. For example, 6 becomes 600.
     * This is int arithmetic, so chargeType above 21474836 overflows.
     */
    public static String getOtherChargeUrl(int chargeType, final long referrerId, final int couponId,
                                           final String pmode) {
        if (isNotLoggedIn())
            return null;

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 10005026);
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("paymentMode", 8);
            jsonObject.put("payMoney", chargeType * 100);
            if (!TextUtils.isEmpty(pmode)) {
                jsonObject.put("params", pmode);
            }
            if (referrerId > 0) {
                jsonObject.put("referrerId", referrerId);
            }
            if (couponId > 0) {
                jsonObject.put("couponId", couponId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_CHARGE_API_OLD.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * The cached userId is sent even when it is 0 or not set, because there is no login check.
     */
    public static String getRecommendUrl(final int size) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10002003);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("count", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The CDN form is used only when the catalog type isn't API and debug is off. An API catalog
     * always takes the JSON form.
     */
    public static String getRoomsByTypeUrl(int roomType, final int begin, final int offset, RoomCatalog.CatalogType type) {
        boolean apiCatalog = (type == RoomCatalog.CatalogType.API) ? true : false;
        if (!apiCatalog && !AppFlags.debugEnabled) {
            return CdnUrlBuilder.create()
                                .setType(55000003)
                                .appendParam("type", roomType)
                                .appendParam("start", begin)
                                .appendParam("offset", offset)
                                .setVersion("M/1")
                                .build();
        } else {
            JSONObject jsonObject = baseParams();
            try {
                jsonObject.put("FuncTag", 55000003);
                jsonObject.put("type", roomType);
                jsonObject.put("start", begin);
                jsonObject.put("offset", offset);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
        }
    }

    /**
     * The userId parameter is sent under the key clientPrice. The cached user id goes under
     * userId.
     */
    public static String getFacePackUrl(final long userId, final int facePackId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20000007);
            params.put("facePackId", facePackId);
            params.put("clientPrice", userId);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only the cached identity.
     */
    public static String getUserAuthUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10001043);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * uuid comes from the cached Weibo uuid. A missing name leaves nickname out, and Logger.warn
     * records it.
     */
    public static String getWeiboBindUrl(final String arg) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10001015);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("uuid", SettingCache.getInstance()
                                           .getWeiboUuid());
            if (!TextUtils.isEmpty(arg)) {
                params.put("nickname", arg);
            } else {
                Logger.warn("TAG", "get weibo name is null or empty....");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Chooses the stored third-party uid by type. It first puts the raw uid and unionid, then
     * overwrites both keys with their EncodeUserNameAndPassword forms further down. JSONObject.put
     * replaces a key's earlier value.
     */
    public static String getBindAccountUrl(final String nickname, final int type) {
        if (isNotLoggedIn())
            return null;

        JSONObject params = baseParams();
        try {
            if (SettingCache.getInstance()
                    .getDeviceUId() != null) {
                params.put("deviceUId", SettingCache.getInstance()
                                                    .getDeviceUId());
            }
            params.put("FuncTag", 10001009);
            params.put("loginType", type);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String uid = null;
        String unionId = null;
        try {
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("nickname", nickname);
            // Types 20, 1 and 2 set uuid and an openPlatform equal to the type. Type 20 also puts
            // the raw unionid. Any other type sets neither, so uid stays null.
            switch (type) {
                case 20:
                    uid = SettingCache.getInstance()
                                      .getKkUuid();
                    unionId = SettingCache.getInstance()
                                          .getUnionId();
                    params.put("uuid", uid);
                    params.put("openPlatform", 20);
                    params.put("unionid", unionId);
                    break;
                case 1:
                    uid = SettingCache.getInstance()
                                      .getQqUuid();
                    params.put("uuid", uid);
                    params.put("openPlatform", 1);
                    break;
                case 2:
                    uid = SettingCache.getInstance()
                                      .getWeiboUuid();
                    params.put("uuid", uid);
                    params.put("openPlatform", 2);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String thirdPartyUid = null;
        try {
            thirdPartyUid = null;
            if (!TextUtils.isEmpty(uid)) {
                thirdPartyUid = "uuid=" + URLEncoder.encode(uid, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // A non-empty unionId replaces the raw value put in case 20 with the
        // EncodeUserNameAndPassword result of "unionid=" plus the encoded id.
        if (!TextUtils.isEmpty(unionId)) {
            try {
                String unionid = "unionid=" + URLEncoder.encode(unionId, "UTF-8");
                params.put("unionid", EncodeString.EncodeUserNameAndPassword(unionid));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With uid empty or from an unmatched type, thirdPartyUid is null, and whatever
        // EncodeUserNameAndPassword returns for null becomes uuid.
        String simpleSign = EncodeString.EncodeUserNameAndPassword(thirdPartyUid);
        Logger.info("getSafeLoginUrl", "======getBindAccountAllUrl unionId = " + unionId);
        Logger.info("getSafeLoginUrl", "======getBindAccountAllUrl uid = " + uid);

        try {
            params.put("uuid", simpleSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Types 20, 1 and 2 send an openPlatform equal to the type. Any other type sends phone and
     * code instead.
     */
    public static String getUnbindAccountUrl(int type, String phone, String code) {
        if (isNotLoggedIn())
            return null;

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10001010);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            switch (type) {
                case 20:
                    params.put("openPlatform", 20);
                    break;
                case 1:
                    params.put("openPlatform", 1);
                    break;
                case 2:
                    params.put("openPlatform", 2);
                    break;
                default:
                    // the phone's binding: the number and the code sent to it
                    params.put("phoneNum", phone);
                    params.put("verifyCode", code);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The channel is read from SettingCache here, while baseParams reads it from UserManager. A
     * non-numeric value here only leaves the channel key out.
     */
    public static String getChannelUrl() {

        JSONObject params = baseParams();

        try {
            params.put("FuncTag", 10007006);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            try {
                params.put("channel", Integer.valueOf(SettingCache.getInstance()
                                                  .getChannel()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only the cached identity.
     */
    public static String getUserStatUrl() {

        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10001025);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * orderId is sent as given, and a null value removes the key.
     */
    public static String getOrderUrl(String orderId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005027);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Needs only FuncTag and the common fields.
     */
    public static String getSpecialActivityUrl() {

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20020055);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Needs only FuncTag and the common fields.
     */
    public static String getActivityListUrl() {

        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20020054);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The parameter named userId is sent as roomId. The cached user id, 0 when not set, goes under
     * userId.
     */
    public static String getRoomInfoUrl(final long userId) {
        JSONObject params = baseParams();
        try {

            params.put("FuncTag", 80001001);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("roomId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Needs only FuncTag and the common fields.
     */
    public static String getRoomStatusUrl() {
        JSONObject params = baseParams();
        try {

            params.put("FuncTag", 80001002);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * A public lookup with no token.
     */
    public static String getFamilyInfoUrl(final int familyId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10008002);
            params.put("familyId", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * startIndex and pageCount are sent as start and offset.
     */
    public static String getFamilyMembersUrl(final int familyId, final int startIndex, final int pageCount) {
        JSONObject params = baseParams();

        try {

            params.put("FuncTag", 10008004);
            params.put("familyId", familyId);
            params.put("start", startIndex);
            params.put("offset", pageCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The caller's token and id identify who joins the family.
     */
    public static String getFamilyJoinUrl(final int familyId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();

        try {

            params.put("FuncTag", 10008005);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("familyId", familyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Mirrors getFamilyJoinUrl with a different FuncTag.
     */
    public static String getFamilyQuitUrl(final int familyId) {
        if (isNotLoggedIn())
            return null;

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 10008007);
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("familyId", familyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * medalId is a long and is sent as given, with period.
     */
    public static String getFamilyMedalUrl(final int familyId, final int period, final long medalId) {
        if (isNotLoggedIn())
            return null;
        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 10008021);
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("familyId", familyId);
            jsonObject.put("period", period);
            jsonObject.put("medalId", medalId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * phone and code are sent raw with the identity fields. Compare getSignedVerifyUrl, which also
     * signs them.
     */
    public static String getBindPhoneUrl(String phone, String code) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {

            params.put("FuncTag", 10001042);
            params.put("phoneNum", phone);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("verifyCode", code);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Unlike the other signed strings, "v:" and the version are inside the string here. The string
     * passed to EncodeMD5 ends with "verifyCode:", and the verify code is the second argument.
     * Example: appId 1, channel "50", phone "p", token "t", id 9 and version 100 give
     * a:1c:50FuncTag:40000025phoneNum:pplatform:2token:tuserId:9v:100verifyCode:.
     */
    public static String getSignedVerifyUrl(String phone, String verifyCode) {
        if (isNotLoggedIn())
            return null;
        String paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                               .getChannel() +

                "FuncTag:" + 40000025 +

                "phoneNum:" + phone +

                "platform:" + 2 +

                "token:" + SettingCache.getInstance()
                                       .getToken() +

                "userId:" + SettingCache.getInstance()
                                        .getUserId() +

                "v:" + AppUtils.getVersionCode();

        paramString = EncodeString.EncodeMD5(paramString + "verifyCode:", verifyCode + "");
        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 40000025);
            jsonObject.put("phoneNum", phone);
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());

            jsonObject.put("verifyCode", verifyCode);

            jsonObject.put("sv", paramString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * Passes userId 0, which tells buildSmsCodeUrl to use the cached id.
     */
    public static String getSmsCodeUrl(String phone, int type, int state) {
        return buildSmsCodeUrl(phone, type, 0, state);
    }

    /**
     * state is sent as ir and type as smsType. sv comes from SignUtil.sign over the object after
     * all other keys are set.
     */
    public static String buildSmsCodeUrl(String phone, int type, long userId, int state) {
        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 40000020);
            jsonObject.put("ir", state);
            jsonObject.put("phoneNum", phone);
            jsonObject.put("smsType", type);
            // userId is sent as a string, not a number. 0 means the cached id, and any other value
            // is used as given.
            if (userId == 0) {
                jsonObject.put("userId", SettingCache.getInstance()
                                                     .getUserId() + "");
            } else {
                jsonObject.put("userId", userId + "");
            }
            jsonObject.put("sv", SignUtil.sign(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * The second check returns an empty string only when the SettingCache token is empty and the
     * cached id is negative. type is fixed at 30.
     */
    public static String getSmsVerifyUrl(String phone, String code) {
        if (isNotLoggedIn())
            return null;
        if (TextUtils.isEmpty(SettingCache.getInstance()
                                          .getToken()) && SettingCache.getInstance()
                                                                      .getUserId() < 0)
            return "";

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 40000024);
            jsonObject.put("phoneNum", phone);
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
            jsonObject.put("type", 30);

            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("verifyCode", code);
            jsonObject.put("sv", SignUtil.sign(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    public static String getVerifyPhoneUrl(final String codePhone, final String code) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();

        try {

            params.put("FuncTag", 10001018);
            params.put("phoneNum", codePhone);
            params.put("verifyCode", code);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * No login check, since this logs in. The cached userId is sent even when 0, and sv comes from
     * SignUtil.sign after the other keys.
     */
    public static String getPhoneLoginUrl(String phone, String code) {
        long defaultCityId = ActivityStack.getInstance()
                                          .getDefaultRoomId();
        JSONObject jsonObject = baseParams();
        try {
            if (defaultCityId > 0) {
                jsonObject.put("city", defaultCityId);
            }

            jsonObject.put("FuncTag", 40000010);
            jsonObject.put("phoneNum", phone);
            jsonObject.put("verifyCode", code);
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("sv", SignUtil.sign(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * The signed string always includes deviceUId, even when it is null, in which case it reads
     * "null". The two branches differ only by the userId segment, which appears when a positive id
     * is cached.
     */
    public static String getPhoneRegisterUrl(final String codePhone, final String code) {
        String deviceModel = Build.MODEL;
        String deviceName = AppUtils.getDeviceName();
        long userId = SettingCache.getInstance()
                                  .getUserId();
        long defaultCityId = ActivityStack.getInstance()
                                          .getDefaultRoomId();

        String paramString;

        if (userId > 0) {
            paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                             .getChannel() + "channel:"
                    + SettingCache.getInstance()
                                  .getChannel();
            if (defaultCityId > 0) {
                paramString += "city:" + defaultCityId;
            }
            paramString += "deviceModel:" + deviceModel + "deviceName:" + deviceName + "deviceUId:"
                    + SettingCache.getInstance()
                                  .getDeviceUId() + "FuncTag:" + 40001011 + "phoneNum:" + codePhone +
                    "platform:" + 2 + "userId:" + userId + "v:" + AppUtils.getVersionCode() + "verifyCode:" + "";
        } else {
            paramString = "a:" + AppFlags.appId + "c:" + SettingCache.getInstance()
                                                                             .getChannel() + "channel:"
                    + SettingCache.getInstance()
                                  .getChannel();
            if (defaultCityId > 0) {
                paramString += "city:" + defaultCityId;
            }
            paramString += "deviceModel:" + deviceModel + "deviceName:" + deviceName + "deviceUId:"
                    + SettingCache.getInstance()
                                  .getDeviceUId() + "FuncTag:" + 40001011 + "phoneNum:" + codePhone +
                    "platform:" + 2 + "v:" + AppUtils.getVersionCode() + "verifyCode:" + "";
        }

        Logger.debug("TAG", "paramString=" + paramString);
        // The code is passed as EncodeMD5's second argument, after the string that ends with an
        // empty verifyCode segment.
        paramString = EncodeString.EncodeMD5(paramString, code);

        JSONObject jsonObject = baseParams();
        try {
            if (defaultCityId > 0) {
                jsonObject.put("city", defaultCityId);
            }
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("deviceUId", SettingCache.getInstance()
                                                    .getDeviceUId());
            jsonObject.put("FuncTag", 40001011);
            jsonObject.put("phoneNum", codePhone);
            try {
                jsonObject.put("channel", Integer.valueOf(SettingCache.getInstance()
                                                      .getChannel()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            jsonObject.put("verifyCode", code);

            // Uses the same > 0 test as the string, so userId appears in both or in neither.
            if (userId > 0) {
                jsonObject.put("userId", SettingCache.getInstance()
                                                     .getUserId());
            }

            jsonObject.put("sv", paramString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * A public lookup by room id with no token.
     */
    public static String getRoomLinkUrl(long roomId) {
        JSONObject params = baseParams();

        try {

            params.put("FuncTag", 10005066);
            params.put("roomId", roomId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * In the CDN string, partId comes between c and start, a different order from the other CDN
     * builders. The JSON form carries the same partId, start and offset.
     */
    public static String getPartRoomsUrl(final long partId, final int start, final int offset) {
        if (!AppFlags.debugEnabled) {
            StringBuilder paramString = new StringBuilder();
            try {
                paramString.append("a").append("-").append(AppFlags.appId).append("_");
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("partId").append("-").append(partId).append("_");
                paramString.append("start").append("-").append(start).append("_");
                paramString.append("offset").append("-").append(offset).append("_");
                paramString.append("platform").append("-").append(2).append("_");
                paramString.append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/1/I/" + 10002032 + "/P/" + paramString.toString() + "/json.js";
        } else {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 10002032);
                params.put("partId", partId);
                params.put("start", start);
                params.put("offset", offset);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * countPerPage is fixed at 20, so pageIndex selects blocks of 20.
     */
    public static String getRoomPageUrl(final int pageIndex) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10003012);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("pageIndex", pageIndex);
            params.put("countPerPage", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Returns an empty string, not null, when SettingCache has no token. It does not call
     * isNotLoggedIn.
     */
    public static String getUserAssetUrl() {
        if (TextUtils.isEmpty(SettingCache.getInstance()
                                          .getToken()))
            return "";

        JSONObject jsonObject = baseParams();
        try {
            jsonObject.put("FuncTag", 50010014);
            jsonObject.put("userId", SettingCache.getInstance()
                                                 .getUserId());
            jsonObject.put("token", SettingCache.getInstance()
                                                .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(jsonObject.toString());
    }

    /**
     * pageNum and pageSize are sent as start and offset.
     */
    public static String getGuardListUrl(int pageNum, int pageSize) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20031010);

            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("start", pageNum);
            params.put("offset", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * actorId and type are sent with the caller's identity.
     */
    public static String getGuardActionUrl(final long actorId, final int type) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20031009);
            params.put("actorId", actorId);
            params.put("type", type);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * ids is sent as one string under userIds, in whatever joined form the caller gives.
     */
    public static String getUsersInfoUrl(String ids) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10002033);
            params.put("userIds", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * year is sent only when positive, and month only when it lies in 1 to 12. For example, month
     * 13 or 0 is left out, so the server gets only the year.
     */
    public static String getMonthRankUrl(int year, int month) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10002036);
            if (year > 0) {
                params.put("year", year);
            }
            if (month > 0 && month <= 12) {
                params.put("month", month);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * In the CDN form, area follows c and is written without a trailing separator. Each later pair
     * begins with '_'.
     */
    public static String getAreaRoomsUrl(long areaId, int cityId, int pageNum, int pageSize) {
        if (!AppFlags.debugEnabled) {
            StringBuilder paramString = new StringBuilder();
            try {
                paramString.append("a").append("-").append(AppFlags.appId).append("_");
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("area").append("-").append(areaId);
                // A non-zero cityId adds its pair. For example, area 5, city 3, start 0, offset 20
                // and version 100 give a-1_c-50_area-5_cityId-3_start-0_offset-20_platform-2_v-100
                // when appId is 1 and channel is "50".
                if (cityId != 0) {
                    paramString.append("_").append("cityId").append("-").append(cityId);
                }
                paramString.append("_").append("start").append("-").append(pageNum).append("_");
                paramString.append("offset").append("-").append(pageSize).append("_").append("platform").append("-").append(2)
                                        .append("_").append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/1/I/" + 10002037 + "/P/" + paramString.toString() + "/json.js";
        } else {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 10002037);
                params.put("area", areaId);

                if (cityId != 0) {
                    params.put("cityId", cityId);
                }
                params.put("start", pageNum);
                params.put("offset", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * The CDN form carries only the common values, so its URL changes only with channel and
     * version.
     */
    public static String getLiveRecommendUrl() {
        if (!AppFlags.debugEnabled) {
            StringBuilder paramString = new StringBuilder();
            try {
                // a is fixed at 1 in the CDN path, while the API form takes appId from
                // baseParams.
                paramString.append("a").append("-").append(1).append("_");
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("platform").append("-").append(2).append("_");
                paramString.append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/1/I/" + 20010301 + "/P/" + paramString.toString() + "/json.js";
        } else {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 20010301);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * Builds its own common fields instead of calling baseParams, with a fixed 2 for a and gender
     * fixed at -1. cityName is left out when empty.
     */
    public static String getNearbyUrl(String cityName, int start, int count, RoomCatalog.CatalogType catalogType) {
        JSONObject params = new JSONObject();
        int gender = -1;

        try {
            params.put("platform", 2);
            params.put("a", 2);
            params.put("c", Integer.valueOf(UserManager.getInstance().getChannel()));
            params.put("v", AppUtils.getVersionCode());
            params.put("FuncTag", 20010401);
            params.put("start", start);
            params.put("offset", count);
            params.put("gender", gender);
            if (!TextUtils.isEmpty(cityName)) {
                params.put("cityName", cityName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The CDN form is used only for non-API catalogs with debug off. Both forms add the same two
     * extra pairs under the same conditions.
     */
    public static String getCategoryRoomsUrl(final int cataId, final int start, final int offset, RoomCatalog.CatalogType type, boolean printPara) {
        boolean apiCatalog = (type == RoomCatalog.CatalogType.API) ? true : false;
        int areaId = SettingCache.getInstance().getAreaId();
        if (!apiCatalog && !AppFlags.debugEnabled) {
            StringBuilder paramString = new StringBuilder();
            try {
                paramString.append("a").append("-").append(1).append("_");
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("cataId").append("-").append(cataId).append("_");
                paramString.append("start").append("-").append(start).append("_");
                paramString.append("offset").append("-").append(offset).append("_");
                // Only cataId 42 sends the cached area id, under the key cityId.
                if (42 == cataId) {
                    paramString.append("cityId").append("-").append(areaId).append("_");
                }
                // Only cataId 16 without an account, where hasAccount() is false, sends the cached
                // userId.
                if (16 == cataId && !SettingCache.getInstance().hasAccount()) {
                    paramString.append("userId").append("-").append(SettingCache.getInstance().getUserId()).append("_");
                }
                paramString.append("platform").append("-").append(2).append("_");
                paramString.append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/1/I/" + 20010302 + "/P/" + paramString.toString() + "/json.js";
        } else {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 20010302);
                params.put("cataId", cataId);
                params.put("start", start);
                params.put("offset", offset);
                if (42 == cataId) {
                    params.put("cityId", areaId);
                }
                if (16 == cataId && !SettingCache.getInstance().hasAccount()) {
                    params.put("userId", SettingCache.getInstance().getUserId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        }
    }

    /**
     * Needs only FuncTag and the common fields.
     */
    public static String getGuardInfoUrl() {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20031001);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * actorId, guardId and period are sent with the caller's identity.
     */
    public static String getGuardBuyUrl(final long actorId, final long guardId, final int period) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20031002);

            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());

            params.put("actorId", actorId);
            params.put("guardId", guardId);
            params.put("period", period);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * familyId is left out when it is zero or negative. userId is always sent as given.
     */
    public static String getFamilyRoomUrl(long userId, int familyId) {
        JSONObject params = baseParams();
        try {
            params.put("userId", userId);
            if (familyId > 0) {
                params.put("familyId", familyId);
            }
            params.put("FuncTag", 20010010);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * A public lookup by actor id.
     */
    public static String getGuardRankUrl(final long actorId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20031003);
            params.put("actorId", actorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * A public lookup by actor id.
     */
    public static String getActorRoomUrl(final long actorId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 51010501);
            params.put("actorId", actorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * type is sent as given, with no token.
     */
    public static String getGuardRecordUrl(final long actorId, final int type) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 20031004);
            params.put("actorId", actorId);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * pageNum and pageSize are sent as start and offset, with the cached identity.
     */
    public static String getPlayListUrl(int pageNum, int pageSize) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 55000001);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("start", pageNum);
            params.put("offset", pageSize);
            params.put("token", SettingCache.getInstance()
                    .getToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The condition is the reverse of the other CDN builders: JSON is used when printPara is false
     * or debug is on. firstView and roomListIndex appear only in the JSON form.
     */
    public static String getHotRoomsUrl(int pageIndex, int count, int viewScale, int roomListIndex, boolean printPara) {
        if (!printPara || AppFlags.debugEnabled) {
            JSONObject params = baseParams();
            try {
                params.put("FuncTag", 55000002);
                params.put("start", pageIndex);
                params.put("offset", count);
                params.put("firstView", viewScale);
                params.put("roomListIndex", roomListIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
        } else {
            StringBuilder paramString = new StringBuilder();
            try {
                paramString.append("a").append("-").append(AppFlags.appId).append("_");
                paramString.append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getChannel())).append("_");
                paramString.append("start").append("-").append(pageIndex).append("_");
                paramString.append("offset").append("-").append(count).append("_");
                paramString.append("platform").append("-").append(2).append("_");
                paramString.append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/M/1/I/" + 55000002 + "/P/" + paramString.toString() + "/json.js";

        }

    }

    /**
     * Reads the id from UserManager without a login check, so 0 or any cached value is sent.
     */
    public static String getUserWealthUrl() {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005072);
            params.put("userId", UserManager.getInstance()
                                            .getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * userId comes from UserManager, and version is sent as given. Exception is caught, so any
     * failure still returns a URL.
     */
    public static String getRoomVersionUrl(long roomId, long familyId, String version) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 50001002);
            params.put("roomId", roomId);
            params.put("userId", UserManager.getInstance()
                                            .getUserId());
            params.put("familyId", familyId);
            params.put("version", version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Mixes sources: the userId comes from UserManager and the token from SettingCache.
     */
    public static String getRoomFollowUrl(long roomId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10003020);
            params.put("userId", UserManager.getInstance()
                                            .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Reads both id and token from UserManager.
     */
    public static String getUserBindUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 10005036);
            params.put("userId", UserManager.getInstance()
                                            .getUserId());
            params.put("token", UserManager.getInstance()
                                           .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * A public lookup by room id.
     */
    public static String getRoomDetailUrl(long roomId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 51001013);
            params.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Needs only FuncTag and the common fields.
     */
    public static String getUserLiveUrl() {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 50002012);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sent to ServerUrl.KK_GAME. userId and sendUserId come from the caller, and only the token is
     * read from SettingCache.
     */
    public static String getGameTicketUrl(String ticketId, long userId, long sendUserId, long roomId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 86000054);
            params.put("userId", userId);
            params.put("sendUserId", sendUserId);
            params.put("roomId", roomId);
            params.put("ticket", ticketId);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.KK_GAME.getUrl() + urlEncode(params.toString());
    }

    /**
     * A userId of -1 leaves the key out. Any other value, including 0, is sent.
     */
    public static String getActorUserUrl(long actorId, long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 51020101);
            params.put("actorId", actorId);
            if (userId != -1) {
                params.put("userId", userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sent to ServerUrl.KK_GAME like getGameTicketUrl, without sendUserId or roomId.
     */
    public static String getGameLoginUrl(String ticketId, long userId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 86000053);
            params.put("userId", userId);

            params.put("ticket", ticketId);
            params.put("token", SettingCache.getInstance()
                                            .getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.KK_GAME.getUrl() + urlEncode(params.toString());

    }

    /**
     * The string passed to ParamSigner.sign reads the channel, token and id from UserManager,
     * while the JSON reads the token and id from SettingCache. The key order is a, c, FuncTag,
     * newUserTaskId, platform, token, userId, then v, with the version as the second argument.
     */
    public static String getNewUserTaskUrl(int taskId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        String scode = ParamSigner.sign("a:" + AppFlags.appId +
                "c:" + Integer.valueOf(UserManager.getInstance()
                                  .getChannel()) + "FuncTag:" + 52050302 +
                "newUserTaskId:" + taskId + "platform:" + 2 +
                "token:" + UserManager.getInstance()
                                      .getToken()
                + "userId:" + UserManager.getInstance()
                                         .getUserId() + "v:", AppUtils.getVersionCode() + "");


        try {
            params.put("FuncTag", 52050302);
            params.put("userId", SettingCache.getInstance()
                                             .getUserId());
            params.put("token", SettingCache.getInstance()
                                            .getToken());
            params.put("newUserTaskId", taskId);
            params.put("sv", scode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends only the cached identity.
     */
    public static String getNewUserTasksUrl() {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 52050301);
            params.put("userId", SettingCache.getInstance().getUserId());
            params.put("token", SettingCache.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * Sends the UserManager token but no userId.
     */
    public static String getActorStatusUrl(long actorId) {
        if (isNotLoggedIn())
            return null;
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 50001019);
            params.put("actorId", actorId);
            params.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * The cached userId is sent without a login check.
     */
    public static String getBannerUrl() {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", 51090304);
            params.put("userId", SettingCache.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /** FuncTags of the spokesperson list and the push permissions; the tree names no builder for them. */
    public static final int REPRESENT = 51080101;
    public static final int PUSH_PERMISSIONS = 51070102;

    /**
     * userId is sent only when positive, so 0 asks without a viewer.
     */
    public static String getRepresentUrl(long actorId, long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", REPRESENT);
            params.put("actorId", actorId);
            if (userId > 0)
                params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }

    /**
     * userId is always sent as given.
     */
    public static String getPushPermissionsUrl(long userId) {
        JSONObject params = baseParams();
        try {
            params.put("FuncTag", PUSH_PERMISSIONS);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(params.toString());
    }
}
