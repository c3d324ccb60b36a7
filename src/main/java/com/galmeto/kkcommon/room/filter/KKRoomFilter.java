/*
 * Parses basic user info from any message it receives, without checking the type, and sends it in
 * a one-element array as a tagged event for "BaseKKRoom". It returns false, so the message is
 * never reported as consumed.
 */
package com.galmeto.kkcommon.room.filter;

import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.url.socket.json.BasicUserInfoParser;

import org.json.JSONObject;

public class KKRoomFilter implements MessageFilter
{

    @Override
    public boolean filter(int type, JSONObject json)
    {
        BasicUserInfoParser parser = new BasicUserInfoParser(json);
        parser.parse();
        ResponseDispatcher.getInstance().sendTaggedEvent("BaseKKRoom",
                -65486, new BasicUserInfo[]{parser.userInfo});
        return false;
    }
}
