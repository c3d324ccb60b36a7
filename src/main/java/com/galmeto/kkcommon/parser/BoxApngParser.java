/*
 * Reads a list of resource packages from a success response, mapping each entry's "resource" to
 * name and "version" to folder. A non-zero TagCode is returned without touching resources.
 * Otherwise resources stays null, or keeps an earlier list, until a response with a non-empty
 * "value" builds a new one.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.ResourcePackage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxApngParser extends BaseResponse {
    private List<ResourcePackage> resources;

    public List<ResourcePackage> getResources() {
        return resources;
    }

    @Override
    public long parse(String jsonStr) {
        Log.i("BoxApngInfoParser", "jsonStr =  " + jsonStr);
        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;
        try {
            json = new JSONObject(jsonStr);
            if (!json.has("TagCode"))
                return tagCode;
            String tagCodeStr = json.getString("TagCode");
            long code = (tagCodeStr != null) ? Long.parseLong(tagCodeStr) : ERROR_CODE;
            if (code != 0)
                return code;
            // optString gives the text of whatever "value" holds, so both a nested array and an
            // array encoded as a string reach the JSONArray constructor. A missing key gives ""
            // and skips the list.
            String gamesStr = json.optString("value");
            if (gamesStr != null && !TextUtils.isEmpty(gamesStr)) {
                JSONArray array = new JSONArray(gamesStr);
                JSONObject obj = null;
                ResourcePackage resource = null;
                resources = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    obj = (JSONObject) array.get(i);
                    resource = new ResourcePackage();
                    resource.name = obj.optString("resource");
                    resource.folder = obj.optString("version");
                    resources.add(resource);
                }
            }
            tagCode = code;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tagCode;
    }
}
