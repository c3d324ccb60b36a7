/*
 * Runs the chat area of a live room. It turns parsed socket and HTTP events into chat item objects
 * and appends them to ChatListAdapter, which applies every list change on uiHandler under a lock
 * on the adapter class. Views are inflated lazily by initViews, either in the constructor or on
 * the first onRoomInfo. Before the initialized flag is set, most entry points return, while
 * keyboard-hidden layout updates are queued in pendingTasks and replayed by runPendingTasks. The
 * chat height lives in chatHeight and is adjusted for the keyboard, the navigation bar and panel
 * toggles. The nested ChatInputBar owns the edit box, horn toggle, emotion button and quick chat
 * buttons, and sends text through an InputCallback.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.KeyConstants;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.impl.ResourceRequest;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.ConfigInfoParser;
import com.galmeto.kkcommon.parser.MoneyStateParser;
import com.galmeto.kkcommon.net.socket.MessageDispatcher;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SysMessage;
import com.galmeto.kkcommon.net.socket.parser.AnnounceParser;
import com.galmeto.kkcommon.net.socket.parser.BroadcastGiftParser;
import com.galmeto.kkcommon.json.RoomChatParser;
import com.galmeto.kkcommon.json.LatestMsgParser;
import com.galmeto.kkcommon.net.socket.parser.PublicChatParser;
import com.galmeto.kkcommon.net.socket.parser.RoomNoticeParser;
import com.galmeto.kkcommon.net.socket.parser.ShareChestParser;
import com.galmeto.kkcommon.net.socket.parser.SystemMsgParser;
import com.galmeto.kkcommon.net.socket.parser.TopicParser;
import com.galmeto.kkcommon.net.socket.parser.UserEnterParser;
import com.galmeto.kkcommon.payment.UserPackageInfo;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.kkcommon.room.chat.ApngEmoManager;
import com.galmeto.kkcommon.room.chat.AuctionViewHolder;
import com.galmeto.kkcommon.room.chat.ChatItemView;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.shop.VipUtil;
import com.galmeto.kkcommon.struct.DecorationInfo;
import com.galmeto.kkcommon.struct.EmotionInfo;
import com.galmeto.kkcommon.struct.EnterInfo;
import com.galmeto.kkcommon.struct.Resource;
import com.galmeto.kkcommon.struct.ResourceGroup;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.DeviceCompat;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.PlayerLifecycle;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.TaskExecutor;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.FadingListView;
import com.galmeto.kkcommon.widget.KKChatEditText;
import com.galmeto.kkcommon.widget.PullToRefreshForList;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.AnnounceChatItem;
import com.galmeto.meshow.room.chat.AuctionChatItem;
import com.galmeto.meshow.room.chat.BadgeChatItem;
import com.galmeto.meshow.room.chat.BroadcastGiftItem;
import com.galmeto.meshow.room.chat.ChatMessageItem;
import com.galmeto.meshow.room.chat.CongratsChatItem;
import com.galmeto.meshow.room.chat.CongratsMessageItem;
import com.galmeto.meshow.room.chat.DecoratedEnterItem;
import com.galmeto.meshow.room.chat.EnterRoomItem;
import com.galmeto.meshow.room.chat.EventNoticeItem;
import com.galmeto.meshow.room.chat.FollowGuideChatItem;
import com.galmeto.meshow.room.chat.FollowSuccessItem;
import com.galmeto.meshow.room.chat.HornChatItem;
import com.galmeto.meshow.room.chat.LevelUpChatItem;
import com.galmeto.meshow.room.chat.LevelUpGuideChatItem;
import com.galmeto.meshow.room.chat.LimitedMessageItem;
import com.galmeto.meshow.room.chat.PaymentLinkChatItem;
import com.galmeto.meshow.room.chat.RankTipsMessage;
import com.galmeto.meshow.room.chat.RoomEventItem;
import com.galmeto.meshow.room.chat.RoomPost;
import com.galmeto.meshow.room.chat.RoomWarningMessage;
import com.galmeto.meshow.room.chat.ShareChestMessage;
import com.galmeto.meshow.room.chat.StatusChatItem;
import com.galmeto.meshow.room.chat.TopicChatItem;
import com.galmeto.meshow.room.chat.UserEnterChatItem;
import com.galmeto.meshow.room.chat.VipIconMessage;
import com.galmeto.kkcommon.struct.RoomEvent;
import com.galmeto.meshow.room.guide2.ChatGuideDialog;
import com.galmeto.meshow.room.sns.model.CongratsInfo;
import com.galmeto.meshow.room.sns.model.FollowInfo;
import com.galmeto.meshow.room.sns.httpparser.GiftParser;
import com.galmeto.meshow.room.sns.httpparser.PriceCountParser;
import com.galmeto.meshow.room.sns.request.LongStringIntRequest;
import com.galmeto.meshow.room.sns.request.TicketListRequest;
import com.galmeto.meshow.room.sns.request.UserRoomInfoRequest;
import com.galmeto.meshow.room.struct.GiftTicket;
import com.galmeto.meshow.room.util.CommandUtil;
import com.galmeto.meshow.room.widget.UserInLayout;
import com.galmeto.meshow.room.widget.UserInManager;
import com.galmeto.meshow.struct.UserBadge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as a room controller and as the listener for player lifecycle, panel visibility, focus and
 * room lifecycle events; all UI work is routed through uiHandler or runOnMainThread.
 */
public class ChatPanel extends BaseRoomController implements PlayerLifecycle.Listener, RoomEventListener.PanelVisibilityListener, RoomEventListener.FocusListener, RoomEventListener.LifecycleListener {
    private static final String TAG = "l";

    protected final Context context;
    private final View rootView;
    // what 0: package reminder, what 1: finish the pull-to-refresh
    protected Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 is posted 240000 ms after a new room arrives in onRoomInfo and is
                    // removed again by resetChat.
                    showPackageReminder();
                    break;
                case 1:
                    // Message 1 is a 5000 ms timeout posted by refreshList, so the spinner stops
                    // even when no history reply ever arrives.
                    refreshLayout.setUpdateLabel(null);
                    refreshLayout.refreshComplete();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Used here only to send the history request built in refreshList.
     */
    private RankAction roomPresenter;

    protected RoomInfo currentRoom;
    /**
     * Kept current by the scroll listener; when true, new chat items and entry notices scroll the
     * list to its end.
     */
    public boolean atBottom;

    private View chatContentView;
    View chatListLayout;
    private FadingListView chatList;
    private View bottomLayout;
    private ChatInputBar inputBar;
    private ChatListAdapter chatAdapter;

    private UserInLayout userInView;
    UserInManager userInController;
    private PullToRefreshForList refreshLayout;
    /**
     * Set by onScroll when the first row is visible with its top flush at 0, and cleared once any
     * later row is first.
     */
    private boolean scrolledToTop = false;
    /**
     * True from a pull-to-refresh until history is accepted or removeSenderMessagesAsync runs;
     * addHistory drops history while it is false.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Reset to the current time by onRoomInfo and passed as the time bound of the history request.
     */
    private long lastRefreshTime = 0;
    /**
     * Height in pixels applied to chatContentView, 255dp by default; a negative value is applied
     * as a height of 0 by applyChatHeight and applyChatHeightOffset.
     */
    private int chatHeight = AppUtils.dpToPx(255f);
    /**
     * Starts true, so setChatHeight adds the navigation bar height only after onNavBarShown has
     * run.
     */
    private boolean navBarHidden = true;
    /**
     * Set by runPendingTasks inside initViews, before updateChatLayout runs, because
     * updateChatLayout returns early while this is false.
     */
    boolean initialized = false;

    /**
     * Weak so the follow guide item can still be hidden from onFocusChange or onRoomInfo without
     * keeping it alive after the adapter drops it.
     */
    protected WeakReference<FollowGuideChatItem> chatHistoryRef;

    /**
     * Derived once at class load from the StoragePaths values present then: screen height minus
     * 83dp, minus a 4:3 area over the screen width, minus 50dp and the status bar. For example,
     * 1920 high, 1080 wide, density 3 and a 72px status bar give 1920 - 249 - 810 - 150 - 72 =
     * 639.
     */
    public static final int fullChatHeight = StoragePaths.screenHeight - AppUtils.dpToPx(83f) - StoragePaths.screenWidth * 3 / 4 - AppUtils.dpToPx(50f) - StoragePaths.statusBarHeight;
    /**
     * Screen width minus 133dp, for example 1080 - 399 = 681 at density 3.
     */
    public static final int collapsedChatHeight = StoragePaths.screenWidth - AppUtils.dpToPx(133f);

    /**
     * Sender id given to setHistoryCursor; when nonzero, addHistory removes that sender's text
     * items again after prepending history.
     */
    private long historyCursor;
    ChatMessage.ChatEventListener messageListener;
    /**
     * While true, keyboard shown and hidden callbacks are ignored, apart from the
     * pre-initialization queueing in onKeyboardHidden.
     */
    boolean suspended = false;
    /**
     * Filled by onKeyboardHidden before the views exist and emptied in order by runPendingTasks.
     */
    List<Runnable> pendingTasks = new ArrayList<>();


    private boolean keyboardShown;

    /**
     * Room owner id from the last room handled past the early return in onRoomInfo; it is 0 before
     * that, and trySendInput sends a horn only when it is above 0.
     */
    private long anchorId;

    /**
     * Both tasks are kept as fields so resetChat, onRoomInfo and cancelWelcomeTask can remove
     * exactly these instances from uiHandler.
     */
    Runnable historyTask = this.createHistoryTask();

    Runnable welcomeTask = this.createWelcomeTask();
    /**
     * Chat height saved when onPanelToggle shows the panel and restored when it hides, if
     * positive.
     */
    private int savedChatHeight;
    /**
     * Room id from onRoomSwitched; onPanelToggle resizes only when SettingCache holds that room.
     */
    private long pendingRoomId;
    private boolean landscapeMode;
    /**
     * showNotEnoughMoney returns at once unless this is true.
     */
    private boolean fullScreenMode;
    /**
     * Kept so a callback set before initViews is handed to the ChatInputBar once it is created.
     */
    private ChatPanelManager.InputCallback inputCallback;

