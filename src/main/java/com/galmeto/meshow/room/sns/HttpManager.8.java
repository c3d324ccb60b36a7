package com.galmeto.meshow.room.sns;

import android.text.TextUtils;

import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.EventReporter2;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.LoginParser;
import com.galmeto.meshow.room.sns.httpparser.WhetherRechargeParser;
import com.galmeto.meshow.room.sns.policy.PolicyManager;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Queue;

/**
 * Network dispatcher that serves queued ServerTask objects on RequestThread workers and receives
 * responses as a ResponseCallback. lock guards loggedIn; queueLock guards the worker-retire check.
 */
public class HttpManager implements ResponseCallback {
    private String baseUrl;
    private Object queueLock;
    private Queue<ServerTask> requestQueue;
    private static HttpManager instance;
    final Object lock;
    private Boolean loggedIn;
    private List<RequestThread> workers;
    private final int retryCount;
    
    /**
     * Handles a login response. A null url does nothing. rc 0 from LoginParser is success. Any
     * other rc clears the initialized flag and sends event -65420 with no other change.
     */
    private void handleLogin(String url) {
        
        if (url == null) {
            return;
        }
        
        LoginParser parser = new LoginParser();
        long rc = parser.parse(url);
        if (rc == 0) {
            // loggedIn is written under lock, so readers that take the same lock see the new
            // value.
            synchronized (lock) {
                loggedIn = true;
            }
            // When the response's last-login id differs from the cached user id, auto-login is
            // turned off.
            if (parser.loginInfo.userInfo.getLastLogin() != SettingCache.getInstance().getUserId()) {

                SettingCache.getInstance().setAutoLoginEnabled(false);
            }

            // The title request goes out when the response carries no gtClientId or one that
            // differs from the stored account key. The stored key is passed, not the parser's
            // value.
            if (TextUtils.isEmpty(parser.gtClientId)
					|| !TextUtils.equals(SettingCache.getInstance().getAccountKey(), parser.gtClientId))
				requestMyTitle(SettingCache.getInstance().getAccountKey());

            // User info and token are stored before sendHeartbeat and the follow-up requests run.
            // Reordering changes what those calls find in SettingCache.
            SettingCache.getInstance().setUserInfo(parser.loginInfo.userInfo);
            SettingCache.getInstance().setToken(parser.token);

            sendHeartbeat();

            getInstance().requestConfig();
            autoLogin(false);
            requestDefault();
            EventReporter2.report(SettingCache.getInstance().getUserId(), true);
            SettingCache.getInstance().setLoginFlag(false);
            Logger.log("HttpManager", "====loginEx MessageDump");
            String openId;
            // A negative account type takes the open id from the account name; zero or above takes
            // it from the alias.
            if (SettingCache.getInstance().getAccountType() < 0)
                openId = SettingCache.getInstance().getAccountName();
            else
                openId = SettingCache.getInstance().getAccountAlias();
            MessageBus.getInstance().dispatch(
                    new AppMessage(10001013, rc, SettingCache.getInstance()
                            .getAccountType(), openId, null, null));
            MessageBus.getInstance().dispatch(
                    new AppMessage(4003, 0L, 0, null, null, null));
            // The initialized flag is cleared on success as well as on failure.
            AppInitializer.setInitialized(false);
            // rc is always 0 here, so the checker always receives true. When it accepts, the
            // method returns at once and skips the 2011 message, parser.release() and the -65501
            // event.
            if (PolicyManager.getInstance().getPrimaryChecker().check(rc == 0)) {
                return;
            }
            if (parser.enabled) {
                MessageBus.getInstance().dispatch(
                        new AppMessage(2011, 0L, 0, null, null, null));
            }
            
            // Released only after parser.enabled has been read. On the early return above, release
            // is never reached.
            parser.release();
            
            ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
        } else {
            AppInitializer.setInitialized(false);
            ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
        }
    }

    /**
     * Runs the recharge check for a task. State is checked before the request and again after it
     * returns, so a task that left STATE_RUNNING meanwhile gets no parse and no message.
     */
    private void loadLotteryList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        String url = SnsApiUrls.getUserBindUrl();

