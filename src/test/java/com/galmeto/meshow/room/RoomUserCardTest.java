// From a user's card in the room: his cars and his represent list, as the server stores them.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UserCars;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class RoomUserCardTest extends LiveTest {

    @Test
    public void theCardsCarsButtonListsTheUsersCarsFromTheServer() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomUserCardTest.this.host; }}.enter("Driver", 0);
        long owner = controller.getIntent().getLongExtra("roomId", 0);
        server.cars.put(owner, (JsonArray) new JsonParser().parse("[{ucId: 3, name: 'Red Racer', leftTime: 86400}]"));
        View view = RoomGiftTest.roomView(controller);
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> RoomRedPacketTest.shown(view, "Grab park view cars") != null);
        RoomRedPacketTest.shown(view, "Grab park view cars").performClick();
        UserCars cars = next();
        ListView list = cars.getListView();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Red Racer", RoomGiftTest.text(list.getAdapter().getView(0, null, list).findViewById(R.id.prop_name)));
        controller.pause().stop().destroy();
    }

    @Test
    public void theCardsRepresentButtonListsTheAnchorsRepresentsFromTheServer() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomUserCardTest.this.host; }}.enter("Star", 0);
        long owner = controller.getIntent().getLongExtra("roomId", 0);
        server.represents.put(owner, (JsonArray) new JsonParser().parse("[{userId: 7, nickname: 'Herald', rank: 1, fansCount: 3, shareCount: 2, watchNum: 5}]"));
        View view = RoomGiftTest.roomView(controller);
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> RoomRedPacketTest.shown(view, "Represent") != null);
        RoomRedPacketTest.shown(view, "Represent").performClick();
        waitFor(() -> RoomAudienceTest.popup().getContentView().findViewById(R.id.represent_list) != null);
        ListView list = RoomAudienceTest.popup().getContentView().findViewById(R.id.represent_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Herald", RoomGiftTest.text(list.getAdapter().getView(0, null, list).findViewById(R.id.name)));
        controller.pause().stop().destroy();
    }
}
