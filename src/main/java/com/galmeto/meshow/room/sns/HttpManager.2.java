package com.galmeto.meshow.room.sns;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.sns.http.parser.SimpleResultParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.struct.UserInfo2;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter2;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.EmoInfoParser;
import com.galmeto.meshow.room.sns.httpparser.HotWordsParser;
import com.galmeto.meshow.room.sns.httpparser.LoginParser;
import com.galmeto.meshow.room.sns.httpparser.MessageCountParser;
import com.galmeto.meshow.room.sns.httpparser.NewsRemindParser;
import com.galmeto.meshow.room.sns.httpparser.StarListParser;
import com.galmeto.meshow.room.sns.httpparser.UserCarsParser;
import com.galmeto.meshow.room.sns.httpparser.UserProfileParser;
import com.galmeto.meshow.room.sns.policy.PolicyManager;
import com.galmeto.meshow.room.struct.EmoInfo;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Each private handler repeats one pattern: check the task is running, make a blocking GET,
 * recheck, parse, dispatch an AppMessage with the task's operation, then disconnect and close the
 * stream.
 */
public class HttpManager implements ResponseCallback {
	private static HttpManager instance;

	private final int retryCount;
	private String baseUrl;

	/**
	 * Guards loggedIn between the login handler and autoLogin callers.
	 */
	final Object lock;
	// set after a successful login so that the next auto login is skipped once
	private Boolean loggedIn;

	/**
	 * Keeps the response stream together with its connection so a handler can disconnect and close
	 * both after parsing.
	 */
	private class StreamConnection {
		InputStream stream;
		HttpURLConnection connection;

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

	/**
	 * Returns null and queues nothing while AppInitializer.isInitialized() is true; otherwise the
	 * logining flag is raised before the task is queued.
	 */
	public ServerTask login(int loginType, String token, String password) {
		if (AppInitializer.isInitialized()) {
			Logger.info("HttpManager", "isLogining true");
			return null;
		}
		AppInitializer.setLogining(true);
		ServerTask task = new ServerTask(10001013);
		task.setDescription(token);
		task.setSubCode(loginType);
		task.setStartTime(1L);
		task.setData(password);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	/**
	 * Same as login() but also carries loginToken in the task's extra field.
	 */
	public ServerTask loginWithToken(int loginType, String token, String loginToken, String password) {
		if (AppInitializer.isInitialized()) {
			Logger.info("HttpManager", "isLogining true");
			return null;
		}
		AppInitializer.setLogining(true);
		ServerTask task = new ServerTask(10001013);
		task.setDescription(token);
		task.setSubCode(loginType);
		task.setExtra(loginToken);
		task.setStartTime(1L);
		task.setData(password);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	/**
	 * 验证用户登录
	 */
	private void loginViaVerify(ServerTask task){
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		AbnormalLoginParam param = (AbnormalLoginParam) task.getData();
		Logger.info("HttpManager", "loginViaVerify=>" + param);

		String url = SnsApiUrls.getRegisterUrl(param);
		Logger.info("HttpManager", "===051818 loginViaVerify url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		// The request blocks, so the task may stop running meanwhile; a task that is no longer
		// running gets no message.
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection == null){
			return;
		}
		LoginParser loginParser = new LoginParser();
		long result = JsonParser.readStream(streamConnection.getStream());
		if(result == 0) {
			// An existing session is cleared only when its token is non-empty, and always before
			// the new login JSON is dispatched to the parser.
			if (!TextUtils.isEmpty(UserManager.getInstance().getSessionToken())) {
				UserManager.getInstance().clearSession();
			}
			JsonParser.dispatchLastJson(loginParser);
			synchronized (lock) {
				// Must be set before the autoLogin(false) call further down, which sees the flag,
				// clears it and returns without queueing, so a fresh login does not trigger an
				// immediate auto login.
				loggedIn = true;
			}
			UserProfile info = loginParser.loginInfo.profile;
			if (ModuleRegistry.getInstance().getDataModule() != null) {
				ModuleRegistry.getInstance().getDataModule().onLogin(
						param.loginType,
						info.getUserId(),
						info.getNickName(),
						UserManager.getInstance().getChannelId(),
						info.getAvatarUrl(),
						param.account,
						null,
						null,
						info.getGender()

				);
			}
			// Compares against the cached user id before setUserProfile below overwrites it;
			// moving the save above this check would hide a change of account.
			if(loginParser.loginInfo.profile.getUserId() != SettingCache.getInstance().getUserId()){//uid变化时
				SettingCache.getInstance().setAssistantShown(false);
			}
			// Sends the cached client id when the server returned none or a different one;
			// requestMyTitle itself drops the request if the cached user id is 0 or the id is
			// empty.
			if (TextUtils.isEmpty(loginParser.gtClientId) ||
					!TextUtils.equals(SettingCache.getInstance().getClientId(), loginParser.gtClientId)) {
				requestMyTitle(SettingCache.getInstance().getClientId());
			}
			//保存信息
			SettingCache.getInstance().setUserProfile(loginParser.loginInfo.profile);
			SettingCache.getInstance().setToken(loginParser.token);
			sendHeartbeat();
			// Manual logins store the encoded account and password pair; otherwise only the
			// account is saved in the password slot.
			if (param.manual) {
				String pwd = AppUtils.encodeCredentials(param.account, param.password);
				SettingCache.getInstance().setSavedPassword(pwd);
			} else {
				SettingCache.getInstance().setSavedPassword(param.account);
			}
			SettingCache.getInstance().setAccount(param.account);

			getInstance().requestConfig();

			autoLogin(false);//登陆成功
			requestNewMessageCount();

			// Both login() and loginWithToken() set startTime to 1L, so the report flag is true
			// for tasks created by them.
			EventReporter2.reportLogin(SettingCache.getInstance().getUserId(), task.getStartTime() == 1L);
			SettingCache.getInstance().setNeedRelogin(false);
		}
		// Reached for both success and failure results, so the logining flag set in login() or
		// loginWithToken() is cleared whatever the server answered.
		AppInitializer.setLogining(false);

		Logger.info("HttpManager", "====loginEx MessageDump");
		// When the primary checker intercepts, this method returns here, so no AppMessage, no
		// -65501/-65420 event and no 2011 message are sent for this login.
		if(PolicyManager.getInstance().getPrimaryChecker().intercept(result == 0)){
			return;
		}
		MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, 0, null, null, null));

		if(result == 0) {
			ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
		} else {
			ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
		}
		if (loginParser.enabled) {
			MessageBus.getInstance().dispatch(new AppMessage(2011, 0L, 0, null, null, null));
		}
		loginParser.release();

		// Disconnects first, then closes the stream; a close failure is only logged.
		if(streamConnection.getConnection() != null){
			streamConnection.getConnection().disconnect();
		}
		try {
			if (streamConnection.getStream() != null) {
				streamConnection.getStream().close();
			}
		}catch (IOException e){
			ThrowableExtension.printStackTrace(e);
		}

	}

