// The mic room's PK job: an anchor's invite starts a PK shown in both rooms, gifts and a viewer's prop move its scores and
// its end shows the result.
package com.galmeto.meshow.room.UI.vert;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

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

    /** A user's own client in a room, as his app joins it (a device's guest account has no token). */
    public static WebSocket anchorClient(long roomId, long user) throws Exception {
        String url = System.getProperty("kk.ROOM_HTTP_SERVER").replace("?roomId=", "room/" + roomId);
        WebSocket ws = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() { });
        ws.send("{\"MsgTag\":10010201,\"userId\":" + user + ",\"token\":\"\"}");
        return ws;
    }

    @Test
    public void aPkRunsFromTheInviteThroughItsScoresToItsResult() throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Fan", "host-fan", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        long owner = actor("actor"), rival = actor("rival");
        server.setMoney(rival, 100);
        if (server.pkProps.size() == 0) server.pkProps.add(new JsonParser().parse("{id: 7, type: 1, name: Boost, count: 1, effectValue: 100}"));
        if (server.giftConfig.getAsJsonArray("giftList").size() == 0) {
            server.giftConfig.getAsJsonArray("giftList").add(new JsonParser().parse("{giftId: 40001, giftName: Rose, sendPrice: 30, unit: x}"));
        }
        VertMicRoomFragment room = openRoom(owner);
        WebSocket mine = anchorClient(owner, owner), theirs = anchorClient(rival, rival);
        View view = room.getRootView();
        mine.send("{\"MsgTag\":10010809,\"actorId\":" + rival + ",\"pkTime\":60}");
        waitFor(() -> view.findViewById(R.id.pk_root).isShown() && room.userCardListener.getPkType() == 1);

        // a gift in the rival's room adds to the rival's side
        theirs.send("{\"MsgTag\":10010208,\"giftId\":40001,\"giftCount\":1}");
        waitFor(() -> "30".equals(((TextView) view.findViewById(R.id.pk_right_num)).getText().toString()));

        // a viewer's boost prop on this room's anchor adds to this side
        view.findViewById(R.id.pkprop_icon).performClick();
        RecyclerView props = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pk_props_rv);
        waitFor(() -> props.getChildCount() > 0);
        props.getChildAt(0).findViewById(R.id.pk_props_body).performClick();
        waitFor(() -> "100".equals(((TextView) view.findViewById(R.id.pk_left_num)).getText().toString()));

        // the end shows this side's win, then the punishment time ends the PK
        mine.send("{\"MsgTag\":10010811}");
        waitFor(() -> view.findViewById(R.id.left_result_win).isShown() && !view.findViewById(R.id.right_result_win).isShown());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, room.userCardListener.getPkType());
        mine.close(1000, null);
        theirs.close(1000, null);
    }
}
