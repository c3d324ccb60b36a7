package com.galmeto.meshow.room.sns;

import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.parser.UserPackageParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.struct.CatalogueInfo;
import com.galmeto.meshow.room.struct.ChangeLuckInfo;
import com.galmeto.meshow.room.struct.RoomInfo;
import com.galmeto.meshow.room.sns.httpparser.ActorGuardInfoParser;
import com.galmeto.meshow.room.sns.httpparser.CatalogueParser;
import com.galmeto.meshow.room.sns.httpparser.ColumnCompositionParser;
import com.galmeto.meshow.room.sns.httpparser.MessageListParser;
import com.galmeto.meshow.room.sns.httpparser.MessageSummaryParser;
import com.galmeto.meshow.room.sns.httpparser.ProvinceActorsParser;
import com.galmeto.meshow.room.sns.httpparser.RankListParser;
import com.galmeto.meshow.room.sns.httpparser.RoomPageParser;
import com.galmeto.meshow.room.sns.httpparser.UserProfileParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * The unchecked warnings come from the raw ArrayList copies handed to AppMessage and from the cast
 * of task data to ArrayList<Long>.
 */
@SuppressWarnings("unchecked")
public class HttpManager implements ResponseCallback{

    private static HttpManager instance;
    private final int retryCount;

    /** Holds an opened response stream together with its connection. */
    private class StreamConnection{
        InputStream stream;
        HttpURLConnection connection;
        public StreamConnection(InputStream stream, HttpURLConnection connection){
            this.stream = stream;
            this.connection = connection;
        }
        public InputStream getStream(){
            return stream;
        }
        public HttpURLConnection getConnection(){
            return connection;
        }
    }
    
    final Object lock;

