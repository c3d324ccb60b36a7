/*
 * Reads a room's place on a ranking, and the room ranked just ahead of it, into the shared
 * roomInfo object. After a zero TagCode, six numeric fields are copied with optLong and optInt, so
 * any absent key becomes 0 instead of throwing. Returns the TagCode, or -1 if it is missing or the
 * body is not JSON.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.RankInfo;

import org.json.JSONObject;

/**
 * 获取用户火飙榜排名和前一位用户信息
 */
public class HotRoomInfoParser extends BaseResponse {

    private final String parserTag = "HotRoomInfoParser";

    private final String roomIdKey = "roomId";
    private final String scoreKey = "score";
    private final String positionKey = "position";

    private final String preRoomIdKey = "preRoomId";
    private final String preScoreKey = "preScore";
    private final String prePositionKey = "prePosition";

    public String message = "";
    /**
     * Reused across parses: each successful parse overwrites all six fields in place, not just the
     * keys that are present.
     */
    public RankInfo roomInfo = new RankInfo();

    @Override
    public long parse(String jsonStr) {

        Logger.verbose(parserTag, "jsonStr->" + jsonStr);

        long r = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("TagCode")) {
                String strCode = jsonObject.getString("TagCode");
                if (strCode != null) {
                    r = Long.parseLong(strCode);
                }
                if (r != 0) {
                    // A non-zero code leaves roomInfo holding the values from any earlier parse.
                    return r;
                }
                if (roomInfo != null) {
                	// Example: a body with only TagCode "0" and position 4 sets position to 4 and
                	// every other field to 0.
                	roomInfo.roomId = jsonObject.optLong(roomIdKey);
                	roomInfo.score = jsonObject.optLong(scoreKey);
                	roomInfo.position = jsonObject.optInt(positionKey);
                	roomInfo.preRoomId = jsonObject.optLong(preRoomIdKey);
                	roomInfo.preScore = jsonObject.optLong(preScoreKey);
                	roomInfo.prePosition = jsonObject.optInt(prePositionKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

}
