package com.galmeto.meshow.room.poplayout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.meshow.R;

/**
 * The details of one red packet of the room's list: who sent it, how much and how many.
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

    private String text() {
        StringBuilder b = new StringBuilder();
        b.append(info.nickName != null ? info.nickName : info.userName == null ? "" : info.userName).append('\n');
        b.append(info.totalAmount > 0 ? info.totalAmount : info.amount);
        if (info.totalCount != null) {
            b.append(" / ").append(info.totalCount);
        }
        if (info.receivers != null) {
            b.append('\n').append(info.receivers.size());
        }
        return b.toString();
    }

    public void show() {
        if (context == null || info == null) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(text())
                .setPositiveButton(R.string.kk_ok, null)
                .create();
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
