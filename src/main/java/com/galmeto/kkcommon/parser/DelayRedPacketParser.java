/*
 * Builds a list of DelayRedPacket objects from the "list" array of a success response. Each
 * element is mapped through JsonUtils.fromJson, and every packet is stamped with the response's
 * single "systemTime". A non-zero TagCode returns early.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.DelayRedPacket;
import com.galmeto.kkcommon.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权益红包
 */
public class DelayRedPacketParser extends BaseResponse {

    private List<DelayRedPacket> packets;

    public List<DelayRedPacket> getPackets() {
        return packets;
    }

    private final String tag = "GetConfigInfoByKeyParser";
    private String systemTimeKey = "systemTime";
    private String listKey = "list";

    @Override
    public long parse(String jsonStr) {
        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;
        try {
            json = new JSONObject(jsonStr);
            if (!json.has("TagCode"))
                return tagCode;
            String tagCodeStr = json.getString("TagCode");
            long code = (tagCodeStr != null) ? Long.parseLong(tagCodeStr) : ERROR_CODE;
            if (code != 0)
                return code;

            // Read once before the loop; a missing systemTime gives 0 on every packet.
            long systemTim = json.optLong(systemTimeKey);
            if (json.has(listKey)) {
                // Replaced only when the "list" key exists; without it packets keeps the earlier
                // list or null. A "list" that is not an array leaves an empty list.
                packets = new ArrayList<>();
                JSONArray array = json.optJSONArray(listKey);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DelayRedPacket packet = JsonUtils.fromJson(array.getJSONObject(i).toString(), DelayRedPacket.class);
                        packet.systemTime = systemTim;
                        packets.add(packet);
                    }
                }
            }
            tagCode = code;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tagCode;
    }
}
