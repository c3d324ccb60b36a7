/*
 * Holds a result built by setters rather than by parsing: parse reads nothing and returns 0.
 * getExtra, getParam and get all look up the same extras through findExtra. getData mirrors
 * getValue, and isForceRefresh mirrors isFlag.
 */
package com.galmeto.kkcommon.parser;

/**
 * 通用json 回应格式的解析类
 *
 */

public class CommonResult extends BaseResponse {

    private int code;
    private String name;
    private boolean flag;
    private Object value;
    private long time;


    /**
     * Stores through the inherited saveExtra; any of the three lookups below reads it back by the
     * same key.
     */
    public void putExtra(String key, Object value) {
        saveExtra(key, value);
    }

    public Object getExtra(String key) {
        return findExtra(key);
    }

    public Object getParam(String key) {
        return findExtra(key);
    }

    public Object get(String key) {
        return findExtra(key);
    }

    public Object getData() {
        return value;
    }

    public boolean isForceRefresh() {
        return flag;
    }

    /**
     * Returns the int stored by setCode, in place of the inherited getCode.
     */
    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 解析 函数
     *
     * @param jsonStr
     */
    @Override
    public long parse(String jsonStr) {
        return 0L;
    }
}
