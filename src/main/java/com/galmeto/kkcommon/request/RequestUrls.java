/*
 * Builds the request URLs the app sends to its servers. Most public methods start from
 * baseParams(), which holds platform, app id, channel and version code. They add a FuncTag and the
 * fields for that call, turn the JSON into text, URL-encode it with urlEncode and append it to a
 * server prefix from ServerUrl. Builders that send a token check isNotLoggedIn first and return
 * null instead of a URL. Some builders add an sv signature, made either by EncodeString.EncodeMD5
 * over a hand-built "name:value" string or by SignUtil.getSign over the finished object. A few
 * build fixed CDN paths or plain query strings instead.
 */
package com.galmeto.kkcommon.request;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.engine.utils.EncodeString;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.url.ResultCode;
import com.galmeto.kkcommon.struct.AddressInfoBean;
import com.galmeto.kkcommon.struct.RecordInfo;
import com.galmeto.kkcommon.util.SignUtil;
import com.galmeto.kkcommon.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and is never instantiated here. Every method is static and reads the user id,
 * token and channel from the UserManager singleton at call time, so a URL reflects the login state
 * at the moment it was built and does not follow later token changes.
 */
public final class RequestUrls {

    /**
     * Guard for the builders that send credentials: when it returns true, those builders return
     * null rather than a URL, so their callers must handle null. An empty stored token makes it
     * true.
     */
    private static boolean isNotLoggedIn() {
        return AppInitializer.isInitialized() || TextUtils.isEmpty(UserManager.getInstance().getToken());
    }

