/*
 * Keeps the room's audience state in step with server member events and feeds it to two views: a
 * noble strip inflated lazily from a ViewStub, and an audience popup built on demand by showPopup.
 * Join, leave and guest-count events update the member list and counts under lock, then copy fresh
 * profile data into tempMembers and forward the event to the popup only while it is showing. While
 * the popup reports busy, these events are dropped. Noble events keep a separate list under its
 * own monitor and refresh the strip through one coalesced task on the handler. Lifecycle and
 * room-change callbacks clear both lists and counts, and showPopup does nothing until onRoomInfo
 * has set room.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.url.socket.InitTracker;
import com.galmeto.kkcommon.json.UserCountParser;
import com.galmeto.kkcommon.net.socket.parser.UserInOutParser;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.view.NobleTopLineView;
import com.galmeto.meshow.room.poplayout.AudiencePopupWindow;
import com.galmeto.meshow.room.sns.parser.MemberListResponse;

import java.util.ArrayList;

/**
 * 旁听区
 */
public class RoomAudienceManager extends BaseRoomController implements RoomEventListener.PageListener, RoomEventListener.LifecycleListener {
    /**
     * Monitor for members, tempMembers, totalMemberCount and guestCount; syncTempMembers re-enters
     * it from callers that already hold it, which Java monitors allow.
     */
    private final Object lock;
    protected RoomListeners.MemberLoader memberLoader;
    /**
     * Noble list in display order; its own monitor, not lock, guards it together with nobleTotal,
     * so noble updates do not wait on member updates.
     */
    private ArrayList<UserInfo> nobleMembers;

    NobleTopLineView nobleListView;
    /**
     * Posted by notifyNobleChanged to push the noble list and total into the strip on the
     * handler's thread.
     */
    private Runnable refreshNobleTask;

    public RoomAudienceManager(Context context, View rootView, RoomListeners.MemberLoader memberLoader) {
        this.context = context;
        lock = new Object();
        this.rootView = rootView;
        this.memberLoader = memberLoader;
        nobleMembers = new ArrayList<UserInfo>();
        refreshNobleTask = new Runnable() {
            @Override
            public void run() {
                ArrayList<UserInfo> list = null;
                // Snapshots the list under its monitor so the view gets a copy that later events
                // cannot change; an empty list reaches appendData as null.
                synchronized (nobleMembers) {
                    if (nobleMembers != null && !nobleMembers.isEmpty()) {
                        list = new ArrayList<UserInfo>();
                        list.addAll(nobleMembers);
                    }
                }
                nobleListView.appendData(list, nobleTotal);
            }
        };

        members = new ArrayList<UserInfo>();
        tempMembers = new ArrayList<UserInfo>();

        // The strip is inflated here only when ActivityStack reports ended; otherwise the tracker
        // is marked pending and the first onRoomInfo inflates it on the main thread.
        inflated = false;
        if (ActivityStack.getInstance().isEnded()) {
            initView(rootView, memberLoader);
        } else {
            InitTracker.markPending();
        }
    }

    /**
     * Runs from the constructor and from every onRoomInfo; the inflated flag turns all calls after
     * the first into no-ops.
     */
    private void initView(View rootView, RoomListeners.MemberLoader memberLoader) {
        // 初始化贵族列表
        if (inflated) return;
        // If the stub has already been inflated it is no longer in the hierarchy, so the lookup
        // yields null and inflate throws; the catch then finds the strip directly in rootView.
        try {
            ViewStub nobleListStub = rootView.findViewById(R.id.noble_list_view_vs);
            View inflatedView = nobleListStub.inflate();
            nobleListView = inflatedView.findViewById(R.id.noble_list_view);
        } catch (Exception ignored) {
            nobleListView = rootView.findViewById(R.id.noble_list_view);
        }
        // nobleListView may still be null; every noble handler checks it and does nothing while it
        // is.
        if (nobleListView != null) {
            nobleListView.init(memberLoader,handler);
        }
        // inflated is set even when no strip was found, so a failed lookup is not retried.
        onViewInflated();
        InitTracker.markDone(getClass().getSimpleName());
    }

