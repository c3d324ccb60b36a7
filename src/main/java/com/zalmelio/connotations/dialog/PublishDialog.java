/*
 * A bottom-anchored dialog that collects a text post plus either one video or a set of images, and
 * reports picks and publish taps to an OnPublishListener. Picks arrive through setAdapterList or
 * addVideoItem, which fill the adapter's display list. filePath holds what the caller sends: the
 * video pair, or image paths added once a background thread has converted each image to webp.
 * While a conversion runs, publishing is refused; if the caller has marked a publish as waiting,
 * the handler calls onConvertImageFinish with the current text once the last batch ends.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.databinding.PublishPopupwindowBinding;
import com.zalmelio.connotations.utils.RxUtils;
import com.hct.libcore.Core;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PublishDialog extends BaseDialog<PublishPopupwindowBinding> {

    private OnPublishListener onClickListener;
    /**
     * Paths handed to the caller, separate from the adapter's display list: for a video it is
     * [thumbnail, video], for images the webp (or source) paths in the order their conversions
     * finish.
     */
    private List<String> filePath = new ArrayList<>();
    private PublishEditImageAdapter adapter;
    //记录是否有输入文字
    private boolean isInputText;
    /**
     * Either "video" or "image", set when the matching icon is tapped, before anything is picked;
     * the two click handlers compare against these exact strings.
     */
    private String selectedNewsType; //记录选择的类型
    private boolean isSelectedImage;//是否选择过照片
    private boolean isSelectedVideo;//是否选择过视频
    private String videoPath;   //保存视频路径
    private String videoThumbnail; //保存视频的缩略图路径
    private boolean isNeedConvertImage; //是否需要转换图片格式
    /**
     * Number of conversion batches started but not yet finished; it is raised on the calling
     * thread and lowered only in runnables posted to myHandler.
     */
    private int convertingCount;
    private boolean isWaitingPublish;  //记录是否处于等待发布
    /**
     * Built in the constructor with no Looper argument, so its posts and messages run on the
     * looper of the thread that constructed the dialog.
     */
    private MyHandler myHandler;

    @Inject
    public PublishDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme2);
        adapter = new PublishEditImageAdapter(context);
        myHandler = new MyHandler(this);
    }

    public void setOnClickListener(OnPublishListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.publish_popupwindow;
    }

    @Override
    protected void initView() {
        // The window is pinned to the bottom at full width and content height; publishing starts
        // disabled until text or an item is present.
        Window window = getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        initRecycler();
        initListener();
        dialogBinding.ivVideoIcon.setEnabled(true);
        dialogBinding.ivImageIcon.setEnabled(true);
        dialogBinding.tvPublic.setEnabled(false);
        dialogBinding.etComment.requestFocus();
    }

    private void initRecycler() {
        dialogBinding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dialogBinding.recycler.setLayoutManager(layoutManager);
        dialogBinding.recycler.setAdapter(adapter);
        //监听点击事件
        adapter.setListener(new PublishEditImageAdapter.OnItemClickListener() {
            @Override
            public void onShowBigImage(int position) {

            }

            // The adapter's add-item tap opens the same image picker as the image icon, but
            // without the checks or the type change that the icon's click handler makes.
            @Override
            public void onAddPicClick() {
                if (onClickListener != null) {
                    onClickListener.onPublicImage(dialogBinding.ivImageIcon);
                }
            }

            @Override
            public void onDeleteImage(int position) {
                // With a video loaded, deleting any item drops the whole video pair; otherwise the
                // position is removed only if it lies inside filePath, so an image whose
                // conversion is still pending is not removed here.
                if (videoPath != null) {
                    filePath.clear();
                    videoPath = null;
                    videoThumbnail = null;
                } else if (filePath.size() > position) {
                    filePath.remove(position);
                }
                setPublicTextEnable();
            }
        });
    }

    private void initListener() {
        //选择视频类型
        RxUtils.clickView(dialogBinding.ivVideoIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(graded -> {
                    // Mixing is refused only when the other type is already on screen; a chosen
                    // type with no items left lets the user switch freely.
                    if ("image".equals(selectedNewsType) && getAdapterCount() > 0) {
                        Toast.makeText(context, "不能同时选择视频和照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any remaining item, including a single video, blocks a further video pick,
                    // which keeps at most one video.
                    if (getAdapterCount() > 0) {
                        Toast.makeText(context, "只能选择一个视频", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedNewsType = "video";   //保存选中的类型
                    if (onClickListener != null) {
                        onClickListener.onPublicVideo(dialogBinding.ivVideoIcon);
                    }
                });
        //选择图片类型
        RxUtils.clickView(dialogBinding.ivImageIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(graded -> {
                    // Images have no count limit here, and repeated image picks append to the
                    // display list through setAdapterList.
                    if ("video".equals(selectedNewsType) && getAdapterCount() > 0) {
                        Toast.makeText(context, "不能同时选择视频和照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedNewsType = "image"; //保存选中的类型
                    if (onClickListener != null) {
                        onClickListener.onPublicImage(dialogBinding.ivImageIcon);
                    }
                });
        //发表
        RxUtils.clickView(dialogBinding.tvPublic)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(graded -> {
                    // Publishing is refused while any conversion batch is running, because
                    // filePath would still lack the converted paths.
                    if (isNeedConvertImage) {
                        Toast.makeText(context, "图片正在处理,请稍等", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onClickListener != null) {
                        onClickListener.onPublic(dialogBinding.etComment.getText().toString().trim());
                    }
                });
        dialogBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as no text, matching the trimmed string sent by
                // onPublic.
                isInputText = s.toString().trim().length() > 0;
                setPublicTextEnable();
            }
        });
    }

    /**
     * 设置adapter的数据条目
     *
     * @param list 文件路径
     */
    public void setAdapterList(List<String> list) {
        // The new paths are appended to what is already shown rather than replacing it, and the
        // list must be an ArrayList at runtime because of the cast in the conversion call below.
        if (adapter == null || list == null) return;
        adapter.setVideo(false);
        adapter.getFilePath().addAll(list);
        adapter.notifyDataSetChanged();
        dialogBinding.recycler.setVisibility(adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
        setPublicTextEnable();
        //转换图片
        covertImageToWebp((ArrayList) list);
    }

    private void setAdapterAddItem(String image) {
        if (adapter == null) return;
        adapter.setVideo(false);
        adapter.getFilePath().add(image);
        adapter.notifyDataSetChanged();
        dialogBinding.recycler.setVisibility(adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
        setPublicTextEnable();
    }

    /**
     * 添加视频类型的条目
     *
     * @param videoPath     视频路径
     * @param videoThumnail 视频缩略图路径
     */
    public void addVideoItem(String videoPath, String videoThumnail) {
        // An empty video path is ignored; the thumbnail is stored as given, even if null.
        if (adapter == null || TextUtils.isEmpty(videoPath)) return;
        this.videoPath = videoPath;
        this.videoThumbnail = videoThumnail;
        // The thumbnail is inserted before the video, so addVideoItem("v.mp4", "t.jpg") leaves
        // filePath as ["t.jpg", "v.mp4"] while the adapter shows only "t.jpg".
        filePath.clear();
        filePath.add(videoPath);
        filePath.add(0, videoThumnail);
        adapter.setVideo(true);
        adapter.getFilePath().clear();
        adapter.getFilePath().add(videoThumnail);
        adapter.notifyDataSetChanged();
        dialogBinding.recycler.setVisibility(View.VISIBLE);
        setPublicTextEnable();
    }

    /**
     * 获取edittext对象
     */
    public AppCompatEditText getEditText() {
        return dialogBinding.etComment;
    }

    /**
     * 获取文件路径
     */
    public List<String> getFilePath() {
        return filePath;
    }

    /**
     * Returns the adapter's live list, so changes made through it change what the dialog shows and
     * what decides whether publishing is enabled.
     */
    public List<String> getAdapterList() {
        return adapter.getFilePath();
    }

    /**
     * 获取发布类型
     */
    public String getSelectedNewsType() {
        return selectedNewsType;
    }

    /**
     * 清空输入框内容
     */
    public void clearEditText() {
        // Clears the text, the displayed items and the files sent with them; selectedNewsType is
        // set again by the next pick.
        dialogBinding.etComment.setText("");
        filePath.clear();
        videoPath = null;
        videoThumbnail = null;
        adapter.getFilePath().clear();
        adapter.notifyDataSetChanged();
        dialogBinding.recycler.setVisibility(View.GONE);
        setPublicTextEnable();
    }

    /**
     * 获取adapter的itemcount
     */
    public int getAdapterCount() {
        if (adapter != null)
            return adapter.getItemCount();
        else
            return 0;
    }

    /**
     * 获取视频路径
     */
    public String getVideoPath() {
        return videoPath;
    }

    public void setPublicTextEnable() {
        // The button is enabled when there is non-blank text or at least one displayed item; the
        // text colour is switched along with it so the disabled state is visible.
        if (isInputText || (adapter.getFilePath() != null && adapter.getFilePath().size() != 0)) {
            dialogBinding.tvPublic.setEnabled(true);
            dialogBinding.tvPublic.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            dialogBinding.tvPublic.setEnabled(false);
            dialogBinding.tvPublic.setTextColor(context.getResources().getColor(R.color.color_c2c2c2));
        }
    }

    public void setHintText(CommentItemBean commentItemBean) {
        if (commentItemBean != null) {
            // The hint is built from the replied-to comment's user name and contents; a null bean
            // clears it back to an empty hint.
            dialogBinding.etComment.setHint("回复:@" + commentItemBean.getUserName() + ":" + commentItemBean.getContents());
        } else {
            dialogBinding.etComment.setHint("");
        }
    }

    /**
     * 转换图片格式
     *
     * @param list 待转换的图片
     */
    private void covertImageToWebp(ArrayList<String> list) {
        // Each path must contain a "/" and, after it, a "."; for "/a/b/pic.jpg" the target is
        // "/a/b/thumbnail/pic.webp", with the thumbnail folder created when it is missing.
        if (list == null) return;
        // The count and flag are set before the thread starts, so a publish tap made right after a
        // pick is already refused.
        convertingCount++;
        isNeedConvertImage = true;
        new Thread(() -> {
            for (String str : list) {
                String fileParentPath = str.substring(0, str.lastIndexOf("/")) + "/thumbnail";
                String fileName = str.substring(str.lastIndexOf("/") + 1, str.lastIndexOf("."));
                if (!new File(fileParentPath).exists()) {
                    new File(fileParentPath).mkdir();
                }
                String targetPath = fileParentPath + File.separator + fileName + ".webp";
                // An existing webp is reused, so picking the same image again skips conversion.
                // The target path, or the source path where no webp was written, is added on the
                // main thread if the image is still listed.
                if (!new File(targetPath).exists()) {
                    int i = Core.hctConvertImageToWebp(str, targetPath);
                    Log.e("hctConvertImageToWebp", i + "");
                }
                // Adding on the handler's thread keeps filePath changes on one thread, and the
                // contains check stops an image deleted during conversion from being added back.
                myHandler.post(() -> {
                    if (adapter.getFilePath().contains(str)) {
                        filePath.add(new File(targetPath).exists() ? targetPath : str);
                    }
                });
            }
            // The flag clears only after every batch's paths are added; a publish marked as
            // waiting is then handed to the handler's thread.
            myHandler.post(() -> {
                // With two overlapping batches the count goes 2, then 1, then 0, and only the last
                // decrement clears the flag and can trigger the waiting publish.
                if (--convertingCount == 0) {
                    isNeedConvertImage = false;
                    if (isWaitingPublish) {
                        myHandler.sendEmptyMessage(0);
                    }
                }
            });
        }).start();
    }

    /**
     * Lets the caller see that a conversion is still running and then call setWaitingPublish(true)
     * so the publish happens when it finishes.
     */
    public boolean isNeedConvertImage() {
        return isNeedConvertImage;
    }

    public void setWaitingPublish(boolean waitingPublish) {
        isWaitingPublish = waitingPublish;
    }

    public interface OnPublishListener {
        void onPublicImage(View view);

        void onPublicVideo(View view);

        void onPublic(String content);

        void onConvertImageFinish(String content);
    }

    /**
     * Static with a weak reference so that queued posts and messages do not keep a dismissed
     * dialog alive.
     */
    public static class MyHandler extends Handler {

        WeakReference<PublishDialog> weakReference;

        public MyHandler(PublishDialog publishDialog) {
            weakReference = new WeakReference<>(publishDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PublishDialog publishDialog = weakReference.get();
            if (publishDialog != null) {
                // The waiting flag is checked again when the message is handled, so clearing it
                // before then cancels the delayed publish; the text is read at this point, not at
                // the moment of the tap.
                if (publishDialog.isWaitingPublish && publishDialog.onClickListener != null) {
                    publishDialog.onClickListener.onConvertImageFinish(publishDialog.dialogBinding.etComment.getText().toString().trim());
                }
            }
        }
    }
}