        Logger.log("HttpManager", "get Lottery list url=" + url);
        StreamConnection conn = executeGetDefault(url, task.getOperation());
        // A null connection ends the method with no message dispatched and nothing to close.
        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            WhetherRechargeParser parser = new WhetherRechargeParser();
            long rc = JsonParser.parseStream(conn.getStream(), parser);
            // The recharge flag is cleared only when parsing succeeded and isRecharged is exactly
            // 1. The message below goes out with rc whether or not parsing succeeded.
            if (rc == 0 && parser.isRecharged == 1) {
                SettingCache.getInstance().setRechargeFlag(false);
            }
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), rc, 0, null, null, null));
            parser.reset();
            
            // The connection is disconnected before the stream is closed. An IOException on close
            // is only printed and does not stop the method.
            if (conn.getConnection() != null) {
                conn.getConnection().disconnect();
            }
            try {
                if (conn.getStream() != null) {
                    conn.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pairs a response stream with its connection so the caller can release both. Callers check
     * each for null before use.
     */
    private class StreamConnection {
        InputStream stream;
        HttpURLConnection connection;

        public StreamConnection(InputStream stream, HttpURLConnection connection) {
            this.stream = stream;
            this.connection = connection;
        }

        public InputStream getStream() {
            return stream;
        }

        public HttpURLConnection getConnection() {
            return connection;
        }
    }

    /**
     * Worker loop. Each pass takes at most one task, runs it, then may retire this worker.
     */
    class RequestThread extends Thread {
        private boolean stopRequested = false;

        /**
         * The argument is not read. Any call sets the stop flag, and the loop ends after its
         * current pass.
         */
        public void requestStop(boolean flag) {
            this.stopRequested = true;
        }

        @Override
        public void run() {
            ServerTask task = null;
            Logger.log("HttpManager", "==>HTTP thread start");
            while (!stopRequested) {
                // Background priority is set again on every pass.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // A null task loops straight back through continue, so an idle worker never
                // reaches the retire check below.
                task = takeTask();
                if (task == null)
                    continue;

                // Marked running before dispatch. Handlers such as loadLotteryList do nothing
                // unless the state is STATE_RUNNING.
                task.setState(ServerTask.STATE_RUNNING);
                switch (task.getOperation()) {
                // No handler runs and the task is neither removed nor marked failed. It stays in
                // the queue in STATE_RUNNING.
                case 2040:
                    break;

                // Failed and removed without issuing any request. 2109 and 10006002 below do the
                // same.
                case 2108:
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 2109:
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                // After the handler returns, the task is always marked STATE_FAILED and taken off
                // the queue, whatever the handler's outcome. Results reach callers only through
                // the handler's own messages.
                case 10001002:
                    handleTask10001002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001006:
                    handleTask10001006(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001008:
                    handleTask10001008(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001013:
                    handleLoginTask(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001018:
                    handleTask10001018(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001022:
                    handleTask10001022(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002002:
                    handleTask10002002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002003:
                    handleTask10002003(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002004:
                    handleTask10002004(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002008:
                    handleTask10002008(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002032:
                    handleTask10002032(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002033:
                    handleTask10002033(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002036:
                    handleTask10002036(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002037:
                    handleTask10002037(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002046:
                    handleTask10002046(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003003:
                // 10003003 and 10003004 share one handler.
                case 10003004:
                    handleTask10003003(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003012:
                    handleTask10003012(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003013:
                    handleTask10003013(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003015:
                    handleTask10003015(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003020:
                    handleTask10003020(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10004015:
                    handleTask10004015(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005001:
                    handleTask10005001(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005013:
                    handleTask10005013(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005019:
                    handleTask10005019(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005020:
                    handleTask10005020(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005021:
                    handleTask10005021(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005022:
                    handleTask10005022(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005025:
                    handleTask10005025(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005026:
                    handleTask10005026(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005033:
                    handleTask10005033(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005035:
                    handleTask10005035(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005037:
                    handleTask10005037(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005043:
                    handleTask10005043(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005044:
                    handleTask10005044(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005046:
                    handleTask10005046(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005052:
                    handleTask10005052(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10006002:
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10006103:
                    // The task description must hold a decimal int. Otherwise Integer.parseInt
                    // throws NumberFormatException, which nothing here catches, so it ends this
                    // worker's run loop.
                    deleteRoomMessage(task, task.getCode(), task.getStartTime(),
                            Integer.parseInt(task.getDescription()));
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10006104:
                    handleTask10006104(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10007002:
                    handleTask10007002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10007003:
                    handleTask10007003(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10007006:
                    handleTask10007006(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008001:
                    handleTask10008001(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008002:
                    handleTask10008002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008003:
                    handleTask10008003(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008004:
                    handleTask10008004(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008005:
                    handleTask10008005(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008006:
                    handleTask10008006(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008007:
                    handleTask10008007(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008021:
                    handleTask10008021(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                // This case removes the task but does not mark it failed. The task keeps whatever
                // state the handler left, which is STATE_RUNNING unless the handler changed it.
                case 20000006:
                    handleTask20000006(task);
                    requestQueue.remove(task);
                    break;

                case 20000405:
                    handleTask20000405(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010010:
                    handleTask20010010(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010013:
                    handleTask20010013(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010301:
                    handleTask20010301(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010302:
                    handleTask20010302(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20020054:
                    handleTask20020054(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20020055:
                    handleTask20020055(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031001:
                    handleTask20031001(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031002:
                    handleTask20031002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031003:
                    handleTask20031003(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031004:
                    handleTask20031004(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031009:
                    handleTask20031009(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031010:
                    handleTask20031010(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000010:
                    handleTask40000010(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000016:
                    handleTask40000016(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000021:
                    handleTask40000021(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000022:
                    handleTask40000022(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40001011:
                    handleTask40001011(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50005002:
                    handleTask50005002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50006101:
                    handleTask50006101(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50006102:
                    handleTask50006102(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50010014:
                    handleTask50010014(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 55000001:
                    handleTask55000001(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 55000003:
                    handleTask55000003(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 80001001:
                    handleTask80001001(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 80001002:
                    handleTask80001002(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                // Unlisted operations go to dispatchTask. Their state and queue removal are not
                // touched here.
                default:
                    dispatchTask(task);
                    break;
                }
                // Retire this worker when there are more workers than queued tasks.
                synchronized (queueLock) {
                    // At least one worker is always kept. For example, with 3 workers and 1 queued
                    // task this worker leaves. With 2 workers and 2 queued tasks it stays.
                    if (workers.size() > 1 && requestQueue.size() < workers.size()) {
                        stopRequested = true;
                        workers.remove(this);
                    }
                }
            }
        }
    }
}
