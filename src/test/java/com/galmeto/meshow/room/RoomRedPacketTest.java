// Red packets in a live room: the red packet page opened from the room shows the room's limits; a packet sent from it
// is paid from the sender's money, and the page closes.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.redpackage.RedPacketActivity;
import com.galmeto.meshow.room.util.RoomExitHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void aRedPacketSentFromItsPageIsPaidFromTheBalance() throws Exception {
        server.envelope.addProperty("minCount", 1);
        server.envelope.addProperty("maxCount", 10);
        server.envelope.addProperty("maxMoney", 100000);
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomRedPacketTest.this.host; }}.enter("Boss", 5000);
        View view = RoomGiftTest.roomView(controller);
        UserManager.getInstance().setMoney(5000); // as the room's money frames set it; none comes on entering
        RoomExitHelper.openRedPacket(view.getContext(), controller.getIntent().getLongExtra("roomId", 0), 1);
        RedPacketActivity page = next();
        waitFor(() -> sendPage(page) != null);
        View send = sendPage(page);
        ((EditText) send.findViewById(R.id.redpacket_money)).setText("1000");
        ((EditText) send.findViewById(R.id.redpacket_num)).setText("5");
        com.zalmelio.connotations.AppLauncherRun.show(page, "room-red-packet");
        send.findViewById(R.id.send_btn).performClick();
        waitFor(page::isFinishing);
        assertEquals(4000, UserManager.getInstance().getBalance());
        controller.pause().stop().destroy();
    }
}
