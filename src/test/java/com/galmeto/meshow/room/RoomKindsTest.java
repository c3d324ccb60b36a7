// The kinds of live room: in a guest room (type 7) a gift shows the receiving artist's earnings in the top bar.
package com.galmeto.meshow.room;

import android.support.v4.app.Fragment;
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
import com.galmeto.meshow.room.UI.base.BaseVertRoomFragment;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RoomKindsTest extends LiveTest {

    ActivityController<KKRoomActivity> opened;

    @After
    public void leaveRoom() {
        if (opened != null) opened.pause().stop().destroy();
    }

    static long register(String device) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":40000016,\"deviceUId\":\"" + device + "\"}").build())
                .execute().body().string()).getLong("userId");
    }

    /** Signs a user in with this much money and opens the room of a new anchor of the given type. */
    View enter(String name, long money, String anchor, int type) throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo(name, "host-" + name, "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        server.setMoney(SettingCache.getInstance().getUserId(), money);
        long owner = register(anchor);
        server.setRoomSource(owner, type);
        opened = Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, type, 1, null)).setup();
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : opened.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseVertRoomFragment && f.isVisible()) view[0] = f.getView();
            }
            return view[0] != null && SocketManager.getInstance().isConnected() && opened.get().getRoomInfo() != null;
        });
        return view[0];
    }

    @Test
    public void aGiftInAGuestRoomShowsTheArtistsEarnings() throws Exception {
        if (server.giftConfig.getAsJsonArray("giftList").size() == 0) {
            server.giftConfig.getAsJsonArray("giftList").add(new JsonParser().parse("{giftId: 40001, giftName: Rose, sendPrice: 30, unit: x}"));
        }
        View view = enter("Fan", 100, "artist", 7);
        RoomGiftTest.sendRose(view);
        waitFor(() -> ((TextView) view.findViewById(R.id.runway_rank)).getText().toString().startsWith("30"));
    }
}
