/*
 * Builds the rules dialog on demand and closes it when the controller is destroyed.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.AlertDialog;
import android.content.Context;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;

/**
 * Shows the room's rules when the user asks for them.
 */
public class RoomTipManager extends BaseRoomController {
    protected final Context context;
    private AlertDialog dialog;

    public RoomTipManager(Context context) {
        this.context = context;
    }

    public void show() {
        // Without a context nothing shows, and a dialog already on screen is not stacked with a
        // second one.
        if (context == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.kk_rule)
                .setMessage(R.string.kk_props_rule)
                .setPositiveButton(R.string.kk_ok, null)
                .create();
        dialog.show();
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field keeps the closed dialog, which no longer reports showing, so the next show
        // builds a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
