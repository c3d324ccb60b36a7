// The mic room's PK job: an anchor's invite starts a PK shown in both rooms, gifts and a viewer's prop move its scores and
// its end shows the result; the ladder reached from the PK view lists the PKs that ended and its rich tab who gave in them,
// and the PK records list them too, and their Season tab the season's kings.
package com.galmeto.meshow.room.UI.vert;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.room.pkrank.PKRankActivity;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.galmeto.meshow.room.pkrank.PkRankRewardAdapter;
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
            server.giftConfig.getAsJsonArray("giftList").add(new JsonParser().parse("{giftId: 40001, giftName: Rose, sendPrice: 30, unit: x, catalogId: 1, catalogName: Popular}"));
        }
        VertMicRoomFragment room = openRoom(owner);
        WebSocket mine = anchorClient(owner, owner), theirs = anchorClient(rival, rival);
        View view = room.getRootView();
        mine.send("{\"MsgTag\":10010809,\"actorId\":" + rival + ",\"pkTime\":60}");
        waitFor(() -> view.findViewById(R.id.pk_root).isShown() && room.userCardListener.getPkType() == 1);
        com.zalmelio.connotations.AppLauncherRun.show(opened.get(), "room-pk");

        // a gift in the rival's room adds to the rival's side
        theirs.send("{\"MsgTag\":10010208,\"giftId\":40001,\"giftCount\":1}");
        waitFor(() -> "30".equals(((TextView) view.findViewById(R.id.pk_right_num)).getText().toString()));

        // a viewer's boost prop on this room's anchor adds to this side
        view.findViewById(R.id.pkprop_icon).performClick();
        RecyclerView props = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pk_props_rv);
        waitFor(() -> props.getChildCount() > 0);
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-pk-props");
        props.getChildAt(0).findViewById(R.id.pk_props_body).performClick();
        waitFor(() -> "100".equals(((TextView) view.findViewById(R.id.pk_left_num)).getText().toString()));

        // the end shows this side's win, then the punishment time ends the PK
        mine.send("{\"MsgTag\":10010811}");
        waitFor(() -> view.findViewById(R.id.left_result_win).isShown() && !view.findViewById(R.id.right_result_win).isShown());
        com.zalmelio.connotations.AppLauncherRun.show(opened.get(), "room-pk-result");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, room.userCardListener.getPkType());
        mine.close(1000, null);
        theirs.close(1000, null);
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The rows of a list, read from its adapter. */
    @SuppressWarnings("unchecked")
    static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            s.append(text(row.itemView));
        }
        return s.toString();
    }

    @Test
    public void thePkLadderFromThePkViewListsTheEndedPks() throws Exception {
        long owner = actor("ladder-a"), rival = actor("ladder-b");
        server.setMoney(rival, 100);
        if (server.giftConfig.getAsJsonArray("giftList").size() == 0) {
            server.giftConfig.getAsJsonArray("giftList").add(new JsonParser().parse("{giftId: 40001, giftName: Rose, sendPrice: 30, unit: x, catalogId: 1, catalogName: Popular}"));
        }
        VertMicRoomFragment room = openRoom(owner);
        WebSocket mine = anchorClient(owner, owner), theirs = anchorClient(rival, rival);
        View view = room.getRootView();
        mine.send("{\"MsgTag\":10010809,\"actorId\":" + rival + ",\"pkTime\":60}");
        waitFor(() -> view.findViewById(R.id.pk_root).isShown());
        theirs.send("{\"MsgTag\":10010208,\"giftId\":40001,\"giftCount\":1}");
        waitFor(() -> "30".equals(((TextView) view.findViewById(R.id.pk_right_num)).getText().toString()));
        mine.send("{\"MsgTag\":10010811}");
        waitFor(() -> view.findViewById(R.id.pk_result_root).isShown());

        // the PK's rank popup leads to the ladder, which lists both anchors of the ended PK
        view.findViewById(R.id.progress_line).performClick();
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-pk-rank");
        ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        Activity ladder = Robolectric.buildActivity(PKRankActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(ladder.findViewById(R.id.pk_rank_rv)).contains("kk" + owner) && rows(ladder.findViewById(R.id.pk_rank_rv)).contains("kk" + rival));

        // its rich tab lists who gave gifts in the PK
        ((ViewGroup) ladder.findViewById(R.id.bar_indicator)).getChildAt(1).performClick();
        RecyclerView rich = ((ViewGroup) ladder.findViewById(R.id.page)).getChildAt(1).findViewById(R.id.pk_rank_rv);
        waitFor(() -> rows(rich).contains("kk" + rival));
        mine.close(1000, null);
        theirs.close(1000, null);
    }

    /** The Season tab's list of kings. */
    static RecyclerView kings(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PkRankRewardAdapter) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (kings(((ViewGroup) v).getChildAt(i)) != null) return kings(((ViewGroup) v).getChildAt(i));
        return null;
    }

    @Test
    public void thePkRecordsFromThePkViewListTheEndedPkAndTheSeasonsKings() throws Exception {
        long owner = actor("records-a"), rival = actor("records-b");
        VertMicRoomFragment room = openRoom(owner);
        WebSocket mine = anchorClient(owner, owner);
        View view = room.getRootView();
        mine.send("{\"MsgTag\":10010809,\"actorId\":" + rival + ",\"pkTime\":60}");
        waitFor(() -> view.findViewById(R.id.pk_root).isShown());
        mine.send("{\"MsgTag\":10010811}");
        waitFor(() -> view.findViewById(R.id.pk_result_root).isShown());

        // the PK's rank popup offers the records, which list both anchors of the ended PK
        view.findViewById(R.id.progress_line).performClick();
        View rank = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> rank.isShown() && rank.getWindowToken() != null);
        ((ViewGroup) rank).getChildAt(1).performClick();
        View records = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> records.findViewById(R.id.pk_rank_record_rv) != null
                && rows(records.findViewById(R.id.pk_rank_record_rv)).contains("kk" + owner) && rows(records.findViewById(R.id.pk_rank_record_rv)).contains("kk" + rival));
        com.zalmelio.connotations.AppLauncherRun.show(records.getRootView(), "room-pk-records");

        // the Season tab lists the season's kings: the anchors of the ended PK
        ((ViewGroup) records.findViewById(R.id.topbar_indicator)).getChildAt(1).performClick();
        waitFor(() -> kings(records) != null && rows(kings(records)).contains("kk" + owner) && rows(kings(records)).contains("kk" + rival));
        mine.close(1000, null);
    }
}
