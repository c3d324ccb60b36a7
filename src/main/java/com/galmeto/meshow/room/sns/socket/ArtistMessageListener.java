/*
 * Socket listener that lets SocketStateListener see each message first, and only then maps three
 * artist tags onto abstract callbacks, returning true for them and false for any other tag. Two of
 * the tags parse the same ArtistReceiverInfo but go to different callbacks; the third reads two
 * plain fields.
 */
package com.galmeto.meshow.room.sns.socket;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SocketStateListener;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.sns.socketparser.ArtistReceiverInfo;

import org.json.JSONObject;

public abstract class ArtistMessageListener extends SocketStateListener {
    public ArtistMessageListener(SocketConnection connection) {
        super(connection);
    }

    @Override
    public boolean handleMessage(int messageTag, JSONObject jsonObject) {
        boolean isHandled = super.handleMessage(messageTag, jsonObject);
        if(isHandled) return isHandled;
        switch (messageTag){
            // 10010395 and 10010396 both parse the whole message into ArtistReceiverInfo before
            // the callback, so subclasses receive parsed fields. 10010396 is also the tag that
            // MessageBuilder.buildArtistInfoRequest sends.
            case 10010395:
                Logger.debug("GuestMessageInListener", "GuestMessageInListener receive ROOM_ARTIST_RECEIVER_INFO ");
                ArtistReceiverInfo artistInfo = new ArtistReceiverInfo(jsonObject);
                artistInfo.parse();
                onArtistReceiverInfo(artistInfo);
                return true;
            case 10010396:
                artistInfo = new ArtistReceiverInfo(jsonObject);
                artistInfo.parse();
                onArtistInfo(artistInfo);
                return true;
            case 10010397:
                // optLong yields 0 for an absent artistId or earnTotal.
                onEarnTotalChanged(jsonObject.optLong("artistId"), jsonObject.optLong("earnTotal"));
                return true;
        }
        return false;
    }

    public abstract void onArtistInfo(ArtistReceiverInfo artistReceiverInfo);

    public abstract void onEarnTotalChanged(long artistId, long earnTotal);

    public abstract void onArtistReceiverInfo(ArtistReceiverInfo artistReceiverInfo);

}
