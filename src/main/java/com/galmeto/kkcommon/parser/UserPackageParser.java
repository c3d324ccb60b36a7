/*
 * Turns the packageList array of a reply whose TagCode is 0 into UserPackageInfo entries and
 * appends them to packages. Entries from earlier parses stay until clear runs. clear sets the list
 * to null, so a later parse that finds an entry fails when adding it and returns -1. A missing or
 * empty packageList adds nothing and still returns 0.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.galmeto.kkcommon.payment.UserPackageInfo;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPackageParser extends BaseResponse {
    private final String tag = "UserPackageInfoParser";
    private final String packageListKey = "packageList";
    private final String packageIdKey = "packageId";
    private final String statusKey = "status";
    private final String orderIdKey = "orderId";
    private final String isReceiveKey = "isRecive";

    public ArrayList<UserPackageInfo> packages = new ArrayList<UserPackageInfo>();

    @Override
    public long parse(String jsonStr) {
        long tagCode = -1;
        Logger.debug(tag, "jsonStr->" + jsonStr);
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("TagCode")) {
                String value = jsonObject.getString("TagCode");
                long code = -1;
                if (value != null) {
                    code = Long.parseLong(value);
                }

                if (code != 0) {
                    return code;
                }

                String packageList = getString(packageListKey);
                if (!TextUtils.isEmpty(packageList)) {
                    // There is no inner try, so a malformed array or element goes to the outer
                    // catch. Parse then returns -1, and packages keeps the entries added before
                    // the failure.
                    JSONArray jsonArray = new JSONArray(packageList);
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        // JSON null elements are skipped: their toString is "null".
                        if (jsonArray.get(i) == null || jsonArray.get(i).toString().equals("null")) {
                            continue;
                        }
                        // An element that is neither null nor an object throws ClassCastException
                        // here, which the outer catch handles.
                        JSONObject o = (JSONObject) jsonArray.get(i);
                        UserPackageInfo pkg = new UserPackageInfo();
                        pkg.orderId = o.optString(orderIdKey);
                        pkg.packageId = o.optInt(packageIdKey);
                        pkg.status = o.optInt(statusKey);
                        // The reply spells this key "isRecive".
                        pkg.isReceive = o.optInt(isReceiveKey);
                        packages.add(pkg);
                    }
                }
                tagCode = code;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagCode;
    }

    public void clear() {
        jsonObject = null;
        if (packages != null) {
            packages.clear();
        }
        packages = null;
    }
}
