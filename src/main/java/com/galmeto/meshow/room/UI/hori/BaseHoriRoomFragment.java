package com.galmeto.meshow.room.UI.hori;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.MeshowRoomFragment;
import com.galmeto.meshow.room.UI.hori.panel.HoriGroupManager;
import com.galmeto.meshow.room.UI.hori.panel.RunwayRankPanel;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;

/**
 * Base of the landscape room fragments; as it stands it is the program room's landscape screen.
 * It opens the room's group in HoriGroupManager before its panels are built (each panel of screen
 * mode 2 joins the current group when it is created), then hands the current group back to the
 * portrait screen's managers, which share the room's hub. The room's info and this screen's
 * lifecycle go to its own group, so its chat panel opens while it is hidden and the room's frames
 * keep flowing in both orientations.
 */
public class BaseHoriRoomFragment extends MeshowRoomFragment<ScaledBottomPanel> {

    protected View rootView;
    protected RunwayRankPanel rankPanel;
    private boolean groupOpen;
    private int openedGroupId;
    private int sharedGroupId;

    @Override
    public int getRoomKind() {
        return AppConstants.RoomTypeMap.encodeRoomKindAlt(8);
    }

    /** The landscape layout of this room kind. */
    protected int getLayoutId() {
        return R.layout.kk_meshow_program_hori_fragment;
    }

    /** The columns of the landscape gift and member lists. */
    public int getColumnCount(int type) {
        return 1;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    protected ScaledBottomPanel createRoomPresenter() {
        openedGroupId = (int) getRoomId();
        sharedGroupId = HoriGroupManager.getInstance().getGroupId();
        HoriGroupManager.initGroup(openedGroupId);
        groupOpen = true;
        return new ScaledBottomPanel(getRoom(), getRootView());
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        rankPanel = new RunwayRankPanel(getRoom(), rootView, getRoomId(), getRoomType(), rankClickListener);
        HoriGroupManager.initGroup(sharedGroupId);
    }

    /** The room is open: its panels show once the group has the room's info. */
    @Override
    protected void onRoomReady() {
    }

    /** The room's socket connection. */
    @Override
    public SocketConnection getRoomAdapter() {
        return getSocketConnection();
    }

    @Override
    public void onRoomInfoReady() {
        super.onRoomInfoReady();
        if (groupOpen && mRoomInfo != null) {
            inGroup(() -> HoriGroupManager.getInstance().onRoomInfo(mRoomInfo));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (groupOpen) {
            inGroup(() -> HoriGroupManager.getInstance().onResume());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (groupOpen) {
            inGroup(() -> HoriGroupManager.getInstance().onPause3());
        }
    }

    /** Runs a call of the group on this screen's group, then hands the current group back. */
    private void inGroup(Runnable call) {
        int current = HoriGroupManager.getInstance().getGroupId();
        HoriGroupManager.initGroup(openedGroupId);
        try {
            call.run();
        } finally {
            HoriGroupManager.initGroup(current);
        }
    }

    @Override
    public void onDestroy() {
        if (groupOpen) {
            HoriGroupManager.uninitGroup(openedGroupId);
            groupOpen = false;
        }
        super.onDestroy();
    }
}
