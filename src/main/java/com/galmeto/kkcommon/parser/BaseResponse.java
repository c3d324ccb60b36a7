package com.galmeto.kkcommon.parser;

import com.galmeto.kkcommon.url.ErrorCodes;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Base of every reply parser. parse() reads one reply and returns its code (TagCode, 0 on
 * success); HttpTask stamps that code and the request code on the parser before it is dispatched.
 * Subclasses keep the reply object in json, jsonObject or responseJson; the getters read whichever
 * was set.
 */
public abstract class BaseResponse {

    protected JSONObject json;
    protected JSONObject jsonObject;
    protected JSONObject responseJson;

    private long tagCode = -1;
    private long resultCode = -1;
    private int requestCode;
    private HashMap<String, Object> extras;

    public abstract long parse(String str);

    private JSONObject source() {
        return jsonObject != null ? jsonObject : json != null ? json : responseJson;
    }

    public String getString(String key) {
        JSONObject o = source();
        if (o == null || !o.has(key) || o.isNull(key)) return null;
        return o.optString(key, null);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public int getInt(String key) {
        JSONObject o = source();
        return o == null ? -1 : o.optInt(key, -1);
    }

    public String getString(JSONObject o, String key) {
        if (o == null || !o.has(key) || o.isNull(key)) return null;
        return o.optString(key, null);
    }

    public int getInt(JSONObject o, String key) {
        return o == null ? -1 : o.optInt(key, -1);
    }

    public long getLong(JSONObject o, String key) {
        return o == null ? -1 : o.optLong(key, -1);
    }

    public String getStringOf(JSONObject o, String key) {
        return getString(o, key);
    }

    /**
     * The opt readers give "" or 0 for a missing field, as JSONObject's do.
     */
    protected String optString(JSONObject o, String key) {
        return o == null ? "" : o.optString(key);
    }

    protected int optInt(JSONObject o, String key) {
        return o == null ? 0 : o.optInt(key);
    }

    protected long optLong(JSONObject o, String key) {
        return o == null ? 0 : o.optLong(key);
    }

    /**
     * A text field of the reply object itself.
     */
    protected String getRootString(String key) {
        return getString(key);
    }

    public int getIntOrDefault(String key, int def) {
        JSONObject o = source();
        return o == null ? def : o.optInt(key, def);
    }

    /**
     * Like getInt, but 0 for a missing or unreadable value.
     */
    public int getIntValue(String key) {
        return getIntOrDefault(key, 0);
    }

    public long getLong(String key) {
        JSONObject o = source();
        return o == null ? -1 : o.optLong(key, -1);
    }

    public long getLong(String key, long def) {
        JSONObject o = source();
        return o == null ? def : o.optLong(key, def);
    }

    public boolean getBoolean(String key) {
        JSONObject o = source();
        return o != null && o.optBoolean(key, false);
    }

    /**
     * Reads one int field of an item object, 0 when absent.
     */
    public int getFieldOf(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key, 0);
    }

    public long getTagCode() {
        return tagCode;
    }

    public void setTagCode(long tagCode) {
        this.tagCode = tagCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * For an event, its id (the request code).
     */
    public int getType() {
        return requestCode;
    }

    public int getRequestType() {
        return requestCode;
    }

    public int getMessageType() {
        return requestCode;
    }

    public int getStatus() {
        return requestCode;
    }

    public int getCode() {
        return requestCode;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The code of the last run: the one HttpTask stamped, else the parsed TagCode.
     */
    public long getErrorCode() {
        return resultCode != -1 ? resultCode : tagCode;
    }

    public long getReturnCode() {
        return getErrorCode();
    }

    public long getRc() {
        return getErrorCode();
    }

    public String getErrorMessage() {
        return ErrorCodes.getMessage(getErrorCode());
    }

    public boolean isSuccess() {
        return getErrorCode() == 0;
    }

    /**
     * Drops the parsed reply once its fields have been read.
     */
    /**
     * Hook for a response that acts on what it holds once handed back; the base holds nothing to act on.
     */
    public void process() {
    }

    public void handleResponse() {
        process();
    }

    public void release() {
        json = null;
        jsonObject = null;
        responseJson = null;
    }

    public void clear() {
        release();
    }

    public void saveExtra(String key, Object value) {
        if (extras == null) extras = new HashMap<>();
        extras.put(key, value);
    }

    public Object findExtra(String key) {
        return extras == null ? null : extras.get(key);
    }
}
