package com.galmeto.meshow.room.UI.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.GiftManager;
import com.galmeto.meshow.room.UI.vert.mgr.LogoController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomAudienceManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomDialogManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomListener;
import com.galmeto.meshow.room.UI.vert.mgr.RoomListeners;
import com.galmeto.meshow.room.UI.vert.mgr.RunwayManager;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGroupManager;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.util.RoomExitHelper;

/**
 * Base of the vertical room fragments (VertRoomFragment, VertMicRoomFragment, GuestVertFragment,
 * ProgramVertFragment). It inflates the subclass's view, opens the room's group in
 * VertGroupManager before the managers are built (each BaseRoomController of screen mode 1
 * joins the current group when it is created), builds the managers through the factory methods
 * the subclasses override, and lets the group's queued events through once the room is ready.
 */
public abstract class BaseVertRoomFragment extends MeshowRoomFragment<LogoController> {
    protected View rootView;
    protected View roomView;
    protected Dialog dialog;
    /** The socket listener of the room as a subclass wraps it (see getRoomAdapter). */
    protected SocketConnection snsListener;
    protected SocketConnection messageListener;
    protected SocketConnection sendGiftCallback;
    protected ScaledBottomPanel bottomBarMgr;
    protected StealthMenuManager menuMgr;
    protected ChatPanelManager.RankClickListener onMicCallback;
    protected RunwayManager rankMgr;
    protected RoomDialogManager popupDialogMgr;
    protected RoomAudienceManager audienceMgr;
    protected GiftManager animMgr;
    protected long lastPlayTime;
    protected boolean isPlainRoom;

    /** Inflates the room's layout. */
    protected abstract View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The room view that the fragment presents through: the bottom panel with the logo. */
    protected LogoController createRoomView() {
        return createBottomPanel();
    }

    protected ScaledBottomPanel createBottomPanel() {
        return new ScaledBottomPanel(getRoomContext(), getRootView());
    }

    protected LogoController getPresenterView() {
        return mRoomPresenter;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = onCreateView2(inflater, container, savedInstanceState);
        roomView = rootView;
        return rootView;
    }

    @Override
    protected LogoController createRoomPresenter() {
        VertGroupManager.getInstance().initGroup(getGroupId());
        LogoController view = createRoomView();
        if (view instanceof ScaledBottomPanel) {
            bottomBarMgr = (ScaledBottomPanel) view;
        }
        return view;
    }

    /** One group per room: the room's id. */
    protected int getGroupId() {
        return (int) getRoomId();
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        dialog = mLoadingDialog;
        onMicCallback = rankClickListener;
        createManagers();
    }

    /** Builds the vertical managers; subclasses add theirs after calling this. */
    protected void createManagers() {
        rankMgr = createBottomBarMgr();
        popupDialogMgr = createPopupMgr();
        audienceMgr = createAnchorInfoMgr();
        animMgr = createScoreMgr();
    }

    /** The top bar's runway, rank and hot value. */
    protected RunwayManager createBottomBarMgr() {
        return new RunwayManager(getRoomContext(), rootView, getRoomId(), getRoomType(), rankClickListener);
    }

    /** The room's rank and profile popups. */
    protected RoomDialogManager createPopupMgr() {
        return new RoomDialogManager(rootView, getRoomContext(), rankClickListener, this);
    }

    /** The audience row and its list popup. */
    protected RoomAudienceManager createAnchorInfoMgr() {
        return new RoomAudienceManager(getRoomContext(), roomView, getAnchorInfoCallback());
    }

    /** The gift animations; they play only while the room is shown and not paused. */
    protected GiftManager createScoreMgr() {
        return new GiftManager(getRoomContext(), roomView, getRoomId(), 0, new RoomListener.GiftGate() {
            @Override
            public boolean check() {
                return !mPaused && isInited();
            }
        }, false);
    }

    /**
     * Loads the audience list of the room: the member-list request of the room (its reply comes
     * back on the message bus to the managers that listen for it).
     */
    protected RoomListeners.MemberLoader getAnchorInfoCallback() {
        return new RoomListeners.MemberLoader() {
            @Override
            public void loadMembers(long lastId, int count) {
                HttpManager.getInstance().requestById(getRoomId());
            }

            @Override
            public void selectTab(int tab) {
            }

            @Override
            public void stopLoading() {
            }
        };
    }

    /** Chat lines tapped in the room go to the room's chat click handling. */
    protected ChatMessage.ChatEventListener getChatListener() {
        return null;
    }

    /** The room's info is in: the managers of its group get the events held for them. */
    @Override
    public void onRoomInfoReady() {
        super.onRoomInfoReady();
        VertGroupManager.getInstance().onRoomUiShown();
    }

    @Override
    public void onDestroy() {
        VertGroupManager.getInstance().uninitGroup(getGroupId());
        super.onDestroy();
    }

    protected Context getRoomContext() {
        return getRoom();
    }

    public int getRoomSource() {
        return getRoomInfo() != null ? getRoomInfo().getRoomSource() : 0;
    }

    /** The popups' listener of this room: the user card and records go back to the room. */
    protected RoomPopLayout.PopListener getPopupListener() {
        return new RoomPopLayout.PopListener() {
            @Override
            public void onUserSelected(int tagStatus, long userId, String nickName, boolean guard, String certDesc, boolean owner) {
                showUserCard(userId);
            }

            @Override
            public void onSeek(long id) {
                seekToPosition(id);
            }
        };
    }

    /** The items of the "more" menu; subclasses add theirs. */
    public void addMenuItems(StealthMenuManager.MenuItemBuilder builder) {
    }

    public void addGameMenu(StealthMenuManager.MenuItemBuilder builder) {
    }

    protected View getAnchorView() {
        return roomView;
    }

    public void showUserCard(long userId) {
        UserProfile user = new UserProfile();
        user.setUserId(userId);
        showUserCard(user);
    }

    /** Switches are refused until the room has its info. */
    protected boolean isRoomBlocked() {
        return !isInited();
    }

    public void enterRoomChecked(long roomId) {
        enterRoomIfNotCurrent(roomId, true);
    }

    public void enterRoomIfNotCurrent(long roomId, boolean checked) {
        if (roomId <= 0 || roomId == getRoomId() || (checked && isRoomBlocked())) {
            return;
        }
        switchRoom(roomId);
    }

    public void enterRoom(long roomId, boolean checked) {
        enterRoomIfNotCurrent(roomId, checked);
    }

    /** Goes to the room of the room list with this id. */
    public void seekToPosition(long roomId) {
        enterRoomIfNotCurrent(roomId, false);
    }

    /** Opens the room's shop of the given type (0 = VIP). */
    protected void onRoomFlag(long roomId, int type) {
        if (getActivity() != null) {
            RoomExitHelper.openShop(getActivity(), roomId, type);
        }
    }

    protected void onChatPanelOpened() {
        if (bottomBarMgr != null) {
            bottomBarMgr.hide();
        }
    }

    protected void onChatPanelClosed() {
        if (bottomBarMgr != null) {
            bottomBarMgr.show();
        }
    }

    protected void onRoomStarted() {
    }

    protected void onRoomReset() {
        if (bottomBarMgr != null) {
            bottomBarMgr.reset();
        }
    }

    protected void onRoomEmpty() {
    }

    protected void onMicSwitched() {
    }

    protected void pauseAnimations() {
    }

    protected void resumeAnimations() {
    }

    public void updateRoomLayout() {
    }
}
