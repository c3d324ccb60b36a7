package com.galmeto.meshow.room.sns;

import android.content.Context;
import android.text.TextUtils;

import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.KeyConstants;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.PayShowMoneyParser;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter2;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.GuardInfoParser;
import com.galmeto.meshow.room.sns.httpparser.RegisterParser;
import com.galmeto.meshow.room.sns.httpparser.RoomParser;
import com.galmeto.meshow.room.sns.httpparser.UserIdParser;
import com.galmeto.meshow.room.sns.httpparser.VerifyCodeParser;
import com.galmeto.meshow.room.sns.policy.PolicyManager;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Each handler runs one ServerTask the same way. It checks that the task is running, does a
 * blocking GET, checks the task again and parses the response. It then dispatches an AppMessage
 * keyed by the task type, disconnects, and closes the stream.
 */
public class HttpManager implements ResponseCallback {
    private final int retryCount;

    final Object lock;
    private static HttpManager mInstance;

    /**
     * Holds the response stream together with its connection so a handler can release both. Either
     * one may be null, so callers check each before use.
     */
    private class StreamConnection {
        InputStream stream;
        HttpURLConnection connection;

        public StreamConnection(InputStream stream, HttpURLConnection conn) {
            this.stream = stream;
            this.connection = conn;
        }

        public InputStream getStream() {
            return stream;
        }

        public HttpURLConnection getConnection() {
            return connection;
        }
    }

