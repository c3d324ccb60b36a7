/*
 * Fills familyList with FamilyInfo summaries from a family list response and records familyTotal.
 * After a zero TagCode, the familyList root text is parsed as an array. Each element becomes one
 * FamilyInfo whose fields are copied only when their keys exist, with the poster path prefixed by
 * pathPrefix. Entries are appended across calls until reset clears them.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.FamilyInfo;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FamilyListParser extends BaseResponse {
    private final String tag = FamilyListParser.class.getSimpleName();

    /**
     * Grows on each successful parse; only reset empties it.
     */
    public List<FamilyInfo> familyList;
    /**
     * Keeps its previous value when a response lacks familyTotal.
     */
    public int familyTotal;

    public FamilyListParser() {
        familyList = new ArrayList<FamilyInfo>();
    }

    @Override
    public long parse(String jsonMessage) {
        String tmpStr = "";
        JSONObject tmp;
        long tag = -1;

        try {
            json = new JSONObject(jsonMessage);
            // Empty unless the response supplies pathPrefix, in which case it is prepended to each
            // poster path.
            String prefix = "";
            if (json.has("TagCode")) {
                tmpStr = json.getString("TagCode");
                tag = tmpStr != null ? Long.parseLong(tmpStr) : -1;
                if (tag != 0) {
                    // A non-zero code returns before familyTotal is read.
                    return tag;
                }
                if (json.has("pathPrefix")) {
                    prefix = json.getString("pathPrefix");
                }

                String familyInfos = getRootString("familyList");

                if (TextUtils.isEmpty(familyInfos)) {
                    Logger.d(this.tag, "familyInfos null");
                } else {
                    // Errors inside the array stop the loop but keep the families already added,
                    // and the method still returns 0.
                    try {
                        JSONArray array = new JSONArray(familyInfos);
                        int len = array.length();

                        for (int i = 0; i < len; i++) {
                            // A non-object element throws ClassCastException, which is caught just
                            // below.
                            tmp = (JSONObject) array.get(i);
                            FamilyInfo room = new FamilyInfo();
                            if (tmp.has("familyId"))
                                room.familyId = tmp.getInt("familyId");
                            if (tmp.has("familyName"))
                                room.familyName = tmp.getString("familyName");
                            if (tmp.has("actorCount"))
                                room.actorCount = tmp.getInt("actorCount");
                            if (tmp.has("memberCount"))
                                room.memberCount = tmp.getInt("memberCount");
                            // An empty poster string is skipped; a poster that is not valid JSON
                            // only loses this family's poster, not the whole entry.
                            if (tmp.has("familyPoster") && !TextUtils.isEmpty(tmp.getString("familyPoster"))) {
                                try {
                                    JSONObject icon = new JSONObject(tmp.getString("familyPoster"));
                                    if (icon.has("path_222"))
                                        room.poster = prefix + icon.getString("path_222");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (tmp.has("familyLeader")) {
                                room.familyLeader = tmp.getString("familyLeader");
                            }

                            if (tmp.has("showCorner")) {
                                room.showCorner = tmp.getBoolean("showCorner");
                            }
                            if (tmp.has("cornerName")) {
                                room.cornerName = tmp.getString("cornerName");
                            }
                            if (tmp.has("cornerBackground")) {
                                room.cornerBackground = tmp.getString("cornerBackground");
                            }

                            familyList.add(room);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Read outside the TagCode block, so it is also taken when TagCode is absent and the
            // result stays -1.
            if (json.has("familyTotal")) {
                familyTotal = json.getInt("familyTotal");
            }

        } catch (Exception e) {
            e.printStackTrace();
            tag = -1;
        }
        return tag;
    }

    /**
     * Clears the collected families and the parsed JSON; familyTotal is left as it was.
     */
    public void reset() {
        familyList.clear();
        json = null;
    }

}
