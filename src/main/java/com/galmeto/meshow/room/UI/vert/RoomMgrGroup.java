/*
 * Fans room events out to an ordered list of listener objects kept per integer group id, so one
 * object can stand in for all managers of the current group. enterGroup selects the current group
 * and counts how often it was entered, leaveGroup counts down and reports when the last holder has
 * left, and destroyGroup tells the group's listeners to tear down. addMgr keeps listeners sorted
 * by descending position, and most relays call each listener that implements the matching
 * sub-interface inside its own try block. Room info, visibility and attach events are instead
 * queued in pendingTasks until flushPendingTasks marks the current group ready.
 */
package com.galmeto.meshow.room.UI.vert;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.galmeto.kkcommon.net.socket.message.ActorDetail;
import com.galmeto.kkcommon.net.socket.message.ActorUpdate;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.RewardItem;
import com.galmeto.kkcommon.struct.GiftInfo;
import com.galmeto.kkcommon.struct.NoticeInfo;
import com.galmeto.kkcommon.struct.PropInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.PkUserProps;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.PkProp;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the base listener and all of its sub-interfaces, so it can be handed to any code that
 * expects one of them; most callbacks below are relayed to the current group's list rather than
 * handled here.
 */
public class RoomMgrGroup implements ResponseCallback
        , RoomEventListener
        , RoomEventListener.PageListener
        , RoomEventListener.ActorActionListener
        , RoomEventListener.PanelVisibilityListener
        , RoomEventListener.FocusListener
        , RoomEventListener.RoomControlListener
        , RoomEventListener.RoomUserListener
        , RoomEventListener.ChatListener
        , RoomEventListener.RoomMessageListener
        , RoomEventListener.TickListener
        , RoomEventListener.ActorChangeListener
        , RoomEventListener.LifecycleListener
        , RoomEventListener.GiftListener
        , RoomEventListener.FollowListener
{
    /**
     * Tag passed to Logger for dispatch errors and canShow traces; log() writes under its own tag
     * instead.
     */
    static final String TAG = "a";
    /**
     * Listener lists keyed by group id, each kept in descending getPosition order by addMgr.
     * enterGroup only clears a list that is already stored and does not create one, so a list must
     * be stored under the id before addMgr has any effect; most relays and log() call size() on it
     * with no null check.
     */
    protected SparseArray<List<RoomEventListener>> mgrGroups = new SparseArray<>();
    /**
     * Number of enterGroup calls minus leaveGroup calls for each group id. Example: entering group
     * 7 twice stores 2; leaveGroup(7) then leaves 1 and returns false, and a second leaveGroup(7)
     * reaches 0 and returns true.
     */
    SparseArray<AtomicInteger> groupRefCounts = new SparseArray<>();
    /**
     * Per-group flag deciding whether deferrable events run at once (true) or are queued (false or
     * absent). enterGroup seeds false when no entry exists, destroyGroup resets it to false, and
     * flushPendingTasks is the only code in this class that sets true.
     */
    private SparseArray<Boolean> groupReady = new SparseArray<>();
    /**
     * A single queue shared by all groups, not keyed by id. Each queued Action looks up groupId
     * when it executes, so a task queued while one group was current is delivered to whichever
     * group is current at flush time.
     */
    List<Action> pendingTasks = new ArrayList<>();
    /**
     * Current group; the relays and log() read it at call time rather than capturing it.
     */
    protected int groupId;

    /**
     * Makes the given id current. A first entry starts its count at 1; a repeat entry raises the
     * count and empties the group's stored listener list, so managers have to be added again
     * through addMgr afterwards. The ready flag is seeded only when absent, so re-entering a group
     * that was flushed and not destroyed keeps it ready, and its deferrable events then run
     * immediately.
     */
    protected void enterGroup(int groupId) {
        this.groupId = groupId;

        if (groupRefCounts.get(groupId) == null) {
            groupRefCounts.put(groupId, new AtomicInteger(1));
        } else {
            groupRefCounts.get(groupId).incrementAndGet();
            mgrGroups.get(groupId).clear();
        }

        if (groupReady.get(this.groupId) == null) {
            groupReady.put(groupId, false);
        }
    }

    /**
     * Tears down only the current group, not other stored ids, and leaves its reference count
     * unchanged.
     */
    @Override
    public void onDestroy() {
        destroyGroup(groupId);
    }

    /**
     * Returns true when the caller was the last holder. With no counts stored at all it returns
     * true without touching anything; otherwise it decrements this group's count and returns false
     * while the result is still above zero. It removes no entry and destroys nothing, and once any
     * count exists it needs an entry for the given id, since get() is dereferenced directly.
     */
    public boolean leaveGroup(int groupId) {
        int refCount;
        if (groupRefCounts.size() > 0) {
            refCount = groupRefCounts.get(groupId).decrementAndGet();
            log("vert destroy + count=" + refCount);
            if (refCount > 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Clears the ready flag before notifying, so deferrable events that arrive during or after
     * teardown are queued instead of reaching listeners that are being destroyed. Listeners get
     * onDestroy in list order, and a failure in one is printed while the loop continues. The list,
     * the count and pendingTasks are all kept, so a later flushPendingTasks would deliver queued
     * events to whatever list is then stored for the current id.
     */
    protected void destroyGroup(int groupId) {
        if (mgrGroups.get(groupId) != null) {
            groupReady.put(groupId, false);

            for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
                try {
                    mgrGroups.get(groupId).get(i).onDestroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shares the ready rule with onVisibilityChanged and onAttach: queued while the current group
     * is not ready, run at once otherwise. Listeners are called in list order, so a
     * higher-position manager receives the room info before lower ones.
     */
    @Override
    public void onRoomInfo(final RoomInfo roomInfo) {
        log("onNewRoom");

        // runs against the group that is current when the task executes
        final Action action = new Action() {
            @Override
            public void execute() {
                for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
                    RoomEventListener mgr = mgrGroups.get(groupId).get(i);
                    try {
                        mgr.onRoomInfo(roomInfo);
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                }
            }
        };

        // A missing flag counts as not ready, so events arriving for a group that was never
        // entered are queued too.
        Boolean ready = groupReady.get(groupId);
        if (ready == null || !ready) {
            pendingTasks.add(action);
        } else {
            action.execute();
        }
    }

    /**
     * Appends the current group and its listener count to each message; because it calls size() on
     * the current list, onStart2 and onPause3, which log first, also need that list to exist.
     */
    protected void log(String msg) {
        Logger.info("jdoe", "fatherClass " + msg + " group=" + groupId + ",mgrSize=" + mgrGroups.get(groupId).size());
    }

    /**
     * Unlike the other relays this one does not call listeners directly: each listener's onStart2
     * is posted to the main looper in list order and runs after this method returns. The try
     * covers only the posting, so an exception thrown inside a listener's onStart2 is not caught
     * here.
     */
    @Override
    public void onStart2() {
        log("beforeNewRoom");

        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            // Captured per iteration so the posted runnable calls this exact listener even if the
            // list is cleared or reordered before it runs.
            final RoomEventListener mgr = mgrGroups.get(groupId).get(i);

            try {
                // A fresh Handler for each listener, but all bound to the main looper, so the
                // posted calls run in the order they were posted.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mgr.onStart2();
                    }
                });
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }

    }

    /**
     * Posts to the main looper just as onStart2 does; listeners captured now are still called
     * later even if the group is destroyed or cleared in between.
     */
    @Override
    public void onPause3() {
        log("onNetWorkDisconnect");
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            final RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mgr.onPause3();
                    }
                });
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the flag before draining, so a deferrable event raised while a task runs executes
     * immediately instead of waiting behind it. Tasks run oldest first and each is removed only
     * after it has executed. Calling this with an empty queue still marks the current group ready.
     */
    public void flushPendingTasks() {
        groupReady.put(groupId, true);
        if (pendingTasks.size() > 0) {
            while (pendingTasks.size() > 0) {
                Action action = pendingTasks.get(0);
                action.execute();
                pendingTasks.remove(action);
            }
        }
    }

    /**
     * Uses the same ready rule as onRoomInfo. isVisible is captured in the task, so if several
     * changes queue up while the group is not ready, the flush replays each value in arrival order
     * rather than only the latest one.
     */
    @Override
    public void onVisibilityChanged(final boolean isVisible) {
        final Action action = new Action() {
            @Override
            public void execute() {
                for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
                    RoomEventListener mgr = mgrGroups.get(groupId).get(i);
                    try {
                        mgr.onVisibilityChanged(isVisible);
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                }
            }
        };

        Boolean ready = groupReady.get(groupId);
        if (ready == null || !ready) {
            pendingTasks.add(action);
        } else {
            action.execute();
        }
    }

    /**
     * Asks listeners in descending position order and stops at the first that answers true, so the
     * rest are not consulted. A listener that throws counts as false and the search goes on; an
     * empty list returns false. Example: positions 5, 3, 1 answering false, true, true return true
     * after asking only the first two.
     */
    @Override
    public boolean canShow(boolean isShowingOwn) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                boolean canHandle = mgr.canShow(isShowingOwn);
                if (canHandle) {
                    Logger.info(TAG, "onBackPressed ==== true" + mgr.getClass().getSimpleName());
                    return true;
                } else {
                    Logger.info(TAG, "onBackPressed ==== false" + mgr.getClass().getSimpleName());
                }
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Inserts before the first listener whose position is strictly lower, so equal positions keep
     * insertion order. Example: with positions 5, 3, 1, adding a 3 passes 5 and the stored 3,
     * stops at 1 and lands at index 2, giving 5, 3, 3, 1; a position not above any stored one is
     * appended at the end. Nothing is added when the current group has no list. The relays index
     * the live list, so adding during a dispatch shifts later listeners by one index.
     */
    public void addMgr(RoomEventListener roomMgr) {
        if (mgrGroups.get(groupId) == null)
            return;

        // keep the group sorted by descending position
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            int position = roomMgr.getPosition();
            if (position > mgr.getPosition()) {
                mgrGroups.get(groupId).add(i, roomMgr);
                return;
            }
        }

        mgrGroups.get(groupId).add(roomMgr);
    }

    /**
     * Sent to all listeners regardless of sub-interface, synchronously on the caller's thread;
     * onReset, onResume, onActivityResult and onPageScroll below follow the same pattern.
     */
    @Override
    public void onIntEvent(int v) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                mgr.onIntEvent(v);
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered at once even when the group is not ready; among the relays, only onRoomInfo,
     * onVisibilityChanged and onAttach wait for flushPendingTasks.
     */
    @Override
    public void onReset() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                mgr.onReset();
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Not posted to the main looper, unlike onStart2 and onPause3, so listeners run on whichever
     * thread calls this.
     */
    @Override
    public void onResume() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                mgr.onResume();
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * No filtering by requestCode happens here, so each listener also receives results for codes
     * issued by other listeners.
     */
    @Override
    public void onActivityResult(long requestCode, int resultCode, Intent data) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                mgr.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * The raw offset and width are passed through for each scroll step; no ratio is computed here.
     */
    @Override
    public void onPageScroll(int offset, int width) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            try {
                mgr.onPageScroll(offset, width);
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike onRoomInfo, this first checks that the current group has a list, so an attach for a
     * group without one is dropped rather than queued. When the task runs, only PageListener
     * implementations are called.
     */
    @Override
    public void onAttach() {
        if (mgrGroups.get(groupId) != null) {
            final Action action = new Action() {
                @Override
                public void execute() {
                    for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
                        RoomEventListener mgr = mgrGroups.get(groupId).get(i);
                        if (mgr instanceof PageListener) {
                            try {
                                ((PageListener) mgr).onAttach();
                            } catch (Exception e) {
                                Logger.error(TAG, e.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };

            Boolean ready = groupReady.get(groupId);
            if (ready == null || !ready) {
                pendingTasks.add(action);
            } else {
                action.execute();
            }
        }
    }

    /**
     * Not deferred: while the group is not ready a detach is dropped, so an onAttach queued
     * earlier can still run at a later flush even though its detach was skipped. The Boolean is
     * unboxed directly, so the current group needs a ready entry, which enterGroup seeds.
     */
    @Override
    public void onDetach() {
        if (groupReady.get(groupId)) {
            for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
                RoomEventListener mgr = mgrGroups.get(groupId).get(i);
                if (mgr instanceof PageListener) {
                    try {
                        ((PageListener) mgr).onDetach();
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Focus events reach only FocusListener implementations, in list order, and are not queued;
     * onExit and onFocusChange follow the same rule.
     */
    @Override
    public void onEnter() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FocusListener) {
                try {
                    ((FocusListener) mgr).onEnter();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Same filter and ordering as onEnter, with no ready check, so an exit can reach listeners
     * before a queued attach has been flushed.
     */
    @Override
    public void onExit() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FocusListener) {
                try {
                    ((FocusListener) mgr).onExit();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both arguments are forwarded unchanged; reserved is not read here.
     */
    @Override
    public void onFocusChange(boolean hasFocus, long reserved) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FocusListener) {
                try {
                    ((FocusListener) mgr).onFocusChange(hasFocus, reserved);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lifecycle events go to LifecycleListener implementations only, so a manager that implements
     * just the base interface does not hear onShow, onHide2 or onConfigChanged.
     */
    @Override
    public void onShow() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof LifecycleListener) {
                try {
                    ((LifecycleListener) mgr).onShow();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same filter as onShow; nothing here enforces that a show came first, so a hide may arrive
     * before any show.
     */
    @Override
    public void onHide2() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof LifecycleListener) {
                try {
                    ((LifecycleListener) mgr).onHide2();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The int is forwarded as given and is not interpreted here.
     */
    @Override
    public void onConfigChanged(int newConfig) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof LifecycleListener) {
                try {
                    ((LifecycleListener) mgr).onConfigChanged(newConfig);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only CommonResult responses are processed; any other type is ignored. An exception from
     * process is not caught and goes back to the caller, unlike failures in the relays.
     */
    @Override
    public void onResponse(BaseResponse response) throws Exception {
        if (response instanceof CommonResult) {
            response.process();
        }
    }

    /**
     * ActorChangeListener is a separate type from ActorActionListener, so a manager implementing
     * one of them does not receive the other's events.
     */
    @Override
    public void onActorChanged(BasicUserInfo actor) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorChangeListener) {
                try {
                    ((ActorChangeListener) mgr).onActorChanged(actor);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Runs synchronously on the caller's thread, so a slow TickListener delays the listeners after
     * it and the caller of onTick.
     */
    @Override
    public void onTick() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof TickListener) {
                try {
                    ((TickListener) mgr).onTick();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ActorActionListener relays, here and in onStateChange, onNotice, onGiftAction, onClose2 and
     * onRefresh, log only the exception text on failure and print no stack trace, unlike the
     * lifecycle and control relays above.
     */
    @Override
    public void onLevelChange(int level) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorActionListener) {
                try {
                    ((ActorActionListener) mgr).onLevelChange(level);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Same target type and failure handling as onLevelChange; the flag is forwarded as given.
     */
    @Override
    public void onStateChange(int flag) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorActionListener) {
                try {
                    ((ActorActionListener) mgr).onStateChange(flag);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Goes to PanelVisibilityListener implementations only, as does onRoomSwitched below.
     */
    @Override
    public void onPanelToggle(boolean show) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof PanelVisibilityListener) {
                try {
                    ((PanelVisibilityListener) mgr).onPanelToggle(show);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Routed through PanelVisibilityListener rather than RoomControlListener, so room-control
     * managers receive it only if they also implement the panel interface.
     */
    @Override
    public void onRoomSwitched(long roomId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof PanelVisibilityListener) {
                try {
                    ((PanelVisibilityListener) mgr).onRoomSwitched(roomId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both lists are passed by reference to each RoomControlListener in turn, so a listener that
     * modifies them changes what the listeners after it receive.
     */
    @Override
    public void onMemberSync(long timestamp, ArrayList<Long> memberIds, ArrayList<Long> pendingIds) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onMemberSync(timestamp, memberIds, pendingIds);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Seat and room control events from here through onClose go to RoomControlListener
     * implementations, each failure logged with a stack trace and the loop continuing.
     */
    @Override
    public void onSeatChange(long userId, int seatIndex) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onSeatChange(userId, seatIndex);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The text is forwarded unchanged to each RoomControlListener; nothing here trims or validates
     * it, so an empty or null string reaches them as is.
     */
    @Override
    public void onSendText(String text) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onSendText(text);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lock and unlock carry the same argument pair and the same filter, differing only in which
     * listener method they reach.
     */
    @Override
    public void onSeatLock(long userId, int seatCount) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onSeatLock(userId, seatCount);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSeatUnlock(long userId, int seatCount) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onSeatUnlock(userId, seatCount);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Delivered immediately whatever the ready flag, like the other control relays.
     */
    @Override
    public void onMuteToggle(boolean isMuted) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onMuteToggle(isMuted);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSendNoticeUnused(String str) {

    }

    /**
     * The room type int is forwarded as given to each RoomControlListener.
     */
    @Override
    public void onRoomTypeChange(int roomType) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onRoomTypeChange(roomType);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The status int is forwarded as given to each RoomControlListener.
     */
    @Override
    public void onStatusChange(int status) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onStatusChange(status);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Not the same as onAttach or onShow: it reaches RoomControlListener implementations only and
     * is never queued.
     */
    @Override
    public void onOpen() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onOpen();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reaches RoomControlListener implementations only; onClose2 further down is a separate event
     * for ActorActionListener.
     */
    @Override
    public void onClose() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomControlListener) {
                try {
                    ((RoomControlListener) mgr).onClose();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Message relays from here through onScoreUpdate go to RoomMessageListener implementations;
     * their catch blocks log the exception text only.
     */
    @Override
    public void onGiftUpdate(GiftInfo gift) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onGiftUpdate(gift);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Same routing as onGiftUpdate; the prop object is shared by reference among all receivers.
     */
    @Override
    public void onPropUpdate(PropInfo prop) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onPropUpdate(prop);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * The actor update object is shared by reference, so each listener sees any changes made by
     * listeners earlier in the list.
     */
    @Override
    public void onActorUpdate(ActorUpdate actor) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onActorUpdate(actor);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Same routing and sharing as onActorUpdate, for the detail message type.
     */
    @Override
    public void onActorDetail(ActorDetail userInfo) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onActorDetail(userInfo);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Forwards the seat and user id pair to each RoomMessageListener in list order.
     */
    @Override
    public void onSeatUpdate(long seat, long userId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onSeatUpdate(seat, userId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Extended seat update carrying name and avatar strings, forwarded unchanged.
     */
    @Override
    public void onSeatUpdateDetail(long seat, long userId, String nickname, String avatar) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onSeatUpdateDetail(seat, userId, nickname, avatar);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * onMute and onUnmute form a pair with identical routing; nothing here tracks mute state
     * between them.
     */
    @Override
    public void onMute(long userId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onMute(userId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    @Override
    public void onUnmute(long userId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onUnmute(userId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * onBan and onBanTimed share routing; the timed form also forwards the duration as given.
     */
    @Override
    public void onBan(long userId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onBan(userId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    @Override
    public void onBanTimed(long userId, int duration) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onBanTimed(userId, duration);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * onKick and onKickTimed share routing; the duration is forwarded without any unit conversion.
     */
    @Override
    public void onKick(long userId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onKick(userId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    @Override
    public void onKickTimed(long userId, int duration) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onKickTimed(userId, duration);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Differs from onLevelChange above: this one reaches RoomMessageListener implementations and
     * carries a long level with a flag.
     */
    @Override
    public void onLevelUpdate(long level, int flag) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onLevelUpdate(level, flag);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Last RoomMessageListener relay; score and state are forwarded as given.
     */
    @Override
    public void onScoreUpdate(long score, int state) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomMessageListener) {
                try {
                    ((RoomMessageListener) mgr).onScoreUpdate(score, state);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Chat relays, through onSystemMessage, go to ChatListener implementations and log only the
     * exception text on failure.
     */
    @Override
    public void onMessage(long userId, String content) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ChatListener) {
                try {
                    ((ChatListener) mgr).onMessage(userId, content);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * The list is passed by reference, so listeners later in the order see any changes an earlier
     * ChatListener makes to it.
     */
    @Override
    public void onMessageList(ArrayList<RewardItem> messages) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ChatListener) {
                try {
                    ((ChatListener) mgr).onMessageList(messages);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Same routing as onMessage with an extra tag string forwarded unchanged.
     */
    @Override
    public void onMessageWithTag(long userId, String userTag, String content) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ChatListener) {
                try {
                    ((ChatListener) mgr).onMessageWithTag(userId, userTag, content);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * System messages carry a room id and type string and are sent to the same ChatListener set as
     * user messages.
     */
    @Override
    public void onSystemMessage(long roomId, String type, String content) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ChatListener) {
                try {
                    ((ChatListener) mgr).onSystemMessage(roomId, type, content);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Goes to RoomUserListener implementations, like onUserJoin, onUserList, onUserListAppend,
     * onUserRemove and onReload below.
     */
    @Override
    public void onUserSwap(PkUserProps from, PkUserProps to) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomUserListener) {
                try {
                    ((RoomUserListener) mgr).onUserSwap(from, to);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Follow relays, through onFollowUpdate, reach FollowListener implementations only and log the
     * exception text on failure.
     */
    @Override
    public void onFollow(long userId, long count) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FollowListener) {
                try {
                    ((FollowListener) mgr).onFollow(userId, count);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Forwards both user ids with the name and avatar strings to each FollowListener.
     */
    @Override
    public void onFollowDetail(long userId, long targetId, String nickname, String avatar) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FollowListener) {
                try {
                    ((FollowListener) mgr).onFollowDetail(userId, targetId, nickname, avatar);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Carries only a user id; any state lookup is left to the listeners.
     */
    @Override
    public void onFollowState(long userId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FollowListener) {
                try {
                    ((FollowListener) mgr).onFollowState(userId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Same routing as onFollowDetail without the second id.
     */
    @Override
    public void onFollowInfo(long userId, String nickname, String avatar) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FollowListener) {
                try {
                    ((FollowListener) mgr).onFollowInfo(userId, nickname, avatar);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Same argument pair as onFollow, routed to the same listeners.
     */
    @Override
    public void onFollowUpdate(long userId, long count) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof FollowListener) {
                try {
                    ((FollowListener) mgr).onFollowUpdate(userId, count);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * The arguments are forwarded to each RoomUserListener as given.
     */
    @Override
    public void onUserJoin(long timestamp, String nickname, long level, long count) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomUserListener) {
                try {
                    ((RoomUserListener) mgr).onUserJoin(timestamp, nickname, level, count);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * onUserList and onUserListAppend share one list type; nothing here decides whether a list
     * replaces or extends earlier ones.
     */
    @Override
    public void onUserList(ArrayList<PkProp> users) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomUserListener) {
                try {
                    ((RoomUserListener) mgr).onUserList(users);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * The appended batch is shared by reference among all RoomUserListener receivers.
     */
    @Override
    public void onUserListAppend(ArrayList<PkProp> users) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomUserListener) {
                try {
                    ((RoomUserListener) mgr).onUserListAppend(users);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * The removed users arrive as a list of a different element type than onUserList, forwarded as
     * is.
     */
    @Override
    public void onUserRemove(ArrayList<PkUserProps> users) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomUserListener) {
                try {
                    ((RoomUserListener) mgr).onUserRemove(users);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * No arguments; tells each RoomUserListener to reload and returns after the last one finishes.
     */
    @Override
    public void onReload() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof RoomUserListener) {
                try {
                    ((RoomUserListener) mgr).onReload();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Gift relays, through onGiftClear, reach GiftListener implementations; the three ids are
     * forwarded unchanged.
     */
    @Override
    public void onGiftSent(final long rank, final long userId, final long giftId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof GiftListener) {
                try {
                    ((GiftListener) mgr).onGiftSent(rank, userId, giftId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Shares one gift object among all GiftListener receivers in list order.
     */
    @Override
    public void onGiftReceived(GiftInfo gift) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof GiftListener) {
                try {
                    ((GiftListener) mgr).onGiftReceived(gift);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Forwards the single long value as given.
     */
    @Override
    public void onGiftCount(long rank) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof GiftListener) {
                try {
                    ((GiftListener) mgr).onGiftCount(rank);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Forwards the timestamp and effect int as given.
     */
    @Override
    public void onGiftSlot(long timestamp, int effect) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof GiftListener) {
                try {
                    ((GiftListener) mgr).onGiftSlot(timestamp, effect);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Forwards the effect int as given.
     */
    @Override
    public void onGiftTier(int effect) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof GiftListener) {
                try {
                    ((GiftListener) mgr).onGiftTier(effect);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Signals GiftListener implementations with no payload; nothing is cleared in this class
     * itself.
     */
    @Override
    public void onGiftClear() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof GiftListener) {
                try {
                    ((GiftListener) mgr).onGiftClear();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Position this group reports if it is added to a list through addMgr; 0 sorts it after
     * listeners with positive positions and before negative ones, with ties kept in insertion
     * order.
     */
    @Override
    public int getPosition() {
        return 0;
    }

    /**
     * Notices go to ActorActionListener implementations, not to ChatListener or
     * RoomMessageListener ones.
     */
    @Override
    public void onNotice(NoticeInfo notice) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorActionListener) {
                try {
                    ((ActorActionListener) mgr).onNotice(notice);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Differs from the GiftListener relays above: this one reaches ActorActionListener
     * implementations and takes int arguments.
     */
    @Override
    public void onGiftAction(int rank, int giftCount, int giftId) {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorActionListener) {
                try {
                    ((ActorActionListener) mgr).onGiftAction(rank, giftCount, giftId);
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Distinct from onClose, which reaches RoomControlListener implementations; this one reaches
     * ActorActionListener ones only.
     */
    @Override
    public void onClose2() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorActionListener) {
                try {
                    ((ActorActionListener) mgr).onClose2();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Last ActorActionListener relay; like the others it is delivered at once, whatever the ready
     * flag, on the caller's thread.
     */
    @Override
    public void onRefresh() {
        for (int i = 0; i < mgrGroups.get(groupId).size(); i++) {
            RoomEventListener mgr = mgrGroups.get(groupId).get(i);
            if (mgr instanceof ActorActionListener) {
                try {
                    ((ActorActionListener) mgr).onRefresh();
                } catch (Exception e) {
                    Logger.error(TAG, e.toString());
                }
            }
        }
    }
}
