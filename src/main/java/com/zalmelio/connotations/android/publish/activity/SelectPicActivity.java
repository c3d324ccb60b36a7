/*
 * Lets the user choose device images, or take a photo, and pass the chosen paths on. The presenter
 * loads every image and calls back requestPicSuccess. That method groups the images by parent
 * directory and feeds both lists to a three-column grid adapter and to a popup that switches
 * directories. The selected paths live in filePath, which the adapter, the big-image screen and
 * the camera result all update. The finish button, or a completed capture, either opens
 * PublishEditActivity with the paths or returns them to the caller as "picList" with result code
 * 100, depending on the injected isFromPublishAddPic flag.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.publish.adapter.ImageAdapter;
import com.zalmelio.connotations.android.publish.bean.ImageDirectoryModel;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.interfaces.SelectPicView;
import com.zalmelio.connotations.android.publish.presenter.SelectPicPresenter;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.databinding.ActivitySelectPicBinding;
import com.zalmelio.connotations.dialog.SelectImagePopupwindow;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own view for the presenter, and as the listener for both the directory popup and the
 * grid adapter. All three call back into this activity.
 */
public class SelectPicActivity extends BaseActivity<ActivitySelectPicBinding, SelectPicView, SelectPicPresenter> implements SelectPicView, SelectImagePopupwindow.OnImageSelect, ImageAdapter.OnItemClickListener {


    /**
     * Replaced by the list the presenter delivers. imageDirectories is instead cleared and
     * refilled in place, so the adapter's and popup's reference to it stays current.
     */
    private List<SingleImageModel> allImages;
    private List<SingleImageDirectories> imageDirectories;
    /**
     * -1 means the "all pictures" view. Any other value is an index into imageDirectories, set by
     * onSelect.
     */
    private int currentPosition = -1;
    private ImageAdapter adapter;
    private SelectImagePopupwindow selectImagePopupwindow;
    /**
     * A result under this code always finishes this screen, whatever its result code or data.
     */
    public static final int REQUEST_SELECT_IMAGE = 1036;
    @Inject
    SelectPicPresenter presenter;
    public static final int CODE_FOR_SELECT_PIC = 2;
    public static final int CODE_FOR_TAKE_PIC = 1;
    public static final String EXTRA_IS_FROM_PUBLISH = "isFromPublish";
    public static final String EXTRA_SELECTED_COUNT = "selectedCount";
    /**
     * When true, finishing returns the selection to the caller. When false, it opens
     * PublishEditActivity.
     */
    @Inject
    boolean isFromPublishAddPic;
    @Inject
    int alreadySelectedCount;

    /**
     * Selected image paths. The same list object is handed to the adapter in initViews, so
     * in-place clear and add calls are visible to it.
     */
    private List<String> filePath = new ArrayList<>();

    /**
     * The lists exist before onCreate, so the adapter built in initViews never receives null even
     * though images arrive later.
     */
    public SelectPicActivity() {
        allImages = new ArrayList<>();
        imageDirectories = new ArrayList<>();
    }

    public static void startIntent(Context context) {
        startIntent(context, false, 0);
    }

