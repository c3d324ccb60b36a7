/*
 * Keeps a guide record per actor id up to date each time room info arrives. If no record exists,
 * it inserts one with count 0. Otherwise it updates the last time and either keeps the count or
 * resets it to 0 once a new calendar day has begun since the last visit. It also turns off the
 * exit-room guide flag when the page name contains Room.Slide, and on destroy it closes and clears
 * the shared database helper.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomPanelView;
import com.galmeto.meshow.room.guide.UserGuideDbHelper;
import com.galmeto.meshow.room.struct.UserGuideInfo;

import java.util.Calendar;
import java.util.Date;

public abstract class UserGuideManager<T extends RoomPanelView> extends SimpleViewManager<T> {

    private Context context;

    private RoomControl control;

    public UserGuideManager(RoomControl control, Context context, View view,
            RoomCallbacks.ManagerCallback callback) {
        super(view, callback);
        this.context = context;
        this.control = control;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        super.onRoomInfo(roomInfo);

        if (SettingCache.getInstance().isShowExitLiveRoomGuide()) {
            if (control.getPageName() != null && control.getPageName().contains("Room.Slide")) {
                SettingCache.getInstance().setShowExitLiveRoomGuide(false);
            }
        }

        long now = System.currentTimeMillis();
        long roomId = roomInfo.getActorId();
        // When isGuideShown is true, the count is always kept. Otherwise it resets after a day
        // boundary.
        boolean isSelf = SettingCache.getInstance().isGuideShown(roomId);
        UserGuideDbHelper helper = UserGuideDbHelper.getInstance(context);
        helper.setUserId(roomId);
        UserGuideInfo guideInfo = helper.queryGuide(roomId);
        if (guideInfo == null) {
            helper.insertGuide(roomId, now, 0);
        } else {
            if (!isSelf) {
                // Example: a last visit on day 40 and now on day 41 of the same year gives 1, so
                // the count resets to 0. The same day gives 0, and a negative result also keeps
                // the count.
                if (dayDifference(guideInfo.lastTime, now) < 1) {
                    helper.updateGuide(roomId, now, guideInfo.count);
                } else {
                    helper.updateGuide(roomId, now, 0);
                }
            } else {
                helper.updateGuide(roomId, now, guideInfo.count);
            }
        }
    }

    /**
     * Compares calendar days in the default time zone, not 24-hour spans, so 23:59 and 00:01 on
     * the next day differ by 1.
     */
    private int dayDifference(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        int year1 = c.get(Calendar.YEAR);
        int day1 = c.get(Calendar.DAY_OF_YEAR);
        c.setTime(date2);
        int year2 = c.get(Calendar.YEAR);
        int day2 = c.get(Calendar.DAY_OF_YEAR);
        // a day in another year is always another day
        if (year1 != year2) {
            return year2 > year1 ? 1 : -1;
        }
        return (day2 - day1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserGuideDbHelper.getInstance(context).close();
        UserGuideDbHelper.clearInstance();
    }
}
