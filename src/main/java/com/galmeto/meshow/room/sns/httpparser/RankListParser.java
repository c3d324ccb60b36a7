/*
 * Converts a rank list response into UserCardInfo entries appended to rankList, each carrying a
 * UserBadge with consume and guard details. After a zero TagCode, every rankList element is mapped
 * through the base-class getInt, getLong and getString helpers. The icon fields hold JSON text
 * from which only the phone entry is taken. Entries accumulate across calls until reset clears
 * them.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.struct.UserBadge;
import com.galmeto.meshow.struct.UserCardInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankListParser extends BaseResponse {
    /**
     * Keeps the response order; nothing here sorts it.
     */
    public ArrayList<UserCardInfo> rankList;

    public RankListParser() {
        rankList = new ArrayList<>();
    }


    @Override
    public long parse(String jsonMessage) {
        JSONArray tmpArray;
        JSONObject tmpObject;
        String tmpStr = "";
        long tag = -1;

        try {
            json = new JSONObject(jsonMessage);
            if (json.has("TagCode")) {
                tmpStr = json.getString("TagCode");
                tag = tmpStr != null ? Long.parseLong(tmpStr) : -1;
                if (tag != 0) {
                    return tag;
                }
                if (json.has("rankList")) {
                    // rankList is optional; without it, a zero TagCode returns 0 with nothing
                    // added.
                    tmpArray = json.getJSONArray("rankList");
                    for (int i = 0; i < tmpArray.length(); i++) {
                        // A non-object element throws, and the parse returns -1 while keeping the
                        // entries added before it.
                        tmpObject = (JSONObject) tmpArray.get(i);
                        if (tmpObject != null) {
                            UserCardInfo userCardInfo = new UserCardInfo();
                            userCardInfo.setUserId(getLong(tmpObject, "userId"));
                            userCardInfo.setNickname(getString(tmpObject, "nickName"));
                            userCardInfo.setAvatar(getString(tmpObject, "portrait"));
                            userCardInfo.setLevel(getInt(tmpObject, "richLevel"));
                            UserBadge badge = new UserBadge();
                            badge.setConsumeCount(getInt(tmpObject, "consumeCount"));
                            badge.setGuardId(getInt(tmpObject, "guardId"));
                            badge.setGuardName(getString(tmpObject, "guardName"));
                            badge.setGuardLevel(getInt(tmpObject, "guardLevel"));
                            badge.setGoldGuardLevel(getInt(tmpObject, "goldGuardLevel"));
                            badge.setGoldGuardName(getString(tmpObject, "goldGuardName"));
                            if (tmpObject.has("goldGuardIcon")) {
                                // Each icon value is read as text, parsed as JSON and reduced to
                                // its phone field; invalid JSON here fails the whole parse.
                                badge.setGoldGuardIcon(getString(new JSONObject(tmpObject.getString("goldGuardIcon")), "phone"));
                            }
                            if (tmpObject.has("guardIcon")) {
                                badge.setGuardIcon(getString(new JSONObject(tmpObject.getString("guardIcon")), "phone"));
                            }
                            badge.setGuardCarId(getInt(tmpObject, "guardCarId"));
                            if (tmpObject.has("guardCarUrl")) {
                                // guardCarUrl goes through the same phone-field lookup as the
                                // icons.
                                badge.setGuardCarIcon(getString(new JSONObject(tmpObject.getString("guardCarUrl")), "phone"));
                            }
                            badge.setGuardExpireTime(getLong(tmpObject, "guardExpireTime"));
                            if (tmpObject.has("guardYearIcon")) {
                                badge.setGuardYearIcon(getString(new JSONObject(tmpObject.getString("guardYearIcon")), "phone"));
                            }

                            // The badge is attached before the entry is added, so every listed
                            // card has one.
                            userCardInfo.setBadge(badge);
                            rankList.add(userCardInfo);

                        }

                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            tag = -1;
        }

        return tag;
    }

    /**
     * Empties rankList and drops the parsed JSON before the instance is reused.
     */
    public void reset() {
        if (rankList != null) {
            rankList.clear();
        }
        json = null;
    }

}
