/*
 * Full-screen player that plays into R.id.video_container through AssistPlayer. Opened from a
 * fragment, it starts for a result with REQUEST_VIDEO_FULL and no path; opened with a path, it
 * plays that path. Both the system back button and ivBack set RESULT_OK before closing.
 */
package com.zalmelio.connotations.android.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

public class VideoFullActivity extends AppCompatActivity implements OnReceiverEventListener {

    public static final int REQUEST_VIDEO_FULL = 132;

    public static void startIntent(Fragment fragment){
        fragment.startActivityForResult(new Intent(fragment.getActivity(), VideoFullActivity.class), REQUEST_VIDEO_FULL);
    }

    public static void startIntent(Context context, String videoPath){
        context.startActivity(new Intent(context, VideoFullActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video_full);

        // Adjusts the player's complete cover before play is called.
        AssistPlayer.get().getCompleteCover().setShowCompleteCover(false);
        AssistPlayer.get().getCompleteCover().setOnlyReplyIconVisibility(true);
        // The listener is registered here and removed in onDestroy, so it receives player events
        // only while this activity exists.
        AssistPlayer.get().addOnReceiverEventListener(this);
        String videoPath = getIntent().getStringExtra("videoPath");
        // Without a videoPath extra, as in the fragment entry, play receives a null DataSource.
        AssistPlayer.get().play((ViewGroup) findViewById(R.id.video_container), videoPath == null ? null : new DataSource(videoPath));
        AssistPlayer.get().resume();

        findViewById(R.id.ivBack).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AssistPlayer.get().removeReceiverEventListener(this);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // Only event code -104 closes the screen; every other event is ignored.
        if(eventCode == -104){
            finish();
        }
    }
}
