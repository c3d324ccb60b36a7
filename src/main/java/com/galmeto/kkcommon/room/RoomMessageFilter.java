/*
 * Routes each room socket message by its numeric type to a handler and returns whether that
 * message counts as consumed. Most types go to a filter object created fresh for each call. The
 * user-info type is handled here instead: it is parsed and passed to UserInfoCache, which hands it
 * to a waiting request. Any type not listed falls through unhandled.
 */
package com.galmeto.kkcommon.room;

import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.room.filter.GameModeFilter;
import com.galmeto.kkcommon.room.filter.KKRoomFilter;
import com.galmeto.kkcommon.room.filter.RoomModeFilter;
import com.galmeto.kkcommon.room.filter.RoomStateFilter;
import com.galmeto.kkcommon.room.filter.TextMessageFilter;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.url.socket.json.user.UserInfoParser;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

/**
 * 房间消息分发 
 */
public class RoomMessageFilter implements MessageFilter
{
    @Override
    public boolean filter(int type, JSONObject json)
    {
    	// Every message is logged here, including types that no case below matches.
    	Logger.debug("", "1130-filter "+type+"  content:  "+json.toString());
        // Stays false for any type outside the switch, so callers see those messages as not
        // consumed.
        boolean filtered = false;
        switch (type)
        {

           
            // 房间模式
            case 10010250:
            {
                // RoomModeFilter returns true after it dispatches the mode event.
                filtered = new RoomModeFilter().filter(type, json);
                break;
            }

            // KK房要的用户信息
            case 10010809:
            {
                // KKRoomFilter always returns false, so this type is never reported as consumed.
                filtered = new KKRoomFilter().filter(type, json);
                break;
            }
            case 10010204:
            {
                // Room state message; RoomStateFilter always returns true.
                filtered = new RoomStateFilter().filter(type, json);
                break;
            }

            // 分发给等待中的用户信息请求
            case RankUrls.USER_INFO:
            {
                UserInfoParser parser = new UserInfoParser(json);
                parser.parse();
                // The message counts as consumed only when a pending request for this user id was
                // waiting. Otherwise it stays false and the message goes on to other handlers.
                if (UserInfoCache.dispatchUserInfo(parser.getUserInfo()))
                {
                    filtered = true;
                }
                break;
            }

            // 播放地址
            case 10010210:
            // Both types share one filter, which uses the type it is given to set the result flag.
            case 10010326:
            {
                filtered = new TextMessageFilter().filter(type, json);
                break;
            }
            // 游戏模式
            case 10010421:
            {
                // GameModeFilter always returns false, even after it dispatches its event.
                filtered = new GameModeFilter().filter(type, json);
                break;
            }

        }
        return filtered;
    }
}