	/** 取表情列表 */
	public void getMucEmoList(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		String url = SnsApiUrls.getCheckInUrl();
		Logger.info("HttpManager", "getMucEmoListEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		// On a failed connection only a warning is logged and no message is dispatched, so
		// listeners get no reply.
		if(task.getState() == ServerTask.STATE_RUNNING && streamConnection != null) {
			EmoInfoParser parser = new EmoInfoParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);
			if (result == 0) {
				SettingCache.getInstance().setEmoList(parser.emoList);
				deleteStaleEmoFiles(parser.emoList);
			}
			// The emoticon list is sent even when result is non-zero.
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, 0 ,null, null, parser.emoList));

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		} else {
			//表情加载错误
			Logger.warn("HttpManager", "getMucEmoListEx stream null");
		}
	}

	private void deleteStaleEmoFiles(List<EmoInfo> emoInfoList) {
		// An empty list from either the server or RoomExitHelper means nothing is deleted.
		if(emoInfoList == null || emoInfoList.size() <= 0) {
			return;
		}
		List<String> cachedFileList = RoomExitHelper.updateGiftVersions();
		if(cachedFileList == null || cachedFileList.size() <= 0) {
			return;
		}
        for (int i = 0; i < emoInfoList.size(); i++) {
        	String path = StoragePaths.EMO_CACHE_DIR + emoInfoList.get(i).getId() + "/emo.cfg";
        	// Cache keys are "id_version", e.g. id 12 at version 3 gives "12_3"; only emo.cfg is
        	// deleted, so the emoticon is re-read when its current id and version are not in the
        	// cached list.
        	if (new File(path).exists() && !cachedFileList.contains(emoInfoList.get(i).getId() + "_" + emoInfoList.get(i).getVersion())) {//delete file
        		new File(path).delete();
        	}
        }
	}

	/**
	 * 编辑个人资料
	 */
	private void updateMyProfile(ServerTask task){
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		UserInfo2 userInfo2 = (UserInfo2) task.getData();
		String url = SnsApiUrls.getModifyUserInfoUrl(userInfo2);
		Logger.info("HttpManager", "updateMyProfileEx url= " + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}

		if(streamConnection != null) {
			SimpleResultParser parser = new SimpleResultParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);
			// The submitted UserInfo2 is sent back as the payload so listeners can tell what was
			// saved.
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, userInfo2));
			parser.release();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/**
	 * userId travels in the startTime field and reqId in the code field.
	 */
	public ServerTask requestUserStatus(long userId, int reqId) {
		ServerTask task = new ServerTask(10003013);
		task.setCode(reqId);
		task.setStartTime(userId);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	private void getRankList2(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		int type = task.getCode();
		long condition = task.getStartTime();
		String url = SnsApiUrls.getPartRoomsUrl(condition, type);

		Logger.info("HttpManager", "getRankListEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			RoomListParser parser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// Rooms are copied into a new list before parser.clear(), so receivers keep the
			// entries after the parser is cleared.
			ArrayList list = new ArrayList();
			list.addAll(parser.getRooms());
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, type, type + "", null, list));
			parser.clear();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/** 搜索界面 热词 */
	private void getSearchHotWord(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		String url = SnsApiUrls.getAppConfigUrl();
		Logger.info("HttpManager", "getSearchHotWord url= " + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}

		if(streamConnection != null) {
			HotWordsParser parser = new HotWordsParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, parser.hotWordBeans));
			parser.release();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	private void getFamilyRank(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		int type = task.getCode();
		int onlytest = task.getSubCode();
		String condition = task.getDescription();
		String url;
		// A non-null description must be a decimal integer or Integer.parseInt throws
		// NumberFormatException; null selects -1.
		if(condition != null){
			url = SnsApiUrls.getFamilyRankUrl(Integer.parseInt(condition), type, onlytest);
		} else {
			url = SnsApiUrls.getFamilyRankUrl(-1, type, onlytest);
		}
		Logger.info("HttpManager", "getFamilyRankEx url=" + url);
		// Tagged with the rank type so the request can be told apart per type.
		StreamConnection streamConnection = executeGetTagged(url, task.getOperation(), type + "");
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			RoomListParser parser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			ArrayList list = new ArrayList();
			list.addAll(parser.getRooms());
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, onlytest, type + "", parser.getPathPrefix(), list));
			parser.clear();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/**
	 * 取明星列表
	 * */
	private void getStarList(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}

		long uid = task.getStartTime();
		int starType = task.getCode();
		String url = SnsApiUrls.getUserDataUrl(uid, starType);
		Logger.info("HttpManager", "get star list url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}

		if(streamConnection != null) {
			StarListParser parser = new StarListParser(starType);
			// The parse result is ignored and no message is dispatched from this handler.
			JsonParser.parseStream(streamConnection.getStream(), parser);
			parser.release();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	private void getCars(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		Logger.info("HttpManager", "getCarsEx");

		long userId = task.getStartTime();
		String url = SnsApiUrls.getUserProfileUrl(userId);
		Logger.info("HttpManager", "getCarsEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() == ServerTask.STATE_RUNNING && streamConnection != null) {
			UserCarsParser parser = new UserCarsParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// The cars are copied into a new ArrayList before release(), so receivers hold their
			// own list.
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, task.getSubCode(), null, null, new ArrayList(parser.cars)));
			parser.release();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		} else {
			Logger.warn("HttpManager", "getCarsEx stream null");
		}
	}

	public ServerTask autoLogin(boolean fromRoom) {
		// New users and users without a saved token never get an auto login task.
		if (SettingCache.getInstance().isNewUser() || TextUtils.isEmpty(SettingCache.getInstance().getToken())) {
			return null;
		}
		synchronized (lock) {
			// A true flag is consumed here: it is reset to false and this one call queues nothing;
			// the next call goes through normally.
			if (loggedIn) {
				loggedIn = false;
				return null;
			}
		}
		ServerTask task = new ServerTask(50006102);
		// fromRoom travels as the string "true" or "false".
		task.setDescription(String.valueOf(fromRoom));
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public void sendHeartbeat() {
		enqueueTask(new ServerTask(20000006));
	}

	public ServerTask requestConfig() {
		ServerTask task = new ServerTask(10006105);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public ServerTask requestMyTitle(String title) {
		// No task is queued without a cached user id or with an empty title.
		if(SettingCache.getInstance().getUserId() == 0L || TextUtils.isEmpty(title)){
			return null;
		}
		ServerTask task = new ServerTask(10005035);
		task.setDescription(title);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public ServerTask requestSaveProfile(UserInfo2 info){
		ServerTask task = new ServerTask(10005002);
		task.setData(info);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	/**
	 * Sender and receiver ids travel as decimal strings in the description and url fields.
	 */
	public ServerTask requestGiftSend(int giftId, int count, long uid, long receiverId) {
		ServerTask task = new ServerTask(10005010);
		task.setCode(giftId);
		task.setSubCode(count);
		task.setDescription(uid + "");
		task.setUrl(receiverId+"");
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	/** 取新消息条数 */
	private void getNewMessageCount(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		// Without a saved token no request is made and nothing is dispatched.
		if(TextUtils.isEmpty(SettingCache.getInstance().getToken())) {
			return;
		}
		String url = SnsApiUrls.getPraiseCommentUrl();
		Logger.info("HttpManager","getNewMessageCountEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if (streamConnection != null) {
			MessageCountParser parser = new MessageCountParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// New users always get a count of 0, stored and dispatched, whatever the server
			// returned.
			boolean isNew = SettingCache.getInstance().isNewUser();
			if(isNew){
				SettingCache.getInstance().setNewMessageCount(0);
			} else {
				SettingCache.getInstance().setNewMessageCount(parser.count);
			}
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, isNew?0: parser.count, task.getDescription(), null, null));

			parser.release();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/** 获取动态和和匹聊天新消息提醒 */
	private void getDynAndMatchCount(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		// Only a null session token stops the request; an empty one still goes through.
		if(UserManager.getInstance().getSessionToken() == null) {
			return;
		}
		String url = SnsApiUrls.getAccountInfoUrl();
		Logger.info("HttpManager", "getDynAndMatchCount url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if (streamConnection != null) {
			NewsRemindParser parser = new NewsRemindParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, parser.count, null, null, null));
			parser.release();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	public ServerTask requestAccountInfo(){
		ServerTask task = new ServerTask(10005057);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}
	public ServerTask requestUserCard(long uid, int red) {
		ServerTask task = new ServerTask(10005013);
		task.setStartTime(uid);
		task.setSubCode(red);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public ServerTask requestRegister(String token, String nick, long userId) {
		ServerTask task = new ServerTask(10001002);
		task.setStartTime(userId);
		task.setDescription(token);
		task.setUrl(nick);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	private void buyVip(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		int vipType = task.getCode();
		int condition = task.getSubCode();
		// A null description gives user id -1; a non-numeric one throws NumberFormatException.
		long userId = task.getDescription()!=null? Long.parseLong(task.getDescription()):-1L;
		String url = SnsApiUrls.getBuyPropUrl(vipType, condition, userId);
		Logger.info("HttpManager", "buy vip url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			SimpleResultParser parser = new SimpleResultParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			if(result == 0){
				Logger.info("HttpManager", "buy vip success ");
				long money = 0;
				// The url field carries the price as a decimal string, set by the caller that
				// queued this task.
				String costStr = task.getUrl();
				if(costStr != null) {
					int cost = Integer.parseInt(costStr);
					money = SettingCache.getInstance().getMoney() - cost;
					// The balance is clamped at zero, e.g. 50 in hand and a cost of 80 stores 0
					// instead of -30.
					if(money < 0){
						Logger.warn("HttpManager", "buy vip but not enough money???");
						money = 0;
					}
					SettingCache.getInstance().setMoney(money);
					// The VIP type is stored only when a cost came with the task.
					SettingCache.getInstance().setVipType(vipType);
				} else { //免费
					Logger.warn("HttpManager", " buy vip for free ?");
				}
			} else {
				Logger.warn("HttpManager", "buy vip failed " + result);
			}

			// Dispatched for success and failure alike; arg1 is always -1.
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, null));

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

	private void viewUserInfo(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		long userId = task.getStartTime();
		Logger.info("HttpManager", "viewUserInfoById->" + userId);
		String url = SnsApiUrls.getUserStatusUrl(userId);
		Logger.info("HttpManager", "viewUserInfoById url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			UserProfileParser parser = new UserProfileParser(false);
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// The profile passed on is taken from copy2() before parser.reset() runs.
			UserProfile info = parser.userInfo.copy2();
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, 0, null, null, info));
			parser.reset();

			if(streamConnection.getConnection() != null){
				streamConnection.getConnection().disconnect();
			}
			try {
				if (streamConnection.getStream() != null) {
					streamConnection.getStream().close();
				}
			}catch (IOException e){
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

}
