// The content app's live tab: RoomListFragment loads the live categories and shows the rooms of the first one chosen (recommend) from the host's room list API; an unreachable API gives a failed list and only the local categories.
package com.zalmelio.connotations.android.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalmelio.connotations.AppTest;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;
import com.zalmelio.connotations.kklive.KKCache;
import com.zalmelio.connotations.kklive.KKNet;
import com.zalmelio.connotations.kklive.KKRoomListModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.LiveServer;

public class LiveTabTest extends AppTest {

    static LiveServer live;

    /** The live server behind the host's room list API, with two anchors registered on it. */
    @Before
    public void startLiveServer() throws Exception {
        if (live == null) {
            live = new LiveServer().start();
            for (String uid : new String[]{"anchor-a", "anchor-b"}) {
                KKNet.httpGet(live.server.url("/meShow/entrance") + "?parameter=" + URLEncoder.encode("{FuncTag:40001003,uuid:'" + uid + "'}", "UTF-8"));
            }
        }
        System.setProperty("kk.external", live.settings().get("kk.external"));
    }

    @Test
    public void liveTabShowsTheRecommendedRoomsOfTheServer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomListFragment tab = RoomListFragment.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RoomListAdapter adapter = (RoomListAdapter) ((android.support.v7.widget.RecyclerView) tab.getView().findViewById(com.zalmelio.connotations.R.id.recycler_view)).getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);

        String listed = KKNet.httpGet(System.getProperty("kk.external") + "ucrecommend?start=0&offset=20");
        List<Long> expected = new ArrayList<>();
        for (JsonElement room : new JsonParser().parse(listed).getAsJsonObject().getAsJsonArray("roomList")) {
            expected.add(room.getAsJsonObject().get("roomId").getAsLong());
        }
        List<Long> shown = new ArrayList<>();
        for (int i = 0; i < adapter.roomList.size(); i++) shown.add(adapter.roomList.get(i).getRoomId());
        assertEquals(2, shown.size());
        assertEquals(expected, shown);
        assertEquals(-1000, adapter.getCurrentCataId());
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
