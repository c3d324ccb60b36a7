/*
 * Builds the vertical program room on BaseVertRoomFragment by supplying its own layout, managers,
 * menu items, popup and chat listeners, and a PkEventListener wrapped lazily around the base
 * socket adapter. createManagers adds programMgr (the program user list and its current actor) and
 * detailMgr (an actor-change loading overlay) once the base managers exist. programListener sends
 * program lists to the score card, updates to the bottom bar and selections to the chosen actor's
 * room. A PK invite other than the first one since entering shows the loading overlay for the
 * invited actor. The overlay is hidden again when messages finish loading or on onReset, with both
 * steps posted through uiHandler.
 */
package com.galmeto.meshow.room.UI.vert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.message.PkInviteInfo;
import com.galmeto.kkcommon.struct.RecordInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.PanelActionAdapter;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.sns.socket.PkEventListener;
import com.galmeto.meshow.room.struct.ProgramInfo;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.room.UI.vert.mgr.AbstractViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.ActorChangeLoadingManager;
import com.galmeto.meshow.room.UI.vert.mgr.BaseBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanel;
import com.galmeto.meshow.room.UI.vert.mgr.GiftPopManager;
import com.galmeto.meshow.room.UI.vert.mgr.LogoController;
import com.galmeto.meshow.room.UI.vert.mgr.ProgRoomInfoManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomAudienceManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomChatPopManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomDialogManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomGiftController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomMessageManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomRankManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomUserListManager;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.SimpleViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGroupManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGuestMicManager;

import java.util.List;

/**
 * 片场竖屏
 */
public class ProgramVertFragment extends com.galmeto.meshow.room.UI.base.BaseVertRoomFragment {

    /**
     * The room view is the ScaledBottomPanel from createBottomPanel, bound to the root view.
     */
    @Override
    protected BaseBottomPanel createRoomView() {
        return createBottomPanel();
    }

