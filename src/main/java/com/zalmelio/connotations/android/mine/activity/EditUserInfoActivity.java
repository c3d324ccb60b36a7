/*
 * Lets the signed-in user edit name, signature, gender and avatar, and sends the result through
 * the injected EditUserInfoPresenter. onCreate loads the stored UserBean into the form and wires
 * throttled click handlers. Tapping the avatar, when all three permissions are granted, opens a
 * two-item dialog that starts either the gallery picker or the camera. Either image is passed to
 * the presenter for cropping, and the crop result sets saveImagePath and refreshes the avatar. The
 * finish button validates the form and hands the values, plus saveImagePath or an empty string, to
 * the presenter, whose success callback closes the screen.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter;
import com.zalmelio.connotations.android.mine.view.EditUserInfoView;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.databinding.ActivityEditUserInfoBinding;
import com.zalmelio.connotations.dialog.BottomSelectorPicDialog;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.RxUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EditUserInfoActivity extends BaseActivity<ActivityEditUserInfoBinding, EditUserInfoView, EditUserInfoPresenter>
        implements EditUserInfoView {

    /**
     * Request codes for onActivityResult: 100 for the camera, 101 for the gallery picker and 102
     * for the crop step; they must stay distinct.
     */
    public final static int CAMERA = 100;
    public final static int PICTURE = 101;
    public final static int UPLOADPICTURE = 102;

    /**
     * Starts as a blank UserBean so the form can still be filled if loading the stored user fails.
     */
    private UserBean userBean = new UserBean();

    @Inject
    EditUserInfoPresenter presenter;

    /**
     * Path of the cropped avatar; it stays null until a crop finishes, and updateUserInfo then
     * sends an empty string instead.
     */
    public String saveImagePath;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_edit_user_info);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        // If reading the stored user throws, the login screen opens and this one finishes, but the
        // form below is still filled from the blank UserBean.
        try {
            userBean = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            LoginActivity.startIntent(this);
            finish();
        }

        initViewData();
        initListener();
    }

    private void initViewData() {
        viewBlinding.etUserName.setText(userBean.getUserName());
        GlideUtil.circleImage(this, userBean.getUserIcon(), viewBlinding.ivUserIcon);
        viewBlinding.etSignature.setText(userBean.getOwnDesc());

        int id;
        // Maps the stored gender text to a radio button: "男" checks sexMan, "女" checks sexWoman,
        // and an empty or any other value checks sexAlien.
        if (TextUtils.isEmpty(userBean.getGender())) {
            id = R.id.sexAlien;
        } else {
            if (userBean.getGender().equals("男")) {
                id = R.id.sexMan;
            } else if (userBean.getGender().equals("女")) {
                id = R.id.sexWoman;
            } else
                id = R.id.sexAlien;
        }

        viewBlinding.radioGroup.check(id);
    }

    private void initListener() {
        // throttleFirst passes only the first click in each 500 ms window, so two taps 200 ms
        // apart send one update.
        RxUtils.clickView(viewBlinding.tvFinish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    updateUserInfo();
                });

        RxUtils.clickView(viewBlinding.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    finish();
                });

        RxUtils.clickView(viewBlinding.ivUserIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. All three permissions
                    // must be granted, otherwise only a Snackbar is shown and no permission
                    // request is made.
                    int p1 = ContextCompat.checkSelfPermission(EditUserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int p2 = ContextCompat.checkSelfPermission(EditUserInfoActivity.this, Manifest.permission.CAMERA);
                    int p3 = ContextCompat.checkSelfPermission(EditUserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (p1 == 0 && p2 == 0 && p3 == 0) {
                        showTakePictureDialog();
                    } else {
                        Snackbar.make(viewBlinding.tvFinish, "请到设置中开启权限", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    private void showTakePictureDialog() {
        // The dialog is built once and reused; which 0 opens the gallery, 1 opens the camera, and
        // any other index does nothing.
        if (mBottomSelectorPopDialog == null) {
            CharSequence[] menu = {"从相机中选择", "拍照"};
            mBottomSelectorPopDialog = new BottomSelectorPicDialog(this, menu, getResources().getColor(R.color.colorPrimary));
            mBottomSelectorPopDialog.setListener(new BottomSelectorPicDialog.Listener() {
                @Override
                public void onBtnItemClick(int which) {
                    switch (which) {
                        case 0:
                            startSelectPhotos();
                            break;
                        case 1:
                            startActionCamera();
                            break;
                    }
                }

                @Override
                public void onCancelBtnClick() {
                    mBottomSelectorPopDialog.dismiss();
                }
            });
        }
        mBottomSelectorPopDialog.show();
    }

    /**
     * Created lazily by showTakePictureDialog and kept for later taps.
     */
    BottomSelectorPicDialog mBottomSelectorPopDialog;

    /**
     * 上传用户信息
     */
    private void updateUserInfo() {
        // A name that is blank after trimming stops the update, while a blank signature is
        // replaced with the fixed default text.
        String userName = viewBlinding.etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Snackbar.make(viewBlinding.tvFinish, "名称不能为空！", Snackbar.LENGTH_SHORT).show();
            return;
        }
        String signature = viewBlinding.etSignature.getText().toString().trim();
        if (TextUtils.isEmpty(signature))
            signature = "这家伙很懒，什么都没留下！";
        String gender;
        // Reverses the mapping in initViewData. The third value, "外星人", reads back as sexAlien
        // because it is neither "男" nor "女".
        switch (viewBlinding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.sexMan:
                gender = "男";
                break;
            case R.id.sexWoman:
                gender = "女";
                break;
            default:
                gender = "外星人";
                break;
        }
        presenter.updateUserInfo(userName, signature, gender, TextUtils.isEmpty(saveImagePath) ? "" : saveImagePath);
    }


    @Override
    protected void onStatusClick(int state) {

    }

    /**
     * Returns the field the injector fills, so it yields null if called before injection has run.
     */
    @NonNull
    @Override
    public EditUserInfoPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void updateUserInfoSuccess(UserBean userBean) {
        Toast.makeText(this, "更新成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void updateUserInfoFail(String msg) {
        Snackbar.make(viewBlinding.tvFinish, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Set just before the camera starts and read back in onActivityResult, because with
     * EXTRA_OUTPUT the photo is written to this URI rather than returned in the result Intent.
     */
    public Uri mCameraTempFileUri;
    public Uri imgUri = null;
    private String cropImagePath;

    //=======================跳转到系统相册====================================================
    private void startSelectPhotos() {
        // The result arrives under PICTURE, with the chosen image's URI in data.getData().
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "选择图片"), PICTURE);
    }

    //=======================开启相机====================================================
    private void startActionCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the presenter cannot supply a temp URI, the exception is caught, a toast is shown and
        // the camera is not started.
        try {
            mCameraTempFileUri = presenter.getCameraTempFile(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempFileUri);
            startActivityForResult(intent, CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so cancelling the crop leaves saveImagePath and
        // the avatar as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera and gallery both lead to doCropImage with UPLOADPICTURE, so the third
                // case runs when the crop returns.
                case CAMERA:
                    imgUri = mCameraTempFileUri;
                    if (imgUri != null) {
                        // The path the presenter returns is kept until the crop result
                        // arrives, and only then becomes saveImagePath.
                        cropImagePath = presenter.doCropImage(imgUri, this, UPLOADPICTURE);
                    }
                    break;
                case PICTURE:
                    // The picker can return no Intent or no URI; in either case nothing is
                    // cropped.
                    if (data != null) {
                        imgUri = data.getData();
                        if (imgUri != null) {
                            cropImagePath = presenter.doCropImage(imgUri, this, UPLOADPICTURE);
                        }
                    }
                    break;
                case UPLOADPICTURE:
                    // Shows the cropped file that will be sent as the new avatar.
                    saveImagePath = cropImagePath;
                    // An empty path leaves the current avatar image in place.
                    if (!TextUtils.isEmpty(saveImagePath)) {
                        GlideUtil.circleImage(this, saveImagePath, viewBlinding.ivUserIcon);
                    }
                    break;
            }
        }

    }
}
