/*
 * Shows a video with a seek bar that picks the start second of a fixed 15-second window, then runs
 * an ffmpeg stream copy of that window into a new cache file. onCreate reads the duration once,
 * sizes the bar from it and starts playback. Bar moves update startSecond, the range label and the
 * playback position. The "next" button calls clip(), whose success callback returns the new file
 * and its thumbnail path with RESULT_OK under SelectVideoActivity's result keys. On failure the
 * screen stays open, so the user can try again.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.utils.VideoFinder;

import java.io.File;
import java.util.UUID;

import VideoHandle.CmdList;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

/**
 * Cuts a long video to the 15 s that the user picks (start chosen on the bar), then returns the
 * cut video and its thumbnail (resultVideoPath, resultVideoThumbnailPath) to the video picker,
 * which itself goes on as isFromPublish says.
 */
public class VideoEditActivity extends AppCompatActivity {
    private static final String EXTRA_PATH = "path";
    /**
     * Length of every clip, in seconds. It sizes the seek bar, the range label and the ffmpeg -t
     * argument.
     */
    private static final int CLIP_SECONDS = 15;

    private String path;
    /**
     * Whole-video length in milliseconds, read once in onCreate. A value of 0 means the metadata
     * gave no duration.
     */
    private long durationMs;
    /**
     * First second of the clip, taken straight from the bar's progress.
     */
    private int startSecond;
    private VideoView videoView;
    private TextView range;
    private ProgressDialog progressDialog;

    /**
     * Started for a result under SelectVideoActivity.REQUEST_SELECT_VIDEO, so the caller's result
     * handler receives the cut file the same way as a picked one.
     */
    public static void startIntent(Activity activity, String path, boolean isFromPublish) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, SelectVideoActivity.REQUEST_SELECT_VIDEO);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        // A missing or empty path extra makes this constructor throw, ending onCreate.
        ExtractVideoInfoUtil info = new ExtractVideoInfoUtil(path);
        durationMs = info.getVideoLength();
        // The retriever is freed at once, because only the duration is needed here.
        info.release();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(this);
        // Height 0 with weight 1 gives the video all the space left over after the label, bar and
        // button.
        root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        range = new TextView(this);
        range.setGravity(Gravity.CENTER);
        root.addView(range);
        SeekBar seekBar = new SeekBar(this);
        // The largest start that still leaves a full 15 s. A 40 s video gives a max of 25, so
        // start 25 ends at 40. A video of 15 s or less gives 0, and the clip must start at 0.
        seekBar.setMax((int) Math.max(0, durationMs / 1000 - CLIP_SECONDS));
        root.addView(seekBar);
        Button next = new Button(this);
        next.setText("下一步");
        root.addView(next);
        setContentView(root);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                startSecond = progress;
                showRange();
                // Progress is in seconds, while seekTo takes milliseconds.
                videoView.seekTo(startSecond * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Playback resumes only when the drag ends, so it does not restart on every step.
                videoView.start();
            }
        });
        next.setOnClickListener(v -> clip());
        // Sets the label for the starting position, 0, before any bar event arrives.
        showRange();
        videoView.setVideoPath(path);
        videoView.start();
    }

    private void showRange() {
        // The end is capped at the video's length. A 10 s video shows "0s - 10s", not "0s - 15s".
        int end = (int) Math.min(durationMs / 1000, startSecond + CLIP_SECONDS);
        range.setText(startSecond + "s - " + end + "s");
    }

    private void clip() {
        videoView.pause();
        // A random UUID without dashes makes each run write a new file, so an earlier clip is
        // never reused.
        final String outPath = getExternalCacheDir() + File.separator + "clip_out"
                + UUID.randomUUID().toString().replace("-", "") + ".mp4";
        CmdList cmd = new CmdList();
        cmd.append("ffmpeg");
        // -y lets ffmpeg overwrite a file at outPath instead of stopping to ask.
        cmd.append("-y");
        // Placing -ss and -t before -i makes them apply to the input, so the cut starts at
        // startSecond and lasts up to 15 s.
        cmd.append("-ss").append(startSecond).append("-t").append(CLIP_SECONDS);
        cmd.append("-i").append(path);
        // Stream copy, with no re-encoding. Audio and video are copied as they are.
        cmd.append("-c").append("copy");
        cmd.append(outPath);
        // Indeterminate and not cancelable, so the user cannot leave the dialog while ffmpeg runs.
        progressDialog = ProgressDialog.show(this, null, "正在裁剪...", true, false);
        EpEditor.execCmd(cmd, CLIP_SECONDS * 1000L, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The dialog, result and finish are posted to the UI thread, whichever thread the
                // listener is called on.
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra(SelectVideoActivity.RESULT_VIDEO_PATH, outPath);
                    intent.putExtra(SelectVideoActivity.RESULT_VIDEO_THUMBNAIL_PATH, VideoFinder.getVideoThumbnailPath(outPath));
                    // The caller receives the clip path and the thumbnail path for it, and this
                    // screen closes.
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }

            @Override
            public void onFailure() {
                // Only the dialog closes and a toast is shown. The screen stays, so the user can
                // pick another start.
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(VideoEditActivity.this, "裁剪失败", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the VideoView's player when the screen goes away.
        videoView.stopPlayback();
    }
}
