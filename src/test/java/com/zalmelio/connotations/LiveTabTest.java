// The live tab: with the live module on, the home tab's first page lists the live server's rooms; a tap opens the room, where a swipe up
// opens the next listed room and a swipe down the previous one; the server's categories show as tags, each listing its rooms, and a pull
// reloads the first page in place of the rows shown. An unreachable room list API gives a failed list and only the local categories.
package com.zalmelio.connotations;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.util.permission.group.PermissionGroups;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.room.UI.base.BaseVertRoomFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalmelio.connotations.kklive.KKCache;
import com.zalmelio.connotations.kklive.KKNet;
import com.zalmelio.connotations.kklive.KKRoomListModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.LiveServer;

public class LiveTabTest extends AppTest {

    @Test
    public void liveTabListsRoomsAndOpensOne() throws Exception {
        // an anchor registers with the live server (FuncTag 40000016: a device's guest account)
        String register = System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":40000016,\"deviceUId\":\"anchor-device\",\"nickname\":\"anchor1\"}";
        new OkHttpClient().newCall(new Request.Builder().url(register).build()).execute().close();
        // the first room of the server's recommended list (the fullest rooms first)
        String first = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("kk.external")
                + "ucrecommend?channel=c&start=0&offset=20").build()).execute().body().string()).getAsJsonObject()
                .getAsJsonArray("roomList").get(0).getAsJsonObject().get("nickname").getAsString();
        server.sysConfig.addProperty("enablekk", true);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(welcome::isFinishing);
        MainActivity main = next();
        waitFor(() -> find(main.findViewById(R.id.recycler_view), first) != null);
        row(find(main.findViewById(R.id.recycler_view), first)).findViewById(R.id.ivRoomShader).performClick();
        waitFor(() -> {
            Intent room = Shadows.shadowOf(app()).getNextStartedActivity();
            return room != null && room.getComponent() != null && room.getComponent().getClassName().endsWith(".KKRoomActivity");
        });
    }

    /** An anchor registered with the live server (FuncTag 40000016: a device's guest account). */
    static long anchor(String name) throws Exception {
        return new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("kk.HTTP_SERVER")
                + "{\"FuncTag\":40000016,\"deviceUId\":\"" + name + "-device\",\"nickname\":\"" + name + "\"}").build())
                .execute().body().string()).getAsJsonObject().get("userId").getAsLong();
    }

    @Test
    public void theServersCategoriesShowAsTagsAndListTheirRooms() throws Exception {
        long singer = anchor("singer"), dancer = anchor("dancer");
        LiveServer.running.setCategory(singer, 7, "Music");
        KKCache.getInstance().cataList = null;
        server.sysConfig.addProperty("enablekk", true);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(welcome::isFinishing);
        MainActivity main = next();
        waitFor(() -> find(main.findViewById(R.id.tagGroup), "Music") != null);
        find(main.findViewById(R.id.tagGroup), "Music").performClick();
        waitFor(() -> find(main.findViewById(R.id.recycler_view), "singer") != null);
        assertEquals(null, find(main.findViewById(R.id.recycler_view), "dancer"));
        // pulled down, the list loads its first page again, with a room filed since
        LiveServer.running.setCategory(dancer, 7, "Music");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = main.findViewById(R.id.swipeToLoadLayout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        waitFor(() -> find(main.findViewById(R.id.recycler_view), "dancer") != null);
        // each room once: the first page replaces the rows shown
        assertEquals(2, ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        KKCache.getInstance().cataList = null;
    }

    @Test
    public void aRoomOpenedFromTheListSwipesToTheNextAndPreviousListedRooms() throws Exception {
        for (String anchor : new String[]{"swipe1", "swipe2", "swipe3"}) {
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("kk.HTTP_SERVER")
                    + "{\"FuncTag\":40000016,\"deviceUId\":\"" + anchor + "\",\"nickname\":\"" + anchor + "\"}").build()).execute().close();
        }
        JsonArray listed = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("kk.external")
                + "ucrecommend?channel=c&start=0&offset=20").build()).execute().body().string()).getAsJsonObject().getAsJsonArray("roomList");
        server.sysConfig.addProperty("enablekk", true);
        // a new process (the SDK not yet started), where the user allows what the live SDK asks for at its start
        Field started = KKOpen.class.getDeclaredField("msgCallBack");
        started.setAccessible(true);
        started.set(KKOpen.getInstance(), null);
        Shadows.shadowOf(app()).grantPermissions(PermissionGroups.BASIC);
        Shadows.shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE");
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(welcome::isFinishing);
        MainActivity main = next();
        String middle = listed.get(1).getAsJsonObject().get("nickname").getAsString();
        waitFor(() -> find(main.findViewById(R.id.recycler_view), middle) != null);
        row(find(main.findViewById(R.id.recycler_view), middle)).findViewById(R.id.ivRoomShader).performClick();
        ActivityController<KKRoomActivity> opened = Robolectric.buildActivity(KKRoomActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        KKRoomActivity room = opened.get();
        waitFor(() -> room.getRoomInfo() != null);
        // the swipe is enabled one second after the room info
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof BaseVertRoomFragment && f.isVisible()) screen = f.getView();
        // from past the screen's bottom edge up, and from past its top edge down, where no control of the room takes the touch
        for (int[] swipe : new int[][]{{900, 200, 2}, {-300, 400, 0}}) {
            Thread.sleep(1100); // the SDK takes one room entry a second
            Intent[] other = new Intent[1];
            View shown = screen;
            waitFor(() -> { // swiped again until the room knows its listed neighbours
                long t = SystemClock.uptimeMillis();
                for (int y : new int[]{swipe[0], (swipe[0] * 9 + swipe[1]) / 10, (swipe[0] + swipe[1] * 9) / 10, swipe[1]}) {
                    int action = y == swipe[0] ? MotionEvent.ACTION_DOWN : y == swipe[1] ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    shown.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
                }
                return (other[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null;
            });
            assertEquals(listed.get(swipe[2]).getAsJsonObject().get("roomId").getAsLong(), other[0].getLongExtra("roomId", 0));
        }
        opened.pause().stop().destroy(); // left, as the live tests leave theirs
    }

    @Test
    public void unreachableRoomListFailsAndCategoriesFallBackToTheLocalOnes() throws Exception {
        String api = System.getProperty("kk.external");
        System.setProperty("kk.external", api.replace("/meShow/external/", "/gone/"));
        try {
            KKRoomListModel hot = KKNet.getHotList(0, 20);
            assertFalse(hot.success());
            assertTrue(hot.getRoomList().isEmpty());
            KKCache.getInstance().cataList = null;
            assertEquals(3, KKCache.getInstance().getCataList().getCataList().size());
            assertTrue(KKCache.getInstance().getCataList().success());
        } finally {
            KKCache.getInstance().cataList = null;
            System.setProperty("kk.external", api);
        }
    }
}
