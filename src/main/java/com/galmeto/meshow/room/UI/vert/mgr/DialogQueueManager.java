/*
 * Shows a RoomH5Dialog for each CompositeKey request while the controller is visible to the user,
 * and queues the key while it is not. When visibility returns, onVisibilityChanged replays the
 * queue through showOrQueueDialog. onRoomInfo switches the user id and drops queued keys, and
 * onDestroy drops the queue and dismisses each tracked dialog. pendingDialogs and shownDialogs are
 * shared by these callbacks and by each dialog's dismiss listener.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomH5Dialog;
import com.galmeto.meshow.struct.CompositeKey;

import java.util.ArrayList;
import java.util.List;

public class DialogQueueManager extends BaseRoomController {
    private Context context;
    private List<CompositeKey> pendingDialogs;
    private List<Dialog> shownDialogs;
    private long userId;

    public DialogQueueManager(Context context, long userId) {
        this.context = context;
        pendingDialogs = new ArrayList<>();
        shownDialogs = new ArrayList<>();
        this.userId = userId;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            // Keys queued for the previous room are dropped, because showOrQueueDialog reads
            // userId at show time and would show them with the new id.
            userId = roomInfo.getUserId();
            pendingDialogs.clear();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        super.onVisibilityChanged(isShow);
        // In the locked state showOrQueueDialog never adds to pendingDialogs, so this loop does
        // not change the list. Keys are taken off the list before they are shown, so each
        // queued key is shown once.
        if (isVisibleToUser()) {
            List<CompositeKey> queuedDialogs = new ArrayList<>(pendingDialogs);
            pendingDialogs.clear();
            for (CompositeKey compositeKey : queuedDialogs) {
                showOrQueueDialog(compositeKey);
            }
        }
    }

    public void showOrQueueDialog(final CompositeKey dialogKey) {
        if (dialogKey == null) {
            return;
        }

        if (isVisibleToUser()) {
            final RoomH5Dialog roomH5Dialog = new RoomH5Dialog(context, dialogKey, userId,
                    new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Removes the key if it was queued again while this dialog was open;
                    // remove(Object) takes out only the first equal key.
                    if (pendingDialogs.indexOf(dialogKey) != -1) {
                        pendingDialogs.remove(dialogKey);
                    }
                    // Keeps shownDialogs limited to dialogs still open, so onDestroy dismisses
                    // only those.
                    shownDialogs.remove(dialog);
                }
            });
            roomH5Dialog.show();
            shownDialogs.add(roomH5Dialog);
        } else {
            pendingDialogs.add(dialogKey);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingDialogs.clear();
        for (Dialog dialog : shownDialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        shownDialogs.clear();
    }
}
