/*
 * Presents force-exit notices for a room fragment as a toast, a single-button dialog, or a message
 * dialog with a buy-VIP button. Every public entry point posts its work through the inherited
 * handler. The one dialog field holds whichever dialog is current, and each new dialog dismisses
 * the previous one first. The buy-VIP button reopens the page for the current room id through
 * whichever known fragment type the room is. A notice that mentions private chat is also reported
 * as an event.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.galmeto.kkcommon.json.ForceExitMessage;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.BaseVertRoomFragment;
import com.galmeto.meshow.room.UI.base.MeshowRoomFragment;
import com.galmeto.meshow.room.chat.txt2html.Txt2HtmlParser;

public class RoomForceExitManager extends BaseRoomController {
    private RoomFragment room;
    private Context context;
    private Dialog dialog;

    public RoomForceExitManager(RoomFragment fragment) {
        room = fragment;
        // The context is taken from fragment.getRoom() once, at construction, and is used for
        // every toast and dialog.
        context = fragment.getRoom();
    }


    @Override
    public void onRoomInfo(final RoomInfo roomInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关闭弹出框
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showToast(final ForceExitMessage forceExit) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String message = forceExit.getMessage();
                // A null or empty message shows no toast.
                if (!TextUtils.isEmpty(message)) {
                    AppUtils.showShortToast(context, message);
                }
            }
        });
    }

    public void showDialog(final ForceExitMessage forceExit) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The previous dialog is dismissed before the field is overwritten, so no earlier
                // dialog is left open without a reference.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = AppUtils.showSingleButtonDialog(context, forceExit.getMessage());
                // Touching outside does not close this dialog, so the user has to press its
                // button.
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    public void postForceExit(final ForceExitMessage forceExit) {
        handler.post(() -> showForceExit(forceExit));
    }

    private void showForceExit(ForceExitMessage forceExit) {
        CharSequence spanned = Txt2HtmlParser.parse(forceExit.getMessage(), null, 11119017);
        // Private-chat detection works on the parsed text. It checks whether the text contains the
        // localized private-chat string, and an empty parse result gives false.
        boolean isPrivate = !TextUtils.isEmpty(spanned) && spanned.toString().contains(ResourceUtil.getString(R.string.kk_private_chat));
        if (dialog != null) {
            dialog.dismiss();
        }
        // The OK button is wired to onBuyVipClick through a method reference. The cancel button is
        // hidden, so OK is the only button.
        MessageDialog.DialogClickListener listener = this::onBuyVipClick;
        dialog = new MessageDialog.Builder(context).setMessage(spanned.toString())
                .setOkButton(R.string.kk_room_force_exit_dialog_buy_vip, listener)
                .hideCancelButton().create();
        dialog.show();
        // 提示内容涉及私聊时上报
        if (isPrivate) {
            EventReporter.report(context, "8", "804");
        }
    }

    private void onBuyVipClick(MessageDialog md) {
        // The page is opened only for the two known fragment types. For any other RoomFragment the
        // click does not open a page.
        if (room instanceof BaseVertRoomFragment) {
            ((BaseVertRoomFragment) room).openRoomPage(room.getRoomId(), 0);
        } else if (room instanceof MeshowRoomFragment) {
            ((MeshowRoomFragment) room).openRoomPage(room.getRoomId(), 0);
        }
    }
}
