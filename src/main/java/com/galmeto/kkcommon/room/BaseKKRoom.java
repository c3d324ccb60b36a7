/*
 * Hosts a live room screen: it reads the room id, source and screen type from the launch extras,
 * starts video through VideoPlayerManager, and opens the room socket through SocketManager. Room
 * fragments are registered in RoomFragmentManager and attached after a delay that grows on weaker
 * devices. An anonymous RoomControlDispatcher held in roomPresenter forwards room events to the
 * fragment registered for roomType. Network loss is tracked on netHandler: message 1 is a timeout
 * that opens the error dialog, and message 2 runs one reconnect attempt. Server messages reach
 * onResponse through ResponseDispatcher and update the room mode, the actor and the room info. The
 * first resolved socket URL waits in pendingAction until every fragment has created its views.
 */
package com.galmeto.kkcommon.room;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.CommonRoom;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.ijkplayer.VideoPlayerManager;
import com.galmeto.kkcommon.ijkplayer.services.MediaPlayerService;
import com.galmeto.kkcommon.ijkplayer.widget.media.IjkVideoView;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.tasks.SocketUrlRequest;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.parser.RoomSocketParser;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.net.socket.SocketStateListener;
import com.galmeto.kkcommon.room.d.AudioFocusManager;
import com.galmeto.kkcommon.room.event.RoomControlDispatcher;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.BitmapReader;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.FastBlur;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.PlayerLifecycle;
import com.galmeto.kkcommon.util.RoomPrefs;
import com.galmeto.kkcommon.util.TaskExecutor;
import com.galmeto.kkcommon.video.VideoType;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.cocos2dx.lib.GiftPlayCenter;

import tv.danmaku.kkijk.media.player.KkIMediaPlayer;

/**
 * Subclasses choose the main and backup fragment for each source and screen type and give the
 * layout ids; this class drives their lifecycle and the shared player and socket.
 */
public abstract class BaseKKRoom extends CommonRoom<RoomCallback> implements ResponseCallback<BaseResponse> {
	private static final String TAG = "BaseKKRoom";

	/* 房间相关信息 */
	private long userId;

	/**
	 * Stays -1 until applyRoomFragment or switchRoomMode sets it; it is the key for every
	 * RoomFragmentManager.getFragment lookup made by roomPresenter.
	 */
	private int roomType = -1;
	/**
	 * Replaced by readIntentExtras, by onVideoSizeChanged, and by the room-info message when
	 * source 8 carries game type 107, which turns it into 6856.
	 */
	private int roomSource = 1;
	protected int screenType = 1;

	private String netListenerKey;

	private long roomId;
	private RoomInfo roomInfo;
	private boolean socketConnected = false;
	private Dialog netErrorDialog;
	private boolean netReconnecting = false;
	private BroadcastReceiver netReceiver;
	/**
	 * Last network type from AppUtils.getNetworkType; the receiver treats 0 as no network and
	 * handles 1 and 2 as connected types, with 2 also showing the mobile toast.
	 */
	private int netState = 0;
	/**
	 * Created eagerly and recreated in onStart if it is null; its weak reference lets delayed
	 * messages outlive a finished room.
	 */
	private Handler netHandler = new RoomMessageHandler(this);
	/**
	 * Reconnect attempts since the last success; cleared in onStart, onNewIntent and
	 * onVideoPrepared, and when it reaches 3 and the error dialog opens.
	 */
	private int reconnectCount = 0;
	RoomCallback roomPresenter;

	private View contentView;
	/**
	 * verticalGame comes from message -65438 and landscapeLocked from setLandscapeLocked;
	 * updateRoomLayout picks TYPE_VERT_GAME only when both are true.
	 */
	private boolean verticalGame;
	private boolean landscapeLocked;

	private int fromType;

	private String enterFrom;

	/**
	 * startTime is reset in onCreate and in onNewIntent when the room changes; connectTime and
	 * videoLoadTime are milliseconds since it, with 0 meaning not yet measured.
	 */
	private long startTime;
	protected long videoLoadTime;
	protected long connectTime;

	private Handler mainHandler;

	private boolean fromGuide;

	private IjkVideoView videoView;

	private ImageView bgImageView;
	/**
	 * 0 means no blurred poster is shown yet, 1 means the blurred poster is on screen, and 2 means
	 * loading ended before the poster arrived, so a late poster is dropped.
	 */
	private View bgPkView;
	private int posterState;

	private VideoLoadingManager loadingHelper;

