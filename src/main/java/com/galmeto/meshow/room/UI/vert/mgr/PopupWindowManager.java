/*
 * Shows a room popup. The constructor wraps the room_root view in a RoomPopupHost and builds a
 * RoomPopupLayout for the given room, whose close callback dismisses the host. show sets that
 * layout as the host's content, installs a dismiss listener that notifies the layout, and displays
 * it. onAttach forwards to the layout.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.PopupCallbacks;
import com.galmeto.meshow.room.poplayout.RoomPopupHost;
import com.galmeto.meshow.room.poplayout.RoomPopupLayout;

public class PopupWindowManager extends BaseRoomController implements RoomEventListener.PageListener {

    private PopupHost popupHost;
    private RoomPopupLayout popupLayout;

    private View view;
    private Context context;

    public PopupWindowManager(View view, Context context, long currentRoomId) {
        this.view = view;
        this.context = context;
        this.popupHost = new RoomPopupHost(this.view.findViewById(R.id.room_root));
        this.popupLayout = new RoomPopupLayout(context, currentRoomId, new PopupCallbacks.Listener() {
            @Override
            public void onPopupClosed() {
                // popupHost is assigned before popupLayout is built, so it is already set whenever
                // this callback runs.
                if (popupHost != null) {
                    popupHost.dismiss();
                }
            }
        });
    }

    public void show() {
        if (popupHost == null || popupLayout == null) {
            return;
        }
        popupHost.setContent(popupLayout);
        // The listener is set again on each show, so every dismissal reaches onDismissed.
        popupHost.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupLayout != null) {
                    popupLayout.onDismissed();
                }
            }
        });
        popupHost.show(5);
    }

    ///////////////// lifecycle //////////////////

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach() {
        if (popupLayout != null) {
            popupLayout.attach();
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {

    }
}