    /**
     * Launches only when the context is an Activity; any other context does nothing. The result
     * comes back under PublishEditActivity.REQUEST_CODE_IMAGE.
     */
    public static void startIntent(Context context, boolean isFromPublish, int selectedCount) {
        Intent intent = new Intent(context, SelectPicActivity.class);
        intent.putExtra(EXTRA_IS_FROM_PUBLISH, isFromPublish);
        intent.putExtra(EXTRA_SELECTED_COUNT, selectedCount);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, PublishEditActivity.REQUEST_CODE_IMAGE);
        }
    }

    /**
     * The result goes to the fragment under ImageCommentFragment.REQUEST_SELECT_PIC rather than to
     * its activity.
     */
    public static void startIntent(Fragment fragment, boolean isFromPublish, int selectedCount) {
        Intent intent = new Intent(fragment.getActivity(), SelectPicActivity.class);
        intent.putExtra(EXTRA_IS_FROM_PUBLISH, isFromPublish);
        intent.putExtra(EXTRA_SELECTED_COUNT, selectedCount);
        fragment.startActivityForResult(intent, ImageCommentFragment.REQUEST_SELECT_PIC);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file path, so a capture result that arrives after the
        // activity was recreated can still find the photo.
        if (savedInstanceState != null) {
            tempPath = savedInstanceState.getString("tempPath");
        }
        setBodyMargin(true);
        // The layout must be inflated before initClick and initViews touch viewBlinding.
        // requestAllPic comes last so the adapter already exists when requestPicSuccess calls
        // adapter.setData.
        initView(R.layout.activity_select_pic);

        initClick();
        initViews();
        presenter.requestAllPic();
    }

    private void initViews() {
        setTitleText();
        setImageSelectText();
        adapter = new ImageAdapter(this, allImages, imageDirectories);
        viewBlinding.recycler.setHasFixedSize(true);
        viewBlinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        viewBlinding.recycler.setAdapter(adapter);
        adapter.setListener(this);
        // Shares the list rather than copying it, so later in-place changes to filePath reach the
        // adapter.
        adapter.setFilePath(filePath);
        adapter.setAlreadySelectedCount(alreadySelectedCount);
    }


    private void setImageSelectText() {
        // With nothing selected the counter is hidden and the finish label greyed. With, say, two
        // paths, the counter shows "2" and the label takes the highlight colour.
        if (filePath.size() <= 0) {
            viewBlinding.count.setVisibility(View.GONE);
            viewBlinding.finish.setTextColor(getResources().getColor(R.color.color_c2c2c2));
        } else {
            viewBlinding.count.setVisibility(View.VISIBLE);
            viewBlinding.count.setText(filePath.size() + "");
            viewBlinding.finish.setTextColor(getResources().getColor(R.color.color_ff6880));
        }
    }

    private void setTitleText() {
        if (currentPosition == -1) {
            viewBlinding.title.setText(R.string.all_pic);
        } else {
            // Shows only the last path segment plus a trailing space: "/sdcard/DCIM/Camera"
            // becomes "Camera ".
            viewBlinding.title.setText(new File(imageDirectories.get(currentPosition).getDirectoryPath()).getName() + " ");
        }
    }

    private void initClick() {
        viewBlinding.back.setOnClickListener(view -> finish());
        viewBlinding.title.setOnClickListener(view -> {
            // The popup is built only after images load, so tapping the title earlier does
            // nothing.
            if (selectImagePopupwindow != null) {
                selectImagePopupwindow.showAsDropDown(viewBlinding.title);
                setDrawableUp();
            }
        });
        viewBlinding.finish.setOnClickListener(view -> {
            // Taps with an empty selection are ignored, which matches the greyed label.
            if (filePath.size() <= 0) {
                return;
            }
            if (!isFromPublishAddPic) {
                PublishEditActivity.startIntent(this, (ArrayList<String>) filePath, true);
                finish();
            } else {
                resultData();
            }
        });
    }

    /**
     * Uses result code 100 rather than RESULT_OK, so callers must test for 100 to read "picList".
     */
    private void resultData() {
        Intent resultData = new Intent();
        resultData.putStringArrayListExtra("picList", (ArrayList<String>) filePath);
        setResult(100, resultData);
        finish();
    }

    private void setDrawableUp() {
        Drawable nav_up = getResources().getDrawable(R.mipmap.chooser_up_arrow_icon);
        viewBlinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
    }

    private void setDrawableDown() {
        Drawable nav_up = getResources().getDrawable(R.mipmap.chooser_down_arrow_icon);
        viewBlinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
    }

    @Override
    @NonNull
    public SelectPicPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @Override
    public void requestPicSuccess(List<SingleImageModel> allImages) {
        // Keeps the presenter's list as the new source and rebuilds the directory grouping from
        // it.
        this.allImages = allImages;
        sortByDiectory();
    }

    private void sortByDiectory() {
        // Clearing first keeps a repeated callback from adding directories twice.
        imageDirectories.clear();
        for (SingleImageModel image : allImages) {
            String path = image.getPath();
            // Groups by parent directory. "/a/b/1.jpg" and "/a/b/2.jpg" end up in one "/a/b" entry
            // holding two images, and directories are listed in order of first appearance.
            putImageToParentDirectories(new File(path).getParent(), path, image.getDate(), image.getId());
        }
        // Builds a new popup on every load, bound to the refilled directory list. Closing it flips
        // the title arrow back down.
        selectImagePopupwindow = new SelectImagePopupwindow(this, imageDirectories);

        selectImagePopupwindow.setOnDismissListener(() -> setDrawableDown());
        selectImagePopupwindow.setListener(this);
        adapter.setData(allImages, imageDirectories);
    }

    /**
     * Creates the directory entry on the first image from that folder. Later images from the same
     * folder are added to the existing model.
     */
    private void putImageToParentDirectories(String folderName, String path, long date, long id) {
        ImageDirectoryModel imageDirectoryModel = getModelFromKey(folderName);
        if (imageDirectoryModel == null) {
            imageDirectoryModel = new ImageDirectoryModel();
            SingleImageDirectories singleImageDirectories = new SingleImageDirectories();
            singleImageDirectories.setImages(imageDirectoryModel);
            singleImageDirectories.setDirectoryPath(folderName);
            imageDirectories.add(singleImageDirectories);
        }
        imageDirectoryModel.addImage(path, date, id);
    }

    private ImageDirectoryModel getModelFromKey(String key) {
        for (SingleImageDirectories model : imageDirectories) {
            // A case-insensitive match, so two paths that differ only in letter case fall into one
            // directory entry.
            if (model.getDirectoryPath().equalsIgnoreCase(key)) {
                return model.getImages();
            }
        }
        return null;
    }

    /**
     * Dismissing the popup also resets the title arrow through its dismiss listener. The adapter
     * is then switched to the chosen directory index.
     */
    @Override
    public void onSelect(int position) {
        selectImagePopupwindow.dismiss();
        currentPosition = position;
        setTitleText();
        adapter.setPosition(position);
    }

    @Override
    public void onTakcPicClick() {
        takePic();
    }

    @Override
    public void onShowBigImage(int selectPosition, int currentPosition) {
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        intent.putExtra("select_position", selectPosition);
        intent.putExtra("current_position", currentPosition);
        if (currentPosition == -1) {
            intent.putExtra("all_image", (Serializable) allImages);
        } else {
            intent.putExtra("image_directory", (Serializable) imageDirectories);
        }
        intent.putExtra("alreadySelectedCount", alreadySelectedCount);
        intent.putExtra("file_path", (Serializable) filePath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, CODE_FOR_SELECT_PIC);
    }

    @Override
    public void onImageSelect(List<String> filePath) {
        this.filePath = filePath;
        setImageSelectText();
    }

    private void takePic() {
        // Makes sure the target directory exists before the file is created inside it.
        File parentPath = new File(ImageUtils.getDataPath());
        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }
        // The file name is the current time in milliseconds plus ".jpg", which keeps successive
        // captures apart.
        tempPath = ImageUtils.getDataPath() + System.currentTimeMillis() + ".jpg";
        File file = new File(tempPath);
        try {
            if (file.exists()) {
                file.delete();
            }
            // An IOException is only printed, and the camera is still launched with the same
            // target file.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes through a content URI. The authority string must match a FileProvider
        // declared in the app manifest, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.jaldaza.duansiduansipin.provider", file));
        startActivityForResult(intent, CODE_FOR_TAKE_PIC);
    }

    /**
     * Holds the path of the photo being captured, between takePic and the camera result. It is
     * saved across recreation in onSaveInstanceState.
     */
    private String tempPath = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempPath", tempPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_FOR_TAKE_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // Asks the media scanner to index the new photo so it shows up in galleries.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(tempPath));
                    intent.setData(uri);
                    sendBroadcast(intent);
                    // A successful capture replaces any earlier selection with just the new photo.
                    filePath.clear();
                    filePath.add(tempPath);
                    if (isFromPublishAddPic) {
                        resultData();
                    } else {
                        // This screen is not finished after opening PublishEditActivity, so it
                        // stays underneath it.
                        PublishEditActivity.startIntent(this, (ArrayList<String>) filePath, true);
                    }
                }
                break;
            case CODE_FOR_SELECT_PIC:
                // A null data, for example leaving the big-image screen without a result, keeps
                // the current selection unchanged.
                if (data != null) {
                    List<String> path = data.getStringArrayListExtra("file_path");
                    // Updates the shared list in place so the adapter sees the new selection
                    // before it redraws.
                    filePath.clear();
                    filePath.addAll(path);
                    setImageSelectText();
                    if (isFromPublishAddPic) {
                        // The big-image screen can ask to finish at once. Without that flag only
                        // the grid is refreshed.
                        boolean isFinish = data.getBooleanExtra("isFinish", false);
                        if (isFinish) {
                            resultData();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_SELECT_IMAGE:
                finish();
                break;
        }
    }
}
