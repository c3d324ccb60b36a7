/*
 * Base fragment for a room page, typed by its presenter and room. The constructor builds the
 * presenter through createPresenter, and setInited switches the page between shown and hidden;
 * while inited, room-info and room-state callbacks resend the four rank requests through the
 * presenter. Work that needs the view is queued with addPendingTask and run when notifyViewCreated
 * is called. Room data comes from getRoom(), which returns null here, so a subclass must override
 * it before the getters that use it can run.
 */
package com.galmeto.kkcommon.room;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.CommonRoom;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.ui.RoomListener;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.model.RoomDetailResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.RoomDetailRequest;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class RoomFragment<T extends RankAction,K extends CommonRoom> extends Fragment implements RoomCallback, RoomBase {
	/**
	 * Whether this fragment is the one shown for its room; change it only through setInited so the
	 * show and hide hooks stay paired.
	 */
	protected boolean inited;
    public RoomListener roomListener;
    /**
     * Actions waiting for notifyViewCreated, run in the order they were added.
     */
    List<Action> pendingTasks = new ArrayList<>();
    protected boolean viewCreated = false;
    private static final String LOG_TAG = "a";
    /**
     * Bound to the Looper of the thread that constructs the fragment; onRoomState posts through
     * it.
     */
    private android.os.Handler handler = new android.os.Handler();

    public T getPresenter() {
        return presenter;
    }

    public T presenter;
    public RoomFragment() {
        // Runs during construction, before subclass field initialisers, so createPresenter must
        // not rely on the subclass's own fields.
        presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view counts as not ready again each time the activity is created, until
        // notifyViewCreated is called once more.
        viewCreated = false;
        initGiftData();
    }

    protected void initGiftData() {
        HashMap<Integer, Gift> map = GiftManager.getInstance().getGiftMap();
        // An absent or empty gift map starts a gift update; a filled one is left as it is.
        if (map == null || map.size() == 0) {
            AppUtils.checkGiftUpdate();
        }
    }

    public abstract int getRoomKind();

    public int getSubType(int roomKind) {
        // Keeps the low two bits of getRoomKind(), not of the argument: kind 6 (binary 110) gives
        // 2.
        return getRoomKind() & 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void onRoomReady();

    public abstract SocketConnection getRoomAdapter();

    public void setInited(boolean inited) {
        // The room's page shows with the fragment that becomes inited and hides with the one that stops being it.
        boolean changed = this.inited != inited;
        this.inited = inited;
        // Passing the current value again fires neither hook.
        if (changed && inited) {
            onPageShow();
        } else if (changed) {
            onPageHide();
        }
    }

    public int getRoomMode() {
        if (getRoom() != null) {
            return getRoom().getRoomMode();
        } else {
            // 0 stands for no room, so getBackground then picks the default image.
            return 0;
        }
    }

    public abstract T createPresenter();


    public int getRoomFlag() {
        // Unlike getRoomMode, this, getRoomId and getRoomInfo do not check for a missing room and
        // throw a NullPointerException while getRoom() returns null.
        return getRoom().getRoomFlag();
    }

    public int getRoomType() {
        return getRoomKind();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Unless a listener was set, logging in opens the login screen and sharing goes through the
     * presenter when it is a RoomControl.
     */
    @Override
    public RoomListener getRoomListener() {
        // Built on first use and kept in the public field, so later calls return the same
        // listener.
        if (roomListener == null) {
            roomListener = new RoomListener() {
                @Override
                public void share(int channel, Object content) {
                    // Sharing is skipped when the presenter is not a RoomControl; the content is
                    // passed on in its String.valueOf form.
                    if (getPresenter() instanceof RoomControl) {
                        ((RoomControl) getPresenter()).share(channel, String.valueOf(content));
                    }
                }

                @Override
                public void showLogin() {
                    AppUtils.startUserLogin(getActivity());
                }
            };
        }
        return roomListener;
    }

    public long getRoomId() {
        return getRoom().getRoomId();
    }

    public RoomInfo getRoomInfo() {
        return getRoom().getRoomInfo();
    }

    public String formatValue(int value) {
        return ResourceUtil.formatNumber(value);
    }

    public void onKeyboardHide(int initialHeight, int currentVisibleHeight) {
        if (getSurfaceView() != null) {
            Logger.i("hsw", "onkeyboardhide +surfaceView height"+getSurfaceView().getHeight()+",visibleH="+currentVisibleHeight);
        }
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRoomInfoReady() {
        // Before the fragment is inited, room info is ignored and no rank requests are sent.
        if (inited) {
            Logger.i(LOG_TAG, LOG_TAG + "on room info inted get gift data");
            applyRoomInfo();
        }
    }

    @Override
    public void onRoomState(final int roomState, boolean hidden, long roomId, final int roomMode) {
        // The work is posted, so it runs later on the handler's thread rather than inside the
        // caller.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (roomState == 0) {
                    onRoomClosed();
                } else {
                    onRoomReady();
                    if (inited) {
                        // getRoomMode() is read when the task runs and compared with the mode
                        // passed in; only a different mode resends the rank requests.
                        if (getRoomMode() != roomMode) {
                            applyRoomInfo();
                        }
                    }
                }
            }
        });
    }

    protected abstract void onRoomClosed();

    public void applyRoomInfo() {
        // Sends day, month, week and total rank requests, in that order; the presenter must
        // already exist.
        getPresenter().sendMessage(RankUrls.dayRankRequest());
        getPresenter().sendMessage(RankUrls.monthRankRequest());
        getPresenter().sendMessage(RankUrls.weekRankRequest());
        getPresenter().sendMessage(RankUrls.totalRankRequest());
    }

    public boolean isInited() {
        return inited;
    }


    @Override
    public void onOrientation(int orientation) {

    }

    @Override
    public void onMessage(int roomId, String message) {
        if (roomListener != null && getRoom().getRoomInfo() != null) {

        }
    }

    @Override
    public void onEnterRoom() {

    }

    public void onEnterRoom(long roomId, int roomType, int kind) {
        onEnterRoom();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLeaveRoom() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onNetworkLost() {

    }

    @Override
    public void onOtherRoom(long oldId, int oldRState, int oldState) {
        Logger.d("hsw", "isOtherRoom " + oldId + ",rs=" + oldRState + ",st=" + oldState);
    }

    @Override
    public void onResumeCheck() {

    }

    @Override
    public void onPauseCheck() {

    }

    @Override
    public void onStopCheck() {

    }

    @Override
    public void onDestroyCheck() {

    }

    @Override
    public void onRoomChanged(long newRoom) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onFlagChanged(boolean isFullscreen) {

    }

    public void onActiveChanged(boolean highPriority) {
    }

    public void notifyViewCreated() {
        Logger.d("roomlife", getClass().getSimpleName() + " tellParentViewCreated");
        viewCreated = true;
        getPresenter().onViewCreated();
        // Each action is removed only after it runs, so one that throws stays queued with those
        // after it; an action must not call addPendingTask, since adding during this loop makes
        // the iterator throw ConcurrentModificationException.
        Iterator<Action> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            iterator.next().execute();
            iterator.remove();
        }
    }

    public void addPendingTask(Action action) {
        // Actions are queued even when the view already exists, and then run only at the next
        // notifyViewCreated.
        pendingTasks.add(action);
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    protected void sendBossThanks(long roomOwnderId, RedPacketInfo redPacketInfo) {
        // Thanks are sent only while inited, when roomOwnderId is 0 and a packet is given; a
        // packet the current user sent gets no thanks.
        if (isInited() && roomOwnderId == 0 && redPacketInfo != null) {
            if (redPacketInfo.senderId == UserManager.getInstance().getUserId()) {
                return;
            }
            String thankString = ConfigManager.getInstance().getConfig().getActiveRedPacketMsg();
            // Without a configured message the fallback mentions the sender: sender 42 gives
            // "[@_42] " followed by the kk_thanks_boss string.
            if (TextUtils.isEmpty(thankString)) {
                thankString = "[@_" + redPacketInfo.senderId + "] " + AppUtils.getStringRes(R.string.kk_thanks_boss);
            }
            getPresenter().sendMessage(RankUrls.chatMessage(0, -1, thankString, 0, 0));
        }
    }

    @Override
    public RelativeLayout.LayoutParams adjustLayout(RelativeLayout.LayoutParams src) {
        // A fresh MATCH_PARENT set is built; the src argument is not used.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // When hasBitTwo holds for the room kind, only the top margin is set.
        if (AppConstants.RoomTypeMap.hasBitTwo(getRoomKind())) {
            params.topMargin = getTopMargin();
        } else {
            // Room flag 2 returns the full area with no margins.
            if (getRoomFlag() == 2) {
                return params;
            }
            params.topMargin = getTopMargin();
            if (getRoomMode() == 2 || getRoomMode() == 9) {
                // Leaves a 16:9 video area under the status bar: on a 1080x1920 screen with a
                // 60-pixel status bar and no top margin, 1920 - 60 - 607.5 = 1252.5, truncated to
                // 1252.
                params.bottomMargin = (int) (StoragePaths.screenHeight - StoragePaths.statusBarHeight - StoragePaths.screenWidth * 9f / 16 - getTopMargin());
            } else if (getRoomMode() == 1 || getRoomMode() == 14 || getRoomMode() == 17) {
                // The same for a 4:3 area: 1080 * 3 / 4 = 810, so the bottom margin is 1920 - 60 -
                // 810 = 1050; other modes get no bottom margin.
                params.bottomMargin = (int) (StoragePaths.screenHeight - StoragePaths.statusBarHeight - StoragePaths.screenWidth * 3f / 4 - getTopMargin());
            }
        }
        return params;
    }

    public Drawable getBackground() {
        return RoomBackgrounds.getBackgroundDrawable(getRoomMode());
    }

    protected int getTopMargin() {
        // Subclasses override this to move the room area down; it also feeds both bottom-margin
        // formulas.
        return 0;
    }

    public K getRoom(){
        // Returns null until a subclass overrides it.
        return null;
    };

    public View getSurfaceView() {
        try {
            // Any failure, including a missing room, yields null instead of an exception.
            return getRoom().findViewById(getRoom().getVideoViewId());
        } catch (Exception e) {
            return null;
        }
    }

    protected void onFragmentVisible() {
    }

	public void requestRoomDetail(long userId) {
		// Nothing is requested before the fragment is inited.
		if(!isInited())return;
		TaskManager.getInstance().submitTask(new RoomDetailRequest(getRoomId(), userId,
				new ResponseCallback() {
					@Override
					public void onResponse(BaseResponse response) throws Exception {
						handleDetail((RoomDetailResponse)response);
					}
					public void handleDetail(RoomDetailResponse roomDetailResponse) throws Exception{
					};
				}));
	}

    /** The room screen's hooks; a room fragment overrides those it reacts to. */
    public PresenterBase onCreatePresenter() { return null; }
    public void onKeyboardShown(int keyboardHeight) { }
    public void onKeyboardHide() { }
    public void onSystemUiVisibility(boolean visible) { }
    public void onSystemUiAutoVisibility(boolean visible) { }
    protected void onPageHide() { }
    protected void onPageShow() { }
    public SocketConnection getSocketConnection() { return null; }
    protected void ensureVertMgr() { }
    public void onRoomRelease() { }
    public void onRoomReopen() { }
    public void onLiveStart() { }
    public void onLiveStop() { }
    public void onRoomError() { }
    public void onRoomEnterStart() { }
    public void onActorChanged(long actorId) { }
    public void onSocketConnected() { }
    public void onPlayStateChanged(int status) { }
    public void onPlayerReady() { }
}
