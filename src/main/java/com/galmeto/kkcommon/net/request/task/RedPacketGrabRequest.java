package com.galmeto.kkcommon.net.request.task;

import android.content.Context;

import com.galmeto.kkcommon.net.response.parser.RedPacketDetailParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * Grabs a red packet of a room (GRAB), or asks for its details (DETAIL); both are answered with
 * the packet's details, the grab's with the money the user got as amount.
 */
public class RedPacketGrabRequest extends NormalHttpTask<RedPacketDetailParser> {

    public static final int GRAB = 51070103;
    public static final int DETAIL = 51070104;

    private final int funcTag;
    private final long roomId;
    private final String redPaperId;

    public RedPacketGrabRequest(Context context, int funcTag, long roomId, String redPaperId, ResponseCallback<RedPacketDetailParser> callback) {
        super(context, callback);
        this.funcTag = funcTag;
        this.roomId = roomId;
        this.redPaperId = redPaperId;
    }

    /**
     * The popups update their views in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getFuncUrl(funcTag, "roomId", roomId, "redPaperId", redPaperId);
    }

    @Override
    public int getRequestCode() {
        return funcTag;
    }

    @Override
    public RedPacketDetailParser createResult() {
        return new RedPacketDetailParser();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RedPacketGrabRequest that = (RedPacketGrabRequest) o;
        return funcTag == that.funcTag && roomId == that.roomId && String.valueOf(redPaperId).equals(that.redPaperId);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{funcTag, roomId, redPaperId});
    }
}