    /**
     * Subclasses overriding this hook must still set inflated, or initView will inflate again on
     * the next room.
     */
    protected void onViewInflated() {
        inflated = true;
    }

    /**
     * 关闭正在显示的弹窗
     */
    public void dismissPopup() {
        if (isPopupShowing()) {
            audiencePopup.dismiss();
        }
    }

    /**
     * Built lazily by showPopup and set to null by its dismiss listener or a host change in
     * onRoomInfo.
     */
    AudiencePopupWindow audiencePopup;
    int popupMode;

    /**
     * Copied into the popup only when it is built, so a change while a popup exists does not reach
     * it.
     */
    boolean paused = false;

    View rootView;
    /**
     * Set on the main thread by onRoomInfo; showPopup returns early while it is null.
     */
    RoomInfo room;
    Context context;
    private boolean inflated;
    /**
     * Empty listener handed out by getListener.
     */
    RoomListeners.AudienceListener callback = new RoomListeners.AudienceListener() {

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopup();
        if (members != null) {
            members.clear();
        }
        if (tempMembers != null) {
            tempMembers.clear();
        }

        // Resets the tracker whose pending and done marks the constructor and initView set.
        InitTracker.reset();
    }

    @Override
    public void onStart2() {
        if (members != null) {
            members.clear();
        }
        if (tempMembers != null) {
            tempMembers.clear();
        }

        // Removing every pending callback also drops a queued refreshNobleTask, so the strip is
        // not refilled right after clearNobleState resets it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        clearNobleState();
    }

