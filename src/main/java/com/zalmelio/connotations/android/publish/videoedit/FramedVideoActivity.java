/*
 * Lets the user pair a first video, passed in through intent extras, with a second one picked from
 * a grid of device videos or returned from another screen. It previews both clips, stacked or side
 * by side, with a mute toggle for each, and merges them into one file with ffmpeg. onCreate
 * rebuilds video1 from the extras and measures its rotated size to choose the layout. It then
 * loads the device video list on a background thread through VideoFinderTool and starts the
 * preview. The next button hands the clips and the mute and order flags to VideoMergeTool, which
 * posts result messages to safeHandler with the MSG_ codes that handleMessage switches on. On
 * success the activity opens the publish editor with the output path, sets result 0X6F and
 * finishes.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import VideoHandle.CmdList;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.utils.VideoFinder;
import com.zalmelio.connotations.android.publish.utils.VideoViewUtil;
import com.zalmelio.connotations.utils.ConstraintUtil;
import com.zalmelio.connotations.utils.UIUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 视频框框界面
 */
public class FramedVideoActivity extends AppCompatActivity implements SelectVideoAdapter.OnSelectClickListener, MessageHandler {

    /**
     * Message codes posted to safeHandler by the merge callbacks; handleMessage acts only on the
     * merge success and failure codes and ignores the rest.
     */
    private static final int MSG_MERGE_VIDEO_SUCCESS = 0X1D5;
    private static final int MSG_MERGE_VIDEO_FAILED = 0X83;
    private static final int MSG_MERGE_VIDEO_PROGRESS = 0X2A;
    private static final int MSG_CLIP_VIDEO_SUCCESS = 0X125;
    private static final int MSG_CLIP_VIDEO_FAILED = 0X2B2;

    VideoView player1, player2;
    ImageView ivVoice1, ivVoice2;
    RecyclerView recycler;
    ConstraintLayout constraintVideoWrapper;
    ImageView ivVideoPositionTransfer;


    /**
     * Preview defaults: the first clip is heard and the second is muted. VideoMergeTool copies
     * these flags when it is built, so they also decide the audio of the merged file.
     */
    boolean player1Mute = false;
    boolean player2Mute = true;
    /**
     * When true, the second wrapper takes the top or left slot, and the merge puts video2's tile
     * first.
     */
    boolean videoReversed = false;

    AlertDialog alertDialog;

    SelectVideoAdapter adapter;
    List<VideoFileInfo> videoFileInfos;
    ConstraintUtil swichtVideoPositionUtil;
    /**
     * video1 is rebuilt from the launch extras; video2 stays null until a clip is chosen from the
     * grid or returned in onActivityResult, and the next button refuses to merge while it is null.
     */
    VideoFileInfo video1, video2;
    SafeHandler safeHandler;
    /**
     * Holds the media-query subscription so onDestroy can clear it and stop results arriving after
     * the screen is gone.
     */
    CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Display size of video1 after rotation; width greater than height selects the stacked layout,
     * otherwise the clips are placed side by side.
     */
    int video1ActualWidth;
    int video1ActualHeight;


