/*
 * Parses the server's reply to a family application into public fields and returns a result code.
 * It first reads TagCode, status, checkReason, verifyType and the nested applyFamily object.
 * TagCode can then rewrite status: some codes map it to a negative value, and some return 0 at
 * once instead of the code. The family is parsed before that branch because one code copies the
 * family name into checkReason.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyApplyParser extends BaseResponse {
    final String TAG = FamilyApplyParser.class.getSimpleName();

    final String appIdKey = "applyAppId";
    final String statusKey = "status";
    final String reasonKey = "checkReason";
    final String familyKey = "applyFamily";
    final String familyIdKey = "familyId";
    final String familyNameKey = "familyName";

    int[] statusCodes = {0, 5};
    final int reviewStatus = 14;

    public int appId;
    public int status;
    public String checkReason;
    public int verifyType;
    public FamilyInfo applyFamily;

    @Override
    public long parse(String jsonStr) {
        Logger.debug(TAG, "jsonStr->" + jsonStr);
        // stays -1 when the JSON cannot be parsed
        long ret = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            long tagCode = -1;
            String tagStr;
            // A missing or empty TagCode leaves tagCode at -1, which matches no branch below, so
            // parse returns -1 as well.
            if (jsonObject.has("TagCode") && !TextUtils.isEmpty(tagStr = getString("TagCode")))
                tagCode = Long.parseLong(tagStr);

            // -100 marks a reply without a status; a TagCode of 2050301 or 2050102 also forces
            // this value below.
            status = jsonObject.optInt(statusKey, -100);
            checkReason = jsonObject.optString(reasonKey, ResourceUtil.getString(R.string.kk_not_authentication));

            applyFamily = new FamilyInfo();
            if (jsonObject.has(familyKey)) {
                // applyFamily is read back as text and parsed again; when it is absent, the family
                // keeps id 0 and an empty name.
                JSONObject familyInfo = new JSONObject(jsonObject.getString(familyKey));
                applyFamily.familyId = familyInfo.optInt(familyIdKey, 0);
                applyFamily.familyName = familyInfo.optString(familyNameKey, "");
            }

            if(jsonObject.has("verifyType")){
                verifyType = jsonObject.getInt("verifyType");
            }

            if (tagCode == 0) {
                // Only a TagCode of 0 together with status 14 writes 1 into UserManager's family
                // apply status.
                if (status == reviewStatus)
                    UserManager.getInstance().setFamilyApplyStatus(1);
            } else if (tagCode == 2050101) {
                status = -3;
                appId = jsonObject.optInt(appIdKey, 0);
            } else if (tagCode == 2050301 || tagCode == 2050102) {
                status = -100;
                return 0;
            } else if(tagCode == 2050606){
                status = -6;
                return 0;
            } else if (tagCode ==2050604) {
                status = -4;
                checkReason = applyFamily.familyName;
            }
            ret = tagCode;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ret;
    }

    public class FamilyInfo{
        public int familyId = 0;
        public String familyName = "";
    }
}
