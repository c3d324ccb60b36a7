// The kinds of live room: in a guest room (type 7) a gift shows the receiving artist and his earnings in the top bar; in a mic
// room two users go on and off the mic with its switch, the server keeps the seats and the room shows who sits on them, each name
// on its seat; a program room shows its running order and what comes next in it, and when a program begins the other rooms offer
// to go there, and Go there opens it. A visitor's tap on the mic leads to the login. The next mic room of a run seats its users
// as the first did. The anchor's game switch opens the action game at a viewer's room bottom, signed with the anchor as its
// channel, and moves the bottom bar to its game place; a gift chosen in it goes to the anchor, and the switch back closes it.
package com.galmeto.meshow.room;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.room.RoomH5ActionGameLayout;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.FansOrFollows;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.room.UI.base.BaseVertRoomFragment;
import com.galmeto.meshow.room.UI.vert.ProgramVertFragment;
import com.galmeto.meshow.room.UI.vert.VertMicRoomJobsTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

public class RoomKindsTest extends LiveTest {

    ActivityController<KKRoomActivity> opened;

    @After
    public void leaveRoom() {
        if (opened != null) opened.pause().stop().destroy();
    }

    static long register(String device) throws Exception {
        return RoomAudienceTest.call("{\"FuncTag\":40000016,\"deviceUId\":\"" + device + "\"}").getLong("userId");
    }

