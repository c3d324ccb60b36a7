// The room's More menu, game button, banners and guides: a user with the stealth prop finds the stealth item, and a tap
// turns him stealthy on the server, and the item, now the visible one, turns him back; the game button opens the
// room's game page from the server's game list; a banner from the server opens its page; a new user gets the gift guide,
// and his gift sent in the room finishes his gift task on the server; then the chat guide's steps run to their end.
// On a phone with the RAM of a real one, the landscape item turns the room to its landscape screen, where another user's
// chat line shows, and back turns it upright again, where chat still flows.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.ActionWebview;
import com.galmeto.meshow.FansOrFollows;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.UI.hori.BaseHoriRoomFragment;
import com.galmeto.meshow.room.guide2.ChatGuideDialog;
import com.galmeto.meshow.room.guide2.TaskFinishDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import okhttp3.WebSocket;

/**
 * Each test enters its room through a RoomGiftTest whose instance initializer copies this test's
 * host, so the room opens on the same host and against the same shared server; tests that add to
 * the server's lists take the entries out again in a finally block.
 */
public class RoomMoreTest extends LiveTest {

    @Test
    public void aUserWithTheStealthPropGoesStealthFromTheMoreMenu() throws Exception {
        // The second argument of enter is the user's money, zero here, since going stealth costs
        // nothing in this test.
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Hider", 0);
        long me = SettingCache.getInstance().getUserId();
        // The prop list is stored on the server under the id of the user who has just signed in,
        // so it has to be read after enter returns.
        server.setProps(me, "[{\"propId\":100004}]");
        // The unqualified roomView is LiveTest's, which does not wait for the room's info as
        // RoomRedPacketTest.roomView does.
        View view = roomView(controller);
        tapMenu(view, "Go stealth");
        // optBoolean gives false while the server's answer has no stealth key, so the wait keeps
        // polling until the server really has the flag set.
        waitFor(() -> RoomAudienceTest.call("{\"FuncTag\":10005001,\"userId\":" + me + "}").optBoolean("stealth"));
        // tapMenu finds the item by its text, so this only passes if the same menu slot now reads
        // Leave stealth.
        tapMenu(view, "Leave stealth");
        waitFor(() -> !RoomAudienceTest.call("{\"FuncTag\":10005001,\"userId\":" + me + "}").optBoolean("stealth"));
        controller.pause().stop().destroy();
    }

    @Test
    public void theGameButtonOpensTheRoomsGamePage() throws Exception {
        // The game's url points at the test server, so the WebView's last loaded url can be
        // compared with it exactly.
        String url = server.server.url("/game/9").toString();
        // Gson's JsonParser.parse is lenient, which lets the JSON use unquoted keys and
        // single-quoted strings.
        server.games.add(new JsonParser().parse("{gameId: 9, gameName: 'Dice', type: 2, gameUrl: '" + url + "'}"));
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Player", 0);
        View view = RoomRedPacketTest.roomView(controller);
        TextView game = view.findViewById(R.id.btn_game);
        // A width above zero proves the button has been laid out, not just that it exists in the
        // tree.
        assertTrue(game.isShown() && game.getWidth() > 0 && host.getString(R.string.kk_room_ui_game).equals(game.getText().toString()));
        waitFor(() -> { // the game's page over the bottom of the room
            // The click is made only while h5_body still has no WebView, so an early click the
            // room ignores is repeated, and once the page exists the button is not clicked again.
            if (find(view.findViewById(R.id.h5_body), WebView.class) == null) view.findViewById(R.id.btn_game).performClick();
            return find(view.findViewById(R.id.h5_body), WebView.class) != null;
        });
        WebView page = find(view.findViewById(R.id.h5_body), WebView.class);
        assertEquals(url, Shadows.shadowOf(page).getLastLoadedUrl());
        // the game's page gets the user's token; a site that it links to gets nothing
        String token = SettingCache.getInstance().getToken();
        // Robolectric's WebView loads nothing by itself, so the client is told by hand that the
        // game's own url has started before the bridge is asked for the token.
        WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        client.onPageStarted(page, url, null);
        // The token must be non-empty, because an empty token is contained in every string and
        // would let contains pass on any answer.
        assertTrue(!token.isEmpty() && ((String) script(page, "gameAPIJava", "getNativeInfo")).contains(token));
        // Offering a foreign url to the client stands for the page following a link away; after
        // that the same bridge call must answer with an empty string.
        client.shouldOverrideUrlLoading(page, "http://elsewhere.example/");
        assertEquals("", script(page, "gameAPIJava", "getNativeInfo"));
        // the page closes itself; the game opened again takes its place, and the former page is gone
        script(page, "gameAPIJava", "closePage");
        waitFor(() -> !page.isShown());
        view.findViewById(R.id.btn_game).performClick();
        // Waiting for a WebView other than the closed one shows that the second click built a new
        // page rather than showing the old one again.
        waitFor(() -> find(view.findViewById(R.id.h5_body), WebView.class) != page);
        // The former page must be both detached from its parent and destroyed.
        assertTrue(page.getParent() == null && Shadows.shadowOf(page).wasDestroyCalled());
        controller.pause().stop().destroy();
    }

