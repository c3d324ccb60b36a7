/*
 * Extends the base room info binding so that a tap on base_roominfo_view, when present, calls
 * onRoomInfoClick on the listener passed to bind.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.view.View;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.mgr.view.BaseRoomInfoHolder;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

public class RoomInfoHolder extends BaseRoomInfoHolder {

    @Override
    public void bind(View view, final ChatPanelManager.RoomInfoListener holder) {
        super.bind(view, holder);
        View baseRoomInfoView = view.findViewById(R.id.base_roominfo_view);
        if (baseRoomInfoView != null) {
            // The listener is cast only when the tap happens. A listener that does not also
            // implement RoomInfoClickListener throws ClassCastException at click time, not during
            // bind.
            baseRoomInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatPanelManager.RoomInfoClickListener) holder).onRoomInfoClick();
                }
            });
        }
    }
}
