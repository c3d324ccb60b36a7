// Wishes: an anchor picks a wish good (SupportWishRequest, 51050502) and drops it again; the room menu's "my wishes" screen shows what the live server keeps for him;
// a good picked on its edit page is kept while the anchor has room for more; supporting a wish from its supporters' page buys toward it,
// which the billing service answers unpaid; a realized wish's receiver confirms the address it is sent to.
package com.galmeto.meshow.room.wish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.net.request.api.SupportWishRequest;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.meshow.FansOrFollowsTest;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppLauncherRun;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyWishTest extends LiveTest {

    /**
     * Submits a SupportWishRequest for the given good and blocks until its callback reports
     * success. The tests pass type 1 to pick a good and type 2 to drop it again.
     */
    void wish(long goods, int type) throws Exception {
        // Set only from the response's isSuccess, so a failed request leaves it false and waitFor
        // does not move on.
        AtomicBoolean done = new AtomicBoolean();
        TaskManager.getInstance().submitTask(new SupportWishRequest(host, goods, type, r -> done.set(r.isSuccess())));
        waitFor(done::get);
    }

    @Test
    public void myWishesShowTheWishPickedAndNoneOnceDropped() throws Exception {
        // Registers a fresh user and signs him in. His id is kept so that the order added below
        // belongs to him.
        long me = FansOrFollowsTest.signIn(FansOrFollowsTest.register("wisher"));
        JsonObject bike = new JsonObject();
        bike.addProperty("wishGoodsId", 7);
        bike.addProperty("wishGoodsName", "Bike");
        server.wishGoods.add(bike);
        // This is the only order added, it is held by this user and has state 1, and the count
        // asserted below is 1.
        server.wishOrders.add(new com.google.gson.JsonParser().parse("{userId: " + me + ", state: 1, userWishGoodsId: 4, wishGoodsId: 7, wishGoodsName: Bike}"));
        wish(7, 1);
        ActivityController<MyWishActivity> screen = Robolectric.buildActivity(MyWishActivity.class, new Intent()).setup();
        ViewGroup list = screen.get().findViewById(R.id.ll_wish_selected);
        // Two children means the picked wish has arrived, and child 1 is the row read below.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Times it came true: 1", ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.count)).getText().toString());

        AppLauncherRun.show(screen.get(), "kk-my-wishes");
        screen.get().findViewById(R.id.rl_wish_edit).performClick();
        WishEditActivity edit = next();
        waitFor(() -> edit.findViewById(R.id.rv_selectable).getVisibility() == View.VISIBLE);
        AppLauncherRun.show(edit, "kk-wish-edit");
        // Drops the same good outside the screen, so the screen still shows the old list until it
        // loads again.
        wish(7, 2);
        // Paused and resumed so the screen can show what the server holds after the drop. The list
        // is then expected to be empty and the no-data view shown.
        screen.pause().resume();
        waitFor(() -> screen.get().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getChildCount());
        // Tears down the controller this test built itself, so the next test's screen starts
        // clean.
        screen.pause().stop().destroy();
    }

    /** The list's row that shows this name, bound as the list binds it (the list lays out only what fits). */
    @SuppressWarnings("unchecked")
    static View row(android.support.v7.widget.RecyclerView list, String name) {
        // Creates and binds a fresh holder for every adapter position instead of reading the
        // list's children. A row past the visible area is still found this way. It returns the
        // first row whose R.id.name text equals the name, or null if none does.
        android.support.v7.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View text = holder.itemView.findViewById(R.id.name);
            if (text instanceof android.widget.TextView && name.equals(((android.widget.TextView) text).getText().toString())) return holder.itemView;
        }
        return null;
    }

    @Test
    public void aWishPickedOnTheEditPageIsKept() throws Exception {
        long anchor = FansOrFollowsTest.signIn(FansOrFollowsTest.register("picker"));
        JsonObject kite = new JsonObject();
        kite.addProperty("wishGoodsId", 8);
        kite.addProperty("wishGoodsName", "Kite");
        server.wishGoods.add(kite);
        MyWishActivity mine = start(MyWishActivity.class, new Intent());
        waitFor(() -> mine.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.rl_wish_edit).performClick();
        WishEditActivity edit = next();
        android.support.v7.widget.RecyclerView list = edit.findViewById(R.id.rv_selectable);
        // Each call to row builds a new holder, so the row clicked next is a fresh binding. Its
        // button carries whatever listener the adapter set while binding it.
        waitFor(() -> row(list, "Kite") != null);
        row(list, "Kite").findViewById(R.id.button).performClick();
        JsonObject p = new JsonObject();
        // Asks the live server directly for the anchor's picked goods, rather than trusting the
        // page. It waits until exactly one good, the Kite, is kept.
        p.addProperty("FuncTag", 51050503);
        p.addProperty("actorId", anchor);
        waitFor(() -> FansOrFollowsTest.call(p).getAsJsonArray("cwishGoodsList").size() == 1);
    }

    @Test
    public void supportingAWishBuysTowardItAndEndsUnpaid() throws Exception {
        FansOrFollowsTest.signIn(FansOrFollowsTest.register("lamp lover"));
        // The price of 30 set here is what the buy page must show, and the 3000 passed to Alipay
        // below is 100 times it.
        server.wishGoods.add(new com.google.gson.JsonParser().parse("{wishGoodsId: 9, wishGoodsName: Lamp, wishGoodsPrice: 30, wishGoodsIcon: {phone: ''}}"));
        wish(9, 1);
        MyWishActivity mine = start(MyWishActivity.class, new Intent());
        ViewGroup wishes = mine.findViewById(R.id.ll_wish_selected);
        // Waits for the one picked wish's row, then opens its supporters' page from it.
        waitFor(() -> wishes.getChildCount() == 2);
        wishes.getChildAt(1).performClick();
        WishRichListActivity supporters = next();
        waitFor(() -> supporters.findViewById(R.id.rv_list).getVisibility() == View.VISIBLE);
        supporters.findViewById(R.id.tv_wish_action).performClick();
        com.galmeto.fillmoney.wish.BuyWishActivity buy = next();
        // Waits until loading has ended and the price has been filled in, so the screen captured
        // next is complete.
        waitFor(() -> buy.findViewById(R.id.wish_loading).getVisibility() != View.VISIBLE
                && "30".equals(((android.widget.TextView) buy.findViewById(R.id.wish_price)).getText().toString()));
        com.zalmelio.connotations.AppLauncherRun.show(buy, "kk-pay-wish");
        buy.findViewById(R.id.wish_pay_alipay).performClick();
        com.galmeto.fillmoney.AlipayActivity alipay = next();
        assertEquals(3000, alipay.getIntent().getLongExtra("money", 0));
        // The Alipay screen finishes on its own once the billing service answers.
        waitFor(alipay::isFinishing);
        assertEquals(-100, org.robolectric.Shadows.shadowOf(alipay).getResultCode());
    }

    @Test
    public void aRealizedWishIsSentToTheConfirmedAddress() throws Exception {
        long me = FansOrFollowsTest.signIn(FansOrFollowsTest.register("drummer"));
        // State 0 is the order waiting for an address; the last assertion expects it to become 1
        // after confirming.
        server.wishOrders.add(new com.google.gson.JsonParser().parse("{userId: " + me + ", state: 0, userWishGoodsId: 5, wishGoodsName: Drum, wishGoodsPrice: 10, wishGoodsIcon: {phone: ''}}"));
        MyWishActivity mine = start(MyWishActivity.class, new Intent());
        mine.findViewById(R.id.rl_wish_realize).performClick();
        WishRealizedActivity realized = next();
        android.support.v7.widget.RecyclerView list = realized.findViewById(R.id.rv_list);
        waitFor(() -> row(list, "Drum") != null);
        row(list, "Drum").findViewById(R.id.button).performClick();
        ConfirmAddressActivity confirm = next();
        ((android.widget.EditText) confirm.findViewById(R.id.et_send_name)).setText("Ann");
        ((android.widget.EditText) confirm.findViewById(R.id.et_send_phone)).setText("13800138000");
        ((android.widget.EditText) confirm.findViewById(R.id.et_send_complete_address)).setText("1 Main St");
        confirm.findViewById(R.id.right_bt_text).performClick();
        waitFor(confirm::isFinishing);
        // Hands the confirm screen's result code and intent to the realized screen. This is what
        // lets the realized screen react to the confirmation and drop the Drum row.
        org.robolectric.Shadows.shadowOf(realized).receiveResult(confirm.getIntent(), org.robolectric.Shadows.shadowOf(confirm).getResultCode(), org.robolectric.Shadows.shadowOf(confirm).getResultIntent());
        waitFor(() -> row(list, "Drum") == null);
        // Checks the server too: the first order, the Drum, moved from state 0 to 1.
        assertEquals(1, server.wishOrders.get(0).getAsJsonObject().get("state").getAsInt());
    }
}