    private void reportUserAction(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        String url = SnsApiUrls.getSignedVerifyUrl(task.getParam(), task.getExtraParam());
        StreamConnection sc = executeGetDefault(url, task.getType());
        // The state is checked again because the task may be cancelled while the request blocks. A
        // cancelled task or a null connection means no message is dispatched.
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, -1, task.getParam(), null, null));

            parser.release();


            // Only rc 0 stores the param as the chat token. The next block also treats 1440006
            // like success, for the 5001 message only.
            if (rc == 0) {
                SettingCache.getInstance().setChatToken(task.getParam());
            }


            if (rc == 0 || rc == 1440006) {
                MessageBus.getInstance().dispatch(new AppMessage(5001, 0, 6, null, null, task.getParam()));
            }

            // Disconnect comes before the stream close. An IOException from the close is only
            // printed and does not affect the message already sent.
            if (sc.getConnection() != null)
                sc.getConnection().disconnect();

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    private void getUserInfo(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        String url = task.getParam();
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            PayShowMoneyParser parser = new PayShowMoneyParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // The show money is cached only when rc is 0 and the amount is above zero. Zero or a
            // negative value leaves the cached amount as it was.
            if (rc == 0 && parser.showMoney > 0)
                SettingCache.getInstance().setShowMoney(parser.showMoney);

            parser.clear();

            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, parser.maxAmount, null, null, null));

            if (sc.getConnection() != null)
                sc.getConnection().disconnect();

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    private void sendDevicesInfo(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        // The task data must be a DeviceInfo, or the cast throws. The same object supplies both
        // the URL and the ipVersion stored on success.
        DeviceInfo info = (DeviceInfo) task.getData();
        String url = SnsApiUrls.getDeviceInfoUrl(info);
        Logger.info("HttpManager", "send devices info url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long code = JsonParser.parseStream(sc.getStream(), parser);

            // The sent flag and ipVersion are stored only on code 0. Any other code is just
            // logged, and no message is dispatched in either case.
            if (code == 0L) {
                Logger.info("HttpManager", "sendDevicesInfoEx success,rc=" + code);
                SettingCache.getInstance().setDevicesInfoSent(true);
                SettingCache.getInstance().setIpVersion(info.ipVersion);
            } else {
                Logger.error("HttpManager", "sendDevicesInfoEx failed,rc=" + code);
            }

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }
            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            Logger.error("HttpManager", "sendDevicesInfoEx failed");
        }
    }

    private void deletePhoto(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        ListItem item = (ListItem) task.getData();
        String url = SnsApiUrls.getDeletePhotoUrl(item.photoPath, item.photoId);
        Logger.info("HttpManager", "delete photo url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            AppMessage msg = new AppMessage(task.getType(), rc, -1, null, null, item);

            // The message goes out before the item is removed from SettingCache. Listeners
            // therefore still find the item in the cache when they run.
            MessageBus.getInstance().dispatch(msg);
            if (rc == 0) {
                SettingCache.getInstance().removeItem(item);
            }

            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void resetPassword(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String tel = task.getParam();
        String psw = task.getExtraParam();
        String url = SnsApiUrls.getDpUrl(psw, tel);
        Logger.info("HttpManager", "reset psw");
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            // The payload is the current user id, read at dispatch time and boxed as a Long.
            AppMessage msg = new AppMessage(task.getType(), rc, -1, tel, psw, Long.valueOf(SettingCache.getInstance().getUserId()));
            MessageBus.getInstance().dispatch(msg);
            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setPassword(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String psw = task.getParam();
        String url = SnsApiUrls.getUploadUrl(psw);
        Logger.info("HttpManager", "set psw");
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            AppMessage msg = new AppMessage(task.getType(), rc, -1, psw, null, null);
            MessageBus.getInstance().dispatch(msg);
            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void sendFeedback(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String nickname = task.getParam();
        String contact = task.getExtraParam();
        int feedbackType = task.getIntParam();
        DeviceInfo deviceInfo = (DeviceInfo) task.getData();
        String url = SnsApiUrls.getFeedbackUrl(nickname, contact, feedbackType, deviceInfo);
        Logger.info("HttpManager", "feedback url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            AppMessage msg = new AppMessage(task.getType(), rc, -1, null, null, null);
            MessageBus.getInstance().dispatch(msg);
            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    private void getRankList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) { // 任务已被取消。
            return;
        }

        int rankType = task.getIntParam();
        int type = task.getExtraIntParam();
        String url;
        // Rank types 4 and 5 use the top-rank URL. Every other type uses the ordinary rank URL.
        if (rankType != 5 && rankType != 4) {
            url = SnsApiUrls.getRankUrl(rankType, type);
        } else {
            url = SnsApiUrls.getTopRankUrl(rankType, type);
        }
        Logger.info("HttpManager", "getRankListEx url=" + url);
        // The tag is rankType as a string. The same string is sent as the message param, so
        // receivers can match the reply to its request.
        StreamConnection sc = executeGetTagged(url, task.getType(), String.valueOf(rankType));

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            RoomListParser parser = new RoomListParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // The rooms are copied before parser.clear(), so the list in the message is separate
            // from the parser's list.
            ArrayList rooms = new ArrayList<>();
            rooms.addAll(parser.getRooms());

            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, type, String.valueOf(rankType), null, rooms));

            parser.clear();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void getLiveRoom(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) { // 任务已被取消。
            return;
        }

        String catId = task.getParam();
        String url = SnsApiUrls.getCatalogListUrl(task.getParam(), task.getIntParam(), task.getExtraIntParam());
        Logger.info("HttpManager", "get liveroom url=" + url);
        // The catalog id is both the request tag and the message param. The extra int param is
        // echoed as a string, so receivers can match the reply.
        StreamConnection sc = executeGetTagged(url, task.getType(), catId);

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            RoomParser parser = new RoomParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // The room list is copied before parser.release(), so the dispatched list is separate
            // from the parser's list.
            ArrayList rooms = new ArrayList<>(parser.roomList);

            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, parser.roomTotal, catId, String.valueOf(task.getExtraIntParam()), rooms));

            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    private void sendSms(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) { // 任务已被取消。
            return;
        }

        String number = task.getParam();
        int forgetPsw = task.getIntParam();
        // The third argument is always 0 here, and forgetPsw comes from the task's int param.
        String url =SnsApiUrls.getSmsCodeUrl(number,forgetPsw,0);
        Logger.info("HttpManager", "sendSMSEx url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            // Releasing the parser first is fine because rc is already held in a local.
            parser.release();

            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, 0, number, null, null));

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void bindPhone(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) { // 任务已被取消。
            return;
        }

        final String number = task.getParam();
        String url = SnsApiUrls.getVerifyPhoneUrl(number, task.getExtraParam());
        Logger.info("HttpManager", "bindPhoneEx url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            parser.release();

            // The bound phone is cached only on success. The message follows the cache update, and
            // it is sent with the number whatever the result.
            if (rc == 0L) {
                SettingCache.getInstance().setBoundPhone(number);
                AppUtils.cacheMaskedAccount(number);
            }
            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, 0, number, null, null));

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null) {
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void verifyCode(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) { // 任务已被取消。
            return;
        }

        String url = SnsApiUrls.getPhoneLoginUrl(task.getParam(), task.getExtraParam());

        Logger.info("HttpManager", "verifyCodeEx url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            VerifyCodeParser parser = new VerifyCodeParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // The session steps run only on rc 0. The access token and login state -3 are stored
            // before the config request, auto login and heartbeat start. On failure, only the
            // result message below is sent.
            if (rc == 0L) {
                SettingCache.getInstance().setAccessToken(parser.getToken());
                SettingCache.getInstance().setLoginState(-3);
                getInstance().requestConfig();

                autoLogin(false);
                SettingCache.getInstance().setAccountName(String.valueOf(SettingCache.getInstance().getUserId()));
                sendHeartbeat();
                ResponseDispatcher.getInstance().sendEvent(-65495, new Object[0]);

                // This anonymous event overrides only getCode, so it is identified by -65501
                // alone.
                ResponseDispatcher.getInstance().addCallback(new ParamEvent() {
                    @Override
                    public int getCode() {
                        return -65501;
                    }

                });

                if (parser.showTip) {
                    MessageBus.getInstance().dispatch(new AppMessage(2011, 0L, 0, null, null, null));
                }
            }

            // This message is sent on every outcome. It carries the parser's own code as a string
            // and its message text, so the caller can report failures.
            MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, 0, "" + parser.code, parser.message, null));

            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void verifyRegisterCode(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) { // 任务已被取消。
            return;
        }

        final String phone = task.getParam();
        String url = SnsApiUrls.getPhoneRegisterUrl(phone, task.getExtraParam());
        Logger.info("HttpManager", "verifyRegisterCode url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getType());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            RegisterParser parser = new RegisterParser();
            // Only the result code is read from the stream at first. The body goes into the
            // RegisterParser through parseResponse only when that code is 0.
            long rc = JsonParser.parseTagCode(sc.getStream());

            if (rc == 0L) {
                // If a phone user is already signed in, they are logged out before the new profile
                // replaces theirs in SettingCache.
                if (!TextUtils.isEmpty(UserManager.getInstance().getPhoneNumber())) {
                    UserManager.getInstance().logout();
                }

                JsonParser.parseResponse(parser);
                UserProfile profile = parser.profile;

                String token = null;
                // Any exception from decoding the user info or notifying the data module is
                // swallowed, and the account, profile and login state below are still stored. The
                // token stays null when the decoded info has no password field.
                try {
                    JSONObject userInfo = AppUtils.decodeUserInfo(parser.encodedInfo);
                    if (userInfo != null && userInfo.has("password")) {
                        token = AppUtils.encodeCredentials(phone, userInfo.getString("password"));
                    }

                    if (ModuleRegistry.getInstance().getDataModule() != null) {
                        ModuleRegistry.getInstance().getDataModule().notifyLogin(-5, profile.getNickname(), profile.getAvatarUrl(), UserManager.getInstance().getUserName(), profile.getGender(), token, null, null, profile.getToken());
                    }

                } catch (Exception e) {
                    // ignore
                }

                SettingCache.getInstance().setAccountName(phone);
                SettingCache.getInstance().setNewRewardTaskFirstHint(true);
                SettingCache.getInstance().setUserProfile(parser.profile);
                // The items are copied before parser.release(), so the dispatched list is separate
                // from the parser's list.
                ArrayList items = new ArrayList<>(parser.items);
                SettingCache.getInstance().setFirstRechargePackageId(parser.packageId);
                AppUtils.cacheMaskedAccount(phone);

                SettingCache.getInstance().setLoginState(-4);
                sendHeartbeat();

                ResponseDispatcher.getInstance().sendEvent(-65495, new Object[0]);

                // The arg is the parser's returnCode, and the param is the encoded user info. The
                // phone number and the copied items are passed with it.
                MessageBus.getInstance().dispatch(
                        new AppMessage(task.getType(), rc, parser.returnCode, parser.encodedInfo, phone, items));

                EventReporter2.reportUser(SettingCache.getInstance().getUserId(), true);
                // This extra report is sent only when the stored visitor id equals the current
                // user id.
                if (TextUtils.equals(ConfigDatabase.getInstance().getValue(KeyConstants.VisitorKeys.visitorIdKey), String.valueOf(UserManager.getInstance().getUserId()))) {
                    EventReporter2.report((Context) null, "25", "2410");
                }
                AppInitializer.setInitialized(false);
                boolean isSuccess = rc == 0L;
                // A true result from the primary checker ends the method here, so the -65501 event
                // is not sent. isSuccess is always true at this point, because this branch runs
                // only when rc is 0.
                if (PolicyManager.getInstance().getPrimaryChecker().check(isSuccess)) {
                    return;
                }

                ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
            } else {
                // On failure the initialized flag is still cleared. The message has arg -1 and no
                // payload, and the -65420 event goes out instead of the login events.
                AppInitializer.setInitialized(false);
                MessageBus.getInstance().dispatch(new AppMessage(task.getType(), rc, -1, null, null, null));
                ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
            }

            parser.release();

            if (sc.getConnection() != null) {
                sc.getConnection().disconnect();
            }

            try {
                if (sc.getStream() != null)
                    sc.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Logger.error("HttpManager", "getRoomCategory stream null");
        }
    }

    private void getMobileGuestUser(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getDeviceRegisterUrl();
        Logger.info("HttpManager", "getMobileGuestUser url="+url);

        StreamConnection sc = executeGetDefault(url, task.getType());
        if(task.getState() == ServerTask.STATE_RUNNING && sc != null){
            UserIdParser parser = new UserIdParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            // The report is sent only on success. The message below goes out on every result, with
            // the user id and canInvite as strings.
            if(rc == 0){
                EventReporter2.report((Context) null, "1", "01");
            }
            MessageBus.getInstance().dispatch(new AppMessage(task.getType(),rc,0,""+parser.userId,String.valueOf(parser.canInvite),parser.identities));
            // A changed area triggers the same 2011 message that verifyCode sends when showTip is
            // set.
            if (parser.areaChanged) {
                MessageBus.getInstance().dispatch(new AppMessage(2011, 0L, 0, null, null, null));
            }
            parser.release();

            if(sc.getConnection() != null){
                sc.getConnection().disconnect();
            }

            try {
                if(sc.getStream() != null){
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void getGuardInfos(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getGuardInfoUrl();
        Logger.info("HttpManager", "getGuardInfos url="+url);
        StreamConnection sc = executeGetDefault(url, task.getType());
        if(task.getState() == ServerTask.STATE_RUNNING && sc != null){
            GuardInfoParser parser = new GuardInfoParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // The guard list is copied before parser.reset(), so listeners keep the entries.
            MessageBus.getInstance().dispatch(new AppMessage(task.getType(),rc,0,null,null,new ArrayList(parser.guardInfos)));
            parser.reset();
            if(sc.getConnection() != null){
                sc.getConnection().disconnect();
            }

            try {
                if(sc.getStream() != null){
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void purchaseGuard(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        // The int param is widened to long for the buy URL.
        String url = SnsApiUrls.getGuardBuyUrl(task.getLongParam(),(long) task.getIntParam(),task.getExtraIntParam());
        Logger.info("HttpManager", "purchaseGuard url="+url);
        StreamConnection sc = executeGetDefault(url, task.getType());
        if(task.getState() == ServerTask.STATE_RUNNING && sc != null){
            PayShowMoneyParser parser = new PayShowMoneyParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            // The arg is always 0. The new show money travels as a boxed Long payload.
            AppMessage msg = new AppMessage(task.getType(),rc,0,null,null,Long.valueOf(parser.showMoney));
            MessageBus.getInstance().dispatch(msg);
            parser.clear();

            if(sc.getConnection() != null){
                sc.getConnection().disconnect();
            }

            try {
                if(sc.getStream() != null){
                    sc.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
