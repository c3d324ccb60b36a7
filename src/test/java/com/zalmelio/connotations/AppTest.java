// Shared set-up of the content app's tests: the replacement servers, the app pointed at them, and waits on its threads.
package com.zalmelio.connotations;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.meshow.kkopen.KKOpen;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.video.manager.AssistPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.ContentServer;
import stubserver.LiveServer;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as LiveTest: one sandbox for the app and its SDK, whose native libraries load once
public abstract class AppTest {
    protected static ContentServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ContentServer().start(URI.create(System.getProperty("ad.config")).getPort());
            for (Map.Entry<String, String> e : server.settings().entrySet()) System.setProperty(e.getKey(), e.getValue());
        }
        if (System.getProperty("kk.HTTP_SERVER") == null) {
            // the main screen starts the live SDK, which talks to its own servers (unless a live test's already runs)
            for (Map.Entry<String, String> e : new LiveServer().start().settings().entrySet()) System.setProperty(e.getKey(), e.getValue());
        }
        InterfaceManager.BASE_URL = server.baseUrl();
        // a fresh install: the app's settings object outlives one test's application in the sandbox
        AppConfiguration.getInstance().setUserLoginBean(null);
        // each test's application has new folders, while FileProvider keeps the roots it read first
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Robolectric's clock starts anew with each test; the live SDK's one-action-a-second throttle starts anew too
        Field throttle = com.galmeto.kkcommon.util.AppUtils.class.getDeclaredField("lastActionTime");
        throttle.setAccessible(true);
        throttle.setLong(null, 0);
        // the one video player, with the screens that listen to it, is made anew in a new process
        Field player = AssistPlayer.class.getDeclaredField("instance");
        player.setAccessible(true);
        player.set(null, null);
        // the feed's ad cache reads the server's config anew in a new process
        Field ads = com.zalmelio.connotations.ad.ADItemManager.class.getDeclaredField("_instance");
        ads.setAccessible(true);
        ads.set(null, null);
        // the SDK takes one call at a time and frees itself 3.6 s later, but that post dies with the last test's looper
        Field calling = KKOpen.class.getDeclaredField("isApiCalling");
        calling.setAccessible(true);
        calling.setBoolean(KKOpen.getInstance(), false);
        // a new process's event bus: the screens of the tests before are no subscribers any more
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The process ends with the test: what the app's threads still hand to the main thread runs in it, and the main
     *  screen's end (MainActivity.onDestroy) releases the live SDK, which the next process starts anew. */
    @After
    public void endProcess() throws Exception {
        com.galmeto.LiveTest.releaseSdk();
    }

    /** Calls the server as another client would (to make the other users and their posts). */
    protected static JsonObject api(String name, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + name)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** Registers a user on the server and returns its id. */
    protected static String user(String account) throws Exception {
        return api("register", "{userAccount:'" + account + "',password:'secret1',userName:'" + account + "'}")
                .getAsJsonObject("data").get("userId").getAsString();
    }

    protected static String post(String userId, String type, String content) throws Exception {
        return api("post_news", "{userId:'" + userId + "',newsType:'" + type + "',content:'" + content + "',picUrls:'[]'}")
                .getAsJsonObject("data").get("newsId").getAsString();
    }

    /** Binds this phone to the user with the code that the server sent to it, as another client would. */
    protected static void bindPhone(String userId, String phone) throws Exception {
        api("get_sms_code", "{phone:'" + phone + "'}");
        api("binding_phone", "{userId:'" + userId + "',phone:'" + phone + "',SMSCode:'" + server.smsCode(phone) + "'}");
    }

    /** Logs in through the app's login screen, as a user who already has an account. */
    protected static void login(String account) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.etUserName)).setText(account);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.tvLogin).performClick();
        waitFor(login::isFinishing);
    }

    /** Starts the app from its launcher, as a user does, and returns the main screen it goes on to. */
    protected static MainActivity launch() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(welcome::isFinishing);
        return next();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the app's activity that the app asked for last, as Android would (the system's, e.g. a permission request, aside). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() throws Exception {
        Intent intent = null;
        for (Intent i; (i = Shadows.shadowOf(app()).getNextStartedActivity()) != null; ) if (i.getComponent() != null) intent = i;
        if (intent == null) throw new AssertionError("no activity started");
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }

    /** The visible text view that shows the given text, or null. */
    protected static TextView find(View view, String shown) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that holds the given view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Everything the view shows as text, depth first. */
    protected static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Whether the view hides all it stands on: drawn alone, none of its pixels is see-through. */
    protected static boolean opaque(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        for (int pixel : pixels) if (Color.alpha(pixel) != 255) return false;
        return pixels.length > 0;
    }

    /** Plays the camera app: writes the shot to the file it was given; returns the request. */
    protected static Intent camera(Activity asker, byte[] shot) throws Exception {
        Intent capture;
        do capture = Shadows.shadowOf(asker).getNextStartedActivityForResult().intent;
        while (capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT) == null);
        try (OutputStream out = app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(shot);
        }
        return capture;
    }

    /** The picture as a PNG file's bytes. */
    protected static byte[] png(Bitmap picture) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** From a video picker: its camera cell records a clip whose first frame is given, and the clip goes back to the picker. */
    protected static void record(Activity picker, Bitmap frame) throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Record";
        Shadows.shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        TakeVideoActivity take = next();
        Intent capture = camera(take, "a short clip".getBytes());
        Uri clip = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ShadowMediaMetadataRetriever.addFrame(new File(ImageUtils.getDataPath(), clip.getLastPathSegment()).getPath(), 1, frame);
        Shadows.shadowOf(take).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(take::isFinishing);
        Shadows.shadowOf(picker).receiveResult(take.getIntent(), Shadows.shadowOf(take).getResultCode(), Shadows.shadowOf(take).getResultIntent());
    }

    /** The size of the file the server gives at that address. */
    protected static int fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes().length;
    }
}
