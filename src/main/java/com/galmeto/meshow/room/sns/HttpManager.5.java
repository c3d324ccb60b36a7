package com.galmeto.meshow.room.sns;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.parser.BoundAccountParser;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.PayShowMoneyParser;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.struct.ThirdPartyLoginInfo;
import com.galmeto.kkcommon.struct.UserInfo2;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.EventReporter2;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.FamilyInfoParser;
import com.galmeto.meshow.room.sns.httpparser.FamilyRoomParser;
import com.galmeto.meshow.room.sns.httpparser.MoneyResponse;
import com.galmeto.meshow.room.sns.httpparser.PriceParser;
import com.galmeto.meshow.room.sns.httpparser.RegisterParser;
import com.galmeto.meshow.room.sns.policy.PolicyManager;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Runs one ServerTask per handler: build the URL, issue a GET, parse the JSON body, then publish
 * an AppMessage on MessageBus under the task's operation so listeners can match replies to
 * requests.
 */
public class HttpManager implements ResponseCallback
{
    private String baseUrl;

    private static HttpManager instance;
    
    private final int retryCount;
    
    final Object lock;

    // ---------------------------------------------------------

    private class StreamConnection
    {
        InputStream stream;
        HttpURLConnection connection;

        public StreamConnection(InputStream streamIn, HttpURLConnection connectionIn)
        {
            stream = streamIn;
            connection = connectionIn;
        }

        public InputStream getStream()
        {
            return stream;
        }

        public HttpURLConnection getConnection()
        {
            return connection;
        }
    }

    // ---------------------------------------------------------


