/*
 * Lets the user pick a local video from a three-column grid, previews the chosen item in the
 * shared AssistPlayer, and passes it on. The presenter loads the list into requestVideoSuccess,
 * which swaps in the list, refreshes the adapter and plays the item at currentPosition. Grid taps
 * move currentPosition and replay. The next button sends clips of 16000 or more to
 * VideoEditActivity and compresses files over 2,097,152 through EpEditor before goNext.
 * isFromPublishAdd chooses between returning the path to the caller and opening
 * PublishEditActivity. The player listener is registered in onCreate and removed before the player
 * is destroyed in onDestroy.
 */
package com.zalmelio.connotations.android.publish.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.interfaces.SelectVideoView;
import com.zalmelio.connotations.android.publish.presenter.SelectVideoPresenter;
import com.zalmelio.connotations.android.publish.utils.VideoFinder;
import com.zalmelio.connotations.android.publish.videoedit.ExtractVideoInfoUtil;
import com.zalmelio.connotations.android.publish.videoedit.FramedVideoActivity;
import com.zalmelio.connotations.android.publish.videoedit.VideoEditActivity;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.databinding.ActivitySelectVideoBinding;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, the grid adapter's click listener and the player's receiver event
 * listener, so list loading, selection and playback events all come back to this one instance.
 */
