/*
 * Builds the vertical room screen on top of BaseVertRoomFragment. It inflates the layout, creates
 * the honor, week-star and user-list managers, and fills the room menu with actions. Opening a
 * popup hides the bottom bar, and the close callbacks handed to those managers show the bar again.
 * Game state is kept in step across cardMgr, the RoomControl presenter and the VertGroupManager
 * singleton. Socket game-mode events, the game menu toggle and the game help listener all drive
 * that state. The presenter is cast to RoomControl in several places, so it must implement that
 * type.
 */
package com.galmeto.meshow.room.UI.vert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.GameListParser;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.task.impl.GameListRequest;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.struct.RecordInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.MicCallback;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.BaseVertRoomFragment;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.GameHelpManager;
import com.galmeto.meshow.room.UI.vert.mgr.LogoController;
import com.galmeto.meshow.room.UI.vert.mgr.PopLayoutManager;
import com.galmeto.meshow.room.UI.vert.mgr.PopupManager;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.SimpleViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.StarViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGroupManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertHostMicManager;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.sns.socket.RoomStateListener;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.ArrayList;

public class VertRoomFragment extends BaseVertRoomFragment {

    /**
     * Created in createManagers with mgrCallback, which shows the bottom bar again when the honor
     * popup closes.
     */
    public PopupManager honorMgr;

    /**
     * Stays null until createManagers runs, which is why most callers below check it before use.
     */
    protected PopLayoutManager userListMgr;

    /**
     * Created in createManagers with panelCallback, so closing the week-star view restores the
     * bottom bar.
     */
    public StarViewManager weekStarMgr;

    /**
     * Written by onKeyboardHide and read by addScreenMenu. For example, with a screen height of
     * 1920 the threshold is 1344, so a y of 1400 marks the screen small and the landscape item is
     * left out.
     */
    protected boolean screenSmall = false;

    /**
     * Delegates to createFollowCallback, so a subclass can swap in a different bottom panel
     * without overriding this method.
     */
    @Override
    protected LogoController createRoomView() {
        return createFollowCallback();
    }

