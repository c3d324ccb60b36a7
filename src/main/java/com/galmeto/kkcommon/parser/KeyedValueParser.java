/*
 * Base class for replies that carry a single value under a key chosen by the subclass. parse calls
 * onBeforeParse with the raw string, records TagCode, stores the value found under getKey() and
 * passes it to onParsed.
 */
package com.galmeto.kkcommon.parser;

import org.json.JSONObject;

public abstract class KeyedValueParser<V> extends BaseResponse {


    V value;

    public V getValue() {
        return value;
    }

    public abstract String getKey();

    @Override
    public long parse(String jsonStr) {
        onBeforeParse(jsonStr);
        long tagCode = -1;
        try {
            JSONObject o = new JSONObject(jsonStr);
            if (o.has("TagCode")) {
                String value = o.getString("TagCode");
                if (value != null) {
                    tagCode = Long.parseLong(value);
                }
            }
            // The cast is unchecked, so a value of the wrong type is only detected where a caller
            // uses it. A missing key stores null.
            this.value = (V) o.opt(getKey());
            // Runs even when TagCode is nonzero or absent. Invalid JSON skips it and leaves the
            // previous value in place.
            onParsed(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagCode;
    }

    @Override
    public long getResultCode() {
        return super.getResultCode();
    }

    protected void onBeforeParse(String jsonString) {
    }

    protected void onParsed(V value) {

    }
}
