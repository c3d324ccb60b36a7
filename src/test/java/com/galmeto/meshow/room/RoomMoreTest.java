// The room's More menu: a user with the stealth prop finds the stealth item, and a tap turns him stealthy on the
// server, and the item, now the visible one, turns him back.
package com.galmeto.meshow.room;

import android.view.View;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.SettingCache;

import org.junit.Test;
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
}