    @Override
    protected View inflateRoomLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kk_meshow_vert_fragment, container, false);
    }

    protected ScaledBottomPanel createFollowCallback() {
        return new ScaledBottomPanel(getRoomContext(), getRootView());
    }

    @Override
    protected void createManagers() {
        super.createManagers();

        honorMgr = new PopupManager(getRoomContext(), rootView, mgrCallback);
        weekStarMgr = new StarViewManager(rootView, getRoomContext(), panelCallback);
        userListMgr = new PopLayoutManager(getRoomContext(), getPresenter(), rootView, roomListener, createBalanceCallback());
    }

    /**
     * Wraps the base listener and forwards all four events unchanged. The only added behaviour is
     * closing the user list on dismiss.
     */
    @Override
    protected RoomPopLayout.PopListener getPopupListener() {
        final RoomPopLayout.PopListener base = super.getPopupListener();

        return new RoomPopLayout.PopListener() {

            @Override
            public void onUserSelected(int tagStatus, long userId, String nickName, boolean guard, String certDesc, boolean owner) {
                base.onUserSelected(tagStatus, userId, nickName, guard, certDesc, owner);
            }

            @Override
            public void onDismiss() {
                base.onDismiss();
                // userListMgr may still be null if the popup is dismissed before createManagers
                // has run.
                if (userListMgr != null) {
                    userListMgr.dismiss();
                }
            }

            @Override
            public void onRecordOpen(RecordInfo recordInfo) {
                base.onRecordOpen(recordInfo);
            }

            @Override
            public void onRecordClose(RecordInfo recordInfo) {
               base.onRecordClose(recordInfo);
            }

        };
    }


    /**
     * Closes every other panel owned by this fragment so none stays on top of the chat panel. Each
     * one is null-checked because the managers may not exist yet.
     */
    @Override
    protected void onChatPanelOpened() {
        super.onChatPanelOpened();

        if (userListMgr != null) {
            userListMgr.dismiss();
        }

        if (weekStarMgr != null) {
            weekStarMgr.dismiss();
        }

        if (honorMgr != null) {
            honorMgr.hidePopup();
        }
    }

    @Override
    public int getRoomKind() {
        return AppConstants.RoomTypeMap.encodeRoomKind(1);
    }

    /**
     * Room source 9 gets no top margin. Every other source gets 83 dp converted to pixels for the
     * current context.
     */
    @Override
    protected int getTopMargin() {
        if (getRoomSource() == 9) {
            return 0;
        }

        return AppUtils.dpToPxWithContext(getRoomContext(), 83.0F);
    }

    /**
     * Preloads the user list for the current room as soon as the room starts, so the list already
     * has data when it is shown.
     */
    @Override
    protected void onRoomStarted() {
        if (userListMgr != null) {
            userListMgr.load(getRoomId(), 0, true, true);
        }
    }

    /**
     * The VertAction given to the mic manager gets the same refresh behaviour as onRoomEmpty: hide
     * the bottom bar, show the user list and report the event.
     */
    @Override
    protected SimpleViewManager createPanel(View handler) {
        VertAction callback = new VertAction(voiceCallback) {

            @Override
            public void onRefresh() {
                bottomBarMgr.hide();
                userListMgr.show(getRoomId());

                EventReporter.report(getRoomContext(), "300", "30005");
            }

            @Override
            public void onMicRequest() {
                requestMic( Long.valueOf( getRoomId()) );
            }
        };

        return new VertHostMicManager((RoomControl) getPresenter(), getActivity(), handler, callback);
    }

    /**
     * An empty room opens the user list in place of the bottom bar, exactly as a refresh from the
     * mic panel does.
     */
    @Override
    protected void onRoomEmpty() {
        bottomBarMgr.hide();
        userListMgr.show(getRoomId());
        EventReporter.report(getRoomContext(), "300", "30005");
    }

    @Override
    public void addMenuItems(StealthMenuManager.MenuItemBuilder builder) {
        // inRoom is true only when cardMgr exists and holds a positive game id. It feeds the
        // landscape item added by addScreenMenu.
        boolean inRoom = cardMgr == null ? false : cardMgr.getGameId() > 0L;

        builder.addItem(new StealthMenuManager.MenuItem(4, ResourceUtil.getString(R.string.kk_room_menutitle_redpackage), R.drawable.kk_room_menu_redpackage, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuActions.onRedPackage();
                    }
                }))
                .addItem(new StealthMenuManager.MenuItem(11, ResourceUtil.getString(R.string.kk_room_menutitle_wish), R.drawable.kk_room_menu_wish, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuActions.onWish();
                    }
                }))
                .addItem(new StealthMenuManager.MenuItem(2, ResourceUtil.getString(R.string.kk_room_menutitle_weekstar), R.drawable.kk_room_menu_weekstar, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuActions.onWeekStar();
                    }
                }))
                .addItem(new StealthMenuManager.MenuItem(3, ResourceUtil.getString(R.string.kk_room_menutitle_honor), R.drawable.kk_room_menu_honor, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuActions.onHonor();
                    }
                }))
                .addItem(new StealthMenuManager.MenuItem(15, ResourceUtil.getString(R.string.kk_room_menutitle_change_account), R.drawable.kk_room_menu_change_account, true,
                        v -> startActivity(new android.content.Intent(getActivity(), com.galmeto.meshow.account.ChangeAccountActivity.class))))
                .addItem(new StealthMenuManager.MenuItem(16, getString(R.string.kk_phone_num_title, ""), R.drawable.kk_room_menu_phone, true,
                        v -> startActivity(new android.content.Intent(getActivity(), com.galmeto.meshow.main.more.PhoneNumActivity.class))))
                .addItem(new StealthMenuManager.MenuItem(17, ResourceUtil.getString(R.string.kk_my_fans_title), R.drawable.kk_room_menu_fans, true,
                        v -> startActivity(new android.content.Intent(getActivity(), com.galmeto.meshow.FansOrFollows.class)
                                .putExtra("functionTag", 10003004).putExtra("userid", SettingCache.getInstance().getUserId()))))
                .addItem(new StealthMenuManager.MenuItem(18, ResourceUtil.getString(R.string.kk_room_menutitle_gold_task), R.drawable.kk_room_menu_gold_task, true, v -> {
                    // Closes the menu first, then builds a fresh popup host over the room_root
                    // view and shows the gold task popup anchored to the bottom.
                    menuMgr.dismissPopup();
                    com.galmeto.kkcommon.popup.PopupHost tasks = new com.galmeto.meshow.room.poplayout.RoomPopupHost(rootView.findViewById(R.id.room_root));
                    tasks.setContent(new com.galmeto.meshow.goldtask.GoldTaskPopup(getActivity()));
                    tasks.show(android.view.Gravity.BOTTOM);
                }));

        // The landscape-switch entry is offered only on devices whose StoragePaths level is above
        // 1.
        if (StoragePaths.getDeviceLevel() > 1) {
            addScreenMenu(builder, inRoom);
        }
    }

    @Override
    public void addGameMenu(StealthMenuManager.MenuItemBuilder builder) {
        // Both flags default to false when cardMgr is absent. That gives a "open game" title and a
        // false item flag.
        boolean inRoom = cardMgr == null ? false : cardMgr.getGameId() > 0L;
        boolean openGameState = cardMgr == null ? false : cardMgr.isGameOpen();

        // The title reflects the action the tap will take: an open game shows the off-game title
        // and a closed game shows the open-game title.
        String title = ResourceUtil.getString(openGameState ? R.string.kk_room_menutitle_offgame : R.string.kk_room_menutitle_opengame);

        builder.addItem(new StealthMenuManager.MenuItem(5, title, R.drawable.kk_room_menu_game, inRoom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuActions.onGame();
            }
        }));
    }

    @Override
    protected void onRoomReset() {
        super.onRoomReset();
        if (userListMgr != null)
            userListMgr.dismiss();
    }

    /**
     * Skipped entirely while screenSmall is set. When added, the item flag is the negation of
     * inRoom, the opposite of the flag addGameMenu gives its game item.
     */
    protected void addScreenMenu(StealthMenuManager.MenuItemBuilder builder, boolean inRoom) {
        if (!screenSmall) {
            builder.addItem(new StealthMenuManager.MenuItem(8, ResourceUtil.getString(R.string.kk_room_menutitle_screen_h), R.drawable.kk_room_menu_screen_h, !inRoom, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuActions
                            .onScreenMode();
                }
            }));
        }
    }

    /**
     * Updates screenSmall before delegating, so the next menu build sees the new value.
     */
    @Override
    public void onKeyboardHide(int x, int y) {
        // The screen counts as small when y exceeds 70% of StoragePaths.screenHeight. For a
        // default width of 1080 that means y above 756. The landscape menu item is hidden while
        // small.
        screenSmall = y > (StoragePaths.screenHeight * 0.7);

        super.onKeyboardHide(x, y);
    }

    @Override
    protected ChatPanelManager.MenuClickListener getMenuClickCallback() {
        return menuActions;
    }

    /**
     * Mic callback that adds onRefresh, implemented in createPanel to open the user list.
     */
    public abstract static class VertAction extends MicCallback {

        public VertAction(ChatPanelManager.VoiceListener callback) {
            super(callback);
        }

        public abstract void onRefresh();
    }

    /**
     * Creates the socket listener once and caches it in snsListener, wrapping the superclass
     * adapter. Later calls return the same instance.
     */
    @Override
    public SocketConnection getRoomAdapter() {
        if (snsListener == null) {
            SocketConnection adapter = super.getRoomAdapter();

            snsListener = new RoomStateListener(adapter) {

                @Override
                public void onUserStates(ArrayList<Long> userArray, ArrayList<Integer> liveNames) {
                    // Runs on whatever thread delivers the socket event and passes the state lists
                    // straight to the user list.
                    userListMgr.updateUserStates(userArray, liveNames);
                }

                @Override
                public void onGameModeChanged(final long gameId) {
                    // Game switching touches views and managers, so the work is posted to
                    // uiHandler.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A repeat event for the game already set in cardMgr does nothing.
                            if (cardMgr.getGameId() == gameId){
                                return;
                            }
                            // Game id 0 means no game, handled by switchGame with no GameInfo.
                            if (gameId == 0L){
                                switchGame(null, 0L);
                            } else {
                                GameInfo gameInfo = SettingCache.getInstance().getGameInfo(gameId);
                                // A game not yet listed, or whose state is not 2, is switched
                                // only after the game list is refreshed and shows it as not 2.
                                // State 2 switches at once with the cached entry.
                                if (null == gameInfo || gameInfo.state != 2){
                                    // refresh the game list before switching
                                    TaskManager.getInstance().submitTask(new GameListRequest(getContext(), new ResponseCallback() {
                                        @Override
                                        public void onResponse(BaseResponse response) throws Exception {
                                            // The callback receives a BaseResponse and casts it to
                                            // GameListParser to reach the typed overload below.
                                            // Any other response type would throw
                                            // ClassCastException here.
                                            onResponse((GameListParser) response);
                                        }
                                        public void onResponse(GameListParser response) throws Exception {
                                            // Only a zero error code updates the cache. On
                                            // failure, or if the refreshed entry is still missing
                                            // or has state 2, no switch happens.
                                            if (response.getErrorCode() == 0L) {
                                                SettingCache.getInstance().setGiftInfoList(response.games);
                                                GameInfo gameInfo = SettingCache.getInstance().getGameInfo(gameId);
                                                if (null != gameInfo && gameInfo.state != 2) {
                                                    // The bottom bar is told a game is starting only
                                                    // when the card manager has not already started one.
                                                    if (!cardMgr.isStarted()) {
                                                        bottomBarMgr.onGameStart();
                                                    }
                                                    switchGame(gameInfo, gameId);
                                                }
                                            }
                                        }
                                    }));

                                    } else {
                                    if (!cardMgr.isStarted()) {
                                        bottomBarMgr.onGameStart();
                                    }
                                    switchGame(gameInfo, gameId);
                                }

                            }
                        }
                    });
                }

            };

        }

        return snsListener;
    }

    /**
     * Resets all three holders of game state to no game: cardMgr, the presenter and
     * VertGroupManager. It is called when the game help panel reports the game closed.
     */
    private void initLoadingDialog(){

        cardMgr.setGameId(0L);

        cardMgr.setGameOpen(false);

        ((RoomControl)getPresenter()).updateGameState(false, 0);

        VertGroupManager.getInstance().setGameId(0L);

        VertGroupManager.getInstance().setGameOpen(false);
    }

    // 游戏开关
    private void switchGame(final GameInfo gameInfo, final long gameId){

        // The game id is stored on cardMgr before the type check, so both branches below leave
        // cardMgr holding the new id.
        cardMgr.setGameId(gameId);

        // A null gameInfo, as passed for game id 0, yields game code 0.
        int gameCode = gameInfo != null ? gameInfo.gameCode : 0;

        // For ids that AppConstants.TypeCheck.isTypeThree accepts, the game is recorded but kept
        // closed. The menu manager is notified, VertGroupManager's game id is not updated, and no
        // toast appears.
        if (AppConstants.TypeCheck.isTypeThree(gameId)) {
            ((RoomControl)getPresenter()).updateGameState(false, gameCode);
            menuMgr.onRoomSwitched(gameId);
            cardMgr.setGameOpen(false);

            VertGroupManager.getInstance().setGameOpen(false);

            return;
        }

        // Any positive id counts as an open game. For example, id 0 closes the game everywhere and
        // toasts the switch message with the no-game string.
        cardMgr.setGameOpen(gameId > 0L);

        ((RoomControl)getPresenter()).updateGameState(gameId > 0L, gameCode);

        VertGroupManager.getInstance().setGameId(gameId);

        VertGroupManager.getInstance().setGameOpen(gameId > 0L);

        String msg;
        if (gameId > 0L) {
            GameInfo gameInfo2 = SettingCache
                    .getInstance().getGameInfo(gameId);
            // If the newly opened game is not in the cache, the state changes above still stand
            // but no toast is shown.
            if (null == gameInfo2){
                return;
            }
            msg = ResourceUtil.getFormatString(R.string.kk_meshow_game_switch_successful, gameInfo2.name);
        } else {
            msg = ResourceUtil.getFormatString(R.string.kk_meshow_game_switch_successful, ResourceUtil.getString(R.string.kk_meshow_no_game));
        }

        AppUtils.showToastById(getContext(), msg);

    }

    /**
     * Listener for the user list manager. It routes user taps to profile cards and keeps the
     * bottom bar hidden while the list is in use.
     */
    private ChatPanelManager.UserListListener createBalanceCallback() {
        return new ChatPanelManager.UserListListener() {

            @Override
            public boolean isBlocked() {
                return isRoomBlocked();
            }


            @Override
            public void onUserClick(long userId, String userImage) {
                // The user's own profile is shown straight from the cache. Anyone else is fetched
                // through UserInfoCache, and the card is posted to uiHandler.
                if (SettingCache.getInstance().isSelfId(userId)) {
                    showUserCard(SettingCache.getInstance().getSelfInfo());
                    return;
                }
                UserInfoCache.fetchUserInfo(new UserInfoCache.UserRequest(userId),
                        new UserInfoCache.UserInfoListener() {

                            @Override
                            public void onUserInfoGot(final UserInfo info) {
                                uiHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        showUserInfoCard(info);
                                    }
                                });

                            }

                        });
            }

            @Override
            public void onReport() {
                onReportClicked();
            }

            @Override
            public void onSpeak() {
                // Muted users cannot open chat input from the list. The from-page value is set
                // before the input opens so it applies to that input.
                if (!punishMgr.isMuted()) {
                    UserManager.getInstance().setFromPage("304");
                    openChatInput();
                }
            }

            @Override
            public void onPanelShow() {
                bottomBarMgr.hide();
            }

            @Override
            public void onItemClick(int pos, boolean fodbid) {
                bottomBarMgr.hide();
            }

            @Override
            public void onPanelHide(int userId) {
                // Restores the bottom bar only when the user list itself is no longer showing.
                if (!userListMgr.isShowing())
                    bottomBarMgr.show();
            }


            @Override
            public void onSendGift(long targetId) {
                giftPanel.onUserInfo(targetId);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

        };
    }

    @Override
    protected GameHelpManager.GameHelpListener getGameHelpListener() {

        // Built lazily on first request and then reused.
        if (gameHelpListener == null) {
            gameHelpListener = new GameHelpManager.GameHelpListener() {

                @Override
                public void onGameSelected(long gameId) {
                    // Games missing from the SettingCache are ignored. A known game only updates
                    // the presenter, not cardMgr or VertGroupManager.
                    GameInfo gameInfo = SettingCache.getInstance().getGameInfo(gameId);
                    if (null != gameInfo) {
                        ((RoomControl)getPresenter()).updateGameState(true, gameInfo.gameCode);
                    }
                }

                @Override
                public void onGameClosed() {
                    initLoadingDialog();
                }
            };
        }

        return gameHelpListener;
    }

    /**
     * Adds the five menu actions triggered by the items built in addMenuItems and addGameMenu. The
     * menuActions field supplies their behaviour.
     */
    public abstract static class MenuActions extends ChatPanelManager.MenuActionAdapter {

        public MenuActions(ChatPanelManager.MenuClickListener callback) {
            super(callback);
        }

        public abstract void onRedPackage();

        public abstract void onScreenMode();

        public abstract void onWeekStar();

        public abstract void onHonor();

        public abstract void onGame();
    }

    /**
     * Handed to the week-star manager. Showing the bottom bar on close undoes the hide done in
     * onWeekStar.
     */
    ChatPanelManager.RoomCloseListener panelCallback = new ChatPanelManager.RoomCloseListener() {

        @Override
        public void onClose() {
            bottomBarMgr.show();
        }

    };

    int pendingCount = 0;

    /**
     * Handed to the honor manager. Showing the bottom bar on close undoes the hide done in
     * onHonor.
     */
    ChatPanelManager.PopupCloseListener mgrCallback = new ChatPanelManager.PopupCloseListener() {

        @Override
        public void onClose() {
            bottomBarMgr.show();
        }
    };

    /**
     * Each menu action reports its event and closes the menu popup before doing its work, except
     * onGame, which does neither.
     */
    MenuActions menuActions = new MenuActions(menuClickCallback) {

        @Override
        public void onRedPackage() {
            EventReporter.report("310", "31003", getRoomId(), null);
            menuMgr.dismissPopup();
            RoomExitHelper.openRedPacket(getRoomContext(), getRoomId(), getRoomSource());
        }

        @Override
        public void onScreenMode() {
            EventReporter.report(getRoomContext(), "310", "31004");
            menuMgr.dismissPopup();
            ((RoomControl) getPresenter()).switchToLandscape();
        }

        @Override
        public void onWeekStar() {
            EventReporter.report(getRoomContext(), "310", "31001");
            menuMgr.dismissPopup();
            bottomBarMgr.hide();
            weekStarMgr.show();
        }

        @Override
        public void onHonor() {
            EventReporter.report(getRoomContext(), "310", "31002");
            menuMgr.dismissPopup();
            bottomBarMgr.hide();
            honorMgr.showPopup();
        }

        @Override
        public void onGame() {
            // For game ids that isTypeThree accepts, the toggle is ignored, matching switchGame
            // keeping those games closed.
            if (AppConstants.TypeCheck.isTypeThree(cardMgr.getGameId())) {
                return;
            }

            // Flips the current open state and pushes the new value to cardMgr, the presenter
            // (both setGameOpen and updateGameState) and VertGroupManager. The game code falls
            // back to 0 when cardMgr has no GameInfo.
            boolean openGameState = !cardMgr.isGameOpen();
            GameInfo gameInfo2 = cardMgr.getGameInfo();
            int gameCode = gameInfo2 != null ? gameInfo2.gameCode : 0;
            cardMgr.setGameOpen(openGameState);
            ((RoomControl)getPresenter()).setGameOpen(openGameState);
            ((RoomControl)getPresenter()).updateGameState(openGameState, gameCode);
            VertGroupManager.getInstance().setGameOpen(openGameState);
        }
    };

}