    /**
     * Outgoing message waiting for currentRoom; sendOutgoingMessage clears it after adding the
     * item.
     */
    Action pendingAction;

    /**
     * When ActivityStack reports ended, the views are built here; otherwise socket dispatch is
     * paused until initViews, run from onRoomInfo, resumes it.
     */
    public ChatPanel(Context context, RankAction presenter, View rootView, ChatMessage.ChatEventListener messageListener) {
        this.messageListener = messageListener;
        this.context = context;
        roomPresenter = presenter;
        this.rootView = rootView;

        // The field initializer has already created uiHandler, so getHandler returns that same
        // instance here.
        this.uiHandler = this.getHandler();
        PlayerLifecycle.register(this);

        initialized = false;
        if(ActivityStack.getInstance().isEnded()) {
            this.initViews(this.context, this.rootView);
        } else {
            MessageDispatcher.pause();
        }

    }

    /**
     * Guests and users without a profile are skipped; the payment link item is added when any
     * package has isReceive equal to 0, and an empty package list adds nothing.
     */
    private void showPackageReminder() {
        if (!SettingCache.getInstance().isGuest() && (SettingCache.getInstance().getUserProfile() != null)) {
            boolean hasActive = false;
            List<UserPackageInfo> list = UserManager.getInstance().getUserPackages();
            for (UserPackageInfo uPackageInfo : list) {
                if (uPackageInfo.isReceive == 0) {
                    hasActive = true;
                    break;
                }
            }
            if (hasActive) {
                showNoticeBubble();
            }
        }
    }

    /**
     * Works before and after initViews: the callback is stored and also forwarded when the input
     * bar already exists.
     */
    public void setInputCallback(ChatPanelManager.InputCallback callback) {
        this.inputCallback = callback;
         if(this.inputBar != null) {
             this.inputBar.setCallback(callback);
         }
    }

    public ChatInputBar getInputBar() {
        return inputBar;
    }

