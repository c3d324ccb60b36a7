// Horns in a live room: a horn line typed with the horn box ticked goes to the live server once, which takes its
// price off the sender's money; a horn the sender can't pay is refused as "not enough money", not as a failure.
// A horn from another room shows in the chat as a line that, tapped and confirmed, opens the room it was sent in as its kind.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

public class RoomHornTest extends LiveTest {

    /** RoomGiftTest's way into a room, on this test's host. */
    RoomGiftTest room() {
        return new RoomGiftTest() {{ host = RoomHornTest.this.host; }};
    }

    /** How many horn sends (FuncTag 20000002) reached the server since the last call. */
    static int hornRequests() throws Exception {
        int n = 0;
        for (RecordedRequest r; (r = server.server.takeRequest(300, TimeUnit.MILLISECONDS)) != null; ) {
            if (r.getRequestUrl().toString().contains("20000002")) n++;
        }
        return n;
    }

    static void sendHorn(View view, String line) throws Exception {
        waitFor(() -> view.findViewById(R.id.horn_check) != null);
        view.findViewById(R.id.horn_check).performClick();
        ((EditText) view.findViewById(R.id.chat_edit)).setText(line);
        view.findViewById(R.id.send_btn).performClick();
    }

    @Test
    public void aHornIsSentOnceAndPaidFromTheBalance() throws Exception {
        ActivityController<KKRoomActivity> controller = room().enter("Horner", 100);
        View view = roomView(controller);
        hornRequests();
        sendHorn(view, "hear me");
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-horn");
        waitFor(() -> SettingCache.getInstance().getBalance() == 99);
        assertEquals(1, hornRequests());
        controller.pause().stop().destroy();
    }

    @Test
    public void aHornShowsOnTheDanmakuViewOfTheFirstRoomEntered() throws Exception {
        ActivityController<KKRoomActivity> controller = room().enter("Crier", 100);
        View view = open(controller); // the room's anchor is known
        sendHorn(view, "first room");
        waitFor(() -> "Crier: first room".equals(String.valueOf(view.findViewById(R.id.sv_danmaku).getContentDescription())));
        controller.pause().stop().destroy();
    }

    @Test
    public void aHornTheSenderCannotPayIsRefusedWithoutAFailure() throws Exception {
        ActivityController<KKRoomActivity> controller = room().enter("Mute", 0);
        View view = roomView(controller);
        hornRequests();
        sendHorn(view, "hear me");
        waitFor(() -> hornRequests() == 1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(view.getContext().getString(R.string.kk_send_horn_failed), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();
    }

    @Test
    public void aHornFromAnotherRoomIsTappedToEnterThatRoom() throws Exception {
        long stage = RoomKindsTest.register("horn-stage");
        server.setRoomSource(stage, 8); // a room of another kind than the listener's
        server.setMoney(stage, 10);
        ActivityController<KKRoomActivity> controller = room().enter("Listener", 0);
        View view = open(controller);
        RoomAudienceTest.call("{\"FuncTag\":20000002,\"userId\":" + stage + ",\"roomId\":" + stage + ",\"content\":\"come over\",\"sendType\":1}");
        ListView chat = view.findViewById(R.id.chat_list);
        waitFor(() -> chat.getAdapter() != null && RoomGiftTest.shows(chat, "come over"));
        int row = chat.getAdapter().getCount() - 1;
        while (!RoomGiftTest.text(chat.getAdapter().getView(row, null, chat)).contains("come over")) row--;
        chat.getAdapter().getView(row, null, chat).findViewById(R.id.content_view).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(stage, started.getLongExtra("roomId", 0));
        controller.newIntent(started); // the room is single (singleTask)
        waitFor(() -> controller.get().getRoomInfo() != null && controller.get().getRoomInfo().getRoomId() == stage);
        controller.pause().stop().destroy();
    }
}
