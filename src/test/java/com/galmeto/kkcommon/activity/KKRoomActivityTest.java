// Opening a room: the intent that AppUtils.buildRoomIntent builds starts KKRoomActivity, which shows the fragment FragmentFactory picks, joins the room's socket and takes the audio focus, and leaving it while its video loads hides the loading;
// chatting in it: a line from the room's input goes through the live server back to its chat list and, pulled down, into the room's history; a visitor is sent to the login instead and logs in there by password.
package com.galmeto.kkcommon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.FragmentFactory;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.StartKKLogin;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.zalmelio.connotations.AppLauncherRun;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class KKRoomActivityTest extends LiveTest {

    /**
     * Registers a device with the server through a GET whose URL is the kk.HTTP_SERVER property
     * with raw JSON naming the device appended, and returns the userId field of the JSON reply;
     * the tests use that id both as the room owner and as the room. A reply without userId makes
     * getLong throw, which fails the calling test.
     */
    static long register(String device) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":40000016,\"deviceUId\":\"" + device + "\"}").build())
                .execute().body().string()).getLong("userId");
    }

    /**
     * Returns the first fragment in the support fragment manager that is an instance of cls and is
     * visible, or null when there is none, so callers can poll on it. A fragment that is added but
     * hidden, or that has no view yet, does not count.
     */
    static Fragment shown(KKRoomActivity room, Class<?> cls) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void roomIntentShowsThePortraitFragmentOfEachRoomTypeWithItsManagersAndConnects() throws Exception {
        // The two arrays are paired by index: type 1 expects VertMainFragment, 8 VertAltFragment,
        // 7 VertTypeSevenFragment and 20 VertTypeOneFragment, so both must keep the same length
        // and order.
        int[] types = {1, 8, 7, 20};
        Class<?>[] fragments = {FragmentFactory.VertMainFragment.class, FragmentFactory.VertAltFragment.class,
                FragmentFactory.VertTypeSevenFragment.class, FragmentFactory.VertTypeOneFragment.class};
        for (int i = 0; i < types.length; i++) {
            // Each type gets its own owner, registered under a device name such as actor8. The
            // server is given that owner's room source before the activity is built, so the type
            // in the intent and the server's room agree.
            long owner = register("actor" + types[i]);
            server.setRoomSource(owner, types[i]);
            ActivityController<KKRoomActivity> controller = Robolectric.buildActivity(KKRoomActivity.class,
                    AppUtils.buildRoomIntent(host, owner, owner, types[i], 1, null)).setup();
            KKRoomActivity room = controller.get();
            // The loop index cannot be captured by the lambdas below, so the class is copied into
            // an effectively final local.
            Class<?> cls = fragments[i];
            waitFor(() -> shown(room, cls) != null);
            // The assertion message is the fragment's simple name, so a failure tells which room
            // type's more button has no click listener.
            assertTrue(cls.getSimpleName(), shown(room, cls).getView().findViewById(R.id.btn_more).hasOnClickListeners());
            com.zalmelio.connotations.AppLauncherRun.show(room, "room-type-" + types[i]);
            // The button is clicked only after its listener is confirmed, and the resulting popup
            // is passed to AppLauncherRun under a name that carries the room type.
            shown(room, cls).getView().findViewById(R.id.btn_more).performClick();
            com.zalmelio.connotations.AppLauncherRun.showPopup("room-more-" + types[i]);
            // The room id is compared with this iteration's owner, so a connection left over from
            // the previous type's room does not satisfy the condition.
            waitFor(() -> SocketManager.getInstance().isConnected() && SocketManager.getInstance().getRoomId() == owner);
            // Each iteration's activity is torn down before the next one is built.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void leavingTheRoomWhileTheVideoLoadsHidesTheLoading() throws Exception {
        long owner = register("loadingroom");
        ActivityController<KKRoomActivity> controller = Robolectric.buildActivity(KKRoomActivity.class,
                AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null)).setup();
        View loading = controller.get().findViewById(R.id.video_loading);
        // The loading view must first become visible; otherwise the GONE assertion below could
        // pass without the activity ever having shown it.
        waitFor(() -> loading.getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
        // Idling the main looper runs whatever the teardown posted, so a loading view hidden by a
        // posted step is already GONE when it is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void theResumedRoomTakesTheAudioFocus() throws Exception {
        long owner = register("focusroom");
        ActivityController<KKRoomActivity> controller = Robolectric.buildActivity(KKRoomActivity.class,
                AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null)).setup();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Robolectric's shadow AudioManager records the last focus request, and the resumed room's
        // request must carry the AUDIOFOCUS_GAIN duration hint.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, Shadows.shadowOf(audio).getLastAudioFocusRequest().durationHint);
        controller.pause().stop().destroy();
    }

    /** Opens a room of type 1 and types a line into its chat input once the input is bound. */
    static View typeInRoom(ActivityController<KKRoomActivity> controller, String line) throws Exception {
        // setup() is called here, so callers must pass a controller that has not been set up;
        // calling it on one that has already been set up would run the lifecycle twice.
        KKRoomActivity room = controller.setup().get();
        // Typing waits for both the main fragment to be shown and the socket to be connected.
        waitFor(() -> shown(room, FragmentFactory.VertMainFragment.class) != null && SocketManager.getInstance().isConnected());
        View view = shown(room, FragmentFactory.VertMainFragment.class).getView();
        // The send button's listener can be bound after the view appears, so the text is set only
        // once a click would reach a listener.
        waitFor(() -> view.findViewById(R.id.send_btn).hasOnClickListeners());
        ((EditText) view.findViewById(R.id.chat_edit)).setText(line);
        return view;
    }

    @Test
    public void aLineSentFromTheRoomsInputComesBackRelayedToItsChatListAndIntoItsHistory() throws Exception {
        // A named user logs in first so that the sent line carries the nickname Talker, which the
        // chat row is checked for. The login callback is empty, and the login is judged through
        // SettingCache instead.
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Talker", "host-talk", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        long owner = register("chatroom");
        ActivityController<KKRoomActivity> controller = Robolectric.buildActivity(KKRoomActivity.class,
                AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
        View view = typeInRoom(controller, "hello room");
        view.findViewById(R.id.send_btn).performClick();
        // shows needs a single row containing both the nickname and the text; two rows that each
        // hold only one of them do not count.
        waitFor(() -> shows((ListView) view.findViewById(R.id.chat_list), "Talker", "hello room"));
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-chat");
        controller.pause().stop().destroy();

        // Entering again, the list starts empty; pulling it down loads the room's history.
        ActivityController<KKRoomActivity> again = Robolectric.buildActivity(KKRoomActivity.class,
                AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
        // An empty line is typed only to reuse the waits for the fragment, the socket and the send
        // listener.
        View later = typeInRoom(again, "");
        ListView list = later.findViewById(R.id.chat_list);
        assertFalse(shows(list, "hello room"));
        // Both events share down time t. The move comes 50 ms later and 290 pixels lower, from y
        // 10 to y 300, so refresh_root sees a downward drag.
        long t = SystemClock.uptimeMillis();
        later.findViewById(R.id.refresh_root).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        later.findViewById(R.id.refresh_root).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        waitFor(() -> shows(list, "Talker", "hello room"));
        again.pause().stop().destroy();
    }

    /**
     * Builds each adapter row's view fresh with a null convertView and flattens it with text(). It
     * returns true at the first row that contains every part, and false when none does, including
     * when the adapter is empty. With no parts given, all stays true, so any row matches.
     */
    static boolean shows(ListView list, String... parts) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            String row = text(adapter.getView(i, null, list));
            boolean all = true;
            for (String part : parts) all &= row.contains(part);
            if (all) return true;
        }
        return false;
    }

    @Test
    public void aVisitorsLineIsNotSentAndTheLoginOpensInstead() throws Exception {
        long owner = register("visitedroom");
        ActivityController<KKRoomActivity> controller = Robolectric.buildActivity(KKRoomActivity.class,
                AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
        View view = typeInRoom(controller, "hello");
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue of started activities was drained just above, so the intent read after this
        // click is the one this click started. The chat list must also stay at zero rows, because
        // the visitor's line is not sent.
        view.findViewById(R.id.send_btn).performClick();
        Intent gate = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLogin.class.getName(), gate.getComponent().getClassName());
        assertEquals(0, ((ListView) view.findViewById(R.id.chat_list)).getAdapter().getCount());

        // There he logs in by the account and password that he set before.
        long user = register("passworduser");
        // Sets a password for the newly registered user through the server's API, sent
        // Base64-encoded in the dp field; the response is closed unread. The same password is
        // typed into edit_verify_code below.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":51010107,\"userId\":" + user
                + ",\"dp\":\"" + Base64.getEncoder().encodeToString("dp=secret12".getBytes()) + "\"}").build()).execute().close();
        // The login screen is opened from the very intent that the send button produced, so it
        // gets whatever extras the room put in that intent.
        UserLogin login = start(UserLogin.class, gate);
        AppLauncherRun.show(login, "kk-login");
        // The more button leads on to StartKKLogin. There, the user id goes into the phone field
        // and the password into the verify-code field.
        login.findViewById(R.id.kk_user_login_more_kk).performClick();
        StartKKLogin byPassword = next();
        ((EditText) byPassword.findViewById(R.id.edit_phone)).setText(String.valueOf(user));
        ((EditText) byPassword.findViewById(R.id.edit_verify_code)).setText("secret12");
        AppLauncherRun.show(byPassword, "kk-login-password");
        byPassword.findViewById(R.id.login_btn).performClick();
        // Success is judged by SettingCache holding the new user's id and no longer being logged
        // out.
        waitFor(() -> SettingCache.getInstance().getUserId() == user && !SettingCache.getInstance().isLoggedOut());
        controller.pause().stop().destroy();
    }

    /**
     * Flattens a view to text: a TextView gives its text, a ViewGroup gives its children's text
     * joined depth-first in child order, and any other view gives an empty string. There is no
     * separator, so children reading Talk and er give Talker.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
