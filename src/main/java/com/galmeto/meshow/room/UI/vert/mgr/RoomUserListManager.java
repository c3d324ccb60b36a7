/*
 * Loads the room's user list and shows it in a bottom popup. loadUserList sends a request through
 * TaskManager. Its response replaces the shared users list under the lock, stores the cursor,
 * notifies the listener and updates the popup if it is showing. The popup is built on first show
 * around that same list and is dropped when dismissed. A Timer fires every second and hands off to
 * a Handler, which refreshes the popup's time under the lock. Reloads happen on room info, actor
 * change, visibility turning on, and opening the popup.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.poplayout.RoomUserListPopup;
import com.galmeto.meshow.room.sns.httpparser.RoomUserListParser;
import com.galmeto.meshow.room.sns.request.LongRequest;
import com.galmeto.kkcommon.struct.RoomUser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RoomUserListManager extends BaseRoomController implements RoomEventListener.PageListener, RoomEventListener.ActorChangeListener {
    RoomInfo roomInfo;
    RoomUserListPopup popup;
    Context context;
    View anchorView;
    private long nextCursor;
    BasicUserInfo actor;
    /**
     * Guards the users list and popup updates, which the response callback and the timer-driven
     * refresh can both reach.
     */
    private final Object lock;
    private final int refreshMsg = 1;
    private ArrayList<RoomUser> users;
    private final ChatPanelManager.UserListListener listener;
    Timer timer;

    public RoomUserListManager(Context context, View anchorView, ChatPanelManager.UserListListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        lock = new Object();
        users = new ArrayList<>();
        this.listener = listener;
        // The timer thread only sends a message. Popup work runs on the looper of the thread that
        // created this manager, because handler4 uses the no-argument Handler constructor.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler4.sendEmptyMessage(refreshMsg);
            }
        };
        // No initial delay, repeating every 1000 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 1000);
    }


    public BasicUserInfo getActor() {
        return actor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isPopupShowing()) {
            popup.dismiss();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;

        synchronized (lock) {
            // Users from the previous room are cleared before the new list is requested.
            if (users != null) users.clear();
        }
        loadUserList(false);
    }

    @Override
    public void onAttach() {
        if (null != popup) {
            popup.onAttach();
        }
    }

    @Override
    public void onDetach() {
        if (null != popup) {
            popup.onDetach();
        }
    }

    public void showPopup() {
        // Does nothing until the first room info has arrived.
        if (roomInfo == null) return;
        if (popup == null) {
            // The popup is given the same users list this manager fills and the cursor current at
            // creation. Later cursors are pushed in from the response handler.
            popup = new RoomUserListPopup(context,
                    listener, users, nextCursor, isVertical());
            popup.init();
        }
        popup.setAnimationStyle(R.style.AnimationRightFade);
        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // The reload, loading indicator and panel-show notice happen only when a listener exists.
        // Without one, the popup shows whatever users are already held.
        if (null != listener) {
            loadUserList(true);
            popup.showLoading();
            listener.onPanelShow();
        }
        // Dismissal nulls the popup, so the next showPopup builds a fresh one.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onPopupDismiss();
                }
                popup = null;
            }
        });
    }

    public void dismissPopup() {
        if (isPopupShowing()) {
            popup.dismiss();
        }
    }

    public void setActor(BasicUserInfo actor) {
        this.actor = actor;
    }


    @Override
    public void onActorChanged(BasicUserInfo actor) {
        setActor(actor);
        loadUserList(false);
    }

    private boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    public void loadUserList(final boolean clear) {
        // No request is sent before a room is known.
        if (roomInfo == null) return;
        LongRequest request = new LongRequest(context, roomInfo.getRoomId(), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse) throws Exception {
                handleResult((RoomUserListParser) baseResponse);
            }

            public void handleResult(RoomUserListParser result) throws Exception {
                synchronized (lock) {
                    users.clear();
                    users.addAll(result.users);
                    nextCursor = result.nextCursor;
                    if (listener != null) {
                        listener.onUserListLoaded(result.users, result.total);
                        listener.onProgramList(result.programs, result.modifyTime);
                    }
                    if (isPopupShowing()) {
                        popup.setNextCursor(nextCursor);
                        // clear=true comes only from showPopup and calls refreshData. Every other
                        // reload calls updateData.
                        if (clear) {
                            popup.refreshData(result.total);
                        } else {
                            popup.updateData(result.total);
                        }
                    }
                }
            }
        });
        // The request is registered with the task manager before it is started.
        TaskManager.getInstance().addTask(request);
        TaskManager.getInstance().startTask(request);
    }

    @Override
    public void onReset() {
        super.onReset();
        // A reset dismisses a showing popup and drops it, the same as a user dismissal.
        if (isPopupShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visable) {
        super.onVisibilityChanged(visable);
        if (visable) {
            loadUserList(false);
        }
    }

    // 每秒刷新一次弹窗
    private Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the refresh message is handled, and only while the popup is showing.
            if (msg.what == refreshMsg) {
                if (isPopupShowing()) {
                    synchronized (lock) {
                        popup.refreshTime();
                    }
                }
            }
        }
    };
}
