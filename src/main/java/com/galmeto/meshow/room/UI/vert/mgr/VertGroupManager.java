package com.galmeto.meshow.room.UI.vert.mgr;

import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.UI.vert.RoomMgrGroup;

import java.util.ArrayList;

/**
 * The group of the vertical room's managers. Every BaseRoomController of screen mode 1 registers
 * here when it is built; the vertical fragment opens one group per room and sends the room's
 * events through it. The mic events of the room socket go to the managers' RoomControlListener.
 */
public class VertGroupManager extends RoomMgrGroup {
    private static VertGroupManager instance;
    private long gameId;
    private boolean gameOpen;

    public static VertGroupManager getInstance() {
        if (instance == null) {
            instance = new VertGroupManager();
        }
        return instance;
    }

    /** Makes groupId the current group, creating its list on first use. */
    public void initGroup(int groupId) {
        Logger.log("hsw", "fatherClass vert init group=" + groupId);
        if (mgrGroups.get(groupId) == null) {
            mgrGroups.put(groupId, new ArrayList<RoomEventListener>());
        }
        enterGroup(groupId);
    }

    /** Leaves the group; the last holder destroys its managers. */
    public void uninitGroup(int groupId) {
        Logger.log("hsw", "fatherClass vert uninit group=" + groupId);
        if (mgrGroups.get(groupId) != null && leaveGroup(groupId)) {
            destroyGroup(groupId);
            mgrGroups.get(groupId).clear();
        }
    }

    /** Leaves the group of the actor's room. */
    public void uninitGroup(BasicUserInfo actor) {
        if (actor != null) {
            uninitGroup((int) actor.getUserId());
        }
    }

    public void register(RoomEventListener mgr) {
        addMgr(mgr);
    }

    public int getGroupId() {
        return groupId;
    }

    /** The room's UI is on screen: queued room events may now reach the managers. */
    public void onRoomUiShown() {
        if (mgrGroups.get(groupId) != null) {
            flushPendingTasks();
        }
    }

    /** The room's game: its managers hear it as onRoomSwitched. */
    public void setGameId(long gameId) {
        this.gameId = gameId;
        onRoomSwitched(gameId);
    }

    public long getGameId() {
        return gameId;
    }

    /** The room's game opens or closes: its managers hear it as onPanelToggle. */
    public void setGameOpen(boolean open) {
        this.gameOpen = open;
        onPanelToggle(open);
    }

    public boolean isGameOpen() {
        return gameOpen;
    }

    public void onGuestCountChanged(int count) {
        onRoomTypeChange(count);
    }

    public void onMicStatusChanged(boolean onMic) {
        onMuteToggle(onMic);
    }

    public void onMicQueueChanged(long who, ArrayList<Long> contacts, ArrayList<Long> blacks) {
        onMemberSync(who, contacts, blacks);
    }

    public void onMicUserAdded(long who, int seat) {
        onSeatLock(who, seat);
    }

    public void onMicUserRemoved(long who, int seat) {
        onSeatUnlock(who, seat);
    }

    public void onMicCertDropped(long who, int seat) {
        onSeatChange(who, seat);
    }

    public void onMicInfo(String info) {
        onSendText(info);
    }

    public void onMicFlagChanged(int flag) {
        onStatusChange(flag);
    }

    public void onMicCleared() {
        onClose();
    }

    public void onVipRequired() {
        onOpen();
    }

    public void onNameChanged(String name) {
        onSendText(name);
    }
}
