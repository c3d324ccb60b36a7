/*
 * Reads the level-up animation's download address and checksum from a successful reply into a
 * LevelUpResource; getResource stays null until then.
 */
package com.galmeto.kkcommon.net.resp.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.struct.LevelUpResource;

import org.json.JSONObject;

/**
 * The level-up animation resource of the configuration (keys resourceUrl, resourceMd5).
 */
public class LevelUpResourceParser extends SimpleResponse {

    private LevelUpResource resource;

    @Override
    protected void onSuccess(JSONObject json) {
        JSONObject value = json.optJSONObject("value");
        // The fields sit under value when that is an object, else at the top level; missing keys
        // stay null.
        JSONObject source = value != null ? value : json;
        resource = new LevelUpResource();
        resource.resourceUrl = source.optString("resourceUrl", null);
        resource.resourceMd5 = source.optString("resourceMd5", null);
    }

    public LevelUpResource getResource() {
        return resource;
    }
}
