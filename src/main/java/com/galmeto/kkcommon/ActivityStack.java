/*
 * Keeps process-wide app state in one static instance: the application context, the open
 * activities in the order they were pushed, the current room's type, id and status flags, and a
 * map of extras. init must run before getInstance returns anything but null. release drops both
 * the instance and the context, so a later init starts fresh.
 */
package com.galmeto.kkcommon;

import android.app.Activity;
import android.content.Context;

import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;

public class ActivityStack {

    private static Context appContext;
    /**
     * Starts as encodeRoomKind(1): room 1 maps to kind 1, so 1<<2 | 1 gives 5, which
     * isPlainRoomType treats as plain.
     */
    int roomType = AppConstants.RoomTypeMap.encodeRoomKind(1);
    public static boolean debugLogging = false;
    private boolean backgroundFlag;
    private boolean ended;

    static ActivityStack instance;


    private boolean pending = false;
    private boolean locked = false;

    public static ActivityStack getInstance() {
        return instance;
    }

    public long getDefaultRoomId() {
        return 0;
    }

    /**
     * The context is replaced on every call, but the instance is built only while none exists, so
     * repeated calls keep the existing stack and extras.
     */
    public static void init(Context context) {
        appContext = context;
        if(instance == null) {
            instance = new ActivityStack();
            instance.putExtra(AppConstants.PrefKeys.autoInRoomKey, 0);
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static void release() {
        appContext = null;
        instance = null;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * For example, 5 from encodeRoomKind(1) has that bit clear and is plain, while 6 from
     * encodeRoomKindAlt(1) has it set and is not.
     */
    public boolean isPlainRoomType() {
        // Types encoded with bit 2 set do not count as plain
        return ! AppConstants.RoomTypeMap.hasBitTwo(this.roomType);
    }

    /**
     * The last element is the top. popActivity removes only the first matching entry, so an
     * activity pushed twice stays in the list once.
     */
    LinkedList<Activity> activities = new LinkedList<Activity>();

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public Activity getTopActivity() {
        if (activities.size() > 0) {
            return activities.getLast();
        }
        return null;
    }

    /**
     * Calls finish on each activity but leaves the list untouched; entries leave it only through
     * popActivity.
     */
    public void finishAllActivities() {
        if (activities.size() > 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    boolean roomFinishing = false;

    public boolean isRoomFinishing() {
        Logger.d("RoomState","=====>isRoomFinishing="+roomFinishing);
        return roomFinishing;
    }

    public void setRoomFinishing(boolean roomFinishing) {
        Logger.d("RoomState","=====>setRoomFinishing="+roomFinishing);
        this.roomFinishing = roomFinishing;
    }

    public boolean isTopActivity(Activity activity) {
        if (activities.isEmpty() || activity == null) {
            return false;
        }
        return activity.equals(activities.getLast());
    }

    private long roomId;

    public void resetRoomId() {
        roomId = 0;
    }

    public boolean hasRoomId() {
        return roomId != 0;
    }

    // A mismatching non-zero id clears the stored room id
    public boolean matchesRoomId(long pendingRoomId) {
        // With 42 stored, a pending 7 clears the store and returns false, and a pending 42 returns
        // true and keeps it. A zero on either side returns false without changing anything.
        if (roomId == 0 || pendingRoomId == 0) {
            return false;
        } else if (roomId != pendingRoomId) {
            roomId = 0;
            return false;
        } else {
            return true;
        }
    }

    public void setBackgroundFlag() {
        backgroundFlag = true;
    }

    public void clearBackgroundFlag() {
        backgroundFlag = false;
    }

    public boolean isBackgroundFlag() {
        return backgroundFlag;
    }

    /**
     * True once the room on top has its fragments' views, so room widgets can be set up at once.
     */
    public boolean isRoomViewReady() {
        Activity top = getTopActivity();
        // An empty stack gives null, which fails instanceof and yields false.
        return top instanceof BaseKKRoom && ((BaseKKRoom) top).isRoomViewReady();
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    HashMap<String, Object> extras = new HashMap<>();
    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public Object removeExtra(String key) {
        return extras.remove(key);
    }
}
