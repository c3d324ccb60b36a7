/*
 * Shows a one-item report menu for a room record, sends the report through TaskManager, and can
 * grab one screen frame via MediaProjection after an activity result. showReportDialog stores the
 * record in reportTarget, and submitReport later reads it, either directly from
 * onReportFromFragment or when MessageBus delivers type 206 with a ListItem whose content becomes
 * the description. onActivityResult obtains the projection and starts the capture, which saves a
 * JPEG and passes its path to DownloadManager. The constructor registers with MessageBus and
 * creates the Handler, and release undoes both, stops the projection and frees the display and
 * reader.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.galmeto.kkcommon.download.DownloadManager;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.RoomCallback;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.download.DownloadKey;
import com.galmeto.kkcommon.net.parser.common.ReportResultParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.ReportRequest;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.RecordInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.BitmapSaver;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.widget.MenuDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

import java.nio.ByteBuffer;

public class UserReporter implements MessageBus.MessageListener {
    protected ReportListener listener;
    private Context context;
    protected MenuDialog dialog;
    /**
     * Set by each showReportDialog call and read by submitReport, which returns without sending
     * anything while it is null.
     */
    private RecordInfo reportTarget;
    private String listenerId;

    private static final String TAG = "au";

    private MediaProjectionManager projectionManager;

    /**
     * Created on the constructing thread; release nulls it, and startScreenCapture then returns at
     * its guard, so no capture can begin after release.
     */
    private Handler handler;

    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;

    public interface ReportListener {
        void onSuccess();

        void onFailure(long errorCode);
    }

    public UserReporter(Context context) {
        this.context = context;
        listenerId = MessageBus.getInstance().register(this);
        handler = new Handler();
    }

    /**
     * Requires mediaProjection from onActivityResult, and casts context to Activity, so the
     * context passed to the constructor must be an Activity for this path. The reader holds up to
     * two frames; the virtual display mirrors the screen into it, and the delayed runnable reads
     * the newest frame.
     */
    private void startScreenCapture() {
        if (mediaProjection == null || context == null || handler == null) {
            return;
        }
        if (imageReader == null) {
            imageReader = ImageReader.newInstance(StoragePaths.screenWidth, StoragePaths.getAdjustedHeight(), PixelFormat.RGBA_8888, 2);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                StoragePaths.screenWidth, StoragePaths.getAdjustedHeight(), displayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);

        // grab one frame after the virtual display has had time to render
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Image image = imageReader.acquireLatestImage();
                if (image != null) {
                    final int width = image.getWidth();
                    final int height = image.getHeight();
                    final Image.Plane[] planes = image.getPlanes();
                    final ByteBuffer buffer = planes[0].getBuffer();
                    final int pixelStride = planes[0].getPixelStride();
                    final int rowStride = planes[0].getRowStride();
                    // Rows may be padded beyond width times pixel size. For example, width 720,
                    // pixelStride 4 and rowStride 2944 give rowPadding 2944 - 2880 = 64 bytes.
                    final int rowPadding = rowStride - pixelStride * width;

                    // Continuing the example, the bitmap is 720 + 64 / 4 = 736 pixels wide, so
                    // each buffer row fills exactly one bitmap row during the copy.
                    Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    // Crops off the padding columns, leaving the real 720 by height image.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    // The millisecond timestamp gives each capture its own file name in the
                    // screenshot directory.
                    String picturePath = StoragePaths.screenshotDir + System.currentTimeMillis() + ".jpg";
                    BitmapSaver.saveJpeg(context, bitmap, picturePath, 80);

                    DownloadKey key = new DownloadKey(picturePath, 7);
                    key.setContext(context);
                    DownloadManager.getInstance().download(key);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    image.close();
                }
                releaseVirtualDisplay();
            }
        }, 300);
    }

    /**
     * Writes the content into the shared RecordInfo's description before sending it. On success it
     * logs the entry event with the target's count, shows a toast and calls listener.onSuccess.
     * Otherwise it passes the server error code to listener.onFailure. Both listener calls are
     * skipped when no listener is set.
     */
    private void submitReport(String content) {
        if (reportTarget == null || content == null || context == null) {
            return;
        }
        reportTarget.setDescription(content);
        final RecordInfo target = reportTarget;
        TaskManager.getInstance().submitTask(new ReportRequest(new ResponseCallback<ReportResultParser>() {
            @Override
            public void onResponse(ReportResultParser response) throws Exception {
                if (response.isSuccess()) {
                    // The target is the one captured when the request was sent.
                    AppUtils.reportEntryEvent(context, target.getCount());
                    AppUtils.showToastRes(context, R.string.kk_user_report_success);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(response.getErrorCode());
                    }
                }
            }
        }, reportTarget));
    }

    /**
     * The token check comes before the type switch, so a message with either return code only
     * shows the relogin dialog and is never handled as a report, even when its type is 206.
     */
    @Override
    public void onMsg(AppMessage msg) {
        // invalid session: ask the user to log in again
        if (msg.getReturnCode() == 30001005L || msg.getReturnCode() == 30001007L) {
            AppUtils.showReloginDialogForContext(context, null, context.getString(R.string.kk_error_http_invalid_token), false);
            return;
        }

        switch (msg.getMessageType()) {
            case 206:
                try {
                    // A payload of another type throws ClassCastException, which is caught and
                    // printed; a null payload is skipped, so no report is sent in either case.
                    ListItem listItem = (ListItem) msg.getData();
                    if (listItem != null) {
                        submitReport(listItem.content);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only acts on API 21 and later. Nulling each field means a repeated call does nothing
     * further.
     */
    public void releaseVirtualDisplay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        }
    }

    /**
     * Stores info as the report target before the dialog exists, so a later submitReport uses this
     * record even if the menu is never clicked. The single item dismisses the dialog and first
     * checks login; without a valid account it asks the fragment's presenter to log in and
     * returns. With a login, type 1 sends a report and type 2 only shows a toast. Any other type
     * sends nothing, yet the click event is still logged.
     */
    public void showReportDialog(final RecordInfo info, final RoomFragment fragment, final RoomCallback callback) {
        reportTarget = info;

        dialog = new MenuDialog(context);
        dialog.addItem(R.string.kk_user_report_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (SettingCache.getInstance().isInvalid() || TextUtils.isEmpty(SettingCache.getInstance().getAccount())) {
                    // 用户未登录，登录吧
                    if (fragment != null) {
                        fragment.getPresenter().requestLogin();
                    }
                    return;
                }

                switch (info.getType()) {
                    case 1:
                        onReportFromFragment(info, fragment, callback);
                        break;
                    case 2:
                        onReportWithFragment(info, fragment, callback);
                        break;
                }
                EventReporter.report(context, "327", "32701");
            }
        }).build();
        dialog.show(0);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns when the fragment is detached or its activity is finishing. The report text is the
     * menu title string, and the record sent is reportTarget, which showReportDialog set to this
     * same info.
     */
    public void onReportFromFragment(RecordInfo info, final Fragment fragment, RoomCallback callback) {
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing() || info == null) {
            return;
        }

        // the chosen menu item describes the report; the reply's toast tells the user
        submitReport(context.getString(R.string.kk_user_report_title));
    }

    /**
     * Sends no request; it only shows the success toast when both arguments are present.
     */
    public void onReportWithFragment(final RecordInfo info, final Fragment fragment, RoomCallback callback) {
        if (info == null || fragment == null) {
            return;
        }

        AppUtils.showToastRes(context, R.string.kk_report_success);
    }

    /**
     * A null intent returns at once. Request codes 5 and 6 are handled the same way: the
     * projection manager is looked up once and cached, a projection is made from the intent, and
     * one capture starts.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            switch (requestCode) {
                case 5:
                case 6:
                    if (projectionManager == null) {
                        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    }
                    if (projectionManager != null) {
                        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, data);
                    }
                    startScreenCapture();
                    break;
            }
        }
    }

    /**
     * The pending frame grab is removed from the handler before the handler is nulled, so that
     * runnable never calls releaseVirtualDisplay itself. The explicit call here frees the display
     * and reader instead. Unregistering from MessageBus stops further type 206 messages from
     * reaching submitReport.
     */
    public void release() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        MessageBus.getInstance().unregister(listenerId);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        releaseVirtualDisplay();
        if (listener != null) {
            listener = null;
        }
    }
}
