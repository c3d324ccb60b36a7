// Sharing a live room: the share button under the chat hands the room's name and web link to the system share sheet.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class RoomShareTest extends LiveTest {

    @Test
    public void theShareButtonSharesTheRoomsNameAndLink() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomShareTest.this.host; }}.enter("Sharer", 0);
        View view = roomView(controller);
        long roomId = controller.getIntent().getLongExtra("roomId", 0);
        String[] shared = {""};
        waitFor(() -> { // once the room's info is in, the share carries its name
            view.findViewById(R.id.btn_share).performClick();
            Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            shared[0] = send.getStringExtra(Intent.EXTRA_TEXT);
            return shared[0].startsWith("kk" + roomId + " ");
        });
        assertTrue(shared[0], shared[0].endsWith("/" + roomId));
        controller.pause().stop().destroy();
    }
}
