/*
 * Runs one HTTP GET per task on an executor thread and turns the body into a typed result.
 * TaskManager queues the task and a pool thread calls run. run opens the connection, reads the
 * whole body and parses it through createResult into a numeric resultCode. It then hands the task
 * to ResponseDispatcher and removes it from TaskManager. resultCode, state, callback and context
 * are shared by the worker thread, the main thread that shows error UI, and ActivityTracker
 * callbacks that cancel the task; the TaskFlags bits from getType choose which error UI appears.
 */
package com.galmeto.kkcommon.request;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.activity.ActivityTracker;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Subclasses supply getUrl, getRequestCode and createResult; the other methods are hooks with
 * defaults.
 */
public abstract class HttpTask<T extends BaseResponse> implements ActivityTracker.ActivityCallback, MessageDialog.DialogClickListener, Runnable {

    /**
     * Values held in state: IDLE until run starts and RUNNING during the request. DONE is set
     * after a body was read or when the URL was empty. CANCELED is set by cancel,
     * onActivityDestroy or checkCanceled.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_RUNNING = 1;
    public static int STATE_CANCELED = 2;
    public static int STATE_DONE = 3;

    /**
     * Bit flags combined in getType; isNonBlocking and isNonDialog return true when their bit is
     * clear, isRetryDialog when its bit is set.
     */
    public static class TaskFlags {
        public static final int NON_BLOCKING = 0x01;
        public static final int NON_DIALOG = 0x02;
        public static final int RETRY_DIALOG = 0x04;
        public static final int TOAST = 0x08;

        /**
         * True when NON_DIALOG or TOAST is set: type 0 gives false, type NON_DIALOG gives true.
         */
        public static boolean isToast(int type) {
            return !isNonDialog(type)
                    || (type & TOAST) == TaskFlags.TOAST;
        }

        public static boolean isNonBlocking(int type) {
            return (type & NON_BLOCKING) == 0;
        }

        public static boolean isNonDialog(int type) {
            return (type & NON_DIALOG) == 0;
        }

        public static boolean isRetryDialog(int type) {
            return (type & RETRY_DIALOG) == TaskFlags.RETRY_DIALOG;
        }
    }

    /**
     * Built from the body in handleCachedResponse or handleResponse, or lazily by getResult when
     * no body was read.
     */
    protected T result;
    /**
     * "single" only when constructed with a callback, so ResponseDispatcher delivers to that
     * callback alone; otherwise null and the result is broadcast to every registered callback.
     */
    private String requestType;
    /**
     * Set by the retry dialog's onClick so enqueueTask re-executes the task without its duplicate
     * check and without listing it again; run clears it.
     */
    public boolean retrying = false;
    /**
     * Nulled on cancellation, which makes the dispatcher's single-callback path skip delivery.
     */
    ResponseCallback<T> callback;

    /**
     * Replaced by the runtime subclass name in the no-argument constructor, which every other
     * constructor chains to.
     */
    protected String logTag = HttpTask.class.getSimpleName();


    public HttpTask() {
        logTag = getClass().getSimpleName();
    }

    public HttpTask(ResponseCallback<T> callback) {
        this();
        requestType = "single";
        this.callback = callback;
    }

    /**
     * Registers with the context's ActivityTracker so onActivityDestroy can cancel the task.
     */
    public HttpTask(Context context, ResponseCallback<T> callback) {
        this(callback);
        this.context = context;
        ActivityTracker tracker = ActivityTracker.getTracker(this.context);
        if (tracker != null)
            tracker.register(this);
    }

    /**
     * Leaves requestType null, so results go to every dispatcher callback instead of a single one.
     */
    public HttpTask(Context context) {
        this();
        this.context = context;
        ActivityTracker tracker = ActivityTracker.getTracker(this.context);
        if (tracker != null)
            tracker.register(this);
    }

