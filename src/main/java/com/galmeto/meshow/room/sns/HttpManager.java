package com.galmeto.meshow.room.sns;

import android.text.TextUtils;

import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.parser.http.BaseParser;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.parser.VersionCheckParser;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter2;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.LoginParser;
import com.galmeto.meshow.room.sns.httpparser.RegisterParser;
import com.galmeto.meshow.room.sns.httpparser.RoomActivityParser;
import com.galmeto.meshow.room.sns.policy.PolicyManager;
import com.galmeto.meshow.room.util.RoomExitHelper;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 服务器任务管理器, 负责http请求的排队与发送, 并把解析后的数据通过消息分发出来
 */
public class HttpManager implements ResponseCallback {

	/** http请求返回的输入流及其连接 */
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

	private static HttpManager mInstance = null;
	private final String TAG = "HttpManager";
	/** 保存服务器任务的队列 */
	private Queue<ServerTask> mHttpQueue = null;
	/** http工作线程 */
	private List<RequestThread> mRequestThreads = null;

	private Object mLockQueue = new Object();

	private Boolean mIsLogin = false;

	private final int HTTP_MAX_THREAD_NUM = 4;

	/** 保护登录状态的锁 */
	final Object mLoginLock = new Object();

	private String tag;

	/**
	 * 私有化构造函数
	 */
	private HttpManager() {
		mHttpQueue = new LinkedBlockingQueue<ServerTask>();
		mRequestThreads = new ArrayList<RequestThread>();
		addWorker();
		tag = ResponseDispatcher.getInstance().addTaggedCallback(this,"MeshowHttpManager");
	}

	/**
	 * 返回HttpManager单例对象
	 * 
	 * @return httpmanager
	 */
	public static HttpManager getInstance() {
		if (mInstance == null) {
			mInstance = new HttpManager();
		}

		return mInstance;
	}

	/**
	 * 释放HttpManager资源
	 */
	public void release() {
		synchronized (mLockQueue) {
			if (mHttpQueue != null) {
				mHttpQueue.clear();
			}

			if (mRequestThreads != null) {
				for (RequestThread requestthread : mRequestThreads) {
					requestthread.requestStop(true);
				}
				mRequestThreads.clear();
			}
			if (tag != null) {
				ResponseDispatcher.getInstance().removeCallback(tag);
				tag = null;
			}

			mInstance = null;
		}
	}

