/*
 * Reads a live room's id, live type, main media address and up to three level-keyed stream
 * addresses from the wrapped object. parse fills the fields. The getters expose the address under
 * two names and the same level map under three.
 */
package com.galmeto.kkcommon.json;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveRoomParser extends BaseJsonParser {
    private long roomId;
    private int liveType;
    private String mediaAddress;
    /**
     * Created once with the parser and reused. A second parse overwrites the keys it finds and
     * keeps the others until clearAddressMap.
     */
    private Map<String, String> addressMap = new HashMap<String, String>();

    public LiveRoomParser(JSONObject jsonObject) {
        super(jsonObject);
    }

    public void parse() {
        // One try covers all reads. A failure, such as "addressMap" not being an object, keeps
        // what was read before it and skips the rest.
        try {
            if (json.has("roomId")) {
                roomId = json.getLong("roomId");
            }
            if (json.has("liveType")) {
                liveType = json.getInt("liveType");
            }
            if (json.has("mediaAddress")) {
                mediaAddress = json.getString("mediaAddress");
            }
            // A literal "null" string becomes a real null, so callers need only a null check.
            if ("null".equals(mediaAddress)) {
                mediaAddress = null;
            }
            if (json.has("addressMap")) {
                JSONObject addressMapJson = json.getJSONObject("addressMap");
                // Only "level5", "level7" and "level10" are copied, and any other keys in
                // addressMap are ignored.
                if (addressMapJson.has("level5")) {
                    addressMap.put("level5", addressMapJson.getString("level5"));
                }
                if (addressMapJson.has("level7")) {
                    addressMap.put("level7", addressMapJson.getString("level7"));
                }
                if (addressMapJson.has("level10")) {
                    addressMap.put("level10", addressMapJson.getString("level10"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getMediaAddress() {
        return mediaAddress;
    }

    public Map<String, String> getAddressMap() {
        // This returns the field itself rather than a copy, so a caller's changes reach the
        // parser's map.
        return addressMap;
    }

    public String getUrl() {
        return mediaAddress;
    }

    public Map<String, String> getLevelUrls() {
        return addressMap;
    }

    public Map<String, String> getStreamInfo() {
        return addressMap;
    }

    public void clearAddressMap() {
        addressMap.clear();
    }
}
