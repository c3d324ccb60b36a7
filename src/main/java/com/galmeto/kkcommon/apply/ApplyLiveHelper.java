/*
 * Keeps the user's live-streaming application state in a process-wide singleton, fetched with
 * GetApplyStateReq. refreshApplyState and startApply both store the returned status, reason and
 * family fields, broadcast the state as event -65529, and keep polling every 60 seconds while the
 * state is 0 or 5. startApply also shows a loading dialog and routes the user by the fresh state.
 * checkApplyState routes by the stored state at once. Routing opens application screens by class
 * name, shows message dialogs, or asks the user to bind a phone number first.
 */
package com.galmeto.kkcommon.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.FamilyApplyParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.GetApplyStateReq;
import com.galmeto.kkcommon.url.ResultCode;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;

public class ApplyLiveHelper {
    /**
     * Filled with the user's phone number before each request; when empty, the routing shows the
     * bind-phone dialog instead of moving on.
     */
    private String applyMessage;
    private int familyId;
    private String familyName;

    private String checkReason;
    private int verifyType;

    /**
     * Not read or written anywhere in this class.
     */
    public boolean needRefresh = false;

    private final int refreshIntervalMs = 60000;
    private Handler refreshHandler;

    private final int defaultState = 1;
    private long userId = 0;
    /**
     * Starts at -100, the value that routes to the pre-apply path, until a response replaces it.
     * It is written even when the result code is nonzero.
     */
    public int applyState = -100;
    public boolean canApply = false;

    private static ApplyLiveHelper instance = null;

    /**
     * Double-checked locking without volatile on instance. The constructor also captures the user
     * id at first use.
     */
    public static ApplyLiveHelper getInstance() {
        if (instance == null) {
            synchronized (ApplyLiveHelper.class) {
                if (instance == null) {
                    instance = new ApplyLiveHelper();
                }
            }
        }
        return instance;
    }

