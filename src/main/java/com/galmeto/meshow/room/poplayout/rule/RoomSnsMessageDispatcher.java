/*
 * Wraps one MessageDialog with a fixed title and message and a single OK button, its cancel button
 * hidden. create must run before show or dismiss, because both use the dialog that create builds.
 */
package com.galmeto.meshow.room.poplayout.rule;

import android.content.Context;

import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.R;

/**
 * Builds the gold tasks' rule popup: a dialog under the gold-task title that the OK button closes.
 */
public class RoomSnsMessageDispatcher {

    private final Context context;
    private MessageDialog dialog;

    public RoomSnsMessageDispatcher(Context context) {
        this.context = context;
    }

    public RoomSnsMessageDispatcher create() {
        dialog = new MessageDialog.Builder(context)
                .setTitle(R.string.kk_room_menutitle_gold_task)
                .setMessage(R.string.kk_task_dialog_message)
                .setOkButton(R.string.kk_ok)
                .hideCancelButton()
                .create();
        // Returning this lets a caller chain the calls, as in new
        // RoomSnsMessageDispatcher(context).create().show().
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
