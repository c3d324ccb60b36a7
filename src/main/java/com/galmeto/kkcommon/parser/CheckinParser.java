/*
 * Turns a check-in reply into the public fields and the CheckinInfo that callers read after parse
 * returns. Nothing is filled unless TagCode is present and equal to 0. After that, each nested
 * JSON string (tasks, check-in rewards, first-recharge rewards, sign-in days, weekly rewards) is
 * parsed in its own try block, so one malformed section does not stop the sections after it. Parse
 * also has side effects on UserManager: it pushes a positive vip level there and reads isGuest
 * from it. taskList, firstRechargeRewards and signInDays are appended to on each parse, so an
 * instance reused without reset adds to the entries it already holds.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.struct.CheckinInfo;
import com.galmeto.kkcommon.struct.FriendItem;
import com.galmeto.kkcommon.struct.KeyValuePair;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckinParser extends BaseResponse {
    private final String tag = CheckinParser.class.getSimpleName();
    public long money;
    /**
     * Each section is copied in here as it is parsed. reset swaps in a new instance, so a caller
     * holding the old reference keeps the data it already had.
     */
    public CheckinInfo checkinInfo = new CheckinInfo();
    public List<FriendItem> taskList = new ArrayList<FriendItem>();
    /**
     * Only keys 1, 2 and 3 are ever put here, each mapped to an int reward.
     */
    public SparseIntArray checkinRewards = new SparseIntArray();
    public List<KeyValuePair> firstRechargeRewards = new ArrayList<KeyValuePair>();
    /**
     * Incremented once for each task whose status is 0. Parse never lowers it, so only reset
     * brings it back to 0.
     */
    public int unfinishedTaskCount = 0;

    /**
     * Day slots 1 to 7 are mapped to reward strings. A key put again overwrites the earlier value.
     */
    public SparseArray<String> weeklyRewards = new SparseArray<String>();

    public ArrayList<Integer> signInDays = new ArrayList<Integer>();

    @Override
    public long parse(String jsonStr) {
        // Stays -1 when TagCode is missing, the JSON is invalid, or an exception escapes a
        // section. It becomes the code only at the very end of parse.
        long tagCode = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("TagCode")) {
                String value = jsonObject.getString("TagCode");
                long code = -1;
                if (value != null) {
                    // A TagCode that is not numeric throws NumberFormatException here; the outer
                    // catch handles it, so parse returns -1.
                    code = Long.parseLong(value);
                }
                // A nonzero code is returned at once, and no field of this parser is touched.
                if (code != 0) {
                    return code;
                }

                money = getLong("getMoney");
                int vip = getInt("getVip");
                // A zero or negative value leaves the level held by UserManager unchanged.
                if (vip > 0) {
                    UserManager.getInstance().setVip(vip);
                }
                String newUserTaskList = getString("newUserTaskList");
                // An empty string or the literal text "null" is treated as having no tasks, and
                // only a log line is written.
                if (TextUtils.isEmpty(newUserTaskList) || "".equals(newUserTaskList) || "null".equalsIgnoreCase(newUserTaskList)) {
                    Logger.error(tag, "TaskList null");
                } else {
                    // A failure on any element ends the loop. Items added before that element stay
                    // in taskList, and the code after the catch still runs.
                    try {
                        JSONArray joFriendsInfo = new JSONArray(newUserTaskList);
                        int size = joFriendsInfo.length();
                        for (int i = 0; i < size; i++) {
                            // If an element is not an object, this cast throws and the catch just
                            // below handles it.
                            JSONObject o = (JSONObject) joFriendsInfo.get(i);
                            FriendItem item = new FriendItem();
                            if (o.has("versionCode")) {
                                item.versionCode = o.getInt("versionCode");
                            }
                            if (o.has("taskId")) {
                                item.taskId = o.getInt("taskId");
                            }
                            if (o.has("taskdesc")) {
                                item.taskDesc = o.getString("taskdesc");
                            }
                            if (o.has("getMoney")) {
                                item.money = o.getInt("getMoney");
                            }
                            if (o.has("taskReward")) {
                                item.taskReward = o.getString("taskReward");
                            }
                            if (o.has("status")) {
                                item.status = o.getInt("status");
                                // For example, statuses 0, 1, 0 add 2 to unfinishedTaskCount.
                                if (o.getInt("status") == 0) {
                                    unfinishedTaskCount++;
                                }
                            }

                            taskList.add(item);
                        }
                    } catch (Exception e) {
                        Logger.error(tag, "get TaskList failed");
                        e.printStackTrace();
                    }
                }

                if (taskList != null) {
                    checkinInfo.setTaskList(taskList);
                    Logger.info(tag, "get TaskList size=>" + taskList.size());
                } else {
                    Logger.error(tag, "something is wrong and TaskList null");
                }

                int checkedDays = getInt("checkedDays");

                // Guests get 0 no matter what the reply says, and so does a missing or
                // non-positive value.
                if (checkedDays > 0 && !(UserManager.getInstance().isGuest())) {
                    checkinInfo.checkedDays = checkedDays;
                } else {
                    checkinInfo.checkedDays = 0;
                }
                String checkinReward = getString("checkinReward");
                if (!TextUtils.isEmpty(checkinReward)) {
                    try {
                        // Each element is an object whose keys "1" to "3" hold ints. Later
                        // elements overwrite earlier ones: [{"1":10},{"1":20,"2":5}] leaves 1→20
                        // and 2→5.
                        JSONArray joInfo = new JSONArray(checkinReward);
                        int size = joInfo.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject o = (JSONObject) joInfo.get(i);
                            if (o.has("1")) {
                                checkinRewards.put(1, o.getInt("1"));
                            }
                            if (o.has("2")) {
                                checkinRewards.put(2, o.getInt("2"));
                            }
                            if (o.has("3")) {
                                checkinRewards.put(3, o.getInt("3"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // CheckinInfo is given the rewards only when at least one key was found, even
                    // if the loop stopped early.
                    if (checkinRewards.size() > 0) {
                        checkinInfo.setCheckinRewards(checkinRewards);
                    }
                }

                String firstRecharge = getString("firstRechargeReward");
                if (!TextUtils.isEmpty(firstRecharge) && !"".equals(firstRecharge) && !"null".equalsIgnoreCase(firstRecharge)) {
                    try {
                        JSONArray joInfo = new JSONArray(firstRecharge);
                        int size = joInfo.length();
                        for (int i = 0; i < size; i++) {
                            KeyValuePair keyValue = new KeyValuePair();
                            JSONObject o = (JSONObject) joInfo.get(i);
                            if (o.has("icon")) {
                                keyValue.key = o.getString("icon");
                            }
                            if (o.has("desc")) {
                                keyValue.value = o.getString("desc");
                            }

                            // A pair is kept if either its icon or its desc is non-empty. An
                            // element that has neither is dropped.
                            if (!TextUtils.isEmpty(keyValue.value) || !TextUtils.isEmpty(keyValue.key)) {
                                firstRechargeRewards.add(keyValue);
                            }

                        }

                        // This check sits inside the try block, so if any element fails,
                        // setFirstRechargeRewards is skipped even though some pairs were added.
                        if (firstRechargeRewards.size() > 0) {
                            checkinInfo.setFirstRechargeRewards(firstRechargeRewards);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                checkinInfo.sunShineCount = getInt("sunShineCount");

                checkinInfo.replenishDays = getInt("replenishDays");

                checkinInfo.replenishMoney = getInt("replenishMoney");

                String signInDay = getString("signInDays");
                if (!TextUtils.isEmpty(signInDay)) {
                    try {
                        JSONArray daysArray = new JSONArray(signInDay);
                        for (int i = 0; i < daysArray.length(); i++) {
                            // getInt throws on a value that is not numeric. That ends the loop,
                            // but the days read before it are still handed over below.
                            Integer day = daysArray.getInt(i);
                            if (day != null) {
                                signInDays.add(day);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (signInDays.size() > 0) {
                        checkinInfo.setSignInDays(signInDays);
                    }
                }

                // Same layout as checkinReward, but with keys "1" to "7" and string values.
                String weeklyReward = getString("weeklyCheckinReward");
                if (!TextUtils.isEmpty(weeklyReward)) {
                    try {
                        JSONArray joInfo = new JSONArray(weeklyReward);
                        int size = joInfo.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject o = (JSONObject) joInfo.get(i);
                            if (o.has("1")) {
                                weeklyRewards.put(1, o.getString("1"));
                            }
                            if (o.has("2")) {
                                weeklyRewards.put(2, o.getString("2"));
                            }
                            if (o.has("3")) {
                                weeklyRewards.put(3, o.getString("3"));
                            }
                            if (o.has("4")) {
                                weeklyRewards.put(4, o.getString("4"));
                            }
                            if (o.has("5")) {
                                weeklyRewards.put(5, o.getString("5"));
                            }
                            if (o.has("6")) {
                                weeklyRewards.put(6, o.getString("6"));
                            }
                            if (o.has("7")) {
                                weeklyRewards.put(7, o.getString("7"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (weeklyRewards.size() > 0) {
                        checkinInfo.setWeeklyRewards(weeklyRewards);
                    }
                }

                checkinInfo.weeklyCheckedDays = getInt("weeklyCheckedDays");

                checkinInfo.indexDay = getInt("indexDay");

                // This runs last, so any earlier exception outside the nested try blocks returns
                // -1 even when some fields are already filled.
                tagCode = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagCode;
    }

    /**
     * Clears the recharge rewards, task list and check-in rewards, and gives taskList and
     * checkinInfo new empty instances. money, signInDays, weeklyRewards and the other fields keep their values.
     */
    public void reset() {
        if (firstRechargeRewards != null) {
            firstRechargeRewards.clear();
        }
        if (taskList != null) {
            taskList.clear();
        }
        taskList = new ArrayList<FriendItem>();
        if (checkinRewards != null) {
            checkinRewards.clear();
        }
        jsonObject = null;
        checkinInfo = new CheckinInfo();
        // This zeroing is needed because parse only ever adds to the count.
        unfinishedTaskCount = 0;
    }

}
