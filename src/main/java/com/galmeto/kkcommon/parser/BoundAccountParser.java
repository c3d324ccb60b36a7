/*
 * Turns a response's bound-account list into a map from account type to a display name. parse
 * checks TagCode first and returns any non-zero code untouched. Only on 0 does it read the
 * "boundAccounts" array, which arrives as a string and is decoded here. accounts is filled in
 * place and parse never empties it, so a caller reusing the parser calls clearAccounts between
 * responses or old entries remain.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 已绑定第三方账号列表
 */
public class BoundAccountParser extends BaseResponse {

    private final String tag = BoundAccountParser.class.getSimpleName();

    /**
     * SparseArray keeps one name per type, so when two entries share a type the later one
     * overwrites the earlier. An entry with no "type" is stored under 0.
     */
    public SparseArray<String> accounts = new SparseArray<>();

    @Override
    public long parse(String jsonStr) {

        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;

        try {

            json = new JSONObject(jsonStr);
            if (!json.has("TagCode"))
                return tagCode;

            String tagCodeStr = json.getString("TagCode");
            // A TagCode that is not a number throws here; the outer catch then returns -1.
            long code = (tagCodeStr != null) ? Long.parseLong(tagCodeStr) : ERROR_CODE;
            if (code != 0)
                return code;

            String accountStr = getString("boundAccounts");
            if (!TextUtils.isEmpty(accountStr)) {
                // A failure inside this block, such as an entry that is not an object or a type -4
                // entry without "phoneNum", logs and stops the loop. The entries already put are
                // kept, and parse still returns code 0.
                try {
                    JSONArray array = new JSONArray(accountStr);
                    JSONObject obj;
                    int type;
                    String nick;
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        obj = (JSONObject) array.get(i);

                        type = 0;
                        if (obj.has("type"))
                            type = obj.getInt("type");

                        // Reset for each entry, so an entry with neither field stores null rather
                        // than the previous entry's name.
                        nick = null;
                        // type -4 entries carry a phone number instead of a nickname
                        if (type == -4) {
                            nick = obj.getString("phoneNum");
                        } else if (obj.has("nickname")) {
                            nick = obj.getString("nickname");
                        }

                        accounts.put(type, nick);
                    }
                } catch (Exception e) {
                    Logger.error(tag, "get accountList failed");
                    ThrowableExtension.printStackTrace(e);
                }
            } else {
                Logger.error(tag, "accountList null");
            }

            if (accounts != null) {
                Logger.info(tag, "get account size=>" + accounts.size());
            } else {
                Logger.error(tag, "something is wrong and accountList null");
            }

            tagCode = code;

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tagCode;
    }

    public void clearAccounts() {
        accounts.clear();
        json = null;
    }
}
