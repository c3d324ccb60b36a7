/*
 * Reads a resource id from a response whose status code is 0, and exposes the parsed JSON through
 * getJson for other fields. The code is parsed as an int, so a value outside the int range throws,
 * is caught, and parse returns -1.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONObject;

public class ResourceParser extends BaseResponse {
    private int resId;

    public int getResId() {
        return resId;
    }

    /**
     * Returns the object from the latest parse call.
     */
    public JSONObject getJson() {
        return jsonObject;
    }

    @Override
    public long parse(String json) {
        // Remains -1 if TagCode is missing or parseInt throws.
        long b = -1;
        try {
            jsonObject = new JSONObject(json);

            if ( jsonObject.has( "TagCode" ) )
            {
                String TagCode = jsonObject.getString( "TagCode" );
                if ( TagCode != null )
                    b = Integer.parseInt( TagCode );

                // A code of 0 reads resId; a code of 7, for example, returns 7 and leaves resId as
                // it was.
                if ( b != 0 )
                    return b;

                resId = getInt( "resId" );
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return b;
    }
}