	/**
	 * 创建请求工作线程, 加入线程池
	 */
	private void addWorker() {
		RequestThread requestThread = new RequestThread();
		mRequestThreads.add(requestThread);
		try {
			requestThread.start();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取出一项空闲的task并置为运行状态, 队列为空时等待
	 * 
	 * @return 取到的task, 线程被中断时返回null
	 */
	private ServerTask takeTask() {
		ServerTask task = null;
		synchronized (mLockQueue) {
			while (mHttpQueue.size() == 0) {
				try {
					mLockQueue.wait();
				} catch (InterruptedException e) {
					Logger.log("HttpManager", "InterruptedException:"
							+ e.getMessage());
					return null;
				}
			}
			for (ServerTask t : mHttpQueue) {
				if (t != null && t.getState() == ServerTask.STATE_IDLE) {
					task = t;
					task.setState(ServerTask.STATE_RUNNING);
					break;
				}
			}
			if (task == null) {
				try {
					mLockQueue.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return task;
	}

	private boolean addToQueue(ServerTask task) {
		boolean bSuccess = true;
		synchronized (mLockQueue) {
			if (!mHttpQueue.contains(task)) {
				try {
					if (task.getOperation() == 10001013
							|| task.getOperation() == 40000002)
						Logger.log(TAG, "HTTP_LOGIN");

					mHttpQueue.add(task);

					if (mHttpQueue.size() > mRequestThreads.size()
							&& mRequestThreads.size() < HTTP_MAX_THREAD_NUM) {
						addWorker();
					}

					mLockQueue.notifyAll();
				} catch (Exception e) {
					bSuccess = false;
					Logger.d(TAG, "" + e.getMessage());
				}
			} else {
				bSuccess = false;
				Logger.log(TAG,
						"mHttpQueue has contains this task->"
								+ task.getOperation());
			}
		}
		return bSuccess;
	}

	public void removeTask(ServerTask task) {
		if (task == null)
			return;

		synchronized (mLockQueue) {
			task.setState(ServerTask.STATE_FAILED);
			mHttpQueue.remove(task);
		}
	}

	/**
	 * clear all task in mHttpQueue
	 */
	private void clearQueue() {
		synchronized (mLockQueue) {
			if (mHttpQueue != null && !mHttpQueue.isEmpty()) {
				mHttpQueue.clear();
			}
		}
	}

	private void handleCancelUserAdmin(ServerTask task) {
		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		long adminId = task.getStartTime();

		String getUrl = SnsApiUrls.getRoomFollowUrl(adminId);
		Logger.log(TAG, "cancelUserAdminEx url=" + getUrl);

		StreamConnection connectionInfo = executeGetDefault(getUrl,
				task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;

		BaseParser getParser = new BaseParser();
		long ret = JsonParser.parse(
				connectionInfo.getStream(), getParser);
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, (int) adminId, null,
						null, null));

		getParser.release();

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理直接发送给服务器的任务, 尚无登录信息时把任务重新放回队列
	 * 
	 * @param task
	 *            服务器任务
	 */
	private void dispatchTask(ServerTask task) {
		if (SettingCache.getInstance().getLoginInfo() != null) {
			switch (task.getOperation()) {

			case 10001005: {
				handleRequest10001005(task);
				break;
			}

			case 10001009: {
				handleRequest10001009(task);
				break;
			}

			case 10001010: {
				handleRequest10001010(task);
				break;
			}

			case 10001015: {
				handleRequest10001015(task);
				break;
			}

			case 10001025: {
				handleRequest10001025(task);
				break;
			}

			case 10001042: {
				handleRequest10001042(task);
				break;
			}

			case 10001043: {
				handleRequest10001043(task);
				break;
			}

			case 10004002: {
				handleRequest10004002(task);
				break;
			}

			case 10005002: {
				handleRequest10005002(task);
				break;
			}

			case 10005010: {
				handleRequest10005010(task);
				break;
			}

			case 10005017: {
				handleRequest10005017(task);
				break;
			}

			case 10005027: {
				handleRequest10005027(task);
				break;
			}

			case 10005028:
			case 10005062: {
				fetchAlipayInfo(task);
				break;
			}

			case 10005030: {
				handleRequest10005030(task);
				break;
			}

			case 10005036: {
				loadLotteryList(task);
				task.setState(ServerTask.STATE_SUCCESS);
				break;
			}

			case 10005057: {
				requestStealth(task);
				task.setState(ServerTask.STATE_SUCCESS);
				mHttpQueue.remove(task);
				break;
			}

			case 10006060: {
				handleRequest10006060(task);
				break;
			}

			case 10007001: {
				handleRequest10007001(task);
				break;
			}

			case 20000007: {
				handleRequest20000007(task);
				break;
			}

			case 40000012: {
				handleRequest40000012(task);
				break;
			}

			case 40000025: {
				handleRequest40000025(task);
				break;
			}

			default:
				break;
			}
			task.setState(ServerTask.STATE_SUCCESS);
			mHttpQueue.remove(task);
		} else {
			mHttpQueue.remove(task);
			task.setState(ServerTask.STATE_IDLE);
			mHttpQueue.add(task);
		}
	}

	private void handleUserRelationRooms(ServerTask task) {
		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		String getUrl = SnsApiUrls.getPlayListUrl(task.getCode(), task.getSubCode());
		Logger.log(TAG, "getUserRelationRooms url=" + getUrl);

		StreamConnection connectionInfo = executeGetDefault(getUrl,
				task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;

		RoomListParser getParser = new RoomListParser();
		long ret = JsonParser.parse(
				connectionInfo.getStream(), getParser);
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, getParser.getTotal(), null,
						null, getParser.getRooms()));

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handleRoomActivityInfo(ServerTask task) {

		String getUrl;
		StreamConnection connectionInfo;

		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		getUrl = SnsApiUrls.getFamilyRoomUrl(task.getStartTime(), task.getCode());
		Logger.log(TAG, "getRoomActivityInfo url=" + getUrl);

		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;
		RoomActivityParser getParser = new RoomActivityParser();
		long ret = JsonParser.parse(
				connectionInfo.getStream(), getParser);
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, 0, null, null,
						getParser.result));
		getParser.release();
		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handleCheckVersion(ServerTask task) {
		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		String getUrl = SnsApiUrls.getVersionCheckUrl(task.getCode(),
				task.getDescription(), task.getSubCode());
		Logger.log(TAG, "check version url=" + getUrl);

		StreamConnection connectionInfo = executeGetDefault(getUrl,
				task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;

		VersionCheckParser getParser = new VersionCheckParser();
		long ret = JsonParser.parse(
				connectionInfo.getStream(), getParser);

		Logger.log(TAG, "dispatch message version check...");

		if (!TextUtils.isEmpty(getParser.getLatestVersion())) {
			SettingCache.getInstance().setLatestVersion(getParser.getLatestVersion());
			SettingCache.getInstance().setVersionUrl(getParser.getVersionUrl());
			SettingCache.getInstance().setVersionDescription(getParser.getVersionDescription());
		}

		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, -1, null, null,
						getParser));

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handleSendClient(ServerTask task) {
		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		String pushToken = task.getDescription();
		String getUrl = SnsApiUrls.getPushClientUrl(pushToken);
		Logger.log(TAG, "send client url==" + getUrl);

		StreamConnection connectionInfo = executeGetDefault(getUrl,
				task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;

		BaseParser parser = new BaseParser();

		long ret = JsonParser.parse(
				connectionInfo.getStream(), parser);
		parser.release();

		if (ret == 0) {
			SettingCache.getInstance().setPushClientRegistered(true);
			SettingCache.getInstance().setPushClientKey(
					pushToken + "_" + SettingCache.getInstance().getUserId());
		}

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handleRegister(ServerTask task) {
		String getUrl;
		StreamConnection connectionInfo;

		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		String username = task.getDescription();
		String pwd = task.getUrl();

		Logger.log(TAG, "registerEx=>" + username);
		getUrl = SnsApiUrls.getLoginUrl(username, pwd, task.getStartTime());

		Logger.log(TAG, "register operation=" + task.getOperation());

		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;

		RegisterParser parser = new RegisterParser(
				username, pwd);
		long ret = JsonParser.parse(
				connectionInfo.getStream(), parser);

		// 注册成功
		if (ret == 0) {
			SettingCache.getInstance().setNewRewardTaskFirstHint(true);
			SettingCache.getInstance().setUsername(username);

			sendHeartbeat();
		}

		ArrayList<String> actionList = new ArrayList<String>(parser.getActionList());
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret,
						parser.registerStatus, username, pwd, actionList));

		if (parser.needsRefresh) {
			MessageBus.getInstance().dispatch(
					new AppMessage(2011, 0, 0,
							null, null, null));
		}

		parser.release();

		autoLogin(false);

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handleLogin(ServerTask task) {
		String getUrl;
		StreamConnection connectionInfo;

		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		String username = task.getDescription();
		String pwd = task.getUrl();
		String thirdToken = task.getName();
		String extraData = null;
		if(task.getData()!=null){
			extraData = (String) task.getData();
		}
		int loginType = task.getSubCode();
		boolean needDecode = task.getCode() == 0;
		Logger.log(TAG, "loginEx=>" + username + ",type=" + loginType);

		if (20 == loginType
				&& TextUtils.isEmpty(thirdToken)) {
			SettingCache.getInstance().setAccount(null, -1);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), -1, loginType,
							username, pwd, null));
			return;
		}

		getUrl = SnsApiUrls.getSessionLoginUrl(thirdToken, username, pwd,
				loginType, needDecode,extraData);

		EventReporter2.reportEvent("1000", "100001", "loginType", String.valueOf(loginType));
		Logger.log(TAG, "===051818 loginEx type=" + loginType);

		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;
		LoginParser parser = new LoginParser();
		long ret = JsonParser.parseTagCode(connectionInfo
				.getStream());

		if (ret == 0) {
			if (!TextUtils.isEmpty(UserManager.getInstance().getCachedSession())) {
				UserManager.getInstance().clearCachedSession();
			}
			JsonParser.parseLast(parser);

			synchronized (mLoginLock) {
				mIsLogin = true;
			}

			UserProfile userProfile = parser.loginInfo.profile;
			if (ModuleRegistry.getInstance().getDataModule() != null) {
				ModuleRegistry.getInstance().getDataModule()
						.onLoginSuccess(loginType, userProfile.getUserId(),
								userProfile.getNickname(),
								UserManager.getInstance().getDeviceId(),userProfile.getPortraitUrl(),
								null, username, thirdToken, userProfile.getSex());
			}
			if (parser.loginInfo.profile.getUserId() != SettingCache.getInstance().getUserId())
				// 用户id变化时重置缓存标志
				SettingCache.getInstance().setCacheValid(false);

			if (!TextUtils.isEmpty(parser.gtClientId) && TextUtils.equals(SettingCache.getInstance().getGtClientId(), parser.gtClientId)){
				//gtClientId相同，不再重复请求
			}else{
				//gtClientId不同或为空时重新请求
				requestMyTitle(SettingCache.getInstance().getGtClientId());
			}

			SettingCache.getInstance().setUserProfile(parser.loginInfo.profile);
			SettingCache.getInstance().setToken(parser.token);
			SettingCache.getInstance().setLoginType(loginType);

			sendHeartbeat();

			switch (loginType) {
			case -4:
			case -3:
			case -2: {
				//encode pwd if need
				String setPwd = pwd;
				if (needDecode) {
					setPwd = AppUtils.encodeCredentials(username, pwd);
				}
				SettingCache.getInstance().setPassword(setPwd);
				SettingCache.getInstance().setUsername(username);
				break;
			}

			case 1:
			case 2:
			case 23:
			case 57: {
				SettingCache.getInstance().setAccount(username, loginType);
				break;
			}
			case 20: {
				SettingCache.getInstance().setAccount(username, loginType);
				SettingCache.getInstance().setSessionId(thirdToken);
				break;
			}
			default:
				Logger.d(TAG, "on error...lost login type");
				break;
			}
			HttpManager.getInstance().requestConfig();

			autoLogin(false);

			requestDefault();
			EventReporter2
					.reportLogin(SettingCache.getInstance().getUserId(), task.getStartTime() == 1);
			SettingCache.getInstance().setNewRewardTaskFirstHint(false);

			ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
		} else {
			ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
		}

        AppInitializer.setInitialized(false);
		Logger.log(TAG, "====loginEx MessageDump");
		if(PolicyManager.getInstance().getPrimaryChecker().shouldIntercept(ret == 0))
			return;
		
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, loginType, username,
						pwd, null));
		
		if (parser.enabled)
			MessageBus.getInstance().dispatch(
					new AppMessage(2011, 0, 0,
							null, null, null));

		parser.release();

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handleLoginViaPass(ServerTask task) {
		String getUrl;
		StreamConnection connectionInfo;

		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		String usePwd = task.getDescription();
		String thinkKey = task.getUrl();
		int flag = task.getSubCode();
		boolean needDecode = task.getCode() == 0;
		Logger.log(TAG, "loginViaPass=>" + usePwd
				+ ",type=" + flag);

		getUrl = SnsApiUrls.getSessionLoginUrl("", usePwd, thinkKey, flag, needDecode,null);

		Logger.log(TAG, "===051818 loginViaPass type=" + flag);

		EventReporter2.reportEvent("1000", "100001", "loginType", String.valueOf(flag));
		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;
		LoginParser parser = new LoginParser();
		long ret = JsonParser.parseTagCode(connectionInfo
				.getStream());

		if (ret == 0) {
			if (!TextUtils.isEmpty(UserManager.getInstance().getCachedSession())) {
				UserManager.getInstance().clearCachedSession();
			}
			JsonParser.parseLast(parser);

			synchronized (mLoginLock) {
				mIsLogin = true;
			}

			UserProfile userProfile = parser.loginInfo.profile;
			if (ModuleRegistry.getInstance().getDataModule() != null) {
				ModuleRegistry
						.getInstance()
						.getDataModule()
						.onLoginSuccess(flag, userProfile.getUserId(),
								userProfile.getNickname(),
								UserManager.getInstance().getDeviceId(),userProfile.getPortraitUrl(),
								TextUtils.isEmpty(thinkKey) ? usePwd : RoomExitHelper.encodePassword(usePwd, thinkKey), null, null,userProfile.getSex());
			}
			if (parser.loginInfo.profile.getUserId() != SettingCache.getInstance().getUserId())
				// 用户id变化时重置缓存标志
				SettingCache.getInstance().setCacheValid(false);

			if (!TextUtils.isEmpty(parser.gtClientId) && TextUtils.equals(SettingCache.getInstance().getGtClientId(), parser.gtClientId)){
				//gtClientId相同，不再重复请求
			}else{
				//gtClientId不同或为空时重新请求
				requestMyTitle(SettingCache.getInstance().getGtClientId());
			}

			SettingCache.getInstance().setUserProfile(parser.loginInfo.profile);
			SettingCache.getInstance().setToken(parser.token);
			SettingCache.getInstance().setLoginType(flag);

			sendHeartbeat();

			switch (flag) {
			case -4:
			case -3:
			case -2: {
				// encode pwd
				String setPwd = usePwd;
				if (needDecode) {
					setPwd = AppUtils.encodeCredentials(usePwd, thinkKey);
				}
				SettingCache.getInstance().setPassword(setPwd);
				SettingCache.getInstance().setUsername(usePwd);
				break;
			}
			default:
				Logger.d(TAG, "on error...lost login type");
				break;
			}
			HttpManager.getInstance().requestConfig();
			autoLogin(false);

			requestDefault();
			EventReporter2
					.reportLogin(SettingCache.getInstance().getUserId(), task.getStartTime() == 1);
			SettingCache.getInstance().setNewRewardTaskFirstHint(false);
		}

		AbnormalLoginParam param = null;

		AppInitializer.setInitialized(false);
		
		if(ret == 402101L){ // login ok, but abnormal
			JsonParser.parseLast(parser);
			Logger.log(TAG, "===051818 loginViaPass ret LOGIN_ABNORMAL_LOGIN");
			
			param = new AbnormalLoginParam();
			param.account = usePwd;
			param.password = thinkKey;
			param.loginType = flag;
			param.needDecode = needDecode;
			param.userId = parser.userId;
			param.phoneNum = parser.phoneNum;
		}else if (ret == 0) {
			Logger.log(TAG, "===051818 loginViaPass ret OK");
		}
		
		Logger.log(TAG, "====loginEx MessageDump");
		if(PolicyManager.getInstance().getPrimaryChecker().shouldIntercept(ret == 0))
			return;

		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, flag, usePwd,
						thinkKey, param));
		
		if(ret == 0)
			ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
		else
			ResponseDispatcher.getInstance().sendEvent(-65420, new Serializable[]{ret == 402101L, param});
		
		if (parser.enabled)
			MessageBus.getInstance().dispatch(
					new AppMessage(2011, 0, 0,
							null, null, null));

		parser.release();

		if (connectionInfo.getConnection() != null)
			connectionInfo.getConnection().disconnect();
		try {
			if (connectionInfo.getStream() != null)
				connectionInfo.getStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