    @Override
    protected View inflateRoomLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kk_meshow_vert_program_fragment, container, false);
    }

    /**
     * Stays null until createManagers, so every use outside it is either null-checked or runs
     * after managers exist.
     */
    private RoomUserListManager programMgr;
    /**
     * Shows and hides the actor-change loading overlay; initLoadingDialog null-checks it because
     * messages can finish loading before createManagers.
     */
    private ActorChangeLoadingManager detailMgr;
    /**
     * While false, the next PK invite is consumed only to set this flag; onIntentResult and
     * onRoomInfoReady clear it again so each new room skips its first invite.
     */
    private boolean seenFirstCallback = false;
    /**
     * Given to the gift popup as its banner callback; it yields null before createManagers runs or
     * when programMgr has no actor.
     */
    ChatPanelManager.ActorProvider currentProgramProvider = new ChatPanelManager.ActorProvider() {
        @Override
        public BasicUserInfo getCurrentActor() {
            if (programMgr != null) {
                return programMgr.getActor();
            }
            return null;
        }
    };
    private ChatPanelManager.ProgramListener programListener = new ChatPanelManager.ProgramListener() {
        // scoreMgr is cast to ProgRoomInfoManager, which createCardMgr here returns, and gets the
        // program list along with its modify time.
        @Override
        public void onProgramList(List<ProgramInfo> programList, long modifyTime) {
            ((ProgRoomInfoManager) scoreMgr).setProgMsgList(programList, modifyTime);
            Logger.debug("jdoe", "modifyTime = " + modifyTime);
        }

        @Override
        public void onProgramUpdate() {
            bottomBarMgr.update();
        }

        @Override
        public void onProgramSelected(ProgramInfo program) {
            // Choosing a program goes to that program's actor room through enterRoomIfNotCurrent.
            enterRoomIfNotCurrent(program.getActorId(), true);
        }
    };

    @Override
    protected void createManagers() {
        // super runs first so giftPopupMgr and the other base managers exist before they are cast
        // and configured below.
        super.createManagers();
        programMgr = new RoomUserListManager(getHostActivity(), roomView, programListener);
        // The line after this casts giftPopupMgr to GiftPopManager, the type createVideoMgr here
        // returns, and installs currentProgramProvider as its banner callback.
        detailMgr = new ActorChangeLoadingManager(getHostActivity(), roomView);
        ((GiftPopManager) giftPopupMgr).setBannerCallback(currentProgramProvider);
        if (anchorMgr != null) {
            anchorMgr.setAnchorShown(false);
        }
        if (animMgr != null) {
            // Mode 8 turns animations off and any other mode turns them on; onRoomInfoReady makes
            // the same choice again.
            if (getRoomMode() == 8) {
                animMgr.setAnimationEnabled(false);
            } else {
                animMgr.setAnimationEnabled(true);
            }
        }
        if (rankMgr != null) {
            rankMgr.setProgram(true);
        }
        if (listMgr != null) {
            listMgr.setListShown(true);
        }
    }

    /**
     * Always adds the red-packet item with id 4, and adds the landscape item with id 8 only on
     * devices whose level is above 1.
     */
    @Override
    public void addMenuItems(StealthMenuManager.MenuItemBuilder midList) {
        //发红包
        StealthMenuManager.MenuItem packitem = new StealthMenuManager.MenuItem(4,
                ResourceUtil.getString(R.string.kk_room_menutitle_redpackage),
                R.drawable.kk_room_menu_redpackage,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reported first, then the menu popup closes, then the
                        // red-packet page opens for this room id and mode.
                        EventReporter.report("310", "31003", getRoomId(), null);
                        menuMgr.dismissPopup();
                        RoomExitHelper.openRedPacket(getHostActivity(), getRoomId(), getRoomMode());
                    }
                });
        midList.addItem(packitem);

        //横屏
        if (StoragePaths.getDeviceLevel() > 1) {
            // Created only when the device level exceeds 1, so a level-1 device gets a menu
            // holding just the red-packet item.
            StealthMenuManager.MenuItem screenPortrait = new StealthMenuManager.MenuItem(8,
                    ResourceUtil.getString(R.string.kk_room_menutitle_screen_h),
                    R.drawable.kk_room_menu_screen_h,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.reportClick(getHostActivity(), "310", "31004");
                            menuMgr.dismissPopup();
                            // Landscape switching goes through the presenter, cast to RoomControl,
                            // rather than through this fragment.
                            com.galmeto.kkcommon.room.RoomControl presenter = ((com.galmeto.kkcommon.room.RoomControl) getPresenter());
                            presenter.requestLandscape();
                        }
                    });

            midList.addItem(screenPortrait);
        }
    }

    @Override
    protected RoomPopLayout.PopListener getPopupListener() {
        // The wrapper forwards to the base listener except where noted: dismissing also closes
        // programMgr's popup, and seeking is handled here.
        RoomPopLayout.PopListener base = super.getPopupListener();
        return new RoomPopLayout.PopListenerWrapper(base) {
            @Override
            public void onShowUser(int roomOrSingerId, long rank, String diamand, boolean capasity, String nickname, boolean landspace) {
                base.onShowUser(roomOrSingerId, rank, diamand, capasity, nickname, landspace);
            }

            @Override
            public void onPopDismiss() {
                base.onPopDismiss();
                // The null check covers a dismissal that arrives before createManagers has made
                // programMgr.
                if (programMgr != null) programMgr.dismissPopup();
            }

            @Override
            public void onSeek(long id) {
                // Seeking is handled locally through seekToPosition and is not passed to the base
                // listener.
                seekToPosition(id);
            }

            @Override
            public void onRecordClick(RecordInfo record) {
                base.onRecordClick(record);
            }

            @Override
            public void onRecordLongClick(RecordInfo record) {
                base.onRecordLongClick(record);
            }
        };
    }

    protected ScaledBottomPanel createBottomPanel() {
        return new ScaledBottomPanel(getHostActivity(), getRootView());
    }

    @Override
    public int getRoomKind() {
        // The room kind is encoded from type 8 whatever the current room mode is.
        return AppConstants.RoomTypeMap.encodeRoomKind(8);
    }

    @Override
    protected int getTopMargin() {
        float tmp = 83.0F;
        int paddingTop = 0;
        // Mode 9 gets no top margin; every other mode gets 83 dp converted to pixels, for example
        // 166 px at a density of 2.
        if (getRoomMode() == 9) {
            paddingTop = 0;
        } else {
            paddingTop = AppUtils.dpToPxWithContext(getHostActivity(), tmp);
        }
        return paddingTop;
    }

    @Override
    public void onIntentResult(Intent intent, boolean autoCreate) {
        super.onIntentResult(intent, autoCreate);
        // A new intent means a new room, so the first PK invite after it is skipped again.
        seenFirstCallback = false;
    }

    @Override
    public void onRoomInfoReady() {
        super.onRoomInfoReady();
        // The skip flag is cleared, and the mode-8 animation rule from createManagers is reapplied
        // for the loaded room info.
        seenFirstCallback = false;
        if (animMgr != null) {
            if (getRoomMode() == 8) {
                animMgr.setAnimationEnabled(false);
            } else {
                animMgr.setAnimationEnabled(true);
            }
        }
    }

    @Override
    public SocketConnection getRoomAdapter() {
        // Built only once; later calls return the cached listener around the same adapter.
        if (messageListener == null) {
            SocketConnection adapter = super.getRoomAdapter();
            messageListener = new PkEventListener(adapter) {
                @Override
                public void onScoreUpdated(long score1, long score2) {
                    // Only the second score is passed to the rank manager; the first is ignored.
                    if (rankMgr != null) {
                        rankMgr.updateRank(score2);
                    }
                }

                @Override
                public void onPkEnd() {
                    if (uiHandler != null) {
                        // The user list is reloaded 500 ms after the PK ends, on uiHandler; with
                        // no handler, no reload happens.
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                programMgr.loadUserList(false);
                            }
                        }, 500);
                    }
                }

                @Override
                public void onPkInvite(PkInviteInfo invite) {
                    if (invite == null) {
                        return;
                    }
                    // The invite actor's group is uninitialised before the skip check, so this
                    // runs even for the invite that is skipped.
                    VertGroupManager.getInstance().uninitGroup(invite.actor);
                    // the first actor message after entering the room is skipped
                    if (!seenFirstCallback) {
                        seenFirstCallback = true;
                        return;
                    }
                    // Invites after the first show the actor-change overlay for the invited actor.
                    postProgram(invite.actor);
                }
            };
        }

        return messageListener;
    }

    @NonNull
    @Override
    protected ChatPanel getPresenterView() {
        // The chat panel is a RoomChatPopManager that uses the wrapped chat listener built below.
        return new RoomChatPopManager(getHostActivity(), getPresenter(), roomView, getChatListener());
    }

    @Override
    protected ChatMessage.ChatEventListener getChatListener() {
        return new ChatMessage.ChatListenerAdapter(super.getChatListener()) {
            @Override
            public void onMessage(ChatMessage message) {
                // A tap that only closes the open keyboard is consumed and goes no further.
                if (dismissKeyboardIfShown()) {
                    return;
                }
                // A badge tap opens the detail for the current program actor's user id.
                // With no actor, the message gets the default handling.
                if (message instanceof ChatMessage.ChatBadgeItem) {
                    if (programMgr.getActor() != null) {
                        requestRoomDetail(programMgr.getActor().getUserId());
                    } else {
                        super.onMessage(message);
                    }
                } else {
                    super.onMessage(message);
                }
            }

        };
    }

    @Override
    protected AbstractViewManager createCardMgr(View cardRoot, ChatPanelManager.CardListener chatMgr, Context context) {
        // Entering goes through enterRoomIfNotCurrent; switching first checks whether the room is
        // blocked and whether the target is cached.
        ProgramCardCallback programListener = new ProgramCardCallback(chatMgr) {
            @Override
            public void onEnterRoom(BasicUserInfo info) {
                enterRoomIfNotCurrent(info.getUserId(), true);
            }

            @Override
            public void onSwitchRoom(BasicUserInfo info) {
                // When the room is blocked, a switch request is dropped.
                if (isRoomBlocked()) return;

                final long target = info.getUserId();
                // A target already in the room cache is switched to directly; otherwise its room
                // detail is requested instead.
                if (SettingCache.getInstance().getRoomCache().hasRoom(target)) {
                    switchRoom(target);
                } else {
                    requestRoomDetail(target);
                }
            }
        };
        return new ProgRoomInfoManager(cardRoot, programListener, context);
    }

    @Override
    protected RoomGiftController createVideoMgr() {
        return new GiftPopManager(getHostActivity(), roomView, createGiftCallback(), roomListener, dialog,
                getRoomId(), getRoomMode(), getPresenter());
    }

    @Override
    protected RoomMessageManager createMessageMgr() {
        // On load finished: dismiss, clear the video loading state, then post the hiding of the
        // actor-change overlay.
        return new RoomMessageManager(getHostActivity(), roomView, roomListener, videoCallback) {
            @Override
            public void onLoadFinished() {
                dismiss();
                videoCallback.setLoading(false);
                initLoadingDialog();
            }
        };
    }

    @Override
    protected SimpleViewManager createPanelMgr(View panel) {

        ProgramPanelCallback programCallback = new ProgramPanelCallback(panelListener) {
            @Override
            public void onShowDetail() {
                requestRoomDetail(getRoomId());
            }

            @Override
            public void onDismiss() {
                programMgr.dismissPopup();
                bottomBarMgr.reset();
            }
        };

        return new VertGuestMicManager((com.galmeto.kkcommon.room.RoomControl) getPresenter(), getActivity(), panel, programCallback);
    }

    @Override
    protected RoomDialogManager createPopupMgr() {
        // The popup manager is a RoomRankManager given the mic callback, null, and this fragment.
        return new RoomRankManager(roomView, getHostActivity(), onMicCallback, null, this);
    }

    @Override
    protected void resumeAnimations() {
        // After the base resumes, the score card's progress is reset.
        super.resumeAnimations();
        ((ProgRoomInfoManager) scoreMgr).resetProgress();
    }

    @Override
    protected void pauseAnimations() {
        // After the base pauses, the score card's progress is refreshed.
        super.pauseAnimations();
        ((ProgRoomInfoManager) scoreMgr).refreshProgress();
    }

    private void postProgram(final BasicUserInfo info) {
        // A null actor is ignored; otherwise the overlay update is posted to uiHandler.
        if (info == null) return;
        uiHandler.post(() -> updateDetails(info));
    }

    private void updateDetails(BasicUserInfo data) {
        // The overlay shows the actor's hometown and avatar URL.
        detailMgr.showActorChangeLoading(data.getHometown(), data.getAvatarUrl());
    }

    private void initLoadingDialog() {
        if (detailMgr == null) return;
        // Hiding is posted to uiHandler rather than done at once.
        uiHandler.post(this::createBalanceCallback);
    }

    private void createBalanceCallback() {
        detailMgr.hideActorChangeLoading();
    }

    @Override
    public void onReset() {
        Logger.info("TEST", "MehsowProgramFragment     *****   onVideoPrepareEnd **** ");
        // The base reset runs before the actor-change overlay is hidden.
        super.onReset();
        initLoadingDialog();
    }

    @Override
    protected RoomAudienceManager createAnchorInfoMgr() {
        return new RoomAudienceManager(getHostActivity(), roomView, getAnchorInfoCallback()) {
            @Override
            public void onVisibilityChanged(boolean isShown) {
                super.onVisibilityChanged(isShown);
                // Hiding the anchor info view also closes its popup.
                if (!isShown) {
                    dismissPopup();
                }
            }
        };
    }

    /**
     * Card callback that adds room entering and switching to the wrapped card listener;
     * createCardMgr supplies both.
     */
    public abstract static class ProgramCardCallback extends ChatPanelManager.CardListenerWrapper {
        public ProgramCardCallback(ChatPanelManager.CardListener parent) {
            super(parent);
        }

        public abstract void onEnterRoom(BasicUserInfo info);

        public abstract void onSwitchRoom(BasicUserInfo info);
    }

    /**
     * Panel callback that adds onDismiss; in createPanelMgr it closes programMgr's popup and
     * resets the bottom bar.
     */
    public abstract static class ProgramPanelCallback extends PanelActionAdapter {

        public ProgramPanelCallback(ChatPanelManager.PanelListener callback) {
            super(callback);
        }

        public abstract void onDismiss();
    }

}
