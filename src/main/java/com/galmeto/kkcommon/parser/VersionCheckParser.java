/*
 * Reads the latest-version details from an update check. A TagCode of 0 fills the version code,
 * name, description, download URL and check result. Any other code returns at once and leaves them
 * unchanged.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONObject;

public class VersionCheckParser extends BaseResponse {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;
    private int checkResult;

    @Override
    public long parse(String jsonStr) {
        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;
        try {
            json = new JSONObject(jsonStr);
            String tagCodeStr = getString("TagCode");
            if (tagCodeStr != null)
                tagCode = Long.parseLong(tagCodeStr);
            if (tagCode != 0)
                return tagCode;
            versionCode = getInt("latestVersionCode");
            versionName = getString("latestVersionName");
            description = getString("latestVersionDesc");
            downloadUrl = getString("latestVersionURL");
            checkResult = getInt("checkResult");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tagCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * getDownloadUrl and getVersionUrl return the same field.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public String getLatestVersion() {
        return versionName;
    }

    public String getVersionUrl() {
        return downloadUrl;
    }

    public String getVersionDescription() {
        return description;
    }
}
