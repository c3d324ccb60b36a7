package com.galmeto.kkcommon.url.socket;

import org.json.JSONObject;

/**
 * Sees each room socket frame before the room's connections; true means consumed.
 */
public interface MessageFilter {
    boolean filter(int type, JSONObject json);
}
