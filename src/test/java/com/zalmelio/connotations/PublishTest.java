// Publishing: the publish button's text, picture and video choices post a post, which the server then lists with its uploaded files; the screen closes on OK; a refused upload shows the failure and stores nothing.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;



/**
 * Each test here logs in a new user with its own name and phone number and drives the app from
 * MainActivity. The static helper choose is also called from TakeVideoTest, so a change to its
 * signature affects that file too.
 */
public class PublishTest extends AppTest {

    @Test
    public void textPostIsStoredAndListed() throws Exception {
        String me = user("writer");
        bindPhone(me, "13900000000");
        login("writer");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.publish).performClick();
        // The choice dialog is awaited instead of read straight after the click. Its text choice
        // then opens PublishEditActivity, which next() returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.word).performClick();
        PublishEditActivity edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a freshly written joke");
        edit.findViewById(R.id.tvPublic).performClick();
        // Success is judged on the server. The text feed from get_recommend_news must contain the
        // typed words, which cannot happen before the post request has been stored.
        waitFor(() -> api("get_recommend_news", "{newsType:'text'}").toString().contains("a freshly written joke"));
        // The confirmation must be an AlertDialog that is showing. Its positive button is what the
        // closing check below depends on.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
    }

    @Test
    public void pictureAndVideoPostsAreStoredWithTheirFiles() throws Exception {
        String me = user("shooter");
        bindPhone(me, "13900000001");
        login("shooter");
        MainActivity main = launch();
        // One 40×30 bitmap serves as the photo and as the video's frame, so both posts carry a
        // picture the server can store.
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);

        // a photo taken from the picture picker's camera cell
        SelectPicActivity pick = choose(main, R.id.pic);
        // camera(pick, ...) builds the intent that answers the picker's camera request.
        // receiveResult hands it back with RESULT_OK, as a camera app would.
        Shadows.shadowOf(pick).receiveResult(camera(pick, png(frame)), Activity.RESULT_OK, new Intent());
        PublishEditActivity edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a photo of mine");
        edit.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> stored("image", "a photo of mine") != null);
        // The post's first picUrls entry is fetched and must be non-empty. This shows the file
        // itself was uploaded, not only the post record.
        assertTrue(fetch(stored("image", "a photo of mine").getAsJsonArray("picUrls").get(0).getAsString()) > 0);
        // Unlike the text post, this only waits for an AlertDialog before tapping its positive
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);

        // a clip recorded from the video picker's camera cell, with its first frame as the cover
        SelectVideoActivity select = choose(main, R.id.video);
        record(select, frame);
        PublishEditActivity clipEdit = next();
        ((EditText) clipEdit.findViewById(R.id.etPublish)).setText("a clip of mine");
        clipEdit.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> stored("video", "a clip of mine") != null);
        JsonObject video = stored("video", "a clip of mine");
        assertTrue(fetch(video.getAsJsonArray("picUrls").get(0).getAsString()) > 0);
        // The stored video must be exactly as long as the 12 characters of "a short clip". A
        // mismatch means the upload lost or changed bytes.
        assertEquals("a short clip".length(), fetch(video.get("videoUrl").getAsString()));
        // both show in the feed
        waitFor(() -> text(main.getWindow().getDecorView()).contains("a clip of mine|")
                && text(main.getWindow().getDecorView()).contains("a photo of mine|"));
    }

    @Test
    public void refusedUploadShowsPublishFailed() throws Exception {
        String me = user("refused");
        bindPhone(me, "13900000002");
        login("refused");
        MainActivity main = launch();
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        SelectPicActivity pick = choose(main, R.id.pic);
        Shadows.shadowOf(pick).receiveResult(camera(pick, png(frame)), Activity.RESULT_OK, new Intent());
        PublishEditActivity edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a photo the store refuses");
        // the file store is full: it refuses each upload
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "PUT".equals(request.getMethod()) ? new MockResponse().setResponseCode(507) : server.dispatch(request);
            }
        });
        try {
            edit.findViewById(R.id.tvPublic).performClick();
            waitFor(() -> "发布失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.server.setDispatcher(server);
        }
        // No post with this text may be listed: a refused upload must not leave a post without its
        // file.
        assertNull(stored("image", "a photo the store refuses"));
        // The edit screen stays open after the failure.
        assertFalse(edit.isFinishing());
    }

    /** Opens the publish button's menu, taps a choice and returns the picker it opens, with its cells shown. */
    static <T extends Activity> T choose(MainActivity main, int choice) throws Exception {
        Thread.sleep(800); // the publish button takes one tap each 0.8 s
        main.findViewById(R.id.publish).performClick();
        // menu() looks through every shown dialog, not only the latest one. Until the menu appears
        // it returns null, so the wait keeps polling.
        waitFor(() -> menu(choice) != null);
        menu(choice).performClick();
        T picker = next();
        RecyclerView cells = picker.findViewById(R.id.recycler);
        waitFor(() -> cells.getChildCount() > 0);
        // Cell 0 of the picker's list is the one tapped. The callers use it as the camera cell.
        cells.getChildAt(0).findViewById(R.id.sdv).performClick();
        // The picker is returned even when the tap has started another screen. Callers get that
        // screen with next().
        return picker;
    }

    static View menu(int choice) {
        // The first dialog that is showing and has a view with this id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(choice) != null) return d.findViewById(choice);
        return null;
    }

    /** The post of that type and text that the server lists, or null. */
    static JsonObject stored(String type, String content) throws Exception {
        // Only the feed of the given news type is asked, and contents must match exactly. With
        // duplicate texts, the first listed post is returned.
        for (JsonElement e : api("get_recommend_news", "{newsType:'" + type + "'}").getAsJsonArray("data")) {
            if (content.equals(e.getAsJsonObject().get("contents").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void photoTakenAfterThePickerWasReclaimedIsListed() throws Exception {
        String me = user("reclaimed");
        bindPhone(me, "13900000003");
        login("reclaimed");
        MainActivity main = launch();
        SelectPicActivity pick = choose(main, R.id.pic);
        // The camera answer is built from the first picker before it is saved, so it answers that
        // instance's request.
        Intent shot = camera(pick, png(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // while the camera is open the system reclaims the picker, then builds it again from its saved state
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(pick, state);
        SelectPicActivity again = Robolectric.buildActivity(SelectPicActivity.class, pick.getIntent()).setup(state).get();
        // The result goes to the rebuilt instance, not to pick. Whatever pick kept only in memory
        // is gone.
        Shadows.shadowOf(again).receiveResult(shot, Activity.RESULT_OK, new Intent());
        PublishEditActivity edit = next();
        // the photo and the cell that adds more
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
