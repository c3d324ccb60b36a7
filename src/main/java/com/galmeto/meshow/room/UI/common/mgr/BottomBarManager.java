package com.galmeto.meshow.room.UI.common.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;

/**
 * The bottom bar of the room screen (chat, gift, share and more buttons): shown or hidden with
 * the panels that cover it.
 */
public class BottomBarManager extends BaseRoomController implements RoomEventListener.LifecycleListener {
    protected final Context context;
    protected final View bottomBar;
    private boolean moreOpen;

    public BottomBarManager(Context context, View rootView) {
        this.context = context;
        this.bottomBar = rootView == null ? null : rootView.findViewById(R.id.bottom_layout);
    }

    public void show() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return bottomBar != null && bottomBar.getVisibility() == View.VISIBLE;
    }

    public void openMore() {
        moreOpen = true;
    }

    /** Closes the "more" menu and brings the bar back. */
    public void closeMore() {
        if (moreOpen) {
            moreOpen = false;
        }
        show();
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        show();
    }

    @Override
    public void onReset() {
        closeMore();
    }
}
