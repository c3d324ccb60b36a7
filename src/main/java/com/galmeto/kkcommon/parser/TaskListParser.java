/*
 * Holds a list of tasks as PriorityItem objects. parse itself reads nothing and returns 0;
 * subclasses fill the list by calling parseTasks with an array. Task fields are mapped onto the
 * item's general-purpose fields, for example taskId to uid, status to priority and finishTimes to
 * flag.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.PriorityItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskListParser extends BaseResponse {

    @Override
    public long parse(String jsonStr) {
        return 0;
    }

    public ArrayList<PriorityItem> tasks;
    /**
     * The same list as tasks, under the name the room's menus read.
     */
    public ArrayList<PriorityItem> items;

    protected void parseTasks(JSONArray array) {
        // A null or empty array leaves tasks and items as they were.
        if (array == null || array.length() <= 0)
            return;

        try {
            // Both names point at one new list, so adding to tasks also fills items.
            tasks = items = new ArrayList<PriorityItem>();
            JSONObject obj = null;
            PriorityItem item = null;
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object throws into the catch. That ends the loop but
                // keeps the items added before it.
                obj = array.getJSONObject(i);
                if (obj == null)
                    continue;
                item = new PriorityItem();
                item.uid = obj.optLong("taskId");
                item.priority = obj.optInt("status");
                item.name = obj.optString("taskdesc");
                item.avatarUrl = obj.optString("taskReward");
                item.count = obj.optInt("getGoldCoin");
                item.rank = obj.optInt("versionCode");
                item.flag = obj.optInt("finishTimes");
                item.score = obj.optInt("times");
                tasks.add(item);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
