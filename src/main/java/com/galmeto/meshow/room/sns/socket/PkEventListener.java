/*
 * Socket listener for PK events. SocketStateListener gets each message first, and only unhandled
 * tags are matched here against four PK tags; each is forwarded to a callback and reported as
 * handled. Invites and score updates are parsed into structures first, while PK end and
 * down-actor-left carry at most one field.
 */
package com.galmeto.meshow.room.sns.socket;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SocketStateListener;
import com.galmeto.kkcommon.net.socket.message.PkInviteInfo;
import com.galmeto.meshow.room.sns.socketparser.PkStatusInfo;

import org.json.JSONObject;

public abstract class PkEventListener extends SocketStateListener {
    public PkEventListener(SocketConnection connection) {
        super(connection);
    }

    @Override
    public boolean handleMessage(int messageTag, JSONObject jsonObject) {
        boolean isHandled = super.handleMessage(messageTag, jsonObject);
        if (isHandled) return isHandled;
        switch (messageTag) {
            case 10010809:
                PkInviteInfo pkInviteInfo = new PkInviteInfo(jsonObject);
                pkInviteInfo.parse();
                onPkInvite(pkInviteInfo);
                return true;
            case 10010811:
                onPkEnd();
                return true;
            case 10010813:
                // An absent downActorId arrives as 0.
                onDownActorLeft(jsonObject.optLong("downActorId"));
                return true;
            case 10010818:
                // Only the two scores from the parsed PK info are passed on. 10010818 is also the
                // tag that MessageBuilder.buildSnsRequest sends.
                PkStatusInfo pkStatusInfo = new PkStatusInfo(jsonObject, 1);
                pkStatusInfo.parse();
                onScoreUpdated(pkStatusInfo.getPkInfo().scoreA, pkStatusInfo.getPkInfo().scoreB);
                return true;
        }
        return false;
    }

    /**
     * Empty by default, so subclasses override it only when they track this event.
     */
    public void onDownActorLeft(long userId) {
    }

    public abstract void onPkEnd();

    public abstract void onScoreUpdated(long scoreA, long scoreB);

    public abstract void onPkInvite(PkInviteInfo pkInviteInfo);

}
