// Red packets in a live room: the red packet page opened from the room's More menu shows the room's limits; a packet
// sent from it is paid from the sender's money. A packet sent in the room shows as a banner; its entrance grabs a
// share from the server, which credits the grabber, and the page's history shows who got what. An emptied packet
// gives nothing, with the app's message.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.redpackage.RedPacketActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class RoomRedPacketTest extends LiveTest {

    /** The pager's page that sends a packet, once the room's limits show on it. */
    static View sendPage(RedPacketActivity page) {
        View v = page.findViewById(R.id.redpacket_money);
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        ViewPager pager = (ViewPager) v.getParent();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.send_btn).hasOnClickListeners()) return pager.getChildAt(i);
        }
        return null;
    }

    static long money(long userId) throws Exception {
        return RoomAudienceTest.call("{\"FuncTag\":10005001,\"userId\":" + userId + "}").getLong("money");
    }

    /** A user signed in on another device, with this much money. */
    static JSONObject other(String name, long money) throws Exception {
        JSONObject u = RoomAudienceTest.call("{\"FuncTag\":40001011,\"uuid\":\"" + name + "\",\"nickname\":\"" + name + "\"}");
        server.setMoney(u.getLong("userId"), money);
        return u;
    }

    static JSONObject as(JSONObject u, String request) throws Exception {
        return RoomAudienceTest.call("{\"userId\":" + u.getLong("userId") + ",\"token\":\"" + u.getString("token") + "\"," + request + "}");
    }

    /** A view that shows this text, in the room or a window over it. */
    static View shown(View room, String text) throws Exception {
        List<View> views = windows();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = withText(views.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    ActivityController<KKRoomActivity> enter(String name, long money) throws Exception {
        return new RoomGiftTest() {{ host = RoomRedPacketTest.this.host; }}.enter(name, money);
    }

    /** The room's view once the room's info is in (the packets' banner waits for it). */
    public static View roomView(ActivityController<KKRoomActivity> controller) throws Exception {
        View view = LiveTest.roomView(controller);
        waitFor(() -> ((com.galmeto.kkcommon.room.RoomFragment) shown(controller.get())).getRoomInfo() != null);
        return view;
    }

    /** Opens the packet of the room's banner and waits for what the user got. */
    static void grab(View view, String got) throws Exception {
        waitFor(() -> shown(view, "Red packet x1") != null);
        shown(view, "Red packet x1").performClick();
        waitFor(() -> shown(view, "Open") != null);
        com.zalmelio.connotations.AppLauncherRun.show(shown(view, "Open").getRootView(), "room-red-packet-open");
        shown(view, "Open").performClick();
        waitFor(() -> shown(view, got) != null);
        com.zalmelio.connotations.AppLauncherRun.show(shown(view, got).getRootView(), "room-red-packet-got");
    }

    @Test
    public void aRedPacketSentFromItsPageIsPaidFromTheBalance() throws Exception {
        server.envelope.addProperty("minCount", 1);
        server.envelope.addProperty("maxCount", 10);
        server.envelope.addProperty("maxMoney", 100000);
        ActivityController<KKRoomActivity> controller = enter("Boss", 5000);
        View view = LiveTest.roomView(controller);
        tapMenu(view, "Red packet");
        RedPacketActivity page = next();
        waitFor(() -> sendPage(page) != null);
        View send = sendPage(page);
        ((EditText) send.findViewById(R.id.redpacket_num)).setText("5");
        EditText money = send.findViewById(R.id.redpacket_money);
        waitFor(() -> { // typed once the page has the room's limits, the amount shows with its separators
            if (!money.getText().toString().equals("1,000")) money.setText("1000");
            return money.getText().toString().equals("1,000");
        });
        com.zalmelio.connotations.AppLauncherRun.show(page, "room-red-packet");
        send.findViewById(R.id.send_btn).performClick();
        waitFor(page::isFinishing);
        assertEquals(4000, money(SettingCache.getInstance().getUserId()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPacketSentInTheRoomIsGrabbedAndItsDetailsListWhoGotWhat() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Lucky", 0);
        View view = roomView(controller);
        long roomId = controller.getIntent().getLongExtra("roomId", 0);
        JSONObject boss = other("Rich", 1000);
        as(boss, "\"FuncTag\":20000012,\"roomId\":" + roomId + ",\"amount\":1000,\"count\":2");
        grab(view, "You got 500 coins");
        assertEquals(500, money(SettingCache.getInstance().getUserId()));
        assertEquals(500, as(boss, "\"FuncTag\":51070103,\"redPaperId\":\"" + roomId + "-1\"").getLong("amount"));
        tapMenu(view, "Red packet");
        RedPacketActivity page = next();
        page.findViewById(R.id.redpacket_history).performClick();
        ListView history = page.findViewById(R.id.history_listview);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        history.getAdapter().getView(0, null, history).findViewById(R.id.bg_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView details = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        com.zalmelio.connotations.AppLauncherRun.show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room-red-packet-details");
        assertEquals(3, details.getAdapter().getCount());
        assertEquals("Lucky", ((TextView) details.getAdapter().getView(1, null, details).findViewById(R.id.get_name)).getText().toString());
        assertEquals("Rich", ((TextView) details.getAdapter().getView(2, null, details).findViewById(R.id.get_name)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptiedPacketGivesNothingWithTheAppsMessage() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Late", 0);
        View view = roomView(controller);
        long roomId = controller.getIntent().getLongExtra("roomId", 0);
        JSONObject quick = other("Quick", 300);
        as(quick, "\"FuncTag\":20000012,\"roomId\":" + roomId + ",\"amount\":300,\"count\":1");
        as(quick, "\"FuncTag\":51070103,\"redPaperId\":\"" + roomId + "-1\"");
        grab(view, "Nothing left in it for you");
        assertEquals(0, money(SettingCache.getInstance().getUserId()));
        controller.pause().stop().destroy();
    }
}
