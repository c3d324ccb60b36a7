package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galmeto.kkcommon.net.socket.parser.KickParser;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.MeshowRoomFragment;

/**
 * Tells the user what happened to the room connection: a connect error offers retry or leave, a
 * kick notice leaves the room, and a failed login asks for the login check. Each choice goes to
 * the room's SideListener.
 */
public class RoomStateManager extends BaseRoomController {
    private static final String TAG = "RoomStateManager";
    protected final MeshowRoomFragment<?> fragment;
    protected final ChatPanelManager.SideListener listener;
    private AlertDialog dialog;

    public RoomStateManager(MeshowRoomFragment<?> fragment, ChatPanelManager.SideListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    private Context context() {
        return fragment == null ? null : fragment.getActivity();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** The socket could not connect: retry refreshes the room, cancel leaves it. */
    public void onError(Exception e) {
        Logger.error(TAG, "connect error " + e);
        final Context context = context();
        if (context == null || isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.kk_error_socket)
                .setCancelable(false)
                .setPositiveButton(R.string.kk_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onRefresh();
                    }
                })
                .setNegativeButton(R.string.kk_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onExit();
                    }
                })
                .create();
        dialog.show();
    }

    /** The user was kicked out of the room: say so and leave. */
    public void onKick(KickParser kick) {
        Context context = context();
        if (context != null) {
            AppUtils.showToastById(context, R.string.kk_kicked_out);
        }
        if (listener != null) {
            listener.onExit();
        }
    }

    /** A login reply of the room socket; any reason but 0 makes the room check the login. */
    public void onLoginResult(int notice, int reason) {
        Logger.info(TAG, "login result notice=" + notice + " reason=" + reason);
        if (reason != 0 && listener != null) {
            listener.onLoginCheck();
        }
    }

    public void onUserAction(UserInfo user, UserInfo target, String device, int actSrc) {
        Logger.info(TAG, "user action " + (user == null ? 0 : user.getUserId()) + " -> " + (target == null ? 0 : target.getUserId()) + " " + device + " " + actSrc);
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
