package com.galmeto.meshow.room.sns;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.http.parser.ActionResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.PaymentOrderParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.struct.ProfileInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.GameListMd5Parser;
import com.galmeto.meshow.room.sns.httpparser.GiftParser;
import com.galmeto.meshow.room.sns.httpparser.KasOrderParser;
import com.galmeto.meshow.room.sns.httpparser.MoneyResponse;
import com.galmeto.meshow.room.struct.RechargePackage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Each request method wraps its arguments in the generic ServerTask fields (description, url,
 * code, subCode, startTime, data), keyed by an operation code. Each fetch method performs the GET
 * for one task and reports the parsed result on the MessageBus under the task's operation code.
 */
public class HttpManager implements ResponseCallback {

    private static final String TAG = "HttpManager";
    private static final int CONNECT_TIME_OUT = 20 * 1000;
    private static final int READ_TIME_OUT = 20 * 1000;

    private static HttpManager instance;

    final Object lock;


    private final int retryCount;
    private String baseUrl;
    private Boolean loggedIn;

    /**
     * The overloads fill in defaults step by step: no tag, then a 20 000 ms connect timeout, then
     * a 20 000 ms read timeout.
     */
    private StreamConnection executeGetDefault(String url,
                                        int event) {
        return executeGetTagged(url, event, null);
    }

    private StreamConnection executeGetTagged(String url,
                                              int event, String httpTag) {
        return executeGetTimed(url, event, httpTag, CONNECT_TIME_OUT);
    }

    private StreamConnection executeGetTimed(String url,
                                             int event, String httpTag, int timeOut) {
        return executeGet(url, event, httpTag, timeOut, READ_TIME_OUT);
    }

    // Returns null on failure; a failure is reported with its error code when event > 0.
    private StreamConnection executeGet(String url,
            int event, String httpTag, int conTimeOut, int readTimeOut) {

        // An empty or null URL returns null without dispatching any failure message.
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            try {
                // The decoded URL is used only for the log line; the request itself uses the raw,
                // still-encoded URL.
                Logger.i(TAG, "httpmanager url = " + URLDecoder.decode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        long errorCode = 0L;
        int httpCode = -1;
        StreamConnection result = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url)
                    .openConnection();

            connection.setRequestMethod("GET");
            connection.setConnectTimeout(conTimeOut);
            connection.setReadTimeout(readTimeOut);
            connection.setRequestProperty("Charset", "utf-8");

            Logger.i(TAG, "connect...");
            long startConnect = System.currentTimeMillis();
            connection.connect(); // 建立TCP连接
            Logger.i(TAG, "connect complete->" + (System.currentTimeMillis() - startConnect));

            httpCode = connection.getResponseCode();
            if (httpCode == HttpURLConnection.HTTP_OK) {

                // On success the caller owns both the stream and the connection and must close the
                // one and disconnect the other.
                result = new StreamConnection(connection.getInputStream(), connection);
                Logger.i(TAG, "getInputStream ->" + (System.currentTimeMillis() - startConnect));

            } else {
                // On any non-200 status the result stays null and the status is passed along with
                // code 103.
                errorCode = 103L;
                Logger.d(TAG, "status error----->" + httpCode);
            }

        } catch (SocketException e) {
            errorCode = 90L;
            ThrowableExtension.printStackTrace(e);
        } catch (SocketTimeoutException e) {
            errorCode = 91L;
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            errorCode = 92L;
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            errorCode = 92L;
            ThrowableExtension.printStackTrace(e);
        }

        // Failures are dispatched under the same event code that callers pass as the task
        // operation, so a listener gets one message per request either way. An event of zero or
        // less suppresses the failure message. httpCode stays -1 when the exception comes before
        // any response.
        if (errorCode != 0L && event > 0) {
            MessageBus.getInstance().dispatch(
                    new AppMessage(event, errorCode, httpCode, httpTag,
                            null, null));
        }
        return result;
    }

