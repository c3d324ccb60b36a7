/*
 * Parses a room-owner record from the message without checking its type, converts it to RoomInfo,
 * and dispatches it as the value of an event marked not cacheable. It always returns true.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.json.RoomOwnerParser;

import org.json.JSONObject;

/**
 *  房间状态消息 10010204
 */
public class RoomStateFilter implements MessageFilter {

    @Override
    public boolean filter (int type, JSONObject content){
        RoomOwnerParser parser = new RoomOwnerParser(content);
        parser.parseRoomOwner();
        // The conversion runs once, before the event is built, so every result the event builds
        // carries this same RoomInfo.
        final RoomInfo roomInfo = parser.getOwner().toRoomInfo();
        ParamEvent event = new ParamEvent() {
            @Override
            public BaseResponse toResponse() {
                return this.buildResult();
            }

            @Override
            public CommonResult buildResult() {
                CommonResult result = new CommonResult();
                result.setValue(roomInfo);
                return result;
            }
            @Override
            public int getEventType (){
                return -65533;
            }
            @Override
            public boolean isCacheable(){
                return false;
            }
        };
        ResponseDispatcher.getInstance().dispatchParams(event);
        // True marks the message as consumed for RoomMessageFilter.
        return true;
    }
}
