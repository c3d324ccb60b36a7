// Follows and fans lists: FansOrFollows pages the signed-in user's list through HttpManager's ServerTask, the server and MessageBus;
// the room's menu opens the user's fans, and a fan tapped there opens his room in that room.
package com.galmeto.meshow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.net.task.req.FollowReq;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.meshow.account.AccountTest;
import com.google.gson.JsonObject;
import com.zalmelio.connotations.AppLauncherRun;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

public class FansOrFollowsTest extends LiveTest {

    /** Registers a user on the server as another client would. */
    public static JsonObject register(String name) throws Exception {
        // The request body sets FuncTag 40001003 and uses the name as both uuid and nickname. The
        // whole reply is returned, including the userId and token that signIn reads.
        JsonObject p = new JsonObject();
        p.addProperty("FuncTag", 40001003);
        p.addProperty("uuid", name);
        p.addProperty("nickname", name);
        return call(p);
    }

    /** Calls the server's API as another client would. */
    public static JsonObject call(JsonObject p) throws Exception {
        // The JSON body is URL-encoded before it is appended to the property's URL. A Scanner with
        // the delimiter \A reads the whole response stream as one token.
        String url = System.getProperty("kk.HTTP_SERVER") + URLEncoder.encode(p.toString(), "UTF-8");
        return new com.google.gson.JsonParser().parse(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /** Signs this device in as a registered user. */
    public static long signIn(JsonObject u) {
        // Overwrites the SDK's user id and token, so the device acts as whoever was signed in
        // last. A reply without a token makes the call throw.
        UserManager.getInstance().setUserId(u.get("userId").getAsLong());
        UserManager.getInstance().setToken(u.get("token").getAsString());
        return u.get("userId").getAsLong();
    }

    /**
     * Every screen that is opened is recorded here so that closeScreens can destroy it after the
     * test.
     */
    final List<ActivityController<FansOrFollows>> screens = new ArrayList<>();

    /** Opens the list screen; the screens share static state, so each is closed before the next test. */
    FansOrFollows open(int functionTag, long userId) {
        // The intent carries the list kind as functionTag and the user whose list it is as userid.
        // The tests below use 10003003 for a follows list and 10003004 for a fans list.
        ActivityController<FansOrFollows> screen = Robolectric.buildActivity(FansOrFollows.class,
                new Intent().putExtra("functionTag", functionTag).putExtra("userid", userId)).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        // A test that calls this itself must clear screens afterwards, or the same controllers
        // would be destroyed twice.
        for (ActivityController<FansOrFollows> screen : screens) screen.pause().stop().destroy();
    }

    static ListView shown(FansOrFollows screen) throws Exception {
        waitFor(() -> screen.getListView().getVisibility() == View.VISIBLE);
        return screen.getListView();
    }

    /** Follows a user as the room's follow button does. */
    void follow(long anchor) throws Exception {
        AtomicBoolean followed = new AtomicBoolean();
        // compareAndSet from false keeps followed true once a successful 10003001 response has
        // arrived, so later responses of other kinds cannot reset it.
        String id = ResponseDispatcher.getInstance().addCallback(r -> followed.compareAndSet(false, r.getRequestCode() == 10003001 && r.isSuccess()));
        TaskManager.getInstance().submitTask(new FollowReq(host, anchor, anchor));
        waitFor(followed::get);
        ResponseDispatcher.getInstance().removeCallback(id);
    }

    @Test
    public void myFollowsListTheUserIFollowedAndHisFansListMe() throws Exception {
        JsonObject anchorUser = register("anchor");
        long anchor = signIn(anchorUser);
        // The reader is signed in last, so the follow goes from the reader to the anchor.
        long reader = signIn(register("reader"));
        follow(anchor);

        FansOrFollows follows = open(10003003, reader);
        assertEquals(anchor, ((RankItem) shown(follows).getAdapter().getItem(0)).userId);
        AppLauncherRun.show(follows, "kk-follows");
        // The follows screen is closed and removed from the list before the fans list is opened as
        // the anchor.
        closeScreens();
        screens.clear();

        // Signing the anchor in again lets his own fans list be read as him.
        signIn(anchorUser);
        assertEquals(reader, ((RankItem) shown(open(10003004, anchor)).getAdapter().getItem(0)).userId);
    }

    @Test
    public void theRoomMenuOpensMyFans() throws Exception {
        JsonObject starUser = register("star");
        long star = signIn(starUser);
        long fan = signIn(register("fan"));
        follow(star);
        signIn(starUser);
        ActivityController<KKRoomActivity> room = AccountTest.newRoom(host);
        // The menu entry is found by its visible title string.
        tapMenu(roomView(room), host.getString(R.string.kk_my_fans_title));
        // The fans screen is built from the intent the room started, so its extras are the ones
        // the room set.
        ActivityController<FansOrFollows> fans = Robolectric.buildActivity(FansOrFollows.class,
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        screens.add(fans);
        assertEquals(fan, ((RankItem) shown(fans.get()).getAdapter().getItem(0)).userId);
        AppLauncherRun.show(fans.get(), "kk-fans");
        // the fan tapped: his room comes to the room below, which Android hands the intent as the manifest asks
        Thread.sleep(1100); // the SDK takes one room entry a second
        fans.get().getListView().performItemClick(null, 0, 0);
        Intent his = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target's launch mode in the manifest must be singleTask, which is what makes handing
        // the intent to the existing room through newIntent the expected delivery.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, host.getPackageManager().getActivityInfo(his.getComponent(), 0).launchMode);
        room.newIntent(his);
        // The room counts as switched only when its room info names the fan.
        waitFor(() -> room.get().getRoomInfo() != null && room.get().getRoomInfo().getUserId() == fan && shown(room.get()) != null);
        room.pause().stop().destroy();
    }

    @Test
    public void aFailedFirstPageShowsTheErrorAndItsRetryLoadsTheList() throws Exception {
        failTheFirstPageThenRetry(false);
    }

    @Test
    public void aListLeftForARoomAndBackStillTakesItsRetry() throws Exception {
        failTheFirstPageThenRetry(true);
    }

    /**
     * leftForARoom chooses whether the list goes through pause, stop, restart, start and resume
     * between the failure and the retry.
     */
    private void failTheFirstPageThenRetry(boolean leftForARoom) throws Exception {
        long anchor = signIn(register("anchor"));
        long reader = signIn(register("reader"));
        follow(anchor);
        String api = System.getProperty("kk.HTTP_SERVER");
        // The changed parameter name makes the first page fail. The error text then becomes a
        // Spanned, and its first ClickableSpan is the retry.
        System.setProperty("kk.HTTP_SERVER", api.replace("?parameter=", "?unknown="));
        FansOrFollows follows = open(10003003, reader);
        TextView error = follows.findViewById(R.id.error_info);
        waitFor(() -> error.getText() instanceof Spanned);
        // The real URL is restored before the retry, so the retry itself succeeds and the list
        // must then hold the followed anchor.
        System.setProperty("kk.HTTP_SERVER", api);
        if (leftForARoom) {
            screens.get(0).pause().stop().restart().start().resume(); // a room opened over the list, then left
        }
        ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class)[0].onClick(error);
        assertEquals(anchor, ((RankItem) shown(follows).getAdapter().getItem(0)).userId);
    }
}
