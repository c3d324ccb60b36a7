package com.galmeto.meshow.room.UI.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.FlyItem;
import com.galmeto.kkcommon.room.flyway.FlyWayItem;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.meshow.room.UI.vert.mgr.RoomTouchManager;
import com.galmeto.meshow.room.UI.vert.mgr.AbstractViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.BaseBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.sns.socket.MessageBuilder;
import com.galmeto.meshow.room.UI.common.mgr.RoomChatManager;
import com.galmeto.meshow.room.UI.vert.mgr.GameHelpManager;
import com.galmeto.meshow.room.UI.vert.mgr.GiftManager;
import com.galmeto.meshow.room.UI.vert.mgr.GuestRankManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomCallbacks;
import com.galmeto.meshow.room.UI.vert.mgr.RoomMessageManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomTopManager;
import com.galmeto.meshow.room.UI.vert.mgr.view.AudienceItemHolder;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.meshow.room.UI.vert.mgr.LogoController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomAudienceManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomDialogManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomGiftController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomListener;
import com.galmeto.meshow.room.UI.vert.mgr.RoomListeners;
import com.galmeto.meshow.room.UI.vert.mgr.RunwayManager;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.SimpleViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGroupManager;
import com.galmeto.meshow.room.UI.vert.mgr.VideoCoverController;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.room.wish.MyWishActivity;
import com.galmeto.meshow.room.breakingnews.content.BreakingNewsContent;

