// Gold tasks: the room's menu opens the gold task popup, which lists the live server's tasks with the day's check-in;
// checking in and claiming a task add their gold, and the popup's balance follows. The More button's dot shows while
// the server has the day's check-in open, and not once the user has checked in. A user who hasn't checked in gets the
// popup on entering a room, checks in from it (its header counts the day), and isn't asked again that day.
package com.galmeto.meshow.goldtask;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.AccountTest;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

public class GoldTaskTest extends LiveTest {

    /** The popup that an earlier test left shown, in a room gone since. */
    PopupWindow stale;

    @org.junit.Before
    public void noteStalePopup() {
        stale = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The server's check-in and tasks go with these tests: the other rooms' tests get no check-in popup on entering. */
    @org.junit.After
    public void closeTasks() {
        while (server.checkInRewards.size() > 0) server.checkInRewards.remove(0);
        while (server.goldTasks.size() > 0) server.goldTasks.remove(0);
    }

    /** The task row that shows this task, done this many times of once, in the popup shown last (a user with the check-in
     *  open gets one on entering the room, then the menu's). */
    View row(String task, int done) throws Exception {
        String text = host.getString(R.string.kk_task_desc, task, String.valueOf(done), "1");
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        waitFor(() -> {
            PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown != null && shown != stale) shown.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return (View) found.get(0).getParent();
    }

    /** Taps the take button of that row once its popup has shown the user's gold (the popup's own list request is
     *  answered, so its answer comes before the claim's), and gives the row. */
    View take(String task, int done) throws Exception {
        View row = row(task, done);
        waitFor(() -> ((TextView) row.getRootView().findViewById(R.id.gole_num)).getText().length() > 0);
        row.findViewById(R.id.take_btn).performClick();
        return row;
    }

    @Test
    public void theRoomMenuListsTheTasksAndCheckingInAndClaimingAddGold() throws Exception {
        while (server.checkInRewards.size() > 0) server.checkInRewards.remove(0);
        server.checkInRewards.add(5);
        server.checkInRewards.add(8); // the next day's reward, which the check-in's toast doesn't name
        server.goldTasks.add(new JsonParser().parse("{taskId: 31, taskdesc: share, getGoldCoin: 20, finishTimes: 1, times: 1, status: 1}"));
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Worker", "host-worker", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        ActivityController<KKRoomActivity> room = AccountTest.newRoom(host);
        View view = roomView(room);
        row("check in", 0); // the room offers the check-in on entering; the menu's popup comes over it
        tapMenu(view, host.getString(R.string.kk_room_menutitle_gold_task));

        View checkIn = take("check in", 0);
        waitFor(() -> "5".equals(((TextView) checkIn.getRootView().findViewById(R.id.gole_num)).getText().toString())); // the gold, beside the day's 5
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(host.getString(R.string.kk_task_get_gold, "5")));
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-gold-task");
        take("share", 1);
        waitFor(() -> AccountTest.withText("25") != null);
        room.pause().stop().destroy();
    }

    @Test
    public void aUserWhoHasNotCheckedInIsOfferedTheCheckInOnEnteringARoomAndNotAgainThatDay() throws Exception {
        server.checkInRewards.add(5);
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Newcomer", "host-newcomer", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        ActivityController<KKRoomActivity> room = AccountTest.newRoom(host);
        roomView(room);
        row("check in", 0); // no tap: the room offers it
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-check-in");
        PopupWindow offer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        take("check in", 0);
        waitFor(() -> "5".equals(((TextView) offer.getContentView().findViewById(R.id.gole_num)).getText().toString()));
        String header = host.getString(R.string.kk_task_continue_sign_in, String.valueOf(server.checkInRewards.size()), "1"); // the day claimed counts
        waitFor(() -> header.equals(((TextView) offer.getContentView().findViewById(R.id.continous_sign_in_tv)).getText().toString()));
        room.pause().stop().destroy();

        ActivityController<KKRoomActivity> next = AccountTest.newRoom(host);
        roomView(next);
        int[] idle = {0}; // the next room has asked the check-in state and handled the answer
        waitFor(() -> ++idle[0] > 20);
        assertEquals(offer, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        next.pause().stop().destroy();
    }

    @Test
    public void theMoreDotShowsUntilTheUserChecksIn() throws Exception {
        while (server.goldTasks.size() > 0) server.goldTasks.remove(0); // the day's check-in is the only task open
        server.checkInRewards.add(5);
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Dotted", "host-dotted", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        ActivityController<KKRoomActivity> room = AccountTest.newRoom(host);
        View view = roomView(room);
        waitFor(() -> view.findViewById(R.id.kk_more_can_receive).getVisibility() == View.VISIBLE);
        row("check in", 0); // the room's own offer comes first
        tapMenu(view, host.getString(R.string.kk_room_menutitle_gold_task));
        View checkIn = take("check in", 0);
        waitFor(() -> "5".equals(((TextView) checkIn.getRootView().findViewById(R.id.gole_num)).getText().toString()));
        room.pause().stop().destroy();

        while (server.server.takeRequest(0, TimeUnit.SECONDS) != null) ;
        ActivityController<KKRoomActivity> next = AccountTest.newRoom(host);
        View nextView = roomView(next);
        waitFor(() -> { // the next room asks the check-in state again, and the answer keeps the dot hidden
            RecordedRequest asked = server.server.takeRequest(0, TimeUnit.SECONDS);
            return asked != null && asked.getPath().contains("51050101");
        });
        int[] idle = {0}; // and the answer has been handled
        waitFor(() -> ++idle[0] > 10);
        assertEquals(View.GONE, nextView.findViewById(R.id.kk_more_can_receive).getVisibility());
        next.pause().stop().destroy();
    }
}
