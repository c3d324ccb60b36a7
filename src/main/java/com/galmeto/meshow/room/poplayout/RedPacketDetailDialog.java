/*
 * Shows the details of one red packet. show asks the server for the packet's details by its id
 * through the task manager. Only a successful answer builds an alert dialog, with a list filled by
 * the details adapter and an OK button. A failed answer shows nothing, so the dismiss listener is
 * not called either.
 */
package com.galmeto.meshow.room.poplayout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.galmeto.kkcommon.net.request.task.RedPacketGrabRequest;
import com.galmeto.kkcommon.net.response.parser.RedPacketDetailParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.room.redpackage.RedPacketDetailsAdapter;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.meshow.R;

/**
 * The details of one red packet of the room's list, as the server tells them: who sent it, how
 * much and how many, and who got what.
 */
public class RedPacketDetailDialog {
    private final Context context;
    private final View parentView;
    private final RedPacketInfo info;
    private final DialogInterface.OnDismissListener dismissListener;
    private AlertDialog dialog;

    public RedPacketDetailDialog(Context context, View parentView, RedPacketInfo info, DialogInterface.OnDismissListener dismissListener) {
        this.context = context;
        this.parentView = parentView;
        this.info = info;
        this.dismissListener = dismissListener;
    }

    public void show() {
        // Without a context or a packet there is nothing to ask for, so no request is sent.
        if (context == null || info == null) {
            return;
        }
        // The DETAIL request passes 0 where the grab in RedPacketEntrancePop passes the room id,
        // together with the packet's redPaperId.
        TaskManager.getInstance().submitTask(new RedPacketGrabRequest(context, RedPacketGrabRequest.DETAIL, 0, info.redPaperId,
                new ResponseCallback<RedPacketDetailParser>() {
            @Override
            public void onResponse(RedPacketDetailParser result) {
                if (result.isSuccess()) {
                    show(result.getInfo());
                }
            }
        }));
    }

    private void show(RedPacketInfo detail) {
        ListView list = new ListView(context);
        RedPacketDetailsAdapter adapter = new RedPacketDetailsAdapter(context, list);
        adapter.setInfo(detail);
        list.setAdapter(adapter);
        // A new dialog is built for each successful answer. The OK button has no listener, so it
        // only closes the dialog, which then reaches dismissListener.
        dialog = new AlertDialog.Builder(context)
                .setView(list)
                .setPositiveButton(R.string.kk_ok, null)
                .create();
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    public void dismiss() {
        // Before the answer has arrived the dialog is null, and nothing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
