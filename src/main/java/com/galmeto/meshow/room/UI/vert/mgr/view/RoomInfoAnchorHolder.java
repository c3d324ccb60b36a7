/*
 * Adds one behavior to the room controls binding: after the parent binds the view, a tap on
 * base_roominfo_view, if the layout has one, calls the callback's onDismiss.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.view.View;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.ProgramVertFragment;

public class RoomInfoAnchorHolder extends RoomControlsPresenter<ProgramVertFragment.ProgramPanelCallback> {

    @Override
    public void bind(View view, final ProgramVertFragment.ProgramPanelCallback callback) {
        super.bind(view, callback);
        View baseRoomInfoView = view.findViewById(R.id.base_roominfo_view);
        if (baseRoomInfoView != null) {
            baseRoomInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDismiss();
                }
            });
        }
    }
}
