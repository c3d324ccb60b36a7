/*
 * Runs shared lifecycle work for any activity that owns one of these callbacks. onCreate registers
 * the activity in ActivityStack and onDestroy removes it, and onStart, onStop and onDestroy notify
 * an ActivityTracker base context. onResume re-logs the user in once the stored session timestamp
 * is 30 minutes old, showing a loading dialog until the login response arrives. A static
 * pendingMessage, shared by every instance, is reported with different codes on resume and stop
 * until some activity's onFinish clears it.
 */
package com.galmeto.kkcommon.activity.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.ActivityCallback;
import com.galmeto.kkcommon.activity.ActivityTracker;
import com.galmeto.kkcommon.activity.StatusBarColorProvider;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RawResponseParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.GuestLoginReq;
import com.galmeto.kkcommon.net.request.task.LoginReq;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseActivityCallback implements ActivityCallback {

    /**
     * Static, so one value is shared by every activity's callback; any instance's onFinish clears
     * it for all.
     */
    public static String pendingMessage;
    protected Activity activity;
    private KKLoadingDialog loadingDialog = null;
    /**
     * Read and reset in one step by sendPendingNotice, so a single set to true changes only the
     * next report.
     */
    public AtomicBoolean needRetry = new AtomicBoolean(false);

    public BaseActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume() {
        reLoginIfExpired();

        // Reported on every resume until cleared, so returning to the activity repeatedly reports
        // the same message again.
        if (pendingMessage != null) {
            EventReporter.report(activity,pendingMessage,"99");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onFinish() {
        pendingMessage = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(ActivityStack.getInstance() != null)
            ActivityStack.getInstance().pushActivity(activity);
        // The cast throws ClassCastException when the activity does not implement
        // StatusBarColorProvider; the catch swallows it and the activity keeps its default bar
        // colour. A colour of 0 is also treated as no request.
        try {
            int color = ((StatusBarColorProvider)activity).getStatusBarColor();

            if (color != 0) {
                setStatusBarColor(activity,color);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // The field is nulled only when the dialog was showing; a dialog created but hidden stays
        // referenced until this object is dropped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if(activity.getBaseContext() instanceof ActivityTracker) {
            ((ActivityTracker)activity.getBaseContext()).onActivityStateChanged();
        }

        GlideApp.get(activity).clearMemory();

        ActivityStack.getInstance().popActivity(activity);
    }

    @Override
    public void onStop() {
        sendPendingNotice();

        if(activity.getBaseContext() instanceof ActivityTracker) {
            ((ActivityTracker)activity.getBaseContext()).onActivityStateChanged();
        }
    }

    public void sendPendingNotice() {
        // compareAndSet makes the "98" report happen once per true flag; the flag returns to
        // false, so the next stop reports "97". For example, needRetry true gives "98" then "97"
        // on two stops.
        if (pendingMessage != null) {
            if (needRetry.compareAndSet(true, false)) {
                EventReporter.report(activity,pendingMessage,"98");
            } else {
                EventReporter.report(activity,pendingMessage,"97");
            }
        }
    }


    @Override
    public void onStart() {
        if(activity.getBaseContext() instanceof ActivityTracker) {
            ((ActivityTracker)activity.getBaseContext()).onActivityStateChanged();
        }
    }

    /**
     * Treats the session id as a start time in milliseconds; 0 or less means no session to check.
     * Except for the login branch, every path sets the id to 0 right away, so the check runs at
     * most once per stored value. The login branch defers that reset to the response callback.
     */
    private void reLoginIfExpired() {
        if (AppInitializer.getSessionId() <= 0) {
            return;
        }
        // 1800000 ms is 30 minutes. A session younger than that still falls to the final else and
        // is zeroed.
        if ((System.currentTimeMillis() - AppInitializer.getSessionId()) >= 1800000) {
            if (UserManager.getInstance().isGuest()) {
                if (!AppInitializer.isReady()) {
                    TaskManager.getInstance().submitTask(new GuestLoginReq(UserManager.getInstance().getUserId(),null));
                }
                AppInitializer.setSessionId(0);
                return;
            }
            if (!AppInitializer.isReady()) {
                AppInitializer.setSessionId(0);
                return;
            }

            // The initialized flag is set just before LoginReq is submitted and cleared in its
            // response, so this return stops a second login from starting while one is in flight.
            if (AppInitializer.isInitialized()) {
                Logger.log("BaseActivityCallback", "isLogining true");
                AppInitializer.setSessionId( 0);
                return;
            }

            int loginType = UserManager.getInstance().getLoginType();
            String uid = null;
            String accessToken = null;

            String openId = null;
            // A platform type other than -1 selects open-platform login using the open uuid, and
            // type 20 also needs an access token. Otherwise the account token is sent as openId.
            // Any missing credential ends the attempt without a request.
            if (UserManager.getInstance().getPlatformType() != -1) {
                // open platform login
                loginType = UserManager.getInstance().getPlatformType();
                uid = UserManager.getInstance().getOpenUuid();
                if (20 == loginType) {
                    accessToken = UserManager.getInstance().getAccessToken();
                }
                Logger.log("BaseActivityCallback", "0721======>openPlatformLogin, uuid = " + uid);
                if (TextUtils.isEmpty(uid)) {
                    AppInitializer.setSessionId( 0);
                    return;
                }

                if (20 == loginType && TextUtils.isEmpty(accessToken)) {
                    AppInitializer.setSessionId( 0);
                    return;
                }
            } else {
                Logger.log("BaseActivityCallback", "0721======>up login");
                openId = UserManager.getInstance().getAccountToken();
                if (TextUtils.isEmpty(openId)) {
                    AppInitializer.setSessionId( 0);
                    return;
                }
            }

            // One dialog is reused across attempts. The user may dismiss it, which does not cancel
            // the request.
            if (loadingDialog == null) {
                loadingDialog = new KKLoadingDialog(activity);
            }
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage(activity.getString(R.string.kk_logining));
            loadingDialog.show();

            AppInitializer.setInitialized(true);
            TaskManager.getInstance().submitTask(new LoginReq(loginType, openId, uid, accessToken, new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse result) throws Exception {
                    onLoginResponse((RawResponseParser) result);
                }

                public void onLoginResponse(RawResponseParser result) {
                    Logger.log("BaseActivityCallback", "0721======>LoginReq onResponse");
                    AppInitializer.setInitialized(false);
                    if (result != null) {
                        // The raw response is forwarded under a tagged event so other listeners
                        // can parse the login result; a null result skips this but still runs the
                        // cleanup below.
                        ResponseDispatcher.getInstance().sendTaggedEvent("MeshowHttpManager", -65515, new String[]{result.getRaw()});
                    }
                    // Dismissal is posted through runOnUiThread so it runs on the main thread
                    // whatever thread delivers the response.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });

                    AppInitializer.setSessionId( 0);
                }

            }));
        } else {
            AppInitializer.setSessionId(0);
        }
    }

    private void setStatusBarColor(Activity activity,int color){
    }
}