    // 开放登陆
    private void handleOpenPlatformRegister(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        final ThirdPartyLoginInfo openInfo = (ThirdPartyLoginInfo) task.getData();
        String url = SnsApiUrls.getThirdPartyLoginUrl(openInfo);

        Logger.debug("HttpManager", "openPlatformRegisteEx url=" + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        // The state is checked again after the blocking request because the task can stop while
        // waiting. If it is no longer running or no connection came back, nothing is parsed and no
        // message is dispatched.
        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 解析结果
            long result;
            final RegisterParser registerParser = new RegisterParser();
            result = JsonParser.parseStream(conn.getStream(), registerParser);

            // 登录成功
            if (result == 0) {
                final UserProfile profile = registerParser.profile;

                // A failure in the data module registration is swallowed, so the profile, binding
                // and package caching below still happen.
                try {
                    if (ModuleRegistry.getInstance().getDataModule() != null) {
                        ModuleRegistry.getInstance().getDataModule().registerOpenPlatform(openInfo.getOpenPlatform(), profile.getNickname(),
                                profile.getAvatarUrl(), UserManager.getInstance().getDeviceId(), profile.getGender(), null,
                                openInfo.uid, openInfo.unionId, profile.getToken());
                    }
                } catch (Exception e) {
                }

                SettingCache.getInstance().setNewRewardTaskFirstHint(true);

                // 保存用户信息
                SettingCache.getInstance().setUserProfile(profile);

                // 勋章
                ArrayList medals = new ArrayList<>(
                        registerParser.medals);

                //cache openplatform
                SettingCache.getInstance().setOpenPlatformBinding(openInfo.uid, openInfo.getOpenPlatform());
                // Only platform 20 stores a union id. handleGetBindAccount maps the same key 20 to
                // the WeChat binding.
                if (openInfo.getOpenPlatform() == 20) {
                    SettingCache.getInstance().setUnionId(openInfo.unionId);
                }

                SettingCache.getInstance().setFirstRechargePackageId(registerParser.packageId);

                sendHeartbeat();

                MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result,
                        registerParser.intParam, null, null, medals));
                // When the primary checker accepts, the method returns here. Listeners have
                // already received the success message, but the login report, event -65501, the
                // relogin message and the cleanup below are skipped.
                if (PolicyManager.getInstance().getPrimaryChecker().check(result == 0)) {
                    return;
                }

                EventReporter2.reportLogin(profile.getNickname(), true);
                EventReporter2.reportEvent(null, "25",
                        "2411", openInfo.getOpenPlatform());

                ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
            } else {
                // On failure the int parameter is -1 and event -65420 is sent instead of -65501.
                // The profile and cache are left untouched.
                MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, null));
                ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
            }

            // This is checked for both success and failure, so a relogin notice (message 2011) can
            // follow either result.
            if (registerParser.notifyRelogin) {
                MessageBus.getInstance().dispatch(new AppMessage(2011, 0, 0, null, null, null));
            }

            // 解析结束，清除内存
            registerParser.clear();

            // 取消连接，释放流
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

    private void handleUpdateInfo(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        final String nickname = task.getDescription();
        final int gender = task.getCode();
        final String avaterUrl = task.getUrl();

        Logger.debug("HttpManager", "roomid=>" + nickname);
        String url = SnsApiUrls.getUpdateUserUrl(nickname, gender, avaterUrl);

        Logger.debug("HttpManager", "updateInfoEx url=" + url);
        // A fixed operation 10001008 is used here and in the dispatch below, not
        // task.getOperation(), so listeners must subscribe to that code.
        final StreamConnection conn = executeGetDefault(url, 10001008);

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            // Only the result code is needed, so the parser can be cleared immediately. `result`
            // is a local copy and survives the clear.
            result = JsonParser.parseStream(conn.getStream(), resultParser);

            // 解析结束，清除内存
            resultParser.clear();

            // The UserInfo2 is always sent, even on failure. Its fields are filled only when
            // result is 0, so listeners must check the result before reading it.
            UserInfo2 loginUserInfo = new UserInfo2();
            if (result == 0) {
                loginUserInfo.setStatus(gender);
                loginUserInfo.setAvatarUrl(avaterUrl);
                loginUserInfo.setFollowIds(nickname);

                ModuleRegistry.getInstance().getDataModule().updateCache(avaterUrl, gender);
            }

            MessageBus.getInstance().dispatch(new AppMessage(10001008, result, -1, null, null, loginUserInfo));

            // 取消连接，释放流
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

    // 我的粉丝
    private void handleGetMyFans(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String url = SnsApiUrls.getUserPageUrl(task.getOperation(), task.getStartTime(),
                task.getSubCode());
        Logger.debug("HttpManager", "getMyFansEx url=" + url);
        // The task description is passed as the request tag and returned as the message string,
        // letting the listener tell which list request this reply answers.
        final StreamConnection conn = executeGetTagged(url, task.getOperation(),
                task.getDescription());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 获取房间列表
            long result;
            final RoomListParser roomListParser = new RoomListParser();
            result = JsonParser.parseStream(conn.getStream(), roomListParser);
            // The rooms are copied and the page total is read before clear(), because the parser's
            // own list is emptied there.
            ArrayList roomList = new ArrayList<>();
            roomList.addAll(roomListParser.getRooms());

            // 列表大小
            int listSize = roomListParser.getPageTotal();

            // 解析结束，清除内存
            roomListParser.clear();

            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, listSize,
                    task.getDescription(), null, roomList));
            // 取消连接，释放流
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

    // 购买动态表情
    private void handleBuyMucEmoPackage(final ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        final long facePackId = task.getStartTime();
        final int price = task.getCode();
        final String packageName = task.getDescription();
        String url = SnsApiUrls.getFacePackUrl(facePackId, price);

        Logger.debug("HttpManager", "buyMucEmoPackage url==" + url);
        // Uses explicit limits of 30000 and 60000 instead of the default helper, as the order
        // query below also does.
        final StreamConnection conn = executeGet(url, task.getOperation(), null,
                30000, 60000);

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            final PriceParser moneyParser = new PriceParser();
            long ret = JsonParser.parseStream(conn.getStream(), moneyParser);
            moneyParser.reset();

            final String nowPrice = String.valueOf(moneyParser.nowPrice);
            // Carries both the price the client requested (int parameter) and the server's
            // nowPrice (string), with the pack id and name, so the listener can compare them.
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), ret, price, nowPrice, String.valueOf(facePackId), packageName));

            // 取消连接，释放流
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


    // 注销
    private void handleLogout(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String url = SnsApiUrls.getUserStatUrl();
        Logger.debug("HttpManager", "logout url==" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 获取结果
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);

            // 解析结束，清除内存
            resultParser.clear();

            // 设置登录状态
            SettingCache.getInstance().setLoginState(0);
            SettingCache.getInstance().setAutoLoginFlag(0, false);
            SettingCache.getInstance().setHasPresentSunFollowed(true);
            // 清除登录信息。
            Logger.info("HttpManager", "==============logout_111111");
            SettingCache.getInstance().refreshFriends();
            SettingCache.getInstance().clearSettings();

            // When the secondary checker accepts, no logout message or -65516 event is sent, and
            // the method returns before the cleanup below.
            if (PolicyManager.getInstance().getSecondaryChecker().check(result == 0)) {
                return;
            }

            // Reports result 0 regardless of the server's code, because the local logout above has
            // already taken effect.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), 0, 0, null, null, null));

            ParamEvent event = new ParamEvent() {
                @Override
                public int getEventCode() {
                    return -65516;
                }
            };
            ResponseDispatcher.getInstance().dispatchParams(event);

            // 取消连接，释放流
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

    private void handleGetFamilyInfoList(ServerTask task) {
        // This is the only handler that guards against a null task.
        if (task == null) return;
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String url = SnsApiUrls.getFamilyInfoUrl(task.getCode());
        Logger.debug("HttpManager", "get familyInfo list url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 获取FamilyInfoParser
            long result;
            FamilyInfoParser familyInfoParser = new FamilyInfoParser();
            result = JsonParser.parseStream(conn.getStream(), familyInfoParser);

            // The parser is not cleared here. familyInfo is handed to listeners as the parser
            // holds it.
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, task.getCode(), null, null,
                            familyInfoParser.familyInfo));

            // 取消连接，释放流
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

    //获取家族房间列表
    private void handleGetFamilyRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        int pageIndex = task.getCode();
        int pageSize = task.getSubCode();
        // A null description gives family id -1. Any other value must be a decimal integer:
        // Integer.parseInt throws NumberFormatException on input such as "" or "abc", and this
        // method does not catch it.
        int familyId = task.getDescription() == null ? -1 : Integer.parseInt(task.getDescription());

        String url = SnsApiUrls.getFamilyMembersUrl(familyId, pageIndex, pageSize);
        Logger.debug("HttpManager", "getFamilyRoomListEx url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final FamilyRoomParser familyRoomParser = new FamilyRoomParser();
            result = JsonParser.parseStream(conn.getStream(), familyRoomParser);

            ArrayList rooms = new ArrayList<>(familyRoomParser.rooms);
            // The family id and page index are echoed back as strings so the listener can place
            // this page. The total comes from the parser before clear().
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, familyRoomParser.total,
                            "" + familyId, "" + pageIndex, rooms));
            familyRoomParser.clear();

            // 取消连接，释放流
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

    // 申请加入某个家族
    private void handleApplyJoinFamily(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        int familyId = task.getSubCode();
        String url = SnsApiUrls.getFamilyJoinUrl(familyId);
        Logger.debug("HttpManager", "applyJoinFamilyEx url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser parser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), parser);

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, 0, null, null,
                            null));
            parser.clear();

            // 取消连接，释放流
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

    // 申请退出某个家族
    private void handleApplyQuitFamily(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        int familyId = task.getSubCode();
        String url = SnsApiUrls.getFamilyQuitUrl(familyId);
        Logger.debug("HttpManager", "applyQuitFamilyEx url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser parser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), parser);
            // Room state is reset only when the quit succeeds. Any other result leaves it as it
            // was.
            if (result == 0) {
                //退出成功
                SettingCache.getInstance().clearRoomState();
            }
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, 0, null, null,
                            null));
            parser.clear();

            // 取消连接，释放流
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

    // 家族购买内容
    private void handleBuyFamilyMedal(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        int familyId = task.getSubCode();
        int actorId = task.getCode();
        // The task data must be a Long. A null value fails on unboxing with NullPointerException,
        // and any other type fails with ClassCastException.
        long environmentId = (Long) task.getData();
        String url = SnsApiUrls.getFamilyMedalUrl(familyId, actorId, environmentId);
        Logger.debug("HttpManager", "buyFamilyMedalEx url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final PayShowMoneyParser parser = new PayShowMoneyParser();
            result = JsonParser.parseStream(conn.getStream(), parser);
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, 0, null, null,
                            parser.showMoney));
            parser.clear();

            // 取消连接，释放流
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

    private void handleQueryUnionPayMoney(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        String orderId = task.getDescription();
        String url = SnsApiUrls.getOrderUrl(orderId);

        Logger.debug("HttpManager", "queryUnionPayMoney url==" + url);

        final StreamConnection conn = executeGet(url, task.getOperation(), null,
                30000, 60000);

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result = 0;
            final MoneyResponse moneyResponse = new MoneyResponse();

            result = JsonParser.parseStream(conn.getStream(), moneyResponse);
            moneyResponse.clear();

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, -1, moneyResponse.money, null, null));

            // 取消连接，释放流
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

    private void handleWeiboBind(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getWeiboBindUrl(task.getDescription());
        Logger.debug("HttpManager", "weiboBindEx url=" + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, task.getDescription(), null, null));
            resultParser.clear();
            // 取消连接，释放流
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

    private void handleBindAccountAll(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getBindAccountUrl(task.getDescription(), task.getCode());
        Logger.debug("HttpManager", "bindAccountAll url = " + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);
            // Echoes the task code as the int parameter and the description as the string, so the
            // listener knows which account the reply refers to.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, task.getCode(), task.getDescription(), null, null));

            resultParser.clear();
            // 取消连接，释放流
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


    private void handleUnBindAccountAll(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getUnbindAccountUrl(task.getCode());
        Logger.debug("HttpManager", "unBindAccountAll url = " + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);
            // Echoes the task code as the int parameter so the listener knows which binding was
            // removed.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, task.getCode(), null, null, null));

            resultParser.clear();
            // 取消连接，释放流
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

    @SuppressLint("UseSparseArrays")
    private void handleGetBindAccount(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getUserAuthUrl();
        Logger.debug("HttpManager", "getBindAccountEx url=" + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final BoundAccountParser parser = new BoundAccountParser();
            result = JsonParser.parseStream(conn.getStream(), parser);
            SparseArray map = parser.accounts;
            Logger.debug("HttpManager", "getBindAccountEx map = " + map.toString());

            // 取消连接，释放流
            if (conn.getConnection() != null) {
                conn.getConnection().disconnect();
            }

            // 关闭流
            try {
                if (conn.getStream() != null) {
                    conn.getStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (result == 0) {
                // 初始化状态
                SettingCache.getInstance().setAliBound(false);
                SettingCache.getInstance().setQqBound(false);
                SettingCache.getInstance().setWeiboBound(false);
                SettingCache.getInstance().setWechatBound(false);

                // Keys 1, 20 and 2 each set a bound flag and store the account string. Each value
                // is cast to String.
                for (int i = 0; i < map.size(); i++) {
                    int key = map.keyAt(i);

                    if (key == 1) {
                        SettingCache.getInstance().setQqBound(true);
                        SettingCache.getInstance().setQqAccount((String) map.get(1));
                    }
                    if (key == 20) {
                        SettingCache.getInstance().setWechatBound(true);
                        SettingCache.getInstance().setWechatAccount((String) map.get(20));
                    }
                    if (key == 2) {
                        SettingCache.getInstance().setWeiboBound(true);
                        SettingCache.getInstance().setWeiboAccount((String) map.get(2));
                    }
                    // Key -4 updates only the stored account, and only when its value is non-null.
                    // The Ali bound flag keeps the false value set above.
                    if (key == -4 && map.get(key) != null) {
                        SettingCache.getInstance().setAliAccount((String) map.get(-4));
                    }
                }
            }

            // Sent after the cache update, so listeners reading SettingCache on this message see
            // the new bindings.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, null));

            parser.clear();
        }
    }

    private void handleBindAccount(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getBindPhoneUrl(task.getDescription(), task.getUrl());
        // This is the only handler here that does not log its URL.
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);
            // Echoes the description passed to getBindPhoneUrl back as the message string.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, task.getDescription(), null, null));

            resultParser.clear();
            // 取消连接，释放流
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

// ---------------------------------------------------------
}
