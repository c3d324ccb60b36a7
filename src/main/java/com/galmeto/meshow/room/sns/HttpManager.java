/*
 * Queues ServerTask requests and serves them on background RequestThread workers, at most
 * HTTP_MAX_THREAD_NUM of them. A worker takes an idle task, marks it running and routes it by
 * operation code to a handler, either directly or through dispatchTask. The handler builds a URL
 * with SnsApiUrls and gets a StreamConnection from the executeGet chain. It reads the result code
 * with JsonParser and reports it on MessageBus or through ResponseDispatcher. The public request
 * methods only pack their arguments into ServerTask fields and enqueue, so the field each value
 * travels in must match what the routed handler reads back. The queue, the worker list and task
 * states change under mLockQueue, while mIsLogin under mLoginLock lets a just-finished login
 * absorb the next autoLogin call. Login handlers also fill SettingCache, queue follow-up tasks and
 * clear the AppInitializer flag that the login request methods set to refuse a second concurrent
 * login.
 */
package com.galmeto.meshow.room.sns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.galmeto.kkcommon.AppInitializer;
import com.galmeto.kkcommon.KeyConstants;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.net.parser.http.BaseParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.BoundAccountParser;
import com.galmeto.kkcommon.parser.CheckinParser;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.parser.PayShowMoneyParser;
import com.galmeto.kkcommon.parser.PaymentOrderParser;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.parser.UserPackageParser;
import com.galmeto.kkcommon.parser.VersionCheckParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.http.parser.ActionResponse;
import com.galmeto.kkcommon.sns.http.parser.GuestLoginParser;
import com.galmeto.kkcommon.sns.http.parser.SimpleResultParser;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.ThirdPartyLoginInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.payment.parse.MoneyParser;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.httpparser.ActorGuardInfoParser;
import com.galmeto.meshow.room.sns.httpparser.ColumnCompositionParser;
import com.galmeto.meshow.room.sns.httpparser.FacePackParser;
import com.galmeto.meshow.room.sns.httpparser.FamilyInfoParser;
import com.galmeto.meshow.room.sns.httpparser.FamilyListParser;
import com.galmeto.meshow.room.sns.httpparser.FamilyMemberParser;
import com.galmeto.meshow.room.sns.httpparser.FamilyRoomParser;
import com.galmeto.meshow.room.sns.httpparser.GameListMd5Parser;
import com.galmeto.meshow.room.sns.httpparser.GameListParser;
import com.galmeto.meshow.room.sns.httpparser.GameVersionParser;
import com.galmeto.meshow.room.sns.httpparser.GiftParser;
import com.galmeto.meshow.room.sns.httpparser.GuardInfoParser;
import com.galmeto.meshow.room.sns.httpparser.HotWordsParser;
import com.galmeto.meshow.room.sns.httpparser.IdTicketParser;
import com.galmeto.meshow.room.sns.httpparser.KasOrderParser;
import com.galmeto.meshow.room.sns.httpparser.LoginParser;
import com.galmeto.meshow.room.sns.httpparser.LuckIdParser;
import com.galmeto.meshow.room.sns.httpparser.MessageCountParser;
import com.galmeto.meshow.room.sns.httpparser.MessageListParser;
import com.galmeto.meshow.room.sns.httpparser.MessageSummaryParser;
import com.galmeto.meshow.room.sns.httpparser.MysTypeParser;
import com.galmeto.meshow.room.sns.httpparser.NewsRemindParser;
import com.galmeto.meshow.room.sns.httpparser.PosterParser;
import com.galmeto.meshow.room.sns.httpparser.PriceParser;
import com.galmeto.meshow.room.sns.httpparser.PropParser;
import com.galmeto.meshow.room.sns.httpparser.ProvinceActorsParser;
import com.galmeto.meshow.room.sns.httpparser.RankListParser;
import com.galmeto.meshow.room.sns.httpparser.RegisterParser;
import com.galmeto.meshow.room.sns.httpparser.RoomActivityParser;
import com.galmeto.meshow.room.sns.httpparser.RoomPageParser;
import com.galmeto.meshow.room.sns.httpparser.RoomParser;
import com.galmeto.meshow.room.sns.httpparser.StarListParser;
import com.galmeto.meshow.room.sns.httpparser.TradeOrderParser;
import com.galmeto.meshow.room.sns.httpparser.UserCarsParser;
import com.galmeto.meshow.room.sns.httpparser.UserIdParser;
import com.galmeto.meshow.room.sns.httpparser.UserProfileParser;
import com.galmeto.meshow.room.sns.httpparser.VerifyCodeParser;
import com.galmeto.meshow.room.sns.httpparser.WhetherRechargeParser;
import com.galmeto.meshow.room.sns.policy.PolicyManager;
import com.galmeto.meshow.room.struct.ChangeLuckInfo;
import com.galmeto.meshow.room.struct.EmoInfo;
import com.galmeto.meshow.room.struct.RechargePackage;
import com.galmeto.meshow.room.struct.RoomCatalog;
import com.galmeto.meshow.room.struct.RoomListInfo;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * 服务器任务管理器, 负责http请求的排队与发送, 并把解析后的数据通过消息分发出来
 *
 * Each private handler repeats one pattern: check the task is running, make a blocking GET,
 * recheck, parse, dispatch an AppMessage with the task's operation, then disconnect and close the
 * stream.
 *
 * Each request method wraps its arguments in the generic ServerTask fields (description, url,
 * code, subCode, startTime, data), keyed by an operation code. Each fetch method performs the GET
 * for one task and reports the parsed result on the MessageBus under the task's operation code.
 */
// Request handlers that fetch remote data for a server task, parse it and dispatch the result,
// plus the stream holder they use.
/**
 * Runs one ServerTask per handler: build the URL, issue a GET, parse the JSON body, then publish
 * an AppMessage on MessageBus under the task's operation so listeners can match replies to
 * requests.
 *
 * Each handler runs one ServerTask the same way. It checks that the task is running, does a
 * blocking GET, checks the task again and parses the response. It then dispatches an AppMessage
 * keyed by the task type, disconnects, and closes the stream.
 *
 * The unchecked warnings come from the raw ArrayList copies handed to AppMessage and from the cast
 * of task data to ArrayList<Long>.
 *
 * Network dispatcher that serves queued ServerTask objects on RequestThread workers and receives
 * responses as a ResponseCallback. lock guards loggedIn; queueLock guards the worker-retire check.
 */
@SuppressWarnings("unchecked")
public class HttpManager implements ResponseCallback {

	/** http请求返回的输入流及其连接 */
	/**
	 * Keeps the response stream together with its connection so a handler can disconnect and close
	 * both after parsing.
	 *
	 * Keeps the response stream together with its connection, so the caller can close and
	 * disconnect both once parsing is done.
	 *
	 * Pairs a response stream with the connection it came from, so a handler can disconnect and
	 * close both. Either field may be null.
	 */
	// ---------------------------------------------------------
	/** Holds an opened response stream together with its connection. */
	private class StreamConnection {
		/**
		 * The response body, opened by executeGet from the connection below; every close path in
		 * this class checks it for null before calling close().
		 */
		InputStream stream;
		/**
		 * The connection the stream came from; handlers call disconnect() on it once they have
		 * parsed the body, and closeStreamConnection does the same on early returns.
		 */
		HttpURLConnection connection;

		/**
		 * Only executeGet builds one, and only after an HTTP 200 answer, so in practice both
		 * fields are set when a handler receives it.
		 */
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
	 * Lazily created by getInstance(); release() sets it back to null, so the next getInstance()
	 * builds a new manager with a fresh queue, one new worker and a new ResponseDispatcher
	 * registration.
	 */
	private static HttpManager mInstance = null;
	private final String TAG = "HttpManager";
	/** 保存服务器任务的队列 */
	private Queue<ServerTask> requestQueue = null;
	/** http工作线程 */
	private List<RequestThread> mRequestThreads = null;

	/**
	 * Monitor shared by the queue, the worker list and task state changes: takeTask waits on it,
	 * enqueueTask adds and then notifies all waiters, and removeTask, clearQueue and release hold
	 * it while they change things.
	 */
	private Object mLockQueue = new Object();
	// set after a successful login so that the next auto login is skipped once
	private Boolean mIsLogin = false;

	/**
	 * Upper bound on live workers. enqueueTask adds a worker only while the queue is longer than
	 * the worker list and the list is below this count; for example 3 workers with 4 queued tasks
	 * start a fourth, while 4 workers with 9 tasks start none.
	 */
	private final int HTTP_MAX_THREAD_NUM = 4;

	/** 保护登录状态的锁 */
	final Object mLoginLock = new Object();

	/**
	 * Key returned when this manager registered with ResponseDispatcher; release() passes it to
	 * removeCallback and nulls it, so a second release() skips the unregister step.
	 */
	private String tag;

	/**
	 * 私有化构造函数
	 */
	private HttpManager() {
		// Although a blocking queue, its take() is never used: workers block with wait/notify on
		// mLockQueue, and tasks stay in the queue while they run so enqueueTask can refuse a
		// duplicate.
		requestQueue = new LinkedBlockingQueue<ServerTask>();
		mRequestThreads = new ArrayList<RequestThread>();
		// Construction starts a single worker; enqueueTask adds more when the queue grows past the
		// number of workers.
		addWorker();
		// Registers this object so onResponse receives dispatcher results; the tag under the name
		// MeshowHttpManager is kept so release() can remove exactly this registration.
		tag = ResponseDispatcher.getInstance().addTaggedCallback(this,"MeshowHttpManager");
	}

	/**
	 * 返回HttpManager单例对象
	 * 
	 * @return httpmanager
	 */
	public static HttpManager getInstance() {
		// Created on first use; after release() the field is null again, so this call then builds
		// a new manager instead of returning the stopped one.
		if (mInstance == null) {
			mInstance = new HttpManager();
		}

		return mInstance;
	}

	/**
	 * 释放HttpManager资源
	 */
	public void release() {
		// Holding mLockQueue means no worker can take a task while the queue is cleared and the
		// workers are told to stop.
		synchronized (mLockQueue) {
			if (requestQueue != null) {
				requestQueue.clear();
			}

			if (mRequestThreads != null) {
				for (RequestThread requestthread : mRequestThreads) {
					// requestStop sets the loop flag, and interrupt() wakes a worker blocked in
					// takeTask's wait. That worker gets null back, returns to the loop test, sees
					// the flag and ends.
					requestthread.requestStop(true);
					requestthread.interrupt();
				}
				// The list is emptied so that the retire check in RequestThread and the worker
				// count in enqueueTask no longer see the stopped threads.
				mRequestThreads.clear();
			}
			if (tag != null) {
				ResponseDispatcher.getInstance().removeCallback(tag);
				tag = null;
			}

			// Dropping the singleton is the last step, so a later getInstance() starts over with
			// new workers rather than reusing stopped ones.
			mInstance = null;
		}
	}

