/*
 * Asks for the delayed red packets of one room through the function URL keyed by FUNC_TAG, and
 * parses the reply with DelayRedPacketParser. FUNC_TAG also serves as the request code, and the
 * room id decides the URL, equality and the hash.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.DelayRedPacketParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The room's red packets that open later.
 */
public class DelayRedPacketRequest extends NormalHttpTask {

    /**
     * Shared by getUrl and getRequestCode, so the function in the URL and the request code stay
     * the same.
     */
    public static final int FUNC_TAG = 51070103;

    private final long roomId;

    public DelayRedPacketRequest(Context context, long roomId, ResponseCallback callback) {
        super(context, callback);
        this.roomId = roomId;
    }

    /**
     * The callers update their views in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        // The parameter name and the room id follow the function tag as one name/value pair.
        return RequestUrls.getFuncUrl(FUNC_TAG, "roomId", roomId);
    }

    @Override
    public int getRequestCode() {
        return FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        return new DelayRedPacketParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        DelayRedPacketRequest that = (DelayRedPacketRequest) o;
        return roomId == that.roomId;
    }

    @Override
    public int hashCode() {
        // For roomId 100 the array hash is 31+100 = 131, which is added to 31 times the base hash.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId});
    }
}
