// The mic room's PK job: a PK frame from the room's socket reaches the PK view.
package com.galmeto.meshow.room.UI.vert;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.struct.PkInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.UI.vert.mgr.RoomPkView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class VertMicRoomJobsTest extends LiveTest {

    private static long actor(String device) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":40000016,\"deviceUId\":\"" + device + "\"}").build())
                .execute().body().string()).getLong("userId");
    }

    private ActivityController<KKRoomActivity> opened;

    /** Leaves the room as Android would, so that the next test's room starts clean. */
    @After
    public void leaveRoom() {
        if (opened != null) opened.pause().stop().destroy();
    }

    private VertMicRoomFragment openRoom(long owner) throws Exception {
        opened = Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null)).setup();
        KKRoomActivity room = opened.get();
        VertMicRoomFragment[] shown = new VertMicRoomFragment[1];
        waitFor(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof VertMicRoomFragment && f.isVisible()) shown[0] = (VertMicRoomFragment) f;
            }
            return shown[0] != null;
        });
        waitFor(() -> SocketManager.getInstance().isConnected());
        waitFor(() -> shown[0].isInited());
        // The room info comes from the socket after login; the swipe is enabled one second after it.
        waitFor(() -> room.getRoomInfo() != null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shown[0];
    }

    @Test
    public void pkEndFrameEndsThePkOnThePkView() throws Exception {
        VertMicRoomFragment room = openRoom(actor("actor"));
        Field view = VertMicRoomFragment.class.getDeclaredField("pkManager");
        view.setAccessible(true);
        PkInfo pk = new PkInfo();
        pk.pkId = 7;
        pk.pkType = 1;
        pk.leftTime = 60;
        ((RoomPkView) view.get(room)).onPkInfo(pk);
        assertEquals(1, room.userCardListener.getPkType());

        // The frame as SocketManager hands it to the room's connection (the dispatcher's pause is not this job's).
        room.getRoomAdapter().onMessage(10010811, new JSONObject().put("MsgTag", 10010811));
        assertEquals(0, room.userCardListener.getPkType());
    }
}
