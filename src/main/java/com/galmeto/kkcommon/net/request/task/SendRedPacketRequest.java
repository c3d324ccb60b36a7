/*
 * Sends a red packet into a room using seven values: room id, room source, money, count, a coffers
 * amount, and the sendSpeak and isDelay ints. All seven go to RequestUrls.getSendGiftUrl in a
 * fixed order and decide equality and the hash, so only a request identical in every value is a
 * duplicate. The class is typed with RedPacketParser, so createResult and the callback both use
 * that parser type directly.
 */
package com.galmeto.kkcommon.net.request.task;

import android.content.Context;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RedPacketParser;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.url.ResultCode;

/**
 * Sends a red packet in a room.
 */
public class SendRedPacketRequest extends NormalHttpTask<RedPacketParser> {

    private final long roomId;
    private final int roomSource;
    private final long money;
    private final int count;
    private final long actorCoffers;
    private final int sendSpeak;
    private final int isDelay;

    /**
     * Arguments are stored as given, with no range check on money or count in this class.
     */
    public SendRedPacketRequest(Context context, long roomId, int roomSource, long money, int count, long actorCoffers, int sendSpeak, int isDelay, ResponseCallback<RedPacketParser> callback) {
        super(context, callback);
        this.roomId = roomId;
        this.roomSource = roomSource;
        this.money = money;
        this.count = count;
        this.actorCoffers = actorCoffers;
        this.sendSpeak = sendSpeak;
        this.isDelay = isDelay;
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
        // This order must match the parameter list of getSendGiftUrl, since several values share a
        // type and a swap would still compile.
        return RequestUrls.getSendGiftUrl(roomId, roomSource, money, count, actorCoffers, sendSpeak, isDelay);
    }

    @Override
    public int getRequestCode() {
        // The request code comes from ResultCode.SEND_GIFT rather than from a constant in this
        // class.
        return ResultCode.SEND_GIFT;
    }

    /**
     * The covariant return type lets callers get a RedPacketParser without a cast.
     */
    @Override
    public RedPacketParser createResult() {
        return new RedPacketParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SendRedPacketRequest that = (SendRedPacketRequest) o;
        return roomId == that.roomId && roomSource == that.roomSource && money == that.money && count == that.count && actorCoffers == that.actorCoffers && sendSpeak == that.sendSpeak && isDelay == that.isDelay;
    }

    @Override
    public int hashCode() {
        // Seven boxed values feed Arrays.hashCode. A long hashes as (int)(v ^ (v >>> 32)), so
        // money 1000 contributes 1000.
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{roomId, roomSource, money, count, actorCoffers, sendSpeak, isDelay});
    }
}
