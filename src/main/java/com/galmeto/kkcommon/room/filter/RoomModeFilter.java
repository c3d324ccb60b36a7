/*
 * For message type 10010250, reads the room mode, screen type, live time and room source and
 * dispatches them together in one CommonResult event. Any other type returns false without
 * dispatching anything.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  房间模式
 */
public class RoomModeFilter implements MessageFilter{
    @Override
    public boolean filter (int type, JSONObject content){
        Logger.debug("RoomModeFilter"," ==RoomModeFilter = " + content);
        switch (type) {
            case 10010250:
                return handleRoomMode(content);

        }
        return false;
    }

    /**
     *  处理房间类型广播
     */
    private boolean handleRoomMode (JSONObject content){
        // Stays 0 when "a" is missing or is not an int; in that case the exception is printed.
        int roomMode = 0;
        if (content.has("a")) {
            try {
                roomMode = content.getInt("a");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing screenType counts as 1. The flag is true only for 1, so screenType 2 gives
        // false.
        final int screenType = content.optInt("screenType",1);
        // Missing values give 0 for liveTime and for roomSource.
        final long liveTime = content.optLong("liveTime");
        final int roomSource = content.optInt("roomSource",0);

        // Copied into a final local, since roomMode is reassigned above and the anonymous event
        // can only read final values.
        final int roomMode2 = roomMode;

        ParamEvent event = new ParamEvent() {
            @Override
            public BaseResponse toResponse() {
                return this.buildResult();
            }

            @Override
            public CommonResult buildResult() {
                CommonResult result = new CommonResult();
                result.setCode(roomMode2);
                result.setFlag(screenType == 1);
                result.setTime(liveTime);
                // The raw room source and screen type are also added as extras, so listeners can
                // read the exact screenType as well as the flag.
                result.putExtra("roomSource", roomSource);
                result.putExtra("screenType", screenType);
                return result;
            }

            @Override
            public int getEventType() {
                return -65534;
            }
        };
        ResponseDispatcher.getInstance().dispatchParams(event);
        // Returns true even when fields were missing and defaults were used.
        return true;
    }

}
