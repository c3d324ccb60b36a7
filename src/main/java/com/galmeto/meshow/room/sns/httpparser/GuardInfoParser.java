/*
 * Builds the list of guard options as UserBadge objects, each with its price tiers. After a zero
 * TagCode, every object in the guardInfos array is mapped through the base-class getInt and
 * getString helpers. Its guardIcon string is parsed for phone and web icons, and its priceList
 * entries become GuardPrice objects. A guard is added only when it has a non-empty price list.
 * Results accumulate until reset clears them.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.struct.GuardPrice;
import com.galmeto.meshow.struct.UserBadge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuardInfoParser extends BaseResponse {

    /**
     * Holds only guards that carried at least one price entry.
     */
    public List<UserBadge> guardInfos;

    public GuardInfoParser() {
        guardInfos = new ArrayList<>();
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
                json.has("pathPrefix");

                if (json.has("guardInfos")) {
                    // getJSONArray requires a real array; a non-array value fails the parse with
                    // -1.
                    tmpArray = json.getJSONArray("guardInfos");
                    for (int i = 0; i < tmpArray.length(); i++) {
                        // A non-object element throws ClassCastException, and the outer catch
                        // returns -1 while keeping the guards added before it.
                        tmpObject = (JSONObject) tmpArray.get(i);
                        if (tmpObject != null) {
                            UserBadge badge = new UserBadge();
                            badge.setGuardId(getInt(tmpObject, "guardId"));
                            badge.setGuardName(getString(tmpObject, "guardName"));
                            badge.setGuardLevel(getInt(tmpObject, "guardLevel"));
                            badge.setGuardCarId(getInt(tmpObject, "guardCarId"));
                            // The empty-string concatenation always produces a non-null String.
                            badge.setGuardCarUrl("" + getString(tmpObject, "guardCarUrl"));

                            if (tmpObject.has("guardIcon")) {
                                // guardIcon is read as text and parsed again, so it may arrive as
                                // a JSON string.
                                JSONObject icons = new JSONObject(tmpObject.getString("guardIcon"));
                                if (icons.has("phone")) {
                                    badge.setPhoneIcon("" + icons.getString("phone"));
                                }
                                if (icons.has("web")) {
                                    badge.setWebIcon("" + icons.getString("web"));
                                }
                            }
                            if (tmpObject.has("priceList")) {
                                ArrayList<GuardPrice> guardPriceList = new ArrayList<>();
                                JSONArray priceArray = tmpObject.getJSONArray("priceList");
                                // Each price entry is a separate tier; an element that is not an
                                // object throws and ends the parse.
                                for (int j = 0; j < priceArray.length(); j++) {
                                    JSONObject priceObject = (JSONObject) priceArray.get(j);
                                    if (priceObject != null) {
                                        GuardPrice guardPrice = new GuardPrice();
                                        guardPrice.setPeriod(getInt(priceObject, "period"));
                                        guardPrice.setExtraDays(getInt(priceObject, "extraDays"));
                                        guardPrice.setOrgPrice(getInt(priceObject, "orgPrice"));
                                        guardPrice.setNowPrice(getInt(priceObject, "nowPrice"));
                                        guardPriceList.add(guardPrice);
                                    }
                                }
                                // A guard without priceList, or with an empty one, is dropped here
                                // and never added.
                                if (!guardPriceList.isEmpty()) {
                                    badge.setPriceList(guardPriceList);
                                    guardInfos.add(badge);
                                }
                            }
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
     * Clears the collected guards and the parsed JSON so the instance can parse a fresh response.
     */
    public void reset() {
        if (guardInfos != null) {
            guardInfos.clear();
        }
        json = null;
    }

}
