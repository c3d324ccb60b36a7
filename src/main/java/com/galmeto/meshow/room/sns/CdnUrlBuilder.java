/*
 * Builds CDN JSON URLs in the form base + "/CDN/output/" + version + "/I/" + type + "/P/" + params
 * + "/json.js". create() fills params with the app id, new message count, platform 2 and version
 * code. The caller must then call setType with a nonzero value, can change the version and add
 * params, and finishes with build.
 */
package com.galmeto.meshow.room.sns;

import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.SettingCache;

public class CdnUrlBuilder {
    /**
     * Holds name-value pairs written as "name-value" and joined by "_".
     */
    StringBuilder params;
    int type;
    /**
     * The default contains a slash, so it fills two path segments of the URL.
     */
    String version = "M/1";

    public static CdnUrlBuilder create() {
        CdnUrlBuilder b = new CdnUrlBuilder();
        b.params = new StringBuilder();

        try {
            // With appId 1, message count 3 and version code 100, params becomes
            // "a-1_c-3_platform-2_v-100".
            b.params.append("a").append("-").append(AppFlags.appId)
                    .append("_").append("c").append("-").append(Integer.valueOf(SettingCache.getInstance().getNewMessageCount()))
                    .append("_").append("platform").append("-").append(2)
                    .append("_").append("v").append("-").append(AppUtils.getVersionCode());
        } catch (NumberFormatException e) {
            // If NumberFormatException is thrown, params keeps only what was appended before it.
            e.printStackTrace();
        }
        return b;
    }

    public CdnUrlBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public CdnUrlBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * For example, appendParam("id", 7) appends "_id-7".
     */
    public CdnUrlBuilder appendParam(String name, Object value) {
        params.append("_").append(name).append("-").append(value);
        return this;
    }
    public String build() {
        // type defaults to 0, so calling build before setType throws. With type 5 and the default
        // version, the result is base + "/CDN/output/M/1/I/5/P/a-1_c-3_platform-2_v-100/json.js".
        if (type == 0)
            throw new RuntimeException("need request type");
        return ServerUrl.HTTP_SERVER_WEB.getUrl() + "/CDN/output/" + version + "/I/" + type + "/P/" + params.toString() + "/json.js";
    }
}