	/**
	 * 创建请求工作线程, 加入线程池
	 */
	private void addWorker() {
		// Called from the constructor and from enqueueTask while mLockQueue is held, so the worker
		// list only grows during construction or under that monitor.
		RequestThread requestThread = new RequestThread();
		mRequestThreads.add(requestThread);
		try {
			// An OutOfMemoryError while starting the thread is printed and not rethrown, so
			// enqueueTask still reports success for the task it was adding.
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
		// The returned task is already marked RUNNING. The method returns null when the wait is
		// interrupted or when the scan found no idle task, and the run loop treats both as "try
		// again".
		ServerTask task = null;
		synchronized (mLockQueue) {
			// A loop rather than a single wait, because notifyAll wakes every worker and the queue
			// may be empty again by the time this one gets the lock back.
			while (requestQueue.size() == 0) {
				try {
					mLockQueue.wait();
				} catch (InterruptedException e) {
					Logger.log("HttpManager", "InterruptedException:"
							+ e.getMessage());
					// Interruption, as sent by release(), ends up here; the null return lets the
					// run loop recheck stopRequested and leave.
					return null;
				}
			}
			// Running tasks stay in the queue, so the scan takes the first task still in
			// STATE_IDLE. Setting it to RUNNING under the lock keeps two workers from picking the
			// same task.
			for (ServerTask t : requestQueue) {
				if (t != null && t.getState() == ServerTask.STATE_IDLE) {
					task = t;
					task.setState(ServerTask.STATE_RUNNING);
					break;
				}
			}
			// Every queued task is busy. The worker waits once for the next enqueue or notify,
			// then returns null so the run loop calls takeTask again and rescans.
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

	/**
	 * Returns false when the task is already in the queue or adding it throws; the public request
	 * methods then return null instead of the task.
	 */
	private boolean enqueueTask(ServerTask task) {
		boolean bSuccess = true;
		synchronized (mLockQueue) {
			// A task already queued, whether idle or still running, is not added a second time;
			// the caller is told false and the duplicate is only logged.
			if (!requestQueue.contains(task)) {
				try {
					if (task.getOperation() == 10001013
							|| task.getOperation() == 40000002)
						Logger.log(TAG, "HTTP_LOGIN");

					requestQueue.add(task);

					// Checked after the add, so one worker and a queue going from 1 to 2 tasks
					// starts a second worker, up to the four-worker limit.
					if (requestQueue.size() > mRequestThreads.size()
							&& mRequestThreads.size() < HTTP_MAX_THREAD_NUM) {
						addWorker();
					}

					// notifyAll rather than notify, because both workers waiting for a non-empty
					// queue and workers waiting after a scan with no idle task sleep on this
					// monitor.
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

	/**
	 * Cancels a task from outside. Null is ignored; otherwise the task is marked failed and leaves
	 * the queue whether or not a worker has it.
	 */
	public void removeTask(ServerTask task) {
		if (task == null)
			return;

		synchronized (mLockQueue) {
			// Setting STATE_FAILED before removing means a handler already running this task sees
			// a non-running state at its check after the GET, and then neither parses nor
			// dispatches.
			task.setState(ServerTask.STATE_FAILED);
			requestQueue.remove(task);
		}
	}

	/**
	 * clear all task in mHttpQueue
	 */
	private void clearQueue() {
		// requestLogout calls this before it queues the logout task. Clearing does not change task
		// states, so tasks already running on a worker still finish and report.
		synchronized (mLockQueue) {
			if (requestQueue != null && !requestQueue.isEmpty()) {
				requestQueue.clear();
			}
		}
	}

	private void handleCancelUserAdmin(ServerTask task) {
		// Handler pattern: a task cancelled by removeTask before its worker reached it is no
		// longer RUNNING and is skipped without any request.
		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		// The admin id travels in the task's startTime field.
		long adminId = task.getStartTime();

		String getUrl = SnsApiUrls.getRoomFollowUrl(adminId);
		Logger.log(TAG, "cancelUserAdminEx url=" + getUrl);

		// Blocking GET on this worker thread. On any failure executeGet has already posted an
		// error message under this operation code, so null only needs to end the handler.
		StreamConnection connectionInfo = executeGetDefault(getUrl,
				task.getOperation());

		// Checked again after the round trip, because removeTask can mark the task failed while
		// the request is in flight; a cancelled task then gets no result message.
		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;

		BaseParser getParser = new BaseParser();
		// JsonParser.parse returns the server's result code; in this class 0 is the success value
		// that the handlers test for.
		long ret = JsonParser.parse(
				connectionInfo.getStream(), getParser);
		// The int argument carries the admin id, narrowed from the long startTime, so listeners
		// can match the reply to the admin it concerns.
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret, (int) adminId, null,
						null, null));

		getParser.release();

		// Disconnect the connection, then close the stream. Most handlers end with this same pair,
		// and closeStreamConnection does it when a policy check returns early.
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
		// These operations need login info in SettingCache. Without it the task is put back at the
		// tail as idle, so tasks queued before it are scanned first and this one is retried on a
		// later pass.
		if (SettingCache.getInstance().getLoginInfo() != null) {
			// Operation codes with no case below fall to default. They are marked successful and
			// removed without any request being made.
			switch (task.getOperation()) {

			case 10001005: {
				resetPassword(task);
				break;
			}

			case 10001009: {
				handleBindAccountAll(task);
				break;
			}

			case 10001010: {
				handleUnBindAccountAll(task);
				break;
			}

			case 10001015: {
				handleWeiboBind(task);
				break;
			}

			case 10001025: {
				handleLogout(task);
				break;
			}

			case 10001042: {
				handleBindAccount(task);
				break;
			}

			case 10001043: {
				handleGetBindAccount(task);
				break;
			}

			case 10004002: {
				deletePhoto(task);
				break;
			}

			case 10005002: {
				updateMyProfile(task);
				break;
			}

			case 10005010: {
				buyVip(task);
				break;
			}

			case 10005017: {
				getUserInfo(task);
				break;
			}

			case 10005027: {
				handleQueryUnionPayMoney(task);
				break;
			}

			case 10005028:
			case 10005062: {
				fetchAlipayInfo(task);
				break;
			}

			case 10005030: {
				fetchMoney(task);
				break;
			}

			case 10005036: {
				loadLotteryList(task);
				// This handler's task is marked successful here and again after the switch; the
				// repeat has no further effect.
				task.setState(ServerTask.STATE_SUCCESS);
				break;
			}

			case 10005057: {
				requestStealth(task);
				task.setState(ServerTask.STATE_SUCCESS);
				// Removes the task right after requestStealth; the remove after the switch then
				// finds nothing left to remove.
				requestQueue.remove(task);
				break;
			}

			case 10006060: {
				fetchHornVolumeNum(task);
				break;
			}

			case 10007001: {
				sendFeedback(task);
				break;
			}

			case 20000007: {
				handleBuyMucEmoPackage(task);
				break;
			}

			case 40000012: {
				setPassword(task);
				break;
			}

			case 40000025: {
				reportUserAction(task);
				break;
			}

			default:
				break;
			}
			// Every task handled here, whatever its server result, ends as STATE_SUCCESS and
			// leaves the queue. Listeners learn the outcome only from the handler's own message.
			task.setState(ServerTask.STATE_SUCCESS);
			requestQueue.remove(task);
		} else {
			// Remove, reset to idle, then add: the task moves to the tail, and the idle state lets
			// takeTask select it again later.
			requestQueue.remove(task);
			task.setState(ServerTask.STATE_IDLE);
			requestQueue.add(task);
		}
	}

	private void handleUserRelationRooms(ServerTask task) {
		if (task.getState() != ServerTask.STATE_RUNNING)
			return;

		// code and subCode go to getPlayListUrl in that order; the run loop routes 55000001 here.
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
		// The int argument is the parser's total and the payload is whatever getRooms() returns.
		// Unlike most list handlers, no new list is made and the parser is not cleared afterwards.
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

		// startTime and code are handed to getFamilyRoomUrl in that order; the run loop routes
		// 20010010 here.
		getUrl = SnsApiUrls.getFamilyRoomUrl(task.getStartTime(), task.getCode());
		Logger.log(TAG, "getRoomActivityInfo url=" + getUrl);

		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null)
			return;
		RoomActivityParser getParser = new RoomActivityParser();
		long ret = JsonParser.parse(
				connectionInfo.getStream(), getParser);
		// The parser's result object is the payload, with 0 as the int argument; release() only
		// runs after the dispatch.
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

		// The task's code, description and subCode feed the version-check URL; the run loop routes
		// 10007002 here.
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

		// The cached version, URL and description are only replaced when the server names a latest
		// version; an empty answer leaves the previous values in SettingCache.
		if (!TextUtils.isEmpty(getParser.getLatestVersion())) {
			SettingCache.getInstance().setLatestVersion(getParser.getLatestVersion());
			SettingCache.getInstance().setVersionUrl(getParser.getVersionUrl());
			SettingCache.getInstance().setVersionDescription(getParser.getVersionDescription());
		}

		// The whole parser is the payload with -1 as the int argument, so listeners read the
		// version fields from it; this handler never releases it.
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

		// The push token travels in the description. requestMyTitle queues this operation
		// (10005035), and the run loop routes it here.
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

		// On success the registration is cached under a key of token, underscore and current user
		// id; for example token abc and user 42 give abc_42. No message is dispatched either way.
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

		// description and url are read as username and password. requestRegister fills them with
		// its token and nick arguments, and it puts its user id in startTime, which also feeds the
		// URL.
		String username = task.getDescription();
		String pwd = task.getUrl();

		Logger.log(TAG, "registerEx=>" + username);
		// The request is built with getLoginUrl from these three values.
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
			// On success the new-user reward hint flag is raised and the username cached before a
			// heartbeat task is queued.
			SettingCache.getInstance().setNewRewardTaskFirstHint(true);
			SettingCache.getInstance().setUsername(username);

			sendHeartbeat();
		}

		// A copy of the parser's action list, taken before release() below, is the payload. The
		// int argument is the parser's register status, and the strings echo username and
		// password.
		ArrayList<String> actionList = new ArrayList<String>(parser.getActionList());
		MessageBus.getInstance().dispatch(
				new AppMessage(task.getOperation(), ret,
						parser.registerStatus, username, pwd, actionList));

		// needsRefresh adds a separate message under operation 2011 with empty fields; the login
		// and guest handlers post the same message for their own flags.
		if (parser.needsRefresh) {
			MessageBus.getInstance().dispatch(
					new AppMessage(2011, 0, 0,
							null, null, null));
		}

		parser.release();

		// Runs whatever the result. It queues 50006102 only when the user is not new, a token is
		// cached and no login has just set mIsLogin.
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

		// The field layout matches login() and loginWithToken(). description is their token
		// argument and name the login token, data holds the password string and subCode the login
		// type; neither of them sets url.
		String username = task.getDescription();
		String pwd = task.getUrl();
		String thirdToken = task.getName();
		String extraData = null;
		// data is cast to String, so only a String may be stored there for this operation.
		if(task.getData()!=null){
			extraData = (String) task.getData();
		}
		int loginType = task.getSubCode();
		// needDecode is true when code is 0; neither login() nor loginWithToken() sets code.
		boolean needDecode = task.getCode() == 0;
		Logger.log(TAG, "loginEx=>" + username + ",type=" + loginType);

		// Type 20 cannot go ahead without the token in name. The account is reset, a -1 result
		// goes out with the login type, and the in-progress flag is cleared, all without a
		// request.
		if (20 == loginType
				&& TextUtils.isEmpty(thirdToken)) {
			SettingCache.getInstance().setAccount(null, -1);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), -1, loginType,
							username, pwd, null));
			AppInitializer.setInitialized(false);
			return;
		}

		getUrl = SnsApiUrls.getSessionLoginUrl(thirdToken, username, pwd,
				loginType, needDecode,extraData);

		// A usage event with the login type is reported before the request is made.
		EventReporter.reportEvent("1000", "100001", "loginType", String.valueOf(loginType));
		Logger.log(TAG, "===051818 loginEx type=" + loginType);

		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		// A failed GET has already been reported by executeGet under this operation; only the
		// in-progress flag must be cleared so a new login can start.
		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null) {
			AppInitializer.setInitialized(false);
			return;
		}
		LoginParser parser = new LoginParser();
		// Only the result code is read here. The LoginParser is filled by parseLast, and only on
		// the success branch below.
		long ret = JsonParser.parseTagCode(connectionInfo
				.getStream());

		if (ret == 0) {
			// Any cached session in UserManager is cleared before the new login data is applied.
			if (!TextUtils.isEmpty(UserManager.getInstance().getCachedSession())) {
				UserManager.getInstance().clearCachedSession();
			}
			JsonParser.parseLast(parser);

			// This flag makes the autoLogin(false) call later in this method return without
			// queueing and clear the flag again, provided the user is not new and a token is
			// cached by then.
			synchronized (mLoginLock) {
				mIsLogin = true;
			}

			UserProfile userProfile = parser.loginInfo.userInfo;
			// The data module callback runs only when one is registered; it gets the type, profile
			// fields, the device id, and the username and third-party token from the task.
			if (ModuleRegistry.getInstance().getDataModule() != null) {
				ModuleRegistry.getInstance().getDataModule()
						.onLoginSuccess(loginType, userProfile.getUserId(),
								userProfile.getNickname(),
								UserManager.getInstance().getDeviceId(),userProfile.getPortraitUrl(),
								null, username, thirdToken, userProfile.getSex());
			}
			// Compared with the cached user id before setUserProfile below overwrites it; a
			// different account marks the cache invalid.
			if (parser.loginInfo.userInfo.getUserId() != SettingCache.getInstance().getUserId())
				// 用户id变化时重置缓存标志
				SettingCache.getInstance().setCacheValid(false);

			// requestMyTitle is queued unless the server's client id is non-empty and equal to the
			// cached one. It sends the cached id, and it skips by itself when the id is empty or
			// no user id is cached.
			if (!TextUtils.isEmpty(parser.gtClientId) && TextUtils.equals(SettingCache.getInstance().getGtClientId(), parser.gtClientId)){
				//gtClientId相同，不再重复请求
			}else{
				//gtClientId不同或为空时重新请求
				requestMyTitle(SettingCache.getInstance().getGtClientId());
			}

			// Profile, token and type are stored before the follow-up calls, since autoLogin below
			// tests the cached token and the queued handlers read SettingCache when they run.
			SettingCache.getInstance().setUserProfile(parser.loginInfo.userInfo);
			SettingCache.getInstance().setToken(parser.token);
			SettingCache.getInstance().setLoginType(loginType);

			sendHeartbeat();

			// Types -4, -3 and -2 store a username and password, encoding the pair with
			// encodeCredentials when needDecode is set. Types 1, 2, 23, 57 and 20 store an
			// account, and 20 also keeps the token as session id; any other type is only logged.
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
			// Follow-up work after a login: the config task, then autoLogin, which the flag set
			// above absorbs, then 10002046 through requestDefault.
			HttpManager.getInstance().requestConfig();

			autoLogin(false);

			requestDefault();
			// startTime is 1 for tasks made by login() and loginWithToken(), so they report true
			// here.
			EventReporter
					.reportLogin(SettingCache.getInstance().getUserId(), task.getStartTime() == 1);
			SettingCache.getInstance().setNewRewardTaskFirstHint(false);

			// Success raises -65501 through ResponseDispatcher and failure -65420.
			// handleLoginViaPass, loginViaVerify, handleOpenPlatformRegister and
			// verifyRegisterCode use the same pair.
			ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
		} else {
			ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
		}