import java.util.ArrayList;
import java.util.List;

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
    protected GameHelpManager.GameHelpListener gameHelpListener;
    /**
     * The room's shared popup: the gift panels, PK popups and user list of the vertical rooms
     * show their content in it (this name hides RoomFragment's listener in these rooms).
     */
    protected RoomPopupWindow roomListener;
    protected RoomPopupWindow popupManager;
    /** The room's chat panel. */
    protected RoomChatManager popupMgr;
    /** The mic seats at the top of the room. */
    protected RoomTopManager seatMgr;
    /** The guest room's earnings list in the top bar; null in other rooms. */
    protected GuestRankManager listMgr;
    /** The user's own mute state. */
    protected final UserManager punishMgr = UserManager.getInstance();
    /** Runs once, on the next countdown of a PK. */
    protected Action pendingAction;
    /** The mic room's message line sends through the room's chat. */
    protected RoomChatManager hornMgr;
    /** A view over the room that a PK shows and hides. */
    protected interface PanelView {
        void show();

        void hide();

        boolean isShowing();
    }

    /** The PK support and notice views: no part of the room creates them yet, so they stay null. */
    protected PanelView supportMgr;
    /** The room's taps, clearing swipes and the swipe to the list's next or previous room. */
    protected RoomTouchManager touchMgr;
    protected PanelView noticeMgr;
    /** Rebuilds the "more" menu's items, which change with the mic and game state. */
    protected final MenuRefresher rankPanelMgr = new MenuRefresher();
    /** The loading of the room's video while its actor changes. */
    protected final RoomMessageManager.LoadingCallback videoCallback = new RoomMessageManager.LoadingCallback() {
        @Override
        public void setLoading(boolean loading) {
            if (mLoadingDialog == null) {
                return;
            }
            if (loading) {
                mLoadingDialog.show();
            } else {
                mLoadingDialog.dismiss();
            }
        }
    };
    protected RoomMessageManager messageMgr;
    /** The follow cards over the video. */
    protected VideoCoverController coverMgr;
    /** The room's H5 games, shown over the bottom of the room. */
    protected com.galmeto.meshow.room.UI.vert.mgr.H5GameManager gameMgr;
    /** The room's activity banners; each opens its page. */
    protected com.galmeto.meshow.room.RoomBannerWebManager bannerMgr;
    /** The room's errors: force exit, login and recharge prompts. */
    protected com.galmeto.meshow.room.UI.vert.mgr.RoomErrorManager errorMgr;

    public class MenuRefresher {
        public void refresh(int roomKind) {
            if (menuMgr != null) {
                menuMgr.setMenuItems(buildMenuItems());
            }
        }
    }

    /** The room's menu items: the room kind's own, then the game item. */
    protected java.util.List<StealthMenuManager.MenuItem> buildMenuItems() {
        StealthMenuManager.MenuItemBuilder builder = new StealthMenuManager.MenuItemBuilder().reset();
        addMenuItems(builder);
        addGameMenu(builder);
        return builder.getItems();
    }
    protected BaseBottomPanel bottomBarMgr;
    protected StealthMenuManager menuMgr;
    protected ChatPanelManager.RankClickListener onMicCallback;
    protected RunwayManager rankMgr;
    protected RoomDialogManager popupDialogMgr;
    protected RoomAudienceManager audienceMgr;
    protected GiftManager animMgr;
    protected SimpleViewManager anchorMgr;
    /** The actions of the anchor panel: refresh, mic, details, avatar, close, exit, share, follow. */
    protected ChatPanelManager.VoiceListener panelListener = new ChatPanelManager.VoiceListener() {
        @Override
        public void onRefresh() {
            if (audienceMgr != null) {
                audienceMgr.showPopup();
            }
        }

        @Override
        public void onMicRequest() {
            requestMic(getRoomId());
        }

        @Override
        public void onShowDetail() {
            requestRoomDetail(getRoomId());
        }

        @Override
        public void onAvatarClick() {
            showUserCard(getRoomId());
        }

        @Override
        public void onClose() {
            if (anchorMgr != null) {
                anchorMgr.hideView();
            }
        }

        @Override
        public void onDismiss() {
            onClose();
        }

        @Override
        public void exit() {
            ((RoomControl) getPresenter()).exitRoom();
        }

        @Override
        public void share() {
            ((RoomControl) getPresenter()).share(0, getShareText());
        }

        @Override
        public void follow() {
            requestFollow(getRoomId());
        }
    };
    /** The "more" menu's own items: the wish item opens the user's wishes. */
    protected ChatPanelManager.MenuClickListener menuClickCallback = new ChatPanelManager.MenuClickListener() {
        @Override
        public void onWish() {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), MyWishActivity.class));
            }
        }
    };
    protected RoomGiftController giftPanel;
    protected RoomGiftController giftPopupMgr;
    protected AbstractViewManager cardMgr;
    protected AbstractViewManager scoreMgr;
    protected ChatPanelManager.VoiceListener voiceCallback = panelListener;
    protected ChatPanelManager.VoiceListener actionHost = panelListener;
    protected long lastPlayTime;
    protected boolean isPlainRoom;
    /** Whether the soft keyboard is up over the room. */
    protected boolean isKeyboardVisible;
    /** True once this fragment opened its group in VertGroupManager. */
    private boolean groupOpen;
    private int openedGroupId;

    /** Inflates the room's layout. */
    protected abstract View inflateRoomLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The room view that the fragment presents through: the bottom panel with the logo. */
    protected LogoController createRoomView() {
        return createBottomManager();
    }

    protected BaseBottomPanel createBottomManager() {
        return createBottomPanel();
    }

    protected ScaledBottomPanel createBottomPanel() {
        return new ScaledBottomPanel(getRoomContext(), getRootView());
    }

    /** The room's chat panel (the program room shows its own). */
    protected com.galmeto.meshow.room.UI.vert.mgr.ChatPanel getPresenterView() {
        return mRoomChatMgr;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateRoomLayout(inflater, container, savedInstanceState);
        roomView = rootView;
        return rootView;
    }

    @Override
    protected LogoController createRoomPresenter() {
        openedGroupId = getGroupId();
        VertGroupManager.getInstance().initGroup(openedGroupId);
        groupOpen = true;
        LogoController view = createRoomView();
        if (view instanceof BaseBottomPanel) {
            bottomBarMgr = (BaseBottomPanel) view;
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

    /** The room is open (its state is not closed): the room kind starts what it shows. */
    @Override
    protected void onRoomReady() {
        onRoomStarted();
    }

    /** The background drawn behind the room's video. */
    public Drawable showVideo() {
        return getBackground();
    }

    /** The gift panel's mic button opens the mic seats. */
    protected ChatPanelManager.MemberLoader createGiftPanelCallback() {
        return new ChatPanelManager.MemberLoader() {
            @Override
            public void onMicClick(boolean showSelf) {
                if (mRoomSeatMgr != null) {
                    mRoomSeatMgr.showMic();
                }
            }
        };
    }

    /** Builds the vertical managers; subclasses add theirs after calling this. */
    protected void createManagers() {
        roomListener = new RoomPopupWindow(getRoomContext(), rootView);
        popupManager = roomListener;
        popupMgr = mRoomChatMgr;
        hornMgr = mRoomChatMgr;
        seatMgr = mRoomSeatMgr;
        anchorMgr = createPanelMgr(roomView);
        cardMgr = createCardMgr(roomView, getCardListener(), getRoomContext());
        scoreMgr = cardMgr;
        giftPanel = createVideoMgr();
        giftPopupMgr = giftPanel;
        rankMgr = createBottomBarMgr();
        if (rankMgr != null) {
            rankMgr.onVisibilityChanged(isInited()); // the page may have shown before the managers were made
        }
        if (rankMgr instanceof GuestRankManager) {
            listMgr = (GuestRankManager) rankMgr;
        }
        popupDialogMgr = createPopupMgr();
        audienceMgr = createAnchorInfoMgr();
        animMgr = createScoreMgr();
        messageMgr = createMessageMgr();
        coverMgr = new VideoCoverController(roomView, 0, createLoginCallback());
        touchMgr = RoomTouchManager.create(getRoomContext(), rootView, getRoomId(), createRankCallback());
        errorMgr = new com.galmeto.meshow.room.UI.vert.mgr.RoomErrorManager(this, new RoomListener.RoomActionCallback() {
            @Override
            public void onExitRoom() {
                ((RoomControl) getPresenter()).exitRoom();
            }

            @Override
            public void onForceExit() {
                ((RoomControl) getPresenter()).exitRoom();
            }

            @Override
            public void onNotLoggedIn() {
                ((RoomControl) getPresenter()).showLoginDialog();
            }

            @Override
            public void onRechargeRequired() {
                com.galmeto.kkcommon.util.AppUtils.openPaymentMethodsForRoom(getRoomContext(), getRoomId());
            }
        });
        menuMgr = new StealthMenuManager(this, rootView, buildMenuItems(), (RoomControl) getPresenter(), roomListener,
                mLoadingDialog, new ChatPanelManager.MenuActionListener() {
            @Override
            public boolean isActionBlocked() {
                return isChatBlocked();
            }
        });
        new com.galmeto.meshow.room.UI.vert.mgr.BottomBarManager(getRoomContext(), rootView, createBottomBarCallback());
        bannerMgr = new com.galmeto.meshow.room.RoomBannerWebManager(getRoomContext(), rootView);
        bannerMgr.setJumpEnabled(true);
        gameMgr = new com.galmeto.meshow.room.UI.vert.mgr.H5GameManager(this, rootView, getRoomContext(), null);
        // the room's action game, opened by the anchor's game switch; a gift chosen in it goes through the gift panel
        new com.galmeto.meshow.room.UI.vert.mgr.ActionGameManager(this, rootView, getRoomContext(), new RoomCallbacks.GameCallback() {
            @Override
            public void onGameShown() {
            }

            @Override
            public void onGameHidden() {
            }

            @Override
            public void onGoldTask() {
            }

            @Override
            public void onGiftSent(com.galmeto.kkcommon.room.gift.Gift gift, UserInfo user, int count) {
                if (giftPanel != null) {
                    giftPanel.sendGift(gift, user, count, false);
                }
            }
        });
    }

    /** Opens a game of the room over its bottom; without one given, the first of the room's game list. */
    public void openGame(com.galmeto.kkcommon.struct.GameInfo game) {
        if (game != null) {
            gameMgr.showGameUrl(game.url, true);
            return;
        }
        com.galmeto.kkcommon.request.TaskManager.getInstance().submitTask(new com.galmeto.kkcommon.net.task.impl.GameListRequest(getContext(), response -> {
            com.galmeto.kkcommon.parser.GameListParser list = (com.galmeto.kkcommon.parser.GameListParser) response;
            if (list.getErrorCode() == 0 && list.games != null && !list.games.isEmpty() && gameMgr != null) {
                openGame(list.games.get(0));
            }
        }));
    }

    /** The bottom bar's buttons: chat, share, more, the gift panel (the room's owner receives) and the mic switch. */
    protected ChatPanelManager.BottomBarCallback createBottomBarCallback() {
        return new ChatPanelManager.BottomBarCallback() {
            @Override
            public boolean canOpenPrivateChat() {
                return false;
            }

            @Override
            public boolean canOpenPublicChat() {
                return chatInputListener.canSend();
            }

            @Override
            public void onCheckInInfo(com.galmeto.kkcommon.parser.CheckInParser parser) {
                // The day's check-in is open: the gold task popup shows it with the state just asked.
                com.galmeto.meshow.goldtask.GoldTaskPopup checkIn = new com.galmeto.meshow.goldtask.GoldTaskPopup(getRoomContext());
                checkIn.setTaskData(parser);
                com.galmeto.kkcommon.popup.PopupHost popup = new com.galmeto.meshow.room.poplayout.RoomPopupHost(rootView.findViewById(com.galmeto.meshow.R.id.room_root));
                popup.setContent(checkIn);
                popup.show(android.view.Gravity.BOTTOM);
            }

            @Override
            public void openGame(com.galmeto.kkcommon.struct.GameInfo gameConfig) {
                BaseVertRoomFragment.this.openGame(gameConfig);
            }

            @Override
            public void openGameGuide(com.galmeto.kkcommon.struct.GameInfo gameInfo) {
            }

            @Override
            public void openGift() {
                if (getRoomInfo() != null && giftPanel != null) {
                    giftPanel.addUserGift(getRoomInfo().getUserId(), getRoomInfo().getNickName(), getRoomInfo().getPortraitUrl());
                }
            }

            @Override
            public void openMore() {
                menuMgr.showPopup(false);
            }

            @Override
            public void openPrivateChat() {
            }

            @Override
            public void openPublicChat() {
                chatInputListener.onShow();
            }

            @Override
            public void openShare() {
                chatInputListener.onShareClick();
            }

            @Override
            public void toggleMic() {
                // The switch shows selected while the user is on the mic (setOffMicState).
                long me = com.galmeto.meshow.SettingCache.getInstance().getUserId();
                boolean onMic = rootView.findViewById(com.galmeto.meshow.R.id.btn_audio_mic_switch).isSelected();
                if (!isChatBlocked()) {
                    ((RoomControl) getPresenter()).sendRoomMessage(onMic ? MessageBuilder.buildMicLeaveMessage(me) : MessageBuilder.buildSnsMessage(me));
                }
            }
        };
    }

    @Override
    protected void handleRoomError(int functionId, int code) {
        errorMgr.handleError(functionId, code);
    }

    @Override
    protected void showGiftAnimation(com.galmeto.kkcommon.json.GiftMessageParser gift) {
        if (animMgr != null) {
            animMgr.onGiftReceived(gift);
        }
    }

    @Override
    protected void showBreakingNews(BreakingNewsContent news) {
        if (rankMgr != null) {
            rankMgr.addBreakingNews(news);
        }
    }

    /** The runway bar runs while the room's page shows. */
    @Override
    protected void onPageShow() {
        super.onPageShow();
        if (rankMgr != null) {
            rankMgr.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onPageHide() {
        super.onPageHide();
        if (rankMgr != null) {
            rankMgr.onVisibilityChanged(false);
        }
    }

    /** The runway's own items (special ones are handled by the room). */
    @Override
    protected void showRunway(ArrayList<FlyWayItem> items) {
        List<FlyItem> runway = new ArrayList<>();
        for (FlyWayItem item : items) {
            if (item instanceof FlyItem) runway.add((FlyItem) item);
        }
        if (rankMgr != null) {
            rankMgr.addRunwayItems(runway);
        }
    }

    /** The loading while the room's actor changes; the program room has one. */
    protected RoomMessageManager createMessageMgr() {
        return null;
    }

    /** Asks for the mic: the seats show when the user may act. */
    protected void requestMic(Long roomId) {
        if (!isChatBlocked() && mRoomSeatMgr != null) {
            mRoomSeatMgr.showMic();
        }
    }

    /** The video seats' view of the room. */
    protected View hideVideo() {
        return rootView == null ? null : rootView.findViewById(com.galmeto.meshow.R.id.mic_video_layout);
    }

    /** Full screen over the room while the mic queue shows. */
    protected void setImmersiveMode(boolean immersive) {
        if (getActivity() == null) {
            return;
        }
        View decor = getActivity().getWindow().getDecorView();
        decor.setSystemUiVisibility(immersive ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** The gift panel; each room kind builds its own. */
    protected RoomGiftController createVideoMgr() {
        return null;
    }

    /** The anchor's info bar at the top; the program room builds its own. */
    protected AbstractViewManager createCardMgr(View cardRoot, ChatPanelManager.CardListener chatMgr, Context context) {
        return new AbstractViewManager<AudienceItemHolder>(cardRoot, new CardCallbacks() {
            @Override
            public void onAvatarClick() {
                showUserCard(getRoomId());
            }

            @Override
            public void onFollowClick() {
                requestFollow(getRoomId());
            }

            @Override
            public void onNameClick() {
                showUserCard(getRoomId());
            }

            @Override
            public void onOnlineClick() {
                if (audienceMgr != null) {
                    audienceMgr.showPopup();
                }
            }
        }, context) {
            @Override
            protected AudienceItemHolder createView() {
                return new AudienceItemHolder();
            }
        };
    }

    /** The taps on the room's info bar (the anchor's name, avatar and follow button). */
    protected interface CardCallbacks extends ChatPanelManager.InfoViewListener, ChatPanelManager.AudienceInfoListener {
    }

    /** The room's audience count, as the socket brings it, shows on the anchor's info bar. */
    @Override
    protected com.galmeto.meshow.room.UI.vert.mgr.OnMicManager createOnMicMgr(View interactView, ChatPanelManager.ActorCardListener pageListener, Context context) {
        return new com.galmeto.meshow.room.UI.vert.mgr.OnMicManager(interactView, pageListener, context) {
            @Override
            protected com.galmeto.meshow.room.UI.vert.mgr.view.MicView createMicView() {
                return new com.galmeto.meshow.room.UI.vert.mgr.view.VertMicView();
            }

            @Override
            public int getScreenMode() {
                return 2;
            }

            @Override
            public void updateAudienceCount(long count) {
                super.updateAudienceCount(count);
                if (cardMgr != null) {
                    cardMgr.setState((int) count);
                }
            }
        };
    }

    /** The room's game switch; the vertical room keeps the game state in step. */
    protected GameHelpManager.GameHelpListener getGameHelpListener() {
        return gameHelpListener;
    }

    /** What the gift panels of the guest and program rooms ask of the room. */
    protected interface GiftCallbacks extends com.galmeto.meshow.room.UI.vert.mgr.RoomListener.GiftListener,
            RoomCallbacks.GiftPopListener {
    }

    /**
     * The gift panel's calls: a visitor is asked to log in before sending, the bottom bar makes
     * way while the panel shows, and nothing is sent before the room has its info.
     */
    protected GiftCallbacks createGiftCallback() {
        return new GiftCallbacks() {
            @Override
            public boolean checkNeedLogin() {
                return checkChatAllowed(true);
            }

            @Override
            public boolean isPanelReady() {
                return isInited();
            }

            @Override
            public void onComboHide() {
            }

            @Override
            public void onComboShow() {
            }

            @Override
            public void onCustomClick() {
            }

            @Override
            public void onHideGiftPanel() {
                onGiftPanelClosed();
            }

            @Override
            public void onSendGift() {
            }

            @Override
            public void setGiftReady(boolean ready) {
            }

            @Override
            public void showFirstPayTip() {
            }

            @Override
            public boolean canSendGift() {
                return !isRoomBlocked();
            }

            @Override
            public boolean interceptGiftShow() {
                return checkChatAllowed(true);
            }

            @Override
            public boolean isQuiet() {
                return false;
            }

            @Override
            public void onGiftNumInputShown() {
            }

            @Override
            public void onGiftPanelDismiss() {
                onGiftPanelClosed();
            }

            @Override
            public void onGiftPanelClosed() {
                if (bottomBarMgr != null) {
                    bottomBarMgr.show();
                }
            }

            @Override
            public void onGiftEntranceHidden() {
            }

            @Override
            public void onGiftEntranceShown() {
                if (bottomBarMgr != null) {
                    bottomBarMgr.hide();
                }
            }
        };
    }

    /** The card's room actions: entering or switching to the card's room. */
    protected ChatPanelManager.CardListener getCardListener() {
        return new ChatPanelManager.CardListener() {
            @Override
            public void onEnterRoom(BasicUserInfo info) {
                enterRoomIfNotCurrent(info.getUserId(), true);
            }

            @Override
            public void onSwitchRoom(BasicUserInfo info) {
                enterRoomIfNotCurrent(info.getUserId(), true);
            }
        };
    }

    protected ChatPanelManager.MenuClickListener getMenuClickCallback() {
        return menuClickCallback;
    }

    /** The gift panel's callbacks; a user is loaded into the user cache for the gift list's records. */
    protected ChatPanelManager.UserLoader createUserLoader() {
        return new ChatPanelManager.UserLoaderWrapper(createGiftCallback()) {
            @Override
            public void loadUser(long userId) {
                UserInfoCache.fetchUserInfo(new UserInfoCache.UserRequest(userId), new UserInfoCache.UserInfoListener() {
                    @Override
                    public void onUserInfoGot(UserInfo userInfo) {
                    }
                });
            }
        };
    }

    /** A touch on the room closes the "more" menu. */
    protected ChatPanelManager.TouchListener createRankCallback() {
        return new ChatPanelManager.TouchListener() {
            @Override
            public void onTouch(float x, float y) {
                if (menuMgr != null) {
                    menuMgr.dismissPopup();
                }
            }

            @Override
            public void onTouchEnd() {
            }

            @Override
            public void onExitClick() {
                ((RoomControl) getPresenter()).exitRoom();
            }

            @Override
            public void onRoomSlipped(long roomId) {
                seekToPosition(roomId);
            }
        };
    }

    /** The video cover's follow and name taps. */
    protected VideoCoverController.CoverListener createLoginCallback() {
        return new VideoCoverController.CoverListener() {
            @Override
            public void onFollowClick(long uId) {
                requestFollow(uId);
            }

            @Override
            public void onNameClick(long uId) {
                showUserCard(uId);
            }

            @Override
            public void onCoverHidden() {
            }

            @Override
            public void onLayoutChanged(RelativeLayout.LayoutParams layoutParams) {
            }
        };
    }

    /** The anchor panel; each room kind builds its own. */
    protected SimpleViewManager createPanel(View panel) {
        return null;
    }

    protected SimpleViewManager createPanelMgr(View panel) {
        return createPanel(panel);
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
     * Loads the audience list of the room: a page of members asked on the room's socket (its reply
     * comes back to onAudiencePage).
     */
    protected RoomListeners.MemberLoader getAnchorInfoCallback() {
        return new RoomListeners.MemberLoader() {
            @Override
            public void loadMembers(long lastId, int count) {
                ((RoomControl) getPresenter()).sendSocketMessage(com.galmeto.kkcommon.net.socket.RankUrls.buildMemberList(lastId, count));
            }

            @Override
            public void selectTab(int tab) {
            }

            @Override
            public void stopLoading() {
            }
        };
    }

    /** Chat lines tapped in the room go to the room's chat click handling; users (avatars, names) to their card. */
    @Override
    protected ChatMessage.ChatEventListener getChatListener() {
        return new ChatMessage.ChatEventListener() {
            @Override
            public void onMessage(ChatMessage chatMessage) {
                chatClickListener.onMessageClick(chatMessage);
            }

            @Override
            public void onUser(BasicUserInfo user) {
                if (user != null) {
                    showUserCard(user.getUserId());
                }
            }

            @Override
            public void onTick(long interval) {
                showUserCard(interval); // a name's tap gives the user's id
            }
        };
    }

    @Override
    protected void onFollowChanged() {
        if (cardMgr != null && getRoomInfo() != null) {
            cardMgr.bindRoomInfo(getRoomInfo());
        }
    }

    @Override
    protected void onAudiencePage(com.galmeto.meshow.room.sns.parser.MemberListResponse page) {
        if (audienceMgr != null) {
            audienceMgr.onMembersPage(page);
        }
    }

    /** The room's info is in: the managers of its group get it, and the events held for them. */
    @Override
    public void onRoomInfoReady() {
        super.onRoomInfoReady();
        if (!groupOpen) {
            return;
        }
        if (mRoomInfo != null) {
            VertGroupManager.getInstance().onRoomInfo(mRoomInfo);
            if (bannerMgr != null) {
                bannerMgr.loadBanners(getRoomId(), mRoomInfo.familyId);
            }
        }
        VertGroupManager.getInstance().onRoomUiShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (groupOpen) {
            VertGroupManager.getInstance().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (groupOpen) {
            VertGroupManager.getInstance().onPause3();
        }
    }

    @Override
    public void onDestroy() {
        if (groupOpen) {
            VertGroupManager.getInstance().uninitGroup(openedGroupId);
            groupOpen = false;
        }
        super.onDestroy();
    }

    /** The room's socket connection, which the subclasses wrap with their own listeners. */
    @Override
    public SocketConnection getRoomAdapter() {
        return createSocketConnection();
    }

    public SocketConnection createSocketConnection() {
        return getSocketConnection();
    }

    protected void runOnMainThread(Runnable r) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            r.run();
        } else if (uiHandler != null) {
            uiHandler.post(r);
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        isKeyboardVisible = true;
        super.onKeyboardShown(keyboardHeight);
    }

    @Override
    public void onKeyboardHide() {
        isKeyboardVisible = false;
        super.onKeyboardHide();
    }

    /** Closes the soft keyboard over the room. */
    protected void onBuyVipDismiss() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /** Closes the keyboard if it is up; true when it was. */
    protected boolean dismissKeyboardIfShown() {
        if (!isKeyboardVisible) {
            return false;
        }
        onBuyVipDismiss();
        return true;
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
        onUserEnter(userId);
    }

    /** Switches are refused until the room has its info. */
    public boolean isRoomBlocked() {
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

    /** Opens the room's page as the given room kind (the game's VIP dialog does). */
    public void enterRoomIfNotCurrent(long roomId, int kind) {
        openRoomPage(roomId, kind);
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
