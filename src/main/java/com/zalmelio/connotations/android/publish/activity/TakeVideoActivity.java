/*
 * Records a video through the device camera app and hands the video and thumbnail paths back to
 * the screen that started it. startIntent launches it with SelectVideoActivity's request code, so
 * the caller receives this result under that same code. onCreate picks a new .mp4 path, shares it
 * with the camera app through a FileProvider URI and starts the capture. When the capture
 * succeeds, the presenter is asked for a thumbnail and calls back getVideoThumbnail, which sets
 * the result and finishes.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.interfaces.TakeVideoView;
import com.zalmelio.connotations.android.publish.presenter.TakeVideoPresenter;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.databinding.ActivityTakeVideoBinding;

import java.io.File;

import javax.inject.Inject;

/**
 * Records a video of at most 15 s with the camera app, makes its thumbnail and returns both paths
 * (resultVideoPath, resultVideoThumbnailPath) to the screen that asked for it.
 */
public class TakeVideoActivity extends BaseActivity<ActivityTakeVideoBinding, TakeVideoView, TakeVideoPresenter>
        implements TakeVideoView {
    /**
     * Private request code for the camera capture, checked in onActivityResult so that results for
     * other request codes are ignored here.
     */
    private static final int REQUEST_CAPTURE = 0x408;
    private static final int MAX_SECONDS = 15;
    private static final String KEY_VIDEO_PATH = "videoPath";

    @Inject
    TakeVideoPresenter presenter;

    /**
     * The file the camera app is told to write; it is saved in onSaveInstanceState so a recreated
     * activity still knows which file to check.
     */
    private String videoPath;

    public static void startIntent(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TakeVideoActivity.class), SelectVideoActivity.REQUEST_SELECT_VIDEO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_take_video);
        // If a path survives recreation, the capture is already under way, so onCreate returns
        // without making a new file or starting a second capture.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString(KEY_VIDEO_PATH);
            if (videoPath != null) {
                return;
            }
        }
        File dir = new File(ImageUtils.getDataPath());
        dir.mkdirs();
        // The current-millisecond timestamp keeps each recording's name distinct, giving a name of
        // the form video_<millis>.mp4.
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        videoPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.jaldaza.duansiduansipin.provider", file));
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        // Without this write grant the camera app could not write to the content URI passed in
        // EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // No app can take the capture intent, so a toast is shown and the activity finishes
        // without setResult, which makes the caller see RESULT_CANCELED.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_VIDEO_PATH, videoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // Both checks are needed because a camera app may report RESULT_OK without having
            // written the file; only a file that exists goes on to thumbnail creation.
            if (resultCode == RESULT_OK && new File(videoPath).exists()) {
                presenter.getVideoThumbnail(videoPath);
            } else {
                finish();
            }
        }
    }

    @Override
    public void getVideoThumbnail(String videoPath, String thumbnailPath) {
        Intent intent = new Intent();
        intent.putExtra(SelectVideoActivity.RESULT_VIDEO_PATH, videoPath);
        intent.putExtra(SelectVideoActivity.RESULT_VIDEO_THUMBNAIL_PATH, thumbnailPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @NonNull
    @Override
    public TakeVideoPresenter createPresenter() {
        return presenter;
    }

    /**
     * No status handling is needed on this screen, so the callback is left empty.
     */
    @Override
    protected void onStatusClick(int status) {
    }
}
