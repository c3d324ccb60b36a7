/*
 * Parses a check-in response in three steps: the task list, then the two keyed check-in blocks
 * through the inherited parseTasks and parseCheckInInfo, then goldCoin. A non-zero TagCode does
 * not stop the reading; the code is returned once everything is read.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskCheckInParser extends CheckInParser {

    public long goldCoin;

    @Override
    public long parse(String jsonStr) {

        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;

        try {

            json = new JSONObject(jsonStr);
            if (!json.has("TagCode"))
                return tagCode;

            String tagCodeStr = json.getString("TagCode");
            // Set before any section is read, so a failure in a later section still returns the
            // server's code. The sections parsed before it are kept.
            tagCode = (tagCodeStr != null) ? Long.parseLong(tagCodeStr) : ERROR_CODE;

            String taskStr = getString("userTaskList");
            if (!TextUtils.isEmpty(taskStr)) {
                JSONArray array = new JSONArray(taskStr);
                parseTasks(array);
            }

            taskStr = getString("checkIn_10000027_info");
            if (!TextUtils.isEmpty(taskStr)) {
                // The number passed matches the one in the key, so each block is tagged with its
                // own id.
                this.checkIn10000027 = parseCheckInInfo(new JSONObject(taskStr), 10000027L);
            }

            taskStr = getString("checkIn_10000028_info");
            if (!TextUtils.isEmpty(taskStr)) {
                this.checkIn10000028 = parseCheckInInfo(new JSONObject(taskStr), 10000028L);
            }

            goldCoin = getLong("goldCoin");

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tagCode;
    }
}