    /**
     * 跳转
     *
     * @param context
     * @param video1  选择的第一个视频
     */
    public static void startIntent(Context context, VideoFileInfo video1) {
        // The clip is sent as separate extras; initVideoFromIntent reads the same five keys back,
        // so the names must stay in step on both sides.
        Intent intent = new Intent(context, FramedVideoActivity.class);
        intent.putExtra("filePath", video1.getFilePath());
        intent.putExtra("fileDuration", video1.getFileDuration());
        intent.putExtra("fileSize", video1.getFileSize());
        intent.putExtra("fileThumbnais", video1.getFileThumbnais());
        intent.putExtra("id", video1.getId());
        // An Activity caller gets a result through REQUEST_SELECT_VIDEO (0X6F after a successful
        // merge); any other Context only starts the screen and gets no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, SelectVideoActivity.REQUEST_SELECT_VIDEO);
        } else context.startActivity(intent);
    }

    /**
     * Missing extras come back as 0 for the numbers and null for the strings, so a launch without
     * startIntent yields a video1 with a null path.
     */
    private void initVideoFromIntent() {
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("filePath");
        long fileDuration = intent.getLongExtra("fileDuration", 0);
        long fileSize = intent.getLongExtra("fileSize", 0);
        String fileThumbnais = intent.getStringExtra("fileThumbnais");
        int id = intent.getIntExtra("id", 0);
        video1 = new VideoFileInfo();
        video1.setFileDuration(fileDuration);
        video1.setFilePath(filePath);
        video1.setFileSize(fileSize);
        video1.setFileThumbnais(fileThumbnais);
        video1.setId(id);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framed_video);
        initVideoFromIntent();
        getVideo1Size();
        initView();
        // Shows the loading dialog and queries the videos on a background thread; the grid is
        // filled later in onVideoLoadSuccess.
        initVideoData(this);
        swichtVideoPosition();
        safeHandler = new SafeHandler(this);
        player1.setVideoPath(video1.getFilePath());
        player1.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both players and unsubscribes the pending video query so its callback no longer
        // reaches this activity.
        player1.stopPlayback();
        player2.stopPlayback();
        compositeSubscription.clear();
    }

    private void initView() {
        player1 = (VideoView) findViewById(R.id.player1);
        player2 = (VideoView) findViewById(R.id.player2);
        // Each player loops once prepared and is started again here, since playback set up with
        // setVideoPath only begins after preparation.
        player1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                player1.start();
            }
        });
        player2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                player2.start();
            }
        });
        ivVoice1 = (ImageView) findViewById(R.id.voice1);
        ivVoice2 = (ImageView) findViewById(R.id.voice2);
        // Each toggle flips only its own flag, and updateVoice then reapplies both flags to the
        // players and icons.
        ivVoice1.setOnClickListener(v -> {
            player1Mute = !player1Mute;
            updateVoice();
        });
        ivVoice2.setOnClickListener(v -> {
            player2Mute = !player2Mute;
            updateVoice();
        });
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setHasFixedSize(true);
        adapter = new SelectVideoAdapter(videoFileInfos, this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        constraintVideoWrapper = (ConstraintLayout) findViewById(R.id.playerWrapper);
        swichtVideoPositionUtil = new ConstraintUtil(constraintVideoWrapper);
        ivVideoPositionTransfer = (ImageView) findViewById(R.id.ivVideoPositionTransfer);
        // A landscape (or wider-than-tall after rotation) first clip stacks the previews, so the
        // swap button gets the up-down icon and label; a square or portrait clip keeps the
        // layout's default ones.
        if (video1ActualWidth > video1ActualHeight) {
            ivVideoPositionTransfer.setImageResource(R.drawable.ic_up_down_transfer);
            ((TextView) findViewById(R.id.tvVideoPositionTransfer)).setText("上下");
        }
        ivVideoPositionTransfer.setOnClickListener(v -> {
            videoReversed = !videoReversed;
            swichtVideoPosition();
        });
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Both previews are paused before merging; the merge reads the clips and flags at this
        // moment, and later toggles do not change it.
        findViewById(R.id.next).setOnClickListener(v -> {
            if (video2 == null) {
                Toast.makeText(FramedVideoActivity.this, "请选择要同框合并的视频.", Toast.LENGTH_SHORT).show();
                return;
            }
            showLoadingDialog();
            player1.pause();
            player2.pause();
            new VideoMergeTool(this).merge();
        });
    }

    private void initVideoData(Context context) {
        new VideoFinderTool(this).findVideos();
    }


    /**
     * Called on the main thread with the query result; it closes the loading dialog and replaces
     * both the stored list and the adapter's list.
     */
    public void onVideoLoadSuccess(List<VideoFileInfo> videoFileInfos) {
        dismissLoadingDialog();
        this.videoFileInfos = videoFileInfos;
        adapter.setVideoFileInfos(videoFileInfos);
    }

    /**
     * video2 is reloaded on every call when set, and video1 only when videoChanged is true; both
     * callers pass true, so both clips restart together.
     */
    private void playVideo(boolean videoChanged) {
        if (video2 != null) {
            player2.setVideoPath(video2.getFilePath());
            player2.start();
        }
        if (videoChanged) {
            player1.setVideoPath(video1.getFilePath());
            player1.start();
        }
    }

    /**
     * The stored frame size is swapped for odd quarter turns: 1920x1080 with degree 90 gives r = 1
     * and becomes 1080 wide by 1920 high, while 180 gives r = 2 and keeps 1920x1080.
     */
    private void getVideo1Size() {
        ExtractVideoInfoUtil util = new ExtractVideoInfoUtil(video1.getFilePath());
        int width = util.getVideoWidth();
        int height = util.getVideoHeight();
        int degres = util.getVideoDegree();
        util.release();
        int r = degres / 90;
        if (r % 2 == 0) {
            video1ActualWidth = width;
            video1ActualHeight = height;
        } else {
            video1ActualWidth = height;
            video1ActualHeight = width;
        }
    }

    /**
     * Rebuilds the constraints of both preview wrappers each time it runs, picking which wrapper
     * goes first from videoReversed and the arrangement from video1's rotated shape.
     */
    private void swichtVideoPosition() {
        View vupper = findViewById(R.id.playerWrapper1);
        View vlower = findViewById(R.id.playerWrapper2);
        if (videoReversed) {
            View t = vupper;
            vupper = vlower;
            vlower = t;
        }
        ConstraintUtil.ConstraintBegin begin = swichtVideoPositionUtil.begin();
        // Old constraints are dropped first, so a switch between orders does not leave links from
        // the previous arrangement behind.
        begin.clear(vupper.getId(), vlower.getId());
        if (video1ActualWidth > video1ActualHeight) {
            begin.topToTopOfParent(vupper.getId());
            begin.leftToLeftOfParent(vupper.getId());
            begin.rightToRightOfParent(vupper.getId());
            // The two bottom-to-top and top-to-bottom links form a vertical chain, and the 0
            // heights with equal 0.5 weights split the height evenly between the wrappers.
            begin.bottomToTopOf(vupper.getId(), vlower.getId());
            begin.setHeight(vupper.getId(), 0);
            begin.setMarginLeft(vupper.getId(), UIUtil.dip2px(this, 32));
            begin.setMarginRight(vupper.getId(), UIUtil.dip2px(this, 32));
            begin.setVerticalWeight(vupper.getId(), 0.5f);

            begin.bottomToBottomOfParent(vlower.getId());
            begin.leftToLeftOfParent(vlower.getId());
            begin.rightToRightOfParent(vlower.getId());
            begin.topToBottomOf(vlower.getId(), vupper.getId());
            begin.setHeight(vlower.getId(), 0);
            begin.setMarginLeft(vlower.getId(), UIUtil.dip2px(this, 32));
            begin.setMarginRight(vlower.getId(), UIUtil.dip2px(this, 32));
            begin.setVerticalWeight(vlower.getId(), 0.5f);

        } else {
            begin.leftToLeftOfParent(vupper.getId());
            begin.topToTopOfParent(vupper.getId());
            begin.bottomToBottomOfParent(vupper.getId());
            // Side-by-side case: the wrappers chain horizontally with 0 widths and equal weights,
            // and only the outer edges get the 32dp margin.
            begin.rightToLeftOf(vupper.getId(), vlower.getId());
            begin.matchParentHeight(vupper.getId());
            begin.setWidth(vupper.getId(), 0);
            begin.setMarginLeft(vupper.getId(), UIUtil.dip2px(this, 32));
            begin.setHorizontalWeight(vupper.getId(), 0.5f);

            begin.topToTopOf(vlower.getId(), R.id.playerWrapper);
            begin.bottomToBottomOf(vlower.getId(), R.id.playerWrapper);
            begin.rightToRightOf(vlower.getId(), R.id.playerWrapper);
            begin.leftToRightOf(vlower.getId(), vupper.getId());
            begin.matchParentHeight(vlower.getId());
            begin.setWidth(vlower.getId(), 0);
            begin.setMarginRight(vlower.getId(), UIUtil.dip2px(this, 32));
            begin.setHorizontalWeight(vlower.getId(), 0.5f);
        }
        // Nothing applies to the layout until commit is called.
        begin.commit();
    }

    /**
     * 更新player声音
     */
    private void updateVoice() {
        // Both flags are applied on every call, full volume (1) or silence (0), and each icon
        // follows its own flag.
        if (player1Mute) {
            VideoViewUtil.setVolume(0, player1);
            ivVoice1.setImageResource(R.drawable.ic_voice_disabled);
        } else {
            ivVoice1.setImageResource(R.drawable.ic_voice);
            VideoViewUtil.setVolume(1f, player1);
        }
        if (player2Mute) {
            VideoViewUtil.setVolume(0, player2);
            ivVoice2.setImageResource(R.drawable.ic_voice_disabled);
        } else {
            VideoViewUtil.setVolume(1f, player2);
            ivVoice2.setImageResource(R.drawable.ic_voice);
        }
    }

    /**
     * Each call builds a new dialog and replaces the stored reference, and dismissLoadingDialog
     * acts only on that latest one.
     */
    public void showLoadingDialog() {
        alertDialog = new AlertDialog.Builder(this).create();
        // A plain ColorDrawable has color 0, so the dialog window background is transparent and
        // only the loading layout shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back and search consumes those keys, so with
                // setCancelable(false) the dialog can only be closed from code.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        alertDialog.show();
        // The content layout is set after show(), once the dialog window exists.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created or it is already hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onTakeVideoClick() {
        TakeVideoActivity.startIntent(this);
    }

    @Override
    public void onVideoSelectClick(int position) {
        // A position at or past the end of the list is ignored and video2 keeps its current value.
        if (videoFileInfos.size() > position) {
            video2 = videoFileInfos.get(position);
            playVideo(true);
            updateVoice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_SELECT_VIDEO is handled, and the result code is not checked; a returned
        // path is looked up through VideoFinder.findOneVideo.
        switch (requestCode) {
            case SelectVideoActivity.REQUEST_SELECT_VIDEO:
                if (data != null) {
                    String resultPath = data.getStringExtra("resultVideoPath");
                    VideoFileInfo videoFileInfo = new VideoFinder().findOneVideo(this, resultPath);
                    // A path that resolves to no clip changes nothing; otherwise the clip is
                    // appended to the grid and becomes video2 right away.
                    if (videoFileInfo != null) {
                        videoFileInfos.add(videoFileInfo);
                        adapter.setVideoFileInfos(videoFileInfos);
                        video2 = videoFileInfo;
                        playVideo(true);
                        updateVoice();
                    }
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The failure text sent by onFail is shown when present, with a fixed message as the
            // fallback.
            case MSG_MERGE_VIDEO_FAILED:
                dismissLoadingDialog();
                if (msg.obj != null)
                    Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "合并失败.", Toast.LENGTH_SHORT).show();
                break;
            case MSG_MERGE_VIDEO_SUCCESS:
                dismissLoadingDialog();
                // msg.obj is the output path attached by the merge success callback.
                String filePath = msg.obj.toString();
                Log.d("lhp", "merge out path: " + filePath);
                PublishEditActivity.startIntent(FramedVideoActivity.this, filePath, VideoFinder.getVideoThumbnailPath(filePath), true);
                // 0X6F is handed back to the caller that used startActivityForResult before this
                // screen closes.
                setResult(0X6F, new Intent());
                finish();
                break;
        }
    }

    /**
     * 从mediastore中查询video
     */
    public static class VideoFinderTool {

        static final String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
        /**
         * The activity is held weakly, and each callback fetches it again and stops if it is gone,
         * so a finished activity is not kept alive by this tool.
         */
        private WeakReference<FramedVideoActivity> activityWeakReference;

        public VideoFinderTool(FramedVideoActivity activity) {
            activityWeakReference = new WeakReference<FramedVideoActivity>(activity);
        }

        /**
         * Returns at once if the activity is gone; otherwise it shows the loading dialog, runs the
         * query on a new thread and delivers the list on the main thread.
         */
        public void findVideos() {
            FramedVideoActivity activity = activityWeakReference.get();
            if (activity == null) return;
            activity.showLoadingDialog();
            Subscription subscription = Observable.create((Observable.OnSubscribe<List<VideoFileInfo>>) subscriber -> {
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // The MediaStore cursor is closed right away; the list handed on comes from
                // VideoFinder.findAllVideo.
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, MediaStore.Video.VideoColumns.TITLE);
                if (cursor != null) cursor.close();
                subscriber.onNext(new VideoFinder().findAllVideo(activity));
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<VideoFileInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is closed on error so the screen is not left blocked; the
                            // grid keeps its current contents.
                            e.printStackTrace();
                            FramedVideoActivity activity = activityWeakReference.get();
                            if (activity != null) {
                                activity.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onNext(List<VideoFileInfo> videoFileInfos) {
                            FramedVideoActivity activity = activityWeakReference.get();
                            if (activity != null) {
                                activity.onVideoLoadSuccess(videoFileInfos);
                            }
                        }
                    });
            // Adding the subscription ties it to the activity, so clearing compositeSubscription
            // in onDestroy cancels delivery.
            activity.compositeSubscription.add(subscription);
        }
    }


    /**
     * Builds and runs one ffmpeg command that puts two clips into a single frame, stacked or side
     * by side, and reports the outcome to the activity's safeHandler.
     */
    public static class VideoMergeTool {

        private WeakReference<FramedVideoActivity> activityWeakReference;
        private VideoFileInfo video1, video2;
        private boolean videoReversed, player1Mute, player2Mute;

        /**
         * Copies the clips and the order and mute flags from the activity when built, so toggles
         * made after this point do not change the merge.
         */
        public VideoMergeTool(FramedVideoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
            video1 = activity.video1;
            video2 = activity.video2;
            videoReversed = activity.videoReversed;
            player1Mute = activity.player1Mute;
            player2Mute = activity.player2Mute;
        }

        /**
         * Takes the two clips from the caller but still reads the order and mute flags from the
         * activity.
         */
        public VideoMergeTool(FramedVideoActivity activity, VideoFileInfo video1, VideoFileInfo video2) {
            activityWeakReference = new WeakReference<>(activity);
            this.video1 = video1;
            this.video2 = video2;
            this.videoReversed = activity.videoReversed;
            this.player1Mute = activity.player1Mute;
            this.player2Mute = activity.player2Mute;
        }

        /**
         * Sends the failure code with msg as the text to show; nothing is sent if the activity is
         * gone.
         */
        public void onFail(String msg) {
            FramedVideoActivity activity = activityWeakReference.get();
            if (activity == null) return;
            Message message = activity.safeHandler.obtainMessage(MSG_MERGE_VIDEO_FAILED);
            message.obj = msg;
            message.sendToTarget();
        }

        public void merge() {

            // Both probes are released right after their sizes are read, before the command is
            // built.
            ExtractVideoInfoUtil extractVideoInfoUtil1 = new ExtractVideoInfoUtil(video1.getFilePath());
            ExtractVideoInfoUtil extractVideoInfoUtil2 = new ExtractVideoInfoUtil(video2.getFilePath());

            int[] wh1 = extractVideoInfoUtil1.getActualWidthHeight();
            int w1 = wh1[0];
            int h1 = wh1[1];

            int[] wh2 = extractVideoInfoUtil2.getActualWidthHeight();
            int w2 = wh2[0];
            int h2 = wh2[1];

            extractVideoInfoUtil1.release();
            extractVideoInfoUtil2.release();

            // Duration in milliseconds; below it becomes whole seconds for the output length.
            long duration = video1.getFileDuration();

            Log.d("lhp", "video1 w: " + w1 + "  h:" + h1);
            Log.d("lhp", "video2 w: " + w2 + "  h:" + h2);

            CmdList cmd = new CmdList();
            cmd.append("ffmpeg");
            cmd.append("-y");
            // When player1 is muted the inputs are swapped, so video2 becomes input 0; v1Index and
            // v2Index record which input holds each clip so the filter still places them
            // correctly.
            cmd.append("-i").append(player1Mute ? video2.getFilePath() : video1.getFilePath());
            cmd.append("-i").append(player1Mute ? video1.getFilePath() : video2.getFilePath());
            int v1Index = (player1Mute ? 1 : 0);
            int v2Index = (player1Mute ? 0 : 1);
            // Output length is whole seconds, capped at 15: 42000 ms gives 15, 9500 ms gives 9.
            cmd.append("-ss").append("0").append("-t").append(Math.min(duration / 1000, 15));
            if (player1Mute && player2Mute) {
                cmd.append("-an");//两路都静音时不输出音频
            }


            cmd.append("-filter_complex");

            String command = "";
            // The layout follows the first clip: a landscape one yields two 640x360 tiles stacked
            // into 640x720, and anything else yields two 360x640 tiles side by side, 720x640.
            if (w1 > h1) {
                // Both sides start capped at the tile size, and the cross-multiplied checks avoid
                // floating point; a 320x240 clip stays 320x240, since 320*360 < 240*640 and
                // 320*240/240 = 320.
                int fw1 = Math.min(640, w1);
                int fh1 = Math.min(360, h1);
                // A clip wider than 16:9 is fitted to the tile width and a narrower one to the tile
                // height. 1920x1080 keeps 640:360, and 2560x1080 gets height 1080*640/2560 = 270.
                if (w1 * 360 > h1 * 640) {
                    fh1 = h1 * fw1 / w1;
                } else if (w1 * 360 < h1 * 640) {
                    fw1 = w1 * fh1 / h1;
                }
                int fw2 = Math.min(640, w2);
                int fh2 = Math.min(360, h2);
                // The second clip is fitted the same way. For example, 1080x1920 scales to
                // 1080*360/1920 = 202 by 360, centered horizontally.
                if (w2 * 360 > h2 * 640) {
                    fh2 = h2 * fw2 / w2;
                } else if (w2 * 360 < h2 * 640) {
                    fw2 = w2 * fh2 / h2;
                }
                // The top tile is padded to 640x360 with the picture centered and at the bottom,
                // the lower one with it centered and at the top, so the clips meet at the seam;
                // for example a 202x360 clip gets x = (640-202)/2 = 219.
                if (videoReversed) {
                    command = "[" + v2Index + ":v]scale=" + fw2 + ":" + fh2 + "[tmp0];[" + v1Index + ":v]scale=" + fw1 + ":" + fh1 + "[tmp1];[tmp0]pad=640:360:(ow-iw)/2:(oh-ih)[tmp01];[tmp1]pad=640:360:(ow-iw)/2:0[tmp11];[tmp01][tmp11]vstack";
                } else
                    command = "[" + v1Index + ":v]scale=" + fw1 + ":" + fh1 + "[tmp0];[" + v2Index + ":v]scale=" + fw2 + ":" + fh2 + "[tmp1];[tmp0]pad=640:360:(ow-iw)/2:(oh-ih)[tmp01];[tmp1]pad=640:360:(ow-iw)/2:0[tmp11];[tmp01][tmp11]vstack";

            } else {
                int fw1 = Math.min(360, w1);
                int fh1 = Math.min(640, h1);
                // A clip wider than 9:16 is fitted to the tile width and a narrower one to the tile
                // height. 1080x1920 keeps 360:640, and a square clip gets 360x360.
                if (w1 * 640 > h1 * 360) {
                    fh1 = h1 * fw1 / w1;
                } else if (w1 * 640 < h1 * 360) {
                    fw1 = w1 * fh1 / h1;
                }
                int fw2 = Math.min(360, w2);
                int fh2 = Math.min(640, h2);
                // The second clip is fitted the same way. For example, 1920x1080 scales to 360
                // by 1080*360/1920 = 202, centered vertically.
                if (w2 * 640 > h2 * 360) {
                    fh2 = h2 * fw2 / w2;
                } else if (w2 * 640 < h2 * 360) {
                    fw2 = w2 * fh2 / h2;
                }
                if (videoReversed) {
                    // Side-by-side tiles are 360x640 with the picture centered vertically; the
                    // left tile's picture sits on its right edge and the right tile's on its left
                    // edge, so the clips meet in the middle.
                    command = "[" + v2Index + ":v]scale=" + fw2 + ":" + fh2 + "[tmp0];[" + v1Index + ":v]scale=" + fw1 + ":" + fh1 + "[tmp1];[tmp0]pad=360:640:(ow-iw):(oh-ih)/2[tmp01];[tmp1]pad=360:640:0:(oh-ih)/2[tmp11];[tmp01][tmp11]hstack";
                } else
                    command = "[" + v1Index + ":v]scale=" + fw1 + ":" + fh1 + "[tmp0];[" + v2Index + ":v]scale=" + fw2 + ":" + fh2 + "[tmp1];[tmp0]pad=360:640:(ow-iw):(oh-ih)/2[tmp01];[tmp1]pad=360:640:0:(oh-ih)/2[tmp11];[tmp01][tmp11]hstack";
            }
            // Without labels, amix takes the audio of both inputs (two by default); otherwise
            // ffmpeg picks the audio stream itself, or drops audio when -an was added.
            cmd.append((!player1Mute && !player2Mute) ? command + ";amix" : command);//两路声音都开启时才混音
            cmd.append("-b:v").append("512k");
            // The cache directory needs a live activity; if it is gone the merge stops here and
            // nothing is sent.
            FramedVideoActivity activity = activityWeakReference.get();
            if (activity == null) return;
            // A random UUID without hyphens gives each merge its own file in the external cache
            // directory.
            String outPath = activity.getExternalCacheDir() + File.separator + "merge_out" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
            cmd.append(outPath);
            Log.d("lhp", "merge: " + cmd.toString());
            EpEditor.execCmd(cmd, video1.getFileDuration(), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    FramedVideoActivity activity = activityWeakReference.get();
                    if (activity == null) return;
                    // The output path goes with the success code; handleMessage passes it on to
                    // the publish editor.
                    Message message = activity.safeHandler.obtainMessage(MSG_MERGE_VIDEO_SUCCESS);
                    message.obj = outPath;
                    message.sendToTarget();
                }

                @Override
                public void onFailure() {
                    onFail("合并失败");
                }

                @Override
                public void onProgress(float progress) {
                    FramedVideoActivity activity = activityWeakReference.get();
                    if (activity == null) return;
                    Message message = activity.safeHandler.obtainMessage(MSG_MERGE_VIDEO_PROGRESS);
                    // arg1 carries the reported progress times 100, truncated to an int.
                    message.arg1 = (int) (progress * 100);
                    message.sendToTarget();
                }
            });
        }
    }
}