    private void initViews(Context context, View rootView) {
        // A ViewStub can be inflated only once; on a later call it is no longer in the tree, so
        // the failure is swallowed and the lookups below bind to the views already inflated.
        try {
            ((ViewStub)rootView.findViewById(R.id.chat_layout_vs)).inflate();
        } catch (Exception e) {
        }

        this.chatContentView = rootView.findViewById(R.id.real_chat_view);

        this.bottomLayout = rootView.findViewById(R.id.bottom_layout);
        this.userInView = (UserInLayout)rootView.findViewById(R.id.user_in);
        // UserInLayout asks through this whether the chat list is scrolled to its end.
        this.userInView.setReachBottomListener(this::isListAtBottom);
        this.userInController = new UserInManager(this.userInView);
        // The input bar shares uiHandler for posting resetInput and command replies; destroy
        // detaches it.
        inputBar = new ChatInputBar(this, rootView, uiHandler);
        this.inputBar.setCallback(this.inputCallback);
        this.chatListLayout = rootView.findViewById(R.id.chat_list_layout);
        this.chatList = (FadingListView) rootView.findViewById(R.id.chat_list);
        this.chatAdapter = new ChatListAdapter(context, this.chatList);
        this.chatList.setAdapter(this.chatAdapter);
        this.chatList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == 0) {
                    boolean atTop = ChatPanel.this.scrolledToTop;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The first argument is the first visible position, the second the visible count
                // and the third the total count.
                if (i == 0) {
                    View child = ChatPanel.this.chatList.getChildAt(0);
                    if (child != null && child.getTop() == 0) {
                        ChatPanel.this.scrolledToTop = true;
                    }
                } else {
                    ChatPanel.this.scrolledToTop = false;
                }

                // For example, first 10, visible 8 and total 20 give 18 < 20, so rows remain below
                // and atBottom becomes false.
                if (i + i1 < i2) {
                    ChatPanel.this.scheduleVisibilityCheck();
                    ChatPanel.this.atBottom = false;
                } else {
                    ChatPanel.this.atBottom = true;
                }

            }
        });
        this.refreshLayout = (PullToRefreshForList)rootView.findViewById(R.id.refresh_root);
        this.refreshLayout.setUpdateHandle(new PullToRefreshForList.UpdateHandle() {
            @Override
            public void onRefresh() {
                ChatPanel.this.refreshList();
            }

            @Override
            public void onStart() {
                Logger.info(ChatPanel.TAG, "llll refreshView onStart()");
            }

            @Override
            public void onEnd() {
                Logger.info(ChatPanel.TAG,"llll refreshView onEnd()");
            }
        });

        // Sets initialized and replays the queued keyboard-hidden updates now that chatContentView
        // exists.
        this.runPendingTasks();

        // Matches the pause in the constructor, so socket events are dispatched only once the chat
        // list can take them.
        MessageDispatcher.resume();
        this.subscribeQuickReview();

        // Applies chatHeight, including any value set by setChatHeight before the views existed.
        this.updateChatLayout();
    }



    private boolean isListAtBottom() {
        return this.isViewAtBottom(this.chatList);
    }


    /**
     * initialized is set first so the replayed tasks pass their own checks; each task is removed
     * only after it runs, so one that throws stays queued along with the ones after it.
     */
    protected void runPendingTasks() {
        this.initialized = true;
        Iterator<Runnable> iterator = this.pendingTasks.iterator();
        while(iterator.hasNext()) {
            Runnable task = iterator.next();
            task.run();
            iterator.remove();
        }
    }

    /**
     * Requests the "chatQuickReview" resource group; onQuickReview turns its resources into quick
     * chat buttons.
     */
    private void subscribeQuickReview() {
        TaskManager.getInstance().submitTask(new ResourceRequest(this.context, "chatQuickReview", this::onQuickReview));
    }

    /**
     * Anything other than a successful ConfigInfoParser with a non-null config is ignored.
     */
    private void onQuickReview(BaseResponse response) throws Exception {
        if (response instanceof ConfigInfoParser && response.isSuccess()) {
            ResourceGroup group = ((ConfigInfoParser) response).config;
            if (group != null) {
                this.inputBar.showQuickChats(group.resources);
            }
        }
    }

    /**
     * Runs from welcomeTask; when welcomeFlag is 0 or more, a ShareChestMessage with zero count,
     * zero id and no sender name is added.
     */
    private void sendWelcomeMessage() {
        if (this.currentRoom.welcomeFlag >= 0) {
            this.addMessage(new ShareChestMessage(this.context, 0, 0L, null, 0, false, this.messageListener));
        }
    }

    /**
     * Each pull asks for only as many history entries as would bring the list to 50; with 12
     * entries shown, 38 are requested. Above 40 entries the spinner is stopped at once and nothing
     * is requested.
     */
    private void refreshList() {
        Logger.info(TAG, "llll refreshList() isRefreshing = " + refreshing.get());
        // refreshing stays true after the early return below, so a history reply that arrives
        // later is still accepted by addHistory.
        refreshing.compareAndSet(false, true);
        if (chatAdapter.getCount() > 40) {
            refreshLayout.setUpdateLabel(null);
            refreshLayout.refreshComplete();
            return;
        }

        if(uiHandler != null)
        uiHandler.sendEmptyMessageDelayed(1, 5000);
        EventReporter.report(null, "300", "30027");

        roomPresenter.send(RankUrls.buildHistoryRequest(lastRefreshTime, 50 - chatAdapter.getCount()));
    }

    /**
     * Height is set on the params now, but setLayoutParams is posted to the view so it runs after
     * the current layout pass.
     */
    private void resizeChatLayoutDelayed() {
        final ViewGroup.LayoutParams params = this.chatContentView.getLayoutParams();
        params.height =  chatHeight;

        ChatPanel.this.chatContentView.post(() -> applyLayoutParams(params));
    }

    private void applyLayoutParams(ViewGroup.LayoutParams params) {
        ChatPanel.this.chatContentView.setLayoutParams(params);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        if (suspended) {
            return;
        }
        super.onKeyboardShown(keyboardHeight);

        keyboardShown = true;
        if (this.getInputBar() != null) {
            this.getInputBar().emotionShown = false;
            this.getInputBar().updateEmotionIcon(this.getInputBar().emotionShown );
        }

        final ViewGroup.LayoutParams params = this.chatContentView.getLayoutParams();
        params.height = StoragePaths.getScreenLongSide() - keyboardHeight - AppUtils.dpToPx(83f) - StoragePaths.statusBarHeight;

        this.chatContentView.setLayoutParams(params);
    }

    /**
     * Moves restoreLayout onto the main thread, since keyboard callbacks may arrive elsewhere.
     */
    private void scheduleLayoutUpdate() {
        this.runOnMainThread(this::restoreLayout);
    }

    @Override
    public void onKeyboardHidden() {
        Runnable cmd = this::scheduleLayoutUpdate;

        // before the views exist the update is queued and replayed by runPendingTasks()
        if(!this.initialized) {
            this.pendingTasks.add(cmd);

            return;
        }
        // After initialization a suspended panel ignores the event entirely; nothing is queued.
        if (suspended) {
            return;
        }


        super.onKeyboardHidden();

        cmd.run();
    }

    /**
     * chatHeight is applied twice, once through runOnMainThread and once through a view post. The
     * input panel is closed through the callback unless the emotion panel is what replaced the
     * keyboard.
     */
    private void restoreLayout() {
        this.updateChatLayout();
        this.resizeChatLayoutDelayed();

        this.keyboardShown = false;
        if (this.getInputBar() != null && !this.getInputBar().emotionShown) {
            if (this.getInputBar().callback != null) {
                this.getInputBar().callback.closePanel();
            }
        }
    }

    /**
     * INVISIBLE keeps the chat area's space in the layout, unlike GONE.
     */
    public void hideChatList() {

        if(!this.initialized) {
            return;
        }

        if (chatContentView != null && chatContentView.getVisibility() != View.INVISIBLE) {
            this.chatContentView.setVisibility(View.INVISIBLE);
        }
    }

    public void showChatList() {

        if(!this.initialized) {
            return;
        }

        if (chatContentView != null && chatContentView.getVisibility() != View.VISIBLE) {
            this.chatContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The item is appended later, on uiHandler, so getCount straight after this call does not
     * include it yet.
     */
    public void addMessage(ChatMessage message) {
        if(!initialized) {
            return;
        }
        this.scheduleVisibilityCheck();


        Logger.info("dbg", "0105 addMessage()");

        // With more than 40 entries, any pull-to-refresh spinner is stopped, matching the cap in
        // refreshList.
        if (this.chatAdapter.getCount() > 40) {
            refreshLayout.setUpdateLabel(null);
            refreshLayout.refreshComplete();
        }

        StoragePaths.hasNavigationBar();
        this.chatAdapter.addMessageAsync(message);
    }

    /**
     * Ignored while the list is empty; otherwise the cursor is stored, and that sender's text
     * items are removed and any refresh is ended.
     */
    public void setHistoryCursor(long cursor) {
        if(this.chatAdapter != null && this.chatAdapter.getCount() > 0) {
            this.historyCursor = cursor;
            this.chatAdapter.removeSenderMessagesAsync(cursor);
        }

    }

    /**
     * Line breaks become spaces before emoji spans are built. The text is dark grey unless the
     * current user sent or receives it, in which case ChatMessageItem.TEXT_COLOR is used. Static
     * or animated emoji building follows UserManager's setting.
     */
    public void onTextMessage(PublicChatParser message) {
        if(!this.initialized) {
            return;
        }


        UserInfo sender = message.getSender();
        UserInfo receiver = message.getReceiver() != null?message.getReceiver():null;
        long myId = SettingCache.getInstance().getUserId();
        boolean hintColor = sender != null && sender.getUserId() == myId || receiver != null && receiver.getUserId() == myId;
        int color = Color.parseColor("#474747");
        if (hintColor) {
            color = ChatMessageItem.TEXT_COLOR;
        }

        if (!TextUtils.isEmpty(message.getContent())) {
            message.setContent(message.getContent().replace("\n", " "));
            message.setContent(message.getContent().replace("\r", " "));
        }
        ApngEmoManager builder = !UserManager.getInstance().isApngEmoEnabled()?ApngEmoManager.getStatic(this.context):ApngEmoManager.getAnimated(this.context);
        CharSequence text = builder.buildSpannable(message.getContent(), color);
        ChatMessageItem item = new ChatMessageItem(this.context, sender, receiver, text, false, 0);
        this.addMessage(item);
    }

    /**
     * Another call before room info arrives replaces the earlier pending message, so only the last
     * one is shown.
     */
    public void queueOutgoingMessage(final String body) {

        if(!this.initialized) {
            return;
        }

        // kept until the room info arrives, then run from onRoomInfo()
        pendingAction = () -> sendOutgoingMessage(body);
        if (this.currentRoom != null) {
            pendingAction.execute();
        }
    }

    /**
     * Adds a local copy of an outgoing message. Logged-in users appear under their nickname or the
     * stealth label; guests use the visitor name stored in ConfigDatabase with id -999, or no user
     * when none is stored. The room owner is built from currentRoom with userType 3.
     */
    private void sendOutgoingMessage(String body) {
        UserInfo sender;
        if (!SettingCache.getInstance().isGuest()) {
            sender = new UserInfo();
            sender.setUserId(SettingCache.getInstance().getUserId());
            if (SettingCache.getInstance().isStealth()) {
                sender.setNickName(ResourceUtil.getString(R.string.kk_stealth));
            } else {
                sender.setNickName(SettingCache.getInstance().getNickName());
            }
        } else {
            String serveNo =
                    ConfigDatabase.getInstance().getValue(KeyConstants.VisitorKeys.visitorNameKey);
            if (!TextUtils.isEmpty(serveNo)) {
                sender = new UserInfo();
                sender.setUserId(-999L);
                sender.setNickName(serveNo);
            } else {
                sender = null;
            }
        }
        UserInfo receiver = new UserInfo();
        receiver.setMystery(false);
        receiver.userType = 3;
        receiver.roomSource = this.currentRoom.roomSource;
        receiver.setNickName(this.currentRoom.getNickName());
        receiver.setPortrait(this.currentRoom.getPortrait());
        receiver.setUserId(this.currentRoom.getUserId());
        this.addMessage(new ChatMessageItem(this.context, receiver, sender, body, false, 0));
        pendingAction = null;
    }

    /**
     * -16777216 is the int value of Color.BLACK. The highlight colour is used only when the
     * current user takes part and the type is not 2. Only types 0 and 1 are shown, so other types
     * are dropped after their text is built.
     */
    public void onParserMessage(RoomChatParser message) {
        if(!this.initialized) {
            return;
        }


        UserInfo sender = message.getSender();
        UserInfo receiver = message.getReceiver() != null?message.getReceiver():null;
        long myId = SettingCache.getInstance().getUserId();
        boolean hintColor = sender != null && sender.getUserId() == myId || receiver != null && receiver.getUserId() == myId;
        int color = -16777216;
        if(hintColor && 2 != message.getType()) {
            color = ChatMessageItem.TEXT_COLOR;
        }

        if(!TextUtils.isEmpty(message.getContent())) {
            message.setContent(message.getContent().replace("\n", " "));
            message.setContent(message.getContent().replace("\r", " "));
        }
        ApngEmoManager builder = !UserManager.getInstance().isApngEmoEnabled()?ApngEmoManager.getStatic(this.context):ApngEmoManager.getAnimated(this.context);
        CharSequence text = builder.buildSpannable(message.getContent(), color);
        boolean isVip = message.isVip();
        int level = 0;
        // The VIP level is read only for VIP messages; others keep level 0.
        if(isVip) {
            level = message.getVipLevel();
        }

        switch(message.getType()) {
            case 0:
            case 1:
                ChatMessageItem item = new ChatMessageItem(this.context, sender, receiver, text, isVip, level);
                this.addMessage(item);
                break;
            default:
                break;
        }

    }

    public void onRoomMessage(RoomEvent message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new RoomEventItem(this.context, message));
    }

    /**
     * Shows a local notice in the entry strip, not the chat list. The text is carried as the
     * nickname of a user with id -999, and each call replaces the cached -999 user. The notice is
     * still announced for accessibility.
     */
    public void addLocalNotice(String msg, ChatMessage.ChatEventListener listener) {
        if(!this.initialized) {
            return;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setNickName(msg);
        userInfo.setUserId(-999L);
        UserInfoCache.cacheUserInfo(-999L, userInfo);
        UserEnterChatItem chatItem = new UserEnterChatItem(context, userInfo, null, false, 0);
        chatItem.setClickListener(listener);
        userInController.addMessage(chatItem);
        onCopyMessage(chatItem);

        // The entry strip does not add to the list, but the list is still moved to its end while
        // atBottom is true.
        if(atBottom) {
            this.chatList.smoothScrollToPosition(chatList.getCount());
        }
    }

    /**
     * Sends an entry notice for the event's user and target to the entry strip, then announces it
     * and scrolls like addLocalNotice.
     */
    public void onAuctionMessage(UserEnterParser event, ChatMessage.ChatEventListener listener) {
        if(!this.initialized) {
            return;
        }

        UserEnterChatItem chatItem = new UserEnterChatItem(context, event.getUser(), event.getTarget(), event.isMystery(), event.getEnterType());
        chatItem.setClickListener(listener);
        userInController.addMessage(chatItem);
        onCopyMessage(chatItem);


        if(atBottom) {
            this.chatList.smoothScrollToPosition(chatList.getCount());
        }
    }

    /**
     * Level-up notices are shown only when the sender is the current user; after that check the id
     * is replaced by message.getUserId() before the item is built.
     */
    public void onUserMessage(SysMessage message, boolean myself) {
        if(!this.initialized) {
            return;
        }


        UserInfo sender = new UserInfo(message.getSenderId(), message.getSenderName());
        if (sender.getUserId() != SettingCache.getInstance().getUserId()) {
            return;
        }
        sender.setRichLevel(message.richLevel);
        sender.setUserId(message.getUserId());
        sender.setMystery(message.isMystery());
        this.addMessage(new LevelUpChatItem(context, sender.getUserId(), sender.getNickName(), message.getNewLevel(), message.getLevelType()));
    }

    public void onEnterRoomMessage(LatestMsgParser message, boolean isLevelUp) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new HornChatItem(context, message.getMessage(), isLevelUp));
    }

    /**
     * onEventNotice, onPromptNotice and onAlertNotice build the same item and differ only in
     * passing eventLink, promptText or alertLink.
     */
    public void onEventNotice(RoomNoticeParser message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new EventNoticeItem(context, message.title, message.content, message.eventLink, message.extra));
    }

    public void onPromptNotice(RoomNoticeParser message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new EventNoticeItem(context, message.title, message.content, message.promptText, message.extra));
    }

    public void onAlertNotice(RoomNoticeParser message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new EventNoticeItem(context, message.title, message.content, message.alertLink, message.extra));
    }

    public void addListMessage(int status, ArrayList<RoomPost> posts, boolean bold) {
        if(!this.initialized) {
            return;
        }

        // A null or empty list adds nothing.
        if(posts == null || posts.size() == 0) {
            return;
        }

        this.addMessage(new RankTipsMessage(this.context, posts, status, null, bold));
    }

    public void addStatusMessage( boolean status, int count, boolean isBold) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new StatusChatItem(this.context, status, count, isBold));
    }

    /**
     * The weak reference lets onFocusChange and onRoomInfo hide this item's follow guide later.
     */
    public void openChatHistory() {
        if(!this.initialized) {
            return;
        }

        FollowGuideChatItem chatItem = new FollowGuideChatItem(this.context, SettingCache.getInstance().getUserId(), this.anchorId, this.messageListener);
        this.chatHistoryRef = new WeakReference<>(chatItem);
        this.addMessage(chatItem);
    }

    /**
     * pauseChat shows the input bar and focuses the edit box; resumeChat hides it and resets horn
     * and emotion state.
     */
    public void pauseChat() {

        if(!this.initialized) {
            return;
        }

        this.inputBar.showInputBar();
    }

    public void resumeChat() {

        if(!this.initialized) {
            return;
        }

        this.inputBar.hideInputBar();
    }

    /**
     * 0 is ignored. The value is stored before the initialized check so initViews applies it
     * later. With a navigation bar showing its height is added, for example 700 + 126 = 826.
     */
    public void setChatHeight(final int height) {
        if(height == 0) {
            return;
        }

        this.chatHeight = height;
        if(StoragePaths.hasNavigationBar() && !this.navBarHidden) {
            this.chatHeight = chatHeight + StoragePaths.navigationBarHeight;
        }

        if(!this.initialized) {
            return;
        }

        this.updateChatLayout();
    }

    /**
     * Applies chatHeight plus delta once without changing chatHeight, so the next updateChatLayout
     * removes the offset.
     */
    public void adjustChatHeight(final int delta) {

        if(!this.initialized) {
            return;
        }

        if(delta == 0) {
            return;
        }

        this.runOnMainThread(() -> applyChatHeightOffset(delta));
    }

    private void applyChatHeightOffset(int delta) {
        ViewGroup.LayoutParams params = this.chatContentView.getLayoutParams();
        // A negative chatHeight gives height 0 and ignores delta.
        if(this.chatHeight < 0) {
              params.height =  0;
        } else {
            params.height = chatHeight + delta;
        }

        this.chatContentView.setLayoutParams(params);
    }

    public void updateChatLayout() {
        if(!this.initialized) {
            return;
        }

        this.runOnMainThread( this::applyChatHeight);
    }

    private void applyChatHeight() {
        ViewGroup.LayoutParams params = this.chatContentView.getLayoutParams();
        if(this.chatHeight < 0) {
            params.height = 0;
        } else {
            params.height = chatHeight;
        }

        this.chatContentView.setLayoutParams(params);
    }

    /**
     * Only hides the keyboard when it is active for the chat edit box.
     */
    public void copyInputText() {
        if(!this.initialized) {
            return;
        }

        AppUtils.hideKeyboardIfActive(this.context, this.inputBar.getChatEdit());
    }

    public void setInputHint(String username, long uid) {
        if(!this.initialized) {
            return;
        }

        this.getInputBar().insertAtUser(username, uid);
        this.getInputBar().requestInputFocus();
    }

    /**
     * An empty list counts as at the bottom. Otherwise the last item must be visible with its
     * bottom inside the list height; for example, a height of 600 and a last row bottom of 610
     * give false. Any exception is logged and false is returned.
     */
    public boolean isViewAtBottom(ListView view) {
        boolean atBottom = false;

        try {
            if (view.getCount() < 1) {
                return true;
            }

            if(view.getLastVisiblePosition() == view.getCount() - 1) {
                View last = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
                if(view.getHeight() >= last.getBottom()) {
                    atBottom = true;
                }
            }
        } catch (Exception e) {
            Logger.error("dbg", e.toString());
        }

        return atBottom;
    }

    /**
     * Posted rather than run inline, so the check sees the layout after the current change.
     */
    private void scheduleVisibilityCheck() {
        if(!this.initialized) {
            return;
        }

        if (this.uiHandler != null) {
            this.uiHandler.post(this::hideUserInView);
        }
    }

    /**
     * isShown is false when the view or an ancestor is not visible, and the strip is then set to
     * GONE.
     */
    private void hideUserInView() {
        if (!ChatPanel.this.userInView.isShown()) {
            ChatPanel.this.userInView.setVisibility(View.GONE);
        }
    }

    public void addSystemSysMessage(SystemMsgParser message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new VipIconMessage(context, message.getContent()));
    }

    public void addSystemTextMessage(String text) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new VipIconMessage(context, text));
    }

    public void onUserEnter(long uid, String nickname, EnterInfo status, boolean onPlane, boolean onGhost, boolean isVirtual) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new EnterRoomItem(context, uid, nickname, status, onPlane, onGhost, isVirtual));
    }

    public void onDecoratedMessage(long uid, String nickname, EnterInfo status, long money, boolean onPlane, DecorationInfo chatDecorate, DecorationInfo avatar, DecorationInfo guardian) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new DecoratedEnterItem(context, uid, nickname, status, money, onPlane, chatDecorate, avatar, guardian));
    }

    /**
     * Only chests with a count above 0 are shown; the last flag is true when the current user owns
     * the room.
     */
    public void onHistoryMessage(ShareChestParser message) {
        if(!this.initialized) {
            return;
        }

        ShareChestMessage message1 = null;
        if (message.chestCount > 0) {
            message1 = new ShareChestMessage(this.context, message.chestCount, message.chestId, message.senderName, message.chestType, this.anchorId == SettingCache.getInstance().getUserId(), this.messageListener);
            this.addMessage(message1);

        }
    }

    public void onChatAnnounce(AnnounceParser message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new AnnounceChatItem(this.context, message));
    }

    public void onTopicMessage(TopicParser message) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new TopicChatItem(this.context, message));
    }

    /**
     * Only follows of a visible user into the current room owner are shown; currentRoom must
     * already be set.
     */
    public void onFollowMessage(FollowInfo message) {
        if(!this.initialized) {
            return;
        }


        if(message.followed && !message.getUser().isHidden()) {
            if(message.roomId != this.currentRoom.getUserId()) {
                return;
            }

            FollowSuccessItem item = new FollowSuccessItem(message, this.messageListener);
            this.addMessage(item);
        }

    }

    public void onBroadcastMessage(CongratsInfo message) {
        if(!this.initialized) {
            return;
        }

        CongratsMessageItem item = new CongratsMessageItem(this.context, message);
        this.addMessage(item);
    }

    /**
     * Badge type 2 maps to item style 1 and every other type to 0.
     */
    public void onBadgeMessage(UserBadge badge) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new BadgeChatItem(this.context, null, badge.getType() == 2 ? 1:0));
    }

    /**
     * System notices use the warning item's highlight colour and alerts use red, with the same
     * layout.
     */
    public void addSystemMessage(UserInfo sender, UserInfo receiver, CharSequence text) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new RoomWarningMessage(context, sender, receiver, text, RoomWarningMessage.HIGHLIGHT_COLOR));
    }

    public void addAlertMessage(UserInfo sender, UserInfo receiver, CharSequence text) {
        if(!this.initialized) {
            return;
        }

        this.addMessage(new RoomWarningMessage(context, sender, receiver, text, Color.RED));
    }

    /**
     * Both users are required; otherwise only a warning is logged.
     */
    public void addLimitedMessage(UserInfo sender, UserInfo receiver, String gifUrl, int width, int height) {
        if(!this.initialized) {
            return;
        }

        if (sender != null && receiver != null) {
            this.addMessage(new LimitedMessageItem(this.context, sender, receiver, gifUrl, width, height));
        } else {
            Logger.warn(TAG, "addLimitedMessage msg send from who?");
        }

    }

    public void addHistoryMessages(ArrayList<ChatMessage> history, long uid) {
        if(!this.initialized) {
            return;
        }

        // keep the list at no more than 60 entries in total
        int diff = history.size() + this.chatAdapter.getCount() - 60;
        if (diff > 0) {
            for (int i = 0; i < diff && !history.isEmpty(); i++) {
                history.remove(0);
            }
        }


        this.chatAdapter.addHistory(history, uid);
    }

    public void onBroadcastGift(BroadcastGiftParser message) {
        if(!this.initialized) {
            return;
        }

        // The sender id is narrowed to int for BroadcastGiftItem.
        this.addMessage(new BroadcastGiftItem(this.context, (int) message.senderId, message.senderName, message.giftCount, message.giftName, message.giftIcon));
    }


    @Override
    public Handler getHandler() {
        if (this.uiHandler == null) {
            this.uiHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 0:
                            ChatPanel.this.showPackageReminder();

                            break;
                        case 1:
                            refreshLayout.setUpdateLabel(null);
                            refreshLayout.refreshComplete();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return this.uiHandler;
    }

    @Override
    public void onFocusChange(boolean hasFocus, long roomId) {
        if(!this.initialized) {
            return;
        }

        if (chatHistoryRef != null && chatHistoryRef.get() != null && hasFocus && roomId == anchorId) {
            this.chatHistoryRef.get().hideFollowGuide();
        }
    }


    @Override
    public void onNavBarHidden() {
        if(!this.initialized) {
            return;
        }

        this.navBarHidden = true;

        if(StoragePaths.hasNavigationBar()) {
            this.chatHeight -= StoragePaths.navigationBarHeight;
        }

        this.updateChatLayout();
    }

    @Override
    public void onNavBarShown() {
        if(!this.initialized) {
            return;
        }

        this.navBarHidden = false;
        if(StoragePaths.hasNavigationBar()) {
            this.chatHeight += StoragePaths.navigationBarHeight;
        }

        this.updateChatLayout();
    }

    /**
     * Sets suspended, which makes the keyboard callbacks return early; clearOnClickFlag lifts it.
     */
    public void setOnClickFlag() {
        this.suspended = true;
    }

    public void clearOnClickFlag() {
        this.suspended = false;
    }

    /**
     * Moves the accessibility announcement onto the UI thread; chat text items have their emoji
     * codes replaced first.
     */
    protected void onCopyMessage(final ChatMessage message) {
        AppUtils.runOnUiThread(() -> copyMessage(message));
    }

    private void copyMessage(ChatMessage message) {
        String content = message.getText();
        if(message instanceof  ChatMessageItem) {
            content = ApngEmoManager.replaceOriginals(content);
        }
        AppUtils.announceForAccessibility(this.chatList, content);

        Logger.verbose(TAG, "content => " + content);
    }

    @Override
    public void destroy() {
        super.destroy();

        PlayerLifecycle.unregister(this);

        if(this.chatAdapter != null) {
            this.chatAdapter.release();

            DeviceCompat.clearTextLineCache();
        }

        if(this.userInController != null) {
            this.userInController.release();
        }

        if(this.userInView != null) {
            this.userInView.destroy();
        }

        if(this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }

        if(inputBar != null) {
            inputBar.detachHandler();
        }
        MessageDispatcher.unregister(this.getClass().getSimpleName());
    }

    @Override
    public void onRoomClosed() {
        super.onRoomClosed();

        resetChat();
    }

    @Override
    public void beforeNewRoom() {
        super.beforeNewRoom();

        Logger.info("dbg", "0105 beforeNewRoom()");

        resetChat();
    }

    /**
     * Cancels the delayed reminder, welcome and history tasks, then clears the adapter immediately
     * and notifies it, and empties the entry strip.
     */
    protected void resetChat() {
        if (uiHandler != null) {
            if (uiHandler.hasMessages(0)) {
                uiHandler.removeMessages(0);
            }
        }


        if(uiHandler != null) {
            uiHandler.removeCallbacks(welcomeTask);
            uiHandler.removeCallbacks(historyTask);
        }

        if(chatAdapter != null) {
            chatAdapter.clearMessages();
            chatAdapter.notifyDataSetChanged();
        }


        if (userInController != null) {
            userInController.clear();
        }
    }

    @Override
    public void onRoomInfo(final RoomInfo info) {
        currentRoom = info;


        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                    if(!ChatPanel.this.initialized) {
                        // First room info builds the views here when the constructor did not.
                        ChatPanel.this.initViews( ChatPanel.this.context,  ChatPanel.this.rootView);
                    }

                    Logger.info("dbg", "0105 onNewRoom()");

                    refreshing.set(false);
                    refreshLayout.setUpdateLabel(null);
                    refreshLayout.refreshComplete();
                    refreshLayout.reset();
                    lastRefreshTime = System.currentTimeMillis();
                    getInputBar().resetInput();
                    getInputBar().loadHornCount();
                    getInputBar().loadHornLimit();

                    // For the same owner as before, only the follow guide is hidden if the user
                    // now follows; the timers and pendingAction are left as they are.
                    if (anchorId == currentRoom.getUserId()) {
                        if (SettingCache.getInstance().isFollowing(anchorId) && chatHistoryRef != null) {

                            FollowGuideChatItem chatItem = chatHistoryRef.get();

                            if (chatItem != null) {
                                chatItem.hideFollowGuide();
                            }
                        }

                        return;
                    }


                    if (currentRoom != null) {
                        anchorId = currentRoom.getUserId();
                    }

                    if (uiHandler != null) {
                        // Message 0 triggers showPackageReminder after 4 minutes.
                        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(0), 240000L);
                        // Both tasks are removed before scheduling so that only one of each is
                        // pending per room.
                        uiHandler.removeCallbacks(welcomeTask);
                        uiHandler.removeCallbacks(historyTask);
                    }

                    scheduleHistoryCheck();
                    scheduleWelcome();

                    if (pendingAction != null) {
                        pendingAction.execute();
                    }
        }});
    }

    /**
     * Since && binds tighter than ||, guests always qualify, while a logged-in user qualifies when
     * neither following nor the owner. The follow guide then appears after 130 s.
     */
    protected void scheduleHistoryCheck() {
        if(SettingCache.getInstance().isGuest() || !SettingCache.getInstance().isFollowing(this.currentRoom.getUserId()) && SettingCache.getInstance().getUserId() != this.currentRoom.getUserId()) {
           if(uiHandler != null)
           this.uiHandler.postDelayed(historyTask, 130000L);
        }
    }

    /**
     * The welcome item is scheduled 90 s out unless the current user owns the room.
     */
    protected void scheduleWelcome() {
        if(anchorId != SettingCache.getInstance().getUserId()) {
            uiHandler.postDelayed(welcomeTask, 90000);
        }
    }

    @NonNull
    protected Runnable createHistoryTask() {
        return new Runnable() {
            @Override
            public void run() {
                if(!SettingCache.getInstance().isFollowing(currentRoom.getUserId())) {
                    openChatHistory();
                }

                if (uiHandler != null) {
                    uiHandler.removeCallbacks(this);
                }
            }
        };
    }

    @NonNull
    protected Runnable createWelcomeTask() {
        return new Runnable() {
            @Override
            public void run() {
                if (anchorId != SettingCache.getInstance().getUserId()) {
                    sendWelcomeMessage();
                }

                if (uiHandler != null) {
                    uiHandler.removeCallbacks(this);
                }
            }
        };
    }

    @Override
    public void setFullScreen(boolean fullscreen)
    {
        super.setFullScreen(fullscreen);

        this.fullScreenMode = fullscreen;
    }

    @Override
    public boolean onBackPress(boolean followKeyboard) {
        if (this.getInputBar() != null && this.getInputBar().emotionShown && this.getInputBar().callback != null) {
            this.getInputBar().callback.closePanel();
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(long requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 1L) {
            int direction = requestCode < 2L ? -1 : requestCode == 2L ? 0 : 1;
        }
    }

    /**
     * When the callback intercepts, with false passed, no payment link item is added.
     */
    public void showNoticeBubble() {
        if (getInputBar() != null && getInputBar().callback != null && getInputBar().callback.interceptAction(false)) {
            return;
        }

        addMessage(new PaymentLinkChatItem(context));
    }

    public void cancelWelcomeTask() {
        if(this.uiHandler != null) {
            this.uiHandler.removeCallbacks(this.welcomeTask);
        }

    }

    @Override
    public void onRoomSwitched(long newRoomId) {
        this.pendingRoomId = newRoomId;
    }

    @Override
    public void onPanelToggle(boolean isShown) {
        this.landscapeMode = isShown;
        if(isShown) {
            this.savedChatHeight = this.chatHeight;

            if(SettingCache.getInstance().getCachedRoom(this.pendingRoomId) == null) {
                return;
            }

            this.chatHeight = AppUtils.getDisplaySize().y - AppUtils.dpToPxWithContext(context, 110f);
        } else {
            if(this.savedChatHeight > 0) {
                this.chatHeight = this.savedChatHeight;
            }

        }
        this.updateChatLayout();
    }

    @Override
    public void onConfigChanged(int newConfig) {}

    @Override
    public void onEnter() {}

    @Override
    public void onExit() {}

    @Override
    public void onShow() {}

    @Override
    public void onHide2() {}


    /**
     * Holds the chat items. Every change is posted to uiHandler and done under a lock on the
     * ChatListAdapter class, which getCount and getView also take. Type 0 is the text row and type
     * 1 the auction row.
     */
    public class ChatListAdapter extends BaseAdapter {

        private ArrayList<ChatMessage> messages = new ArrayList<>();
        private Context context;

        private final int textViewType = 0;
        private final int auctionViewType = 1;

        /**
         * TRANSCRIPT_MODE_NORMAL makes the ListView follow new items only when its last item is
         * already visible.
         */
        ChatListAdapter(Context context, ListView listView) {
            listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
            this.context = context;
        }

        /**
         * With no uiHandler the message is dropped.
         */
        void addMessageAsync(ChatMessage message) {
            if(uiHandler != null)
            uiHandler.post(()-> addMessageInternal(message));
        }

        /**
         * Once the list holds 60 entries, the 30 oldest are removed and reset before appending, so
         * 60 becomes 31.
         */
        private void addMessageInternal(ChatMessage message) {
            synchronized (ChatListAdapter.class) {
                if (message != null && (message instanceof ChatMessage)) {
                    // drop the oldest half once 60 entries are reached
                    if (this.getCount() >= 60) {
                        for (int i = 0; i < 30; ++i) {
                            ChatMessage msg = this.messages.remove(0);
                            msg.reset();
                        }
                    }

                    this.messages.add(message);
                    this.notifyDataSetChanged();

                    // The list is moved to its end after 100 ms for the user's own text messages
                    // or when already at the bottom.
                    if (message instanceof ChatMessageItem && ((ChatMessageItem) message).message.getUserId() == SettingCache.getInstance().getUserId()
                            || ChatPanel.this.atBottom) {
                        if (uiHandler != null) {
                            ChatPanel.this.uiHandler.postDelayed(this::scrollToBottom, 100);
                        }
                    }


                    ChatPanel.this.onCopyMessage(message);
                }
            }
        }

        private void scrollToBottom() {
            ChatPanel.this.chatList.setSelection(ChatPanel.this.chatList.getCount());
        }

        /**
         * History is taken only during a refresh and only for the current owner. The spinner stops
         * even when the batch is empty. Prepending is posted before the sender removal, so the
         * removal also covers prepended items.
         */
        void addHistory(ArrayList<ChatMessage> history, long uid) {
            if(!ChatPanel.this.refreshing.get() || uid != ChatPanel.this.anchorId) {
                return;
            }

            ChatPanel.this.refreshing.set(false);

            refreshLayout.setUpdateLabel(null);
            refreshLayout.refreshComplete();

            if(history == null || history.size() == 0 || uiHandler == null) {
                return;
            }

            if(uiHandler != null)
            ChatPanel.this.uiHandler.post(()-> prependMessages(history));

            if(historyCursor != 0) {
                removeSenderMessagesAsync(historyCursor);
            }
        }

        /**
         * Items go in at the front in reverse order: history [a, b, c] yields c, b, a ahead of the
         * old entries. Selecting the last inserted index keeps the old first row near the top.
         */
        private void prependMessages(ArrayList history) {
            synchronized (ChatListAdapter.class) {
                    for(int i = 0; i < history.size(); ++i) {
                        messages.add(i, (ChatMessage)history.get(history.size() - i - 1));
                }

                this.notifyDataSetChanged();
                chatList.setSelection(history.size() - 1);
            }
        }

        /**
         * Also ends any refresh; nothing happens when the list is empty or uiHandler is null.
         */
        void removeSenderMessagesAsync(long cursor) {
            if (ChatPanel.this.uiHandler == null || this.messages == null || this.messages.size() <= 0 || refreshing == null || refreshLayout == null) {
                return;
            }

            ChatPanel.this.refreshing.set(false);
            refreshLayout.setUpdateLabel(null);
            refreshLayout.refreshComplete();

            uiHandler.post(() -> removeSenderMessages(cursor));

        }

        /**
         * Only text items whose user id matches are removed; other item types from that user stay.
         */
        private void removeSenderMessages(long sender) {
            synchronized (ChatListAdapter.class) {
                Iterator<ChatMessage> iterator = this.messages.iterator();

                while (iterator.hasNext()) {
                    ChatMessage msg = iterator.next();
                    if (msg instanceof ChatMessageItem && ((ChatMessageItem) msg).message.getUserId() == sender) {
                        iterator.remove();
                    }
                }
            }

            this.notifyDataSetChanged();
        }

        /**
         * Rows read from messages directly in getView, so getItem and getItemId are not needed.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        /**
         * Must match resolveViewType's range of 0 and 1, since ListView recycles rows by type.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Does not notify the list; resetChat calls notifyDataSetChanged itself.
         */
        public void clearMessages() {
            synchronized (ChatListAdapter.class) {
                Iterator<ChatMessage> iterator = this.messages.iterator();
                while (iterator.hasNext()) {
                    ChatMessage message = iterator.next();
                    message.reset();
                }

                this.messages.clear();
            }
        }

        void release() {
            this.clearMessages();
        }

        @Override
        public int getCount() {
            synchronized (ChatListAdapter.class) {
                return this.messages.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            synchronized (ChatListAdapter.class) {
              viewType = this.resolveViewType(position);
            }
            return viewType;
        }

        private int resolveViewType(int position) {
            int viewType;
            ChatMessage message = this.messages.get(position);
            if (message instanceof AuctionChatItem) {
                viewType = auctionViewType;
            } else {
                viewType = textViewType;
            }
            return viewType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            synchronized (ChatListAdapter.class) {
                switch (resolveViewType(position)) {
                    case textViewType: {
                        ChatItemViewHolder viewHolder;
                        if (convertView == null) {
                            viewHolder = new ChatItemViewHolder();
                            convertView = LayoutInflater.from(this.context).inflate(R.layout.kk_room_chat_list_item, parent, false);
                            viewHolder.contentView = convertView.findViewById(R.id.content_view);
                            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.head);
                            viewHolder.content = (ChatItemView) convertView.findViewById(R.id.content);
                            viewHolder.vipEmo = (ImageView) convertView.findViewById(R.id.vip_emo);
                            viewHolder.king = convertView.findViewById(R.id.king);
                            viewHolder.coin = convertView.findViewById(R.id.coin);
                            viewHolder.secondButton = (TextView) convertView.findViewById(R.id.second_btn);
                            viewHolder.dismissView = convertView.findViewById(R.id.dismiss_view);
                            viewHolder.avatar.setDrawBackground(false);


                            convertView.setTag(viewHolder);
                        } else {
                            viewHolder = (ChatItemViewHolder) convertView.getTag();
                            viewHolder.content.setOnClickListener(null);
                            viewHolder.contentView.setOnClickListener(null);
                        }

                        viewHolder.setItemBackground(R.drawable.kk_chat_room_item_bg);
                        RelativeLayout.LayoutParams containLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        if (position == 0) {
                            containLp.setMargins(AppUtils.dpToPx(10f), AppUtils.dpToPxWithContext(this.context, 5f), AppUtils.dpToPxWithContext(this.context, 5f), AppUtils.dpToPxWithContext(this.context, 2f));
                            ((RelativeLayout) convertView).getChildAt(0).setLayoutParams(containLp);
                        } else {
                            containLp.setMargins(AppUtils.dpToPx(10f), AppUtils.dpToPxWithContext(this.context, 3f), AppUtils.dpToPxWithContext(this.context, 5f), AppUtils.dpToPxWithContext(this.context, 2f));
                            ((RelativeLayout) convertView).getChildAt(0).setLayoutParams(containLp);
                        }

                        // A stale position past the list end gets the row back unbound.
                        if (this.messages.size() <= position) {
                            return convertView;
                        }

                        ChatMessage message = this.messages.get(position);
                        viewHolder.content.bindCallback(message);
                        viewHolder.avatar.setVisibility(View.GONE);
                        message.bind(viewHolder);
                        // Renderable items are clicked through the second button for footer and
                        // badge items, or through the content and body otherwise, and their text
                        // takes no link handling. Base items get the listener directly and handle
                        // links with LinkMovementMethod.
                        if (message instanceof ChatMessage.ChatRenderable) {
                            if(message instanceof ChatMessage.ChatFooterItem) {
                                viewHolder.secondButton.setOnClickListener((v) -> onTitleClick(message, v));
                            } else if(message instanceof ChatMessage.ChatBadgeItem) {
                                viewHolder.secondButton.setOnClickListener((v) -> onContentClick(message, v));
                            }else {
                                viewHolder.content.setOnClickListener((v) -> onSecondBtnClick(message, v));
                                viewHolder.contentView.setOnClickListener((v) -> onBodyClick(message, v));
                            }

                            viewHolder.content.setClickable(false);
                            viewHolder.content.setMovementMethod(null);
                        } else if (message instanceof ChatMessage.ChatBaseItem) {
                            ((ChatMessage.ChatActionHandler) message).handle(ChatPanel.this.messageListener);
                            viewHolder.content.setClickable(false);
                            viewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());

                        }

                        return convertView;
                    }
                    // Auction rows forward any click on the whole row to the message listener.
                    case auctionViewType: {
                        AuctionViewHolder auctionHolder;
                        if (convertView == null) {
                            convertView = LayoutInflater.from(this.context).inflate(R.layout.kk_room_chat_list_auction_item, parent, false);
                            auctionHolder = new AuctionViewHolder();
                            auctionHolder.contentView = convertView.findViewById(R.id.content_view);
                            auctionHolder.info = (TextView) convertView.findViewById(R.id.info);
                            auctionHolder.name = (TextView) convertView.findViewById(R.id.name);
                            convertView.setTag(auctionHolder);
                        } else {
                            auctionHolder = (AuctionViewHolder) convertView.getTag();
                            auctionHolder.contentView.setOnClickListener(null);
                        }

                        ChatMessage message = this.messages.get(position);


                        auctionHolder.contentView.setOnClickListener((v) -> onRowClick(message, v));
                        message.bind(auctionHolder);
                        return convertView;
                    }
                    default:
                        return convertView;
                }
            }
        }

        /**
         * Every click handler forwards the message to messageListener; only onSecondBtnClick and
         * onBodyClick check it for null.
         */
        private void onTitleClick(ChatMessage message, View v) {
            ChatPanel.this.messageListener.onMessage(message);
        }

        private void onContentClick(ChatMessage message, View v) {
            ChatPanel.this.messageListener.onMessage(message);
        }


        private void onSecondBtnClick(ChatMessage message, View v) {
            if(ChatPanel.this.messageListener != null) {
                ChatPanel.this.messageListener.onMessage(message);
            }
        }

        private void onBodyClick(ChatMessage message, View v) {
            if(ChatPanel.this.messageListener != null) {
                ChatPanel.this.messageListener.onMessage(message);
            }
        }

        private void onRowClick(ChatMessage message, View v) {
            ChatPanel.this.messageListener.onMessage(message);
        }
    }

    /**
     * Static, so it reaches the panel only through owner.
     */
    public static class ChatInputBar {
        ChatPanelManager.InputCallback callback;
        private ChatPanel owner;
        private final View inputLayout;
        private final KKChatEditText chatEdit;
        private final CheckBox hornCheckBox;
        private final View emotionButton;
        private final View sendButton;

        LinearLayout quickChatLine;
        /**
         * Toggled by the emotion button and cleared by keyboard and horn resets.
         */
        private boolean emotionShown = false;
        private boolean hornMode = false;
        /**
         * True once a nonzero free horn count is known; sendHorn then uses freeHornType, otherwise
         * paidHornType, which defaults to 0.
         */
        private boolean hornCountKnown = false;
        private int hornRemaining = 0;
        public static int freeHornType = 1;
        public static int paidHornType;
        /**
         * Static and shared by every input bar; onHornLimitLoaded replaces it.
         */
        protected static long hornCostLimit = 10000L;
        protected Dialog dialog;
        private Spanned hornTipText;
        /**
         * The owner's uiHandler; detachHandler sets it to null, after which posts from resetInput
         * and command replies are skipped.
         */
        private Handler handler;
        private long hornUsedCount;
        private long hornTotalCount;
        private long hornDailyLimit;
        private long hornMaxLimit;

        /**
         * Set by a quick chat click so that the next resetInput keeps the edit text once.
         */
        private boolean pendingSend;

        /**
         * While horns are disabled the box still toggles but hornMode does not change.
         */
        private CompoundButton.OnCheckedChangeListener hornCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!UserManager.getInstance().isHornDisabled()) {
                    if (isChecked) {
                        EventReporter.report(owner.context, "308", "30801");
                    }
                    setHornEnabled(isChecked);
                }
            }
        };

        public ChatInputBar(ChatPanel panel, View rootView, Handler handler) {
            this.owner = panel;
            this.inputLayout = rootView.findViewById(R.id.input_layout);
            this.chatEdit = (KKChatEditText)rootView.findViewById(R.id.chat_edit);
            this.chatEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The send button is coloured active only while the edit box holds text.
                    if (sendButton != null) {
                        if (s != null && s.length() > 0) {
                            ((TextView) sendButton).setTextColor( panel.context.getResources().getColorStateList(R.color.kk_new_room_sendbtn_txt_color));
                        } else {
                            ((TextView) sendButton).setTextColor( panel.context.getResources().getColor(R.color.kk_666666));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
            this.hornCheckBox = (CheckBox)rootView.findViewById(R.id.horn_check);
            this.hornCheckBox.setButtonDrawable(R.drawable.kk_horn_selector);
            this.hornCheckBox.setOnClickListener(this::onHornClicked);
            this.hornCheckBox.setOnCheckedChangeListener(this.hornCheckListener);
            this.emotionButton = rootView.findViewById(R.id.emotion_btn);
            this.emotionButton.setOnClickListener((v) -> onEmotionClicked(panel, v));
            this.sendButton = rootView.findViewById(R.id.send_btn);
            this.sendButton.setOnClickListener(this::onSendClicked);
            // The callback is not set yet, so this only sets the icon.
            this.updateEmotionIcon(this.emotionShown);
            this.setHornEnabled(this.hornMode);
            this.quickChatLine = (LinearLayout) rootView.findViewById(R.id.quick_chat_line);




            this.handler = handler;
        }

        public void setCallback(ChatPanelManager.InputCallback callback) {
            this.callback = callback;
        }

        /**
         * Posted, so it runs after the current event; text is cleared unless a quick chat was just
         * sent, and the flag is reset either way.
         */
        public void resetInput() {
            if(handler != null)
            this.handler.post(this::restoreInputText);
        }

        private void restoreInputText() {
            if (!this.pendingSend) {
                this.chatEdit.setText("");
            }
            this.pendingSend = false;
        }

        public KKChatEditText getChatEdit() {
            return this.chatEdit;
        }

        /**
         * The box is already toggled when this runs, so unchecking it drives hornMode back to
         * false through hornCheckListener.
         */
        private void onHornClicked(View v) {
            if (callback != null && callback.interceptAction(true)) {
                this.hornCheckBox.setChecked(false);
            }
        }

        /**
         * Does nothing without a callback; otherwise it flips emotionShown and tells the callback.
         */
        private void onEmotionClicked(ChatPanel panel, View v) {
            if (callback != null) {
                if (emotionShown) {
                    emotionShown = false;
                } else {
                    this.emotionShown = true;
                    EventReporter.report(panel.context, "308", "30802");
                }
                this.updateEmotionIcon(this.emotionShown);
                this.callback.onEmotionToggle(this.emotionShown);

            }
        }

        private void onSendClicked(View v) {
            this.trySendInput();
        }

        public LinearLayout getQuickChatLine() {
            return quickChatLine;
        }

        /**
         * Posted to the edit box so focus and the keyboard come after the current layout.
         */
        public void requestInputFocus() {
            if (this.chatEdit != null) {
                this.chatEdit.post(this::focusAndShowKeyboard);
            }
        }

        private void focusAndShowKeyboard() {
            this.chatEdit.requestFocus();
            AppUtils.toggleKeyboardFromAppContext(this.owner.context);
        }

        /**
         * The chat list gets a 5dp bottom margin while the bar is shown and none when hidden.
         */
        public void showInputBar() {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.chatEdit.requestFocus();
            ((RelativeLayout.LayoutParams) owner.chatListLayout.getLayoutParams()).setMargins(0, 0, 0, AppUtils.dpToPxWithContext(owner.context, 5f));
        }

        public void hideInputBar() {
            this.inputLayout.setVisibility(View.GONE);
            this.chatEdit.clearFocus();
            this.resetHornState();
            ((RelativeLayout.LayoutParams) owner.chatListLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        public boolean isHornChecked() {
            if (this.hornCheckBox != null) {
                return this.hornCheckBox.isChecked();
            }
            return false;
        }

        public boolean isEmotionShown() {
            return this.emotionShown;
        }

        /**
         * Unchecking the box runs hornCheckListener, which clears the edit text when horns are
         * enabled.
         */
        public void resetHornState() {
            this.emotionShown = false;
            this.hornMode = false;
            this.updateEmotionIcon(emotionShown);
            this.hornCheckBox.setChecked(hornMode);
        }

        public void updateEmotionIcon(boolean isShown) {
            if (isShown) {
                if (callback != null) {
                    callback.onEmotionShown();
                }
                ((ImageView) this.emotionButton).setImageResource(R.drawable.kk_emo_pressed);
            } else {
                if (callback != null) {
                    callback.onEmotionHidden();
                }
                ((ImageView) this.emotionButton).setImageResource(R.drawable.kk_emo_btn);
            }
        }


        public void insertAtUser(String name, long uid) {
            this.chatEdit.addAtUser(name, uid);
        }

        public void loadHornCount() {
            if (!UserManager.getInstance().isHornDisabled()) {
                TaskManager.getInstance().submitTask(new TicketListRequest(this.owner.context, "100001", this::onHornCountLoaded));
            }
        }

        /**
         * The last ticket matching "100001" wins; when none matches, hornRemaining keeps its
         * earlier value.
         */
        private void onHornCountLoaded(GiftParser paser) throws Exception {
            if (paser.isSuccess()) {
                ArrayList<GiftTicket> tickets = paser.giftList;
                int i;
                if (tickets != null && tickets.size() > 0) {
                    for (i = 0; i < tickets.size(); ++i) {
                        if (tickets.get(i) != null && "100001".equals(String.valueOf(tickets.get(i).giftId))) {
                            hornRemaining = tickets.get(i).count;
                        }
                    }
                }
                this.setHornCount(hornRemaining);
            }
        }

        /**
         * The callback can intercept, and AppUtils.allowActionNow can refuse the send. Horn mode
         * returns either way: horns are sent only with non-empty text, an owner id above 0, no
         * stealth and at most 40 characters. Text mode sends unless CommandUtil consumes the
         * input. Then, for VIPs or inputs under 40 characters, a command reply is computed off the
         * UI thread and posted after 500 ms for VIPs or 3500 ms otherwise.
         */
        private void trySendInput() {
            if (this.callback != null && this.callback.interceptAction(true)) {
                return;
            }

            if(!AppUtils.allowActionNow()) {
                return;
            }

            if (this.hornMode) {
                String body = this.chatEdit.getText().toString();
                if (!TextUtils.isEmpty(body) && this.owner.anchorId > 0L) {
                    if (SettingCache.getInstance().isStealth()) {
                        AppUtils.showToastById(this.owner.context, R.string.kk_horn_stealth_hint);
                        return;
                    }

                    if(body.length() > 40) {
                        AppUtils.showToastById(this.owner.context, R.string.kk_horn_max_len);
                        return;
                    }

                    EventReporter.report(this.owner.context, "308", "30804");


                    this.sendHorn(this.owner.anchorId, body );
                    this.chatEdit.setText("");
                }

                return;
            }

            this.chatEdit.setEnabled(true);
            String input = this.chatEdit.getResultString();
            if(input != null && !input.equals("")) {
                // debug switch, only honoured in offline mode
                if ("whosyourdaddy".equals(input) && AppFlags.offlineMode) {
                    AppInitializer.debugLogging = true;
                    return;
                }
                if (!CommandUtil.toggleRedPackage(input)) {
                    this.sendTextMessage(input);

                    if (VipUtil.isVip(UserManager.getInstance().getVipLevel()) || input.length() < 40) {
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                final String reply = CommandUtil.handleCommand(input);
                                if (!TextUtils.isEmpty(reply) && handler != null) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendTextMessage(reply);
                                        }
                                    }, VipUtil.isVip(UserManager.getInstance().getVipLevel()) ? 500L : 3500L);
                                }
                            }
                        });
                    }
                }
            }
        }

        /**
         * The message is sent and reported only when a callback exists.
         */
        private void sendTextMessage(String body) {
            String url = RankUrls.buildChatMessage(0, -1L, body, 0, 0);
            if (this.callback != null) {
                this.callback.sendMessage(url);
                EventReporter.report(this.owner.context, "308", "30804");
            }
        }

        private void sendHorn(long anchorId, String body) {

            int type =  this.hornCountKnown ? freeHornType : paidHornType;
            TaskManager.getInstance().submitTask(new LongStringIntRequest(this.owner.context, anchorId, body, type, (r) -> this.onHornSent(type, r)));
        }

        /**
         * Return code 0 shows success only for state 0 and always updates horn counts with the
         * returned money. Code 20020002 leads to showNotEnoughMoney, and any other code shows a
         * failure toast.
         */
        private void onHornSent(int type, MoneyStateParser parser) throws Exception {
            if (parser.getRc() == 0L) {
                int state = parser.getState();
                long cost = parser.getMoney();
                if (state == 0) {
                    AppUtils.showToastById(this.owner.context, R.string.kk_send_horn_succeed);
                }

                this.onHornResult(type, cost);
            } else if (parser.getRc() == 20020002L) {
                this.showNotEnoughMoney();
            } else {
                AppUtils.showToastById(this.owner.context, R.string.kk_send_horn_failed);
            }
        }

        /**
         * Only in full screen; when both balances are zero and the recharge guide is on, the guide
         * is shown instead. Any earlier dialog is dismissed before a new one opens.
         */
        public void showNotEnoughMoney() {
            if(!owner.fullScreenMode) {
                return;
            }

            if (this.isBalanceInsufficient()) {
                return;
            }

            if (this.dialog != null) {
                this.dialog.dismiss();
            }

            this.dialog = new MessageDialog.Builder(this.owner.context).setMessage(R.string.kk_not_enough_money).setOkButton(R.string.kk_give_money, this::onRechargeDialogResult).create();
            this.dialog.show();
            EventReporter.report(this.owner.context, "300", "205");
        }

        /**
         * The pay entrance is set before opening payment; the event is reported only when payment
         * opened.
         */
        private void onRechargeDialogResult(MessageDialog ab) {
            UserManager.getInstance().setPayEntrance("10");
            if (!AppUtils.openPaymentMethodsForRoom(this.owner.context, this.owner.anchorId)) {
                return;
            }

            EventReporter.report(this.owner.context, "300", "206");
        }

        private boolean isBalanceInsufficient() {
            if (SettingCache.getInstance().getBalance() == 0L && SettingCache.getInstance().getGiftBalance() == 0L && SettingCache.getInstance().isRechargeGuideOn()) {
                if(callback != null) {
                    callback.showRechargeGuide();
                }
                return true;
            }

            return false;
        }

        /**
         * A free horn with 3 left leaves 2 and updates the hint. At 1 it reaches 0, and
         * setHornCount clears hornCountKnown, so the next horn uses paidHornType. A paid horn
         * stores the returned money as the balance. Limits are reloaded in both cases.
         */
        protected void onHornResult(int type, long cost) {
            if (type == freeHornType && hornRemaining > 0) {
                --hornRemaining;
                this.setHornCount(hornRemaining);
            } else if (type == paidHornType){
                SettingCache.getInstance().setBalance(cost);
            }

            this.loadHornLimit();
        }


        /**
         * Zero falls back to the limit-based tip; a nonzero count builds a count tip shown at once
         * when in horn mode.
         */
        public void setHornCount(int hornCount) {
            if (hornCount == 0) {
                this.hornCountKnown = false;
                refreshHornTip();
            } else {
                this.hornCountKnown = true;
                this.hornTipText = Html.fromHtml(this.owner.context.getResources().getString(R.string.kk_horn_num, String.valueOf(hornCount)));
                if(this.hornMode && this.chatEdit != null) {
                    this.chatEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hornTipText != null) {
                                chatEdit.setHint(hornTipText);
                            } else {
                                chatEdit.setHint(R.string.kk_horn_hint);
                            }
                            updateInputPadding();
                        }
                    });
                }
            }
        }

        /**
         * Does nothing while a free count is known. VIP level 100004 shows maxLimit while used is
         * below total, and dailyLimit after that. Other users get a fixed amount.
         */
        protected void refreshHornTip() {
            if(this.hornCountKnown) {
                return;
            }

            if (UserManager.getInstance().getVipLevel() == 100004) {
                if (hornUsedCount < hornTotalCount) {
                    this.hornTipText = Html.fromHtml(this.owner.context.getResources().getString(R.string.kk_horn_tip_svip,  AppUtils.formatInteger(hornMaxLimit)));
                } else {
                    this.hornTipText = Html.fromHtml(this.owner.context.getResources().getString(R.string.kk_horn_tip_svip, AppUtils.formatInteger(hornDailyLimit)));
                }
            } else {
                this.hornTipText = Html.fromHtml(this.owner.context.getResources().getString(R.string.kk_horn_tip, "10,000"));
            }

            if (this.hornMode && this.chatEdit != null) {
                this.chatEdit.post(this::applyHornHint);
            }
        }

        private void applyHornHint() {
            if (hornTipText != null) {
                this.chatEdit.setHint(this.hornTipText);
            } else {
                this.chatEdit.setHint(R.string.kk_horn_hint);
            }

            this.updateInputPadding();
        }

        protected void setHornCounts(long count, long hornCount, long dayLimit, long maxLimit) {
            this.hornUsedCount = count;
            this.hornTotalCount = hornCount;
            this.hornDailyLimit = dayLimit;
            this.hornMaxLimit = maxLimit;

            this.refreshHornTip();
        }

        /**
         * Only VIP level 100004 loads limits.
         */
        public void loadHornLimit() {
            int userLevel = UserManager.getInstance().getVipLevel();
            if(userLevel == 100004) {
                TaskManager.getInstance().submitTask(new UserRoomInfoRequest(this::onHornLimitLoaded));
            }
        }

        /**
         * On failure the defaults 4, 0, 10000 and 0 put used at or above total, so the tip shows
         * the 10000 daily limit.
         */
        private void onHornLimitLoaded(PriceCountParser parser) throws Exception {
            if (parser.getRc() == 0L) {
                if (parser.usedCount < parser.totalCount) {
                    hornCostLimit = parser.maxLimit;
                } else {
                    hornCostLimit = parser.dailyLimit;
                }

                setHornCounts(parser.usedCount, parser.totalCount, parser.dailyLimit, parser.maxLimit);
            } else {
                this.setHornCounts( 4L, 0L, 10000L, 0L);
            }
        }

        /**
         * Types up to 0 edit the box: "emo_delete" acts as the delete key, and any other name is
         * wrapped and inserted at the cursor. The insert is refused when the result would exceed
         * 256 characters, for example 250 + 8 = 258. Higher types send a badge emotion as its own
         * message, for VIP level 100004 only. Any exception is printed and ignored.
         */
        public void onEmotionSelected(int type, String name, EmotionInfo badge) {
            try {
                if (type <= 0) {
                    if (TextUtils.equals("emo_delete", name)) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        this.chatEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    } else {
                        String text = this.chatEdit.getText().toString();
                        int selection = this.chatEdit.getSelectionStart();
                        String prefix = text.substring(0, selection);
                        String suffix = text.substring(selection, text.length());
                        ApngEmoManager builder = ApngEmoManager.getStatic(this.owner.context);
                        String temp = builder.wrapName(name);
                        if (temp.toString().length() + text.length() > 256) {
                            return;
                        }

                        this.chatEdit.setText(builder.buildEditText(this.chatEdit.getHeight(), prefix + temp + suffix));
                        // The cursor moves to the end of the text, not to just after the insert.
                        this.chatEdit.setSelection(this.chatEdit.getText().toString().length());
                    }
                } else {
                    if (UserManager.getInstance().getVipLevel() != 100004) {
                        return;
                    }

                    if (badge != null) {
                        String url = RankUrls.buildChatMessage(0, -1L, "", 1, badge.getId());
                        if (this.callback != null) {
                            this.callback.sendMessage(url);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Horn mode hides and disables the emotion button, clears the text, shows the horn tip and
         * tells the callback the emotion panel is hidden. The keyboard is toggled when that panel
         * was open. Leaving horn mode restores the button and the normal hint.
         */
        protected void setHornEnabled(boolean enabled) {
            this.hornMode = enabled;
            if (this.hornMode) {
                this.emotionButton.setVisibility(View.GONE);
                if (this.chatEdit != null) {
                    this.chatEdit.setText("");
                    if(hornTipText != null) {
                        this.chatEdit.setHint(this.hornTipText);
                    } else {
                        this.chatEdit.setHint(R.string.kk_horn_hint);
                    }

                    this.updateInputPadding();
                }

                this.emotionButton.setEnabled(false);
                if (callback != null) {
                    if(emotionShown) {
                        AppUtils.toggleKeyboardFromAppContext(owner.context);
                    }
                    callback.onEmotionHidden();
                }
            } else {
                this.emotionButton.setVisibility(View.VISIBLE);
                if (this.chatEdit != null) {
                    this.chatEdit.setText("");
                    this.chatEdit.setHint(R.string.kk_room_edit_hint_together);

                    this.updateInputPadding();
                }

                this.emotionButton.setEnabled(true);
            }
        }

        // leaves room on the right for the emotion button when it is visible
        private void updateInputPadding() {
            if (this.chatEdit == null || this.owner.context == null) {
                return;
            }

            int left = AppUtils.dpToPxWithContext(this.owner.context, 10f);
            int top = AppUtils.dpToPxWithContext(this.owner.context, 3f);
            int right = AppUtils.dpToPxWithContext(this.owner.context, 10f);
            // For example, 34dp on the right with the button visible, 10dp without, at any
            // density.
            if (this.emotionButton.isShown()) {
                right = AppUtils.dpToPxWithContext(this.owner.context, 34f);
            }

            int bottom=AppUtils.dpToPxWithContext(this.owner.context,3f);
            this.chatEdit.setPadding(left
                    ,top
                    ,right
                    ,bottom);
        }


        public void detachHandler() {
            this.handler = null;
        }

        /**
         * Earlier buttons are removed first. Each resource's url becomes both the label and the
         * tag. Even and odd buttons alternate between two styles. Outer buttons get 10dp on their
         * outer side and 4dp elsewhere; a single button takes the first-item margins.
         */
        public void showQuickChats(List<Resource> quickChats) {
            if (this.quickChatLine != null) {
                this.quickChatLine.removeAllViewsInLayout();
                Context targetContext = this.owner.context;
                for (int i = 0; i < quickChats.size(); i++) {
                    String strChat = quickChats.get(i).url;
                    Button targetBtn = new Button(targetContext);
                    if (i % 2 == 0) {
                        targetBtn.setTextColor(targetContext.getResources().getColorStateList(R.color.kk_color_quick_text1));
                        targetBtn.setBackgroundDrawable(targetContext.getResources().getDrawable(R.drawable.btn_quickchat_1_selector));
                    } else {
                        targetBtn.setTextColor(targetContext.getResources().getColorStateList(R.color.kk_color_quick_text2));
                        targetBtn.setBackgroundDrawable(targetContext.getResources().getDrawable(R.drawable.btn_quickchat_2_selector));
                    }
                    targetBtn.setText(strChat);
                    targetBtn.setTextSize(16.0F);
                    targetBtn.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPxWithContext(targetContext, 32f));
                    if (i == 0) {
                        lp.setMargins(AppUtils.dpToPxWithContext(targetContext, 10f), 0, AppUtils.dpToPxWithContext(targetContext, 4f), 0);
                    } else if (i == quickChats.size() - 1) {
                        lp.setMargins(AppUtils.dpToPxWithContext(targetContext, 4f), 0, AppUtils.dpToPxWithContext(targetContext, 10f), 0);
                    } else {
                        lp.setMargins(AppUtils.dpToPxWithContext(targetContext, 4f), 0, AppUtils.dpToPxWithContext(targetContext, 4f), 0);
                    }
                    targetBtn.setLayoutParams(lp);
                    targetBtn.setTag(strChat);
                    this.quickChatLine.addView(targetBtn);
                    targetBtn.setOnClickListener(this.quickChatListener);
                }
            }
        }

        /**
         * Sends the tapped button's text at once and marks pendingSend, even without a callback.
         * The report's param is "2" when ChatGuideDialog.chatGuideShown is set and "1" otherwise.
         */
        View.OnClickListener quickChatListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingSend = true;
                String value;
                String sendTxt = value = ((String) v.getTag());
                String url = RankUrls.buildChatMessage(0, -1L, sendTxt, 0, 0);
                if (callback != null) {
                    EventReporter.reportWithParams("308", "30805","key", value, "param", ChatGuideDialog.chatGuideShown ? "2":"1");
                    callback.sendMessage(url);
                }
            }
        };
    }
}
