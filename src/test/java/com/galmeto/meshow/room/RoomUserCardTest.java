// A user's card in the room: a follow from it is kept and the card then unfollows; his cars and his represent list, as the server stores them.
package com.galmeto.meshow.room;

import static com.galmeto.meshow.room.RoomAudienceTest.call;
import static com.galmeto.meshow.room.RoomAudienceTest.open;
import static com.galmeto.meshow.room.RoomAudienceTest.popup;
import static com.galmeto.meshow.room.RoomAudienceTest.text;
import static com.galmeto.meshow.room.RoomAudienceTest.user;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.galmeto.meshow.room.UserCars;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class RoomUserCardTest extends LiveTest {

    ActivityController<KKRoomActivity> room;

    View enter(String name, long owner) throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo(name, "host-" + name, "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        room = Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
        return open(room);
    }

    @After
    public void leave() {
        if (room != null && !room.get().isDestroyed()) room.pause().stop().destroy();
    }

    /** The card's button that shows this text, once the card is up. */
    static View button(String label) {
        if (popup() == null || !popup().isShowing()) return null;
        ViewGroup card = (ViewGroup) popup().getContentView();
        for (int i = 0; i < card.getChildCount(); i++) if (text(card.getChildAt(i)).equals(label)) return card.getChildAt(i);
        return null;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aFollowFromTheOwnersCardIsKeptAndTheCardThenUnfollows() throws Exception {
        long owner = user("Kept").getLong("userId");
        View view = enter("Keeper", owner);
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> button(string(R.string.kk_follow)) != null);
        button(string(R.string.kk_follow)).performClick();
        waitFor(() -> SettingCache.getInstance().isFollowed(owner) && call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 1);
        popup().dismiss();
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> button(string(R.string.kk_un_follow_cancel_follow)) != null);
        button(string(R.string.kk_un_follow_cancel_follow)).performClick();
        waitFor(() -> !SettingCache.getInstance().isFollowed(owner) && call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 0);
    }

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
