// The live tab: with the live module on, the home tab's first page lists the live server's rooms; a tap opens the room; the server's
// categories show as tags, each listing its rooms, and a pull reloads the first page. An unreachable room list API gives a failed list and only the local categories.
package com.zalmelio.connotations;

import android.content.Intent;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import com.google.gson.JsonParser;
import com.zalmelio.connotations.kklive.KKCache;
import com.zalmelio.connotations.kklive.KKNet;
import com.zalmelio.connotations.kklive.KKRoomListModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Shadows;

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
        KKCache.getInstance().cataList = null;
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
