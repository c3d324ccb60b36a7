package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.net.task.req.FollowReq;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.RoomInfo;

/**
 * Follows the anchor of the current room (the follow button of the room screen).
 */
public class FollowManager extends BaseRoomController {
    protected final View rootView;
    protected final Context context;
    protected long roomId;
    protected long actorId;

    public FollowManager(View rootView, Context context, long roomId) {
        this.rootView = rootView;
        this.context = context;
        this.roomId = roomId;
        this.actorId = roomId;
    }

    /** Sends the follow request for the room's anchor. */
    public void follow() {
        if (actorId > 0) {
            TaskManager.getInstance().addTask(new FollowReq(context, actorId, roomId));
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomId = roomInfo.getRoomId();
            actorId = roomInfo.getActorId() > 0 ? roomInfo.getActorId() : roomId;
        }
    }
}