    /**
     * Returns a new object on each call, so a builder can add or overwrite keys without affecting
     * other calls; a later put with "platform", "a", "c" or "v" replaces the value set here. If a
     * put throws, the stack trace is printed and the object comes back with only the keys set
     * before the failure.
     */
    private static JSONObject baseParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("platform", 2);
            obj.put("a", AppFlags.appId);
            obj.put("c", Integer.valueOf(UserManager.getInstance().getChannel()));
            obj.put("v", AppUtils.getVersionCode());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return obj;
    }

    /**
     * Form-encodes the JSON text so it can follow the server prefix, e.g. {"a":1} becomes
     * %7B%22a%22%3A1%7D. Null or empty input yields null, which string concatenation would render
     * as "null"; every caller here passes JSONObject.toString(), which is at least "{}", so they
     * always get an encoded string. UTF-8 is a charset every Java platform must support, so the
     * catch branch is not reached in practice.
     */
    private static String urlEncode(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                return URLEncoder.encode(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * A call with the common parameters, the FuncTag and the given key/value pairs.
     */
    public static String getFuncUrl(int funcTag, Object... keyValues) {
        // Base fields and FuncTag go in first, so a caller-supplied pair with the same key, such
        // as "v" or "FuncTag", overwrites them.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", funcTag);
            // Reads keyValues as key, value, key, value. The test i + 1 < length drops a trailing
            // unpaired element, so ("roomId", 5, "x") adds only roomId=5. Each key must be a
            // String; otherwise the cast throws ClassCastException, which the JSONException catch
            // does not handle.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                obj.put((String) keyValues[i], keyValues[i + 1]);
            }
            // Credentials are added only when the caller did not pass its own userId and a current
            // user id above zero exists. When the caller passes userId itself, no token is added
            // here.
            if (!obj.has("userId") && UserManager.getInstance().getUserId() > 0) {
                obj.put("userId", UserManager.getInstance().getUserId());
                obj.put("token", UserManager.getInstance().getToken());
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Builders below use different prefixes (getHttpServer(), HTTP_SERVER.getUrl(),
        // HTTP_CHARGE_API_OLD.getUrl()), so the prefix decides which server receives the call.
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    /**
     * Delegates to getBalanceUrl, so it inherits that method's login guard and returns null when
     * isNotLoggedIn is true.
     */
    public static String getAccountInfoUrl() {
        return getBalanceUrl();
    }

    /**
     * Delegates to getWalletUrl and returns null under the same login guard.
     */
    public static String getUserInfoUrl() {
        return getWalletUrl();
    }

    /**
     * Has no login guard and never sends the token; the room can be fetched by a signed-out user.
     */
    public static String getRoomInfoUrl(long roomId) {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 60001002);
            obj.put("roomId", roomId);
            // userId is included only when positive, so a guest request carries just the base
            // fields, FuncTag and roomId.
            if (UserManager.getInstance().getUserId() > 0) {
                obj.put("userId",UserManager.getInstance().getUserId());
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String buildRoomWebUrl(long roomId) {
        try {
            // The roomId is appended right after the room server prefix with no separator. The
            // remaining values follow as &name=value pairs without URL encoding. softVersion
            // carries AppFlags.chatPort.
            StringBuilder url = new StringBuilder(ServerUrl.getRoomHttpServer()).append(String.valueOf(roomId))
                    .append("&userId=").append(String.valueOf(UserManager.getInstance().getUserId()))
                    .append("&platform=").append(String.valueOf(2))
                    .append("&softVersion=").append(String.valueOf(AppFlags.chatPort))
                    .append("&appId=").append(AppFlags.appId);
            return url.toString();
        } catch (Exception e) {
        }
        // Any exception while building ends here, so this method signals failure with an empty
        // string rather than null.
        return "";
    }

    //关注某人
    public static String getFollowUrl(long followedIds, long roomId) {
        // Returns null when isNotLoggedIn is true. Otherwise it sends the stored id and token, the
        // single id passed as followedIds, and the room the follow happened in.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10003001);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("followedIds", followedIds);
            obj.put("roomId",roomId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    //取消关注某人
    public static String getUnfollowUrl(long unFollowedId) {
        // Same guard and credentials as getFollowUrl; the id to drop goes under canceledId.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10003002);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("canceledId", unFollowedId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    // 获取图片列表
    public static String getPictureListUrl(int pictureType) {
        // Returns null when signed out. pictureType is passed to the server unchanged.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10004001);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("pictureType",pictureType);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getSendMessageUrl(long roomId, String content) {
        // Returns null before any signing work when isNotLoggedIn is true.
        if (isNotLoggedIn()) {
            return null;
        }
        // Builds the text passed to EncodeMD5. It is a run of name:value pieces with no
        // separators, in case-insensitive alphabetical order of the JSON keys (a, c, FuncTag,
        // platform, roomId, sendId, token, userId), and it ends with a bare "v:". The version code
        // is not appended to the text; it is passed to EncodeMD5 as the second argument.
        StringBuilder strToSign = new StringBuilder("a:").append(AppFlags.appId).append("c:").append(Integer.valueOf(UserManager.getInstance().getChannel())).append("FuncTag:").append(ResultCode.SEND_MESSAGE).append("platform:").append(2)
                .append("roomId:").append(roomId).append("sendId:").append(content)
                .append("token:").append(UserManager.getInstance().getToken())
                .append("userId:").append(UserManager.getInstance().getUserId()).append("v:");
        // The sv value must be built from the same values that are put below. If roomId, content
        // or token changed in only one of the two places, the signature and the fields would no
        // longer match.
        String sign = EncodeString.EncodeMD5(strToSign.toString(), "" + AppUtils.getVersionCode());
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", ResultCode.SEND_MESSAGE);
            obj.put("roomId",roomId);
            // The message text travels under sendId, the same key name used for it in the signed
            // string.
            obj.put("sendId",content);
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("sv", sign);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }


    //进入房间
    public static String getEnterRoomUrl(long roomId) {
        // Has no login guard, so the token and userId are sent even when they are empty or zero.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag",ResultCode.ENTER_ROOM);
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("roomId",roomId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getLeaveRoomUrl(long roomId) {
        // Sends no user id or token, only the base fields, FuncTag and roomId.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag",ResultCode.LEAVE_ROOM);
            obj.put("roomId",roomId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getSendGiftUrl(long roomId, int giftId, long amount, int count, long actorCoffers, int sendSpeak, int isDelay) {
        // Returns null when signed out. amount, count and the other numbers are sent exactly as
        // given, with no scaling; the card and payment builders below multiply their amounts by
        // 100.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag",ResultCode.SEND_GIFT);
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("roomId", roomId);
            obj.put("amount", amount);
            obj.put("count", count);
            obj.put("actorCoffers", actorCoffers);
            obj.put("sendSpeak", sendSpeak);
            obj.put("isDelay", isDelay);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getSessionUrl() {
        // Returns null when signed out. Unlike most guarded builders, it uses the HTTP_SERVER
        // prefix rather than getHttpServer().
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", ResultCode.GET_SESSION);
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("userId",UserManager.getInstance().getUserId());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getRoomDetailUrl(long roomId) {
        // Public room lookup: no guard and no user fields.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag",50001018);
            obj.put("roomId",roomId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getResourceUploadUrl(int mediaType, String resUrl) {
        // Returns null when signed out. mediaType is sent under resId and the uploaded file's
        // address under fileUrl.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10004021);
            obj.put("resId",mediaType);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("fileUrl",resUrl);
            obj.put("token",UserManager.getInstance().getToken());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getPictureUploadUrl(int mediaType, int pictureType, String resUrl) {
        // Same as getResourceUploadUrl with pictureType added and FuncTag 10004022; it also
        // returns null when signed out.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10004022);
            obj.put("resId",mediaType);
            obj.put("pictureType",pictureType);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("fileUrl",resUrl);
            obj.put("token",UserManager.getInstance().getToken());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getPictureSaveUrl(int pictureType ,String resUrl) {
        // Signed text for sv. Its pieces follow the key order a, FuncTag, pictureType, platform,
        // url, and it ends with a bare "userId:". The user id goes to EncodeMD5 as the second
        // argument rather than into the text.
        StringBuilder strToSign = new StringBuilder("a:").append(AppFlags.appId).append("FuncTag:").append(40000027)
                .append("pictureType:").append(pictureType)
                .append("platform:").append(2)
                .append("url:").append(resUrl)
                .append("userId:");
        String sign = EncodeString.EncodeMD5(strToSign.toString(), "" + UserManager.getInstance().getUserId());
        // Starts from an empty object rather than baseParams(), so c and v are absent. Of the
        // common fields, only a and platform are put.
        JSONObject obj = new JSONObject();
        try {
            obj.put("FuncTag", 40000027);
            obj.put("pictureType", pictureType);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("url", resUrl);
            obj.put("a", AppFlags.appId);
            obj.put("platform", 2);
            obj.put("sv",sign);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    /**
     * Has no login guard and sends userId without a token.
     */
    public static String getUploadFileUrl(int mediaType, String url, int publishSource, String md5) {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag",52080102);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("mimeType", mediaType == 4097 ? 1 : 2); //1为视频，2为图片
            obj.put("resumeUp",1);
            obj.put("fileUrl",url); // 上传文件的网络地址
            obj.put("vframeSeconds",1);
            // resType gets the raw mediaType, while mimeType above gets the value derived from it.
            obj.put("resType",mediaType);
            // eCloudType carries publishSource unchanged.
            obj.put("eCloudType",publishSource);
            obj.put("md5", md5);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getUploadSignedUrl(int publishSource, String fileUrl, boolean isVideo) {
        // Puts the four common fields inline instead of calling baseParams(). The keys and values
        // are the same, and the token is sent without any login guard.
        JSONObject obj = new JSONObject();
        try {
            obj.put("platform", 2);
            obj.put("a", AppFlags.appId);
            obj.put("c", Integer.valueOf(UserManager.getInstance().getChannel()));
            obj.put("v", AppUtils.getVersionCode());
            obj.put("FuncTag",52080101);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("mimeType", isVideo ? 1 : 2); //1为视频，2为图片
            obj.put("resumeUp",1);
            obj.put("token",UserManager.getInstance().getToken());
            // resType here carries publishSource.
            obj.put("resType",publishSource);
            // Takes the text from the last dot only when that dot comes after the last slash. For
            // "a/b/c.mp4" the dot at 5 comes after the slash at 3, giving ".mp4". For "a.b/c" the
            // dot at 1 comes before the slash at 3, giving "". With neither character present,
            // both indexes are -1 and the result is "". fileUrl must not be null.
            obj.put("suffix", fileUrl.lastIndexOf(".") > fileUrl.lastIndexOf("/") ? fileUrl.substring(fileUrl.lastIndexOf(".")) : ""); // 文件后缀.xxx
            // Sends 2 when UserManager reports the user as abroad, otherwise 1.
            obj.put("abroad", UserManager.getInstance().isAbroad() ? 2: 1);
            // sv is put last, after every other field, so SignUtil.getSign receives the object
            // with its full field set. A field put after this line would not be in the object
            // getSign was given.
            obj.put("sv", SignUtil.getSign(obj));
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getChannelUrl() {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10007006);
            obj.put("userId", UserManager.getInstance().getUserId());
            // The inner try means a NumberFormatException from the channel conversion skips only
            // the channel key, and the URL is still built with the other fields.
            try {
                obj.put("channel", Integer.valueOf(UserManager.getInstance().getChannel()));
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    /**
     * Builds the login request for the given loginType. The JSON fields and the signed string are
     * assembled side by side. Both read cityId and deviceUId under the same conditions, so the
     * signed text lists exactly the optional fields that the JSON carries.
     */
    public static String getLoginUrl(int loginType, String loginString, String msgCode,String unionId) {
        String url = "";
        // The default room id from ActivityStack is sent as city, and only when it is above zero.
        final long cityId = ActivityStack.getInstance().getDefaultRoomId();
        // Types 1, 2, 20, 23 and 57 use FuncTag 40000002 with an optional uuid and unionid. Types
        // -4, -3 and -2 use FuncTag 40000021 with the up string. Any other type falls through and
        // returns the initial empty string.
        switch (loginType) {
            case 1:
            case 2:
            case 20:
            case 23:
            case 57:
                JSONObject obj = baseParams();
                try {
                    if(cityId > 0) {
                        obj.put("city", cityId);
                    }
                    if(UserManager.getInstance().getDeviceUId() != null){
                        obj.put("deviceUId", UserManager.getInstance().getDeviceUId());
                    }

                    obj.put("FuncTag", 40000002);
                    obj.put("loginType", loginType);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }

                // The channel is appended as returned by getChannel(), without the Integer.valueOf
                // conversion that baseParams() applies.
                StringBuilder strToSign = new StringBuilder("a:").append(AppFlags.appId).append("c:").append(UserManager.getInstance().getChannel());
                if(cityId > 0) {
                    strToSign.append("city:").append(cityId);
                }
                if(UserManager.getInstance().getDeviceUId() != null) {
                    strToSign.append("deviceUId:").append(UserManager.getInstance().getDeviceUId());
                }

                // These pieces keep the case-insensitive alphabetical order of the JSON keys. The
                // optional unionid and uuid pieces come after platform, and "v:" is added last.
                strToSign.append("FuncTag:").append(40000002).append("loginType:").append(loginType).append("platform:").append(2);
                // unionId is URL-encoded, prefixed with "unionid=" and passed to
                // EncodeUserNameAndPassword. The same encoded value goes into both the signed text
                // and the JSON. If encoding fails, the field is left out of both and the login
                // proceeds.
                if (!TextUtils.isEmpty(unionId)) {
                    try {
                        String unionIdEncode = EncodeString.EncodeUserNameAndPassword("unionid=" + URLEncoder.encode(unionId, "UTF-8"));
                        strToSign.append("unionid:").append(unionIdEncode);
                        obj.put("unionid", unionIdEncode);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                // 只有带 uuid 时才签名
                String sign = null;
                // A signature is made only when msgCode is non-empty. Otherwise sign stays null,
                // and putting a null value with org.json removes the key, so the request carries
                // no sv at all.
                if (!TextUtils.isEmpty(msgCode)) {
                    try {
                        String code = EncodeString.EncodeUserNameAndPassword("uuid=" + URLEncoder.encode(msgCode, "UTF-8"));
                        // The append calls change strToSign itself before toString runs, adding
                        // the uuid piece and the trailing "v:". The version code goes in as
                        // EncodeMD5's second argument.
                        sign = EncodeString.EncodeMD5(strToSign.append("uuid:").append(code).append("v:").toString(),"" + AppUtils.getVersionCode());
                        obj.put("uuid", code);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        // A failure on the uuid path aborts the whole login and returns null. A
                        // unionid failure above only drops that field.
                        return null;
                    }
                }
                try {
                    obj.put("sv", sign);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                url = ServerUrl.getHttpServer() + urlEncode(obj.toString());
                break;
            // 使用 up 参数登录
            case -4:
            case -3:
            case -2:
                // A null loginString returns "" before anything is built; an empty string is
                // accepted, signed and sent.
                if (null == loginString) {
                    return "";
                }
                StringBuilder strToSign3 = new StringBuilder("a:").append(AppFlags.appId).append("c:").append(UserManager.getInstance().getChannel());
                if(cityId > 0) {
                    strToSign3.append("city:").append(cityId);
                }
                if(UserManager.getInstance().getDeviceUId() != null) {
                    strToSign3.append("deviceUId:").append(UserManager.getInstance().getDeviceUId());
                }
                // Signed text for the up login: a, c, optional city and deviceUId, then FuncTag,
                // platform and up, ending with a bare "v:". As above, the version code goes in as
                // EncodeMD5's second argument.
                strToSign3.append("FuncTag:").append(40000021).append("platform:").append(2)
                        .append("up:").append(loginString).append("v:");
                String sign3 = EncodeString.EncodeMD5(strToSign3.toString(),"" + AppUtils.getVersionCode());
                JSONObject obj3 = baseParams();
                try {
                    if(cityId > 0) {
                        obj3.put("city", cityId);
                    }
                    if(UserManager.getInstance().getDeviceUId() != null){
                        obj3.put("deviceUId", UserManager.getInstance().getDeviceUId());
                    }
                    obj3.put("FuncTag", 40000021);
                    obj3.put("up", loginString);
                    // sv is computed before obj3 is built, so both must read the same cityId and
                    // deviceUId conditions to list the same fields.
                    obj3.put("sv", sign3);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                url = ServerUrl.getHttpServer() + urlEncode(obj3.toString());
                break;
        }
        // Returns "" for a loginType not handled by the switch and for a null loginString. It
        // returns null only when uuid encoding fails.
        return url;
    }

    public static String getConfigUrl() {
        // Public config fetch with a fixed version of 2 and the HTTP_SERVER prefix.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10011001);
            obj.put("version", 2);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    /** The gifts the signed-in user owns (his backpack): giftList of giftId, giftName, unit, quantity, sendPrice. */
    public static String getGiftStockUrl() {
        // Returns null when signed out and uses the HTTP_SERVER prefix.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51080102);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getVerifyUrl() {
        // Returns null when signed out. It sends only the credentials, with FuncTag 10005030, to
        // the HTTP_SERVER prefix.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10005030);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getDeviceUrl() {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 20010013);
            // userId is included only when both a non-empty token and a positive id exist; the
            // token itself is never sent.
            if (!TextUtils.isEmpty(UserManager.getInstance().getToken()) && UserManager.getInstance().getUserId() > 0) {
                obj.put("userId",UserManager.getInstance().getUserId());
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    /**
     * Card recharge sent to the HTTP_CHARGE_API_OLD prefix. It returns null when signed out, and
     * the card number and password travel inside the encoded JSON.
     */
    public static String getCardRechargeUrl(int amount,int type,String cardNo,String password,int cardVendor,long referrerId,
                                            int couponId,String provinceId, String orderNo) {
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10005017);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("paymentMode", 4);
            // Multiplies in int arithmetic: an amount of 50 becomes 5000. Amounts above 21474836
            // overflow int and wrap to a wrong value.
            obj.put("payMoney", amount * 100);
            obj.put("orderId", orderNo);
            obj.put("cardValue", type);
            obj.put("cardCode", cardNo);
            obj.put("cardPwd", password);
            obj.put("cardType", cardVendor);
            if(!TextUtils.isEmpty(provinceId)){
                // provinceId goes under appId, a separate key from the base field "a", and only
                // when non-empty.
                obj.put("appId", provinceId);
            }
            // referrerId and couponId are optional: zero or negative values leave the key out
            // entirely.
            if(referrerId > 0) {
                obj.put("referrerId", referrerId);
            }
            if(couponId > 0) {
                obj.put("couponId", couponId);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_CHARGE_API_OLD.getUrl() + urlEncode(obj.toString());
    }

    public static String getRechargeUrl(long amount, long referrerId, int couponId, String honorId, String params) {
        // Unlike the card and payment builders, amount is sent as given with no ×100 scaling, and
        // paymentMode is 2.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10005062);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("paymentMode",2);
            obj.put("payMoney", amount);
            // honorId is sent under appId when non-empty. Empty params, a referrerId of zero or
            // less and a couponId of zero or less are each left out.
            if(!TextUtils.isEmpty(honorId)){
                obj.put("appId", honorId);
            }
            if(!TextUtils.isEmpty(params)){
                obj.put("params", params);
            }
            if(referrerId > 0) {
                obj.put("referrerId", referrerId);
            }
            if(couponId > 0) {
                obj.put("couponId", couponId);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_CHARGE_API_OLD.getUrl() + urlEncode(obj.toString());
    }

    public static String getOrderQueryUrl(String orderNo) {
        // Order status lookup. It returns null when signed out and uses HTTP_SERVER rather than
        // the charge prefix used to create orders.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10005027);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("orderId",orderNo);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getPaymentUrl(int amount, long referrerId, int couponId, String params) {
        // Returns null when signed out. It uses paymentMode 8 and the charge prefix.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10005026);
            obj.put("userId",UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("paymentMode",8);
            // Scaled by 100 in int arithmetic, as in getCardRechargeUrl: an amount of 50 is sent
            // as 5000.
            obj.put("payMoney", amount * 100);
            if(!TextUtils.isEmpty(params)){
                obj.put("params", params);
            }
            if(referrerId > 0) {
                obj.put("referrerId", referrerId);
            }
            if(couponId > 0) {
                obj.put("couponId", couponId);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_CHARGE_API_OLD.getUrl() + urlEncode(obj.toString());
    }

    public static String getVersionUrl() {
        // With debugging enabled, the version comes from a live FuncTag call. Otherwise it comes
        // from a static CDN path built from the same four base values.
        if(AppFlags.debugEnabled) {
            JSONObject obj = baseParams();
            try {
                obj.put("FuncTag", 50001017);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
        } else {
            // /M/1/I/50001017/P/a-121_c-35_platform-2_v-35/json.js
            StringBuilder url = new StringBuilder();

            try {
                // If the channel conversion throws, appending stops after "a-<appId>_c-", and the
                // path is returned without the channel, platform and version parts.
                url.append("a").append("-").append(AppFlags.appId).append("_")
                        .append("c").append("-").append(Integer.valueOf(UserManager.getInstance().getChannel())).append("_")
                        .append("platform").append("-").append(2).append("_")
                        .append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
            // Uses the HTTP_SERVER_WEB prefix, with the values embedded in the path rather than
            // encoded as JSON.
            return ServerUrl.HTTP_SERVER_WEB.getUrl()+"/CDN/output/M/1/I/50001017/P/" + url.toString() + "/json.js";
        }
    }
    
	public static String getAllStatusUrl() {		
		// Sends only the base fields and FuncTag 51060401.
		JSONObject obj = baseParams();
		try {
			obj.put("FuncTag", 51060401);
		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
		}

		return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
	}

    public static String getUserCategoryUrl(long userId) {
        // Takes the user id as a parameter instead of reading the current user, and sends no
        // token.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51060402);
            obj.put("userId", userId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getPagedListUrl(int pageIndex, int countPerPage) {
        // pageIndex and countPerPage are passed through without range checks.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51060404);
            obj.put("pageIndex", pageIndex);
            obj.put("countPerPage", countPerPage);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getAllListUrl() {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51060405);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getSeasonUrl(int seasonType, long actorId) {
        // seasonType and actorId are passed through unchanged, with no user fields.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51060407);
            obj.put("seasonType", seasonType);
            obj.put("actorId", actorId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getMyInfoUrl() {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51060408);
            // Guests send no userId, so the server receives only the base fields and FuncTag.
            if (!UserManager.getInstance().isGuest()) {
                obj.put("userId", UserManager.getInstance().getUserId());
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getConfigByKeyUrl(String key) {
        // Same FuncTag and fields as getConfigValueUrl, so the two produce identical URLs for the
        // same key.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 50001101);
            obj.put("key", key);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getJsonConfigUrl() {
        // Uses the CDN path only when the feature flag and debugging are both off. In every other
        // case it makes a live call with the same version value.
        if(!AppFlags.isFeatureEnabled() && !AppFlags.debugEnabled) {//使用json接口
            StringBuilder url = new StringBuilder();
            try {
                // The version piece is GiftManager's current status and sits between the channel
                // and platform pieces of the path. A NumberFormatException from the channel cuts
                // the path short after "c-".
                url.append("a").append("-").append(AppFlags.appId).append("_")
                        .append("c").append("-").append(Integer.valueOf(UserManager.getInstance().getChannel())).append("_")
                        .append("version").append("-").append(GiftManager.getInstance().getStatus()).append("_")
                        .append("platform").append("-").append(2).append("_")
                        .append("v").append("-").append(AppUtils.getVersionCode());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
            return ServerUrl.HTTP_SERVER_WEB.getUrl()+"/CDN/output/M/60/I/50001103/P/" + url.toString() + "/json.js";
        } else {
            JSONObject obj = baseParams();
            try {
                obj.put("FuncTag", 50001103);
                // The same GiftManager status as the CDN path, sent here as a JSON field.
                obj.put("version", GiftManager.getInstance().getStatus());
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
            return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
        }
    }

    public static String getRoomOwnerUrl(long roomId) {
        // Public lookup by roomId with the HTTP_SERVER prefix and no user fields.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 20010022);
            obj.put("roomId",roomId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getReportUrl(RecordInfo recordInfo) {
        // Returns null when signed out. recordInfo must not be null.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51090101);
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("reportTag", recordInfo.getReportTag());
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("nickname", UserManager.getInstance().getNickname());
            obj.put("toUserId", recordInfo.getToUserId());
            // Changes the caller's RecordInfo: an empty target nickname is replaced by the target
            // id as text, so toUserId 123 with no nickname gets "123", and the caller sees that
            // value afterwards.
            if(TextUtils.isEmpty(recordInfo.getToNickname())) {
                recordInfo.setToNickname(String.valueOf(recordInfo.getToUserId()));
            }
            obj.put("toNickname", recordInfo.getToNickname());
            obj.put("reportType", recordInfo.getReportType());
            // roomId and newsId are included only when above zero, and reason and evidenceUrls
            // only when non-empty, so the report names whatever context the caller filled in.
            if(recordInfo.getRoomId() > 0) {
                obj.put("roomId", recordInfo.getRoomId());
            }
            if(recordInfo.getNewsId() > 0) {
                obj.put("newsId", recordInfo.getNewsId());
            }

            if(!TextUtils.isEmpty(recordInfo.getReason())) {
                obj.put("reason",recordInfo.getReason());//举报理由
            }
            if(!TextUtils.isEmpty(recordInfo.getEvidenceUrls())){
                obj.put("evidenceUrls",recordInfo.getEvidenceUrls());
            }

        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getActorInfoUrl(long actorId) {
        // Fixed typeId of 1 for the shared actor lookup.
        return buildActorTypeUrl(1, actorId);
    }

    /**
     * Has no login guard; the current id and token are sent even when empty or zero.
     */
    private static String buildActorTypeUrl(int typeId, long actorId) {
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51060102);
            obj.put("typeId", typeId);
            obj.put("actorId", actorId);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }
    //configkey取值
    public static String getConfigValueUrl(String key) {
        // Same FuncTag 50001101 and fields as getConfigByKeyUrl.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 50001101);
            obj.put("key", key);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getTaskListUrl() {
        // Has no guard, so the token is sent even when it is empty.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010301);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getTaskReceiveUrl(long taskId) {//领取任务
        // Returns null when signed out and sends the task id with the credentials.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010302);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("taskId", taskId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getTaskFinishUrl(long taskId) {//完成任务提交
        // Same guard and fields as getTaskReceiveUrl with FuncTag 51010303. The order of the puts
        // does not change which keys are sent.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("FuncTag", 51010303);
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("taskId", taskId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getBalanceUrl() {
        // Returns null when signed out. getAccountInfoUrl also routes here.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51030106);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getWalletUrl() {
        // Returns null when signed out. getUserInfoUrl also routes here.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010306);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getSignInUrl() {
        // Has no login guard; the current id and token are sent as they stand.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050101);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getShopListUrl() {
        // Guarded by isNotLoggedIn, and it still adds userId only when the id is positive, while
        // the token is always put.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51030104);
            obj.put("token",UserManager.getInstance().getToken());
            if(UserManager.getInstance().getUserId()>0){
                obj.put("userId",UserManager.getInstance().getUserId());
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getUserPayInfoUrl(long userId) {
        // Looks up the user id passed in and sends no token.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 10005042);
            obj.put("userId",userId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    // 绑定第三方账号
    public static String getThirdPartyBindUrl(long userId, String token, int thirdAppId) {
        // The guard checks the stored token, but the request carries the userId and token passed
        // in, not the stored ones.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51090302);
            obj.put("userId", userId);
            obj.put("token", token);
            obj.put("thirdAppId", thirdAppId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getThirdPartyUnbindUrl() {
        // Sends only the base fields and FuncTag 51090303.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51090303);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getWishListUrl(int start) {
        // The current user's id is sent as actorId. The list is read from offset start in pages of
        // 20.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050501);
            obj.put("actorId", UserManager.getInstance().getUserId());
            obj.put("start", start);
            obj.put("num", 20);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getWishAddUrl(long actorId, int count) {
        // Returns null when signed out and sends the two arguments as wishGoodsId and type.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050502);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("wishGoodsId", actorId);
            obj.put("type", count);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getWishBarUrl(long userId) {
        // Public lookup for the given id sent as actorId, with hasBar fixed at 1.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050503);
            obj.put("actorId", userId);
            obj.put("hasBar", 1);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getWishDeleteUrl(long actorId, long userId) {
        // Returns null when signed out and sends the second argument as wishGoodsId.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050504);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("actorId", actorId);
            obj.put("wishGoodsId", userId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    //获取愿望数量
    public static String getWishRecordUrl() {
        // Sends only the base fields and FuncTag 51050510.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050510);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    //查看订单
    public static String getWishOrderUrl(String orderId) {
        // The orderId argument is sent as orderNo, together with the current userId and no token.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050511);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("orderNo", orderId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getWishGoodsListUrl(long actorId, long wishId, int start) {
        // Pages of 10 starting at offset start.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050505);
            obj.put("actorId", actorId);
            obj.put("wishGoodsId", wishId);
            obj.put("start", start);
            obj.put("num", 10);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    //获取订单列表
    public static String getWishOrderListUrl(int statu, int pager) {
        // Returns null when signed out. statu is sent as state, and pager is sent as the start
        // offset, with pages of 20.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050507);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("state", statu);
            obj.put("start", pager);
            obj.put("num", 20);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    //修改订单
    public static String getWishOrderAddressUrl(long orderId, long addressId) {
        // Returns null when signed out and links the order to the given address id.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51050508);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
            obj.put("wishOrderId", orderId);
            obj.put("addressId", addressId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getSaveAddressUrl(AddressInfoBean bean) {
        // Returns null when signed out. bean must not be null.
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010102);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
            // addressId is sent only when positive, so a bean without a positive id is saved
            // without one.
            if(bean.getAddressId() > 0){
                obj.put("addressId",bean.getAddressId());
            }
            obj.put("consigneeName", bean.getConsigneeName());
            obj.put("consigneeMobile", bean.getConsigneeMobile());
            obj.put("detailAddress", bean.getDetailAddress());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getAddressListUrl() {
        if( isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010103);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token",UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getPhoneVerifyUrl(String phone, String code, int isRegist) {
        // sv is put last, so SignUtil.getSign receives the base fields, FuncTag, phoneNum,
        // verifyCode and type. isRegist is sent as type.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 40000024);
            obj.put("phoneNum", phone);
            obj.put("verifyCode", code);
            obj.put("type", isRegist);
            obj.put("sv", SignUtil.getSign(obj));
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getIdentityVerifyUrl(String idCard) {
        // Signed like getPhoneVerifyUrl, with idNum as the only added field.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010106);
            obj.put("idNum", idCard);
            obj.put("sv", SignUtil.getSign(obj));
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getUserProfileUrl(String dp, long userId) {
        // Signed over the base fields, FuncTag, userId and dp, in the order they are put.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010107);
            obj.put("userId", userId);
            obj.put("dp", dp);
            obj.put("sv", SignUtil.getSign(obj));
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getUserLevelUrl(long userId,long levelType){
        // Returns null when signed out. The arguments are sent as roomId and userLevelHistId
        // alongside the stored credentials.
        if (isNotLoggedIn()) {
            return null;
        }
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51010901);
            obj.put("token",UserManager.getInstance().getToken());
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("roomId",userId);
            obj.put("userLevelHistId",levelType);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getRoomSettingsUrl(long roomId) {
        // Public lookup by roomId with the getHttpServer() prefix.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 51011102);
            obj.put("roomId", roomId);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }

    public static String getUserStatusUrl() {
        // Has no guard and uses the HTTP_SERVER prefix.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", 50010014);
            obj.put("userId", UserManager.getInstance().getUserId());
            obj.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.HTTP_SERVER.getUrl() + urlEncode(obj.toString());
    }

    public static String getRawFuncUrl(int code) {
        // Sends only the base fields and the given FuncTag. Unlike getFuncUrl, it never adds
        // userId or token.
        JSONObject obj = baseParams();
        try {
            obj.put("FuncTag", code);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ServerUrl.getHttpServer() + urlEncode(obj.toString());
    }
}
