package com.galmeto.kkcommon.parser;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reply parsed with Gson into T: the whole reply object is the bean. Used as an anonymous
 * subclass (new ApiResponse&lt;X&gt;() {}) so that T can be read from the class.
 */
public class ApiResponse<T> extends BaseResponse {

    private static final Gson GSON = new Gson();

    private T data;

    @Override
    public long parse(String str) {
        long tagCode = -1;
        try {
            jsonObject = new JSONObject(str);
            tagCode = jsonObject.has("TagCode") ? Long.parseLong(jsonObject.getString("TagCode")) : -1;
            setTagCode(tagCode);
            Type type = dataType();
            if (type != null) {
                data = GSON.fromJson(str, type);
            }
            if (tagCode == 0) {
                onDataParsed(data);
            }
            onResult(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (tagCode == 0) {
                tagCode = -1;
                setTagCode(tagCode);
            }
        }
        return tagCode;
    }

    /**
     * Called after a successful parse with the parsed bean.
     */
    protected void onDataParsed(T data) {
    }

    /**
     * Called after every parse; isSuccess() tells the outcome.
     */
    protected void onResult(T data) {
    }

    private Type dataType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return null;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public T getData() {
        return data;
    }

    public T getResult() {
        return data;
    }
}
