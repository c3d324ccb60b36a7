// Shared set-up of the live SDK's tests: the replacement live server, the SDK started on it as the host app starts it, and waits;
// a user's login, the rooms a test enters (left after it), the windows shown and the room's More menu.
package com.galmeto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.permission.group.PermissionGroups;
import com.galmeto.meshow.FragmentFactory;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.zalmelio.connotations.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.LiveServer;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures of the SDK's screens; one mode for all, so that they share one sandbox and its native libraries
public abstract class LiveTest {

    protected static LiveServer server;
    protected Activity host;

    /** Starts the SDK the way the host app's main screen does (KKOpen.init), which registers this device as a guest. */
    @Before
    public void startSdk() throws Exception {
        // Robolectric's clock starts anew with each test; the one-action-a-second throttle and the repeated-toast filter start anew too, as in a new process.
        java.lang.reflect.Field throttle = com.galmeto.kkcommon.util.AppUtils.class.getDeclaredField("lastActionTime");
        throttle.setAccessible(true);
        throttle.setLong(null, 0);
        java.lang.reflect.Field toast = com.galmeto.kkcommon.util.AppUtils.class.getDeclaredField("lastToastMessage");
        toast.setAccessible(true);
        toast.set(null, null);
        com.galmeto.kkcommon.UserManager.getInstance().setLastDailyTime(0); // nor has the room offered the day's check-in yet
        if (server == null) {
            server = new LiveServer().start();
            for (Map.Entry<String, String> e : server.settings().entrySet()) System.setProperty(e.getKey(), e.getValue());
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.BASIC);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        KKOpen.getInstance().init(host, false);
        waitFor(() -> SettingCache.getInstance().getUserId() > 0 && com.galmeto.kkcommon.ActivityStack.getContext() != null); // the SDK has started
    }

    @After
    public void stopSdk() throws Exception {
        leaveRooms();
        releaseSdk();
    }

    /** What the SDK's threads still hand to the main thread runs in this test, while the SDK still has its context: laid
     *  out in the next one's set-up, before its application exists, a text fails under the native graphics, and laid
     *  out after the release, a list row finds no context. Then the SDK is released, as the host's main screen does. */
    public static void releaseSdk() throws InterruptedException {
        drainMainThread();
        KKOpen.getInstance().unInit();
        try {
            drainMainThread();
        } catch (NullPointerException e) {
            // a screen that the release finished still laid out under Robolectric (a finishing activity draws nothing)
        }
    }

    /** Runs what is due on the main thread, and a screen's next frames (a frame is due a moment after the change). */
    static void drainMainThread() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the SDK asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() throws Exception {
        Intent intent = null;
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) intent = i;
        if (intent == null) throw new AssertionError("no activity started");
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }

    private final List<ActivityController<KKRoomActivity>> rooms = new ArrayList<>();

    /** The room of this owner (type 1), as the SDK opens it; left after the test. */
    protected ActivityController<KKRoomActivity> room(long owner) throws Exception {
        rooms.add(Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null)));
        return rooms.get(rooms.size() - 1);
    }

    /** Leaves the rooms opened so far. */
    public void leaveRooms() {
        for (ActivityController<KKRoomActivity> room : rooms) {
            if (!room.get().isDestroyed()) room.pause().stop().destroy();
        }
    }

    /** Signs this user in as the host app does. */
    protected void login(String name) throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo(name, "host-" + name, "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
    }

    /** Signs this user in and opens the room of this owner: its view once it shows the audience count. */
    protected View enterRoom(String name, long owner) throws Exception {
        login(name);
        return open(room(owner));
    }

    /** The room's view once it shows and its socket is open. */
    public static View roomView(ActivityController<KKRoomActivity> controller) throws Exception {
        KKRoomActivity room = controller.setup().get();
        waitFor(() -> shown(room) != null && SocketManager.getInstance().isConnected());
        return shown(room).getView();
    }

    /** The room's view once it also shows the audience count. */
    public static View open(ActivityController<KKRoomActivity> controller) throws Exception {
        View view = roomView(controller);
        waitFor(() -> ((TextView) view.findViewById(R.id.online_info)).getText().length() > 0);
        return view;
    }

    public static android.support.v4.app.Fragment shown(KKRoomActivity room) {
        for (android.support.v4.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentFactory.VertMainFragment && f.isVisible()) return f;
        }
        return null;
    }

    /** The views of the windows shown (activities' and popups'), the first shown first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        return (List<View>) field.get(global.getMethod("getInstance").invoke(null));
    }

    /** A view of a class in the windows shown over the room (its popups), the latest first. */
    public static <T extends View> T window(View room, Class<T> cls) throws Exception {
        List<View> views = windows();
        for (int i = views.size() - 1; i >= 0; i--) {
            T t = find(views.get(i), cls);
            if (t != null && t.getContext() == room.getContext()) return t;
        }
        return null;
    }

    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    public static View parent(View v, Class<?> cls) {
        while (v != null && !cls.isInstance(v)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /** Taps an item of the room's More menu. */
    public static void tapMenu(View room, String label) throws Exception {
        waitFor(() -> {
            if (menuItem(room, label) == null) room.findViewById(R.id.btn_more).performClick();
            return menuItem(room, label) != null;
        });
        menuItem(room, label).performClick();
    }

    /** The More menu's item with this title, turning its pages of eight as the user swipes them. */
    public static View menuItem(View room, String label) throws Exception {
        GridView first = window(room, GridView.class);
        ViewPager pager = first == null ? null : (ViewPager) parent(first, ViewPager.class);
        for (int page = 0; first != null && page < (pager == null ? 1 : pager.getAdapter().getCount()); page++) {
            if (pager != null) pager.setCurrentItem(page, false);
            for (int g = 0; g < (pager == null ? 1 : pager.getChildCount()); g++) {
                GridView grid = pager == null ? first : pager.getChildAt(g).findViewById(R.id.pop_more_grid_root);
                for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
                    View item = grid.getAdapter().getView(i, null, grid);
                    View title = item.findViewById(R.id.menu_txt);
                    if (title instanceof TextView && ((TextView) title).getText().toString().equals(label)) return item;
                }
            }
        }
        return null;
    }
}
