/*
 * Reads a check-in response from a JSON string and returns its TagCode as a long, or -1 when it is
 * absent or cannot be read. When TagCode is present, the parser also passes the userTaskList array
 * to the inherited parseTasks. It then fills two IdPage fields from the two check-in info objects.
 * Each page reuses IdPage fields: idList holds daily rewards, excludedIds holds sign-in days,
 * pageNo holds checked days, pageSize holds the index day and lastId holds the check-in id.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.IdPage;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @brief 获取签到信息解析器
 */
public class CheckInParser extends TaskListParser {

    /**
     * Set only when the matching info key is non-empty, and never cleared, so a later parse
     * without that key leaves the previous page in place.
     */
    public IdPage checkIn10000027;
    public IdPage checkIn10000028;

    @Override
    public long parse(String json) {
        // Stays -1 when TagCode is missing or Long.parseLong throws. For example, TagCode "abc"
        // throws, so -1 is returned and the tasks and both pages are left unparsed.
        long b = -1;
        try {
            // Kept in the inherited field, replacing the object from any earlier call.
            jsonObject = new JSONObject(json);

            if (jsonObject.has("TagCode")) {
                String TagCode = jsonObject.getString("TagCode");
                if (TagCode != null)
                    b = Long.parseLong(TagCode);

                // A malformed list makes new JSONArray throw, which skips both check-in pages,
                // while the return value already holds the TagCode.
                String userTaskList = getString("userTaskList");
                if (!TextUtils.isEmpty(userTaskList))
                    parseTasks(new JSONArray(userTaskList));

                String checkIn10000027 = getString("checkIn_10000027_info");
                if (!TextUtils.isEmpty(checkIn10000027))
                    this.checkIn10000027 = parseCheckInInfo(new JSONObject(checkIn10000027), 10000027L);

                String checkIn10000028 = getString("checkIn_10000028_info");
                if (!TextUtils.isEmpty(checkIn10000028))
                    this.checkIn10000028 = parseCheckInInfo(new JSONObject(checkIn10000028), 10000028L);
            }
        } catch (Exception e) {
            // Errors are only logged, so the caller learns nothing beyond the returned value and
            // whichever fields were set before the failure.
            ThrowableExtension.printStackTrace(e);
        }

        return b;
    }

    /**
     * Returns null only for a null input. An exception returns the partly filled page, with later
     * fields such as id unset.
     */
    protected IdPage parseCheckInInfo(JSONObject checkinInfo, long id) {
        if (checkinInfo != null) {
            IdPage checkInInfo = new IdPage();
            try {
                // optString gives an empty string for a missing key, so the rewards block is
                // skipped and idList stays unset.
                String rewardListStr = checkinInfo.optString("checkinReward");

                if (!TextUtils.isEmpty(rewardListStr)) {
                    JSONArray rewardList = new JSONArray(rewardListStr);
                    if (rewardList != null && rewardList.length() > 0) {
                        ArrayList<Integer> rewards = new ArrayList<Integer>();
                        for (int i = 0; i < rewardList.length(); i++) {
                            // An entry that is not an object throws here, which stops the page
                            // before idList and the later fields are set.
                            JSONObject rewardObject = rewardList.getJSONObject(i);
                            if (rewardObject != null) {
                                Iterator<String> keys = rewardObject.keys();
                                if (keys != null) {
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        // Keys are 1-based day numbers; a non-numeric key throws
                                        // and ends parsing of this page.
                                        int index = Integer.valueOf(key) - 1;
                                        // Day 0 and negatives are skipped. A key landing inside
                                        // the list is inserted there, otherwise appended: keys
                                        // "2","1" give [r1, r2], but "1","3" give [r1, r3] with no
                                        // gap.
                                        if (index > -1) {
                                            if (index < rewards.size()) {
                                                rewards.add(index, rewardObject.optInt(key));
                                            } else {
                                                rewards.add(rewardObject.optInt(key));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Rewards from every object in the array go into one list; left unset when
                        // the array is empty.
                        checkInInfo.idList = rewards;
                    }
                }

                String signInDaysStr = checkinInfo.optString("signInDays");
                if (!TextUtils.isEmpty(signInDaysStr)) {
                    JSONArray signInDays = new JSONArray(signInDaysStr);
                    if (signInDays != null && signInDays.length() > 0) {
                        ArrayList<Integer> reSignInDays = new ArrayList<Integer>();
                        for (int j = 0; j < signInDays.length(); j++) {
                            // Non-integer entries become 0.
                            reSignInDays.add(signInDays.optInt(j));
                        }
                        checkInInfo.excludedIds = reSignInDays;
                    }
                }

                // optInt gives 0 for a missing or non-numeric key. These three fields are set
                // last, so they stay unset if either list above fails.
                checkInInfo.pageNo = checkinInfo.optInt("checkedDays");
                checkInInfo.pageSize = checkinInfo.optInt("indexDay");
                checkInInfo.lastId = id;

            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return checkInInfo;
        }
        return null;
    }

}
