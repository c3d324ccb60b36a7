/*
 * Lazily created singleton that holds, per group id, the listener lists inherited from
 * RoomMgrGroup and records which group is current. initGroup creates an empty list once per id and
 * makes that id current. uninitGroup leaves and destroys an existing group, then empties its list.
 * Both static methods read instance directly, so getInstance must have run before them.
 */
package com.galmeto.meshow.room.UI.hori.panel;

import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.UI.vert.RoomMgrGroup;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;

import java.util.ArrayList;

public class HoriGroupManager extends RoomMgrGroup {
    static HoriGroupManager instance;
    public static void uninitGroup(int groupId) {
        Logger.log("hsw","fatherClass hori uninit group="+groupId);
        if(instance.mgrGroups.get(groupId) !=null){
            if(instance.leaveGroup(groupId)) {
                instance.destroyGroup(groupId);
                instance.mgrGroups.get(groupId).clear();
            }
        }
    }

    public static void initGroup(int groupId) {
        Logger.log("hsw","fatherClass hori init group="+groupId);
        if(instance.mgrGroups.get(groupId) == null) instance.mgrGroups.put(groupId, new ArrayList<RoomEventListener>());
        // This is set even when the group already existed, so calling initGroup again switches the
        // current group.
        instance.groupId = groupId;
    }


    /** The group that the room's events go to now. */
    public int getGroupId() {
        return groupId;
    }

    public static HoriGroupManager getInstance() {
        if(instance == null) {
            instance = new HoriGroupManager();
        }
        return instance;
    }
}
