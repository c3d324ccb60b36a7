// The room's More menu, game button, banners and guides: a user with the stealth prop finds the stealth item, and a tap
// turns him stealthy on the server, and the item, now the visible one, turns him back; the game button opens the
// room's game page from the server's game list; a banner from the server opens its page; a new user gets the gift guide.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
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
        waitFor(() -> { // the game's page over the bottom of the room
            if (RoomGiftTest.find(view.findViewById(R.id.h5_body), WebView.class) == null) view.findViewById(R.id.btn_game).performClick();
            return RoomGiftTest.find(view.findViewById(R.id.h5_body), WebView.class) != null;
        });
        assertEquals(url, Shadows.shadowOf(RoomGiftTest.find(view.findViewById(R.id.h5_body), WebView.class)).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    @Test
    public void aBannerOfTheRoomOpensItsPage() throws Exception {
        String url = server.server.url("/game/9").toString();
        server.banners.add(new JsonParser().parse("{bannerTitle: 'Fest', type: 1, imageUrl: '" + url + "', linkTo: '" + url + "'}"));
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Visitor", 0);
        View view = RoomRedPacketTest.roomView(controller);
        ViewPager pager = view.findViewById(R.id.view_flipper);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        android.content.Intent[] page = {null};
        waitFor(() -> (page[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(page[0].getStringExtra("ActionWebview.url"), page[0].getStringExtra("ActionWebview.url").startsWith(url));
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewUserInTheRoomGetsTheGiftGuide() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomMoreTest.this.host; }}.enter("Newbie", 0);
        View view = RoomRedPacketTest.roomView(controller);
        // 20 s in the room: the guide's first step points at the gift button
        waitFor(() -> view.findViewById(R.id.gift_root1) != null && view.findViewById(R.id.gift_root1).getAlpha() == 1);
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-guide-gift");
        controller.pause().stop().destroy();
    }
}
