/*
 * Static helpers that turn response bodies into objects. parseStream reads a whole stream and
 * hands the text to a BaseResponse's own parse. parseTagCode instead stores the text in the static
 * lastJson and returns only its TagCode, so a later dispatchLastJson or parseLast can run a
 * BaseResponse over the same body without reading the stream again. The list methods take a JSON
 * array string and build RankItem, ListItem or UserMedal objects field by field, with resolveUrl
 * prefixing relative image paths for room lists. In the list methods, an error is printed and the
 * items built so far are returned.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.url.processor.RoomListProcessor;
import com.galmeto.kkcommon.util.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonParser {
    /**
     * Shared by every caller and set only by parseTagCode; a parseTagCode from another caller
     * between one caller's parseTagCode and dispatchLastJson replaces the body that gets
     * dispatched.
     */
    static String lastJson;

    /**
     * Returns -1 for a null stream or response and 91 for an empty body, including one that
     * readStream failed to read, since json then stays null; otherwise the result is whatever
     * resp.parse returns.
     */
    public static long parseStream(InputStream stream, BaseResponse resp) {
        if (stream == null || resp == null) return -1;

        String json = null;
        try {
            json = readStream(stream);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        Logger.debug("HtmlParser", "json->" + json);
        // empty response
        if (json == null || "".equals(json))
            return -1 + 92;
        return resp.parse(json);
    }

    /**
     * Same as parseStream; lastJson, which dispatchLastJson reads, is kept by parseTagCode alone.
     */
    public static long parse(InputStream stream, BaseResponse resp) {
        return parseStream(stream, resp);
    }

    /**
     * Parses the body saved by the most recent parseTagCode; does nothing when no body has been
     * saved.
     */
    public static void parseLast(BaseResponse resp) {
        dispatchLastJson(resp);
    }

    /**
     * Same result as parseRoomList with the same arguments.
     */
    public static ArrayList<RankItem> parseRankItems(String json, String preUrl) {
        return parseRoomList(json, preUrl);
    }

    /**
     * Returns -1 for a null stream, 91 for an empty body, and the TagCode as a long when present
     * and numeric, e.g. {"TagCode":"0"} or {"TagCode":0} both give 0, because getString returns a
     * number as its text. Any other body, one without TagCode, or a non-numeric TagCode gives -1,
     * the NumberFormatException being caught by the generic catch.
     */
    public static long parseTagCode(InputStream stream) {
        if (stream == null) {
            return -1;
        }
        try {
            lastJson = readStream(stream);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        Logger.debug("HtmlParser", "json->" + lastJson);
        // empty response
        if (lastJson == null || "".equals(lastJson))
            return -1 + 92;
        try {
            JSONObject obj = new JSONObject(lastJson);
            if (obj.has("TagCode")) {
                String tag = obj.getString("TagCode");
                if (tag != null)
                    return Long.parseLong(tag);
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * resp.parse's return value is dropped here, so callers read the outcome from resp's fields;
     * call parseTagCode first, or this parses an older body or nothing.
     */
    public static void dispatchLastJson(BaseResponse resp) {
        Logger.debug("HtmlParser", "json->" + lastJson);
        if (lastJson == null || "".equals(lastJson))
            return;
        resp.parse(lastJson);
    }

    /**
     * http and https URLs pass through unchanged; anything else is appended to preUrl with no
     * separator added, e.g. preUrl "img/" and url "a.jpg" give "img/a.jpg". A null url throws
     * NullPointerException.
     */
    public static String resolveUrl(String preUrl, String url) {
        if (url.startsWith("http://") || url.startsWith("https://"))
            return url;
        return preUrl + url;
    }

    /**
     * Uses the platform default charset and drops line terminators, so a multi-line body is joined
     * into one line, which JSON parsing tolerates; the stream is not closed here.
     */
    private static String readStream(InputStream stream) throws Exception {
        String line = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuffer sb = new StringBuffer();
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * Each array element becomes a RankItem that RoomListProcessor processes before it is added.
     * The try wraps the whole loop, so one malformed element ends parsing: later elements are
     * dropped while earlier ones are still returned.
     */
    public static ArrayList<RankItem> parseRoomList(String json, String preUrl) {
        ArrayList<RankItem> list = new ArrayList<>();
        try {
            // Keeps resolveUrl from prefixing relative paths with the text "null".
            if (preUrl == null)
                preUrl = "";
            JSONArray authArray = new JSONArray(json);
            JSONObject obj = null;
            int len = authArray.length();
            for (int i = 0; i < len; i++) {
                // Skips JSON nulls; comparing toString with "null" catches JSONObject.NULL, which
                // get returns instead of Java null.
                if (authArray.get(i) == null || authArray.get(i).toString().equals("null"))
                    continue;
                obj = (JSONObject) authArray.get(i);
                RankItem item = new RankItem();
                item.roomId = obj.optLong("roomId");
                if (obj.has("userId")) {
                    item.userId = obj.getLong("userId");
                    // roomId falls back to userId when the element has no roomId or it is 0.
                    if (item.roomId == 0) {
                        item.roomId = item.userId;
                    }
                }

                // validId holds a nested object that getString returns as JSON text, so it is
                // parsed again; an empty string leaves every id field unset.
                if (obj.has("validId")) {
                    String validIdStr = obj.getString("validId");
                    if (!TextUtils.isEmpty(validIdStr)) {
                        JSONObject validIdObj = new JSONObject(validIdStr);
                        if (validIdObj.has("id")) {
                            item.validId = validIdObj.getInt("id");
                        }
                        if (validIdObj.has("idType")) {
                            item.idType = validIdObj.getInt("idType");
                        }
                        if (validIdObj.has("newIdType")) {
                            item.newIdType = validIdObj.getInt("newIdType");
                        }
                        if (validIdObj.has("isLight")) {
                            item.isLight = validIdObj.getInt("isLight");
                        }
                        if (validIdObj.has("backIcon")) {
                            item.backIcon = validIdObj.getString("backIcon");
                        }
                        if(validIdObj.has("iconType")){
                            item.iconType = validIdObj.optInt("iconType",0);
                        }
                    }
                }


                if (obj.has("actorLevel")) {
                    item.actorLevel = obj.getInt("actorLevel");
                }

                // Prefers the 128 portrait and falls back to the 256 one; with neither, portrait
                // stays unset.
                if (obj.has("portrait_path_128")) {
                    item.portrait = resolveUrl(preUrl, obj.getString("portrait_path_128"));
                } else if (obj.has("portrait_path_256")) {
                    item.portrait = resolveUrl(preUrl, obj.getString("portrait_path_256"));
                }

                if (obj.has("roomSource")) {
                    item.roomSource = AppConstants.RoomTypeUtils.normalizeType(obj.getInt("roomSource"));
                }

                if (obj.has("onlineCount")) {
                    item.onlineCount = obj.getInt("onlineCount");
                }
                // posterLarge tries poster 1280, portrait 1280, then portrait 756; posterSmall
                // below tries poster 400, poster 272, portrait 256, then portrait 272. The first
                // key present wins and the rest are ignored.
                if (obj.has("poster_path_1280")) {
                    item.posterLarge = resolveUrl(preUrl, obj.getString("poster_path_1280"));
                } else if (obj.has("portrait_path_1280")) {
                    item.posterLarge = resolveUrl(preUrl, obj.getString("portrait_path_1280"));
                } else if (obj.has("portrait_path_756")) {
                    item.posterLarge = resolveUrl(preUrl, obj.getString("portrait_path_756"));
                }
                if (obj.has("poster_path_400")) {
                    item.posterSmall = resolveUrl(preUrl, obj.getString("poster_path_400"));
                } else if (obj.has("poster_path_272")) {
                    item.posterSmall = resolveUrl(preUrl, obj.getString("poster_path_272"));
                } else if (obj.has("portrait_path_256")) {
                    item.posterSmall = resolveUrl(preUrl, obj.getString("portrait_path_256"));
                } else if (obj.has("portrait_path_272")) {
                    item.posterSmall = resolveUrl(preUrl, obj.getString("portrait_path_272"));
                }
                if (obj.has("gif")) {
                    item.gif = resolveUrl(preUrl, obj.getString("gif"));
                }
                if (obj.has("gifFrame")) {
                    item.gifFrame = resolveUrl(preUrl, obj.getString("gifFrame"));
                }
                if (obj.has("max")) {
                    item.maxCount = obj.getInt("max");
                }
                if (obj.has("playtime")) {
                    item.playTime = obj.getLong("playtime");
                }

                if (obj.has("richLevel")) {
                    item.richLevel = obj.getInt("richLevel");
                }

                if (obj.has("nickname"))
                    item.nickname = obj.getString("nickname").trim();
                if (obj.has("city"))
                    item.city = obj.getString("city").trim();
                // roomGender takes precedence over gender; -1 means neither key is present.
                if (obj.has("roomGender"))
                    item.gender = obj.getInt("roomGender");
                else
                    item.gender = obj.optInt("gender", -1);
                if (obj.has("contribution"))
                    item.money = item.contribution = obj.getLong("contribution"); // what the rank lists show
                if (obj.has("livestarttime"))
                    item.liveStartTime = obj.getLong("livestarttime");
                if (obj.has("liveendtime"))
                    item.liveEndTime = obj.getLong("liveendtime");
                if (obj.has("signature"))
                    item.signature = obj.getString("signature");
                // This default is 1 when liveType is present and 0 otherwise, but an explicit
                // actorTag key read further down overrides it.
                if (obj.has("liveType")) {
                    item.liveType = obj.getInt("liveType");
                    item.actorTag = 1;
                }else
                    item.actorTag = 0;

                if (obj.has("isRookie"))
                    item.isRookie = obj.getInt("isRookie");
                if (obj.has("isWeekly"))
                    item.isWeekly = obj.getInt("isWeekly");
                if (obj.has("sideLabelContent"))
                    item.sideLabelContent = obj.getString("sideLabelContent");
                if (obj.has("sideLabelColor"))
                    item.sideLabelColor = obj.optInt("sideLabelColor", 1);
                if (obj.has("modeLabelPath"))
                    item.modeLabelPath = obj.getString("modeLabelPath");
                if (obj.has("roomMode"))
                    item.roomMode = obj.getInt("roomMode");
                if (obj.has("icon"))
                    item.icon = obj.getInt("icon");
                if (obj.has("amount"))
                    item.amount = obj.getLong("amount");
                if (obj.has("portrait_path_48")) {
                    item.portrait48 = resolveUrl(preUrl, obj.getString("portrait_path_48"));
                }
                if (obj.has("roomTheme"))
                    item.roomTheme = obj.getString("roomTheme");

                // Always assigned, with 1 passed to mapToType when screenType is absent.
                item.screenType = AppConstants.DefaultType.mapToType(obj.optInt("screenType", 1));

                if (obj.has("bLevel")) {
                    // A non-empty bLevel string is handed to BLevelInfo, and only the level it
                    // extracts is stored.
                    String bLevelStr = obj.getString("bLevel");
                    if (!TextUtils.isEmpty(bLevelStr)) {
                        BLevelInfo bLevelInfo = new BLevelInfo();
                        bLevelInfo.parse(bLevelStr);
                        item.bLevel = bLevelInfo.getBLevel();
                    }
                }
                if (obj.has("isOpenGuardCar")) {
                    item.isOpenGuardCar = obj.getBoolean("isOpenGuardCar");
                }
                if (obj.has("actorTag")) {
                    item.actorTag = obj.getInt("actorTag");
                }
                // An empty medal string is skipped; parseMedalList catches its own errors, so a
                // malformed list yields an empty or partial medal list without ending this room
                // item.
                if(obj.has("userMedalList")){
                    String medalJson = obj.optString("userMedalList");
                    Logger.info("userMedalList","name == " + item.name + "medalString == " + medalJson);
                    if (!TextUtils.isEmpty(medalJson)){
                        item.setUserMedalList(parseMedalList(medalJson));
                    }
                }
                Logger.debug("HtmlParser", "roomlist add->" + item);

                list.add(RoomListProcessor.getInstance().process(item));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return list;
    }

    /**
     * Unlike parseRoomList, null entries are not skipped: a non-object element throws on the cast,
     * the outer catch ends the loop, and only earlier photos are returned. Photo paths are stored
     * as given, not passed through resolveUrl.
     */
    public static ArrayList<ListItem> parsePhotoList(String json) {
        ArrayList<ListItem> list = new ArrayList<ListItem>();
        try {
            JSONArray authArray = new JSONArray(json);
            JSONObject obj = null;
            int len = authArray.length();
            for (int i = 0; i < len; i++) {
                obj = (JSONObject) authArray.get(i);
                ListItem user = new ListItem();
                if (obj.has("photoId"))
                    user.photoId = obj.getInt("photoId");
                if (obj.has("photo_path_1280")) {
                    user.photoLarge = obj.getString("photo_path_1280");
                }
                if (obj.has("photo_path_128")) {
                    user.photoSmall = obj.getString("photo_path_128");
                }
                Logger.debug("HtmlParser", "add photo->" + user);
                list.add(user);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return list;
    }

    /**
     * A null string gives an empty list; as in parsePhotoList, one bad element ends the loop and
     * only earlier medals are returned.
     */
    public static ArrayList<UserMedal> parseMedalList(String json) {
        ArrayList<UserMedal> list = new ArrayList<UserMedal>();
        if (json == null)
            return list;
        try {
            JSONArray authArray = new JSONArray(json);
            JSONObject obj = null;
            int len = authArray.length();
            for (int i = 0; i < len; i++) {
                obj = (JSONObject) authArray.get(i);
                UserMedal userMedal = new UserMedal();
                if (obj.has("medalId"))
                    userMedal.setMedalId(obj.getLong("medalId"));
                if (obj.has("medalTitle")) {
                    userMedal.setMedalTitle(obj.getString("medalTitle"));
                }
                if (obj.has("medalType")) {
                    userMedal.setMedalType(obj.getInt("medalType"));
                }
                if (obj.has("familyId"))
                    userMedal.setFamilyId(obj.getInt("familyId"));
                if (obj.has("leftTime"))
                    userMedal.setLeftTime(obj.getLong("leftTime"));
                // medalExpireTime overrides leftTime read just above, as expiry minus
                // System.currentTimeMillis(); e.g. an expiry 5000 greater than the current time
                // gives a leftTime of 5000, and a past expiry gives a negative value.
                if (obj.has("medalExpireTime")) {
                    userMedal.setLeftTime(obj.getLong("medalExpireTime") - System.currentTimeMillis());
                }
                if (obj.has("medalLevel"))
                    userMedal.setMedalLevel(obj.getInt("medalLevel"));
                if (obj.has("medalDesc")) {
                    userMedal.setMedalDesc(obj.getString("medalDesc"));
                }
                if (obj.has("isTop")) {
                    userMedal.setIsTop(obj.getInt("isTop"));
                }
                if (obj.has("bright")) {
                    // The single bright value feeds both bright and lightState.
                    userMedal.setBright(obj.getInt("bright"));
                    userMedal.setLightState(obj.getInt("bright"));
                }
                if (obj.has("medalMedalUrl")) {
                    // medalMedalUrl holds a nested object as text; the small and large icons are
                    // read independently, so either can stay unset.
                    JSONObject medalJsonObject = new JSONObject(obj.getString("medalMedalUrl"));
                    if (medalJsonObject.has("phone_small")) {
                        userMedal.setSmallIcon(medalJsonObject.getString("phone_small"));
                    } if (medalJsonObject.has("phone_large")) {
                        userMedal.setLargeIcon(medalJsonObject.getString("phone_large"));
                    }
                }
                Logger.debug("HtmlParser", "add photo->" + userMedal);
                list.add(userMedal);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return list;
    }

    /**
     * Each element has its own try, so a malformed element is printed and skipped while the rest
     * are still parsed; the outer catch only covers a body that is not a JSON array.
     */
    public static ArrayList<UserMedal> parseActiveMedals(String json) {
        ArrayList<UserMedal> list = new ArrayList<UserMedal>();
        try {
            JSONArray authArray = new JSONArray(json);
            JSONObject obj = null;
            int len = authArray.length();
            for (int i = 0; i < len; i++) {
                try{
                    obj = (JSONObject) authArray.get(i);
                    UserMedal userMedal = new UserMedal();
                    if (obj.has("medalId"))
                        userMedal.setMedalId(obj.getLong("medalId"));
                    if (obj.has("medalTitle")) {
                        userMedal.setMedalTitle(obj.getString("medalTitle"));
                    }
                    if (obj.has("medalType")) {
                        userMedal.setMedalType(obj.getInt("medalType"));
                    }
                    if (obj.has("endTime"))
                        userMedal.setLeftTime(obj.getLong("endTime") - System.currentTimeMillis());
                    if (obj.has("medalDesc"))
                        userMedal.setMedalDesc(obj.getString("medalDesc"));
                    // Every medal from this list is marked bright, whatever the element holds.
                    userMedal.setBright(1);
                    // medalIcon is first stored raw as both icons, then parsed as an object below.
                    // If it parses, phone_small and phone_large replace the raw values; if it does
                    // not, the catch clears both icons to "", so a plain-string medalIcon ends up
                    // with empty icons.
                    if (obj.has("medalIcon")) {
                        userMedal.setSmallIcon(obj.getString("medalIcon"));
                        userMedal.setLargeIcon(obj.getString("medalIcon"));
                    }
                    if (obj.has("medalIcon")) {
                        try{
                            JSONObject medalIconJSONObject = new JSONObject(obj.getString("medalIcon"));
                            if (medalIconJSONObject.has("phone_small"))
                                userMedal.setSmallIcon(medalIconJSONObject.getString("phone_small"));
                            if (medalIconJSONObject.has("phone_large"))
                                userMedal.setLargeIcon(medalIconJSONObject.getString("phone_large"));
                        }catch (Exception e){
                            userMedal.setSmallIcon("");
                            userMedal.setLargeIcon("");
                        }
                    }

                    // optInt gives 0 when medalRefId is absent or not a number.
                    userMedal.setMedalRefId(obj.optInt("medalRefId"));

                    // lightState is set only when the element carries it; unlike parseMedalList,
                    // bright is not copied into it.
                    if(obj.has("lightState"))
                        userMedal.setLightState(obj.getInt("lightState"));
                    Logger.debug("HtmlParser", "add photo->" + userMedal);
                    list.add(userMedal);
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return list;
    }
}