    /** Signs a user in with this much money and opens the room of a new anchor of the given type. */
    View enter(String name, long money, String anchor, int type) throws Exception {
        login(name);
        server.setMoney(SettingCache.getInstance().getUserId(), money);
        long owner = register(anchor);
        server.setRoomSource(owner, type);
        opened = Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, type, 1, null)).setup();
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : opened.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseVertRoomFragment && f.isVisible()) view[0] = f.getView();
            }
            return view[0] != null && SocketManager.getInstance().isConnected() && opened.get().getRoomInfo() != null;
        });
        return view[0];
    }

    @Test
    public void aGiftInAGuestRoomShowsTheArtistAndHisEarnings() throws Exception {
        RoomGiftTest.offerRose();
        View view = enter("Fan", 100, "artist", 7);
        RoomGiftTest.sendRose(view);
        long artist = opened.getIntent().getLongExtra("roomId", 0);
        waitFor(() -> ((TextView) view.findViewById(R.id.runway_rank)).getText().toString().equals("30  kk" + artist));
    }

    /** The names that the mic seats' labels show. */
    static String seats(View view) {
        StringBuilder shown = new StringBuilder();
        ViewGroup seats = view.findViewById(R.id.mic_video_layout);
        for (int i = 0; i < seats.getChildCount(); i++) if (seats.getChildAt(i) instanceof TextView) shown.append(((TextView) seats.getChildAt(i)).getText()).append(' ');
        return shown.toString();
    }

    @Test
    public void twoUsersGoOnAndOffTheMicAndTheSeatsShowThem() throws Exception {
        View view = enter("Singer", 0, "microom", 1);
        long other = register("other-singer");
        View mic = view.findViewById(R.id.btn_audio_mic_switch);
        assertTrue(mic.isShown() && mic.getWidth() > 0 && mic.getHeight() > 0);
        mic.performClick();
        waitFor(() -> mic.isSelected() && seats(view).contains("Singer "));

        // another user goes on the mic from his own client: both sit
        WebSocket theirs = VertMicRoomJobsTest.anchorClient(opened.get().getRoomInfo().getRoomId(), other);
        theirs.send("{\"MsgTag\":61000010,\"userId\":" + other + "}");
        waitFor(() -> seats(view).contains("Singer ") && seats(view).contains("kk" + other + " "));
        int[] at = new int[2], row = new int[2]; // each name lies on its seat, above the chat input row
        view.findViewById(R.id.input_layout).getLocationInWindow(row);
        ViewGroup seats = view.findViewById(R.id.mic_video_layout);
        for (int i = 0; i < seats.getChildCount(); i++) {
            seats.getChildAt(i).getLocationInWindow(at);
            assertTrue(!(seats.getChildAt(i) instanceof TextView) || at[1] + seats.getChildAt(i).getHeight() <= row[1]);
        }
        com.zalmelio.connotations.AppLauncherRun.show(opened.get(), "room-mic-seats");

        mic.performClick();
        waitFor(() -> !mic.isSelected() && !seats(view).contains("Singer ") && seats(view).contains("kk" + other + " "));
        theirs.close(1000, null);
    }

    @Test
    public void aSecondMicRoomOfTheRunShowsItsSeatsAndTheirNames() throws Exception {
        View first = open(room(register("first-microom"))); // a visitor's mic room, left by its exit button
        first.findViewById(R.id.btn_exit).performClick();
        waitFor(() -> ((android.app.Activity) first.getContext()).isFinishing());
        leaveRooms(); // as Android then destroys it

        View view = enter("Second", 0, "second-microom", 1); // signed in, he sits in the next mic room, shown with his name
        view.findViewById(R.id.btn_audio_mic_switch).performClick();
        waitFor(() -> view.findViewById(R.id.mic_video_layout).getHeight() > 0 && seats(view).contains("Second "));
    }

    @Test
    public void aProgramRoomShowsTheNextProgramOfItsRunningOrder() throws Exception {
        long stage = register("stage"), singer = register("singer"), dancer = register("dancer");
        server.addProgram(stage, singer, "Opening song");
        server.addProgram(stage, dancer, "Dance");
        View view = enter("Watcher", 0, "stage", 8);
        waitFor(() -> "Opening song".equals(((TextView) view.findViewById(R.id.next_actor_name)).getText().toString()));
        waitFor(() -> RoomGiftTest.text(view.findViewById(R.id.program_list)).equals("1. Opening song2. Dance"));
        com.zalmelio.connotations.AppLauncherRun.show(opened.get(), "room-program-list");
    }

    @Test
    public void aProgramBeginningElsewhereIsOfferedInTheRoom() throws Exception {
        long stage = register("stage2");
        server.setRoomSource(stage, 8);
        enter("Wanderer", 0, "plainroom", 1);
        WebSocket theirs = VertMicRoomJobsTest.anchorClient(stage, stage);
        theirs.send("{\"MsgTag\":10010830,\"programName\":\"Night show\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.program_room)).getText().toString().contains("Night show"));
        com.zalmelio.connotations.AppLauncherRun.show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room-program-notice");

        // Go there opens the programme's room, of its own kind and with its socket
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ShadowDialog.getLatestDialog().findViewById(R.id.goto_btn).performClick();
        opened.newIntent(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // the room is single (singleTask)
        waitFor(() -> shownProgramRoom() && SocketManager.getInstance().isConnected() && opened.get().getRoomInfo() != null
                && opened.get().getRoomInfo().getRoomId() == stage);
        theirs.close(1000, null);
    }

    boolean shownProgramRoom() {
        for (Fragment f : opened.get().getSupportFragmentManager().getFragments()) if (f instanceof ProgramVertFragment && f.isVisible()) return true;
        return false;
    }

    @Test
    public void theAnchorsGameSwitchOpensTheActionGameAtTheBottomAndItsGiftGoesToTheAnchor() throws Exception {
        RoomGiftTest.offerRose();
        String url = server.server.url("/game/21").toString();
        JsonElement race = new JsonParser().parse("{gameId: 21, gameName: Race, type: 2, height: 200, gameUrl: '" + url + "'}");
        server.games.add(race);
        try {
            View view = enter("Racer", 100, "game-anchor", 1);
            long anchor = opened.get().getRoomInfo().getRoomId();
            List<String> heard = new ArrayList<>();
            WebSocket mine = RoomUserCardTest.client(anchor, new JSONObject().put("userId", anchor).put("token", ""), heard);
            mine.send("{\"MsgTag\":10010421,\"gameId\":21}");
            View[] game = {null}; // the game's page over the room's bottom (Robolectric's web view itself measures 0)
            waitFor(() -> (game[0] = find(view, RoomH5ActionGameLayout.class)) != null && game[0].isShown() && game[0].getHeight() > 0
                    && find(game[0], WebView.class) != null);
            assertEquals("Switched to Race", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            WebView page = find(game[0], WebView.class);
            String loaded = Shadows.shadowOf(page).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(url + "?userId=" + SettingCache.getInstance().getUserId()) && loaded.contains("&channelId=" + anchor + "&"));
            int[] at = new int[2], room = new int[2];
            game[0].getLocationInWindow(at);
            view.getLocationInWindow(room);
            assertEquals(room[1] + view.getHeight(), at[1] + game[0].getHeight());
            assertTrue(((ViewGroup.MarginLayoutParams) view.findViewById(R.id.bottom_layout).getLayoutParams()).bottomMargin > 0); // the bar's game place
            com.zalmelio.connotations.AppLauncherRun.show(opened.get(), "room-action-game");

            // the page's gift pick, as its script calls the game bridge
            Object bridge = Shadows.shadowOf(page).getJavascriptInterface("gameAPIJava");
            java.lang.reflect.Method pick = bridge.getClass().getMethod("sendGift", int.class, int.class);
            pick.setAccessible(true);
            pick.invoke(bridge, 40001, 1);
            waitFor(() -> heard.stream().anyMatch(f -> f.contains("\"MsgTag\":10010208") && f.contains("\"dUserId\":" + anchor + ",")));
            // the game starts the app's activities that it names, a site that it links to none
            String[] none = {};
            while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, loaded, null);
            RoomMoreTest.script(page, "gameAPIJava", "startCustomActivity", FansOrFollows.class.getName(), none, none);
            assertEquals(FansOrFollows.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/");
            RoomMoreTest.script(page, "gameAPIJava", "startCustomActivity", FansOrFollows.class.getName(), none, none);
            assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            mine.send("{\"MsgTag\":10010421,\"gameId\":0}");
            waitFor(() -> !game[0].isShown() && find(game[0], WebView.class) == null
                    && ((ViewGroup.MarginLayoutParams) view.findViewById(R.id.bottom_layout).getLayoutParams()).bottomMargin == 0);
            mine.close(1000, null);
        } finally {
            server.games.remove(race); // the game button of other rooms opens the list's first game
        }
    }

    @Test
    public void aVisitorTappingTheMicIsSentToTheLoginAndTakesNoSeat() throws Exception {
        long owner = register("visited-mic");
        opened = Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null)).setup();
        waitFor(() -> SocketManager.getInstance().isConnected() && opened.get().getRoomInfo() != null);
        View view = null;
        for (Fragment f : opened.get().getSupportFragmentManager().getFragments()) if (f instanceof BaseVertRoomFragment && f.isVisible()) view = f.getView();
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        view.findViewById(R.id.btn_audio_mic_switch).performClick();
        assertEquals(UserLogin.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(view.findViewById(R.id.btn_audio_mic_switch).isSelected());
    }
}