    @Test
    public void twoGamePagesEachCloseTheirOwnLayout() throws Exception {
        // Both layouts are built straight on the host as their context, outside any room, so
        // nothing but the two of them shares the close call.
        RoomH5GameLayout first = new RoomH5GameLayout(host), second = new RoomH5GameLayout(host);
        first.loadGame(server.server.url("/game/1").toString(), 1L);
        second.loadGame(server.server.url("/game/2").toString(), 2L);
        // Only the first layout's page calls closePage; the second must stay VISIBLE, which shows
        // that each bridge closes its own layout.
        script(find(first, WebView.class), "gameAPIJava", "closePage");
        waitFor(() -> first.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    /** What the page's script gets when it calls this method of the app's bridge. */
    static Object script(WebView page, String bridge, String method, Object... args) throws Exception {
        // The bridge is whatever object the app registered on this WebView under that name.
        Object o = Shadows.shadowOf(page).getJavascriptInterface(bridge);
        // getMethods lists only public methods, including those inherited from Object; the first
        // one whose name matches is called, so the args must fit that overload.
        for (java.lang.reflect.Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // setAccessible is needed when the bridge's class is not itself public, as with an
                // anonymous or private inner class, because invoking its public method would
                // otherwise fail.
                m.setAccessible(true);
                return m.invoke(o, args);
            }
        }
        // The method name is the assertion's message when the bridge has no such method.
        throw new AssertionError(method);
    }

    @Test
    public void aBannerOfTheRoomOpensItsPage() throws Exception {
        String url = server.server.url("/game/9").toString();
        // This banner is of type 1 and carries a linkTo url, unlike the web banner in the next
        // test, which is of type 0 and has a webUrl.
        server.banners.add(new JsonParser().parse("{bannerTitle: 'Fest', type: 1, imageUrl: '" + url + "', linkTo: '" + url + "'}"));
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Visitor", 0);
        View view = RoomRedPacketTest.roomView(controller);
        ViewPager pager = view.findViewById(R.id.view_flipper);
        // Once the pager has a page, the activities started so far are drained, so the next one
        // read is the banner's; page 0 is then built straight from the adapter and clicked.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        // The one-slot array lets the lambda store the intent it finds, since a local variable it
        // captures must be effectively final.
        android.content.Intent[] page = {null};
        waitFor(() -> (page[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // startsWith leaves room for text after the banner's url in the extra, and the extra
        // itself is the assertion's message on failure.
        assertTrue(page[0].getStringExtra("ActionWebview.url"), page[0].getStringExtra("ActionWebview.url").startsWith(url));
        // the page gets the user's token and starts the app's activities; a site that it links to does neither
        WebView web = start(ActionWebview.class, page[0]).findViewById(R.id.webview);
        String token = SettingCache.getInstance().getToken();
        // The empty arrays fill startCustomActivity's two String[] parameters.
        String[] none = {};
        assertTrue(!token.isEmpty() && ((String) script(web, "Application", "getUserInfo")).contains(token));
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue has just been drained, so the next started activity can only be the one this
        // bridge call starts.
        script(web, "Application", "startCustomActivity", FansOrFollows.class.getName(), none, none);
        assertEquals(FansOrFollows.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/");
        // This bridge answers with null after the page leaves, where the game's bridge answers
        // with an empty string.
        assertEquals(null, script(web, "Application", "getUserInfo"));
        script(web, "Application", "startCustomActivity", FansOrFollows.class.getName(), none, none);
        // After the foreign link, the call must start no activity at all, so the queue stays
        // empty.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void aWebBannerShowsItsPageWhichAloneGetsTheUsersToken() throws Exception {
        String url = server.server.url("/game/9").toString();
        // deepCopy keeps the server's banners as they were, so the finally block can put them back
        // after the list has been emptied for this test's single banner.
        JsonArray before = server.banners.deepCopy();
        while (server.banners.size() > 0) server.banners.remove(0);
        // Type 0 with a webUrl is shown as a page inside web_rl rather than as a pager item that
        // starts an activity.
        server.banners.add(new JsonParser().parse("{bannerTitle: 'Fest', type: 0, imageUrl: '" + url + "', webUrl: '" + url + "'}"));
        try {
            ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Reader", 0);
            View view = RoomRedPacketTest.roomView(controller);
            WebView[] page = {null};
            // The wait needs both a WebView under web_rl and that WebView's last load being the
            // banner's url, not merely any page there.
            waitFor(() -> (page[0] = find(view.findViewById(R.id.web_rl), WebView.class)) != null && url.equals(Shadows.shadowOf(page[0]).getLastLoadedUrl()));
            String token = SettingCache.getInstance().getToken();
            WebViewClient client = Shadows.shadowOf(page[0]).getWebViewClient();
            // The page is marked as started at the banner's own url, the same handshake as the
            // game page's.
            client.onPageStarted(page[0], url, null);
            assertTrue(!token.isEmpty() && ((String) script(page[0], "bannerAPIJava", "getUserInfo")).contains(token));
            client.shouldOverrideUrlLoading(page[0], "http://elsewhere.example/");
            assertEquals("", script(page[0], "bannerAPIJava", "getUserInfo"));
            controller.pause().stop().destroy();
        } finally {
            while (server.banners.size() > 0) server.banners.remove(0);
            // The list is emptied again before the saved banners are added back, and this runs
            // even when an assertion fails.
            server.banners.addAll(before);
        }
    }

    @Test
    public void aNewUserInTheRoomGetsTheGiftGuide() throws Exception {
        // With no money, this user only reaches the guide and sends nothing.
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Newbie", 0);
        View view = RoomRedPacketTest.roomView(controller);
        // 20 s in the room: the guide's first step points at the gift button
        waitFor(() -> view.findViewById(R.id.gift_root1) != null && view.findViewById(R.id.gift_root1).getAlpha() == 1);
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-guide-gift");
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewUsersChatGuideRunsThroughItsStepsOnceHisGiftTaskIsDone() throws Exception {
        // Unlike the other rooms, this user gets 100 money so that the rose sent next can be paid
        // for.
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Chatter", 100);
        View view = RoomRedPacketTest.roomView(controller);
        // The gift comes first, because the chat guide is checked only after the gift task is
        // done.
        RoomGiftTest.sendRose(view);
        // 20 s later the chat guide's first step points at the Chat button
        waitFor(() -> view.findViewById(R.id.chat1_frame) != null && view.findViewById(R.id.chat1_frame).isShown());
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-guide-chat");
        // Tapping the first step opens the guide's ChatGuideDialog; its second step is in that
        // dialog, not in the room's view.
        view.findViewById(R.id.chat1_frame).performClick();
        // The newest dialog is checked for its type, so a dialog of another kind shown at the same
        // time does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatGuideDialog && ShadowDialog.getLatestDialog().findViewById(R.id.chat2_frame).isShown());
        android.app.Dialog guide = ShadowDialog.getLatestDialog();
        com.zalmelio.connotations.AppLauncherRun.show(guide.getWindow().getDecorView(), "room-guide-chat-2");
        guide.findViewById(R.id.chat2_frame).performClick();
        waitFor(() -> !guide.isShowing());
        // The guide ends by closing its dialog only; the room activity must not be finishing.
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void theLandscapeItemTurnsTheRoomAndChatFlowsInBothOrientations() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The L makes the shift a long: as an int, 4 << 30 overflows to 0, while 4L << 30 is
        // 4,294,967,296 bytes.
        memory.totalMem = 4L << 30; // a phone of 4 GB, which the SDK reads once, when it first asks
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The cached device facts are cleared so that the room reads the 4 GB set just above
        // instead of a value kept from an earlier test.
        forgetDevice();
        try {
            ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Turner", 0);
            View upright = RoomRedPacketTest.roomView(controller);
            tapMenu(upright, "Landscape");
            Fragment[] turned = {null};
            // landscape polls for a visible landscape fragment, and the one-slot array keeps it
            // for the chat check after the turn.
            waitFor(() -> (turned[0] = landscape(controller.get())) != null);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
            RuntimeEnvironment.setQualifiers("+land"); // the phone turns, as the room asked, and the room keeps itself
            // configurationChange delivers the new +land qualifiers to the same controller, so the
            // room is turned rather than started anew.
            controller.configurationChange();
            // The room id is taken from the room's intent; what this client hears is not kept,
            // since it only talks.
            WebSocket talker = RoomUserCardTest.client(controller.getIntent().getLongExtra("roomId", 0), RoomAudienceTest.user("Talker"), new ArrayList<>());
            talker.send("{\"MsgTag\":10010209,\"chatType\":0,\"content\":\"seen sideways\",\"dUserId\":-1}");
            // The chat line must show in the landscape fragment's own chat list.
            waitFor(() -> RoomGiftTest.shows((ListView) turned[0].getView().findViewById(R.id.chat_list), "seen sideways"));
            com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-landscape");
            controller.get().onBackPressed();
            // Both must hold: no visible landscape fragment, and an upright room fragment shown
            // again.
            waitFor(() -> landscape(controller.get()) == null && shown(controller.get()) != null);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
            RuntimeEnvironment.setQualifiers("+port");
            controller.configurationChange();
            talker.send("{\"MsgTag\":10010209,\"chatType\":0,\"content\":\"seen upright\",\"dUserId\":-1}");
            // The upright view kept from before the turns is used, so this shows that the same
            // chat list still takes new lines.
            waitFor(() -> RoomGiftTest.shows((ListView) upright.findViewById(R.id.chat_list), "seen upright"));
            // 1000 is the WebSocket standard's code for a normal close.
            talker.close(1000, null);
            controller.pause().stop().destroy();
        } finally {
            forgetDevice(); // the next test's device has Robolectric's own memory again
        }
    }

    /** The device as a new process finds it: nothing read of it yet. */
    static void forgetDevice() throws Exception {
        // Both fields are static, so null is passed as the target object; setAccessible reaches
        // them even if they are private.
        java.lang.reflect.Field info = com.galmeto.kkcommon.struct.DeviceInfo.class.getDeclaredField("instance");
        info.setAccessible(true);
        info.set(null, null);
        java.lang.reflect.Field ram = com.galmeto.kkcommon.StoragePaths.class.getDeclaredField("ramGb");
        ram.setAccessible(true);
        // setFloat works only if ramGb is a float or a wider primitive such as double.
        ram.setFloat(null, -1);
    }

    static Fragment landscape(KKRoomActivity room) {
        // The first fragment that is both of the landscape type and visible is returned;
        // instanceof is false for a null entry in the list, and null is returned when none
        // matches.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof BaseHoriRoomFragment && f.isVisible()) return f;
        return null;
    }

    @Test
    public void aNewUsersGiftInTheRoomFinishesHisGiftTask() throws Exception {
        // The reward is added before entering, so it is on the server when the task is finished.
        server.newbieRewards.add(new JsonParser().parse("{giftId: 40001, giftCount: 2}")); // the task's reward
        try {
            // The user gets 100 money to pay for the rose.
            ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Beginner", 100);
            long me = SettingCache.getInstance().getUserId();
            View view = RoomRedPacketTest.roomView(controller);
            RoomGiftTest.sendRose(view);
            // The task's status is read from the first entry of the server's taskList, and the
            // wait ends when it reads 1.
            waitFor(() -> RoomAudienceTest.call("{\"FuncTag\":52050301,\"userId\":" + me + "}").getJSONArray("taskList").getJSONObject(0).getInt("status") == 1);
            // the reward's dialog names the gift; Collect flies it to the gift button and closes
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaskFinishDialog && ShadowDialog.getLatestDialog().isShowing());
            android.app.Dialog reward = ShadowDialog.getLatestDialog();
            assertEquals("Rose", ((android.widget.TextView) reward.findViewById(R.id.name_left)).getText().toString());
            com.zalmelio.connotations.AppLauncherRun.show(reward.getWindow().getDecorView(), "room-task-finish");
            reward.findViewById(R.id.collect).performClick();
            // The main looper's clock is moved on by one second, so delayed work posted by Collect
            // runs before the dialog is checked.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertFalse(reward.isShowing());
            controller.pause().stop().destroy();
        } finally {
            // The reward added at the start is taken out by position 0, even when the test fails.
            server.newbieRewards.remove(0);
        }
    }
}