        // Cleared on success and failure alike once the body has been read; the early returns
        // above clear it themselves.
        AppInitializer.setInitialized(false);
		Logger.log(TAG, "====loginEx MessageDump");
		// When the primary policy checker accepts, the connection is closed and the method returns
		// before the login message, the 2011 message and parser.release().
		if(PolicyManager.getInstance().getPrimaryChecker().check(ret == 0)) {
			closeStreamConnection(connectionInfo);
			return;
		}
		
		// The int argument is the login type and the strings are username and password, so a
		// listener can tell which attempt this result answers.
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

		// Fields as loginWithOptions, loginWithDefaultName and loginWithLongId set them:
		// description is the account, url the second credential, subCode the type, and code
		// selects needDecode (0 means true). Only loginWithOptions sets url.
		String usePwd = task.getDescription();
		String thinkKey = task.getUrl();
		int flag = task.getSubCode();
		boolean needDecode = task.getCode() == 0;
		Logger.log(TAG, "loginViaPass=>" + usePwd
				+ ",type=" + flag);

		// The session-login URL is built with an empty third-party token and with these two values
		// in the username and password positions.
		getUrl = SnsApiUrls.getSessionLoginUrl("", usePwd, thinkKey, flag, needDecode,null);

		Logger.log(TAG, "===051818 loginViaPass type=" + flag);

		// The same usage event as handleLogin, reported with this task's type before the request.
		EventReporter.reportEvent("1000", "100001", "loginType", String.valueOf(flag));
		connectionInfo = executeGetDefault(getUrl, task.getOperation());

		// As in handleLogin, a failed GET only needs the in-progress flag cleared, since
		// executeGet has already posted the error.
		if (task.getState() != ServerTask.STATE_RUNNING
				|| connectionInfo == null) {
			AppInitializer.setInitialized(false);
			return;
		}
		LoginParser parser = new LoginParser();
		long ret = JsonParser.parseTagCode(connectionInfo
				.getStream());

