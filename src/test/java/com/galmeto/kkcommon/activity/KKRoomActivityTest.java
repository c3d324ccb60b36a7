// Opening a room: the intent that AppUtils.buildRoomIntent builds starts KKRoomActivity, which shows the fragment FragmentFactory picks and joins the room's socket.
package com.galmeto.kkcommon.activity;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.FragmentFactory;

import org.json.JSONObject;
import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class KKRoomActivityTest extends LiveTest {

    @Test
    public void roomIntentShowsThePortraitFragmentOfTheRoomTypeAndConnects() throws Exception {
        long owner = new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":40000016,\"deviceUId\":\"actor\"}").build())
                .execute().body().string()).getLong("userId");
        KKRoomActivity room = start(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
        waitFor(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentFactory.VertMainFragment && f.isVisible()) return true;
            }
            return false;
        });
        waitFor(() -> SocketManager.getInstance().isConnected());
        assertTrue(SocketManager.getInstance().getRoomId() == owner);
        room.finish();
    }
}
