// The room's More menu and game button: a user with the stealth prop finds the stealth item, and a tap turns him
// stealthy on the server, and the item, now the visible one, turns him back; the game button opens the room's game
// page from the server's game list.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class RoomMoreTest extends LiveTest {

    @Test
    public void aUserWithTheStealthPropGoesStealthFromTheMoreMenu() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Hider", 0);
        long me = SettingCache.getInstance().getUserId();
        server.setProps(me, "[{\"propId\":100004}]");
        View view = RoomGiftTest.roomView(controller);
        RoomRedPacketTest.tapMenu(view, "Menutitle hider");
        waitFor(() -> RoomRedPacketTest.api("{\"FuncTag\":10005001,\"userId\":" + me + "}").optBoolean("stealth"));
        RoomRedPacketTest.tapMenu(view, "Menutitle out hider");
        waitFor(() -> !RoomRedPacketTest.api("{\"FuncTag\":10005001,\"userId\":" + me + "}").optBoolean("stealth"));
        controller.pause().stop().destroy();
    }

    @Test
    public void theGameButtonOpensTheRoomsGamePage() throws Exception {
        String url = server.server.url("/game/9").toString();
        server.games.add(new JsonParser().parse("{gameId: 9, gameName: 'Dice', type: 2, gameUrl: '" + url + "'}"));
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Player", 0);
        View view = RoomRedPacketTest.roomView(controller);
        waitFor(() -> {
            if (RoomGiftTest.find(view, WebView.class) == null) view.findViewById(R.id.btn_game).performClick();
            return RoomGiftTest.find(view, WebView.class) != null;
        });
        assertEquals(url, Shadows.shadowOf(RoomGiftTest.find(view, WebView.class)).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
