/*
 * Socket listener that handles two room-state tags after SocketStateListener declines a message.
 * One is a user-state update split into parallel id and state lists; the other is a game-mode
 * change carrying a gameId. Both return true, and any other tag returns false.
 */
package com.galmeto.meshow.room.sns.socket;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SocketStateListener;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RoomStateListener extends SocketStateListener {
    public RoomStateListener(SocketConnection connection) {
        super(connection);
    }

    @Override
    public boolean handleMessage(int messageTag, JSONObject jsonObject) {
        boolean isHandled = super.handleMessage(messageTag, jsonObject);
        if(isHandled) return isHandled;

        switch (messageTag){
            case 10010365:
                // Tag 10010365 is the one MessageBuilder.buildUserIdsMessage sends. A missing
                // userIds or states key leaves that list empty, and the two lists are filled
                // separately with no length check, so they can differ in size.
                ArrayList<Long> userIds = new ArrayList<Long>();
                ArrayList<Integer> states = new ArrayList<Integer>();
                // One try covers both arrays and the callback. A non-numeric entry, for example
                // states [1, "a"], throws JSONException, so onUserStates is skipped while the tag
                // is still reported as handled.
                try {
                    if (jsonObject.has("userIds")) {
                        JSONArray listArray = jsonObject.getJSONArray("userIds");
                        for (int i = 0; i < listArray.length(); i++) {
                            userIds.add(listArray.getLong(i));
                        }
                    }
                    if (jsonObject.has("states")) {
                        JSONArray stateArray = jsonObject.getJSONArray("states");
                        for (int i = 0; i < stateArray.length(); i++) {
                            states.add(stateArray.getInt(i));
                        }
                    }
                    onUserStates(userIds, states);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            case 10010421:
                // An absent gameId is passed on as 0.
                long gameId = jsonObject.optLong("gameId");
                Logger.info("8609", "bug 8609 get ROOM_GAME_MODE_CHANGE gameId=" + gameId);
                onGameModeChanged(gameId);
                return true;
        }
        return false;
    }

    public abstract void onUserStates(ArrayList<Long> userIds, ArrayList<Integer> states);

    public abstract void onGameModeChanged(long gameId);
}
