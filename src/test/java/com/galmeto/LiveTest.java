// Shared set-up of the live SDK's tests: the replacement live server, the SDK started on it as the host app starts it, and waits.
package com.galmeto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galmeto.kkcommon.util.permission.group.PermissionGroups;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.zalmelio.connotations.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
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
        // What the SDK's threads still hand to the main thread runs in this test (the clock stays), while the SDK still
        // has its context: laid out in the next one's set-up, before its application exists, a text fails under the
        // native graphics, and laid out after the release, a list row finds no context.
        drainMainThread();
        KKOpen.getInstance().unInit();
        try {
            drainMainThread();
        } catch (NullPointerException e) {
            // a screen that the release finished still laid out under Robolectric (a finishing activity draws nothing)
        }
    }

    static void drainMainThread() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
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
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }
}
