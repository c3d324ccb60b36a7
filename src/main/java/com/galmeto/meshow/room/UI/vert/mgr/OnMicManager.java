package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI.vert.mgr.view.MicView;

/**
 * The mic area of the room screen: keeps the audience count and the room mode, and builds the
 * seat views of the users on the mic with the screen's MicView. A tap on the area goes to the
 * anchor card listener.
 */
public abstract class OnMicManager extends BaseRoomController {
    protected final View interactView;
    protected final ChatPanelManager.ActorCardListener listener;
    protected final Context context;
    protected final MicView micView;
    private long audienceCount;
    private int roomMode;

    public OnMicManager(View interactView, final ChatPanelManager.ActorCardListener listener, Context context) {
        this.interactView = interactView;
        this.listener = listener;
        this.context = context;
        this.micView = createMicView();
        if (interactView != null && listener != null) {
            interactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShow();
                }
            });
        }
    }

    protected abstract MicView createMicView();

    /** Adds a seat for a user going on the mic to the given container. */
    public View addSeat(ViewGroup container) {
        View seat = micView.createSeat(context);
        if (container != null) {
            container.addView(seat);
        }
        return seat;
    }

    public void updateAudienceCount(long count) {
        audienceCount = count;
    }

    public long getAudienceCount() {
        return audienceCount;
    }

    public void setRoomMode(int mode) {
        roomMode = mode;
    }

    public int getRoomMode() {
        return roomMode;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomMode = roomInfo.getRoomMode();
        }
    }
}