	// 保存状态时使用启动Intent中的参数
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the launch intent's extras in place of outState when there are any, so onCreate
		// can rebuild the room from the same keys through readIntentExtras.
		if (getIntent() != null && getIntent().getExtras() != null) {
			super.onSaveInstanceState(getIntent().getExtras());
		} else {
			super.onSaveInstanceState(outState);
		}
	}

	public View getContentView() {
		return contentView;
	}

	@Override
	public int getStatusBarColor() {
		return Color.parseColor("#232335");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info("roomlife", ">>>BaseKKRoom roomlife onCreate() this = " + this);
		Logger.debug("hsw", ">>>id=====>  " + getTaskId());
		// Restored state is read before super.onCreate so roomId and roomSource are set before any
		// fragment work starts.
		if (savedInstanceState != null)
			readIntentExtras(savedInstanceState);

		ActivityStack.getInstance().setEnded(false);

		// When ActivityStack holds no room id, a socket singleton left over from an earlier room
		// is closed before this room creates its own.
		if (!ActivityStack.getInstance().hasRoomId() && SocketManager.isCreated()) {
			SocketManager.getInstance().close();
		}

		super.onCreate(savedInstanceState);
		mainHandler = new Handler(Looper.getMainLooper());
		MediaPlayerService.setPlayer((KkIMediaPlayer) null);
		PlayerLifecycle.start();
		setUiVisibilityListener();
		// The key is kept so onDestroy can unregister this listener; onNewIntent registers again
		// only when the key is null.
		netListenerKey = ResponseDispatcher.getInstance().addTaggedCallback(this, "BaseKKRoom");
		// Each override looks up the fragment for the current roomType, so the target changes
		// whenever switchRoomMode or applyRoomFragment changes roomType.
		this.roomPresenter = new RoomControlDispatcher(){

			// Reached from onVideoPrepared, so the first prepared frame ends the loading overlay.
			@Override
			public void onReset() {
				super.onReset();
				Logger.info("hsw", "loading end from onVideoPrepareEnd");
				finishLoading();
			}

			@Override
			public void onRoomInfoReady() {
				super.onRoomInfoReady();
			}

			@Override
			public void onHide() {
				BaseKKRoom.this.socketConnected = false;
				super.onHide();
			}

			@Override
			public void onOtherRoom(long arg1, int arg2, int arg3) {
				RoomFragmentManager.getInstance().getFragment(roomType).onOtherRoom(arg1, arg2, arg3);
			}

			@Override
			public void onOrientation(int arg1) {
				RoomFragmentManager.getInstance().getFragment(roomType).onOrientation(arg1);
			}

			@Override
			public boolean onBackPressed(boolean stop) {
				return RoomFragmentManager.getInstance().getFragment(roomType).onBackPressed(stop);
			}

			// Returns null when no fragment is registered for roomType, and
			// updateVideoLayoutParams then leaves the current layout unchanged.
			@Override
			public RelativeLayout.LayoutParams adjustLayout(RelativeLayout.LayoutParams arg1) {
				RelativeLayout.LayoutParams newArg1 = null;
				if (RoomFragmentManager.getInstance().getFragment(roomType) != null) {
					newArg1 = RoomFragmentManager.getInstance().getFragment(roomType).adjustLayout(arg1);
				}
				return newArg1;
			}

			@Override
			public void onMessage(int ft, String msg) {
				RoomFragmentManager.getInstance().getFragment(roomType).onMessage(ft, msg);
			}

			@Override
			public void onShow() {
				try {
					RoomFragmentManager.getInstance().getFragment(roomType).onShow();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}



			// Runs on every registered fragment, not only the current one; goFinish calls it on
			// the way out.
			@Override
			public void onEnterRoom() {
				RoomFragmentManager.getInstance().visitFragments((t, f) -> {
					f.onEnterRoom();
				});
			}

			// Only runs once every fragment has created its views, as checked by
			// checkFragmentsCreated.
			@Override
			public void onLeaveRoom() {
				if (checkFragmentsCreated()) {
					RoomFragmentManager.getInstance().getCurrentFragment().onLeaveRoom();
				}
			}

			@Override
			public void onLogout() {
				if (checkFragmentsCreated()) {
					RoomFragmentManager.getInstance().getCurrentFragment().onLogout();
				}
			}

			@Override
			public void onRefresh() {
				RoomFragmentManager.getInstance().getFragment(roomType).onRefresh();
			}

			@Override
			public void onNetworkLost() {
				RoomFragmentManager.getInstance().getFragment(roomType).onNetworkLost();
			}
		};
		readIntentExtras(getIntent().getExtras());
		// Both timings restart at zero so reportConnectTime waits for both events of this visit.
		videoLoadTime = connectTime = 0;
		startTime = System.currentTimeMillis();

		initRoomComponents();
		contentView = findViewById(getMainViewId());

		bgImageView = (ImageView) findViewById(R.id.bg_image_view);
		bgPkView = findViewById(R.id.bg_pk_view);
		loadPoster();

		Logger.info("hsw", ">>>loading start from onCreate");
		// The overlay is shown only if nothing has called finishLoading within 2 s, so quick
		// starts never flash it.
		loadingInProgress = true;
		mainHandler.postDelayed(() -> {
			if (loadingInProgress){
				startLoading();
			}
		}, 2000);

		// true forces both the main and the backup fragment to be activated again, even if
		// fragments of those kinds are already active.
		switchRoomSource(true);
		initVideoView();

		initDeferredUi();
		configureVideoPlayer();

		onFragmentInited();

		AppUtils.notifyBalanceChanged();

		// Example: device level 1 gives level 3 and 3*100*3 + 3*150 + 50 = 1400 ms; device level 2
		// gives 750 ms, level 3 gives 300 ms, and level 4 gives 50 ms.
		int level = 4 - StoragePaths.getDeviceLevel();
		int delay = level * 100 * level + level * 150 + 50;
		Logger.info("hsw", ">>>init room delay =" + delay);
		// Sources rejected by isNormalRoomType get their fragments without any delay.
		mainHandler.postDelayed(() -> {
			runFragmentCreateTask();
		}, isNormalRoomType()?delay:0);
	}

	private void runFragmentCreateTask() {
		// fragmentCreateTask sets itself to null after it runs, so later calls do nothing.
		if (fragmentCreateTask != null) {
			fragmentCreateTask.run();
		}
	}

	private void loadPoster(){
		// The cover URL is looked up in ActivityStack extras under "poster_" plus the room id.
		String cover = (String) ActivityStack.getInstance().getExtra("poster_" + roomId);

		posterState = 0;

		// A blurred cover is used only when a cover exists, the source is not 14, 16 or 17, and
		// the device level is below 3; every other case shows the static background for the
		// source.
		if (!TextUtils.isEmpty(cover)
				&& roomSource != 14
				&& roomSource != 17
				&& roomSource != 16
				&& StoragePaths.getDeviceLevel() < 3) {

			BitmapReader.create(this)
					.setSize(180, 320)
					.load(cover, bitmap -> {
						onPosterBitmapLoaded(bitmap);
					});
		} else {
			bgImageView.setImageResource(RoomBackgrounds.getBackgroundRes(roomSource));
		}
	}

	/**
	 * Blurring runs on TaskExecutor and the result comes back to the UI thread; posterState is
	 * checked at both ends because finishLoading can run in between.
	 */
	private void onPosterBitmapLoaded(Bitmap bitmap) {
		if (posterState == 0) {
			TaskExecutor.getInstance().execute(() -> {
				blurPoster(bitmap);
			});
		}
	}

	private void blurPoster(Bitmap bitmap) {
		FastBlur.blur(bitmap, (outBitmap) -> {
			postPosterToUi(outBitmap);
		});
	}

	private void postPosterToUi(Bitmap outBitmap) {
		runOnUiThread(() -> {
			applyPosterBitmap(outBitmap);
		});
	}

	private void applyPosterBitmap(Bitmap outBitmap) {
		// If loading already ended, the state is 2 and the blurred image is discarded so it cannot
		// cover the live video background.
		if (posterState == 0){
			bgImageView.setImageBitmap(outBitmap);
			posterState = 1;
		}
	}

	private boolean isNormalRoomType() {
		// False for sources 13, 14, 16 and 17 and for kind-eight sources; only true sources wait
		// for the device-level delay.
		return roomSource != 13 &&
				!AppConstants.RoomTypeUtils.isKindEight(roomSource) &&
				roomSource != 14 &&
				roomSource != 17 &&
				roomSource != 16;
	}

	public void setLandscapeLocked(boolean lock) {
		this.landscapeLocked = lock;
	}

	boolean loadingInProgress = false;

	public void startLoading() {
		// Created on first use on top of contentView; every later call reuses it and just shows it
		// again.
		if (loadingHelper == null) {
			loadingHelper = new VideoLoadingManager(contentView);
		}

		loadingHelper.show();
	}

	public void finishLoading() {
		loadingInProgress = false;

		if (loadingHelper != null){
			loadingHelper.hide();
		}
		// A poster on screen is swapped for the static background; if none has arrived yet, the
		// state becomes 2 so the pending one is ignored.
		if (posterState == 1) {
			bgImageView.setImageResource(RoomBackgrounds.getBackgroundRes(roomSource));
			posterState = 0;
		} else {
			posterState = 2;
		}
	}

	/**
	 * Result of the last checkFragmentsCreated call; it starts false.
	 */
	boolean fragmentsCreated;
	Runnable fragmentCreateTask = new Runnable() {
		@Override
		public void run() {
			Logger.info("hsw", "room time node fragment create start " + System.currentTimeMillis() % 100000);

			showRoomFragments();
			fragmentCreateTask = null;
		}
	};

	private void showRoomFragments() {
		// Fragments queued by removeRoomFragment are detached one transaction each, and their
		// added flag is cleared so a new fragment of the same kind can be added.
		Iterator<RoomFragment> it = RoomFragmentManager.getInstance().fragmentList.iterator();
		while (it.hasNext()) {
			RoomFragment fragment = it.next();
			beginFragmentTransaction();
			fragmentTransaction.remove(fragment);
			commitFragments();
			RoomFragmentManager.getInstance().clearFlagForType(fragment.getRoomKind());
			it.remove();
		}
		// One transaction then adds every registered fragment whose flag is unset, and
		// switchRoomMode decides which one is shown.
		beginFragmentTransaction();
		RoomFragmentManager.getInstance().visitFragments( ( t, f) -> {
			addRoomFragmentIfAbsent(t, f);
		});
		commitFragments();

		Logger.info("hsw", "room time node show fragment "+System.currentTimeMillis()%100000);

		switchRoomMode(roomType);
	}

	private void addRoomFragmentIfAbsent(int t, RoomFragment f) {
		// The per-type flag stops the same kind from being added twice to the container.
		if (!RoomFragmentManager.getInstance().getFlag(t)) {
			fragmentTransaction.add(getFragmentContainerId(), f);
			RoomFragmentManager.getInstance().setFlag(t);
		}
	}

	private void setUiVisibilityListener() {
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((visibility) -> {
			onStatusBarVisibility(visibility);
		});
	}

	private void onStatusBarVisibility(int visibility) {
		// show is true when the fullscreen flag is clear; statusBarShown stores the inverse of
		// show.
		boolean show = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
		statusBarShown = !show;
		Logger.info("hsw", "on status bar shown="+show);
		if (AppConstants.RoomTypeMap.hasBitTwo(roomType)) {
			RoomFragmentManager.getInstance().getFragment(roomType).onFlagChanged(show);

			// When the flag is false, exactly one callback skips onActiveChanged and sets it back
			// to true.
			if (skipNextStatusCallback) {
				RoomFragmentManager.getInstance().getFragment(roomType).onActiveChanged(show);
			} else {
				skipNextStatusCallback = true;
			}
		}
	}

	boolean isFirstResume = true;
	/**
	 * These three are cleared in onNewIntent and set by readIntentExtras, and they decide what
	 * onNewIntent rebuilds.
	 */
	boolean sourceChanged = false;
	boolean roomIdChanged = false;
	boolean screenTypeChanged = false;
	private boolean finishRequested = false;
	boolean statusBarShown = true;
	boolean skipNextStatusCallback = true;

	/**
	 * readIntentExtras sets both to null on each call.
	 */
	Integer intentRoomSource;
	Integer intentScreenType;
	/**
	 * True while the room view is not ready; onUrlResolved sets it false when it defers the socket
	 * connect, and isRoomViewReady returns the inverse.
	 */
	private boolean waitingUi = true;

	/** Mode and flag of the last room-mode message from the room server. */
	private int roomMode;
	/**
	 * 1 when the last room-mode message carried its flag, else 0.
	 */
	private int roomFlag;

	@Override
	public int getRoomMode() {
		return roomMode;
	}

	@Override
	public int getRoomFlag() {
		return roomFlag;
	}

	public int getRoomType() {
		return roomType;
	}

	public boolean isSocketConnected() {
		return socketConnected;
	}

	public boolean isRoomViewReady() {
		return !waitingUi;
	}

	/**
	 * 切换房间类型
	 * @return true 表示重新添加了Fragment
	 */
	private boolean switchRoomSource(boolean sourceOrStreamChange) {
		// Returns true when either fragment was activated again, which tells onNewIntent to
		// rebuild the fragment transactions with showRoomFragments.
		boolean result = false;

		Logger.info("hsw", "roomSourceChange "+sourceOrStreamChange);

		RoomFragment fragment;

		waitingUi = true;

		fragment = getRoomFragment(getRoomSource(), screenType);
		// With no main fragment for this source, the fragment of kind 2 leaves the manager and is
		// queued for removal.
		if (fragment == null) {
			removeRoomFragment(RoomFragmentManager.getInstance().getFragment(2));
		} else {

			// A fragment is activated again if its kind is not active or a source change forces
			// it; otherwise only its screen mode and type are applied.
			if (!RoomFragmentManager.getInstance().isFragmentActive(fragment.getRoomKind()) || sourceOrStreamChange) {

				activateFragment(fragment);
				result = true;
			} else {
				applyRoomFragment(fragment);
			}

		}
		// The backup fragment goes through the same choice.
		RoomFragment bkfragment = getBackupRoomFragment(getRoomSource(), screenType);

		if (!RoomFragmentManager.getInstance().isFragmentActive(bkfragment.getRoomKind()) || sourceOrStreamChange) {

			activateFragment(bkfragment);
			result = true;
		} else {
			if (bkfragment != null) {
				applyRoomFragment(bkfragment);
			}

		}

		return result;
	}

	public abstract RoomFragment getRoomFragment(int roomSource, int screenType);

	public abstract RoomFragment getBackupRoomFragment(int roomSource, int screenType);

	@Override
	public int getScreenType() {
		return screenType;
	}

	public void showVideo() {
		videoView.setVisibility(View.VISIBLE);
		VideoPlayerManager.getInstance().showSurface();
	}

	public void hideVideo() {
		videoView.setVisibility(View.GONE);
		VideoPlayerManager.getInstance().hideSurface();
	}

	@Override
	public abstract int getVideoViewId();

	private void activateFragment(RoomFragment fragment) {
		// An older fragment of the same kind is first queued for detaching, so the manager holds
		// at most one per kind.
		if (RoomFragmentManager.getInstance().hasFragment(fragment.getRoomKind())) {
			removeRoomFragment(fragment);
		}

		Logger.info("hsw", "fragment count =" + RoomFragmentManager.getInstance().fragmentCount());

		RoomFragmentManager.getInstance().addFragment(fragment);
		applyRoomFragment(fragment);
	}

	private void applyRoomFragment(RoomFragment fragment) {
		// Bit 0 of the sub type means the fragment sets the screen mode and roomType; bit 1 picks
		// landscape fullscreen. Example: 3 enters fullscreen, 1 goes back to portrait, 2 changes
		// nothing.
		int subType = fragment.getSubType(getRoomSource());
		if (isBit0Set(subType)) {

			if (isBit1Set(subType)) {
				enterFullScreen();
			} else {
				exitFullScreen();
			}

			roomType = fragment.getRoomKind();
			RoomFragmentManager.getInstance().setCurrentType(roomType);
		}
	}

	private boolean isBit0Set(int subType) {
		return (subType & ((1 << 0))) == ((1 << 0));
	}

	private boolean isBit1Set(int subType) {
		// (subType >> 1) == 1 is true only for 2 and 3, so a value such as 7 counts as not set.
		return (subType >> 1) == 1;
	}

	private void removeRoomFragment(RoomFragment fragment) {
		// A null fragment is a no-op; otherwise the instance removed from the manager goes into
		// the list that showRoomFragments later detaches.
		if (fragment == null) {
			return;
		}
		RoomFragment f = RoomFragmentManager.getInstance().removeFragment(fragment.getRoomKind());
		RoomFragmentManager.getInstance().addToList(f);
	}

	@Override
	protected void onStart() {
		Logger.debug("lll", "=====>roomLife onStart");
		super.onStart();
		// Recreated after onDestroy-style teardown so the reconnect messages below always have a
		// handler.
		if (netHandler == null){
			netHandler = new RoomMessageHandler(this);
		}
		// Network state is re-read and any retry bookkeeping cleared on each start, since changes
		// during onStop were not observed.
		netState = AppUtils.getNetworkType(this);
		reconnectCount = 0;
		netReconnecting = false;
		if (netErrorDialog != null && netErrorDialog.isShowing()) {
			netErrorDialog.dismiss();
		}
		if (netReceiver == null) {
			// The receiver is built once and registered on every start; onStop unregisters it.
			netReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
						int newNetType = AppUtils.getNetworkType(BaseKKRoom.this);
						Logger.debug("llll",
								"on netWork change state before : " + String.valueOf(netState) + " ,after : "
										+ newNetType + " socketState = " + socketConnected + " ,isShake :"
										+ netReconnecting);

						// A drop in the type number shows the unstable network toast. Example:
						// going from 2 to 1 or to 0 shows it, while 0 to 1 does not.
						if ((newNetType - netState) < 0) {
							AppUtils.showToastById(ActivityStack.getContext(), R.string.kk_room_net_state_shake);
						}

						if (newNetType == 2) { // 移动网络
							netState = newNetType;
							// When the network returns during a pending loss, the 10 s timeout is
							// cancelled and a reconnect is scheduled for 200 ms later.
							if (netReconnecting) {
								netHandler.removeMessages(1);
								netReconnecting = false;
								scheduleReconnect();
							}

							AppUtils.showToastById(ActivityStack.getContext(), R.string.kk_live_room_net_state_mobile);
						} else if (newNetType == 1) {
							netState = newNetType;
							if (netReconnecting) {
								netHandler.removeMessages(1);
								netReconnecting = false;
								scheduleReconnect();
							}
						} else if (newNetType == 0
								|| (newNetType - netState) != 0) { // 无网络
							// A timeout already pending means a loss is being handled, so this
							// event is ignored and netState is left as it was.
							if (netHandler.hasMessages(1)) { // 是否正在进行重试
								return;
							}
							netState = newNetType;
							netHandler.removeMessages(1);
							netReconnecting = true;
							if (roomPresenter != null) {
								roomPresenter.onNetworkLost();
							}
							startLoading();
							// If no usable network arrives within 10 s, message 1 opens the error
							// dialog while netReconnecting is still true.
							netHandler.sendMessageDelayed(
									netHandler.obtainMessage(1),
									10000L);
						}
					}
				}
			};
		}

		IntentFilter mNetWorkFilter = new IntentFilter();
		mNetWorkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, mNetWorkFilter);

	}

	private void showNetErrorDialog() {
		Logger.info("llll", "showRec dlg");

		// Only one error dialog at a time; a second call while it is showing does nothing.
		if (netErrorDialog != null && netErrorDialog.isShowing()) {
			return;
		}

		if (roomPresenter != null){
			roomPresenter.onResumeCheck();
		}
		// The loading overlay is closed so the dialog is not drawn over a spinner.
		finishLoading();

		netErrorDialog = new MessageDialog.Builder(this).setMessage(R.string.kk_room_net_state_error)
				.setOkButton(R.string.kk_room_retry, this::onRetryClicked)
				.setCancelButton(R.string.kk_leave, this::onLeaveClicked).create();
		netErrorDialog.show();
	}

	private void onRetryClicked(MessageDialog messageDialog) {
		// Retrying with no network shows a message dialog; with a network it schedules the same
		// reconnect the receiver uses.
		if (AppUtils.getNetworkType(BaseKKRoom.this) == 0) {
			AppUtils.showMessageDialogRes(BaseKKRoom.this, R.string.kk_room_force_exit_net_error);
		} else
			scheduleReconnect();
	}

	private void onLeaveClicked(MessageDialog messageDialog) {
		goFinish();
	}

	public void scheduleReconnect() {
		// A pending message 2 means a reconnect is already scheduled, so repeated errors collapse
		// into one attempt.
		if (netHandler.hasMessages(2) || netHandler == null)
			return;

		netHandler.sendMessageDelayed(netHandler.obtainMessage(2),
				200L);
	}

	private synchronized void reconnect() {
		Logger.info("llll", "reconnecting count = " + reconnectCount);

		// Arms a 5 s timeout if none is pending; the timeout opens the dialog only when
		// netReconnecting is true.
		if (!netHandler.hasMessages(1))
			netHandler.sendMessageDelayed(netHandler.obtainMessage(1),
					5000L);

		// Three attempts are allowed. Example: counts 0, 1 and 2 each call onRoomChanged and go up
		// by one; the fourth call sees 3, opens the dialog and resets to 0.
		if (reconnectCount >= 3) {
			showNetErrorDialog();
			reconnectCount = 0;

			return;
		}

		++reconnectCount;

		VideoPlayerManager.getInstance().onRoomChanged(userId, roomId, roomSource);
	}


	/**
	 * Holds the room weakly, and each message checks that it is still reachable before acting.
	 */
	private static class RoomMessageHandler extends Handler{

		WeakReference<BaseKKRoom> roomRef;

		public RoomMessageHandler(BaseKKRoom room) {
			this.roomRef = new WeakReference<>(room);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 2:
					if (roomRef.get() != null)
						roomRef.get().reconnect();
					break;
				case 1:
					// The flag is cleared first, so a timeout that fires again without a new loss
					// does not reopen the dialog.
					if (roomRef.get() != null && roomRef.get().netReconnecting) {
						roomRef.get().netReconnecting = false;
						roomRef.get().showNetErrorDialog();
					}
					break;
				default:

					break;
			}
		}
	}

	@Override
	protected void onStop() {
		Logger.debug("llll", "=====>roomLife onStop");
		super.onStop();
		// The receiver and any pending timeout or reconnect are dropped while stopped, and onStart
		// sets them up again.
		unregisterReceiver(netReceiver);
		if (netHandler.hasMessages(1)) {
			netHandler.removeMessages(1);
		}
		if (netHandler.hasMessages(2)) {
			netHandler.removeMessages(2);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isFirstResume = false;

		AudioFocusManager.getInstance().requestFocus();

		finishRequested = false;

		ActivityStack.getInstance().setRoomFinishing(false);


		// A changed room id skips resuming the hung-up stream, because onNewIntent restarts
		// playback for the new room.
		if (!roomIdChanged) {
			Logger.info("", "330=== onresume videomanager resume");
			VideoPlayerManager.getInstance().resumeFromHangUp();
		}
		SocketManager.getInstance().resume();
		if (VideoPlayerManager.getInstance().isInterrupted()) {
			VideoPlayerManager.getInstance().start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug("hsw", "=====>roomlife  onPause() is finish btn click" + finishRequested);

		// Pairs with resumeFromHangUp in onResume; the room id is passed along with the hang-up.
		VideoPlayerManager.getInstance().hangUp(getRoomId());
	}

	/**
	 * 请求socket连接地址
	 */
	private void requestSocketUrl() {
		// A room id held by ActivityStack reconnects through RankUrls directly; otherwise a URL
		// request is queued under the "BaseKKRoom" tag, which goFinish and onDestroy cancel.
		roomPresenter.onStartCheck();
		Logger.info("BaseKKRoom", "==========1202 start requestSocket");
		if (ActivityStack.getInstance().hasRoomId()) {
			SocketManager.getInstance().connect(RankUrls.getRoomId());
			roomPresenter.onHide();
		} else {
			TaskManager.getInstance().submitTaskToGroup(
					new SocketUrlRequest(this, userId, new ResponseCallback<RoomSocketParser>() {
						@Override
						public void onResponse(RoomSocketParser baseResponse) throws Exception {
							onSocketUrlGot(baseResponse);
						}

						public void onSocketUrlGot(RoomSocketParser socketParser) {
							Logger.debug("BaseKKRoom", "==========1202 response onSocketUrlGot ...");
							if (socketParser != null) {
								if (socketParser.isSuccess()) {
									// If the server places the user in another room, the room is
									// switched and no socket is opened here.
									if (socketParser.isOtherRoom(roomId, roomSource)) {
										roomPresenter.onOtherRoom(socketParser.roomId, socketParser.roomSource,
												socketParser.screenType);
										return;
									}

									// With an empty URL nothing connects and onHide is not called.
									if (!TextUtils.isEmpty(socketParser.wsUrl)) {
										// The URL is rewritten through HTTP DNS only once
										// AppFlags.httpDnsEnabled is set.
										if (AppFlags.httpDnsEnabled) {
											socketParser.wsUrl = (AppUtils.resolveHostByHttpDns(socketParser.wsUrl,
													BaseKKRoom.this));
										}
										SocketManager.getInstance().connect(roomId, roomSource, socketParser.wsUrl);
										roomPresenter.onHide();
									}
								} else {
									// A failed request passes its error code on as a room change.
									roomPresenter.onRoomChanged(socketParser.getErrorCode());
								}

							}
						}
					}), "BaseKKRoom");
		}
	}

	private void onFragmentInited() {
		// Marks the UI as waiting so that onUrlResolved defers the first connect until all
		// fragments have views.
		waitingUi = true;
		Logger.info("roomlife", "BaseKKRoom onFragmentInited()");
		VideoPlayerManager.getInstance().onRoomSwitch(userId, roomId, roomSource);
	}

	private void reportConnectTime() {
		// Called on both socket connect and video prepare, so the report goes out once the second
		// of the two has a value. Example: socket at 800 ms skips since video is 0; video at 1500
		// ms then reports both. Mode 0 sets video to -1, which also counts.
		if (connectTime > 0 && videoLoadTime != 0) {
			EventReporter.reportRoomTime(this, StoragePaths.lastRoomId, videoLoadTime, connectTime, fromType);
		}
	}

	private void initRoomComponents() {
		UserInfoCache.create();
		SocketManager.create();
		// SocketManager and UserInfoCache are created here, before any view or fragment work in
		// onCreate.
		SocketManager.getInstance().setConnectedListener(() -> {
			onSocketConnected();
		})
				.setMessageFilter(new RoomMessageFilter());
	}

	private void onSocketConnected() {
		socketConnected = true;
		// Measured from startTime, so after onNewIntent it covers only the new room.
		connectTime = System.currentTimeMillis() - startTime;
		Logger.info("hsw", "room time node socket connected "+System.currentTimeMillis() % 100000 + " connet time=" + connectTime);
		reportConnectTime();
		// Adopts the room id RankUrls reports, then resets ActivityStack's room id and sends event
		// -65464 through sendRoomExitEvent.
		setRoomId(RankUrls.getRoomId());
		sendRoomExitEvent();
	}

	private void initVideoView(){
		videoView = (IjkVideoView) findViewById(getVideoViewId());
		// Kept invisible until showVideo makes both the view and the player surface visible.
		videoView.setVisibility(View.INVISIBLE);
		VideoPlayerManager.getInstance().play(videoView, 2,
				7, roomId, roomSource);

		setVideoListeners();
	}

	private void initDeferredUi(){
		// The close-voice button is inflated only through AppUtils.runIfAccessibilityEnabled, so
		// videoView and the button exist only on that path.
		AppUtils.runIfAccessibilityEnabled(() -> {
			initCloseVoiceButton();
		});
	}

	private void initCloseVoiceButton() {
		((ViewStub) findViewById(R.id.stub_close_voice)).inflate();
		TextView closeVoiceView = (TextView) findViewById(R.id.close_voice);
		closeVoiceView.setOnClickListener((view) -> {
			toggleLiveVoice(closeVoiceView, view);
		});
	}

	private void toggleLiveVoice(TextView closeVoiceView, View view) {
		if (videoView == null){
			return;
		}

		// 动态关闭现场声音
		if (videoView.isLiveVoiceOn()) {
			videoView.closeLiveVoice();
			closeVoiceView.setText(AppUtils.getStringRes(R.string.kk_des_open_live_voice));
		} else {
			videoView.openLiveVoice();
			closeVoiceView.setText(AppUtils.getStringRes(R.string.kk_des_close_live_voice));
		}
	}

	protected void updateVideoLayoutParams() {
		if (videoView == null || roomPresenter == null){
			return;
		}
		ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
		// Only RelativeLayout params are adjusted; if the fragment returns null, the current
		// params stay in place.
		if (layoutParams instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams newLayoutParams = roomPresenter
					.adjustLayout((RelativeLayout.LayoutParams) layoutParams);

			if (newLayoutParams != null) {
				Logger.info("hsw", "ijk set topmargin = "+newLayoutParams.topMargin);
				videoView.setLayoutParams(newLayoutParams);
			}
		}
	}


	/**
	 * 设置视频播放回调
	 */

	protected void setVideoListeners() {
		VideoPlayerManager.getInstance().setVideoViewListener(new IjkVideoView.VideoViewListener() {
			@Override
			public void onVideoError() {
				// An error resets the player on the main thread and schedules a reconnect, which
				// counts toward the three-attempt limit.
				VideoPlayerManager.getInstance().resetOnMainThread();
				roomPresenter.onStopCheck();
				scheduleReconnect();
			}

			@Override
			public void onLoadingPercent(int percent) {
				// Source 17 shows no loading progress at all.
				if (roomSource == 17) {
					return;
				}

				if (loadingHelper != null) {
					loadingHelper.setPercent(percent);
				}
				roomPresenter.onStatusChanged(percent);
			}

			@Override
			public void onVideoPaused() {
				roomPresenter.onPauseCheck();
			}

			@Override
			public void onVideoPrepared() {
				// onReset in roomPresenter ends the loading overlay; the reconnect count and error
				// dialog are cleared because playback recovered.
				roomPresenter.onReset();

				videoLoadTime = System.currentTimeMillis() - startTime;
				reportConnectTime();

				reconnectCount = 0;
				if (netErrorDialog != null && netErrorDialog.isShowing()) {
					netErrorDialog.dismiss();
				}
			}

			@Override
			public void onVideoOrientation(int orientation) {
				if (roomPresenter != null) {
					roomPresenter.onOrientation(orientation);
				}
			}
		});
		VideoPlayerManager.getInstance().setPlaybackListener(new VideoPlayerManager.PlaybackListener() {
			@Override
			public void onPlayStart() {
				roomPresenter.onStartCheck();
			}

			@Override
			public void onStop() {
				// Playback stopping shows the overlay unless a delayed show is still pending from
				// onCreate.
				if (!loadingInProgress){
					startLoading();
				}
			}

			@Override
			public void onRoomTimeout(long roomId) {
				roomPresenter.onRoomChanged(roomId);
				scheduleReconnect();
			}

			@Override
			public void onPlayRequested(long roomId, int source, int screenType) {
				roomPresenter.onOtherRoom(roomId, source, screenType);
			}

			@Override
			public void onReset() {
				roomPresenter.onDestroyCheck();
			}

			@Override
			public void onVideoSizeChanged(int source, int screenType) {
				// The player can change the source and screen type mid-room, and the stored room
				// info is kept in step.
				roomSource = source;
				BaseKKRoom.this.screenType = screenType;
				if (roomInfo != null){
					roomInfo.setRoomSource(source);
					roomInfo.setScreenType(screenType);
				}
			}

			@Override
			public void onUrlResolved(String socketUrl) {
				// The first URL arriving while fragments still lack views is stored in
				// pendingAction, and attachFragment runs it later; waitingUi turns false so the
				// next URL connects at once.
				if (waitingUi && !checkFragmentsCreated()) {
					Logger.info("hsw", "room time node socket start connect wait UI "+System.currentTimeMillis()%100000);

					pendingAction = () -> connectFor(socketUrl);

					waitingUi = false;
				} else {
					if (ActivityStack.getInstance().hasRoomId()) {
						SocketManager.getInstance().connect(RankUrls.getRoomId());
					} else {
						Logger.info("hsw", "room time node socket start connect " + System.currentTimeMillis() % 100000);

						SocketManager.getInstance().connect(roomId, roomSource, socketUrl);
					}
					roomPresenter.onHide();
				}
			}

			private void connectFor(String socketUrl) {
				// An existing socket is disconnected first, since fragments may have triggered a
				// connect while the URL waited.
				if (ActivityStack.getInstance().hasRoomId()) {
					SocketManager.getInstance().disconnect();
					SocketManager.getInstance().connect(RankUrls.getRoomId());
				} else {
					Logger.info("hsw", "room time node socket start connect " + System.currentTimeMillis() % 100000);

					SocketManager.getInstance().connect(roomId, roomSource, socketUrl);
				}
				roomPresenter.onHide();
			}
		});
	}

	private void commitFragments() {
		Logger.info("hsw", "transaction commit soon!");
		// commitAllowingStateLoss avoids the exception a plain commit throws after the state is
		// saved, which these delayed and network-driven calls can hit; each call must follow
		// beginFragmentTransaction.
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

	public void switchRoomMode(int roomType) {
		beginFragmentTransaction();
		// The type is published to RoomFragmentManager and ActivityStack before the fragments are
		// shown or hidden.
		this.roomType = roomType;
		RoomFragmentManager.getInstance().setCurrentType(roomType);
		ActivityStack.getInstance().setRoomType(this.roomType);

		RoomFragmentManager.getInstance().visitFragments((f0, f1) -> {
			updateFragmentVisibility(f0, f1);
		});
		commitFragments();
	}

	private void updateFragmentVisibility(int t, RoomFragment f1) {
		// Only bit 1 of roomType picks the shown fragment. Example: roomType 3 gives 2, so type 2
		// is shown; roomType 1 gives 0, so type 0 is shown and all others are hidden and marked
		// not inited.
		if ((roomType & ((1 << 1))) == t) {
			fragmentTransaction.show(f1);
		} else {
			fragmentTransaction.hide(f1);
		}
		f1.setInited(t == (roomType & ((1 << 1))));
	}

	private FragmentTransaction beginFragmentTransaction() {
		// Replaces the shared fragmentTransaction that the add, show and hide helpers write into,
		// so those must run between this call and commitFragments.
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		return fragmentTransaction;
	}

	private FragmentTransaction fragmentTransaction;


	@Override
	public void showDefaultRoomMode() {
		UserManager.getInstance().setRoomMode(0);
		RoomFragmentManager.getInstance().getFragment(0);

		setRoomSourceAndBegin(RoomFragmentManager.getInstance().getFragment(0).getRoomKind());
	}

	private void setRoomSourceAndBegin(int t) {
		// The mode switch runs first because the layout and loading helpers read roomType and the
		// current fragment.
		switchRoomMode(t);
		updateRoomLayout();
		updateLoadingView();
	}

	public void updateRoomLayout() {

		setBackgroundDrawable(RoomFragmentManager.getInstance().getCurrentFragment().getBackground());
		updateVideoLayoutParams();
		boolean hasBitTwo = AppConstants.RoomTypeMap.hasBitTwo(roomType);
		// A vertical game with landscape locked gets the vertical-game audio option; otherwise bit
		// two of roomType chooses it.
		if (verticalGame && landscapeLocked) {
			VideoPlayerManager.getInstance().enableAudioOption(VideoType.TYPE_VERT_GAME);
		} else {
			VideoPlayerManager.getInstance().enableAudioOption(VideoType.from(hasBitTwo, 0));
		}
	}

	public void configureVideoPlayer() {
		setBackgroundDrawable(RoomBackgrounds.getBackgroundDrawable(roomSource));

		// Source 17 gets only the background, with no layout or audio change.
		if (roomSource == 17) {
			return;
		}

		updateVideoLayoutParams();
		boolean hasBitTwo = AppConstants.RoomTypeMap.hasBitTwo(roomType);
		VideoPlayerManager.getInstance().disableAudioOption(VideoType.from(hasBitTwo, roomSource, screenType, 0));
	}

	public void updateLoadingView() {
		boolean hasBitTwo = AppConstants.RoomTypeMap.hasBitTwo(roomType);
		if (loadingHelper != null){
			loadingHelper.setCentered(hasBitTwo);
		}
	}

	public void refreshRoomFragment() {

		setBackgroundDrawable(RoomFragmentManager.getInstance().getCurrentFragment().getBackground());
	}

	@Override
	public void showAlternateRoomMode() {
		UserManager.getInstance().setRoomMode(2);

		RoomFragmentManager.getInstance().getFragment(2);

		setRoomSourceAndBegin(RoomFragmentManager.getInstance().getFragment(2).getRoomKind());

	}

	@Override
	public void onVertGameHeight(int height) {
		setBackgroundDrawable(RoomFragmentManager.getInstance().getCurrentFragment().getBackground());
		updateVideoLayoutParams();

		VideoPlayerManager.getInstance().setGameHeight(height);
		VideoPlayerManager.getInstance().enableAudioOption(VideoType.TYPE_VERT_GAME);
	}

	@Override
	public void refreshLayout() {
		updateRoomLayout();
	}

	/**
	 * 使用当前Fragment的背景刷新房间背景
	 */
	public void refreshFragmentState() {
		setBackgroundDrawable(RoomFragmentManager.getInstance().getCurrentFragment().getBackground());
	}

	Action pendingAction;

	@TargetApi(16)
	public void setBackgroundDrawable(Drawable background) {
		Logger.verbose(TAG, "setBackground " + background + " , mRootView = " + bgImageView);

		// A null drawable shows the PK view and hides and clears the image view; any other
		// drawable does the reverse.
		if (background == null) {
			if (bgPkView != null) {
				bgPkView.setVisibility(View.VISIBLE);
			}

			if (bgImageView != null) {
				bgImageView.setVisibility(View.GONE);
				bgImageView.setImageDrawable(background);
			}
		} else {
			if (bgPkView != null) {
				bgPkView.setVisibility(View.GONE);
			}

			if (bgImageView != null) {
				bgImageView.setVisibility(View.VISIBLE);
				bgImageView.setImageDrawable(background);
			}
		}
	}

	/**
	 * @return 房间来源
	 */
	@Override
	public int getRoomSource() {
		return roomSource;
	}

	/**
	 * 设置房间来源
	 */
	public void setRoomSource(int roomSource) {
		this.roomSource = roomSource;
	}

	@Override
	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.debug("hsw", "fatherClass onNewIntent()");

		// Registers again if onDestroy-style teardown cleared the key.
		if (netListenerKey == null)
			netListenerKey = ResponseDispatcher.getInstance().addTaggedCallback(this, "BaseKKRoom");

		netState = AppUtils.getNetworkType(this);
		reconnectCount = 0;
		netReconnecting = false;

		// Cleared before readIntentExtras so each flag only reflects this intent.
		roomIdChanged = screenTypeChanged = sourceChanged = false;

		// An intent without extras returns before super.onNewIntent and setIntent, so getIntent
		// keeps the previous one.
		if (intent.getExtras() == null){
			return;
		}
		super.onNewIntent(intent);
		setIntent(intent);
		readIntentExtras(intent.getExtras());

		if (!VideoPlayerManager.getInstance().isHungUp()) {
			waitingUi = true;
		}

		// If room id, source type and screen type are all unchanged, the running room is left as
		// it is.
		if (!roomIdChanged && !sourceChanged && !screenTypeChanged) {
			return;
		}

		socketConnected = false;

		if (roomIdChanged){
			VideoPlayerManager.getInstance().hideSurface();
		}

		connectTime = videoLoadTime = 0;
		startTime = System.currentTimeMillis();
		// A change of source type drops the held room id and closes the socket before fragments
		// are rebuilt.
		if (sourceChanged) {
			ActivityStack.getInstance().resetRoomId();
			SocketManager.getInstance().close();
		}

		// This local holds switchRoomSource's result (fragments were activated again) and hides
		// the field, which still holds the type-change flag used below.
		boolean sourceChanged = switchRoomSource(this.sourceChanged);

		if (sourceChanged){
			showRoomFragments();
		} else {
			switchRoomMode(roomType);
		}

		configureVideoPlayer();
		roomPresenter.onIntentResult(intent, sourceChanged);

		// A new room or source type restarts playback, sets the listeners again, resets the
		// socket, and marks the UI as waiting so the next URL is deferred.
		if (roomIdChanged || this.sourceChanged) {
			VideoPlayerManager.getInstance().restartPlayback(getRoomId(), getRoomSource());
			setVideoListeners();

			ActivityStack.getInstance().resetRoomId();
			SocketManager.getInstance().close();

			onFragmentInited();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		roomPresenter.onActivityResult(requestCode, resultCode, data);
	}

	protected void readIntentExtras(Bundle appState) {
		Long roomId = -1l;
		int lastScreenType, lastRoomSource;
		lastScreenType = lastRoomSource = 0;

		// Missing keys keep the current source and screen type; a missing userId falls back to the
		// room id read here.
		if (appState != null) {
			roomId = appState.getLong("roomId", -1);
			userId = appState.getLong("userId", roomId);
			fromGuide = appState.getBoolean("fromGuide", false);
			lastRoomSource = appState.getInt("roomSource", roomSource);
			lastScreenType = appState.getInt("screenType", screenType);
			int from = appState.getInt("from", -1);
			setEnterFrom(appState.getString("enterFrom", ""), from);
			setFromType(appState.getInt("fromType", 0));
			Logger.info("hsw", "room intent roomId=" + roomId + ",roomSource=" + lastRoomSource + ",streamType=" + lastScreenType);

			appState.getBoolean("com.galmeto.meshow.room.isThirdParty", false);
		}

		intentRoomSource = null;
		intentScreenType = null;

		if (intentRoomSource != null) {
			lastRoomSource = intentRoomSource.intValue();
		}
		if (intentScreenType != null) {
			lastScreenType = intentScreenType.intValue();
		}

		// A missing id (-1) always counts as a change. Example: current 100 with extra 100 stays
		// unchanged, and extra 200 sets roomIdChanged and stores 200.
		if (roomId == -1 || roomId != this.roomId) {
			roomIdChanged = true;
			setRoomId(roomId);
		}

		// Two different sources of the same type, as judged by sameType, do not count as a source
		// change; the screen type is compared exactly.
		if (!AppConstants.RoomTypeMap.sameType(roomSource, lastRoomSource)) {
			sourceChanged = true;
		}

		setRoomSource(lastRoomSource);

		if (lastScreenType != screenType) {
			screenTypeChanged = true;
			screenType = lastScreenType;
		}
	}

	public boolean isFromGuide() {
		return fromGuide;
	}

	@Override
	@CallSuper
	protected void onDestroy() {
		Logger.debug("hsw", "=====>roomlife onDestroy(),this = " + this);

		if (ActivityStack.getInstance() == null) {
			if (mainHandler != null){
				mainHandler.removeCallbacksAndMessages(null);
			}
			super.onDestroy();
			return;
		}

		// Removes the delayed loading overlay and fragment-creation task so they cannot run on a
		// destroyed room.
		if (mainHandler != null){
			mainHandler.removeCallbacksAndMessages(null);
		}

		if (loadingHelper != null) {
			loadingHelper.release();
		}

		UserInfoCache.clear();
		PlayerLifecycle.stop();
		TaskManager.getInstance().cancelFirstTask("BaseKKRoom");

		if (netListenerKey != null) {
			ResponseDispatcher.getInstance().removeCallback(netListenerKey);
			netListenerKey = null;
		}

		RoomFragmentManager.getInstance().reset();

		// With no room id held, playback stops and the socket singleton is destroyed; otherwise
		// both are only released.
		if (!ActivityStack.getInstance().hasRoomId()) {
			VideoPlayerManager.getInstance().stopPlayback();
			SocketManager.getInstance();
			SocketManager.destroy();

			StoragePaths.lastRoomId = 0;
		} else {
			SocketManager.getInstance().release();
			VideoPlayerManager.getInstance().releaseAsync();
		}

		super.onDestroy();

		// The receiver was unregistered in onStop, so only the reference is dropped here.
		netReceiver = null; // Gc
		GiftPlayCenter.endSound();
		ActivityStack.getInstance().setRoomFinishing(false);
		RoomPrefs.getInstance().setEnterFrom("");
	}

	@Override
	public void onBackPressed() {
		EventReporter.reportEvent(this, "300", "97", StoragePaths.lastRoomId, null, null);

		Logger.debug("hsw", "=====> onBackPressed()");

		try {
			// The fragment is asked first with true; if it does not consume the press the room
			// finishes, and then the fragment is asked again with false. Exceptions here are
			// ignored.
			if (roomPresenter != null && roomPresenter.onBackPressed(true)) {
				return;
			}

			goFinish();

			if (roomPresenter != null && roomPresenter.onBackPressed(false)) {
				return;
			}

		} catch (Exception e) {

		}
	}

	@Override
	public void goFinish() {
		Logger.debug("hsw", "=====> goFinish");

		// Cancels a pending socket-URL request so its callback cannot connect after leaving.
		finishRequested = true;
		TaskManager.getInstance().cancelFirstTask("BaseKKRoom");

		roomPresenter.onEnterRoom();
		sendRoomExitEvent();

		finish();
	}

	protected void sendRoomExitEvent() {
		ActivityStack.getInstance().resetRoomId();
		ResponseDispatcher.getInstance().sendEvent(-65464,
				new Integer[] { Integer.valueOf(0) });
	}

	@Override
	public void finish() {
		// ActivityStack's finishing flag makes repeated calls no-ops until onResume or onDestroy
		// clears it; message -65498 calls goFinish and then finish, and the second call returns
		// here.
		if (ActivityStack.getInstance() == null || ActivityStack.getInstance().isRoomFinishing()) {
			return;
		}

		ActivityStack.getInstance().setRoomFinishing(true);

		super.finish();
	}

	public void setImmersiveMode(){
		if (AppUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			statusBarShown = true;
			AppUtils.enterImmersiveMode(this);
		}
	}

	public void clearImmersiveMode() {
		if (AppUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			AppUtils.setLayoutStableFlag(this);

			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		}
	}

	/**
	 * 设置全屏
	 */
	@Override
	public void enterFullScreen() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Before API 16 the window fullscreen flag is used; newer versions use immersive mode.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			setImmersiveMode();
		}
	}

	public abstract int getFragmentContainerId();

	/**
	 * 取消全屏
	 */

	@Override
	public void exitFullScreen() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		clearImmersiveMode();
	}

	@Override
	public void resumeSocket() {
		// A paused socket is resumed as it is; otherwise a fresh socket URL is requested.
		if (SocketManager.getInstance().isPaused()) {
			SocketManager.getInstance().setPaused(false);
		} else {
			requestSocketUrl();
		}
	}

	public void setEnterFromUrl(String url) {
		// An empty or null string is not sent.
		if (!TextUtils.isEmpty(url)) {
			SocketManager.getInstance().send(url);
		}
	}

	public void stopVideoPlayback() {
		VideoPlayerManager.getInstance().resetOnMainThread();
	}

	@Override
	public void onResponse(BaseResponse response) {
		// Only CommonResult messages are handled, switched on their type code.
		if (response != null && response instanceof CommonResult) {
			CommonResult result = (CommonResult) response;
			switch (result.getType()) {

				case -65534:
					int roomMode = result.getCode();
					this.roomMode = roomMode;
					this.roomFlag = result.isFlag() ? 1 : 0;
					// Mode 0 locks the video source; both params must be present, since the
					// Integer casts are unboxed.
					VideoPlayerManager.getInstance().setSourceLocked(roomMode == 0);

					Logger.debug("hsw", "====ROOM_MODE " + roomMode);

					int anotherSource = (Integer) result.getParam("roomSource");
					int anotherStream = (Integer) result.getParam("screenType");

					roomPresenter.onRoomState(roomMode, result.isFlag(), result.getTime(), anotherSource);

					if (roomMode == 0) {
						finishLoading();
						VideoPlayerManager.getInstance().resetPlayerAsync();

						// -1 is nonzero, so the connect time can still be reported when there is
						// no video.
						videoLoadTime = -1;
						reportConnectTime();
					} else {
						VideoPlayerManager.getInstance().restartPlayback(roomId,
								anotherSource == 0 ? roomSource : anotherSource);

						if (anotherSource == 0) {
							return;
						}

						if (!AppConstants.RoomTypeMap.sameType(anotherSource, roomSource)) {
							mainHandler.postDelayed(() -> forwardPlayerEvent(anotherSource, anotherStream), 1000);
						}
					}
					break;
				case -65486:
					Logger.debug("TEST",
							"BaseKkRoom ****  onResponse KKType.AppMessageType.TYPE_ROOM_PROG_ON_NEWACT_CHANGE");
					BasicUserInfo actorInfo = (BasicUserInfo) result.getValue();
					if (actorInfo != null) {
						long actorId = actorInfo.getUserId();
						// Only a positive actor id replaces userId and moves the player to the new
						// actor.
						if (actorId > 0) {
							userId = actorId;

							VideoPlayerManager.getInstance().onActorChanged(userId, roomId, roomSource);
						}
					}

					break;
					/* 请求房间信息 */
				case -65533:
					Logger.debug("roomlife", "BaseKKRoom onRoomInfoInted() 1");

					RoomInfo roomInfo = (RoomInfo) result.getValue();
					// The stored room info is stamped with this room's current source and screen
					// type, which overrides the server values.
					roomInfo.setRoomSource(roomSource);
					roomInfo.setScreenType(screenType);

					// Source 8 with game type 107 becomes 6856 everywhere, and the layout is
					// refreshed on the UI thread because this callback may not run there.
					if (roomInfo.getRoomSource() == 8
							&& roomInfo.getGameType() == 107) {
						roomInfo.setRoomSource(6856);

						VideoType.currentRoomSource = 6856;
						roomSource = 6856;
						runOnUiThread(this::onRoomRefresh);
					}

					setRoomInfo(roomInfo);

					if (intentRoomSource != null) {
						roomInfo.setScreenType(screenType);
					}
					if (intentScreenType != null) {
						roomInfo.setRoomSource(intentScreenType.intValue());
					}
					UserManager.getInstance().setRoomParams(roomInfo.getScreenType(), roomInfo.getLiveType());
					Logger.debug("roomlife",
							"BaseKKRoom onRoomInfoInted() 2 mRoomSource = " + roomSource + " *** roomInfo.getRoomSource() = "
									+ roomInfo.getRoomSource());
					roomPresenter.onRoomInfoReady();

					break;
				case -65516:
					roomPresenter.onLogout();
					break;
				case -65501:
					roomPresenter.onLeaveRoom();
					break;
				case -65498:
					goFinish();
					finish();

					break;

				case -65438:
					// The flag is read later by updateRoomLayout to choose the audio option.
					verticalGame = result.isFlag();
					break;
			}
		}
	}

	private void forwardPlayerEvent(int anotherSource, int anotherStream) {
		roomPresenter.onOtherRoom(roomId, anotherSource, anotherStream);
	}

	private void onRoomRefresh() {
		updateRoomLayout();
	}

	public static class SocketErrorListener extends SocketStateListener {
		/**
		 * Socket errors reset the player and clear its video source.
		 */
		public SocketErrorListener(SocketConnection connection) {
			super(connection);
		}

		@Override
		public void onError(Exception e) {
			VideoPlayerManager.getInstance().resetOnMainThread();
			VideoPlayerManager.getInstance().setVideoSource((String) null);
		}
	}

	/* 房间信息类 */
	@Override
	public RoomInfo getRoomInfo() {
		return roomInfo;
	}

	public void setRoomInfo(RoomInfo ri) {
		this.roomInfo = ri;
	}

	public RoomCallback getRoomPresenter() {
		return roomPresenter;
	}

	protected void setFromType(int mFromType) {
		this.fromType = mFromType;
	}

	public String getEnterFrom() {
		return enterFrom;
	}

	public void setEnterFrom(String enterFrom, int fromType) {
		// Both values are also written to RoomPrefs, and onDestroy clears enterFrom there.
		this.enterFrom = enterFrom;
		RoomPrefs.getInstance().setEnterFrom(this.enterFrom);
		RoomPrefs.getInstance().setFromType(fromType);
	}

	/**
	 * A room fragment whose views are up: its own pending tasks run, then the room's (the deferred
	 * socket connect) once every fragment has its views.
	 */
	/**
	 * A list row of the room was shown; the room itself has nothing to update for it.
	 */
	public void onItemShown() {
	}

	public void attachFragment(View root, RoomFragment fragment) {
		// The fragment is marked as having views before the pending connect is tried, so it counts
		// in checkFragmentsCreated.
		fragment.notifyViewCreated();
		runPendingAction();
	}

	/** A destroyed room fragment leaves the fragment manager unless another took its place. */
	public void detachFragment(RoomFragment fragment) {
		if (RoomFragmentManager.getInstance().getFragment(fragment.getRoomKind()) == fragment) {
			RoomFragmentManager.getInstance().removeFragment(fragment.getRoomKind());
		}
	}

	public void runPendingAction() {
		// The pending action runs once, and only after every registered fragment has views; it is
		// cleared afterwards.
		if (!checkFragmentsCreated()) {
			return;
		}

		if (pendingAction != null) {
			pendingAction.execute();
			pendingAction = null;
		}
	}

	protected boolean checkFragmentsCreated() {
		// ANDs isViewCreated over all registered fragments, with the first one seeding the value.
		// Example: two fragments, one without views, give false. With none registered, the
		// previous value is kept.
		RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
			boolean first = true;
			@Override
			public void action(int t, RoomFragment f) {
				if (first){
					fragmentsCreated = f.isViewCreated();
					first = false;
				} else {
					fragmentsCreated &= f.isViewCreated();
				}
			}
		});

		if (fragmentsCreated) {
			Logger.info("hsw", "room time node fragment created " + System.currentTimeMillis() % 100000);
		}

		return fragmentsCreated;
	}

	protected abstract int getMainViewId();


}
