/*
 * Converts a server "MsgList" payload into runway items and chat system messages. parse walks the
 * array and dispatches each element by its "type": 1 goes to buildGiftMessage, 7 goes to
 * buildFlyMessage and 2 becomes a SysMessage. The results land in two lists, read back through
 * getFlyMessages and getChatMessages. buildGiftMessage uses parseUser for the sender and receiver
 * and keeps the parsed users, gift and hit count in instance fields, so gift elements are
 * processed one at a time in array order. The Context passed to the constructor is handed to every
 * NormalRunway built.
 */
package com.galmeto.kkcommon.json;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.net.socket.SysMessage;
import com.galmeto.kkcommon.room.flyway.FlyItem;
import com.galmeto.kkcommon.room.flyway.FlywayItem;
import com.galmeto.kkcommon.room.flyway.NormalRunway;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlyMessageParser extends BaseJsonParser {

    private final String TAG = FlyMessageParser.class.getSimpleName();

    final String unitKey = "unit";
    final String giftNameKey = "giftName";
    final String androidSmallIconKey = "androidSmallIcon";
    final String roomIdKey = "roomId";
    final String roomOwnerNicknameKey = "roomOwnerNickname";
    final String timeKey = "time";
    final String sUserKey = "sUser";
    final String userIdKey = "userId";
    final String nicknameKey = "nickname";
    final String richLevelKey = "richLevel";
    final String actorLevelKey = "actorLevel";
    final String propListKey = "propList";
    final String delayTimeKey = "delayTime";
    final String valueTypeKey = "valueType";
    final String totalMoneyKey = "totalMoney";
    final String countKey = "count";
    final String userNicknameKey = "nickname";
    final String userMedalListKey = "userMedalList";
    final String isMysKey = "isMys";

    private Context context;

    public FlyMessageParser(Context context, JSONObject json) {
        super(json);
        this.context = context;
    }

    /**
     * Both lists are replaced only when MsgList is non-empty; otherwise the getters return
     * whatever an earlier parse left, or null if no parse has filled them.
     */
    private ArrayList<FlyItem> flyMessages;
    private ArrayList<SysMessage> chatMessages;

    public ArrayList<SysMessage> getChatMessages() {
        return chatMessages;
    }

    /**
     * A JSONException part-way through the array stops the loop but keeps the items already added
     * to both lists. Elements without a "type" key, and types other than 1, 2 and 7, are skipped.
     */
    public void parse() {
        String jsonStr = getString("MsgList");
        Logger.info(TAG, "fly msg:" + jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                flyMessages = new ArrayList<FlyItem>();
                chatMessages = new ArrayList<SysMessage>();
                JSONArray array = new JSONArray(jsonStr);
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    JSONObject item = (JSONObject) array.get(i);
                    if (item.has("type")) {
                        int type = item.getInt("type");
                        Logger.debug(TAG, "type:" + type);
                        NormalRunway flyItem;
                        switch (type) {
                            case 1:
                                flyItem = buildGiftMessage(item);
                                // The builders return null when they cannot produce a runway, and
                                // such elements are dropped rather than added.
                                if (flyItem != null)
                                    flyMessages.add(flyItem);
                                break;
                            case 2:// chat
                                SysMessage sysMessage = new SysMessage(item);
                                sysMessage.parse();
                                chatMessages.add(sysMessage);
                                break;
                            case 7:
                                flyItem = buildFlyMessage(item);
                                if (flyItem != null)
                                    flyMessages.add(flyItem);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a generic runway straight from the element's fields; an element with an empty or
     * missing "content" yields null and is skipped by parse. When the user id array is present it
     * is copied into a list, and a non-numeric entry ends the copy, leaving the ids read before
     * it.
     */
    private NormalRunway buildFlyMessage(JSONObject msgJson) {
        String content = msgJson.optString("content");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        long roomId = msgJson.optLong("roomId", 0);
        int roomType = msgJson.optInt("roomSource");
        int screenType = msgJson.optInt("screenType");
        int tag = msgJson.optInt("valueType");
        String title = msgJson.optString("title");
        String icon = msgJson.optString("url");
        long totalMoney = msgJson.optLong("totalMoney");
        JSONArray userIds = msgJson.optJSONArray("userIds");
        ArrayList<Long> userIdsList = null;
        if (userIds != null) {
            try {
                userIdsList = new ArrayList<>();
                for (int i = 0; i < userIds.length(); i++)
                    userIdsList.add(userIds.getLong(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new NormalRunway(this.context, roomType, roomId, screenType, content, tag,
                title, icon, totalMoney, userIdsList);
    }

    /**
     * Hold the gift, users and hit count of the gift element being built. Each buildGiftMessage
     * call overwrites them only for the keys that element carries, so they keep the last values
     * parsed.
     */
    FlywayItem.Gift giftInfo;
    private UserInfo senderInfo, receiverInfo;
    private int hitTimes;

    /**
     * Renders a gift element into a runway whose content is a string of '#'-delimited tokens (rich
     * level, nobility level, nickname, actor level, gift id) mixed with localized text. When
     * valueType is above 0, a second, longer message is also built and set as the runway text. Any
     * exception thrown while building makes the method return null, so parse drops the element.
     */
    private NormalRunway buildGiftMessage(JSONObject msgJson) {
        NormalRunway normalRunway = null;

        try {
            int roomType = msgJson.optInt("roomSource");
            int screenType = msgJson.optInt("screenType");
            long roomId = msgJson.optLong("roomId");
            long time = msgJson.optLong("time");
            int count = msgJson.optInt("count");
            int tag = msgJson.optInt("valueType");
            long totalMoney = msgJson.optLong("totalMoney");
            hitTimes = msgJson.optInt("hitTimes");

            if (msgJson.has("sUser")) {
                String sUser = msgJson.getString("sUser");
                if (!TextUtils.isEmpty(sUser))
                    senderInfo = parseUser(sUser);
            }

            if (msgJson.has("dUser")) {
                String dUser = msgJson.getString("dUser");
                if (!TextUtils.isEmpty(dUser))
                    receiverInfo = parseUser(dUser);
            }


            if (msgJson.has("gift")) {
                String gift = msgJson.getString("gift");
                if (!TextUtils.isEmpty(gift)) {
                    giftInfo = new FlywayItem.Gift();
                    JSONObject giftJson = new JSONObject(gift);
                    giftInfo.id = giftJson.optInt("giftId");
                    giftInfo.label = giftJson.optString("unit");
                    giftInfo.name = giftJson.optString("giftName");
                }
            }


            // The nobility level of each side is the level of its first medal of type 2; with no
            // such medal it stays 0 and no nobility token is written. For medals of types 1, 2, 2
            // with levels 0, 4, 6, senderNobility becomes 4.
            ArrayList<UserMedal> sMedals = senderInfo.getMedalList();
            int senderNobility = 0;
            if (sMedals != null && sMedals.size() > 0) {
                for (int i = 0; i < sMedals.size(); i++) {
                    UserMedal medal = sMedals.get(i);
                    if (medal.getType() == 2) {
                        senderNobility = medal.getLevel();
                        break;
                    }
                }
            }

            ArrayList<UserMedal> dMedals = receiverInfo.getMedalList();
            int receiverNobility = 0;
            if (dMedals != null && dMedals.size() > 0) {
                for (int i = 0; i < dMedals.size(); i++) {
                    UserMedal medal = dMedals.get(i);
                    if (medal.getType() == 2) {
                        receiverNobility = medal.getLevel();
                        break;
                    }
                }
            }

            StringBuilder content = new StringBuilder();

            // When senderInfo.isMys() is true the sender is written with rich level -1 instead of
            // the real one, so rich level 8 still gives "#rlv=-1#".
            content.append("#rlv=" + (senderInfo.isMys() ? -1 : senderInfo.getRichLevel()) + "#");
            // grabExtra collects the user ids attached to the runway as item ids: the sender, then
            // the receiver only when the receiver's actorTag is not 1.
            ArrayList<Long> grabExtra = new ArrayList<>();
            grabExtra.add(senderInfo.getUserId());

            if (senderNobility > 0)
                content.append("#nobilityLv=" + senderNobility + "#");

            content.append("#" + senderInfo.getNickName() + "#");
            content.append(ResourceUtil.getString(R.string.kk_send_to));
            // Receivers with actorTag 1 are tagged with their actor level as "#alv=...#", others
            // with their rich level.
            if (receiverInfo.getActorTag() == 1)
                content.append("#alv=" + receiverInfo.actorLevel + "#");
            else {
                grabExtra.add(receiverInfo.getUserId());
                content.append("#rlv=" + receiverInfo.getRichLevel() + "#");
            }

            if (receiverNobility > 0)
                content.append("#nobilityLv=" + receiverNobility + "#");

            content.append("#" + receiverInfo.getNickName() + "#");
            // The group phrase is added only for repeated hits. With hitTimes 3 and count 10 this
            // appends "3" plus the group text, then "10", then the unit and the gift name.
            if (hitTimes > 1)
                content.append(hitTimes + ResourceUtil.getStringByName("kk_group"));
            if (count > 0)
                content.append(count);
            if (giftInfo.label != null)
                content.append(giftInfo.label);
            if (giftInfo.name != null)
                content.append(giftInfo.name);
            content.append("#giftId=" + giftInfo.id + "#");

            StringBuilder secondMsg = null;
            // The second message repeats the sender and receiver tokens in a different order,
            // putting the gift id before the name and ending with the help, to-top and click-into
            // phrases. It also appends the sender and, when actorTag is not 1, the receiver to
            // grabExtra again, so the ids then read sender, receiver, sender, receiver.
            if (tag > 0) {
                secondMsg = new StringBuilder();
                secondMsg.append("#rlv=" + (senderInfo.isMys() ? -1 : senderInfo.getRichLevel()) + "#");
                grabExtra.add(senderInfo.getUserId());

                if (senderNobility > 0)
                    secondMsg.append("#nobilityLv=" + senderNobility + "#");

                secondMsg.append("#" + senderInfo.getNickName() + "#");
                secondMsg.append(ResourceUtil.getString(R.string.kk_gift_send_out));
                if (hitTimes > 1)
                    secondMsg.append(hitTimes + ResourceUtil.getStringByName("kk_group"));
                if (count > 0)
                    secondMsg.append(count);
                if (giftInfo.label != null)
                    secondMsg.append(giftInfo.label);
                secondMsg.append("#giftId=" + giftInfo.id + "# ");
                if (giftInfo.name != null)
                    secondMsg.append(giftInfo.name);

                secondMsg.append("," + ResourceUtil.getStringByName("kk_help"));
                if (receiverInfo.getActorTag() == 1)
                    secondMsg.append("#alv=" + receiverInfo.actorLevel + "#");
                else {
                    grabExtra.add(receiverInfo.getUserId());
                    secondMsg.append("#rlv=" + receiverInfo.getRichLevel() + "#");
                }

                if (receiverNobility > 0)
                    secondMsg.append("#nobilityLv=" + receiverNobility + "#");

                secondMsg.append("#" + receiverInfo.getNickName() + "#");
                secondMsg.append(ResourceUtil.getStringByName("kk_to_top") + " "
                        + ResourceUtil.getStringByName("kk_click_into"));
            }

            // The marquee max count is valueType plus 2 when valueType is positive and 0
            // otherwise, so valueType 3 gives 5 and valueType 0 gives 0.
            int newTag = 0;
            if (tag > 0) {
                newTag = tag + 2;
            }
            // The runway keeps roomSource, roomId, screenType, valueType, totalMoney and userIds as
            // typeId, itemId, level, badgeType, timestamp and itemIds, as buildFlyMessage does.
            normalRunway = new NormalRunway.RunwayBuilder(context).setTypeId(roomType)
                    .setItemId(roomId).setLevel(screenType)
                    .setContent(content.toString()).setBadgeType(tag)
                    .setTimestamp(totalMoney).setItemIds(grabExtra).build();

            // secondMsg is null when valueType is not positive, and that null is passed on as the
            // text.
            normalRunway.setText(secondMsg);
            int count1 = newTag;
            normalRunway.setMarqueeMaxCount(count1);
            Logger.debug(TAG, "red setMarqueeMaxCount valueType = " + tag + ",count=" + count1);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return normalRunway;
    }

    /**
     * Builds a UserInfo from a user JSON string; missing fields fall back to the org.json opt
     * defaults (0, false or an empty string). A malformed outer string throws to the caller, while
     * a bad medal list is only logged and leaves the medals unset.
     */
    @NonNull
    private UserInfo parseUser(String userData) throws JSONException {
        UserInfo userInfo = new UserInfo();
        JSONObject userJson = new JSONObject(userData);
        userInfo.setNickName(userJson.optString("nickname"));
        userInfo.setMys(userJson.optInt("isMys") == 1);
        userInfo.setRichLevel(userJson.optInt("richLevel"));
        userInfo.setActorTag(userJson.optInt("actorTag"));
        userInfo.actorLevel = userJson.optInt("actorLevel");
        userInfo.setUserId(userJson.optLong("userId"));
        try {
            if (userJson.has("userMedalList"))
                userInfo.setMedalList(JsonParser.parseMedalList(userJson.getString("userMedalList")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    public ArrayList<FlyItem> getFlyMessages() {
        return flyMessages;
    }

}
