// Sharing a live room: the share button under the chat, and the welcome line's Share now, hand the room's name and web link
// to the system share sheet.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test enters through a RoomGiftTest that takes this test's host, so the room opens on the
 * same host.
 */
public class RoomShareTest extends LiveTest {

    @Test
    public void theShareButtonSharesTheRoomsNameAndLink() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomShareTest.this.host; }}.enter("Sharer", 0);
        // This roomView does not wait for the room's info, so the share loop below clicks again
        // until the info has arrived.
        View view = roomView(controller);
        long roomId = controller.getIntent().getLongExtra("roomId", 0);
        String[] shared = {""};
        waitFor(() -> { // once the room's info is in, the share carries its name
            // Each poll clicks share again and reads the next started activity, a chooser whose
            // EXTRA_INTENT is the ACTION_SEND; the poll ends once the text starts with kk, the
            // room id and a space, e.g. kk42 for room 42.
            view.findViewById(R.id.btn_share).performClick();
            Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            shared[0] = send.getStringExtra(Intent.EXTRA_TEXT);
            return shared[0].startsWith("kk" + roomId + " ");
        });
        // The link is checked by its end only: for room 42 the text must end in /42.
        assertTrue(shared[0], shared[0].endsWith("/" + roomId));
        controller.pause().stop().destroy();
    }

    @Test
    public void theWelcomeLinesShareNowSharesTheRoom() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomShareTest.this.host; }}.enter("Welcomed", 0);
        // This roomView waits for the room's info, which the welcome line is checked against.
        View view = RoomRedPacketTest.roomView(controller);
        long roomId = controller.getIntent().getLongExtra("roomId", 0);
        ListView chat = view.findViewById(R.id.chat_list);
        View[] line = {null};
        waitFor(() -> {
            // Every row is built fresh and all are scanned, so the last row containing Share this
            // room is the one kept.
            for (int i = 0; i < chat.getAdapter().getCount(); i++) {
                View row = chat.getAdapter().getView(i, null, chat);
                if (RoomAudienceTest.text(row).contains("Share this room")) line[0] = row;
            }
            return line[0] != null;
        });
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The activities started so far were drained first, so the next one read is the chooser
        // from this button.
        line[0].findViewById(R.id.second_btn).performClick();
        Intent send = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("kk" + roomId + " ")
                && send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/" + roomId));
        controller.pause().stop().destroy();
    }
}
