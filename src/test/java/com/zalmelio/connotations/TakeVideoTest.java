// Recording a video to post: the publish button's video choice, the picker's camera cell, then the camera app asked for a clip of at most 15 s.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class TakeVideoTest extends AppTest {

    @Test
    public void cameraCellAsksTheCameraForAShortClip() throws Exception {
        user("filmer");
        login("filmer");
        // A camera activity is registered for ACTION_VIDEO_CAPTURE, so the package manager has
        // something that resolves the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Record";
        Shadows.shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        MainActivity main = start(MainActivity.class, new Intent());
        // The menu and picker are driven by hand here. The second test reaches the same screen
        // through PublishTest.choose.
        main.findViewById(R.id.publish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.video).performClick();
        SelectVideoActivity select = next();
        RecyclerView cells = select.findViewById(R.id.recycler);
        waitFor(() -> cells.getChildCount() > 0);
        cells.getChildAt(0).findViewById(R.id.sdv).performClick();
        TakeVideoActivity take = next();
        // The capture request is read from the started-for-result list of TakeVideoActivity's
        // shadow.
        Intent capture = Shadows.shadowOf(take).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // 0 is only the fallback of getIntExtra. A request without the duration extra fails here
        // instead of passing.
        assertEquals(15, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // nothing recorded: the screen closes
        Shadows.shadowOf(take).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(take.isFinishing());
    }

    @Test
    public void clipRecordedWhileTheScreenWasReclaimedIsKept() throws Exception {
        user("reclaimer");
        login("reclaimer");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Record";
        Shadows.shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        // The returned picker is not kept. The camera cell has started TakeVideoActivity, and
        // next() yields that.
        PublishTest.choose(launch(), R.id.video);
        TakeVideoActivity take = next();
        // The answer to take's capture request carries the 12 bytes of "a short clip".
        Intent capture = camera(take, "a short clip".getBytes());
        // while the camera records, the system reclaims the screen, then builds it again from its saved state
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(take, state);
        TakeVideoActivity again = Robolectric.buildActivity(TakeVideoActivity.class, take.getIntent()).setup(state).get();
        // The result is delivered to the rebuilt instance, not to take.
        Shadows.shadowOf(again).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(again::isFinishing);
        // The rebuilt screen must finish with RESULT_OK for its caller, so the clip is passed on
        // rather than dropped.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(again).getResultCode());
    }
}
