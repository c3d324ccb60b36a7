/*
 * Decodes one configuration entry into a ResourceGroup whose title holds a JSON array of items.
 * parse reads the key, the value text, the description and the version, then calls parseItems,
 * which turns each array element into a Resource. Which fields an item fills depends on the
 * group's key: several key names change where extraUrl comes from or add extra fields. A non-zero
 * TagCode returns early and leaves config as an earlier parse set it.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.Resource;
import com.galmeto.kkcommon.struct.ResourceGroup;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigInfoParser extends BaseResponse {
    /**
     * Null until the first response with TagCode 0; replaced with a new group on every such
     * response.
     */
    public ResourceGroup config;
    private final String tag = "GetConfigInfoByKeyParser";
    /**
     * JSON key names read by parse and parseItems.
     */
    private String keyField = "key";
    private String valueField = "value";
    private String describeField = "describe";
    private String versionField = "version";
    private String idField = "id";
    private String nameField = "name";
    private String resourceField = "resource";
    private String minCoinField = "minCoin";
    private String maxCoinField = "maxCoin";
    private String sortField = "sort";
    private String lockedField = "locked";
    private String unlockField = "unlock";
    private String seatField = "seat";
    private String zipUrlField = "zipUrl";
    private String downloadUrlField = "downloadUrl";
    private String pkWinField = "pkwin";
    private String pkDrawField = "pkdraw";

    public ConfigInfoParser() {
    }

    @Override
    public long parse(String jsonStr) {
        Logger.debug("GetConfigInfoByKeyParser", "jsonStr:" + jsonStr);
        long tagCode = -1L;

        try {
            this.json = new JSONObject(jsonStr);
            if (!this.json.has("TagCode")) {
                return tagCode;
            }

            String tagCodeStr = this.json.getString("TagCode");
            // A TagCode that is not a number throws NumberFormatException, which the JSONException
            // catch does not take, so it propagates out of parse.
            long code = tagCodeStr != null ? Long.parseLong(tagCodeStr) : -1L;
            if (code != 0L) {
                return code;
            }

            this.config = new ResourceGroup();
            this.config.key = this.getString(this.keyField);
            this.config.title = this.getString(this.valueField);
            this.config.subtitle = this.getString(this.describeField);
            this.config.version = this.getLong(this.versionField);
            // parseItems needs config.title already set, so it must run after these assignments.
            this.parseItems();
            tagCode = code;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tagCode;
    }

    /**
     * Public, so it can be run again on an existing config. With no config or an empty title it
     * does nothing, and resources keeps its old value.
     */
    public void parseItems() {
        if (this.config != null && !TextUtils.isEmpty(this.config.title)) {
            // Created before the try, so a title that is not a JSON array leaves an empty list. A
            // bad element partway through keeps the items read before it.
            this.config.resources = new ArrayList<>();

            try {
                JSONArray items = new JSONArray(this.config.title);
                if (items != null) {
                    for (int i = 0; i < items.length(); ++i) {
                        JSONObject obj = items.getJSONObject(i);
                        if (obj != null) {
                            Resource item = new Resource();
                            // Read through the parser's getString rather than from obj, so every
                            // item in the group gets the group's key.
                            item.name3 = this.getString(this.keyField);
                            item.id = obj.optLong(this.idField);
                            item.url = obj.optString(this.nameField);
                            item.priority = obj.optInt(this.sortField);
                            // Example: a group keyed "pkvoice" takes extraUrl from each item's
                            // "downloadUrl"; any key other than the two named here takes it from
                            // "resource".
                            if ("happyPKVideo".equals(this.getString(this.keyField))) {
                                item.extraUrl = obj.optString(this.zipUrlField);
                            } else if ("pkvoice".equals(this.getString(this.keyField))) {
                                item.extraUrl = obj.optString(this.downloadUrlField);
                            } else {
                                item.extraUrl = obj.optString(this.resourceField);
                            }

                            if ("friendRoomHat".equals(this.getString(this.keyField)) || "friendFrame".equals(this.getString(this.keyField))) {
                                if (!TextUtils.isEmpty(item.extraUrl)) {
                                    // For these two keys "resource" is an object. optString above
                                    // yields its JSON text, so a non-empty extraUrl means the
                                    // object is present. Its locked, unlock and seat strings then
                                    // go into md5, localPath and cachePath.
                                    JSONObject array = obj.optJSONObject(this.resourceField);
                                    if (array != null) {
                                        item.md5 = array.optString(this.lockedField);
                                        item.localPath = array.optString(this.unlockField);
                                        item.cachePath = array.optString(this.seatField);
                                    }
                                }
                            }

                            if ("pkanimation".equals(this.getString(this.keyField))) {
                                item.thumbnail = obj.optString(this.pkWinField);
                                item.iconUrl = obj.optString(this.pkDrawField);
                            }

                            item.fileSize = obj.optLong(this.minCoinField);
                            // -1 means no upper limit
                            if (obj.optLong(this.maxCoinField) == -1L) {
                                item.timestamp = Long.MAX_VALUE;
                            } else {
                                // A missing maxCoin reads as 0 here, not as no limit; only an
                                // explicit -1 maps to Long.MAX_VALUE.
                                item.timestamp = obj.optLong(this.maxCoinField);
                            }

                            // An item's own version wins; without one it inherits the group's. For
                            // example, group version 7 and no item version gives 7.
                            if (obj.has(this.versionField)) {
                                item.version = obj.optLong(this.versionField);
                            } else {
                                item.version = this.config.version;
                            }

                            this.config.resources.add(item);
                        }
                    }
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
    }
}
