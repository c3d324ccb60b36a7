package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.RoomInfo;

/**
 * The loading state of the program room while its actor changes: a reset starts the loading,
 * and the new room's info ends it (the room's popup closes and the loading is cleared).
 */
public class RoomMessageManager extends BaseRoomController {

    /** The room's loading view. */
    public interface LoadingCallback {
        void setLoading(boolean loading);
    }

    protected final Context context;
    private final PopupHost popupHost;
    private final LoadingCallback loadingCallback;

    public RoomMessageManager(Context context, View rootView, PopupHost popupHost, LoadingCallback loadingCallback) {
        this.context = context;
        this.popupHost = popupHost;
        this.loadingCallback = loadingCallback;
    }

    @Override
    public void onReset() {
        super.onReset();
        if (loadingCallback != null) {
            loadingCallback.setLoading(true);
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        onLoadFinished();
    }

    public void onLoadFinished() {
        dismiss();
        if (loadingCallback != null) {
            loadingCallback.setLoading(false);
        }
    }

    public void dismiss() {
        if (popupHost != null && popupHost.isShowing()) {
            popupHost.dismiss();
        }
    }
}
