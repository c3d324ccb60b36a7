/*
 * On message type 10010421, reads the game id and dispatches an event whose result flag says
 * whether a game id greater than zero is present. It returns false in every case, so the message
 * is never reported as consumed. Other types are only logged.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

public class GameModeFilter implements MessageFilter {

    @Override
    public boolean filter(int type, JSONObject content) {
        Logger.debug("GameModeFilter"," ==GameModeFilter = " + content);

        switch (type){
           
            case 10010421:
                // optLong gives 0 when the key is missing or not numeric. So gameId 5 gives flag
                // true, while a missing id or 0 gives false.
                final long gameId = content.optLong("gameId");

                ParamEvent event = new ParamEvent() {
                    @Override
                    public BaseResponse toResponse() {
                        // The response is just the result built below.
                        return this.buildResult();
                    }
                    @Override
                    public CommonResult buildResult() {
                        CommonResult result = new CommonResult();
                        result.setFlag(gameId > 0);
                        return result;
                    }

                    @Override
                    public int getEventType (){
                        return -65438;
                    }

                    @Override
                    public boolean isCacheable(){
                        // The event is marked not cacheable.
                        return false;
                    }
                };
                ResponseDispatcher.getInstance().dispatchParams(event);
            }

        // Reached for every type, including after the dispatch above.
        return false;
    }
}
