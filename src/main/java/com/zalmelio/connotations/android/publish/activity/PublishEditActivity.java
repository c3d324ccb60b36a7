/*
 * Screen for composing a post of text plus either images or a video, with an optional topic, and
 * publishing it through PublishEditPresenter. The starting images, video paths and selection flags
 * are injected. Later picks come back through onActivityResult, which updates picList, the flags
 * and the containers, then recomputes whether the publish button is enabled. Each batch of images
 * is converted to WebP on a background thread, and a publish tap made while any conversion is
 * still running is deferred until the last one ends. A user with neither a phone nor a third-party
 * platform must first bind a phone through a verification-code dialog that has a 60-second
 * countdown.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;
import com.zalmelio.connotations.android.publish.interfaces.PublishEditView;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.ActivityPublishEditBinding;
import com.zalmelio.connotations.dialog.VerifyCodeDialog;
import com.zalmelio.connotations.utils.GlideUtil;
import com.hct.libcore.Core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, as the listener for clicks in the image grid, and as the click
 * listener for every control wired in initListener.
 */
public class PublishEditActivity extends BaseActivity<ActivityPublishEditBinding, PublishEditView,
        PublishEditPresenter> implements PublishEditView, PublishEditImageAdapter.OnItemClickListener
        , View.OnClickListener {
    /**
     * onActivityResult treats results with these request codes as image and video picks
     * respectively.
     */
    public static final int REQUEST_CODE_IMAGE = 1010;
    public static final int REQUEST_CODE_VIDEO = 1011;

    /**
     * Extra keys used by the launchers below and by the result intents read in onActivityResult;
     * EXTRA_TOPIC_NAME matches the "topicName" key that AddTopicActivity writes.
     */
    public static final String EXTRA_PICLIST = "picList";
    public static final String EXTRA_VIDEO_PATH = "videoPath";
    public static final String EXTRA_SELECTED_VIDEO = "selectedVideo";
    public static final String EXTRA_SELECTED_IMAGE = "selectedImage";
    public static final String EXTRA_VIDEO_THUMBNAIL_PATH = "videoThumbnailPath";
    public static final String EXTRA_TOPIC_NAME = "topicName";
    /**
     * Created only when publishing needs a phone binding, so it stays null until then.
     */
    private VerifyCodeDialog dialog;
    private String mPhoneNum;
    /**
     * Code delivered to getVerifyCode; onConfirmClick compares the typed code against it on the
     * device before any binding request is sent.
     */
    private String mVerifyCode;
    /**
     * True from the moment a code arrives until the countdown finishes; while it is true, further
     * code requests are ignored.
     */
    private boolean isVerifyReceived;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the editor with a video preselected, using the literal request code 1031; a
     * non-Activity context starts nothing.
     */
    public static void startIntent(Context context, String videoPath, String videoThumbnailPath, boolean selectedVideo) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        intent.putExtra(EXTRA_SELECTED_VIDEO, selectedVideo);
        intent.putExtra(EXTRA_VIDEO_THUMBNAIL_PATH, videoThumbnailPath);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1031);
        }
    }

    /**
     * Unlike the video launcher, this falls back to a plain startActivity when the context is not
     * an Activity, in which case no result comes back.
     */
    public static void startIntent(Context context, ArrayList<String> pathList, boolean selectedImage) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putStringArrayListExtra(EXTRA_PICLIST, pathList);
        intent.putExtra(EXTRA_SELECTED_IMAGE, selectedImage);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, SelectPicActivity.REQUEST_SELECT_IMAGE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setPublishEnable runs last, so the button starts out matching the injected flags and the
        // empty text.
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_publish_edit);
        initRecycler();
        initListener();
        initVideoContainer();
        setPublishEnable();//初始化发布按钮状态
    }

    @Inject
    PublishEditPresenter presenter;

    /**
     * Working list of selected image paths, changed in place by onActivityResult, which then calls
     * notifyDataSetChanged on the adapter.
     */
    @Inject
    ArrayList<String> picList;


    /**
     * onClick's video delete resets both strings to empty, and onActivityResult replaces them when
     * a video comes back.
     */
    @Inject
    @Type("videoPath")
    String videoPath;
    @Inject
    @Type("videoThumbnail")
    String videoThumbnail;

    /**
     * Which kind of attachment is active; onClick refuses to add one kind while the other is set,
     * and postNews picks the post type from these flags, with images checked first.
     */
    @Inject
    @Type("isSelectedImage")
    boolean isSelectedImage;

    @Inject
    @Type("isSelectedVideo")
    boolean isSelectedVideo;

    @Inject
    PublishEditImageAdapter publishEditImageAdapter;

    private void initListener() {
        viewBlinding.ivVideoImage.setOnClickListener(this);
        viewBlinding.ivDelete.setOnClickListener(this);
        viewBlinding.ivVideoIcon.setOnClickListener(this);
        viewBlinding.ivImageIcon.setOnClickListener(this);
        viewBlinding.tvPublic.setOnClickListener(this);
        viewBlinding.back.setOnClickListener(this);
        viewBlinding.tvTopic.setOnClickListener(this);
        // Re-checks the button after every edit, because the text length alone can enable a
        // text-only post.
        viewBlinding.etPublish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPublishEnable();
            }
        });
    }

    private void initRecycler() {
        viewBlinding.recycler.setHasFixedSize(true);
        viewBlinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));//配置布局管理器
        viewBlinding.recycler.setAdapter(publishEditImageAdapter);
        publishEditImageAdapter.setListener(this);//设置item的点击监听

        // Starts converting the injected images straight away, not at publish time.
        publishEditImageAdapter.setFilePath(picList);
        viewBlinding.recycler.setVisibility(View.VISIBLE);
        covertImageToWebp(picList);
    }

    /**
     * Shows the thumbnail, or the video file itself when no thumbnail path is set, then toggles
     * the two containers by the flags; INVISIBLE keeps their layout space.
     */
    private void initVideoContainer() {
        if (isSelectedVideo) {
            GlideUtil.image500(this, TextUtils.isEmpty(videoThumbnail)
                    ? videoPath : videoThumbnail, viewBlinding.ivVideoImage);
        }

        viewBlinding.videoContainer.setVisibility(isSelectedVideo ? View.VISIBLE : View.INVISIBLE);
        viewBlinding.recycler.setVisibility(isSelectedImage ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Enabled when an image or video is attached, or when the trimmed text has at least 10
     * characters; for example "  hello  " trims to 5 characters, so with nothing attached the
     * button stays disabled.
     */
    private void setPublishEnable() {
        if (!(isSelectedImage || isSelectedVideo) && viewBlinding.etPublish.getText()
                .toString().trim().length() < 10) {
            viewBlinding.tvPublic.setEnabled(false);
            viewBlinding.tvPublic.setTextColor(getResources().getColor(R.color.color_gray_dark));
            viewBlinding.tvPublic.setBackground(getResources().getDrawable(R.drawable.guanzhu_gray_bg_shape));
        } else {
            viewBlinding.tvPublic.setEnabled(true);
            viewBlinding.tvPublic.setTextColor(getResources().getColor(R.color.colorWhite));
            viewBlinding.tvPublic.setBackground(getResources().getDrawable(R.drawable.guanzhu_bg_shape));
        }
    }

    @NonNull
    @Override
    public PublishEditPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onStatusClick(int position) {

    }

    @Override
    public void onAddPicClick() {
        SelectPicActivity.startIntent(this, true, picList.size());
    }

    @Override
    public void onShowBigImage(int position) {
        ShowBigImageActivity.startIntent(this, true, picList, position);
    }

    /**
     * convertImagePaths is filled only in postNews, so it can be shorter than the grid; the size
     * check stops remove from throwing IndexOutOfBoundsException.
     */
    @Override
    public void onDeleteImage(int position) {
        if (convertImagePaths.size() > position) {
            convertImagePaths.remove(position);
        }
        // The flag follows the adapter's count after the delete, and it decides both the post type
        // and the button state.
        isSelectedImage = publishEditImageAdapter.getItemCount() == 0 ? false : true;//当列表为空时，isSelectedImage为false,不为空时为true
        setPublishEnable();//删除照片后，刷新发布按钮状态
    }

    /**
     * 处理选择图片、视频和话题后的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMAGE && data != null) {
            ArrayList<String> picList = data.getStringArrayListExtra(EXTRA_PICLIST);
            if (picList != null) {
                // When a video was selected, the new picks replace the existing images rather than
                // being appended to them.
                if (isSelectedVideo) {
                    this.picList.clear();
                    convertImagePaths.clear();
                }
                this.picList.addAll(picList);
                // Only the newly returned paths are converted; earlier ones were queued for
                // conversion when they arrived.
                covertImageToWebp(picList);
            }
            publishEditImageAdapter.notifyDataSetChanged();//图片数组变更后

            // Recomputing from the adapter count means an empty grid clears the image flag;
            // initVideoContainer then refreshes both containers.
            isSelectedImage = publishEditImageAdapter.getItemCount() == 0 ? false : true;//当列表为空时，isSelectedImage为false,不为空时为true
            initVideoContainer();
        }
        if (requestCode == REQUEST_CODE_VIDEO && data != null) {
            String videoPath = data.getStringExtra(EXTRA_VIDEO_PATH);
            // The thumbnail is taken from every video result, while the path and the flag change
            // only when a non-empty path comes back.
            videoThumbnail = data.getStringExtra(EXTRA_VIDEO_THUMBNAIL_PATH);
            if (!TextUtils.isEmpty(videoPath)) {//没有返回视频路径时保持原状态
                this.videoPath = videoPath;
                isSelectedVideo = true;
                initVideoContainer();
            }
        }

        if (requestCode == AddTopicActivity.REQUEST_ADD_TOPIC && data != null) {
            String topicName = data.getStringExtra(EXTRA_TOPIC_NAME);
            // An empty topic name leaves the current topic text in place.
            if (!TextUtils.isEmpty(topicName)) {
                viewBlinding.tvTopic.setText(topicName);
            }
        }
        // Runs for every request code, including ones this method does not handle.
        setPublishEnable();//刷新发布按钮状态
    }


    @Override
    public void onUploadSuccess(NewsItemBean newsItemBean) {
        // The item is marked as awaiting review before it is posted on the default EventBus, so
        // subscribers receive it already flagged.
        newsItemBean.setNeedReview(true);
        EventBus.getDefault().post(newsItemBean);
        // The dialog cannot be cancelled, so the user must press the button, which sets RESULT_OK
        // and closes the editor.
        new AlertDialog.Builder(PublishEditActivity.this).setTitle("发布成功")
                .setCancelable(false).setMessage(R.string.publish_success_tips)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }).show();
    }

    @Override
    public void onUploadFail() {
        Toast.makeText(this, "发布失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBindingPhoneSuccess(UserBean userBean) {
        // dialog is null if no binding flow was opened.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (userBean != null) {
            // Updates the cached user's phone and saves the configuration off the main thread;
            // exceptions there are only printed.
            new Thread(() -> {
                try {
                    AppConfiguration.getInstance().getUserBean().setUserPhone(userBean.getUserPhone());
                    //保存修改数据
                    AppConfiguration.getInstance().saveAppConfiguration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * 保存收到的验证码并开始倒计时
     *
     * @param smsCodesBean
     */
    @Override
    public void getVerifyCode(VerifyCodeBean smsCodesBean) {
        // A null bean keeps any earlier code, but the flag is still set and the countdown still
        // starts.
        if (null != smsCodesBean) {
            mVerifyCode = smsCodesBean.getSmscode();
        }
        isVerifyReceived = true;
        mCountDownTimer.start();
    }

    VerifyCodeDialog.OnVerifyDialogListener onVerifyDialogLisentener = new VerifyCodeDialog.OnVerifyDialogListener() {

        // Ignored while a countdown runs, so repeated taps send no extra requests; the number must
        // pass PhoneNumberUtils.isGlobalPhoneNumber, and it is kept in mPhoneNum for the later
        // binding call.
        @Override
        public void onGetVerifyCodeClick(String str) {
            if (isVerifyReceived) {
                return;
            }
            if (!PhoneNumberUtils.isGlobalPhoneNumber(str)) {
                Toast.makeText(PublishEditActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            mPhoneNum = str;

            presenter.getVerifyCode(str);
        }

        @Override
        public void onConfirmClick(String verifyCode) {
            if (!TextUtils.isEmpty(verifyCode)) {
                if (verifyCode.equalsIgnoreCase(mVerifyCode)) {
                    presenter.bindingPhone(mPhoneNum, verifyCode);
                } else {
                    Toast.makeText(PublishEditActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PublishEditActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Counts down from 60 seconds, ticking once a second; each tick writes the remaining whole
     * seconds to the dialog, so 42500 ms left shows "42".
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isVerifyReceived = true;
            if (null != dialog) {
                dialog.setCountTimeText(millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, onGetVerifyCodeClick accepts a new request again.
            isVerifyReceived = false;
            dialog.setCountTimeText("0");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling first keeps ticks from reaching the dialog after the activity is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();//返回
                break;
            case R.id.ivDelete://删除视频
                // Clearing the flag lets the image button work again, and the paths reset to empty
                // strings.
                isSelectedVideo = false;
                videoPath = "";
                videoThumbnail = "";
                viewBlinding.videoContainer.setVisibility(View.INVISIBLE);//隐藏容器
                break;
            case R.id.ivImageIcon:
                //添加照片
                if (isSelectedVideo) {
                    Toast.makeText(this, "不能同时选择照片和视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                onAddPicClick();
                break;
            case R.id.ivVideoIcon:
                //添加视频
                if (isSelectedImage) {
                    Toast.makeText(this, "不能同时选择照片和视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectVideoActivity.startIntent(this, true);
                break;
            case R.id.ivVideoImage:
                //播放视频
                VideoFullActivity.startIntent(this, videoPath);
                break;
            case R.id.tvPublic://点击发布按钮
                // If getUserBean throws, or returns null so the next line throws, the catch shows
                // a login prompt and opens LoginActivity.
                try {//检测是否绑定手机号
                    UserBean userBean = AppConfiguration.getInstance().getUserBean();
                    // A binding is required only when the user has neither a phone nor a
                    // third-party platform; the dialog replaces publishing, and binding success
                    // does not publish, so the user taps publish again afterwards.
                    if (TextUtils.isEmpty(userBean.getUserPhone()) && TextUtils.isEmpty(userBean.getThirdPlatform())) {
                        dialog = new VerifyCodeDialog(PublishEditActivity.this);
                        dialog.setOnVerifyDialogLisentener(onVerifyDialogLisentener);
                        dialog.show();
                        return;
                    } else {
                        // While any conversion is still running, the tap is recorded and the
                        // loading dialog is shown; the callback of the last conversion to finish
                        // then calls postNews.
                        if (!isCovertFinish) {
                            showLoadingDialog();
                            isWaitingPublish = true;
                            break;
                        }
                        postNews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PublishEditActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(this);
                    return;
                }
                break;
            case R.id.tvTopic://输入话题
                AddTopicActivity.startIntent(this);
                break;
        }
        // Refreshes the button after every click except those that return early.
        setPublishEnable();
    }

    /**
     * The type is "image" when images are attached, otherwise "video" with the thumbnail placed
     * before the video path, otherwise "text" with no files. Each image maps to its WebP copy if
     * that file exists, or else to the original, so a failed conversion still uploads the source
     * file; for example "/sd/a.jpg" is sent as "/sd/thumbnail/a.webp" once that file exists.
     */
    private void postNews() {
        String type = "text";
        List<String> fileList = new ArrayList<>();

        if (isSelectedImage) {
            type = "image";
            convertImagePaths.clear();
            for (String path : picList) {
                String newPath = getWebpPath(path);
                convertImagePaths.add(new File(newPath).exists() ? newPath : path);
            }
            fileList.addAll(convertImagePaths);
        } else if (isSelectedVideo) {
            type = "video";
            fileList.add(videoPath);
            fileList.add(0, videoThumbnail);
        }

        // When the topic view still shows "添加话题", an empty topic is sent.
        presenter.publish(viewBlinding.etPublish.getText().toString().trim(), type, fileList, "添加话题".equals(viewBlinding.tvTopic.getText().toString()) ? "" : viewBlinding.tvTopic.getText().toString());
    }

    /**
     * Maps a path to a .webp file with the same base name inside a thumbnail folder beside it,
     * using the same naming as covertImageToWebp; for example "/sd/DCIM/a.jpg" becomes
     * "/sd/DCIM/thumbnail/a.webp". The path needs a '.' after its last '/', or substring throws.
     */
    private static String getWebpPath(String path) {
        String dirString = path.substring(0, path.lastIndexOf("/")) + "/thumbnail";
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
        return dirString + File.separator + fileName + ".webp";
    }

    /**
     * 图片转webp格式后的路径,发布图片时上传
     */
    private List<String> convertImagePaths = new ArrayList<>();
    /**
     * isCovertFinish becomes true only when mCovertingCount, the number of conversion threads
     * still running, drops to zero; isWaitingPublish records a publish tap made before that.
     */
    private boolean isCovertFinish;
    private boolean isWaitingPublish;
    private int mCovertingCount;

    /**
     * Works on a copy of the list, so later changes to the caller's list cannot affect the running
     * thread. The counter is raised here and lowered inside runOnUiThread, and both callers run on
     * the main thread, so the count changes without locking.
     */
    private void covertImageToWebp(ArrayList<String> convertPath) {
        if (null == convertPath) {
            return;
        }
        List<String> pathList = new ArrayList<>(convertPath);
        mCovertingCount++;
        isCovertFinish = false;
        new Thread(() -> {
            for (String path : pathList) {
                String dirString = path.substring(0, path.lastIndexOf("/")) + "/thumbnail";
                String fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                if (!new File(dirString).exists()) {
                    // mkdir creates only the final thumbnail level, whose parent is the image's
                    // own folder.
                    new File(dirString).mkdir();
                }
                String newPath = dirString + File.separator + fileName + ".webp";
                // An existing .webp is skipped, so re-adding an image does not convert it again;
                // the conversion's return value is only logged.
                if (!new File(newPath).exists()) {
                    Log.e("hctConvertImageToWebp", Core.hctConvertImageToWebp(path, newPath) + "");
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, with two batches pending the count is 2: the first to finish
                    // leaves 1 and keeps waiting, and the second brings it to 0, so a waiting
                    // publish is sent once.
                    mCovertingCount--;
                    isCovertFinish = mCovertingCount == 0;
                    if (isWaitingPublish && isCovertFinish) {
                        isWaitingPublish = false;
                        postNews();
                    }
                }
            });
        }).start();
    }

}
