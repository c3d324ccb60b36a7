/*
 * Collects a StatusInfo holding type and status for each object in "taskList" when TagCode is 0.
 * getTasks returns that list itself, not a copy.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.struct.StatusInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's newcomer tasks ("taskList": type, status); status 1 is a finished task.
 */
public class NewbieTasksResponse extends BaseResponse {

    /**
     * The list is final and only appended to, so parsing a second reply adds its tasks after the
     * first reply's.
     */
    private final List<StatusInfo> tasks = new ArrayList<StatusInfo>();

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            JSONArray list = jsonObject.optJSONArray("taskList");
            for (int i = 0; ret == 0 && list != null && i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                // Entries that are not JSON objects are skipped without ending the loop, so the
                // other tasks are still read. A missing type or status reads as 0.
                if (o == null) continue;
                StatusInfo task = new StatusInfo();
                task.type = o.optInt("type");
                task.status = o.optInt("status");
                tasks.add(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public List<StatusInfo> getTasks() {
        return tasks;
    }
}