    @Override
    public void onRoomInfo(final RoomInfo roomInfo) {
        Logger.debug("RoomAudienceManager", ">>>onNewRoom-> roomSource = " + roomInfo.getRoomSource() + " roomMode = " + roomInfo.getRoomMode());
        if (members != null) {
            members.clear();
        }
        if (tempMembers != null) {
            tempMembers.clear();
        }
        clearNobleState();
        // The lists are cleared on the calling thread, while view work and the room swap run on
        // the main thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initView(rootView, memberLoader);

                // A different host user id means the open popup was built for another room, so it
                // is dismissed and dropped; an update for the same host keeps it open and only
                // replaces room.
                if (roomInfo != null && room != null && room.getUserId() != roomInfo.getUserId()) {
                    if (isPopupShowing()) {
                        audiencePopup.dismiss();
                        audiencePopup = null;
                    }
                }
                room = roomInfo;
            }
        });
    }

    @Override
    public void onReset() {
        super.onReset();
        if (isPopupShowing()) {
            audiencePopup.dismiss();
            audiencePopup = null;
        }

        if (members != null) {
            members.clear();
        }
        if (tempMembers != null) {
            tempMembers.clear();
        }

        // Drops pending handler work, including a queued noble refresh, before the noble state is
        // cleared.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        clearNobleState();
    }

    private void clearNobleState() {
        // nobleTotal is reset under the same monitor as the list so refreshNobleTask never
        // snapshots a cleared list with an old total.
        synchronized (nobleMembers) {
            if (nobleMembers != null) {
                nobleMembers.clear();
            }
            nobleTotal = 0;
        }
        if (nobleListView != null) {
            nobleListView.reset();
        }
    }

    public void showPopup() {
        if (room == null) return;
        // An existing popup is reused and only shown again; its room, lists and counts were set
        // when it was built.
        if (audiencePopup == null) {
            audiencePopup = new AudiencePopupWindow(context,this.popupMode, isVertical(), memberLoader);
            audiencePopup.setPaused(paused);
            audiencePopup.setRoomInfo(room);
            audiencePopup.setMembers(members);
            audiencePopup.setTempMembers(tempMembers);
            audiencePopup.setMemberCount(totalMemberCount, guestCount);

            audiencePopup.initContent();
        }
        audiencePopup.setAnimationStyle(R.style.AnimationRightFade);
        audiencePopup.show(rootView);
        if (memberLoader != null) {
            // The member list restarts from the first page: it is emptied under lock and
            // loadMembers(0, 10) requests a new first batch, with the popup's page set back to 0.
            synchronized (lock) {
                members.clear();
            }
            memberLoader.loadMembers(0, 10);
            audiencePopup.setCurrentPage(0);
        }
        // Dismissal stops any loading in progress and clears the field, so the next showPopup
        // builds a popup with current state.
        audiencePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (memberLoader != null) {
                    memberLoader.stopLoading();
                }
                audiencePopup = null;
            }
        });

        audiencePopup.setOnTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab views carry their tab index as an Integer tag; untagged views are ignored.
                if (view.getTag() == null) return;
                memberLoader.selectTab((Integer) view.getTag());
            }
        });
    }

    public void onUserIn(UserInOutParser roomMemberEvent) {
        // The noble list is updated first, even when the popup is busy or the user is null.
        onNobleUserIn(roomMemberEvent);

        UserInfo in = roomMemberEvent.getUser();
        int idx = roomMemberEvent.getIndex();
        int totalMemberCount = roomMemberEvent.getTotalCount();
        int guestCount = roomMemberEvent.getGuestCount();
        roomMemberEvent.getEnterType();
        if (in == null) {
            return;
        }
        if (isPopupBusy()) {
            return;
        }
        synchronized (lock) {
            Logger.trace("RoomAudienceManager", ">>>onUserIn->" + idx + ":" + in.getNickName() + " " + guestCount + "/" + totalMemberCount);
            int listSize = members.size();

            this.totalMemberCount = totalMemberCount;
            this.guestCount = guestCount;

            // idx may equal the list size, which appends; anything outside 0..size is logged and
            // dropped, though the new counts are already stored.
            if (idx < 0 || idx > listSize) {
                Logger.warn("RoomAudienceManager", "onUserIn : mMembers= " + listSize + " but userIn at idx:" + idx);
                return;
            }
            // contains uses UserInfo equality, so a user already listed is not added twice.
            if (!members.contains(in)) {
                members.add(idx, in);
                Logger.info("RoomAudienceManager", "onUserIn ==> addMembers add " + in.getNickName() + " liveState = " + in.liveState);
            } else {
                Logger.warn("RoomAudienceManager", "onUserIn but mTempMembers has contains:" + in);
            }
            int gettedMemberCount = members.size();

            Logger.debug("RoomAudienceManager", "after addUser,memSize=" + gettedMemberCount + "  " + this.guestCount + "/" + this.totalMemberCount);
            // members holds only registered users, so its size should not exceed total minus
            // guests; if it does, total is raised to match. Example: total 20 with 12 guests
            // allows 8; a ninth member sets total to 9 + 12 = 21.
            if ((gettedMemberCount < this.totalMemberCount - this.guestCount)
                    || (gettedMemberCount == this.totalMemberCount - this.guestCount)) {
            } else if (gettedMemberCount > (this.totalMemberCount - this.guestCount)) {
                this.totalMemberCount = gettedMemberCount + this.guestCount;
            }
        }

        // syncTempMembers takes lock itself, so it can run after the block.
        boolean stillNoSort = syncTempMembers();
        if (audiencePopup != null && audiencePopup.isShowing()) {
            // The locals shadow the fields, so the popup gets the event's counts, not a total
            // raised above.
            audiencePopup.onUserIn(in, idx, totalMemberCount, guestCount, stillNoSort);
        }
    }

    public void onNobleUserIn(UserInOutParser roomMemberEvent) {
        if (nobleListView == null) {
            return;
        }
        UserInfo in = roomMemberEvent.getUser();
        int idx = roomMemberEvent.getNobleIndex();
        // The noble total is the registered count: total minus guests, e.g. 20 with 12 guests
        // gives 8.
        int totalMemberCount = roomMemberEvent.getTotalCount() - roomMemberEvent.getGuestCount();
        if (in == null) {
            return;
        }

        synchronized (nobleMembers) {
            Logger.trace("RoomAudienceManager", ">>>onUserInNoble->" + idx + ":" + in.getNickName() + " " + totalMemberCount);
            int listSize = nobleMembers.size();
            // With an out-of-range index only the total is updated, and an unchanged total skips
            // the refresh entirely.
            if (idx < 0 || idx > listSize) {
                Logger.warn("RoomAudienceManager", "onUserInNoble : mMembers= " + listSize + " but userIn at idx:" + idx);
                if (this.nobleTotal == totalMemberCount) {
                    return;
                }

                this.nobleTotal = totalMemberCount;
            } else {
                this.nobleTotal = totalMemberCount;
                // Removing first moves an existing entry instead of duplicating it; removal can
                // shrink the list below idx, so an idx past the end appends. Example: size 3
                // holding the user, idx 3: after removal size is 2, so the user goes to index 2.
                nobleMembers.remove(in);
                if (idx > nobleMembers.size()) {
                    nobleMembers.add(in);
                } else {
                    nobleMembers.add(idx, in);
                }
            }
            int gettedMemberCount = nobleMembers.size();
            Logger.debug("RoomAudienceManager", "after addNobleUser, memSize=" + gettedMemberCount + "/" + nobleTotal);

            // The total is kept at least as large as the number of listed nobles.
            if (gettedMemberCount > this.nobleTotal) {
                this.nobleTotal = gettedMemberCount;
            }
        }
        notifyNobleChanged();
    }

    private boolean isPopupShowing() {
        return audiencePopup != null && audiencePopup.isShowing();
    }

    /**
     * While busy, the member and guest handlers return early, so those events are lost rather than
     * queued.
     */
    private boolean isPopupBusy() {
        return audiencePopup != null && audiencePopup.isShowing() && audiencePopup.busy;
    }


    public void onUserOut(UserInOutParser roomMemberEvent) {
        onNobleUserOut(roomMemberEvent);
        UserInfo out = roomMemberEvent.getUser();
        int totalCount = roomMemberEvent.getTotalCount();
        int guestCount = roomMemberEvent.getGuestCount();
        if (out == null) {
            return;
        }
        if (isPopupBusy()) {
            return;
        }

        synchronized (lock) {
            Logger.trace("RoomAudienceManager", ">>>onUserOut:" + out.getNickName() + " " + guestCount + "/" + totalCount);
            this.totalMemberCount = totalCount;
            this.guestCount = guestCount;

            // A user not in the list ends handling here: counts are stored, but tempMembers is not
            // synced and the popup is not told.
            if (members.contains(out)) {
                members.remove(out);
            } else {
                Logger.warn("RoomAudienceManager", "the user out is out of list->" + out.getNickName());
                return;
            }
            int gettedMemberCount = members.size();
            if ((gettedMemberCount < this.totalMemberCount - this.guestCount)
                    || (gettedMemberCount == this.totalMemberCount - this.guestCount)) {

            } else if (gettedMemberCount > (this.totalMemberCount - this.guestCount)) {
                Logger.warn("RoomAudienceManager", "!!!onUserOut, gettedMemberCount=" + gettedMemberCount + " > totalMemberCount=" + (this.totalMemberCount - this.guestCount));
                this.totalMemberCount = gettedMemberCount + this.guestCount;
            }
            // Unlike onUserIn, the sync and the popup call run inside lock.
            boolean stillNoSort = syncTempMembers();
            if ((isPopupShowing())) {
                audiencePopup.onUserOut(out, totalCount, guestCount, stillNoSort);
            }
        }
    }

    public void onNobleUserOut(UserInOutParser roomMemberEvent) {
        if (nobleListView == null) {
            return;
        }
        UserInfo out = roomMemberEvent.getUser();
        int totalCount = roomMemberEvent.getTotalCount() - roomMemberEvent.getGuestCount();
        if (out == null) {
            return;
        }

        synchronized (nobleMembers) {
            Logger.trace("RoomAudienceManager", ">>>onUserOutNoble:" + out.getNickName() + " " + totalCount);

            // The total is updated only for a listed noble or when it changed; an unknown user
            // with an unchanged total causes no refresh.
            if (nobleMembers.contains(out)) {
                this.nobleTotal = totalCount;
                nobleMembers.remove(out);

                int gettedMemberCount = nobleMembers.size();
                if (gettedMemberCount <= this.nobleTotal) {

                } else {
                    Logger.warn("RoomAudienceManager", "!!!onUserOutNoble, gettedMemberCount=" + gettedMemberCount + " > mNobleMemTotal=" + this.nobleTotal);
                    this.nobleTotal = gettedMemberCount;
                }
            } else {
                Logger.warn("RoomAudienceManager", "onUserOutNoble the user out is out of list->" + out.getNickName());
                if (this.nobleTotal == totalCount) {
                    return;
                }
                this.nobleTotal = totalCount;
            }
        }
        notifyNobleChanged();
    }

    /**
     * Last counts reported by the server, possibly raised so that total minus guests covers
     * members.size(); guarded by lock.
     */
    private int totalMemberCount, guestCount;

    public void onGuestIn(UserCountParser userCountParser) {
        int allCount = userCountParser.getUserCount();
        int guestCount = userCountParser.getGuestCount();
        if (isPopupBusy()) {
            return;
        }

        synchronized (lock) {
            this.totalMemberCount = allCount;
            this.guestCount = guestCount;

            int gettedMemberCount = members.size();
            Logger.trace("RoomAudienceManager", ">>>onGuestIn:nowMemSize = " + gettedMemberCount + "  " + this.guestCount + "/" + this.totalMemberCount);
            // The comparison only logs; unlike join and leave, total is not raised when members
            // outnumber it.
            if (gettedMemberCount < this.totalMemberCount - this.guestCount) {
            } else if (gettedMemberCount == this.totalMemberCount - this.guestCount) {
                Logger.info("RoomAudienceManager", "all members is loaded:" + gettedMemberCount);
            } else {
                Logger.warn("RoomAudienceManager", "!!!onGuestIn, gettedMemberCount=" + gettedMemberCount + " > totalMemberCount=" + (this.totalMemberCount - this.guestCount));
            }

            boolean stillNoSort = syncTempMembers();
            if ((isPopupShowing())) {
                audiencePopup.onGuestIn(allCount, guestCount, stillNoSort);
            }
        }
    }

    public void onGuestOut(UserCountParser userCountParser) {
        int allCount = userCountParser.getUserCount();
        int guestCount = userCountParser.getGuestCount();
        if (isPopupBusy()) {
            return;
        }

        synchronized (lock) {
            this.totalMemberCount = allCount;
            this.guestCount = guestCount;

            int gettedMemberCount = members.size();
            Logger.trace("RoomAudienceManager", ">>>onGuestOut:nowMemSize = " + gettedMemberCount + "  " + this.guestCount + "/" + this.totalMemberCount);
            // Same as onGuestIn: the branches only log and total is left as reported.
            if (gettedMemberCount < this.totalMemberCount - this.guestCount) {
            } else if (gettedMemberCount == this.totalMemberCount - this.guestCount) {
                Logger.info("RoomAudienceManager", "all members is loaded:" + gettedMemberCount);
            } else {
                Logger.warn("RoomAudienceManager", "!!!onGuestOut, gettedMemberCount=" + gettedMemberCount + " > totalMemberCount=" + (this.totalMemberCount - this.guestCount));
            }
            boolean stillNoSort = syncTempMembers();
            if ((isPopupShowing())) {
                audiencePopup.onGuestOut(allCount, guestCount, stillNoSort);
            }
        }
    }

    /**
     * Loaded members in display order, no two equal; tempMembers holds entries whose live state
     * restoreFromTemp copies onto members that addMembers appends.
     */
    private ArrayList<UserInfo> members;//* 房间成员
    private ArrayList<UserInfo> tempMembers;
    /**
     * Noble count shown by the strip, guarded by the nobleMembers monitor.
     */
    private int nobleTotal;
    //贵族处理
    public void onNobleMembers(MemberListResponse parser) {
        if (nobleListView == null || parser == null) {
            return;
        }
        ArrayList<UserInfo> data = parser.getMembers();
        int totalCount = parser.getNobleCount();

        synchronized (nobleMembers) {
            // An empty page only updates the total, and an unchanged total returns without
            // refreshing the strip.
            if (data == null || data.size() == 0) {
                Logger.warn("RoomAudienceManager", "nima,no noble mems data");
                if (this.nobleTotal == totalCount) {
                    return;
                }
                this.nobleTotal = totalCount;
            } else {
                Logger.trace("RoomAudienceManager", ">>>addNobleMembers:" + data.size() + "  " + totalCount);
                Logger.debug("RoomAudienceManager", "begin add noble member:" + ((nobleMembers == null) ? 0 : nobleMembers.size()));
                this.nobleTotal = totalCount;
                // Each entry is removed then appended, so a noble already present moves to the end
                // instead of appearing twice.
                for (UserInfo member : data) {
                    nobleMembers.remove(member);
                    nobleMembers.add(member);
                }
            }
        }
        notifyNobleChanged();
    }

    private void notifyNobleChanged() {
        if (nobleListView != null && handler != null) {
            // Removing before posting coalesces bursts: several events before the handler runs
            // give one refresh that reads the latest list.
            handler.removeCallbacks(refreshNobleTask);
            handler.post(refreshNobleTask);
        }
    }

    /**
     * Unpacks a member page and hands its list and counts to addMembers.
     */
    public void onMembersPage(MemberListResponse parser) {
        int memberCount = parser.getTotalCount();
        int guestCount = parser.getGuestCount();
        ArrayList<UserInfo> roomMemberEventdata = parser.getMembers();
        addMembers(roomMemberEventdata, memberCount, guestCount);
    }

    /**
     * The members parameter shadows the field; this.members is the stored list.
     */
    public void addMembers(ArrayList<UserInfo> members, int totalMemberCount, int guestCount) {
        Logger.info("RoomAudienceManager", "nodeinfo==> addMembers");
        synchronized (lock) {
            if (members != null) {
                Logger.trace("RoomAudienceManager", ">>>addMembers:" + members.size() + "  " + guestCount + "/" + totalMemberCount);
            }

            // An empty page with unchanged counts returns before the popup is told; with changed
            // counts it stores them and still forwards the page.
            if (members == null || members.size() == 0) {
                Logger.warn("RoomAudienceManager", "nima,no mems data");
                if (this.totalMemberCount == totalMemberCount && this.guestCount == guestCount) {
                    return;
                }
            }

            this.totalMemberCount = totalMemberCount;
            this.guestCount = guestCount;

            Logger.debug("RoomAudienceManager", "begin add member:" + this.members.size() + " + " + (members == null ? 0 : members.size()));
            if (members != null && members.size() > 0) {
                ArrayList<UserInfo> toCheck = new ArrayList<UserInfo>(members);
                for (UserInfo in : toCheck) {
                    if (!this.members.contains(in)) {
                        // Before appending, restoreFromTemp exchanges data with a temp entry of
                        // the same id: the new object takes the temp entry's live state and the
                        // temp entry takes the new profile.
                        restoreFromTemp(in);
                        this.members.add(in);
                        Logger.info("RoomAudienceManager", "nodeinfo==> addMembers add " + in.getNickName() + " liveState = " + in.liveState);
                    } else {
                        Logger.warn("RoomAudienceManager", "addMembers,but duplicate RoomMember:" + in);
                    }
                }
            }
            if (isPopupShowing()) {
                // The popup gets the page as received, entries skipped above as duplicates
                // included.
                audiencePopup.addMembers(members, totalMemberCount, guestCount);
            }
        }
    }

    //从暂存区恢复数据
    private void restoreFromTemp(UserInfo in) {
        // Matches by user id, not equality, and uses only the first matching temp entry.
        for (UserInfo userInfo : tempMembers) {
            if (userInfo.getUserId() == in.getUserId()) {
                copyLiveState(in, userInfo);
                copyRoomMember(in, userInfo);
                break;
            }
        }
    }

    public RoomListeners.AudienceListener getListener() {
        return callback;
    }

    private void copyLiveState(UserInfo newUser, UserInfo oldUser) {
        newUser.liveState = oldUser.liveState;
        newUser.liveExtra = oldUser.liveExtra;
    }

    /**
     * Linear scan by user id returning the first hit or null; it takes no lock itself, and
     * updateMember calls it under lock.
     */
    protected UserInfo findInTemp(long userId) {
        for (UserInfo userInfo : tempMembers) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }

    /**
     * Same scan over members, first match by id or null.
     */
    protected UserInfo findMember(long userId) {
        for (UserInfo userInfo : members) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }

    // 将Temp中存在于 member 的元素更新为最新的
    protected boolean syncTempMembers() {
        // Works on snapshots so the loops see fixed sizes while tempMembers is written. For every
        // temp entry whose id matches a member, the member's profile goes into the temp entry;
        // copyRoomMember returns that same temp object, so the remove and add at index temp keep
        // positions and size. Returns true when at least one entry was refreshed, and callers pass
        // that to the popup.
        synchronized (lock) {
            ArrayList<UserInfo> newData = new ArrayList<>(this.members);
            ArrayList<UserInfo> tempAll = new ArrayList<>(tempMembers);
            boolean stillNoSort = false;

            for (int temp = 0; temp < tempAll.size(); temp++) {
                for (int newM = 0; newM < newData.size(); newM++) {
                    if (tempAll.get(temp) != null && newData.get(newM) != null) {
                        // 先处理member中存在的
                        if (tempAll.get(temp).getUserId() == newData.get(newM).getUserId()) {
                            UserInfo newUser = copyRoomMember(newData.get(newM), tempAll.get(temp));
                            tempMembers.remove(temp);
                            tempMembers.add(temp, newUser);
                            stillNoSort = true;
                        }
                    }
                }
            }
            return stillNoSort;
        }
    }

    // 用newUser的元素填充已有的
    private UserInfo copyRoomMember(UserInfo newUser, UserInfo oldUser) {
        // Does nothing when the ids differ and always returns oldUser; liveState and liveExtra are
        // not copied, so a refreshed entry keeps its live state.
        if (newUser.getUserId() == oldUser.getUserId()) {
            oldUser.setNickName(newUser.getNickName());
            oldUser.setPortraitUrl(newUser.getPortraitUrl());
            oldUser.setRichLevel(newUser.getRichLevel());
            oldUser.identity = newUser.identity;
            oldUser.setActorLevel(newUser.getActorLevel());
            oldUser.setVipLevel(newUser.getVipLevel());
            oldUser.setSex(newUser.getSex());
            oldUser.roleFlag = newUser.roleFlag;
            oldUser.setNobleLevel(newUser.getNobleLevel());
            oldUser.extraInfo = newUser.extraInfo;
            oldUser.extraState = newUser.extraState;
            oldUser.displayFlag = newUser.displayFlag;
            oldUser.tagInfo = newUser.tagInfo;
            oldUser.inviteState = newUser.inviteState;
            oldUser.setMedals(newUser.getMedals());
        }
        return oldUser;
    }

    public void updateMember(UserInfo user) {
        synchronized (lock) {
            boolean changed = false;
            // The same profile is applied to the temp entry and the member with that id; the popup
            // redraws only if either was found.
            UserInfo userInfo = findInTemp(user.getUserId());
            if (userInfo != null) {
                changed = true;
                copyRoomMember(user, userInfo);
            }
            userInfo = findMember(user.getUserId());
            if (userInfo != null) {
                changed = true;
                copyRoomMember(user, userInfo);
            }

            if (changed) {
                if (isPopupShowing()) {
                    audiencePopup.refresh();
                }
            }
        }
    }

    @Override
    public void onAttach() {
        // Forwarded only while a popup object exists.
        if (audiencePopup != null) {
            audiencePopup.onAttach();
        }
    }

    @Override
    public void onDetach() {
        if (audiencePopup != null) {
            audiencePopup.onDetach();
        }
    }

    public void loadMember(long lastId) {
        // A lastId of 0 is ignored here; the first page is requested by showPopup with
        // loadMembers(0, 10).
        if (lastId != 0 && memberLoader != null) {
            memberLoader.loadMembers(lastId, -1);
        }
    }

    @Override
    public void onHide2() {
        // Only the next popup built by showPopup sees this value.
        paused = false;
    }

    @Override
    public void onShow() {
        paused = true;
    }

    @Override
    public void onConfigChanged(int config) {

    }

}