    /**
     * Equality uses the exact class and the request code, so TaskManager treats two instances of
     * one class with the same code as the same task.
     */
    @Override
    public int hashCode() {
        return getRequestCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        HttpTask other = (HttpTask) obj;
        if (getRequestCode() == other.getRequestCode()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creating the result on demand means a failed request still yields an object carrying the
     * failure code; returns null only if createResult does.
     */
    public T getResult() {

        if (result == null)
            result = createResult();

        if (result == null)
            return null;

        result.setRequestCode(getRequestCode());
        result.setResultCode(resultCode);
        return result;

    }

    public String getRequestType() {
        return requestType;
    }

    public ResponseCallback<T> getCallback() {
        return callback;
    }

    /**
     * Returns true only on the first call; run then skips a task that has not started, and stops a
     * running one after its connection opens.
     */
    public boolean cancel() {
        if (state != STATE_CANCELED) {
            state = STATE_CANCELED;
            resultCode = 80;
            return true;
        }
        return false;
    }

    /**
     * Clears callback and context only when the context still has a tracker; later UI posts stop
     * too, since they need a non-null context.
     */
    @Override
    public void onActivityDestroy() {
        ActivityTracker tracker = ActivityTracker.getTracker(context);
        if (tracker != null) {
            state = STATE_CANCELED;
            callback = null;
            context = null;
            Logger.info("hsw", "task cancel by activity onDestroy " + this.getClass().getSimpleName());
        }

    }

    public abstract String getUrl();

    public abstract int getRequestCode();

    public int getType() {
        return 0;
    }

    /**
     * When true, ResponseDispatcher delivers through its Handler instead of on the pool thread.
     */
    public boolean shouldPostToUi() {
        return false;
    }

    public abstract T createResult();

    /**
     * -1 before any request; then 0 for HTTP 200, 103 for any other status, 90/91/92 for socket,
     * timeout and other I/O failures, 80 when canceled, and finally whatever result.parse returns.
     */
    private long resultCode = -1;
    private int state = STATE_IDLE;
    private Context context;

    // true: 不回调到 callback , false: 回调到callback
    public boolean skipsDispatch() {
        return false;
    }

    /**
     * When true, TaskManager answers from StringCache by URL when it can, and successful bodies
     * are stored there.
     */
    public boolean isCacheable() {
        return false;
    }


    /**
     * Synchronized on the task, like openConnection. Also cancels when the activity tracker
     * reports itself canceled, dropping callback and context as onActivityDestroy does.
     */
    public synchronized boolean checkCanceled() {
        ActivityTracker tracker = ActivityTracker.getTracker(context);
        if (tracker != null && tracker.isCanceled()) {
            state = STATE_CANCELED;
            callback = null;
            context = null;
            Logger.info("hsw", "task cancel by activity isCanceled" + this.getClass().getSimpleName());
        }
        return ((state == STATE_CANCELED));
    }

    public Context getContext() {
        return context;
    }

    /**
     * Milliseconds for the connect and read timeouts; subclasses may change them before run.
     */
    protected int connectTimeout = 20000;
    protected int readTimeout = 20000;

    /**
     * Handles a network body: parses it, caches the raw string under the URL if parsing succeeded
     * and the task is cacheable, and shows UI for codes that are not ignored; run dispatches
     * afterwards.
     */
    private void handleCachedResponse(String response) {
        result = createResult();
        resultCode = result.parse(response);
        result.setResultCode(resultCode);
        if (result.isSuccess() && isCacheable()) {
            String key = getUrl();
            if (!TextUtils.isEmpty(key)) {
                StringCache.INSTANCE.put(key, response);
            }
        }
        Logger.info(logTag, "response str = " + response);

        if (shouldDeliver()) {
            postResult(result);
        }
    }

    /**
     * Used by TaskManager for a cache hit: parses on the caller's thread and dispatches itself,
     * since run never executes for it.
     */
    public void handleResponse(String response) {
        result = createResult();
        resultCode = result.parse(response);
        result.setResultCode(resultCode);
        Logger.info(logTag, "response str = " + response);
        if (shouldDeliver()) {
            postResult(result);
        }
        if (!skipsDispatch()) {
            ResponseDispatcher.getInstance().dispatch(this);
        }
    }

    /**
     * With the default ignored codes {0}, a parse result of 0 shows nothing and any other code
     * reaches postResult.
     */
    protected boolean shouldDeliver() {
        for (long error : getIgnoredErrorCodes()) {
            if (resultCode == error) return false;
        }
        return true;
    }

    /** Automatic retries after a failure; HttpTask makes none, a failure goes to its callback. */
    public int getRetryTimes() {
        return 0;
    }

    public long[] getIgnoredErrorCodes() {
        return new long[]{0};
    }


    /**
     * Posts to the main looper only when NON_BLOCKING is set and a context remains;
     * showRetryDialog also requires RETRY_DIALOG.
     */
    private void postRetryDialog() {
        if (!TaskFlags.isNonBlocking(getType())) {
            Context context = getContext();
            if (context != null) {
                new Handler(context.getMainLooper()).post(this::showRetryDialog);
            }
        }
    }

    /**
     * The OK button calls onClick, which resubmits this task; a context that cannot host a dialog
     * throws and is only logged.
     */
    private void showRetryDialog() {
        try {
            if (TaskFlags.isRetryDialog(getType())) {
                new MessageDialog.Builder(getContext()).setMessage(ErrorCodes.getMessage(resultCode))
                        .setOkButton(R.string.kk_retry, HttpTask.this).create().show();
            }
        } catch (Exception e) {
            Logger.error("hsw", "not a ui context for request=" + getUrl());
        }
    }

    public String getErrorMessage(T result) {
        return ErrorCodes.getMessage(result.getErrorCode());
    }

    /**
     * The UI work is moved to the main looper because run calls this from a pool thread.
     */
    protected void postResult(T result) {
        if (!TaskFlags.isNonBlocking(getType())) {
            Context context = getContext();
            if (context != null) {
                new Handler(context.getMainLooper()).post(() -> showError(result));
            }
        }
    }

    /**
     * Checks in order: code 20001006 opens the update dialog; a code that ErrorCodes matches to
     * its message opens the error-code dialog; 30001005 opens the relogin dialog; 30001007 relogs
     * in after logout. Otherwise a short toast appears when NON_DIALOG is clear, else a
     * single-button dialog, because isToast is then true.
     */
    private void showError(BaseResponse result) {
        try {
            if (resultCode == 20001006) {
                AppUtils.showUpdateDialog(getContext());
            } else if (ErrorCodes.matches(resultCode, getErrorMessage((T) result))) {
                AppUtils.showErrorCodeDialog(getContext(), getErrorMessage((T) result), getRequestCode());
            } else {
                if (resultCode == 30001005) {
                    AppUtils.showReloginDialogForContext(getContext(), null, getContext().getString(R.string.kk_error_http_invalid_token), false);
                    return;
                } else if (resultCode == 30001007) {
                    AppUtils.reLoginAfterLogout();
                } else if (TaskFlags.isNonDialog(getType())) {
                    AppUtils.showShortToast(getContext(), getErrorMessage((T) result));
                } else if (TaskFlags.isToast(getType())) {
                    AppUtils.showSingleButtonDialog(getContext(), getErrorMessage((T) result));
                } else if (TaskFlags.isRetryDialog(getType())) {
                    new MessageDialog.Builder(getContext()).setMessage(getErrorMessage((T) result))
                            .setOkButton(R.string.kk_retry, HttpTask.this).create().show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(MessageDialog dialog) {
        // Marking the retry first lets enqueueTask execute the task even if an equal task is still
        // listed.
        retrying = true;
        TaskManager.getInstance().submitTask(HttpTask.this);
    }

    @Override
    public void run() {

        // A task canceled before it starts skips the request and dispatch but is still removed
        // from TaskManager.
        if (!checkCanceled()) {
            state = STATE_RUNNING;
            retrying = false;

            String url = getUrl();
            // No URL means no request and no dispatch; the task is only marked done and unlisted.
            if (TextUtils.isEmpty(url)) {
                state = STATE_DONE;
                TaskManager.getInstance().removeTask(this);
                return;
            }

            try {
                Logger.debug(logTag, "=======>httptask connect url==" + url);
                // The decoded form is only logged; the raw url is what gets requested.
                Logger.debug(logTag, "=======>httptask connect encode url==" + URLDecoder.decode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            InputStream is = openConnection(url);
            Logger.debug(logTag, "=======>connect rc = " + resultCode);
            // Failure path: no stream, or the task was canceled while connecting. A stream that
            // did arrive is closed and the code set to 80. Callbacks still receive the lazily
            // built result carrying this code.
            if (is == null || checkCanceled()) {
                if (is != null) {
                    resultCode = 80;
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                postRetryDialog();
            } else {
                try {
                    handleCachedResponse(readStream(is));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure still leaves the task done and dispatched.
                    resultCode = 92;
                }
                state = STATE_DONE;
            }

            if (!skipsDispatch()) {
                ResponseDispatcher.getInstance().dispatch(this);
            }

        }
        TaskManager.getInstance().removeTask(this);
    }

    public String getContentType() {
        return null;
    }

    /**
     * Returns the body stream only for HTTP 200, otherwise null with resultCode recording why.
     * SocketTimeoutException is not a SocketException, so it reaches its own catch and gives 91.
     */
    private synchronized InputStream openConnection(String urlStr) {

        InputStream is = null;
        try {

            URL url = new URL(urlStr);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setRequestProperty("Charset", "utf-8");
            if (getContentType() != null) {
                urlConnection.setRequestProperty("Content-Type", getContentType());
            }

            Logger.debug(logTag, "connect...");
            long currentTime = System.currentTimeMillis();
            urlConnection.connect();
            Logger.debug(logTag, "connect complete->" + (System.currentTimeMillis() - currentTime));
            int status = urlConnection.getResponseCode();
            if (status == 200) {
                is = urlConnection.getInputStream();
                Logger.debug(logTag, "getInputStream ->" + (System.currentTimeMillis() - currentTime));
                resultCode = 0;
            } else {
                Logger.error(logTag, "status error----->" + status);
                resultCode = 103;
            }
        } catch (SocketException se) {
            resultCode = 90;
            se.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            resultCode = 91;
        } catch (IOException e) {
            e.printStackTrace();
            resultCode = 92;
        } catch (Exception e) {
            e.printStackTrace();
            resultCode = 92;
        }
        return is;
    }

    /**
     * True routes the task to LightTaskExecutor's two-thread pool instead of TaskExecutor's
     * five-thread pool.
     */
    public boolean isLightweight() {
        return false;
    }


    /**
     * readLine drops line terminators, so a multi-line body becomes one string without newlines.
     * Bytes are decoded with the platform default charset, and closing the reader also closes the
     * stream.
     */
    private String readStream(InputStream is) throws IOException {

        BufferedReader in = new BufferedReader(new InputStreamReader(is));

        String line;
        StringBuffer sb = new StringBuffer();
        try {
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            in.close();
        }
        return sb.toString();
    }


}
