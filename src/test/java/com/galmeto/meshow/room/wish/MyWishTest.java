// Wishes: an anchor picks a wish good (SupportWishRequest, 51050502) and drops it again; the room menu's "my wishes" screen shows what the live server keeps for him.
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

    void wish(long goods, int type) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        TaskManager.getInstance().submitTask(new SupportWishRequest(host, goods, type, r -> done.set(r.isSuccess())));
        waitFor(done::get);
    }

    @Test
    public void myWishesShowTheWishPickedAndNoneOnceDropped() throws Exception {
        FansOrFollowsTest.signIn(FansOrFollowsTest.register("wisher"));
        JsonObject bike = new JsonObject();
        bike.addProperty("wishGoodsId", 7);
        bike.addProperty("wishGoodsName", "Bike");
        server.wishGoods.add(bike);
        wish(7, 1);
        ActivityController<MyWishActivity> screen = Robolectric.buildActivity(MyWishActivity.class, new Intent()).setup();
        ViewGroup list = screen.get().findViewById(R.id.ll_wish_selected);
        waitFor(() -> list.getChildCount() == 2);

        AppLauncherRun.show(screen.get(), "kk-my-wishes");
        screen.get().findViewById(R.id.rl_wish_edit).performClick();
        WishEditActivity edit = next();
        waitFor(() -> edit.findViewById(R.id.rv_selectable).getVisibility() == View.VISIBLE);
        AppLauncherRun.show(edit, "kk-wish-edit");
        wish(7, 2);
        screen.pause().resume();
        waitFor(() -> screen.get().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getChildCount());
        screen.pause().stop().destroy();
    }
}
