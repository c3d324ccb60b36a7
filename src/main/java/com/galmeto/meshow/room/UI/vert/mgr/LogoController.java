/*
 * Keeps a watermark logo hidden across room lifecycle events and moves its top margin with the
 * layout mode. The view is found in the given root at construction; it is hidden on hide, reset,
 * start and destroy, and released on destroy after the base handler has been cleared.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.WatermarkView;
import com.galmeto.meshow.R;

public abstract class LogoController extends BaseRoomController implements MicStateListener.MicRoomListener {
    protected WatermarkView logoView;

    private View root;

    public LogoController(View root) {
        this.root = root;
        logoView = (WatermarkView) root.findViewById(R.id.logo);
    }

    @Override
    public void onHide2() {
        hideLogo();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onReset() {
        super.onReset();
        hideLogo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLogo();
        logoView.release();
    }

    @Override
    protected void onLayoutChanged(boolean isFullScreen) {
        // The logo's parent must be a RelativeLayout; full screen puts it 50 dp from the top,
        // otherwise 93 dp.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        if (isFullScreen)
            lp.topMargin = AppUtils.dpToPx(50);
        else
            lp.topMargin = AppUtils.dpToPx(93);
        logoView.setLayoutParams(lp);
    }

    @Override
    public void onStart2() {
        super.onStart2();
        hideLogo();
    }

    public void hideLogo() {
        logoView.setVisibility(View.GONE);
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {

    }
}
