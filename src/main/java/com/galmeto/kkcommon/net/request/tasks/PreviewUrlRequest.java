/*
 * Fetches a room's preview stream address: the func URL carries the room id and type, the reply
 * goes to a StreamUrlParser built with the same type, and equals and hashCode compare both
 * arguments, so two requests differ when either argument does.
 */
package com.galmeto.kkcommon.net.request.tasks;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.StreamUrlParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;

/**
 * The preview stream of a room, played while its socket connects.
 */
public class PreviewUrlRequest extends NormalHttpTask {

    private final long actorId;
    private final int type;

    public PreviewUrlRequest(long actorId, int type, ResponseCallback<StreamUrlParser> callback) {
        super(callback);
        this.actorId = actorId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getFuncUrl(StreamUrlParser.FUNC_TAG, "roomId", actorId, "type", type);
    }

    @Override
    public int getRequestCode() {
        // The request code is the same func tag that the URL is built with.
        return StreamUrlParser.FUNC_TAG;
    }

    @Override
    public BaseResponse createResult() {
        return new StreamUrlParser(type);
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        PreviewUrlRequest that = (PreviewUrlRequest) o;
        return actorId == that.actorId && type == that.type;
    }

    @Override
    public int hashCode() {
        // Boxes actorId and type into one array hash, matching the fields that equals compares.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{actorId, type});
    }
}