public class SelectVideoActivity extends BaseActivity<ActivitySelectVideoBinding, SelectVideoView, SelectVideoPresenter>
        implements SelectVideoView, SelectVideoAdapter.OnSelectClickListener, OnReceiverEventListener {

    /**
     * The injected instance is also returned from createPresenter, so the base class and this
     * activity drive the same presenter.
     */
    @Inject
    SelectVideoPresenter presenter;

    /**
     * Starts as the injected list and is replaced whole by requestVideoSuccess. Every click
     * handler checks for an empty list before indexing it with currentPosition.
     */
    @Inject
    List<VideoFileInfo> videoFileInfos;

    @Inject
    SelectVideoAdapter adapter;

    /**
     * Index into videoFileInfos of the item being previewed. Every action button uses this index.
     * It starts at 0, so the first video plays as soon as the list arrives.
     */
    private int currentPosition = 0;

    /**
     * onActivityResult reacts only to this request code, and reads the RESULT_VIDEO_PATH and
     * RESULT_VIDEO_THUMBNAIL_PATH extras from the returned data.
     */
    public static final int REQUEST_SELECT_VIDEO = 0x407;

    public static final String EXTRA_IS_FROM_PUBLISH = "isFromPublish";

    /**
     * Decides where a chosen video goes: when true it goes back to the caller through resultData,
     * otherwise into a new PublishEditActivity.
     */
    @Inject
    boolean isFromPublishAdd;

    public static final String RESULT_VIDEO_PATH = "resultVideoPath";
    public static final String RESULT_VIDEO_THUMBNAIL_PATH = "resultVideoThumbnailPath";

    public static void startIntent(Context context) {
        startIntent(context, false);
    }

    /**
     * Starts the screen for a result under PublishEditActivity.REQUEST_CODE_VIDEO. The launch
     * happens only when context is an Activity; any other Context starts nothing.
     */
    public static void startIntent(Context context, boolean isFromPublish) {
        Intent intent = new Intent(context, SelectVideoActivity.class);
        intent.putExtra(EXTRA_IS_FROM_PUBLISH, isFromPublish);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, PublishEditActivity.REQUEST_CODE_VIDEO);
        }
    }

    /**
     * Fragment variant, so the result is delivered to the fragment's onActivityResult rather than
     * to its host activity.
     */
    public static void startIntent(Fragment fragment, boolean isFromPublish) {
        Intent intent = new Intent(fragment.getActivity(), SelectVideoActivity.class);
        intent.putExtra(EXTRA_IS_FROM_PUBLISH, isFromPublish);
        fragment.startActivityForResult(intent, PublishEditActivity.REQUEST_CODE_VIDEO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the window to full screen before inflating the layout. init attaches the adapter
        // before requestVideoData, so the list that arrives has an adapter to fill.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView(R.layout.activity_select_video);
        init();
        initClick();
        requestVideoData();
        AssistPlayer.get().addOnReceiverEventListener(this);
    }

    private void requestVideoData() {
        presenter.requestVideoData();
    }

    private void initClick() {
        viewBlinding.back.setOnClickListener(v -> finish());
        // Next button: refuses an empty list. It routes long clips to trimming and large files to
        // compression. Anything else goes straight to goNext's two destinations.
        viewBlinding.next.setOnClickListener(v -> {
            if (videoFileInfos.size() == 0) {
                Toast.makeText(SelectVideoActivity.this, "没有视频", Toast.LENGTH_SHORT).show();
                return;
            }

            VideoFileInfo videoFileInfo = videoFileInfos.get(currentPosition);
            // A duration of 16000 or more opens VideoEditActivity for trimming instead of
            // continuing; the same check guards the framed-video button.
            if (videoFileInfo.getFileDuration() >= 16000) {
                Toast.makeText(SelectVideoActivity.this, "视频过长，需要裁剪", Toast.LENGTH_SHORT).show();
                VideoEditActivity.startIntent(SelectVideoActivity.this, videoFileInfo.getFilePath(), isFromPublishAdd);
                return;
            }
            // 1024 * 1024 * 2 = 2,097,152. A file larger than that is compressed first and
            // forwarded only once compression succeeds.
            if (videoFileInfo.getFileSize() > 1024 * 1024 * 2) {
                showLoadingDialog();
                // A random UUID with its hyphens removed gives 32 hex characters, so each
                // compression writes a new file in the external cache, for example scale_out
                // followed by 32 hex characters and .mp4.
                String outPath = getApplicationContext().getExternalCacheDir() + File.separator +
                        "scale_out" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
                ExtractVideoInfoUtil extractVideoInfoUtil = new ExtractVideoInfoUtil(videoFileInfo.getFilePath());
                // result[0] is the width and result[1] the height handed to compressVideo. The
                // extractor is released before compression starts.
                int[] result = extractVideoInfoUtil.getActualWidthHeight();
                extractVideoInfoUtil.release();
                int swidth = result[0];
                int sheight = result[1];
                // Compression runs asynchronously. The loading dialog shown above stays up until
                // OnVideoCompressListener hides it on success or failure.
                EpEditor.compressVideo(videoFileInfo.getFilePath(), videoFileInfo.getFileDuration(), swidth, sheight, outPath, new OnVideoCompressListener(SelectVideoActivity.this, outPath));
            } else {
                if (isFromPublishAdd) {
                    resultData(videoFileInfo.getFilePath(), videoFileInfo.getFileThumbnais());
                } else {
                    PublishEditActivity.startIntent(SelectVideoActivity.this, videoFileInfo.getFilePath(), videoFileInfo.getFileThumbnais(), true);
                }
            }
        });

        viewBlinding.ivFramedVideo.setOnClickListener(v -> {
            if (videoFileInfos.size() == 0) {
                Toast.makeText(SelectVideoActivity.this, "没有视频", Toast.LENGTH_SHORT).show();
                return;
            }
            VideoFileInfo videoFileInfo = videoFileInfos.get(currentPosition);
            if (videoFileInfo.getFileDuration() >= 16000) {
                Toast.makeText(SelectVideoActivity.this, "视频过长，需要裁剪", Toast.LENGTH_SHORT).show();
                VideoEditActivity.startIntent(SelectVideoActivity.this, videoFileInfo.getFilePath(), isFromPublishAdd);
                return;
            }

            FramedVideoActivity.startIntent(SelectVideoActivity.this, videoFileInfos.get(currentPosition));
        });

        //裁剪视频
        viewBlinding.ivClip.setOnClickListener(v -> {
            if (videoFileInfos.size() == 0) {
                Toast.makeText(SelectVideoActivity.this, "没有视频", Toast.LENGTH_SHORT).show();
                return;
            }
            VideoEditActivity.startIntent(SelectVideoActivity.this, videoFileInfos.get(currentPosition).getFilePath(), isFromPublishAdd);
        });
    }

    /**
     * Static and holding the activity through a WeakReference, so an unfinished compression does
     * not keep a closed screen alive. Each callback does nothing once the activity has been
     * collected.
     */
    public static class OnVideoCompressListener implements OnEditorListener {

        private WeakReference<SelectVideoActivity> activityWeakReference;
        private String outPath;

        public OnVideoCompressListener(SelectVideoActivity activity, String out) {
            activityWeakReference = new WeakReference<>(activity);
            outPath = out;
        }

        @Override
        public void onSuccess() {
            SelectVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.hideLoadingDialog();
                // Re-reads the info from the compressed output file, so the forwarded path and
                // thumbnail describe outPath rather than the original video.
                activity.goNext(new VideoFinder().extractVideoinfo(outPath));
            }
        }

        @Override
        public void onFailure() {
            SelectVideoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.hideLoadingDialog();
                Toast.makeText(activity, "压缩视频失败.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProgress(float v) {

        }
    }

    /**
     * Shared end of the selection flow for the direct path and after compression; isFromPublishAdd
     * picks the destination.
     */
    public void goNext(VideoFileInfo videoFileInfo) {
        if (isFromPublishAdd) {
            resultData(videoFileInfo.getFilePath(), videoFileInfo.getFileThumbnais());
        } else {
            PublishEditActivity.startIntent(SelectVideoActivity.this, videoFileInfo.getFilePath(), videoFileInfo.getFileThumbnais(), true);
        }
    }


    /**
     * Returns the video under the keys "videoPath" and "videoThumbnailPath" with RESULT_OK, then
     * closes the screen.
     */
    private void resultData(String path, String filePath) {
        Intent intent = new Intent();
        intent.putExtra("videoPath", path);
        intent.putExtra("videoThumbnailPath", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void init() {
        viewBlinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        viewBlinding.recycler.setHasFixedSize(true);
        viewBlinding.recycler.setAdapter(adapter);
        adapter.setListener(this);
    }


    @Override
    protected void onStatusClick(int status) {

    }

    @NonNull
    @Override
    public SelectVideoPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void requestVideoSuccess(List<VideoFileInfo> videoFileInfos) {
        this.videoFileInfos = videoFileInfos;
        adapter.setVideoFileInfos(videoFileInfos);
        playVideo();
    }

    private void playVideo() {
        // Does nothing on an empty list. After play, the completion cover is hidden so it does not
        // cover the preview.
        if (videoFileInfos.size() > 0) {
            AssistPlayer.get().play(viewBlinding.player, new DataSource(videoFileInfos.get(currentPosition).getFilePath()));
            AssistPlayer.get().getCompleteCover().setShowCompleteCover(false);
        }
    }

    @Override
    public void onTakeVideoClick() {
        TakeVideoActivity.startIntent(this);
    }

    @Override
    public void onVideoSelectClick(int currentPosition) {
        if (this.currentPosition == currentPosition) {
            return;
        }
        this.currentPosition = currentPosition;
        playVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AssistPlayer.get().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AssistPlayer.get().pause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only REQUEST_SELECT_VIDEO with non-null data. After that the screen finishes
        // even when the returned path is empty.
        if (requestCode == REQUEST_SELECT_VIDEO && data != null) {
            String videoPath = data.getStringExtra(RESULT_VIDEO_PATH);
            String videoThumbnailPath = data.getStringExtra(RESULT_VIDEO_THUMBNAIL_PATH);
            if (!TextUtils.isEmpty(videoPath)) {
                if (isFromPublishAdd) {
                    resultData(videoPath, videoThumbnailPath);
                } else {
                    PublishEditActivity.startIntent(this, videoPath, videoThumbnailPath, true);
                }
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player comes from AssistPlayer.get(), so this listener is removed first. Otherwise
        // the player would keep a reference to this destroyed activity.
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().destroy();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // For event code -66003: if the player is playing, play is called with a null data source;
        // otherwise the current video is played from the start.
        if (eventCode == -66003) {
            if (AssistPlayer.get().isPlaying()) {
                AssistPlayer.get().play(viewBlinding.player, null);
            } else {
                playVideo();
            }
        }
    }

}
