/*
 * Fetches a room's stream address for a given type, using StreamUrlParser's FUNC_TAG for both the
 * URL and the request code. The type goes into the URL and is also handed to the parser. Room id
 * and type together decide equality and the hash.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.StreamUrlParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * A room's stream address, fetched ahead of entering it.
 */
public class GameUrlRequest extends NormalHttpTask {

    private final long roomId;
    private final int type;

    public GameUrlRequest(long roomId, int type, ResponseCallback callback) {
        super(callback);
        this.roomId = roomId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // Two name/value pairs follow the tag, roomId first and then type.
        return RequestUrls.getFuncUrl(StreamUrlParser.FUNC_TAG, "roomId", roomId, "type", type);
    }

    @Override
    public int getRequestCode() {
        return StreamUrlParser.FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        // Passing the same type used in the URL lets the parser's setting match the request that
        // was sent.
        return new StreamUrlParser(type);
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        GameUrlRequest that = (GameUrlRequest) o;
        return roomId == that.roomId && type == that.type;
    }

    @Override
    public int hashCode() {
        // For roomId 2 and type 1 the array hash is 31*(31+2)+1 = 1024.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId, type});
    }
}