		if (ret == 0) {
			if (!TextUtils.isEmpty(UserManager.getInstance().getCachedSession())) {
				UserManager.getInstance().clearCachedSession();
			}
			// The parser is filled from the body only on success here; the 402101 branch below
			// fills it separately.
			JsonParser.parseLast(parser);

			synchronized (mLoginLock) {
				mIsLogin = true;
			}

			UserProfile userProfile = parser.loginInfo.userInfo;
			// The data module gets the raw description when url is empty, otherwise
			// RoomExitHelper.encodePassword of description and url.
			if (ModuleRegistry.getInstance().getDataModule() != null) {
				ModuleRegistry
						.getInstance()
						.getDataModule()
						.onLoginSuccess(flag, userProfile.getUserId(),
								userProfile.getNickname(),
								UserManager.getInstance().getDeviceId(),userProfile.getPortraitUrl(),
								TextUtils.isEmpty(thinkKey) ? usePwd : RoomExitHelper.encodePassword(usePwd, thinkKey), null, null,userProfile.getSex());
			}
			if (parser.loginInfo.userInfo.getUserId() != SettingCache.getInstance().getUserId())
				// 用户id变化时重置缓存标志
				SettingCache.getInstance().setCacheValid(false);

			if (!TextUtils.isEmpty(parser.gtClientId) && TextUtils.equals(SettingCache.getInstance().getGtClientId(), parser.gtClientId)){
				//gtClientId相同，不再重复请求
			}else{
				//gtClientId不同或为空时重新请求
				requestMyTitle(SettingCache.getInstance().getGtClientId());
			}

			SettingCache.getInstance().setUserProfile(parser.loginInfo.userInfo);
			SettingCache.getInstance().setToken(parser.token);
			SettingCache.getInstance().setLoginType(flag);

			sendHeartbeat();

			// Only types -4, -3 and -2 store credentials here; any other type is logged and
			// nothing is saved.
			switch (flag) {
			case -4:
			case -3:
			case -2: {
				// encode pwd
				String setPwd = usePwd;
				// Encoded when code was 0. With code 1, as loginWithDefaultName and
				// loginWithLongId set it, the description is stored as given; loginWithDefaultName
				// may already have encoded it.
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
			// startTime == 1 is reported as the boolean; loginWithOptions stores 1 for online, and
			// loginWithLongId stores its longId there.
			EventReporter
					.reportLogin(SettingCache.getInstance().getUserId(), task.getStartTime() == 1);
			SettingCache.getInstance().setNewRewardTaskFirstHint(false);
		}

		AbnormalLoginParam param = null;

		AppInitializer.setInitialized(false);
		
		// This code is handled apart from success: the body is parsed anyway, and an
		// AbnormalLoginParam is built from the task and the parser. loginViaVerify reads that same
		// type from its task data.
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
		if(PolicyManager.getInstance().getPrimaryChecker().check(ret == 0)) {
			closeStreamConnection(connectionInfo);
			return;
		}

		// The param is the payload only for 402101; for success and for other failures it is null.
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

	public ServerTask login(int loginType, String token, String password) {
		// The AppInitializer flag doubles as a login-in-progress guard: while it is set, each
		// login method returns null at once. The handler for the queued task clears it.
		if (AppInitializer.isInitialized()) {
			Logger.info("HttpManager", "isLogining true");
			return null;
		}
		AppInitializer.setInitialized(true);
		// 10001013 is routed to handleLogin(ServerTask).
		ServerTask task = new ServerTask(10001013);
		task.setDescription(token);
		task.setSubCode(loginType);
		// startTime 1 is what handleLogin passes to reportLogin as true.
		task.setStartTime(1L);
		// The password goes in data; handleLogin casts it to String and hands it to the URL
		// builder as the extra value.
		task.setData(password);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public ServerTask loginWithToken(int loginType, String token, String loginToken, String password) {
		if (AppInitializer.isInitialized()) {
			Logger.info("HttpManager", "isLogining true");
			return null;
		}
		AppInitializer.setInitialized(true);
		ServerTask task = new ServerTask(10001013);
		task.setDescription(token);
		task.setSubCode(loginType);
		// Same as login() plus name, which handleLogin uses as the third-party token; login type
		// 20 needs it non-empty.
		task.setName(loginToken);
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
		// Task data must be an AbnormalLoginParam, the object handleLoginViaPass builds when the
		// server answers 402101.
		AbnormalLoginParam param = (AbnormalLoginParam) task.getData();
		Logger.info("HttpManager", "loginViaVerify=>" + param);

		// The request URL is built from the param's fields by getRegisterUrl.
		String url = SnsApiUrls.getRegisterUrl(param);
		Logger.info("HttpManager", "===051818 loginViaVerify url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection == null){
			return;
		}
		LoginParser loginParser = new LoginParser();
		// Only the result code is read at first; dispatchLastJson fills the LoginParser from the
		// body on success.
		long result = JsonParser.parseTagCode(streamConnection.getStream());
		if(result == 0) {
			// Here a non-empty UserManager token triggers clearSession(), where handleLogin tests
			// the cached session instead.
			if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
				UserManager.getInstance().clearSession();
			}
			JsonParser.dispatchLastJson(loginParser);
			synchronized (mLoginLock) {
				mIsLogin = true;
			}
			UserProfile info = loginParser.loginInfo.userInfo;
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
			// A change of user id clears the assistant-shown flag; the other login handlers reset
			// the cache flag instead.
			if(loginParser.loginInfo.userInfo.getUserId() != SettingCache.getInstance().getUserId()){//uid变化时
				SettingCache.getInstance().setAssistantShown(false);
			}
			// requestMyTitle is queued when the server's client id is empty or differs from the
			// cached one, and it sends the cached id.
			if (TextUtils.isEmpty(loginParser.gtClientId) ||
					!TextUtils.equals(SettingCache.getInstance().getClientId(), loginParser.gtClientId)) {
				requestMyTitle(SettingCache.getInstance().getClientId());
			}
			//保存信息
			SettingCache.getInstance().setUserProfile(loginParser.loginInfo.userInfo);
			SettingCache.getInstance().setToken(loginParser.token);
			sendHeartbeat();
			// manual selects what is saved: an encoded pair of account and password, or the bare
			// account.
			if (param.manual) {
				String pwd = AppUtils.encodeCredentials(param.account, param.password);
				SettingCache.getInstance().setSavedPassword(pwd);
			} else {
				SettingCache.getInstance().setSavedPassword(param.account);
			}
			SettingCache.getInstance().setAccount(param.account);

			getInstance().requestConfig();

			autoLogin(false);//登陆成功
			requestDefault();

			EventReporter.reportLogin(SettingCache.getInstance().getUserId(), task.getStartTime() == 1L);
			SettingCache.getInstance().setNeedRelogin(false);
		}
		// Cleared whatever the result, before the policy check that may return early.
		AppInitializer.setInitialized(false);

		Logger.info("HttpManager", "====loginEx MessageDump");
		// When the primary checker accepts, the stream is closed and neither the message nor the
		// events below are sent.
		if(PolicyManager.getInstance().getPrimaryChecker().check(result == 0)){
			closeStreamConnection(streamConnection);
			return;
		}
		// Listeners get only the result code; the int argument and the strings are empty.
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
		// Public, but reached from the run loop under 20000006, the operation sendHeartbeat
		// queues. The run loop only removes that task afterwards and does not mark it failed.
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		String url = SnsApiUrls.getCheckInUrl();
		Logger.info("HttpManager", "getMucEmoListEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		// Cancelled or failed fetches are only logged here, since executeGet has already reported
		// network errors.
		if(task.getState() == ServerTask.STATE_RUNNING && streamConnection != null) {
			FacePackParser parser = new FacePackParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);
			// On success the list is cached and stale config files are deleted before listeners
			// hear of it; the parser's list is the payload on any result.
			if (result == 0) {
				SettingCache.getInstance().setEmoList(parser.facePackList);
				deleteStaleEmoFiles(parser.facePackList);
			}
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, 0 ,null, null, parser.facePackList));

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
		// With either list empty there is nothing to compare, so no file is deleted.
		if(emoInfoList == null || emoInfoList.size() <= 0) {
			return;
		}
		// The list of id_version entries that are still to be kept, taken from RoomExitHelper.
		List<String> cachedFileList = RoomExitHelper.getParamList();
		if(cachedFileList == null || cachedFileList.size() <= 0) {
			return;
		}
        for (int i = 0; i < emoInfoList.size(); i++) {
        	// Each pack's config lives at emoCacheDir + id + /emo.cfg; for example id 7 gives
        	// <emoCacheDir>7/emo.cfg.
        	String path = StoragePaths.emoCacheDir + emoInfoList.get(i).getId() + "/emo.cfg";
        	// A file is kept only if the list holds id_version for that pack, such as 7_3 for id 7
        	// at version 3; otherwise the cached config is deleted.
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
		// Task data must be the BasicUserInfo given to requestSaveProfile. 10005002 runs through
		// dispatchTask, so only once login info exists.
		BasicUserInfo userInfo = (BasicUserInfo) task.getData();
		// The URL is built from the whole info object by getModifyUserInfoUrl.
		String url = SnsApiUrls.getModifyUserInfoUrl(userInfo);
		Logger.info("HttpManager", "updateMyProfileEx url= " + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}

		if(streamConnection != null) {
			SimpleResultParser parser = new SimpleResultParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);
			// The submitted BasicUserInfo is sent back as the payload so listeners can tell what was
			// saved.
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, userInfo));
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
	 * reqId goes to code and userId to startTime; getUserSlotRankList reads them back as type and
	 * condition.
	 */
	public ServerTask requestUserSlotRankList(long userId, int reqId) {
		ServerTask task = new ServerTask(10003013);
		task.setCode(reqId);
		task.setStartTime(userId);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	private void getUserSlotRankList(ServerTask task) {
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		int type = task.getCode();
		long condition = task.getStartTime();
		// condition and type go to getUserSlotUrl in that order; the run loop routes 10003013
		// here.
		String url = SnsApiUrls.getUserSlotUrl(condition, type);

		Logger.info("HttpManager", "getRankListEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			RoomListParser parser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// The rooms are copied into a new list, so parser.clear() afterwards does not empty
			// the payload. The type goes out both as the int argument and as its decimal string.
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
		// The hot words come from getAppConfigUrl; the parser's hotWordBeans list is the payload,
		// with -1 as the int argument.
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
		// description, when present, must parse as an int and becomes the first URL argument; a
		// null description sends -1.
		if(condition != null){
			url = SnsApiUrls.getFamilyRankUrl(Integer.parseInt(condition), type, onlytest);
		} else {
			url = SnsApiUrls.getFamilyRankUrl(-1, type, onlytest);
		}
		Logger.info("HttpManager", "getFamilyRankEx url=" + url);
		// The type is the tag, so an error message posted by executeGet carries it as its first
		// string, as the success message below does.
		StreamConnection streamConnection = executeGetTagged(url, task.getOperation(), type + "");
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			RoomListParser parser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			ArrayList list = new ArrayList();
			list.addAll(parser.getRooms());
			// The int argument is onlytest from subCode, the strings are the type and the parser's
			// path prefix, and the payload is a copy of the rooms.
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

		// startTime is the user id and code the star type, which the parser also needs at
		// construction.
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
			// The body is parsed and the parser released, but this handler dispatches no message.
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
		// getUserCarsTask sets startTime to the user id; its red value in subCode is echoed back
		// as the message's int argument.
		String url = SnsApiUrls.getUserProfileUrl(userId);
		Logger.info("HttpManager", "getCarsEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() == ServerTask.STATE_RUNNING && streamConnection != null) {
			UserCarsParser parser = new UserCarsParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// The cars are copied into a new ArrayList before release(), so the payload is not the
			// parser's own list.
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
		// No auto-login for a new user or when no token is cached; null is returned and mIsLogin
		// is left as it is.
		if (SettingCache.getInstance().isNewUser() || TextUtils.isEmpty(SettingCache.getInstance().getToken())) {
			return null;
		}
		synchronized (mLoginLock) {
			// A login that just succeeded set mIsLogin, and the first autoLogin after it is
			// absorbed. For example, login sets true, autoLogin(false) returns null and leaves
			// false, and the next call queues a task.
			if (mIsLogin) {
				mIsLogin = false;
				return null;
			}
		}
		// The queued 50006102 task is routed to getNewMessageCount. fromRoom travels as "true" or
		// "false" in description and comes back as the message's first string.
		ServerTask task = new ServerTask(50006102);
		task.setDescription(String.valueOf(fromRoom));
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public void sendHeartbeat() {
		// The result of enqueueTask is not checked, and no task is returned; the run loop hands
		// 20000006 to getMucEmoList.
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
		// Skipped when no user id is cached or the value is empty. 10005035 is routed to
		// handleSendClient, which uses the description as its push token.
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

	public ServerTask requestSaveProfile(BasicUserInfo info){
		// 10005002 goes through dispatchTask to updateMyProfile, which reads the info back from
		// data.
		ServerTask task = new ServerTask(10005002);
		task.setData(info);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public ServerTask requestGiftSend(int giftId, int count, long uid, long receiverId) {
		// 10005010 goes through dispatchTask to buyVip, which reads code, subCode, description
		// parsed as a long and url parsed as an int.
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
		// Without a cached token nothing is requested and nothing is dispatched.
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

			// A new user gets a count of 0 both in the cache and in the message, whatever the
			// server returned.
			boolean isNew = SettingCache.getInstance().isNewUser();
			if(isNew){
				SettingCache.getInstance().setNewMessageCount(0);
			} else {
				SettingCache.getInstance().setNewMessageCount(parser.count);
			}
			// The description, "true" or "false" as set by autoLogin, is echoed as the first
			// string.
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
		// Here the guard is a null UserManager token, not an empty SettingCache one; without it
		// nothing is sent.
		if(UserManager.getInstance().getToken() == null) {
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
			// The parsed remind count is the int argument; there is no payload.
			MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, parser.newsRemindCount, null, null, null));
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
		// 10005057 runs requestStealth through dispatchTask, so it waits for login info.
		ServerTask task = new ServerTask(10005057);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}
	public ServerTask getUserCarsTask(long uid, int red) {
		// 10005013 is routed to getCars: uid goes to startTime and red to subCode.
		ServerTask task = new ServerTask(10005013);
		task.setStartTime(uid);
		task.setSubCode(red);
		if(enqueueTask(task)){
			return task;
		}
		return null;
	}

	public ServerTask requestRegister(String token, String nick, long userId) {
		// 10001002 is routed to handleRegister, which reads token and nick back as username and
		// password.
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
		// description must be a decimal long when present; null becomes -1.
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
				// The cost comes from url. On success it is taken off the cached money, floored at
				// 0: money 100 and cost 30 leave 70, cost 130 leaves 0. With no cost, neither the
				// money nor the VIP type changes.
				String costStr = task.getUrl();
				if(costStr != null) {
					int cost = Integer.parseInt(costStr);
					money = SettingCache.getInstance().getMoney() - cost;
					if(money < 0){
						Logger.warn("HttpManager", "buy vip but not enough money???");
						money = 0;
					}
					SettingCache.getInstance().setMoney(money);
					SettingCache.getInstance().setVipType(vipType);
				} else { //免费
					Logger.warn("HttpManager", " buy vip for free ?");
				}
			} else {
				Logger.warn("HttpManager", "buy vip failed " + result);
			}

			// Listeners get only the result code with -1 as the int argument; the new balance is
			// read from SettingCache.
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
		// startTime carries the user id; the run loop routes 10005043 here.
		String url = SnsApiUrls.getUserStatusUrl(userId);
		Logger.info("HttpManager", "viewUserInfoById url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if(task.getState() != ServerTask.STATE_RUNNING){
			return;
		}
		if(streamConnection != null) {
			UserProfileParser parser = new UserProfileParser(false);
			long result = JsonParser.parseStream(streamConnection.getStream(), parser);

			// The profile passed on is taken from copyProfile() before parser.reset() runs.
			UserProfile info = parser.userInfo.copyProfile();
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
    /**
     * The default GET path uses 20 s to connect and 20 s to read. handleBuyMucEmoPackage and
     * handleQueryUnionPayMoney call executeGet directly with 30 s and 60 s.
     */
    private static final int CONNECT_TIME_OUT = 20 * 1000;
    private static final int READ_TIME_OUT = 20 * 1000;

    /**
     * Default GET: no error tag and both default timeouts.
     */
    private StreamConnection executeGetDefault(String url,
                                        int event) {
        return executeGetTagged(url, event, null);
    }

    /**
     * httpTag is never sent to the server; it only labels the error message dispatched when the
     * request fails.
     */
    private StreamConnection executeGetTagged(String url,
                                              int event, String httpTag) {
        return executeGetTimed(url, event, httpTag, CONNECT_TIME_OUT);
    }

    /**
     * Overrides only the connect timeout; the read timeout stays at the default.
     */
    private StreamConnection executeGetTimed(String url,
                                             int event, String httpTag, int timeOut) {
        return executeGet(url, event, httpTag, timeOut, READ_TIME_OUT);
    }

    // Returns null on failure; a failure is reported with its error code when event > 0.
    private StreamConnection executeGet(String url,
            int event, String httpTag, int conTimeOut, int readTimeOut) {

        // An empty or null URL returns null before anything is dispatched, so the handler simply
        // sees no connection and no error message goes out.
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            try {
                // The URL is decoded for the log only; the request uses it as given.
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

            // Each call opens a new HttpURLConnection for a single GET.
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(conTimeOut);
            connection.setReadTimeout(readTimeOut);
            connection.setRequestProperty("Charset", "utf-8");

            Logger.i(TAG, "connect...");
            long startConnect = System.currentTimeMillis();
            // connect() blocks up to the connect timeout; the elapsed time is logged after it.
            connection.connect(); // 建立TCP连接
            Logger.i(TAG, "connect complete->" + (System.currentTimeMillis() - startConnect));

            // Only status 200 yields a StreamConnection. Any other status gives error code 103,
            // with the status kept in httpCode for the message.
            httpCode = connection.getResponseCode();
            if (httpCode == HttpURLConnection.HTTP_OK) {

                // On success the caller owns both the stream and the connection and must close and
                // disconnect them.
                result = new StreamConnection(connection.getInputStream(), connection);
                Logger.i(TAG, "getInputStream ->" + (System.currentTimeMillis() - startConnect));

            } else {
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
        // A connection that opened but gave no usable stream is disconnected here rather than left
        // to the caller.
        if (result == null && connection != null) {
            connection.disconnect();
        }

        // Errors go out under the caller's operation code with the HTTP status, or -1 if none was
        // read, and the tag; an event of 0 or less sends nothing.
        if (errorCode != 0L && event > 0) {
            MessageBus.getInstance().dispatch(
                    new AppMessage(event, errorCode, httpCode, httpTag,
                            null, null));
        }
        return result;
    }


    /**
     * Used on the early returns after a policy checker accepts; sc must not be null, since it is
     * dereferenced at once.
     */
    private void closeStreamConnection(StreamConnection sc) {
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

    public ServerTask requestById(long uid) {
        // 80001001 is routed to getRoomGameList, which reads the id from startTime.
        ServerTask task = new ServerTask(80001001);
        task.setStartTime(uid);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask login(String userName, String pw) {
        // Same in-progress guard as the other login methods; the verifyRegisterCode handler clears
        // the flag on each of its paths.
        if (AppInitializer.isInitialized()) {
            Logger.i(TAG, "isLogining true");
            return null;
        } else {
            AppInitializer.setInitialized(true);
        }

        // 40001011 is routed to verifyRegisterCode, which reads description as the phone and url
        // as the second URL value.
        ServerTask task = new ServerTask(40001011);
        task.setDescription(userName);
        task.setUrl(pw);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestWithIntParam(String urlStr, int userId) {
        // 10001022 is routed to sendSms, which reads description as the number and code as its
        // flag.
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
        // 40000010 is routed to verifyCode; the run loop clears the in-progress flag after that
        // handler returns.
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
        // 40000021 is routed to handleLoginViaPass. code 0 makes it encode the stored password
        // there.
        ServerTask task = new ServerTask(40000021);
        task.setDescription(userName);
        task.setUrl(pw);
        task.setCode(0);
        task.setSubCode(type);
        // Stored as 1 or 0; the handler later reports startTime == 1 to reportLogin.
        task.setStartTime(isOnline ? 1 : 0);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestMobileGuestUser() {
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
        // With no name given, the saved account and password are encoded into one string; code 1
        // below keeps handleLoginViaPass from encoding it again.
        if (userName == null) {
            userName = AppUtils.encodeCredentials(SettingCache.getInstance().getAccount(),
                    SettingCache.getInstance().getPassword());
        }
        ServerTask task = new ServerTask(40000021);
        task.setDescription(userName);
        task.setCode(1);
        task.setSubCode(-2);
        task.setStartTime(isOnline ? 1 : 0);
        // Replaces the subCode set just above: the last saved type when it is non-zero, otherwise
        // -2 again.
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
        // Same fallback as loginWithDefaultName: a null name becomes the encoded saved account and
        // password.
        if (userName == null) {
            userName = AppUtils.encodeCredentials(SettingCache.getInstance().getAccount(),
                    SettingCache.getInstance().getPassword());
        }
        ServerTask task = new ServerTask(40000021);
        task.setDescription(userName);
        task.setCode(1);
        task.setSubCode(-2);

        // startTime carries longId here, so the handler reports true to reportLogin only when
        // longId is 1.
        task.setStartTime(longId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestLogout() {
        Logger.d(TAG, "============= logout");
        // Pending tasks are dropped first so the logout does not wait behind them. 10001025 then
        // runs handleLogout through dispatchTask.
        clearQueue();
        ServerTask task = new ServerTask(10001025);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestUpdateField(long userId, int flag) {
        // 10003004 and 10003003 both go to handleGetMyFans, which feeds the operation code,
        // startTime and subCode to getUserPageUrl.
        ServerTask task = new ServerTask(10003004);
        task.setStartTime(userId);
        task.setSubCode(flag);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestChangeNick(String newNick, String pwd) {
        // 10001005 runs resetPassword through dispatchTask; that handler reads description as tel
        // and url as psw, which here are pwd and newNick.
        ServerTask task = new ServerTask(10001005);
        task.setDescription(pwd);
        task.setUrl(newNick);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestCheckCode(String code) {
        // 40000012 runs setPassword through dispatchTask, with the code in description used as the
        // psw value.
        ServerTask task = new ServerTask(40000012);
        task.setDescription(code);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSetFlag(long userId, int subCmd, boolean answer) {
        // Goes to handleGetMyFans like requestUpdateField; description is "1" only when answer is
        // true, and it becomes the error tag and the echoed string.
        ServerTask task = new ServerTask(10003003);
        task.setStartTime(userId);
        if (answer) {
            task.setDescription("1");
        }
        task.setSubCode(subCmd);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSaveInfo(ThirdPartyLoginInfo pInfo) {
        // 10001006 is routed to handleOpenPlatformRegister, which reads the login info from data.
        ServerTask task = new ServerTask(10001006);
        task.setData(pInfo);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask updateUserInfo(String url, int field, String pwd) {
        // 10001008 is routed to handleUpdateInfo, which reads description as nickname, code as
        // gender and url as avatar URL.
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
        // 10007003 is routed to sendDevicesInfo, which casts data back to DeviceInfo.
        ServerTask task = new ServerTask(10007003);
        task.setData(deviceInfo);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask unbindPhone(String destAccount, String pic) {
        // 10001010 runs handleUnBindAccountAll through dispatchTask, using code, description and
        // url; code is left unset here.
        ServerTask task = new ServerTask(10001010);
        task.setDescription(destAccount);
        task.setUrl(pic);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestResetPassword(String pwd, String code) {
        // 40000025 runs reportUserAction through dispatchTask; on success the description is
        // stored as the chat token.
        ServerTask task = new ServerTask(40000025);
        task.setDescription(pwd);
        task.setUrl(code);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestConfigInfo() {
        // 10007006 is routed to getQuestLogin.
        ServerTask task = new ServerTask(10007006);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestRoomInfo(long userId) {
        // 50010014 is routed to getUserPackageList, which only fetches when startTime equals the
        // current user id.
        ServerTask task = new ServerTask(50010014);
        task.setStartTime(userId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestGiftInfo() {
        // 20031001 is routed to getGuardInfos.
        ServerTask task = new ServerTask(20031001);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestSendGift(long suid, int giftId, int number) {
        // 20031002 is routed to purchaseGuard, which passes startTime, code and subCode to its URL
        // builder.
        ServerTask task = new ServerTask(20031002);
        task.setStartTime(suid);
        task.setCode(giftId);
        task.setSubCode(number);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestDeleteGift(long suid, int giftId) {
        // 20031004 is routed to getActorWeekRank, which reads startTime and subCode.
        ServerTask task = new ServerTask(20031004);
        task.setStartTime(suid);
        task.setSubCode(giftId);
        if (enqueueTask(task))
            return task;
        return null;
    }

    public ServerTask requestDefault() {
        // 10002046 is routed to getDynAndMatchCount; the login handlers call this after every
        // successful login.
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
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            ActionResponse payLoad = new ActionResponse();
            long result = JsonParser.parseStream(sc.getStream(), payLoad);
            // On success the session's mic flag is flipped, true to false or false to true; the
            // message carries only the result.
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
        // description is the search text; the page total goes out as the int argument with a copy
        // of the rooms.
        String url = SnsApiUrls.getSearchUrl(task.getDescription());
        Logger.i(TAG, "get searchroom url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            RoomListParser payLoad = new RoomListParser();
            long result = JsonParser.parseStream(sc.getStream(), payLoad);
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
        // Reached from 10005030 through dispatchTask. The parsed money is the first string and
        // startTime, as text, the second.
        String url = SnsApiUrls.getMyInfoUrl();
        Logger.i(TAG, "refreshMoney url==" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            MoneyParser payLoad = new MoneyParser();
            long result = JsonParser.parseStream(sc.getStream(), payLoad);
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
        // Serves 10005028 and 10005062. description must be an int and data a String, or the cast
        // and the parse fail before the request.
        String url = SnsApiUrls.getChargeUrl(task.getCode(), task.getStartTime(),
                Integer.parseInt(task.getDescription()), task.getUrl(), (String) task.getData());
        Logger.i(TAG, "getAlipayInfo url==" + url);

        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        if (sc != null) {
            PaymentOrderParser payLoad = new PaymentOrderParser();
            long result = JsonParser.parseStream(sc.getStream(), payLoad);
            payLoad.clear();
            // The message carries the parser's maxAmount and signData; there is no payload.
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
        // description is passed to getUseTicketsUrl; the gift list is copied into a new list
        // before reset().
        String url = SnsApiUrls.getUseTicketsUrl(task.getDescription());
        Logger.i(TAG, "getHornVolumeNumEx url==" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        
        if (sc != null) {
            GiftParser payLoad = new GiftParser();
            long result = JsonParser.parseStream(sc.getStream(), payLoad);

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
        // Public, but reached from the run loop under 20020055; it dispatches no message and only
        // updates SettingCache.
        StreamConnection sc = this.executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            GameListMd5Parser payLoad = new GameListMd5Parser();
            JsonParser.parseStream(sc.getStream(), payLoad);
            
            // hasNewGame is set when no md5 was stored or the new one differs, and it is never
            // cleared here. An empty md5 clears the stored value, so the next non-empty one counts
            // as new.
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
            long result = JsonParser.parseStream(sc.getStream(), payLoad);
            // Package id and status are cached only when the parser produced an order; the message
            // carries only the result.
            RechargePackage package1 = payLoad.orderInfo;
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

	public void getGameListEx(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getActivityListUrl();
		Logger.i("HttpManager", "getGameListEx url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			GameListParser gameListParser = new GameListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), gameListParser );
			// The parser's games list is the payload, with 0 as the int argument; the parser is
			// neither released nor cleared.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, gameListParser.games));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getGameListEx stream null");
		}
	}

	
	public void getRoomGameList(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		// startTime is the id given to requestById; the parsed games are the payload.
		String url = SnsApiUrls.getRoomInfoUrl(task.getStartTime());
		Logger.i("HttpManager", "getRoomGameList url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			GameListParser roomGameListParser = new GameListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomGameListParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, roomGameListParser.games));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getRoomGameList stream null");
		}
	}

	
	public void getRoomGameVersion(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getRoomStatusUrl();
		Logger.i("HttpManager", "getRoomGameVersion url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			GameVersionParser gameVersionParser = new GameVersionParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), gameVersionParser );
			// The parsed version goes out as the first string; the run loop routes 80001002 here.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, gameVersionParser.version, null, null));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getRoomGameVersion stream null");
		}
	}
	
	
	private void getQuestLogin(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getChannelUrl();
		Logger.i("HttpManager", "get QuestLogin url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			GuestLoginParser loginParser = new GuestLoginParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), loginParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null,  null));
			// A successful guest login is reported with the current user id; the message itself
			// carries only the result.
			if( result == 0 ){
				EventReporter.report( SettingCache.getInstance().getUserId(),true );
			}
			loginParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			Logger.d("HttpManager", "getGuestLogin stream null");
		}
	}

	/** 获取统一支付返回的交易签名 */
	private void getUnionPayOrder(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		// description must be an int platform code and data a String; both are read before the
		// request is built.
		int nPlatform = Integer.parseInt(task.getDescription());
		String unionPayCode = (String)task.getData();
		String url = SnsApiUrls.getOtherChargeUrl(task.getCode(),task.getStartTime() , nPlatform,unionPayCode);
		Logger.i("HttpManager", "getUnionPayOrder url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			TradeOrderParser tradeOrderParser = new TradeOrderParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), tradeOrderParser);
			// The int argument is the maximum amount, and the strings are the trade number and the
			// order id.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, tradeOrderParser.maxAmount,
							tradeOrderParser.tradeNumber,
							tradeOrderParser.orderId, null));
			tradeOrderParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	private void getFollowRecommendedListEx(ServerTask task ) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getRecommendUrl(task.getSubCode());
		Logger.i("HttpManager", "getFollowRecommendedListEx url===" + url);
		// subCode selects the page for getRecommendUrl, and description tags error messages.
		StreamConnection streamConnection = executeGetTagged(url, task.getOperation(), task.getDescription());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			RoomListParser roomListParser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomListParser );
			ArrayList list = new ArrayList<>();
			list.addAll(roomListParser.getRooms());
			roomListParser.clear();
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null,  list));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	private void getKKHotRoomListEx(ServerTask task ) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		int catId = task.getCode();
		// startTime is narrowed to int as the start index; the catalog type is fixed to CDN.
		int startIndex = (int)task.getStartTime();
		String url = SnsApiUrls.getRoomsByTypeUrl(catId,task.getSubCode(),startIndex,RoomCatalog.CatalogType.CDN);
		Logger.i("HttpManager", "getKKHotRoomListEx url===" + url);
		StreamConnection streamConnection = executeGetTagged(url, task.getOperation(), task.getDescription());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			RoomListParser roomListParser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomListParser );
			ArrayList list = new ArrayList<>();
			list.addAll(roomListParser.getRooms());
			roomListParser.clear();
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, list));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskList(ServerTask task ) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserLevelUrl();
		Logger.i("HttpManager", "get task list url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			// The check-in state is written to SettingCache before listeners are told.
			// getTaskMoney, getTaskComplete and getTaskCompleteAll do the same.
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, task.getCode(), null, null, checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskMoney(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getTaskUrl(task.getCode());
		Logger.i("HttpManager", "get task money url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			// Adds subCode and the parsed money as the two strings, next to the code and the
			// check-in info.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, task.getCode(), task.getSubCode() + "", checkinParser.money + "", checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskComplete(ServerTask task ) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getTaskRewardUrl(task.getCode());
		Logger.i("HttpManager", "get task complete url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, task.getCode(), null, null, checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getTaskCompleteAll(ServerTask task ) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getLiveStatusUrl();
		Logger.i("HttpManager", "get task complete url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			CheckinParser checkinParser = new CheckinParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), checkinParser );
			SettingCache.getInstance().setTaskState(checkinParser.checkinInfo.state);
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, 0, null, null, checkinParser.checkinInfo));
			checkinParser.reset();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getRecommendedList(ServerTask task ) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getRoomListUrl();
		Logger.i("HttpManager", "get tuijian list url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			RoomListParser roomListParser = new RoomListParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), roomListParser );
			List rooms = new ArrayList<>();
			rooms.addAll(roomListParser.getRooms());
			// The page total is read before the parser is cleared; description is echoed as the
			// first string.
			int total = roomListParser.getPageTotal();
			roomListParser.clear();
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, total, task.getDescription(), null, rooms));
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	private void getMyProps(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserRelationUrl(task.getStartTime());
		Logger.i("HttpManager", "get my props url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			PropParser propParser = new PropParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), propParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, -1, null, null,  new ArrayList( propParser.props )));
			propParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 我的海报*/
	private void getMyPosters(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getPhotoListUrl();
		Logger.i("HttpManager", "get my posters url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			PosterParser posterParser = new PosterParser();
			final long result = JsonParser.parseStream(streamConnection.getStream(), posterParser );
			// Both values are final so the anonymous ParamEvent can capture them. It answers type
			// -65456, and getResponse returns the same CommonResult with keys rc and total.
			final int total = posterParser.getTotal();

			// The result code and total are sent as a parameter event through the dispatcher
			ParamEvent paramEvent =  new ParamEvent() {
				@Override
				public BaseResponse getResponse() {
					return getParams();
				}

				@Override
				public CommonResult getParams(){
					CommonResult params = new CommonResult();
					params.putExtra("rc",result);
					params.putExtra("total",total);
					return params;
				}

				@Override
				public int getType(){
					return -65456;
				}
			};

			ResponseDispatcher.getInstance().dispatchParams(paramEvent);
			posterParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}



	private void viewLuckId(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserRoomUrl(task.getStartTime());
		Logger.i("HttpManager", "viewLuckId url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			LuckIdParser luckIdParser = new LuckIdParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), luckIdParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, -1, null, null,  new ArrayList( luckIdParser.luckIdList )));
			luckIdParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void viewIdTicket(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserFollowUrl(task.getStartTime());
		Logger.i("HttpManager", "viewIdTicket url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			IdTicketParser idTicketParser = new IdTicketParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), idTicketParser );
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, idTicketParser.luckyTicketCount, null, null,  new ArrayList( idTicketParser.propList )));
			idTicketParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void getUserInfoForNode(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserTaskUrl();
		Logger.i("HttpManager", "getUserInfoForNode url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			MysTypeParser mysTypeParser = new MysTypeParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), mysTypeParser );
			// The parsed data is not passed on; listeners get only the result code.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, -1, null, null,  null));
			mysTypeParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
    private void getFamilyList(ServerTask task) {
        if( task.getState() != ServerTask.STATE_RUNNING ){
            return;
        }
        String url = SnsApiUrls.getPageUrl(task.getCode(), task.getSubCode());
        Logger.i("HttpManager", "getFamilyList url=" + url);
        StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
        if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
        	FamilyListParser familyListParser = new FamilyListParser();
            long result = JsonParser.parseStream(streamConnection.getStream(), familyListParser );
            // The family total is the int argument, with a copy of the family list as payload;
            // reset() follows the dispatch.
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), result, familyListParser.familyTotal, null, null,  new ArrayList( familyListParser.familyList )));
            familyListParser.reset();
            if( streamConnection.getConnection() != null ){
                streamConnection.getConnection().disconnect();
            }
            try {
                if(streamConnection.getStream() != null){
                    streamConnection.getStream().close();
                }
            } catch (IOException e) {
            	e.printStackTrace();
            }
        }
	}
	
	private void getUserFamily(ServerTask task) {
		if( task.getState() != ServerTask.STATE_RUNNING ){
			return;
		}
		String url = SnsApiUrls.getUserFamilyUrl();
		Logger.i("HttpManager", "getUserFamily url=" + url);
		StreamConnection streamConnection = executeGetDefault(url, task.getOperation());
		if( task.getState() == ServerTask.STATE_RUNNING && streamConnection != null){
			FamilyMemberParser familyMemberParser = new FamilyMemberParser();
			long result = JsonParser.parseStream(streamConnection.getStream(), familyMemberParser );
			// Member state is the int argument, family name and grade as text are the strings, and
			// the family id is the payload.
			MessageBus.getInstance().dispatch(
					new AppMessage(task.getOperation(), result, familyMemberParser.memberState, familyMemberParser.familyName, 
							familyMemberParser.memberGrade+"", familyMemberParser.familyId));
			familyMemberParser.release();
			if( streamConnection.getConnection() != null ){
				streamConnection.getConnection().disconnect();
			}
			try {
				if(streamConnection.getStream() != null){
					streamConnection.getStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

    // ---------------------------------------------------------


    // 开放登陆
    private void handleOpenPlatformRegister(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        // data must be the ThirdPartyLoginInfo from requestSaveInfo.
        final ThirdPartyLoginInfo openInfo = (ThirdPartyLoginInfo) task.getData();
        String url = SnsApiUrls.getThirdPartyLoginUrl(openInfo);

        Logger.debug("HttpManager", "openPlatformRegisteEx url=" + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 解析结果
            long result;
            final RegisterParser registerParser = new RegisterParser();
            result = JsonParser.parseStream(conn.getStream(), registerParser);

            // 登录成功
            if (result == 0) {
                final UserProfile profile = registerParser.profile;
                // 保存用户信息
                SettingCache.getInstance().setUserProfile(profile);

                // Any exception from the data-module callback is swallowed so the rest of the
                // success path still runs.
                try {
                    if (ModuleRegistry.getInstance().getDataModule() != null) {
                        ModuleRegistry.getInstance().getDataModule().registerOpenPlatform(openInfo.getOpenPlatform(), profile.getNickname(),
                                profile.getAvatarUrl(), UserManager.getInstance().getDeviceId(), profile.getGender(), null,
                                openInfo.uid, openInfo.unionId, profile.getToken());
                    }
                } catch (Exception e) {
                }

                SettingCache.getInstance().setNewRewardTaskFirstHint(true);

                // 勋章
                ArrayList medals = new ArrayList<>(
                        registerParser.medals);

                //cache openplatform
                SettingCache.getInstance().setOpenPlatformBinding(openInfo.uid, openInfo.getOpenPlatform());
                // The union id is cached only for platform 20.
                if (openInfo.getOpenPlatform() == 20) {
                    SettingCache.getInstance().setUnionId(openInfo.unionId);
                }

                // The first-recharge package id from the parser is cached on success.
                SettingCache.getInstance().setFirstRechargePackageId(registerParser.packageId);

                sendHeartbeat();

                MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result,
                        registerParser.registerStatus, null, null, medals));
                // When the primary checker accepts, the method returns here. Listeners have
                // already received the success message, but the login report, event -65501 and the
                // relogin message are skipped; the connection is released.
                if (PolicyManager.getInstance().getPrimaryChecker().check(result == 0)) {
                    closeStreamConnection(conn);
                    return;
                }

                EventReporter.reportLogin(profile.getNickname(), true);
                EventReporter.reportEvent(null, "25",
                        "2411", openInfo.getOpenPlatform());

                ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
            } else {
                MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, null));
                ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
            }

            // Reached after both success and failure, unless the policy check on the success path
            // returned early.
            if (registerParser.needsRefresh) {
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
        // The GET and the message use 10001008 directly instead of the task's operation; the run
        // loop routes only 10001008 here, so the two agree.
        final StreamConnection conn = executeGetDefault(url, 10001008);

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);

            // 解析结束，清除内存
            resultParser.clear();

            // The BasicUserInfo is always sent, even on failure. Its fields are filled only when
            // result is 0, so listeners must check the result before reading it.
            BasicUserInfo loginUserInfo = new BasicUserInfo();
            if (result == 0) {
                loginUserInfo.setStatus(gender);
                loginUserInfo.setAvatarUrl(avaterUrl);
                loginUserInfo.setFollowIds(nickname);

                // The data module's cache gets the new avatar URL and gender only after a
                // successful update.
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

        // The operation code, startTime and subCode all go to getUserPageUrl; the run loop routes
        // both 10003003 and 10003004 here.
        String url = SnsApiUrls.getUserPageUrl(task.getOperation(), task.getStartTime(),
                task.getSubCode());
        Logger.debug("HttpManager", "getMyFansEx url=" + url);
        final StreamConnection conn = executeGetTagged(url, task.getOperation(),
                task.getDescription());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 获取房间列表
            long result;
            final RoomListParser roomListParser = new RoomListParser();
            result = JsonParser.parseStream(conn.getStream(), roomListParser);
            ArrayList roomList = new ArrayList<>();
            roomList.addAll(roomListParser.getRooms());

            // 列表大小
            int listSize = roomListParser.getPageTotal();

            // 解析结束，清除内存
            roomListParser.clear();

            // The page total is the int argument and description is echoed as the first string
            // with a copy of the rooms.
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
        // Longer timeouts than the default: 30 s to connect and 60 s to read.
        final StreamConnection conn = executeGet(url, task.getOperation(), null,
                30000, 60000);

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            final PriceParser moneyParser = new PriceParser();
            long ret = JsonParser.parseStream(conn.getStream(), moneyParser);
            moneyParser.reset();

            final String nowPrice = String.valueOf(moneyParser.nowPrice);
            // The int argument is the price that was sent; the strings are the parsed price and
            // the pack id, and the package name is the payload.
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

            // When the secondary checker accepts, no logout message or -65516 event is sent; the
            // connection is released and the method returns.
            if (PolicyManager.getInstance().getSecondaryChecker().check(result == 0)) {
                closeStreamConnection(conn);
                return;
            }

            // The message reports 0 as its result, not the parsed code.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), 0, 0, null, null, null));

            // Only getEventCode is overridden, so the event is identified by -65516 alone.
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
        if (task == null) return;
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }

        // code selects the family and is echoed as the int argument; the parsed family info is the
        // payload.
        String url = SnsApiUrls.getFamilyInfoUrl(task.getCode());
        Logger.debug("HttpManager", "get familyInfo list url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            // 获取FamilyInfoParser
            long result;
            FamilyInfoParser familyInfoParser = new FamilyInfoParser();
            result = JsonParser.parseStream(conn.getStream(), familyInfoParser);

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
        // description is a numeric family id, or null for -1. The strings echo the family id and
        // the page index.
        int familyId = task.getDescription() == null ? -1 : Integer.parseInt(task.getDescription());

        String url = SnsApiUrls.getFamilyMembersUrl(familyId, pageIndex, pageSize);
        Logger.debug("HttpManager", "getFamilyRoomListEx url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final FamilyRoomParser familyRoomParser = new FamilyRoomParser();
            result = JsonParser.parseStream(conn.getStream(), familyRoomParser);

            ArrayList rooms = new ArrayList<>(familyRoomParser.rooms);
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

        // subCode is the family id; listeners get only the result.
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
            // A successful quit clears the cached room state before the message goes out.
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
        // data must hold a Long environment id, unboxed here; subCode is the family and code the
        // actor.
        long environmentId = (Long) task.getData();
        String url = SnsApiUrls.getFamilyMedalUrl(familyId, actorId, environmentId);
        Logger.debug("HttpManager", "buyFamilyMedalEx url=" + url);

        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final PayShowMoneyParser parser = new PayShowMoneyParser();
            result = JsonParser.parseStream(conn.getStream(), parser);
            // The parsed show money is the payload.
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

        // Reached from 10005027 through dispatchTask; description is the order id, and the same
        // longer timeouts as the emo purchase apply.
        String orderId = task.getDescription();
        String url = SnsApiUrls.getOrderUrl(orderId);

        Logger.debug("HttpManager", "queryUnionPayMoney url==" + url);

        final StreamConnection conn = executeGet(url, task.getOperation(), null,
                30000, 60000);

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result = 0;
            final MoneyParser moneyResponse = new MoneyParser();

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
        // Reached from 10001015 through dispatchTask; description feeds the URL and is echoed
        // back.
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
        // Reached from 10001009 through dispatchTask; code and description feed the URL and are
        // echoed.
        String url = SnsApiUrls.getBindAccountUrl(task.getDescription(), task.getCode());
        Logger.debug("HttpManager", "bindAccountAll url = " + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);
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
        // Reached from 10001010 through dispatchTask, with code, description and url in that
        // order.
        String url = SnsApiUrls.getUnbindAccountUrl(task.getCode(), task.getDescription(), task.getUrl());
        Logger.debug("HttpManager", "unBindAccountAll url = " + url);
        final StreamConnection conn = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            long result;
            final ResultParser resultParser = new ResultParser();
            result = JsonParser.parseStream(conn.getStream(), resultParser);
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

            // The four bound flags are reset first and then set from the map keys 1, 20 and 2, so
            // an account missing from the reply reads as unbound. Key -4 only stores its account
            // name.
            if (result == 0) {
                // 初始化状态
                SettingCache.getInstance().setAliBound(false);
                SettingCache.getInstance().setQqBound(false);
                SettingCache.getInstance().setWeiboBound(false);
                SettingCache.getInstance().setWechatBound(false);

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
                    if (key == -4 && map.get(key) != null) {
                        SettingCache.getInstance().setAliAccount((String) map.get(-4));
                    }
                }
            }

            // The message carries only the result; listeners read the bound state from
            // SettingCache.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), result, -1, null, null, null));

            parser.clear();
        }
    }

    private void handleBindAccount(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        // Reached from 10001042 through dispatchTask; description and url feed the URL, and
        // description is echoed.
        String url = SnsApiUrls.getBindPhoneUrl(task.getDescription(), task.getUrl());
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

    private void reportUserAction(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        // description and url feed the signed URL; description is echoed in the message.
        String url = SnsApiUrls.getSignedVerifyUrl(task.getDescription(), task.getUrl());
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, -1, task.getDescription(), null, null));

            parser.release();


            // Only a 0 result stores the description as the chat token.
            if (rc == 0) {
                SettingCache.getInstance().setChatToken(task.getDescription());
            }


            // Both 0 and 1440006 post an extra 5001 message with int argument 6 and the
            // description as payload.
            if (rc == 0 || rc == 1440006) {
                MessageBus.getInstance().dispatch(new AppMessage(5001, 0, 6, null, null, task.getDescription()));
            }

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
        // description holds a complete URL, used as is; this is reached from 10005017 through
        // dispatchTask.
        String url = task.getDescription();
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            PayShowMoneyParser parser = new PayShowMoneyParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // Show money is cached only on success and when it is positive.
            if (rc == 0 && parser.showMoney > 0)
                SettingCache.getInstance().setShowMoney(parser.showMoney);

            parser.clear();

            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, parser.maxAmount, null, null, null));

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

        // data must be a DeviceInfo. No message is dispatched; the outcome only sets cached flags.
        DeviceInfo info = (DeviceInfo) task.getData();
        String url = SnsApiUrls.getDeviceInfoUrl(info);
        Logger.info("HttpManager", "send devices info url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long code = JsonParser.parseStream(sc.getStream(), parser);

            if (code == 0L) {
                Logger.info("HttpManager", "sendDevicesInfoEx success,rc=" + code);
                // Success records that the info was sent and caches the IP version from the info
                // that was sent.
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

        // data must be a ListItem. The same item is the payload, and it is removed from the cache
        // on success after the dispatch.
        ListItem item = (ListItem) task.getData();
        String url = SnsApiUrls.getPhotoUploadUrl(item.photoId, item.photoPath);
        Logger.info("HttpManager", "delete photo url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            AppMessage msg = new AppMessage(task.getOperation(), rc, -1, null, null, item);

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

        String tel = task.getDescription();
        String psw = task.getUrl();
        String url = SnsApiUrls.getDpUrl(psw, tel);
        Logger.info("HttpManager", "reset psw");
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            // The message carries the two inputs as strings and the current user id as a Long
            // payload.
            AppMessage msg = new AppMessage(task.getOperation(), rc, -1, tel, psw, Long.valueOf(SettingCache.getInstance().getUserId()));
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

        String psw = task.getDescription();
        String url = SnsApiUrls.getUploadUrl(psw);
        Logger.info("HttpManager", "set psw");
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            // The password value is echoed as the first string.
            AppMessage msg = new AppMessage(task.getOperation(), rc, -1, psw, null, null);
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

        String nickname = task.getDescription();
        String contact = task.getUrl();
        int feedbackType = task.getCode();
        // data must be a DeviceInfo; nickname, contact, type and device info all go into the
        // feedback URL.
        DeviceInfo deviceInfo = (DeviceInfo) task.getData();
        String url = SnsApiUrls.getFeedbackUrl(nickname, contact, feedbackType, deviceInfo);
        Logger.info("HttpManager", "feedback url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            AppMessage msg = new AppMessage(task.getOperation(), rc, -1, null, null, null);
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

        int rankType = task.getCode();
        int type = task.getSubCode();
        String url;
        // Rank types 4 and 5 use getTopRankUrl and every other type uses getRankUrl; for example 3
        // goes to getRankUrl.
        if (rankType != 5 && rankType != 4) {
            url = SnsApiUrls.getRankUrl(rankType, type);
        } else {
            url = SnsApiUrls.getTopRankUrl(rankType, type);
        }
        Logger.info("HttpManager", "getRankListEx url=" + url);
        // The rank type as text tags errors and is echoed as the first string; subCode is the int
        // argument.
        StreamConnection sc = executeGetTagged(url, task.getOperation(), String.valueOf(rankType));

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            RoomListParser parser = new RoomListParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            ArrayList rooms = new ArrayList<>();
            rooms.addAll(parser.getRooms());

            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, type, String.valueOf(rankType), null, rooms));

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

        // description is the category id: it feeds the URL, tags errors and is echoed, while
        // subCode is echoed as text.
        String catId = task.getDescription();
        String url = SnsApiUrls.getCatalogListUrl(task.getDescription(), task.getCode(), task.getSubCode());
        Logger.info("HttpManager", "get liveroom url=" + url);
        StreamConnection sc = executeGetTagged(url, task.getOperation(), catId);

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            RoomParser parser = new RoomParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            ArrayList rooms = new ArrayList<>(parser.roomList);

            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, parser.roomTotal, catId, String.valueOf(task.getSubCode()), rooms));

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

        String number = task.getDescription();
        int forgetPsw = task.getCode();
        // description is the number and code the flag; the third URL argument is fixed at 0.
        String url =SnsApiUrls.getSmsCodeUrl(number,forgetPsw,0);
        Logger.info("HttpManager", "sendSMSEx url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            parser.release();

            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, 0, number, null, null));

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

        final String number = task.getDescription();
        String url = SnsApiUrls.getVerifyPhoneUrl(number, task.getUrl());
        Logger.info("HttpManager", "bindPhoneEx url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            ResultParser parser = new ResultParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            parser.release();

            // On success the number is cached as the bound phone; the number is echoed in the
            // message on any result.
            if (rc == 0L) {
                SettingCache.getInstance().setBoundPhone(number);
                AppUtils.maskPhoneNumber(number);
            }
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, 0, number, null, null));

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

        String url = SnsApiUrls.getPhoneLoginUrl(task.getDescription(), task.getUrl());

        Logger.info("HttpManager", "verifyCodeEx url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            VerifyCodeParser parser = new VerifyCodeParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // A valid code logs the user in: access token, login state -3, a config request,
            // autoLogin, account name from the user id and a heartbeat, then events -65495 and
            // -65501.
            if (rc == 0L) {
                SettingCache.getInstance().setAccessToken(parser.getToken());
                SettingCache.getInstance().setLoginState(-3);
                getInstance().requestConfig();

                autoLogin(false);
                SettingCache.getInstance().setAccountName(String.valueOf(SettingCache.getInstance().getUserId()));
                sendHeartbeat();
                ResponseDispatcher.getInstance().sendEvent(-65495, new Object[0]);

                // This anonymous event overrides only getEventCode, so it is identified by -65501
                // alone.
                ResponseDispatcher.getInstance().dispatchParams(new ParamEvent() {
                    @Override
                    public int getEventCode() {
                        return -65501;
                    }

                });

                // showTip adds a 2011 message, as the login handlers' flags do.
                if (parser.showTip) {
                    MessageBus.getInstance().dispatch(new AppMessage(2011, 0L, 0, null, null, null));
                }
            }

            // The parser's code and message go out as the strings on any result.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, 0, "" + parser.code, parser.message, null));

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

        final String phone = task.getDescription();
        String url = SnsApiUrls.getPhoneRegisterUrl(phone, task.getUrl());
        Logger.info("HttpManager", "verifyRegisterCode url=" + url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());

        if (task.getState() == ServerTask.STATE_RUNNING && sc != null) {
            RegisterParser parser = new RegisterParser();
            // Only the result code is read from the stream at first. The body goes into the
            // RegisterParser through dispatchLastJson only when that code is 0.
            long rc = JsonParser.parseTagCode(sc.getStream());

            if (rc == 0L) {
                // If UserManager holds a phone number, logout() runs before the new profile is
                // applied.
                if (!TextUtils.isEmpty(UserManager.getInstance().getPhoneNumber())) {
                    UserManager.getInstance().logout();
                }

                JsonParser.dispatchLastJson(parser);
                UserProfile profile = parser.profile;
                // The new user's profile first, so the data module records the login under its id.
                SettingCache.getInstance().setUserProfile(parser.profile);

                String token = null;
                try {
                    // A login without a password has no user info to decode.
                    JSONObject userInfo = parser.encodedInfo == null ? null : AppUtils.decodeUserInfo(parser.encodedInfo);
                    // An encoded credential is made only when the decoded info has a password
                    // field; otherwise the data module gets null.
                    if (userInfo != null && userInfo.has("password")) {
                        token = AppUtils.encodeCredentials(phone, userInfo.getString("password"));
                    }

                    if (ModuleRegistry.getInstance().getDataModule() != null) {
                        ModuleRegistry.getInstance().getDataModule().notifyLogin(-5, profile.getNickname(), profile.getAvatarUrl(), UserManager.getInstance().getUserName(), profile.getGender(), token, null, null, profile.getToken());
                    }

                } catch (Exception e) {
                    // ignore
                }

                // The phone becomes the account name, the reward hint is raised and login state is
                // set to -4 before the heartbeat.
                SettingCache.getInstance().setAccountName(phone);
                SettingCache.getInstance().setNewRewardTaskFirstHint(true);
                ArrayList items = new ArrayList<>(parser.getActionList());
                SettingCache.getInstance().setFirstRechargePackageId(parser.packageId);
                AppUtils.maskPhoneNumber(phone);

                SettingCache.getInstance().setLoginState(-4);
                sendHeartbeat();

                ResponseDispatcher.getInstance().sendEvent(-65495, new Object[0]);

                // The int argument is the register status, the strings are the encoded info and
                // the phone, and a copy of the action list is the payload.
                MessageBus.getInstance().dispatch(
                        new AppMessage(task.getOperation(), rc, parser.registerStatus, parser.encodedInfo, phone, items));

                EventReporter.reportLogin(SettingCache.getInstance().getUserId(), true);
                // The visitor event is reported only when the stored visitor id equals the current
                // user id as a string.
                if (TextUtils.equals(ConfigDatabase.getInstance().getValue(KeyConstants.VisitorKeys.visitorIdKey), String.valueOf(UserManager.getInstance().getUserId()))) {
                    EventReporter.report((Context) null, "25", "2410");
                }
                // The in-progress flag is cleared on success before the policy check, on failure
                // in the else branch, and on a failed GET at the end.
                AppInitializer.setInitialized(false);
                boolean isSuccess = rc == 0L;
                if (PolicyManager.getInstance().getPrimaryChecker().check(isSuccess)) {
                    closeStreamConnection(sc);
                    return;
                }

                ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
            } else {
                AppInitializer.setInitialized(false);
                MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(), rc, -1, null, null, null));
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
            AppInitializer.setInitialized(false);
            Logger.error("HttpManager", "getRoomCategory stream null");
        }
    }

    private void getMobileGuestUser(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        String url = SnsApiUrls.getDeviceRegisterUrl();
        Logger.info("HttpManager", "getMobileGuestUser url="+url);

        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if(task.getState() == ServerTask.STATE_RUNNING && sc != null){
            UserIdParser parser = new UserIdParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            if(rc == 0){
                EventReporter.report((Context) null, "1", "01");
            }
            // The user id and canInvite go out as strings and identities as payload; areaChanged
            // adds a 2011 message.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(),rc,0,""+parser.userId,String.valueOf(parser.canInvite),parser.identities));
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
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if(task.getState() == ServerTask.STATE_RUNNING && sc != null){
            GuardInfoParser parser = new GuardInfoParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);

            // A copy of the guard infos is the payload; reset() follows the dispatch.
            MessageBus.getInstance().dispatch(new AppMessage(task.getOperation(),rc,0,null,null,new ArrayList(parser.guardInfos)));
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
        // startTime, code and subCode feed the purchase URL; the parsed show money comes back
        // boxed as a Long payload.
        String url = SnsApiUrls.getGuardBuyUrl(task.getStartTime(),task.getCode(),task.getSubCode());
        Logger.info("HttpManager", "purchaseGuard url="+url);
        StreamConnection sc = executeGetDefault(url, task.getOperation());
        if(task.getState() == ServerTask.STATE_RUNNING && sc != null){
            PayShowMoneyParser parser = new PayShowMoneyParser();
            long rc = JsonParser.parseStream(sc.getStream(), parser);
            AppMessage msg = new AppMessage(task.getOperation(),rc,0,null,null,Long.valueOf(parser.showMoney));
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

    private void requestUserMessageBox(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        // The user id is read from endTime, not startTime; startTime is the index, and url holds a
        // numeric types value.
        long userId = task.getEndTime();
        int count = task.getCode();
        int index = (int) task.getStartTime();
        int types = 0;

        try {
            // A non-numeric or null url leaves types at 0 instead of failing the task.
            types = Integer.valueOf(task.getUrl());
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        String url = SnsApiUrls
                .getCommentListUrl(userId, count, types, index);

        Logger.debug("HttpManager", "userMessageBox url==" + url);

        StreamConnection streamConnection = executeGetDefault(
                url, task.getOperation());

        if (task.getState() != ServerTask.STATE_RUNNING
                || streamConnection == null) {
            return;
        }
        MessageSummaryParser msgSummaryParse = new MessageSummaryParser();
        long result = JsonParser.parseStream(streamConnection.getStream(), msgSummaryParse);
        // The parsed total is the int argument, description is echoed, and a copy of the messages
        // is the payload.
        MessageBus.getInstance().dispatch(
                new AppMessage(task.getOperation(), result,
                        msgSummaryParse.total, task.getDescription(), null,
                        new ArrayList(msgSummaryParse
                                .messages)));
        msgSummaryParse.release();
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

    private void requestUserMessageBoxDetailed(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        int count = task.getCode();
        int messageType = task.getSubCode();
        int page = 0;

        try {
            // A non-numeric url leaves the page at 0.
            page = Integer.valueOf(task.getUrl());
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        // data must be a list of at least three Longs: user id, last read time and last read
        // comment time, in that order.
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
        // The message type and last read time come back from the parser as strings, with a copy of
        // the messages.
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

    private void deleteRoomMessage(ServerTask task, int userId, long msgTime,
            int operateType) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        // The run loop passes code, startTime and description parsed as an int; the user id is
        // echoed as the int argument.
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
        final UserProfile user = userProfileParse.userInfo.toUserProfile();
        // The profile is saved to the cache only on success and when shouldStore accepts its id;
        // it is the payload either way.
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

        // data must be a ChangeLuckInfo; the same object is echoed as the payload.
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

    private void changeCarIn(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        // startTime is the car id; it is echoed as the first string.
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

    private void getHallPartRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        // startTime is the type, echoed as text; code and subCode are the page index and size.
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

    private void getUserGuardList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long userId = task.getStartTime();
        // Only the current user's list is fetched; for any other id nothing is requested or
        // dispatched.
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
        // The count is the int argument and a copy of the rooms the payload.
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
        // The actor id, narrowed to int, is the int argument; code is the online value sent in the
        // URL.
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

    private void getUserManageRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING) {
            return;
        }
        final long userId = task.getStartTime();
        // Same current-user rule as getUserGuardList; code is the page index.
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
     * Same current-user rule. Packages are stored in UserManager only on a result of 0. The
     * dispatch carries no data, so receivers read the packages from UserManager.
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
            // A copy: upParse.clear() below empties the parser's own list.
            UserManager.getInstance().setUserPackages(new ArrayList<>(upParse.packages));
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

    private void getUserViewedRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        // description is passed as is to getUsersInfoUrl; a copy of the rooms is the payload.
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

        // The int argument is fixed at 1, with a copy of the columns as payload.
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

    private void getCatalogueData(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        int rankId = task.getCode();
        int page = task.getSubCode();
        // description is the page size, 0 if not numeric. url is only echoed, endTime non-zero
        // selects today's ranking, and data must be a RoomCatalog.CatalogType.
        int size = 0;
        try {
            size = Integer.valueOf(task.getDescription());
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }
        String url = task.getUrl();
        boolean isTodayRanking = (task.getEndTime()!=0) ? true:false;

        String catalogUrl = SnsApiUrls.getCategoryRoomsUrl(
                rankId, page, size,
                (RoomCatalog.CatalogType) task.getData(),
                isTodayRanking);

        Logger.debug("HttpManager", "get getCatalogueData url=" + catalogUrl);
        StreamConnection connection = executeGetDefault(catalogUrl,
                task.getOperation());
        // Unlike most handlers, a failed or cancelled fetch still dispatches: result -1 with the
        // code and url, in addition to executeGet's own error message after a network failure.
        if (task.getState() != ServerTask.STATE_RUNNING
                || connection == null) {

            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), -1, task.getCode(), url, null, null));
            return;
        }

        // This is the RoomListParser from this package, not the imported one. Its roomInfo is
        // captured before parsing and sent as the payload.
        com.galmeto.meshow.room.sns.httpparser.RoomListParser jsonObj = new com.galmeto.meshow.room.sns.httpparser.RoomListParser();
        final RoomListInfo roomInfo = jsonObj.roomInfo;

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
        // Province id and start index are echoed as strings with a copy of the actors.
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

    private void getProvinceRoomList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;
        final long provinceId = task.getStartTime();
        final int pageIndex = task.getCode();
        final int pageSize = task.getSubCode();

        // startTime is the province and code and subCode the page; the second URL argument is
        // fixed at 0.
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

        // The total count and a copy of the guard infos are taken before release().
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

        ArrayList rankInfos = new ArrayList();
        rankInfos.addAll(rankListParse.rankList);
        // subCode, the page index, is echoed as the int argument with a copy of the rank list.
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
        // Only CommonResult responses with result code -65515 are handled; the result's name
        // carries the JSON text for handleLogin(String).
        if(baseResponse != null && baseResponse instanceof CommonResult) {
            long resultCode = baseResponse.getResultCode();
            if(resultCode == -65515) {
                String jsonStr = ((CommonResult) baseResponse).getName();
                Logger.info("HttpManager", "=========> jsonStr = " + jsonStr);
                handleLogin(jsonStr);
            }
        }
    }
    
    private void handleLogin(String url) {
        
        if (url == null) {
            return;
        }
        
        // parse(String) fills the parser from text, so this login path makes no network request of
        // its own.
        LoginParser parser = new LoginParser();
        long rc = parser.parse(url);
        if (rc == 0) {
            synchronized (mLoginLock) {
                mIsLogin = true;
            }
            // A changed user id turns auto-login off in SettingCache.
            if (parser.loginInfo.userInfo.getUserId() != SettingCache.getInstance().getUserId()) {

                SettingCache.getInstance().setAutoLoginEnabled(false);
            }

            // requestMyTitle is queued when the server's client id is empty or differs from the
            // cached account key.
            if (TextUtils.isEmpty(parser.gtClientId)
					|| !TextUtils.equals(SettingCache.getInstance().getAccountKey(), parser.gtClientId))
				requestMyTitle(SettingCache.getInstance().getAccountKey());

            SettingCache.getInstance().setUserInfo(parser.loginInfo.userInfo);
            SettingCache.getInstance().setToken(parser.token);

            sendHeartbeat();

            getInstance().requestConfig();
            autoLogin(false);
            requestDefault();
            EventReporter.report(SettingCache.getInstance().getUserId(), true);
            SettingCache.getInstance().setLoginFlag(false);
            Logger.log("HttpManager", "====loginEx MessageDump");
            String openId;
            // Negative account types put the account name in the message, other types the alias.
            if (SettingCache.getInstance().getAccountType() < 0)
                openId = SettingCache.getInstance().getAccountName();
            else
                openId = SettingCache.getInstance().getAccountAlias();
            // Posted under 10001013, the code handleLogin(ServerTask) uses, followed by a 4003
            // message.
            MessageBus.getInstance().dispatch(
                    new AppMessage(10001013, rc, SettingCache.getInstance()
                            .getAccountType(), openId, null, null));
            MessageBus.getInstance().dispatch(
                    new AppMessage(4003, 0L, 0, null, null, null));
            // Cleared before the policy check, which may return before the 2011 message and event
            // -65501.
            AppInitializer.setInitialized(false);
            if (PolicyManager.getInstance().getPrimaryChecker().check(rc == 0)) {
                return;
            }
            if (parser.enabled) {
                MessageBus.getInstance().dispatch(
                        new AppMessage(2011, 0L, 0, null, null, null));
            }
            
            parser.release();
            
            ResponseDispatcher.getInstance().sendEvent(-65501, new Object[0]);
        } else {
            AppInitializer.setInitialized(false);
            ResponseDispatcher.getInstance().sendEvent(-65420, new Object[0]);
        }
    }

    private void loadLotteryList(ServerTask task) {
        if (task.getState() != ServerTask.STATE_RUNNING)
            return;

        String url = SnsApiUrls.getUserBindUrl();

        Logger.log("HttpManager", "get Lottery list url=" + url);
        StreamConnection conn = executeGetDefault(url, task.getOperation());
        if (task.getState() == ServerTask.STATE_RUNNING && conn != null) {
            WhetherRechargeParser parser = new WhetherRechargeParser();
            long rc = JsonParser.parseStream(conn.getStream(), parser);
            // The recharge flag is cleared only on success with isRecharged equal to 1; the
            // message carries only the result.
            if (rc == 0 && parser.isRecharged == 1) {
                SettingCache.getInstance().setRechargeFlag(false);
            }
            MessageBus.getInstance().dispatch(
                    new AppMessage(task.getOperation(), rc, 0, null, null, null));
            parser.reset();
            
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

    class RequestThread extends Thread {
        /**
         * volatile so that a stop requested from release() or from this thread's own retire check
         * is seen at the next loop test.
         */
        private volatile boolean stopRequested = false;

        /**
         * Sets the stop flag; the loop ends after the current task, or at once if takeTask returns
         * null after an interrupt.
         */
        public void requestStop(boolean flag) {
            this.stopRequested = true;
        }

        @Override
        public void run() {
            ServerTask task = null;
            Logger.log("HttpManager", "==>HTTP thread start");
            while (!stopRequested) {
                // Lowered to background priority on each pass, before waiting for work.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // Blocks in takeTask; a null result, after an interrupt or a scan with no idle
                // task, just loops back to the stop check.
                task = takeTask();
                if (task == null)
                    continue;

                // takeTask already set RUNNING under the lock; this repeats it before routing.
                task.setState(ServerTask.STATE_RUNNING);
                // Most cases call their handler, then mark the task FAILED and remove it. That
                // final state is not a result, since handlers report outcomes themselves; any code
                // not listed goes to dispatchTask.
                switch (task.getOperation()) {
                case 2040:
                    break;

                case 2108:
                    // 2108, 2109 and 10006002 are dropped without any request.
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 2109:
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001002:
                    handleRegister(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001006:
                    handleOpenPlatformRegister(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001008:
                    handleUpdateInfo(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001013:
                    handleLogin(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001018:
                    bindPhone(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10001022:
                    sendSms(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002002:
                    getLiveRoom(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002003:
                    getFollowRecommendedListEx(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002004:
                    getRankList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002008:
                    fetchSearchRoom(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002032:
                    getHallPartRoomList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002033:
                    getUserViewedRoomList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002036:
                    getProvinceNewActors(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002037:
                    getProvinceRoomList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10002046:
                    getDynAndMatchCount(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003003:
                case 10003004:
                    handleGetMyFans(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003012:
                    getUserManageRoomList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003013:
                    getUserSlotRankList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003015:
                    getRecommendedList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10003020:
                    handleCancelUserAdmin(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10004015:
                    getMyPosters(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005001:
                    requestViewNameCard(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005013:
                    getCars(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005019:
                    getMyProps(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005020:
                    getTaskList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005021:
                    getTaskComplete(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005022:
                    getTaskMoney(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005025:
                    getStarList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005026:
                    getUnionPayOrder(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005033:
                    changeCarIn(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005035:
                    handleSendClient(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005037:
                    viewIdTicket(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005043:
                    viewUserInfo(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005044:
                    getUserInfoForNode(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005046:
                    changeLuckId(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10005052:
                    viewLuckId(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10006002:
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10006103:
                    // description must parse as an int here, before the handler's own running
                    // check.
                    deleteRoomMessage(task, task.getCode(), task.getStartTime(),
                            Integer.parseInt(task.getDescription()));
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10006104:
                    requestUserMessageBoxDetailed(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10007002:
                    handleCheckVersion(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10007003:
                    sendDevicesInfo(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10007006:
                    getQuestLogin(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008001:
                    getFamilyList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008002:
                    handleGetFamilyInfoList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008003:
                    getFamilyRank(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008004:
                    handleGetFamilyRoomList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008005:
                    handleApplyJoinFamily(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008006:
                    getUserFamily(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008007:
                    handleApplyQuitFamily(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 10008021:
                    handleBuyFamilyMedal(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20000006:
                    getMucEmoList(task);
                    // The only handled case that removes the task without marking it failed.
                    requestQueue.remove(task);
                    break;

                case 20000405:
                    getSearchHotWord(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010010:
                    handleRoomActivityInfo(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010013:
                    fetchFirstRechargePackage(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010301:
                    getColumnComposition(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20010302:
                    getCatalogueData(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20020054:
                    getGameListEx(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20020055:
                    fetchGameVersion(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031001:
                    getGuardInfos(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031002:
                    purchaseGuard(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031003:
                    getActorGuardInfos(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031004:
                    getActorWeekRank(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031009:
                    setGuardCar(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 20031010:
                    getUserGuardList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000010:
                    verifyCode(task);
                    // verifyCode never clears the in-progress login flag, so the loop does it for
                    // 40000010.
                    AppInitializer.setInitialized(false);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000016:
                    getMobileGuestUser(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000021:
                    handleLoginViaPass(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40000022:
                    loginViaVerify(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 40001011:
                    verifyRegisterCode(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50005002:
                    getTaskCompleteAll(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50006101:
                    requestUserMessageBox(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50006102:
                    getNewMessageCount(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 50010014:
                    getUserPackageList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 55000001:
                    handleUserRelationRooms(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 55000003:
                    getKKHotRoomListEx(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 80001001:
                    getRoomGameList(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                case 80001002:
                    getRoomGameVersion(task);
                    task.setState(ServerTask.STATE_FAILED);
                    requestQueue.remove(task);
                    break;

                default:
                    // dispatchTask needs login info and may put the task back as idle instead of
                    // running it.
                    dispatchTask(task);
                    break;
                }
                // Retire this worker when there are more workers than queued tasks.
                synchronized (mLockQueue) {
                    // For example, 3 workers and 1 queued task stop this worker. The last worker
                    // is never retired, since more than one must remain for the check to pass.
                    if (mRequestThreads.size() > 1 && requestQueue.size() < mRequestThreads.size()) {
                        stopRequested = true;
                        mRequestThreads.remove(this);
                    }
                }
            }
        }
    }

// ---------------------------------------------------------
}
