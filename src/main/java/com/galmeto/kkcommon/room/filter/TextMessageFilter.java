/*
 * Parses live-room data from a room control message. When the media address is not empty, it
 * dispatches an event that holds the parser itself, with a flag that tells the two message types
 * apart. It returns true whether or not anything was dispatched.
 */
package com.galmeto.kkcommon.room.filter;

import android.text.TextUtils;

import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.json.LiveRoomParser;

import org.json.JSONObject;

/**
 * 房间控制消息 
 */
public class TextMessageFilter implements MessageFilter
{
    /**
     * @param type 10010210, 10010326
     */
    @Override
    public boolean filter(final int type, JSONObject content)
    {
        // Declared final so the event below can use this parser as its value.
        final LiveRoomParser parser = new LiveRoomParser(content);
        parser.parse();
        // 播放地址为空时不分发
        if (!TextUtils.isEmpty(parser.getMediaAddress())){
            ParamEvent event = new ParamEvent() {
                @Override
                public BaseResponse toResponse() {
                    return this.buildResult();
                }

                @Override
                public CommonResult buildResult() {
                    CommonResult result = new CommonResult();
                    // The whole parser becomes the value, so listeners read the address and any
                    // other parsed fields from it.
                    result.setValue(parser);
                    // Example: 10010210 gives flag false, while 10010326 gives true.
                    result.setFlag(type == 10010326);
                    return result;
                }

                @Override
                public int getEventType() {
                    return -65535;
                }
            };
            ResponseDispatcher.getInstance().dispatchParams(event);

        }

        // Also true when nothing was dispatched, so a message with an empty address is consumed
        // and goes no further.
        return true;
    }
}
