package com.galmeto.meshow.room.UI.common.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.net.socket.parser.ChatHistoryParser;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.ChatUser;
import com.galmeto.kkcommon.struct.DecorationInfo;
import com.galmeto.kkcommon.struct.EnterInfo;
import com.galmeto.kkcommon.struct.RoomUser;
import com.galmeto.kkcommon.struct.MusicStatus;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.RoomEvents;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanel;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.chat.HornChatItem;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.widget.GiftWinXLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The public chat of the room screen: the chat panel, plus the counts, history state, horns,
 * music notice and gift wins that MeshowRoomFragment passes to it.
 */
public class RoomChatManager extends ChatPanel {
    protected final ChatPanelManager.BottomPanelListener panelListener;
    protected final RoomPopLayout popLayout;
    protected final Dialog dialog;
    protected final long roomId;
    protected final int roomMode;
    private final GiftWinView giftWinView;
    private int onlineCount;
    private long audienceCount;
    private boolean historyLoading;
    private boolean connected;
    private MusicStatus music;
    private final RankAction presenter;

    public RoomChatManager(Context context, View rootView, ChatPanelManager.BottomPanelListener panelListener, RoomPopLayout popLayout,
                           Dialog dialog, long roomId, int roomMode, RankAction presenter, ChatMessage.ChatEventListener messageListener) {
        super(context, presenter, rootView, messageListener);
        this.panelListener = panelListener;
        this.popLayout = popLayout;
        this.dialog = dialog;
        this.roomId = roomId;
        this.roomMode = roomMode;
        this.presenter = presenter;
        this.giftWinView = new GiftWinView(rootView == null ? null : (GiftWinXLayout) rootView.findViewById(R.id.win));
    }

    /** A line of the mic room's message bar goes to the room's chat. */
    public void sendText(String text) {
        if (presenter != null && text != null && text.trim().length() > 0) {
            presenter.sendMessage(RankUrls.buildChatMessage(0, -1L, text, 0, 0));
        }
    }

    /** After a line went out: the horn counts are loaded again. */
    public void refresh() {
        if (getInputBar() != null) {
            getInputBar().loadHornCount();
        }
    }

    /** A user with props entered: shown as an enter line of the chat. */
    public void onUserEnter(long userId, String userName, ChatUser userProps, boolean isMagic, boolean vertical, boolean isGold) {
        onUserEnter(userId, userName, (EnterInfo) null, isMagic, vertical, isGold);
    }

    public void onDecoratedMessage(long userId, String userName, ChatUser userProps, long toId, boolean isActor,
                                   RoomUser pkUser, RoomUser p2Pk1, RoomUser p2Pk2) {
        onDecoratedMessage(userId, userName, (EnterInfo) null, toId, isActor, (DecorationInfo) null, null, null);
    }

    /** A PK status change moves the chat: it is laid out again. */
    public void showStatus(boolean isActor, int status, boolean isInPopup) {
        updateChatLayout();
    }

    public void openPublicChat() {
        showChatList();
    }

    public void closePublicChat() {
        hideChatList();
    }

    public void clearPublicChat() {
        resetChat();
    }

    public void showHistory() {
        historyLoading = true;
        openChatHistory();
    }

    public void setHistoryLoading(boolean loading) {
        historyLoading = loading;
    }

    public boolean isHistoryLoading() {
        return historyLoading;
    }

    /** Newer history has come: ask for the rest after the current messages. */
    public void updateHistory(ChatHistoryParser history) {
        historyLoading = false;
        if (history != null) {
            scheduleHistoryCheck();
        }
    }

    public void addHorn(HornChatItem horn) {
        if (horn != null) {
            addMessage(horn);
        }
    }

    public void updateHornCount(int count, int state) {
        if (getInputBar() != null && state != 0) {
            getInputBar().resetInput();
        }
    }

    /** Writes "@name " into the input and opens it. */
    public void atUser(long userId, String name, String fromSource) {
        setInputHint(name, userId);
    }

    public void hideInput() {
        if (getInputBar() != null) {
            getInputBar().hideInputBar();
        }
    }

    public void setOnlineCount(int count) {
        onlineCount = count;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setAudienceCount(long count) {
        audienceCount = count;
    }

    public long getAudienceCount() {
        return audienceCount;
    }

    public void onSocketConnected() {
        connected = true;
        resumeChat();
    }

    public void onSocketDisconnected() {
        connected = false;
        pauseChat();
    }

    public boolean isConnected() {
        return connected;
    }

    public void showMusic(MusicStatus status) {
        music = status;
    }

    public void hideMusic() {
        music = null;
    }

    public MusicStatus getMusic() {
        return music;
    }

    /** A gift of the user's own hit a win: show its multiple on the win view. */
    public void showGiftWin(int giftId, int hitTimes, int multiple) {
        giftWinView.show(multiple);
    }

    public GiftWinView getGiftWinView() {
        return giftWinView;
    }

    /** The user's own gift wins in this room, shown by multiple on the win layout. */
    public static class GiftWinView {
        private final GiftWinXLayout layout;
        private final List<RoomEvents.GiftWin> wins = new ArrayList<>();

        GiftWinView(GiftWinXLayout layout) {
            this.layout = layout;
        }

        public void addWin(RoomEvents.GiftWin win) {
            if (win != null) {
                wins.add(win);
            }
        }

        public List<RoomEvents.GiftWin> getWins() {
            return wins;
        }

        void show(int multiple) {
            if (layout != null && multiple >= 500) {
                layout.showLevel(multiple);
            }
        }
    }
}
