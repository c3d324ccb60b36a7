/*
 * Keeps the response text as it came and reports 0 for any input. toJsonObject parses the stored
 * text again on each call and returns null when it is not a JSON object.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class RawResponseParser extends BaseResponse {

    String raw;

    @Override
    public long parse(String jsonStr) {
        this.raw = jsonStr;
        return 0;
    }

    public String getRaw() {
        return raw;
    }

    public JSONObject toJsonObject() {
        try {
            return new JSONObject(raw);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
}
