/*
 * Backs the edit-profile screen: it submits profile changes, optionally uploading a new avatar
 * first, and prepares file paths and intents for the camera and crop steps that produce that
 * avatar. updateUserInfo either posts the text fields at once or chains three calls (upload
 * configuration request, OSS file upload, profile update), then reports to the attached view and
 * caches the returned user in AppConfiguration. getCameraTempFile and getSaveDropFilePath, which
 * doCropImage calls, share the savePath field, and their external-storage fallback may rewrite it,
 * so a later call can reuse a directory chosen earlier. Each request's subscription is added to
 * mCompositeSubscription from BasePresenter.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.adlibrary.utils.IData;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.EditUserInfoView;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.help.OSSUtil;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.utils.PublicUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoView> {

    /**
     * Directory for new avatar files. It starts at the default image cache and is replaced by the
     * external card path plus the app name when storage state is MEDIA_REMOVED, and that change
     * stays for the life of this presenter.
     */
    private String savePath= IData.DEFAULT_IMAGE_CACHE;

    @Inject
    Context context;
    /**
     * Not injected; it is assigned from OSSUtil.getInstance inside the upload chain each time an
     * upload response arrives.
     */
    OSSUtil ossUtil;

    @Inject
    public EditUserInfoPresenter() {

    }

    /**
     * 更新用户信息
     * @param userName
     * @param gender
     */
    public void updateUserInfo(String userName, String ownDesc, String gender, final String imagefilePath) {
        // The work runs only while a view is attached; with no view, no dialog appears and no
        // request is sent.
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.gender=gender;
            body.userName=userName;
            body.ownDesc=ownDesc;
            Subscription subscription=null;

            // A non-empty image path selects the chain with the upload step; otherwise only name,
            // description and gender are posted and userIcon stays unset.
            if (!TextUtils.isEmpty(imagefilePath)) {
                body.newsType="image";
                //先获取阿里图片上传token
                subscription=InterfaceManager.upload(body).flatMap(new Func1<RetrofitResult<UploadBean>, Observable<String>>() {
                    @Override
                    public Observable<String> call(RetrofitResult<UploadBean> uploadBeanRetrofitResult) {
                        //获取oss
                        ossUtil =OSSUtil.getInstance(context);
                        UploadBean data = uploadBeanRetrofitResult.getData();
                        // The OSS client is configured from the first response that finds it
                        // uninitialised; once isInit() is true, later responses' token URL,
                        // endpoint and bucket are not applied.
                        if (!ossUtil.isInit()){
                            ossUtil.initOSSUtil(data.getGetTokenUrl(), data.getEndpoint(), data.getBucketName());
                        }

                        if (TextUtils.isEmpty(imagefilePath)) {
                            return Observable.just("");
                        } else {
                            String url = null;
                            try {
                                // Blocking upload into the directory named by the response, run on
                                // the io scheduler set by subscribeOn; the returned string becomes
                                // the avatar URL, and any exception becomes an error that ends the
                                // chain in onError.
                                url = ossUtil.sendFile(data.getFileDir(), imagefilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return Observable.error(e);
                            }
                            return Observable.just(url);
                        }
                    }
                }).subscribeOn(Schedulers.io()).flatMap(new Func1<String, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(String s) {
                        // An empty URL stops the chain with an IllegalStateException, which
                        // reaches onError and shows the fixed retry text rather than a server
                        // message.
                        if (TextUtils.isEmpty(s)) {
                            return Observable.error(new IllegalStateException("empty upload url"));
                        } else {
                            // The URL goes onto the same body that already holds name, description
                            // and gender, so one update request sends all four.
                            body.userIcon=s;
                            return InterfaceManager.updateUserInfo(body).flatMap(new Func1<RetrofitResult<UserBean>, Observable<UserBean>>() {
                                @Override
                                public Observable<UserBean> call(RetrofitResult<UserBean> userBeanRetrofitResult) {
                                    if (userBeanRetrofitResult != null) {
                                        UserBean data = userBeanRetrofitResult.getData();
                                        // Stores the returned user as the logged-in user and saves
                                        // the configuration before the view is told of success.
                                        AppConfiguration.getInstance().setUserLoginBean(data).saveAppConfiguration();
                                        return Observable.just(data);
                                    }
                                    return null;
                                }
                            }).subscribeOn(Schedulers.io());
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                        // Reached after onNext has delivered the user, so the dialog closes only
                        // once the result is on screen.
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoadingDialog();
                        // Only a RetrofitException with state code "16" shows the server's own
                        // message; every other error, upload failures included, shows the fixed
                        // retry text.
                        if (e instanceof RetrofitException) {
                            RetrofitException exception = (RetrofitException) e;
                            if ("16".equals(exception.getStateCode())) {
                                view.updateUserInfoFail(exception.getMsg());
                                return;
                            }
                        }
                        view.updateUserInfoFail("提交失败，请重试");
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        if (bean != null) {
                            view.updateUserInfoSuccess(bean);
                        }
                    }
                });
            }else{
                //修改信息
                subscription=InterfaceManager.updateUserInfo(body).flatMap(new Func1<RetrofitResult<UserBean>, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(RetrofitResult<UserBean> userBeanRetrofitResult) {
                        // A missing result or missing data is passed on as null, which onNext
                        // reports as a failure; only non-null data is cached as the logged-in
                        // user.
                        if (userBeanRetrofitResult!=null && userBeanRetrofitResult.getData()!=null){
                            UserBean userBeen=userBeanRetrofitResult.getData();
                            AppConfiguration.getInstance().setUserLoginBean(userBeen).saveAppConfiguration();
                            return Observable.just(userBeanRetrofitResult.getData());
                        }
                        return Observable.just((UserBean) null);
                    }
                }).subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoadingDialog();
                        // In this branch only state code "16" reaches the view; any other error
                        // just hides the dialog.
                        if (e instanceof RetrofitException) {
                            RetrofitException exception = (RetrofitException) e;
                            if ("16".equals(exception.getStateCode())) {
                                view.updateUserInfoFail(exception.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onNext(UserBean userBeanRetrofitResult) {
                        if (userBeanRetrofitResult!=null){
                            view.updateUserInfoSuccess(userBeanRetrofitResult);
                        }else{
                            view.updateUserInfoFail("更新失败，请重试!");
                        }
                    }
                });
            }

            // Whichever chain was built is registered here so it can be cancelled together with
            // the presenter's other subscriptions.
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 生成保存头像的路径
     * @param mContext
     * @param mUri
     * @return
     */
    public String getSaveDropFilePath(Context mContext,Uri mUri){
        // Picks the directory by storage state: MEDIA_MOUNTED makes sure the default cache exists,
        // MEDIA_REMOVED switches savePath to the card path from getExternalPath plus the app name,
        // and any other state, or no card path, returns null.
        String state= Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)){
            File filePath = new File(IData.DEFAULT_IMAGE_CACHE);
            if (!filePath.exists())
                filePath.mkdirs();
        }else if (state.equals(Environment.MEDIA_REMOVED)){
            String path=getExternalPath();
            if (TextUtils.isEmpty(path)){
                return null;
            }
            savePath = path+ PublicUtil.getAppName();
            File filePath = new File(savePath);
            if (!filePath.exists())
                filePath.mkdirs();
        } else{
            return null;
        }

        // yyyyMMddHHmmss yields a 14-digit stamp with one-second resolution, so names are distinct
        // only across different seconds.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String stamp = dateFormat.format(new Date());

        // Prefers the path decoded from a non-standard Uri and otherwise resolves it through the
        // activity, which needs mContext to be an Activity.
        String realUri = ImageUtils.getAbsolutePathFromNoStandardUri(mUri);
        String absoluteImagePath = TextUtils.isEmpty(realUri) ?
                ImageUtils.getAbsoluteImagePath((Activity) mContext, mUri) : realUri;
        // Keeps the source image's extension, e.g. /sdcard/pics/b.png gives png; a source path
        // with no extension falls back to jpg.
        String format = getFileFormat(absoluteImagePath);
        if(TextUtils.isEmpty(format)){
            format = "jpg";
        }
        // The name has the form app name, underscore, 14-digit stamp, dot, extension, so a png
        // source ends in _<stamp>.png under savePath.
        String filename = PublicUtil.getAppName() + "_" + stamp + "." + format;
        return new File(savePath, filename).getAbsolutePath();
    }

    /**
     * 获取文件后缀名
     * @param fileName
     * @return
     */
    private String getFileFormat(String fileName) {
        // Returns the text after the last dot when that dot follows the last slash, so
        // dir/photo.jpeg gives jpeg; null or empty input gives an empty string.
        if (TextUtils.isEmpty(fileName)){
            return "";
        }
        int point = fileName.lastIndexOf('.');
        // For /a.b/c, lastIndexOf('.') is 2 and lastIndexOf('/') is 4, so 2 <= 4 and the result is
        // empty; a name with no dot gives -1, which never exceeds lastIndexOf('/') since that is
        // at least -1.
        if (point <= fileName.lastIndexOf('/')) {
            return "";
        }
        return fileName.substring(point + 1);
    }

    /**
     * Follows the same storage rules as getSaveDropFilePath, but the extension is always .jpg.
     * Returns a file Uri for the camera to write into.
     */
    public Uri getCameraTempFile(Context mContext) {
        Uri imageFileUri;
        String state = Environment.getExternalStorageState();
        // Unlike getSaveDropFilePath, this branch creates savePath itself rather than the default
        // cache path.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File filePath = new File(savePath);
            if (!filePath.exists())
                filePath.mkdirs();
        } else if (state.equals(Environment.MEDIA_REMOVED)) {
            String path = getExternalPath();
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            savePath = path + PublicUtil.getAppName();
            File filePath = new File(savePath);
            // mkdir creates only the last level; the card root must already exist, and
            // getExternalPath returns only a path that is a writable directory.
            if (!filePath.exists())
                filePath.mkdir();
        } else {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String stamp = dateFormat.format(new Date());

        String filename = PublicUtil.getAppName() + "_" + stamp + ".jpg";

        File imagePath = new File(savePath, filename);
        // A file Uri for a file not created here; the camera app is expected to write to it.
        imageFileUri = Uri.fromFile(imagePath);
        return imageFileUri;
    }

    //获取外部存储卡路径
    private static String getExternalPath() {
        // Reads every line of /etc/vold.fstab; if the file is missing or unreadable the error is
        // printed, the list stays empty and the result is an empty string.
        File file = new File("/etc/vold.fstab");
        ArrayList<String> paths = new ArrayList<>();
        try {
            InputStream inputStream = new FileInputStream(file);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = reader.readLine()) != null) {
                    paths.add(line);
                }
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String outPath = "";
        if (paths.size() > 0) {
            ArrayList<String> exPaths = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                String lineStr = paths.get(i);
                // Only dev_mount lines count, and only the fixed mount points /storage/emmc and
                // /storage/sdcard0 are recognised, each added when that directory exists; a point
                // is added once per matching line, so repeats can occur.
                if (lineStr.contains("dev_mount")) {
                    if (lineStr.contains("emmc")) {
                        File file1 = new File("/storage/emmc");
                        if (file1.exists()) {
                            exPaths.add("/storage/emmc");
                        }
                    } else if (lineStr.contains("sdcard0")) {
                        File file1 = new File("/storage/sdcard0");
                        if (file1.exists()) {
                            exPaths.add("/storage/sdcard0");
                        }
                    }
                }
            }
            if (exPaths.size() > 0) {
                // The last candidate that is a writable directory wins; if none qualifies the
                // empty string is returned, which both callers treat as having no card.
                for (String ph : exPaths) {
                    File f1 = new File(ph);
                    if (f1.isDirectory() && f1.canWrite()) {
                        outPath = f1.getAbsolutePath();
                    }
                }
            }
        }
        return outPath;
    }

    /**
     * 裁剪图片
     * @param uri 需要裁减图片的uri
     * @param context
     * @param requestCode 启动裁剪requestCode
     * @return  剪裁照片存放地址
     */
    public String doCropImage(Uri uri , Context context , int requestCode){
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The output path is worked out before launch so it can be returned; a null path makes
            // new File throw a NullPointerException, which the catch turns into a toast and an
            // empty result.
            String picPath = getSaveDropFilePath(context, uri);
            Uri outUri = Uri.fromFile(new File(picPath));

            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);//黑边
            intent.putExtra("scaleUpIfNeeded", true);//黑边
            //输出是X方向的比例
            intent.putExtra("aspectX", 1);
            // A 1:1 aspect with 300 by 300 output asks the crop app for a square avatar.
            intent.putExtra("aspectY", 1);
            //输出X方向的像素
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("output", outUri);	//专入目标文件
            if (!(context instanceof Activity)){
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With return-data false the cropped image is expected in the output file rather than
            // in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            ((Activity) context).startActivityForResult(intent, requestCode);
            // Callers read the cropped image from this path once the result for requestCode
            // arrives; an empty string means the crop did not start.
            return picPath;
        }catch (Exception e){
            Toast.makeText(context,"裁剪失败，无法上传",Toast.LENGTH_SHORT).show();
            return "";
        }
    }
}
