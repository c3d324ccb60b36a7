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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.redpackage.RedPacketActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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

    static JSONObject api(String json) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("kk.HTTP_SERVER") + json).build())
                .execute().body().string());
    }

    static long money(long userId) throws Exception {
        return api("{\"FuncTag\":10005001,\"userId\":" + userId + "}").getLong("money");
    }

    /** A user signed in on another device, with this much money. */
    static JSONObject other(String name, long money) throws Exception {
        JSONObject u = api("{\"FuncTag\":40001011,\"uuid\":\"" + name + "\",\"nickname\":\"" + name + "\"}");
        server.setMoney(u.getLong("userId"), money);
        return u;
    }

    static JSONObject as(JSONObject u, String request) throws Exception {
        return api("{\"userId\":" + u.getLong("userId") + ",\"token\":\"" + u.getString("token") + "\"," + request + "}");
    }

    /** A view that shows this text, in the room or a window over it. */
    @SuppressWarnings("unchecked")
    static View shown(View room, String text) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> views = (List<View>) field.get(global.getMethod("getInstance").invoke(null));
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

    /** Taps an item of the room's More menu. */
    static void tapMenu(View room, String label) throws Exception {
        waitFor(() -> {
            if (menuItem(room, label) == null) room.findViewById(R.id.btn_more).performClick();
            return menuItem(room, label) != null;
        });
        menuItem(room, label).performClick();
    }

    /** The More menu's item with this title, turning its pages of eight as the user swipes them. */
    static View menuItem(View room, String label) throws Exception {
        GridView first = RoomGiftTest.window(room, GridView.class);
        ViewPager pager = first == null ? null : (ViewPager) parent(first, ViewPager.class);
        for (int page = 0; first != null && page < (pager == null ? 1 : pager.getAdapter().getCount()); page++) {
            if (pager != null) pager.setCurrentItem(page, false);
            for (int g = 0; g < (pager == null ? 1 : pager.getChildCount()); g++) {
                GridView grid = pager == null ? first : pager.getChildAt(g).findViewById(R.id.pop_more_grid_root);
                for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
                    View item = grid.getAdapter().getView(i, null, grid);
                    if (RoomGiftTest.text(item.findViewById(R.id.menu_txt)).equals(label)) return item;
                }
            }
        }
        return null;
    }

    static View parent(View v, Class<?> cls) {
        while (v != null && !cls.isInstance(v)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    ActivityController<KKRoomActivity> enter(String name, long money) throws Exception {
        return new RoomGiftTest() {{ host = RoomRedPacketTest.this.host; }}.enter(name, money);
    }

    /** The room's view once the room's info is in (the packets' banner waits for it). */
    static View roomView(ActivityController<KKRoomActivity> controller) throws Exception {
        View view = RoomGiftTest.roomView(controller);
        waitFor(() -> ((com.galmeto.kkcommon.room.RoomFragment) RoomGiftTest.shown(controller.get())).getRoomInfo() != null);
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
        View view = RoomGiftTest.roomView(controller);
        UserManager.getInstance().setMoney(5000); // the room's balance on entry is another job's
        tapMenu(view, "Menutitle red packet");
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
        tapMenu(view, "Menutitle red packet");
        RedPacketActivity page = next();
        page.findViewById(R.id.redpacket_history).performClick();
        ListView history = page.findViewById(R.id.history_listview);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        history.getAdapter().getView(0, null, history).findViewById(R.id.bg_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView details = RoomGiftTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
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
