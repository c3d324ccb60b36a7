/*
 * Socket listener for mic and room-control events. Every message is logged at debug level, then
 * SocketStateListener gets first refusal; tags it leaves unhandled are decoded here and passed to
 * callbacks. Only onMicUserJoined and onQueueRefresh are declared in this class, and the rest come
 * from its supertypes. Recognised tags return true, including 61100012, which triggers nothing,
 * and any other tag returns false. onMicUserJoined is reached from three tags: one full live list
 * and two single-user tags.
 */
package com.galmeto.meshow.room.sns.socket;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SocketStateListener;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.UI.vert.mgr.MicManager;
import com.galmeto.meshow.room.sns.socketparser.LiveUserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RoomEventListener extends SocketStateListener implements MicManager.RoomControlListener {
    public RoomEventListener(SocketConnection connection) {
        super(connection);
    }

    @Override
    public boolean handleMessage(int messageTag, JSONObject jsonObject) {
        // toString serializes the whole message on every call, before the tag is even checked.
        Logger.debug("hsw", "mic msg json = " + jsonObject.toString());
        boolean isHandled = super.handleMessage(messageTag, jsonObject);
        if (isHandled) return isHandled;

        switch (messageTag) {
            case 35:
                onVipRequired();
                return true;
            case 38:
                onMicInfo(jsonObject.optString("channelId"));
                return true;

            case 20020102:
                onQueueRefresh();
                return true;

            case 61000000:
                onMicCleared();
                return true;

            case 61000003:
                // optInt defaults to 0, so a missing roomLiveMode reads as false; a value of 2
                // gives true and 1 gives false.
                onMicStatusChanged(jsonObject.optInt("roomLiveMode", 0) == 2);
                return true;

            case 61000004:
                JSONArray liveStates = jsonObject.optJSONArray("liveList");
                // Each entry has its own try, so one bad or null entry is skipped while the rest
                // still reach onMicUserJoined.
                for (int i = 0; liveStates != null && i < liveStates.length(); i++) {
                    try {
                        JSONObject object = liveStates.optJSONObject(i);
                        long id = object.optLong("userId");
                        String nick = object.optString("nickName");
                        int photo = object.optInt("state");
                        // audioState defaults to 1 when absent, while state defaults to 0 through
                        // optInt.
                        int audioState = object.optInt("audioState", 1);
                        UserInfo userInfo = new UserInfo(id, nick);
                        userInfo.state = photo;
                        userInfo.audioState = audioState;

                        onMicUserJoined(userInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;

            case 61000007:
                onNameChanged(jsonObject.optString("channelId"));
                return true;

            case 61000010:
            // Both tags take the same path: LiveUserInfo parses the liveUser object, and its
            // UserInfo is reported as a joined user.
            case 61000012:
                JSONObject user = jsonObject.optJSONObject("liveUser");
                LiveUserInfo liveUserInfo = new LiveUserInfo(user);
                liveUserInfo.parse();
                onMicUserJoined(liveUserInfo.getUserInfo());
                return true;

            case 61000011:
                // optInt gives 0 for a missing reason, and that 0 is still passed on.
                int result = jsonObject.optInt("reason");
                onMicFlagChanged(result);
                // The background flag is cleared after onMicFlagChanged returns, whatever the reason
                // value.
                ActivityStack.getInstance().clearBackgroundFlag();
                return true;

            case 61000013:
                // A missing userId or reason arrives as 0.
                onMicUserRemoved(jsonObject.optLong("userId"), jsonObject.optInt("reason"));
                return true;

            case 61000015:
                // A missing templateId arrives as 0.
                onGuestCountChanged(jsonObject.optInt("templateId", 0));
                return true;

            case 61000018:
                JSONArray onListArray = jsonObject.optJSONArray("positions");
                JSONArray offListArray = jsonObject.optJSONArray("hide");
                // fullScreen defaults to 0 when absent.
                long landscapeId = jsonObject.optLong("fullScreen", 0);
                ArrayList<Long> onList = new ArrayList<Long>();
                ArrayList<Long> offList = new ArrayList<Long>();
                // An absent array gives an empty list, so onMicQueueChanged always receives non-null
                // lists.
                if (onListArray != null) {
                    // The try wraps the whole loop, so a bad entry ends this list early but keeps
                    // the ids before it: positions [5, "x", 7] gives onList [5]. The hide list is
                    // read independently.
                    try {
                        for (int i = 0; i < onListArray.length(); i++) {
                            onList.add(onListArray.getLong(i));
                        }
                    } catch (Exception e) {
                    }
                }
                if (offListArray != null) {
                    try {
                        for (int i = 0; i < offListArray.length(); i++) {
                            offList.add(offListArray.getLong(i));
                        }
                    } catch (Exception e) {
                    }
                }
                onMicQueueChanged(landscapeId, onList, offList);
                return true;

            case 61000021:
                // userId and type default to 0 when absent.
                onMicUserAdded(jsonObject.optLong("userId"), jsonObject.optInt("type"));
                return true;

            case 61000023:
                // userId and state default to 0 when absent.
                onMicCertDropped(jsonObject.optLong("userId"), jsonObject.optInt("state"));
                return true;

            case 61100012:
                // consumed here without further handling
                return true;
        }
        // false reports that neither this listener nor its superclass handled the tag.
        return false;
    }

    public abstract void onMicUserJoined(UserInfo userInfo);

    protected abstract void onQueueRefresh();
}