    /**
     * Task fields are reused as parameters here: end time holds the user id, code the count, start
     * time the index (cast to int), and the url string the message types.
     */
    private void requestUserMessageBox(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        long userId = task.getEndTime();
        int count = task.getCode();
        int index = (int) task.getStartTime();
        int types = 0;

        // A url string that is not a decimal integer leaves types at 0, and the request still goes
        // out.
        try {
            types = Integer.valueOf(task.getUrl());
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        String url = SnsApiUrls
                .getCommentListUrl(userId, count, types, index);

        Logger.debug("HttpManager", "userMessageBox url==" + url);

        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        // The second state check drops the reply if the task stopped while the GET was blocking. A
        // null connection means the GET gave nothing back, so no message is sent in either case.
        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        MessageSummaryParser msgSummaryParse = new MessageSummaryParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), msgSummaryParse);
        // The parser's messages are copied into a new list before release() is called on the
        // parser, so receivers hold a list separate from the parser's own.
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result,
                        msgSummaryParse.total, task.getDescription(), null,
                        new ArrayList(msgSummaryParse
                                .messages)));
        msgSummaryParse.release();
        // Order after dispatch is parser release, disconnect, then stream close. A close failure
        // is only logged, because the message has already gone out.
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code holds the count, sub code the message type and the url string the page. Task data must
     * be an ArrayList<Long> of at least three entries: user id, last read time, last read comment
     * time. Fewer entries throw IndexOutOfBoundsException, and a null entry throws
     * NullPointerException on unboxing.
     */
    private void requestUserMessageBoxDetailed(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        int count = task.getCode();
        int messageType = task.getSubCode();
        int page = 0;

        try {
            // A url string that is not numeric leaves the page at 0.
            page = Integer.valueOf(task.getUrl());
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        ArrayList<Long> usrData = (ArrayList<Long>) task.getData();
        long userId = usrData.get(0);
        long lastReadTime = usrData.get(1);
        long lastReadCommentTime = usrData.get(2);

        String url = SnsApiUrls.getMessageListUrl(userId, page, messageType,
                count, lastReadTime, lastReadCommentTime);

        Logger.debug("HttpManager", "userMessageBoxDetailed url==" + url);

        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        MessageListParser msgListParse = new MessageListParser(userId,
                count);
        long result = JsonParser.parseStream(streamConnection.getStream(), msgListParse);
        // The description carries the message type and the detail the last read time, both as
        // strings. Both are read back from the parser, not from the task.
        MessageBus
                .getInstance()
                .dispatch(
                        new AppMessage(task.getOperation(), result,
                                msgListParse.total, Integer
                                        .toString(msgListParse.messageType),
                                Long.toString(msgListParse.lastReadTime.longValue()),
                                new ArrayList(msgListParse
                                        .messages)));
        msgListParse.release();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The user id is echoed as the int argument of the dispatch so receivers can tell which
     * deletion finished.
     */
    private void deleteRoomMessage(ServerTask task, int userId, long msgTime,
            int operateType) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        String url = SnsApiUrls.getDeleteMessageUrl(userId, msgTime, operateType);

        Logger.debug("HttpManager", "deleteRoomMessageEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());
        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        SimpleResponse simpleRet = new SimpleResponse();
        long result = JsonParser.parseStream(streamConnection.getStream(), simpleRet);
        MessageBus
                .getInstance()
                .dispatch(
                        new AppMessage(task.getOperation(), result,
                                userId, null, null, null));
        simpleRet.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the user id whose details are requested.
     */
    private void requestViewNameCard(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long userId = task.getStartTime();

        Logger.debug("HttpManager", "ViewNameCardEx->" + userId);
        String url = SnsApiUrls.getUserDetailUrl(userId);

        Logger.debug("HttpManager", "getViewNameCardUrl url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        UserProfileParser userProfileParse = new UserProfileParser(false);
        long result = JsonParser.parseStream(
                streamConnection.getStream(),
                userProfileParse);
        // The profile is built and dispatched whatever the result. It is written to SettingCache
        // only when the result is 0 and shouldStore accepts that profile id.
        final UserProfile user = userProfileParse.userInfo.toUserProfile();
        if (result == 0
                && SettingCache.getInstance().shouldStore(user.getProfileId())) {
            SettingCache.getInstance().saveUserProfile(user);
        }
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, 0, null, null,
                        user));
        userProfileParse.reset();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择或连接幸运ID
     */
    private void changeLuckId(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        // Task data must be a ChangeLuckInfo. The same object is sent back in the dispatch, so
        // receivers get the luck id and type that were requested.
        ChangeLuckInfo changeLuckInfo = (ChangeLuckInfo) task.getData();
        final int luckId = changeLuckInfo.luckId;
        final int type = changeLuckInfo.type;

        Logger.debug("HttpManager", "changeLuckId->" + luckId);
        String url = SnsApiUrls.getLuckyDrawUrl(luckId, type);

        Logger.debug("HttpManager", "changeLuckId url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        SimpleResponse simpleRet = new SimpleResponse();
        long result = JsonParser.parseStream(streamConnection.getStream(), simpleRet);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, 0, null, null,
                        changeLuckInfo));
        simpleRet.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the car id, and it is echoed back as the description string.
     */
    private void changeCarIn(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        final long carInId = task.getStartTime();

        Logger.debug("HttpManager", "changeCarIn->" + carInId);
        String url = SnsApiUrls.getUcInfoUrl(carInId);

        Logger.debug("HttpManager", "changeCarIn url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        SimpleResponse simpleRet = new SimpleResponse();
        long result = JsonParser.parseStream(streamConnection.getStream(), simpleRet);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, 0, String
                        .valueOf(carInId), null, null));
        simpleRet.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the room type, code the page index and sub code the page size. The type is
     * echoed as the description string and the parser's total as the int argument.
     */
    private void getHallPartRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long type = task.getStartTime();
        final int pageIndex = task.getCode();
        final int pageSize = task.getSubCode();

        String url = SnsApiUrls.getPartRoomsUrl(type, pageIndex, pageSize);

        Logger.debug("HttpManager", "getHallPartRoomListEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        RoomPageParser roomPageParse = new RoomPageParser();
        long result = JsonParser
                .parseStream(streamConnection.getStream(), roomPageParse);

        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result,
                        roomPageParse.total, "" + type, null,
                        new ArrayList(roomPageParse.rooms)));
        roomPageParse.release();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the signed-in user's list is fetched. A start time that differs from the current user
     * id returns with no request and no dispatch. Code is the page index and sub code the page
     * size.
     */
    private void getUserGuardList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long userId = task.getStartTime();
        if (userId != SettingCache.getInstance().getCurrentUserId())
            return;
        final int pageIndex = task.getCode();
        final int pageSize = task.getSubCode();

        String url = SnsApiUrls.getGuardListUrl(pageIndex, pageSize);

        Logger.debug("HttpManager", "getUserGuardListEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        RoomListParser userGuardListParse = new RoomListParser();
        long result = JsonParser
                .parseStream(streamConnection.getStream(), userGuardListParse);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, userGuardListParse
                        .getCount(), null, null, new ArrayList(
                        userGuardListParse.getRooms())));
        userGuardListParse.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the actor id and code the on-line value passed to the guard action url.
     */
    private void setGuardCar(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long actorId = task.getStartTime();
        final int onLine = task.getCode();

        String url = SnsApiUrls.getGuardActionUrl(actorId, onLine);

        Logger.debug("HttpManager", "setGuardCarEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        SimpleResponse simpleRet = new SimpleResponse();
        long result = JsonParser.parseStream(streamConnection.getStream(), simpleRet);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, (int) actorId,
                        null, null, null));
        simpleRet.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same current-user rule as getUserGuardList. Here the int argument of the dispatch is the
     * page total, not the item count.
     */
    private void getUserManageRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        final long userId = task.getStartTime();
        if (userId != SettingCache.getInstance().getCurrentUserId()) {
            return;
        }
        final int pageIndex = task.getCode();

        String url = SnsApiUrls.getRoomPageUrl(pageIndex);

        Logger.debug("HttpManager", "getUserManageRoomListEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        RoomListParser userManageRoomListParse = new RoomListParser();
        long result = JsonParser
                .parseStream(streamConnection.getStream(), userManageRoomListParse);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result,
                        userManageRoomListParse.getPageTotal(), null, null,
                        new ArrayList(userManageRoomListParse
                                .getRooms())));
        userManageRoomListParse.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same current-user rule. Packages are stored in CommonSetting only on a result of 0. The
     * dispatch carries no data, so receivers read the packages from CommonSetting.
     */
    private void getUserPackageList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        final long userId = task.getStartTime();
        if (userId != SettingCache.getInstance().getCurrentUserId()) {
            return;
        }

        String url = SnsApiUrls.getUserAssetUrl();

        Logger.debug("HttpManager", "getUserPackageListEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        UserPackageParser upParse = new UserPackageParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), upParse);
        if (result == 0) {
            CommonSetting.getInstance().setUserPackages(upParse.packages);
        }
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, 0, null, null, null));
        upParse.clear();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description holds the user id list as one string, passed to the url builder unchanged.
     */
    private void getUserViewedRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        String userIds = task.getDescription();

        String url = SnsApiUrls.getUsersInfoUrl(userIds);

        Logger.debug("HttpManager", "getUserViewedRoomListEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        RoomPageParser roomPageParse = new RoomPageParser();
        long result = JsonParser
                .parseStream(streamConnection.getStream(), roomPageParse);
        MessageBus
                .getInstance()
                .dispatch(
                        new AppMessage(task.getOperation(), result, 0, null,
                                null, new ArrayList(roomPageParse
                                        .rooms)));
        roomPageParse.release();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The int argument of this dispatch is always 1.
     */
    private void getColumnComposition(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        String url = SnsApiUrls.getLiveRecommendUrl();

        Logger.debug("HttpManager", "get getColumnComposition url=" + url);

        StreamConnection connection = executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING || connection == null) {
            Logger.error("HttpManager", "getRoomCategory stream null");
            return;
        }

        ColumnCompositionParser jsonObj = new ColumnCompositionParser();

        long ret = JsonParser.parseStream(connection.getStream(),
                jsonObj);

        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), ret, 1, null, null, new ArrayList(jsonObj.columns)));

        jsonObj.release();
        if (connection.getConnection() != null) {
            connection.getConnection().disconnect();
        }

        try {
            if (connection.getStream() != null)
                connection.getStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code is the rank id and sub code the page. Description is the page size, or 0 when it is not
     * numeric. A nonzero end time selects today's ranking. Task data must be a CatalogueFilter.
     */
    private void getCatalogueData(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        int rankId = task.getCode();
        int page = task.getSubCode();
        int size = 0;
        try {
            size = Integer.valueOf(task.getDescription());
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }
        // The task url is never requested. It is echoed in every dispatch, together with the rank
        // id, so receivers can match the reply to its request.
        String url = task.getUrl();
        boolean isTodayRanking = (task.getEndTime()!=0) ? true:false;

        String catalogUrl = SnsApiUrls.getCategoryRoomsUrl(
                rankId, page, size,
                (CatalogueInfo.CatalogueFilter) task.getData(),
                isTodayRanking);

        Logger.debug("HttpManager", "get getCatalogueData url=" + catalogUrl);
        StreamConnection connection = executeGetDefault(catalogUrl,
                task.getOperation());
        // Unlike the other requests, a task that stopped during the GET or a failed GET still
        // dispatches, with -1 as the result, so the caller always hears back.
        if (task.getState() != ServerTask.STATE_RUNNING
                || connection == null) {

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), -1, task.getCode(), url, null, null));
            return;
        }

        CatalogueParser jsonObj = new CatalogueParser();
        // This reference is read before parsing, so the dispatch sends the object the field held
        // at this point. If parsing assigned a new object to the field, that new object would not
        // be sent.
        final RoomInfo roomInfo = jsonObj.roomInfo;

        long ret = JsonParser.parseStream(connection.getStream(),
                jsonObj);

        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), ret, task.getCode(), url, null, roomInfo));

        jsonObj.release();
        if (connection.getConnection() != null) {
            connection.getConnection().disconnect();
        }

        try {
            if (connection.getStream() != null)
                connection.getStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code holds the province id and sub code the start index, and both are echoed back as
     * strings.
     */
    private void getProvinceNewActors(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final int provinceId = task.getCode();
        final int startIndex = task.getSubCode();

        String url = SnsApiUrls.getMonthRankUrl(provinceId, startIndex);

        Logger.debug("HttpManager", "getProvinceNewActorsEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        ProvinceActorsParser newActors = new ProvinceActorsParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), newActors);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, 0, String
                        .valueOf(provinceId), String.valueOf(startIndex),
                        new ArrayList(newActors.actors)));
        newActors.release();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the province id, code the page index and sub code the page size. The second
     * url argument is fixed at 0, and the province id is echoed as the description.
     */
    private void getProvinceRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long provinceId = task.getStartTime();
        final int pageIndex = task.getCode();
        final int pageSize = task.getSubCode();

        String url = SnsApiUrls.getAreaRoomsUrl(provinceId, 0, pageIndex, pageSize);

        Logger.debug("HttpManager", "getProvinceRoomListEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        RoomPageParser roomPageParse = new RoomPageParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), roomPageParse);

        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, roomPageParse
                        .total, "" + provinceId, null, new ArrayList(
                        roomPageParse.rooms)));

        roomPageParse.release();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the actor id. The dispatch carries the parser's total count and a new list
     * filled from its guard infos, made before release() is called.
     */
    private void getActorGuardInfos(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long actorId = task.getStartTime();

        String url = SnsApiUrls.getGuardRankUrl(actorId);

        Logger.debug("HttpManager", "getActorGuardInfos url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        ActorGuardInfoParser guardParse = new ActorGuardInfoParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), guardParse);

        ArrayList guardInfos = new ArrayList();
        int totalCount = guardParse.totalCount;
        guardInfos.addAll(guardParse.guardInfos);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, totalCount, null,
                        null, guardInfos));
        guardParse.release();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start time holds the user id. Sub code is the page index, and it is echoed as the int
     * argument.
     */
    private void getActorWeekRank(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long userId = task.getStartTime();
        final int pageIndex = task.getSubCode();

        String url = SnsApiUrls.getGuardRecordUrl(userId, pageIndex);

        Logger.debug("HttpManager", "getActorWeekRankEx url=" + url);
        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }

        RankListParser rankListParse = new RankListParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), rankListParse);

        // Rank entries are copied into a new list before reset() is called on the parser.
        ArrayList rankInfos = new ArrayList();
        rankInfos.addAll(rankListParse.rankList);
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result, task.getSubCode(), null,
                        null, rankInfos));
        rankListParse.reset();
        if (streamConnection.getConnection() != null) {
            streamConnection.getConnection().disconnect();
        }
        try {
            if (streamConnection.getStream() != null) {
                streamConnection.getStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Only CommonResult responses are looked at. instanceof is already false for null.
        if(baseResponse != null && baseResponse instanceof CommonResult) {
            long resultCode = baseResponse.getResultCode();
            // Only this result code triggers a call; the response name string is handed to
            // handleLogin. Every other code is ignored here.
            if(resultCode == -65515) {
                String jsonStr = ((CommonResult) baseResponse).getName();
                Logger.info("HttpManager", "=========> jsonStr = " + jsonStr);
                handleLogin(jsonStr);
            }
        }
    }
}