    /**
     * Keeps the response stream together with its connection, so the caller can close and
     * disconnect both once parsing is done.
     */
    private class StreamConnection {
        HttpURLConnection connection;
        InputStream stream;
        public StreamConnection(InputStream stream, HttpURLConnection connection){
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


    public ServerTask requestById(long uid) {
        // Like every request method here, this returns the task only when enqueueTask accepts it,
        // otherwise null.
        ServerTask task = new ServerTask(80001001);
        task.setStartTime(uid);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask login(String userName, String pw) {
        // Only the first login call goes ahead while the AppInitializer flag is set. Later calls
        // log and return null without queuing anything. The same guard opens every login variant.
        if (AppInitializer.isInitialized()) {
            Logger.i(TAG, "isLogining true");
            return null;
        } else {
            AppInitializer.setInitialized(true);
        }

        ServerTask task = new ServerTask(40001011);
        task.setDescription(userName);
        // The password travels in the task's url field and the user name in its description.
        task.setUrl(pw);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestWithIntParam(String urlStr, int userId) {
        ServerTask task = new ServerTask(10001022);
        task.setDescription(urlStr);
        task.setCode(userId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask loginAlternate(String userName, String pw) {
        if (AppInitializer.isInitialized()) {
            Logger.i(TAG, "isLogining true");
            return null;
        } else {
            AppInitializer.setInitialized(true);
        }
        ServerTask task = new ServerTask(40000010);
        task.setDescription(userName);
        task.setUrl(pw);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask loginWithOptions(String userName, String pw, int type, boolean isOnline) {
        if (AppInitializer.isInitialized()) {
            Logger.i(TAG, "isLogining true");
            return null;
        } else {
            AppInitializer.setInitialized(true);
        }
        ServerTask task = new ServerTask(40000021);
        task.setDescription(userName);
        task.setUrl(pw);
        task.setCode(0);
        task.setSubCode(type);
        // The online state is passed as 1 or 0 in the start-time field.
        task.setStartTime(isOnline ? 1 : 0);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestAccountInfo2() {
        ServerTask task = new ServerTask(40000016);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask loginWithDefaultName(String userName, boolean isOnline) {
        if (AppInitializer.isInitialized()) {
            Logger.i(TAG, "isLogining true");
            return null;
        } else {
            AppInitializer.setInitialized(true);
        }
        // A null user name is replaced by the saved account and password, combined by
        // AppUtils.encodeCredentials.
        if (userName == null) {
            userName = AppUtils.encodeCredentials(SettingCache.getInstance().getAccount(),
                    SettingCache.getInstance().getPassword());
        }
        ServerTask task = new ServerTask(40000021);
        task.setDescription(userName);
        task.setCode(1);
        task.setSubCode(-2);
        task.setStartTime(isOnline ? 1 : 0);
        // The sub code is the last saved one when it is non-zero, otherwise -2. The earlier
        // setSubCode(-2) is always overwritten here.
        if (SettingCache.getInstance().getLastSubCode() != 0) {
            task.setSubCode(SettingCache.getInstance().getLastSubCode());
        } else {
            task.setSubCode(-2);
        }

        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask loginWithLongId(String userName, int longId) {
        if (AppInitializer.isInitialized()) {
            Logger.i(TAG, "isLogining true");
            return null;
        } else {
            AppInitializer.setInitialized(true);
        }
        if (userName == null) {
            userName = AppUtils.encodeCredentials(SettingCache.getInstance().getAccount(),
                    SettingCache.getInstance().getPassword());
        }
        ServerTask task = new ServerTask(40000021);
        task.setDescription(userName);
        task.setCode(1);
        task.setSubCode(-2);

        // The long id travels in the start-time field, just as user ids do in the other requests.
        task.setStartTime(longId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestLogout() {
        Logger.d(TAG, "============= logout");
        // The queue is cleared first, so no task queued before the logout runs after it.
        clearQueue();
        ServerTask task = new ServerTask(10001025);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestUpdateField(long userId, int flag) {
        ServerTask task = new ServerTask(10003004);
        task.setStartTime(userId);
        task.setSubCode(flag);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestChangeNick(String newNick, String pwd) {
        ServerTask task = new ServerTask(10001005);
        task.setDescription(pwd);
        task.setUrl(newNick);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestCheckCode(String code) {
        ServerTask task = new ServerTask(40000012);
        task.setDescription(code);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSetFlag(long userId, int subCmd, boolean answer) {
        ServerTask task = new ServerTask(10003003);
        task.setStartTime(userId);
        // The description is set to "1" only for a true answer. For false it is left at whatever
        // ServerTask defaults to.
        if (answer) {
            task.setDescription("1");
        }
        task.setSubCode(subCmd);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSaveInfo(ProfileInfo pInfo) {
        ServerTask task = new ServerTask(10001006);
        task.setData(pInfo);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSetValue(String url, int field, String pwd) {
        ServerTask task = new ServerTask(10001008);
        task.setCode(field);
        task.setDescription(url);
        task.setUrl(pwd);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSendDeviceInfo(DeviceInfo deviceInfo) {
        Logger.i(TAG, "sendDeviceInfo->" + deviceInfo);
        ServerTask task = new ServerTask(10007003);
        task.setData(deviceInfo);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestVerifyCode(String destAccount, String pic) {
        ServerTask task = new ServerTask(10001042);
        task.setDescription(destAccount);
        task.setUrl(pic);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestResetPassword(String pwd, String code) {
        ServerTask task = new ServerTask(40000025);
        task.setDescription(pwd);
        task.setUrl(code);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestConfigInfo() {
        ServerTask task = new ServerTask(10007006);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestRoomInfo(long userId) {
        ServerTask task = new ServerTask(50010014);
        task.setStartTime(userId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestGiftInfo() {
        ServerTask task = new ServerTask(20031001);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSendGift(long suid, int giftId, int number) {
        ServerTask task = new ServerTask(20031002);
        task.setStartTime(suid);
        task.setCode(giftId);
        task.setSubCode(number);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestDeleteGift(long suid, int giftId) {
        ServerTask task = new ServerTask(20031004);
        task.setStartTime(suid);
        task.setSubCode(giftId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestDefault() {
        ServerTask task = new ServerTask(10002046);
        if (enqueueTask(task))
            return task;
        return null;
    }

    private void requestStealth(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getCurrentUserUrl();
        Logger.i(TAG, "setStealth url=" + url);
        // The task operation doubles as the failure event, so a failed GET has already been
        // reported by the time sc is null.
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        // The task may leave the running state during the blocking GET. Returning here dispatches
        // no message, so a task that is no longer running gets no reply.
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            ActionResponse payLoad = new ActionResponse();
            long result = JsonParser.parseActionStream(sc.getStream(), payLoad);
            // The mic flag is flipped only when the server returns 0, so a failed call leaves the
            // session unchanged.
            if (result == 0L) {
                boolean isStealth = UserManager.getSession().isMicEnabled();
                UserManager.getSession().setMicEnabled(!isStealth);
            }

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, -1, null, null, null));

            payLoad.release();
            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    private void fetchSearchRoom(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getSearchUrl(task.getDescription());
        Logger.i(TAG, "get searchroom url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            RoomListParser payLoad = new RoomListParser();
            long result = JsonParser.parseRoomListStream(sc.getStream(), payLoad);
            // The rooms are copied before payLoad.clear(), so the list sent with the message is
            // not emptied by the clear.
            ArrayList roomInfos = new ArrayList<>(payLoad.getRooms());

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, payLoad.getPageTotal(), null, null,
                            roomInfos));

            payLoad.clear();
            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    private void fetchMoney(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getMyInfoUrl();
        Logger.i(TAG, "refreshMoney url==" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            MoneyResponse payLoad = new MoneyResponse();
            long result = JsonParser.parseMoneyStream(sc.getStream(), payLoad);
            payLoad.release();
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, 0, payLoad.money,
                            task.getStartTime() + "", null));

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    private void fetchAlipayInfo(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        // Integer.parseInt throws NumberFormatException when the description is not a decimal
        // integer, and the data must be a String. Neither is caught here, so both propagate to the
        // caller.
        String url = SnsApiUrls.getChargeUrl(task.getCode(), task.getStartTime(),
                Integer.parseInt(task.getDescription()), task.getUrl(), (String) task.getData());
        Logger.i(TAG, "getAlipayInfo url==" + url);

        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            PaymentOrderParser payLoad = new PaymentOrderParser();
            long result = JsonParser.parsePaymentOrderStream(sc.getStream(), payLoad);
            payLoad.clear();
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, payLoad.maxAmount,
                            payLoad.signData, null, null));

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        
    }

    private void fetchHornVolumeNum(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getUseTicketsUrl(task.getDescription());
        Logger.i(TAG, "getHornVolumeNumEx url==" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        
        if (sc != null) {
            GiftParser payLoad = new GiftParser();
            long result = JsonParser.parseGiftStream(sc.getStream(), payLoad);

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, 0, null, null, new ArrayList(payLoad.giftList)));
            
            payLoad.reset();
            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }       
    }

    public void fetchGameVersion(ServerTask task){
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getSpecialActivityUrl();
        Logger.i(TAG, "getGameVersion url=" + url);
        StreamConnection sc = this.executeGetDefault(url, task.getOperation());

        // The running check and the null check are combined, so a cancelled task and a failed
        // request both end in the same log line.
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            GameListMd5Parser payLoad = new GameListMd5Parser();
            JsonParser.parseGameListMd5Stream(sc.getStream(), payLoad);
            
            // The new-game flag is only ever set here, never cleared. It is set when nothing is
            // stored yet or when the stored value differs from the new one. An empty value from
            // the server erases the stored one, so the next non-empty value sets the flag again.
            if (!TextUtils.isEmpty(payLoad.gameListMd5)) {
                if (TextUtils.isEmpty(SettingCache.getInstance().getGameVersionCode())) {
                    SettingCache.getInstance().setHasNewGame(true);
                } else if (!SettingCache.getInstance().getGameVersionCode()
                        .equals(payLoad.gameListMd5)) {
                    SettingCache.getInstance().setHasNewGame(true);
                }
                SettingCache.getInstance().setGameVersionCode(payLoad.gameListMd5);
            } else {
                SettingCache.getInstance().setGameVersionCode(null);
            }
            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            Logger.d(TAG, "getGameVersion stream null");
        }

    }
    
    private void fetchFirstRechargePackage(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getUserIdUrl();
        Logger.i(TAG, "getUserFirstRechargePackageInfo url=" + url);
        StreamConnection sc = this.executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            KasOrderParser payLoad = new KasOrderParser();
            long result = JsonParser.parseKasOrderStream(sc.getStream(), payLoad);
            RechargePackage package1 = payLoad.orderInfo;
            // The saved package id and status change only when the response carries order info.
            // The result message is dispatched either way.
            if (package1 != null) {
                int id = package1.id;
                int status = package1.status;
                SettingCache.getInstance().setFirstRechargePackageId(id);
                SettingCache.getInstance().setFirstRechargeStatus(status);
            }
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, -1, null, null, null));
            payLoad.release();
            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