    private ApplyLiveHelper() {
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // and refresh messages run there. Message what 1 is the only one acted on.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    refreshApplyState();
                }
            }
        };
        userId = UserManager.getInstance().getUserId();
    }

    private void refreshApplyState() {
        // Guests and users without login info get no request, and applyState keeps its last value.
        if (!UserManager.getInstance().isGuest() && UserManager.getInstance().getLoginInfo() != null) {
            if (userId != UserManager.getInstance().getUserId()) {
                userId = UserManager.getInstance().getUserId();
            }

            applyMessage = UserManager.getInstance().getPhoneNumber();

            TaskManager.getInstance().submitTask(new GetApplyStateReq(new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse result) throws Exception {
                    handleStateResponse((FamilyApplyParser) result);
                }

                public void handleStateResponse(FamilyApplyParser result) {

                    // Status and reason are stored before the result code is checked, so a failed
                    // response can still overwrite the cached state.
                    applyState = result.status;
                    checkReason = result.checkReason;
                    if (result.getResultCode() == 0) {
                        verifyType = result.verifyType;
                        familyId = result.applyFamily.familyId;
                        familyName = result.applyFamily.familyName;

                        // Only states 0 and 5 reschedule, so polling stops once a response reports
                        // any other state. Each refresh while in 0 or 5 queues another delayed
                        // message.
                        if (applyState == 0 || applyState == 5) {
                            scheduleRefresh();
                        }
                    } else {
                        // For these two codes an error AppMessage is broadcast and the state event
                        // is skipped. Any other nonzero code falls through and broadcasts the
                        // stored status.
                        if (result.getResultCode() == 30001005L) {
                            MessageBus.getInstance().dispatch(new AppMessage(ResultCode.MSG_ERROR, result.getResultCode(), 0, null, null, null));
                            return;
                        }
                        if (result.getResultCode() == 30001007L) {
                            MessageBus.getInstance().dispatch(new AppMessage(ResultCode.MSG_ERROR, result.getResultCode(), 0, null, null, null));
                            return;
                        }
                    }

                    notifyApplyState(applyState);
                }
            }));
        }
    }

    public void notifyApplyState(int applyState) {
        ResponseDispatcher.getInstance().sendEvent(-65529, new Integer[]{applyState});
    }

    /**
     * Does not remove earlier queued messages, so an extra scheduleRefresh while one is pending
     * queues a second refresh.
     */
    private void scheduleRefresh() {
        refreshHandler.sendEmptyMessageDelayed(1, refreshIntervalMs);
    }

    /**
     * Removing pending messages first makes this replace any scheduled poll with one immediate
     * refresh.
     */
    public void refreshNow() {
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessage(1);
    }

    /**
     * The context must be an Activity, because results are posted with runOnUiThread and
     * finishAfterOpen calls finish on it. The dialog is shown before the network check; with no
     * network it is dismissed and a toast shown without any request.
     */
    public void startApply(final Context context, final ApplyCallback callback, final boolean finishAfterOpen, final boolean fromTask) {
        final KKLoadingDialog loadingDialog = new KKLoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(context.getString(R.string.kk_loading));
        loadingDialog.show();
        if (AppUtils.getNetworkType(context) == 0) {
            loadingDialog.dismiss();
            AppUtils.showToastSafely(context.getString(R.string.kk_error_no_network));
            return;
        }

        if (userId != UserManager.getInstance().getUserId()) {
            userId = UserManager.getInstance().getUserId();
        }

        applyMessage = UserManager.getInstance().getPhoneNumber();

        TaskManager.getInstance().submitTask(new GetApplyStateReq(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse result) throws Exception {
                handleApplyResponse((FamilyApplyParser) result);
            }

            public void handleApplyResponse(FamilyApplyParser result) {
                applyState = result.status;
                checkReason = result.checkReason;
                if (result.getResultCode() == 0) {
                    familyId = result.applyFamily.familyId;
                    familyName = result.applyFamily.familyName;
                    verifyType = result.verifyType;

                    if (applyState == 0 || applyState == 5) {
                        scheduleRefresh();
                    }
                } else {
                    // Each early return must still dismiss the loading dialog on the UI thread, or
                    // it would stay on screen.
                    if (result.getResultCode() == 30001005L) {
                        MessageBus.getInstance().dispatch(new AppMessage(ResultCode.MSG_ERROR, result.getResultCode(), 0, null, null, null));
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                        return;
                    }
                    if (result.getResultCode() == 30001007L) {
                        MessageBus.getInstance().dispatch(new AppMessage(ResultCode.MSG_ERROR, result.getResultCode(), 0, null, null, null));
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                        return;
                    }
                }

                notifyApplyState(applyState);

                // Copied to a final local so the UI runnable sees this response's status even if a
                // later response changes the applyState field.
                final int responseState = result.status;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();

                        // Branches are tested in order, so the first match wins. Example: status 1
                        // with role type 1 takes the "> 0" branch and calls onApplyCancel or shows
                        // the bind dialog. The defaultState branch, which opens the apply pass, is
                        // reached for status 1 only when the role type is not 1.
                        if (responseState == -4) {
                            AppUtils.showSingleButtonDialog(context, context.getString(R.string.kk_apply_can_not, checkReason));
                        } else if (responseState == -100) {
                            if (TextUtils.isEmpty(applyMessage)) {
                                showBindPhoneDialog(context, responseState, fromTask, callback);
                            } else {
                                if (callback != null) {
                                    callback.onApplyNext();
                                }
                                // With finishAfterOpen the calling activity is closed after the
                                // pre-apply screen is started.
                                if (finishAfterOpen) {
                                    openPreApplyLiveFromDialog(context);
                                    ((Activity) context).finish();
                                } else {
                                    openPreApplyLive(context);
                                }
                            }
                        } else if (responseState == 0 || responseState == 7 || responseState == 5) {
                            openApplyStateActivity(context, responseState, familyId, familyName);
                        } else if (responseState == -1 || responseState == 6) {
                            openApplyState(context);
                        } else if (responseState == -3) {
                            AppUtils.showMessageDialogById(context, R.string.main_apply_live_for_other);
                        } else if (responseState > 0 && UserManager.getInstance().getRoleType() == 1) {
                            if (TextUtils.isEmpty(applyMessage)) {
                                showBindPhoneDialog(context, responseState, fromTask, callback);
                            } else {
                                if (callback != null) {
                                    callback.onApplyCancel();
                                }
                            }
                        } else if (responseState == ApplyLiveHelper.this.defaultState) {
                            if (TextUtils.isEmpty(applyMessage)) {
                                showBindPhoneDialog(context, responseState, fromTask, callback);
                            } else {
                                AppUtils.startApplyPass(context);
                            }
                        } else if (responseState == -6) {
                            AppUtils.showMessageDialogById(context, R.string.apply_in_identify_black_list);
                        }

                    }
                });
            }
        }));
    }

    /**
     * The target activity is looked up by name at runtime, so a missing class only prints a stack
     * trace and nothing opens. The state and family values come from parameters, and verifyType
     * comes from the field.
     */
    private void openApplyStateActivity(Context context, int applyState, int familyId, String familyName) {
        try {
            Class cls = Class.forName("com.galmeto.meshow.push.apply.ApplyStateActivity");
            Intent intent = new Intent(context, cls);
            intent.putExtra("applystate", applyState);
            intent.putExtra("familyId", familyId);
            intent.putExtra("familyName", familyName);
            intent.putExtra("verifyType", verifyType);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * refreshNow only queues an asynchronous request, so this decision uses the state cached
     * before the call. It returns true only for a positive state with role type 1, and state -3
     * shows its dialog and still returns false.
     */
    public boolean checkApplyState(Context context) {
        refreshNow();

        if (applyState == -4) {
            AppUtils.showSingleButtonDialog(context, context.getString(R.string.kk_apply_can_not, checkReason));
            return false;
        }
        if (applyState == -100) {
            if (TextUtils.isEmpty(applyMessage)) {
                showBindPhoneDialog(context, applyState, false, null);
            } else {
                openPreApplyLive(context);
            }
            return false;
        }

        if (applyState == 0 || applyState == 7
                || applyState == 5) {
            openApplyStateActivity(context, applyState, familyId, familyName);
            return false;
        } else if (applyState == -1 || applyState == 6) {
            openApplyState(context);
            return false;
        } else if (applyState == -3) {
            AppUtils.showMessageDialogById(context, R.string.main_apply_live_for_other);
        } else if (applyState > 0 && UserManager.getInstance().getRoleType() == 1) {
            return true;
        } else if (applyState == defaultState) {
            AppUtils.startApplyPass(context);
            return false;
        } else if (applyState == -6) {
            AppUtils.showMessageDialogById(context, R.string.apply_in_identify_black_list);
            return false;
        }
        return false;
    }

    /**
     * Starts the password screen with the apply status and fixed extras. The dialog argument is
     * not used here.
     */
    private static void openForgotPassword(Context context, int applyStatus, MessageDialog dialog) {
        try {
            Class cls = Class.forName("com.galmeto.meshow.retrievepw.ForgotPassWordActivity");
            Intent intent = new Intent(context, cls);
            intent.putExtra("phoneSmsType", 40000025);
            intent.putExtra("backclass", "ApplyLiveHelper");
            intent.putExtra("applyStatus", applyStatus);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * startApply and showBindPhoneDialog call these: onPrepare before the bind-phone dialog,
     * onApplyNext before the pre-apply screen opens, onApplyCancel when a role-1 user already has
     * a phone number.
     */
    public interface ApplyCallback {
        void onPrepare();

        void onApplyNext();

        void onApplyCancel();
    }

    /**
     * fromTask switches to the task wording and drops the title. The OK button carries the apply
     * state into openForgotPassword, and cancel only closes the dialog.
     */
    private void showBindPhoneDialog(Context context, int applyState, boolean fromTask, ApplyCallback callback) {
        if (callback != null) {
            callback.onPrepare();
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        if (!fromTask) {
            builder.setTitle(context.getString(R.string.kk_bindphone_apply_title))
                    .setMessage(R.string.kk_bindphone_apply_info);
        } else {
            builder.setMessage(context.getString(R.string.kk_bindphone_apply_info_from_task));
        }
        builder.setOkButton(context.getString(R.string.kk_bindphone_apply_ok), dialog -> ApplyLiveHelper.openForgotPassword(context, applyState, dialog)).setCancelButton(context.getString(R.string.kk_next_time)).create().show();
    }

    private void openPreApplyLive(Context context) {
        try {
            Class cls = Class.forName("com.galmeto.meshow.push.apply.PreApplyLiveActivity");
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Unlike openApplyStateActivity, this reads the applyState field rather than a parameter and
     * adds checkReason. A missing class is ignored silently.
     */
    private void openApplyState(Context context) {
        try {
            Class cls = Class.forName("com.galmeto.meshow.push.apply.ApplyStateActivity");
            Intent intent = new Intent(context, cls);
            intent.putExtra("checkReason", checkReason);
            intent.putExtra("applystate", applyState);
            intent.putExtra("verifyType", verifyType);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Identical to openPreApplyLive. It is used only on the finishAfterOpen path, just before the
     * caller finishes.
     */
    private void openPreApplyLiveFromDialog(Context context) {
        try {
            Class cls = Class.forName("com.galmeto.meshow.push.apply.PreApplyLiveActivity");
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }

}
