// Publishing: the publish button's text, picture and video choices post a post, which the server then lists with its uploaded files; the screen closes on OK.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PublishTest extends AppTest {

    @Test
    public void textPostIsStoredAndListed() throws Exception {
        String me = user("writer");
        api("get_sms_code", "{phone:'13900000000'}");
        api("binding_phone", "{userId:'" + me + "',phone:'13900000000',SMSCode:'" + server.smsCode("13900000000") + "'}");
        login("writer");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.publish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.word).performClick();
        PublishEditActivity edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a freshly written joke");
        edit.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> api("get_recommend_news", "{newsType:'text'}").toString().contains("a freshly written joke"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
    }

    @Test
    public void pictureAndVideoPostsAreStoredWithTheirFiles() throws Exception {
        String me = user("shooter");
        api("get_sms_code", "{phone:'13900000001'}");
        api("binding_phone", "{userId:'" + me + "',phone:'13900000001',SMSCode:'" + server.smsCode("13900000001") + "'}");
        login("shooter");
        MainActivity main = launch();
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, png);

        // a photo taken from the picture picker's camera cell
        SelectPicActivity pick = choose(main, R.id.pic);
        Shadows.shadowOf(pick).receiveResult(camera(pick, png.toByteArray()), Activity.RESULT_OK, new Intent());
        PublishEditActivity edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a photo of mine");
        edit.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> stored("image").size() == 1);
        assertTrue(fetch(stored("image").get(0).getAsJsonObject().getAsJsonArray("picUrls").get(0).getAsString()) > 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // a clip recorded from the video picker's camera cell, with its first frame as the cover
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Record";
        Shadows.shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        SelectVideoActivity select = choose(main, R.id.video);
        TakeVideoActivity take = next();
        Intent capture = camera(take, "a short clip".getBytes());
        Uri clip = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ShadowMediaMetadataRetriever.addFrame(new File(ImageUtils.getDataPath(), clip.getLastPathSegment()).getPath(), 1, frame);
        Shadows.shadowOf(take).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(take::isFinishing);
        Shadows.shadowOf(select).receiveResult(take.getIntent(), Shadows.shadowOf(take).getResultCode(), Shadows.shadowOf(take).getResultIntent());
        edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a clip of mine");
        edit.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> stored("video").size() == 1);
        JsonObject video = stored("video").get(0).getAsJsonObject();
        assertTrue(fetch(video.getAsJsonArray("picUrls").get(0).getAsString()) > 0);
        assertEquals("a short clip".length(), fetch(video.get("videoUrl").getAsString()));
        // both show in the feed
        waitFor(() -> text(main.getWindow().getDecorView()).contains("a photo of mine"));
    }

    /** Opens the publish button's menu, taps a choice and returns the picker it opens, with its cells shown. */
    static <T extends Activity> T choose(MainActivity main, int choice) throws Exception {
        main.findViewById(R.id.publish).performClick();
        waitFor(() -> menu(choice) != null);
        menu(choice).performClick();
        T picker = next();
        RecyclerView cells = picker.findViewById(R.id.recycler);
        waitFor(() -> cells.getChildCount() > 0);
        cells.getChildAt(0).findViewById(R.id.sdv).performClick();
        return picker;
    }

    static View menu(int choice) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(choice) != null) return d.findViewById(choice);
        return null;
    }

    /** Plays the camera app: writes the shot to the file it was given; returns the request. */
    static Intent camera(Activity asker, byte[] shot) throws Exception {
        Intent capture;
        do capture = Shadows.shadowOf(asker).getNextStartedActivityForResult().intent;
        while (capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT) == null);
        try (OutputStream out = app().getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(shot);
        }
        return capture;
    }

    static JsonArray stored(String type) throws Exception {
        return api("get_recommend_news", "{newsType:'" + type + "'}").getAsJsonArray("data");
    }

    /** The size of the file the server gives at that address. */
    static int fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes().length;
    }
}
