/*
 * Singleton that lets a host app log its user in and then open a room, open the follow list, sync
 * name and sex, or log out. Each public call goes through commonImplement. It checks input and
 * rejects a second call while one is pending, then saves the call's state in fields. Next it
 * either starts the login chain or goes straight to the business step in loginOrRegisteSuccess.
 * Login steps send HttpManager requests, and their replies come back through onMsg, keyed by
 * message type. Those replies move the chain on: guest user, open-platform login, registration
 * when login asks for it, then the business step. endProcess reports the result to the caller's
 * callback once and clears the per-call state. init must come first, because an uninitialized
 * instance silently ignores calls.
 */
package com.galmeto.meshow.kkopen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.struct.ThirdPartyLoginInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.AppInitializer;
import com.galmeto.meshow.FansOrFollows;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.HttpManager;

public class KKOpen implements MessageBus.MessageListener {
	private static final String TAG = "KKOpen";

	// Function
	public static final int FUNC_OPEN_ROOM = 1;
	/**
	 * Function ids double as the first argument of every IKKOpenCallback.onResult, so callers can
	 * tell which call finished.
	 */
	public static final int FUNC_START_LIVE = 2;
	public static final int FUNC_GET_ORDER_ID = 3;
	public static final int FUNC_REFRESH_MONEY = 4;
	public static final int FUNC_GET_USERINFO = 5;
	public static final int FUNC_SYNC_USERINFO = 6;
	public static final int FUNC_OPEN_FOLLOW = 7;
    public static final int FUNC_FILL_MONEY = 8;
    /**同步用户头像**/
    public static final int FUNC_SYNC_AVATAR = 9;
    public static final int FUNC_LOGIN = 10;
    public static final int FUNC_LOGOUT = 11;
	
    /**
     * Open-platform id used both for open-platform login and for the ThirdPartyLoginInfo built
     * during registration.
     */
    public static final int OPEN_PLATFORM_OPERATE = 57;

    /**
     * 当前接口方法
     */
	private int funcId;
	/**
	 * Guard that allows only one call at a time; it is cleared by endProcess, or by the timeout
	 * posted in setApiCalling if no reply ever arrives.
	 */
	private boolean isApiCalling;
	/**
	 * The current call's result callback; endProcess nulls it so a single call is never reported
	 * twice.
	 */
	private IKKOpenCallback mIkkOpenCallback;
	/**
	 * Only replaced when a call passes a non-null context, so userLogin and userLogout reuse
	 * whatever context an earlier call left.
	 */
	private Context mContext;
	private KKOpenUserInfo mUserInfo;
	/**
	 * Holds a KKOpenRoomInfo for FUNC_OPEN_ROOM and a KKOpenUserInfo for FUNC_SYNC_USERINFO;
	 * loginOrRegisteSuccess casts it based on funcId.
	 */
	private Object mFuncParam1;
	
	private ProgressDialog mProgressDialog;
	/**
	 * App-level callback that onMsg drives from message type 5001, independent of any pending
	 * call.
	 */
	private IKKOpenFuncCallback mIKKOpenFuncCallback;
	
	private static KKOpen instance = null;
	
	/**
	 * Lazily creates the single instance, checking again inside the class lock so that concurrent
	 * first calls build only one.
	 */
	public static KKOpen getInstance() {
		if (instance == null) {
			synchronized (KKOpen.class) {
				if (instance == null) {
					instance = new KKOpen();
				}
			}
		}
		return instance;
	}
	
	/**
	 * app 注册 KKOpen的功能回调
	 * 
	 * @param ikkopenCallback
	 */
	public void registerApp(IKKOpenFuncCallback ikkopenCallback) {
		this.mIKKOpenFuncCallback = ikkopenCallback;
	}

	/** Message call back identifier */
	private String msgCallBack;

	private Handler mHandler;

    /**
     * 初始化sdk
     * @param context
     * @param isDebug 是否调试模式
     */
	public void init(final Context context, final boolean isDebug) {
        Log.i(TAG, "181226,init:" + (context != null) + " :" + (msgCallBack == null) + ", isDebug=" + isDebug);
		if(msgCallBack != null) {
			return;
		}
		
		if (msgCallBack == null) {
			msgCallBack = MessageBus.getInstance().register(KKOpen.this);
		}
		// setApiCalling posts to this handler, so it must exist before any call reaches
		// commonImplement.
		mHandler = new Handler();
		isApiCalling = false;

		AppInitializer.init(context, isDebug);
	}
	
	/**
	 * 释放资源
	 */
	public void unInit() {
        Log.i(TAG, "unInit:" + (msgCallBack != null));
		if(msgCallBack == null) {
			return;
		}
		
		mContext = null;
		
		if(mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}

        isApiCalling = false;

        if (msgCallBack != null) {
			MessageBus.getInstance().unregister(msgCallBack);
			msgCallBack = null;
		}

        mIKKOpenFuncCallback = null;
        mIkkOpenCallback = null;

        AppInitializer.release();
	}

	/**
	 * 用户登录
	 * 
	 * @param userInfo
	 * @param ikkOpenCallback 回调函数
	 */
	public void userLogin(KKOpenUserInfo userInfo, IKKOpenCallback ikkOpenCallback) {
		commonImplement(FUNC_LOGIN, null, userInfo, null, ikkOpenCallback, true);
	}
	
    /**
     * 退出登录
     *
     * @param ikkOpenCallback 回调函数
     */
    public void userLogout(IKKOpenCallback ikkOpenCallback) {
        commonImplement(FUNC_LOGOUT, null, null, null, ikkOpenCallback, false);
    }
	
	/**
	 * 开放标准房间
	 * 
	 * @param context activity上下文
	 * @param userInfo 用户信息
	 * @param roomInfo 房间信息, 不能为空
	 * @param ikkOpenCallback 回调函数
	 */
	public void openRoom(Context context, KKOpenUserInfo userInfo, KKOpenRoomInfo roomInfo, IKKOpenCallback ikkOpenCallback) {
		if(roomInfo == null) {
			if(ikkOpenCallback != null) {
				ikkOpenCallback.onResult(FUNC_OPEN_ROOM, new KKOpenRet(KKOpenRet.INVALID_PARAM, "Invalid param"), null);
			}
			return;
		}
		
		commonImplement(FUNC_OPEN_ROOM, context, userInfo, roomInfo, ikkOpenCallback, false);
	}

    /**
     * 开放关注列表
     *
     * @param context   访问该接口的 context
     * @param userInfo        用户信息
     * @param ikkOpenCallback 回调函数
     */
    public void openFollows(Context context, KKOpenUserInfo userInfo, IKKOpenCallback ikkOpenCallback) {
        commonImplement(FUNC_OPEN_FOLLOW, context, userInfo, null, ikkOpenCallback, true);
    }

    /**
     * 修改用户名和性别
     *
     * @param context activity上下文
     * @param userInfo 用户信息
     * @param syncUserInfo 需要修改的用户信息,包括用户名和性别
     * @param ikkOpenCallback 回调函数
     */
    public void syncUserInfo(Context context, KKOpenUserInfo userInfo, KKOpenUserInfo syncUserInfo, IKKOpenCallback ikkOpenCallback) {
        commonImplement(FUNC_SYNC_USERINFO, context, userInfo, syncUserInfo, ikkOpenCallback, true);
    }

	/**
	 * The checks run in a fixed order: not initialized returns with no callback, invalid user info
	 * gives INVALID_PARAM, and a pending call gives API_CALL_FREQUENCY. Only then is per-call
	 * state stored. A non-empty mUid starts login(); otherwise the business step runs at once. For
	 * example, userLogout passes null user info and goes straight to the FUNC_LOGOUT case.
	 */
	private void commonImplement(int funcId, Context context, KKOpenUserInfo userInfo, Object funcParam1, IKKOpenCallback ikkOpenCallback, boolean isRequireValidUinfo) {
        if(msgCallBack == null) {
            return;
        }

        if(!this.checkUserInfoValid(userInfo, isRequireValidUinfo)) {
            if(ikkOpenCallback != null) {
                ikkOpenCallback.onResult(funcId, new KKOpenRet(KKOpenRet.INVALID_PARAM, "Invalid param"), null);
            }
            return;
        }

        if (isApiCalling) {
            if (ikkOpenCallback != null) {
                ikkOpenCallback.onResult(funcId, new KKOpenRet(KKOpenRet.API_CALL_FREQUENCY, "Api call frequency"), null);
            }
            return;
        }

        // The guard is set before any request goes out, so replies that land quickly still see a
        // call in progress.
        setApiCalling(true);

        if (context != null) {
            mContext = context;
        }
        mIkkOpenCallback = ikkOpenCallback;
        this.funcId = funcId;
        mUserInfo = userInfo;
        mFuncParam1 = funcParam1;
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.mUid)) {
            login();
        } else {
            loginOrRegisteSuccess();
        }
	}

    /**
     * 设置是否用接口调用中的状态
     * @param apiCalling 是否正在接口调用中
     */
    private void setApiCalling(boolean apiCalling) {
        if (apiCalling) {
            // The delay is 60 * 60 = 3600 ms, so after 3.6 seconds without endProcess, new calls
            // are accepted again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isApiCalling = false;
                }
            }, 60 * 60);
        } else {
            // removeCallbacksAndMessages(null) clears every pending runnable on this handler,
            // which cancels the guard timeout.
            mHandler.removeCallbacksAndMessages(null);
        }

        isApiCalling = apiCalling;
    }

    /**
	 * 对用户信息效验，未登录时必须有uid字段
	 *
	 * @param userInfo
	 * @param isRequireValidUinfo 是否需要校验用户信息
	 * @return 用户信息是否有效
	 */
	private boolean checkUserInfoValid(KKOpenUserInfo userInfo, boolean isRequireValidUinfo) {
		// Fails only when checking is required, the uid is missing and the app reports a
		// logged-out state. For example, openFollows with null user info while logged in passes
		// and skips login.
		if(!isRequireValidUinfo) {
			return true;
		}
		
		if(userInfo == null || TextUtils.isEmpty(userInfo.mUid)) {
			if(SettingCache.getInstance().isLoggedOut()) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * 登录
	 */
	private void login() {
		// There are three paths. With no user id yet, a guest user is requested and the reply
		// arrives as 40000016. With no stored uid or session, open-platform login is tried.
		// Otherwise the stored account is compared with the requested one.
		if(SettingCache.getInstance().getUserId() <= 0) {

            HttpManager.getInstance().requestMobileGuestUser();

		} else if(TextUtils.isEmpty(SettingCache.getInstance().getUid()) || TextUtils.isEmpty(SettingCache.getInstance().getSessionId())) {

            if(!openPlatformLogin()) {
				endProcess(new KKOpenRet(KKOpenRet.ERROR, KKOpenRet.LOGIN_ERROR, "login fail"), null);
			}
		} else {

			// The phone number is compared only when the caller supplied one; an empty mPhoneNum
			// matches any stored phone.
			if(mUserInfo.mUid.equals(SettingCache.getInstance().getUid()) 
					&& (TextUtils.isEmpty(mUserInfo.mPhoneNum) || mUserInfo.mPhoneNum.equals(getPhoneNum()))) {

                loginOrRegisteSuccess();
			} else {

                //非当前登录用户，退掉后，根据传过来的用户信息尝试登录
				HttpManager.getInstance().requestLogout();
				
				if(!openPlatformLogin()) {
					endProcess(new KKOpenRet(KKOpenRet.ERROR, KKOpenRet.LOGIN_ERROR, "login fail"), null);
				}
			}
		}
	}

	/**
	 * 调用手机端的注册流程
	 */
	private void registe() {
		// Registers the caller's account through the app's third-party flow; the reply is handled
		// in onMsg under 10001006.
		if(mUserInfo == null) {
			return;
		}
		
		ThirdPartyLoginInfo account = new ThirdPartyLoginInfo() {
			private static final long serialVersionUID = 1L;

			@Override
			public int getOpenPlatform() {
				return OPEN_PLATFORM_OPERATE;
			}
		};
		account.uid = mUserInfo.mUid;
		account.token = mUserInfo.mSessionId;
		account.name = mUserInfo.mUserName;
		account.phoneNum = mUserInfo.mPhoneNum;
		account.gender = mUserInfo.mSex;
		//调用手机端的注册流程
		HttpManager.getInstance().requestSaveInfo(account);
	}
	
	/**
	 * 	登录或注册成功，进入业务流程
	 */
	private void loginOrRegisteSuccess() {
		// Runs the stored funcId once the user state is settled. Cases that send a request end
		// later in onMsg; the others call endProcess here. After endProcess resets funcId to 0, a
		// late reply lands in default and does nothing.
		switch (funcId) {
			case FUNC_OPEN_ROOM:

                KKOpenRet kkOpenRet = new KKOpenRet(KKOpenRet.SUCCESS, null);

                try {
                    // The same mRoomId value is parsed for both id arguments of buildRoomIntent.
                    Intent roomIntent = AppUtils.buildRoomIntent(mContext, Long.valueOf(((KKOpenRoomInfo) mFuncParam1).mRoomId), Long.valueOf(((KKOpenRoomInfo) mFuncParam1).mRoomId), ((KKOpenRoomInfo) mFuncParam1).mRoomSource, ((KKOpenRoomInfo) mFuncParam1).mStreamType, ((KKOpenRoomInfo) mFuncParam1).mRoomIds);
                    AppUtils.enterRoomByIntent(mContext, roomIntent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // SUCCESS is reported after the attempt, including when ClassNotFoundException was
                // caught above.
                endProcess(kkOpenRet, null);
				break;
            case FUNC_SYNC_USERINFO:
                if(SettingCache.getInstance().isLoggedOut()) {
                    endProcess(new KKOpenRet(KKOpenRet.ERROR, KKOpenRet.LOGIN_ERROR, "not login"), null);
                    return;
                }

                // If both name and sex already match, success is reported without any request; for
                // example, stored name "a" with sex 1 against requested "a" with sex 1 returns
                // "Same userInfo".
                if (TextUtils.equals(SettingCache.getInstance().getUserName(), ((KKOpenUserInfo) mFuncParam1).mUserName) &&
                        SettingCache.getInstance().getSex() == ((KKOpenUserInfo)mFuncParam1).mSex ) {
                    endProcess(new KKOpenRet(KKOpenRet.SUCCESS,"Same userInfo"), null);
                    break;
                }

                // The nickname is checked only when it changes; a non-null result from
                // checkNickname is the rejection message returned to the caller.
                if (!TextUtils.equals(SettingCache.getInstance().getUserName(),((KKOpenUserInfo) mFuncParam1).mUserName)) {
                    String invalidName = AppUtils.checkNickname(mContext, ((KKOpenUserInfo) mFuncParam1).mUserName);
                    if(invalidName != null) { //昵称不符合要求
                        endProcess(new KKOpenRet(KKOpenRet.NAME_NOT_VALID, invalidName), null);
                        return;
                    }
                }

                BasicUserInfo updateUser = new BasicUserInfo();
                updateUser.setNickName(((KKOpenUserInfo) mFuncParam1).mUserName);
                updateUser.setSex(((KKOpenUserInfo) mFuncParam1).mSex);
                // The result arrives later as message 10005002.
                HttpManager.getInstance().requestSaveProfile(updateUser);
                break;
			case FUNC_LOGOUT:
                // Already logged out counts as success; otherwise the logout reply 10001025 ends
                // the call.
                if (SettingCache.getInstance().isLoggedOut()) {
                    endProcess(new KKOpenRet(KKOpenRet.SUCCESS, null), null);
                    return;
                }
                HttpManager.getInstance().requestLogout();
				break;
            case FUNC_LOGIN:
                // By this point the login chain has run, so the logged-out state alone decides the
                // result.
                if(SettingCache.getInstance().isLoggedOut()) {
                    endProcess(new KKOpenRet(KKOpenRet.ERROR, KKOpenRet.LOGIN_ERROR, "login fail"), null);
                } else {
                    endProcess(new KKOpenRet(KKOpenRet.SUCCESS, null), null);
                }
                break;
            case FUNC_OPEN_FOLLOW:
                if(SettingCache.getInstance().isLoggedOut()) {
                    endProcess(new KKOpenRet(KKOpenRet.ERROR, KKOpenRet.LOGIN_ERROR, "not login"), null);
                    return;
                }
                // Uses mContext, which may come from this call or an earlier one, to start
                // FansOrFollows for the current user.
                Intent fans = new Intent(mContext, FansOrFollows.class);
                fans.putExtra("functionTag", 10003003);
                fans.putExtra("userid", SettingCache.getInstance().getUserId());
                fans.putExtra("count",SettingCache.getInstance().getFollowCount());
                mContext.startActivity(fans);
                endProcess(new KKOpenRet(KKOpenRet.SUCCESS, null), null);
                break;
				default:
					break;
		}
	}
	
 /**
     * 获取手机号
     *
     * @return 手机号
     **/
    private String getPhoneNum() {
        // Falls back to the session's phone when UserManager has none stored.
        if (TextUtils.isEmpty(UserManager.getInstance().getPhoneNum())) {
            return UserManager.getInstance().getSession().getPhone();
        }
        return UserManager.getInstance().getPhoneNum();
    }
	
	/**
	 * 使用开放平台登录
	 **/
	private boolean openPlatformLogin() {
		// True means a login request was sent and the chain continues in onMsg; false means no uid
		// or HttpManager.login returned null.
		if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.mUid)) {
			return false;
		}

		return HttpManager.getInstance().login(KKOpen.OPEN_PLATFORM_OPERATE, mUserInfo.mUid, mUserInfo.mPhoneNum) != null;
	}
	
	@Override
	public void onMsg(AppMessage message) {
		if(msgCallBack == null) {
			return;
		}
		
		// Every reply arrives here, whether or not a call is pending; each case either moves the
		// chain on or finishes it with endProcess.
		switch (message.getMessageType()) {
			case 5001:

                // Sub-code 5 asks the app to show its own login, using the Context carried in the
                // message; sub-code 6 passes the changed user info string.
                switch (message.getIntLParam()) {
                    case 5:
                        if (mIKKOpenFuncCallback != null) {
                            mIKKOpenFuncCallback.callAppLogin((Context) message.getData());
                        }
                        break;
                    case 6:
                        if (mIKKOpenFuncCallback != null) {
                            mIKKOpenFuncCallback.userInfoChanged((String) message.getData());
                        }
                        break;
                    default:
                        break;
                }
			break;
			case 10001006: {

                long rc = message.getReturnCode();
                Logger.i(TAG, "registe rc:" + rc);
                // A successful registration counts as logged in, so the business step runs
                // immediately.
                if (0 == rc) {
                    Logger.d(TAG, "registe ok");
                    // 注册成功便登录成功,直接进入业务
                    loginOrRegisteSuccess();
                } else {
                    // 注册失败
                    endProcess(new KKOpenRet(rc, KKOpenRet.REGISTER_ERROR, "register fail"), null);
                }
			}
			break;
			case 10001013:
			case 40000021: {

                long rc = message.getReturnCode();
                Logger.i(TAG, "login:" + rc);
                // Return code 1070103 sends the flow to registration; any other non-zero code ends
                // the call with LOGIN_ERROR.
                if (0 == rc) {
                    loginOrRegisteSuccess();
                } else if (1070103 == rc) {
                    Logger.i(TAG, "to register");
                    registe();
                } else {
                    endProcess(new KKOpenRet(rc, KKOpenRet.LOGIN_ERROR, "login fail"), null);
                }
			}
			break;
			case 10001025:
				// Only a userLogout call is finished by this reply; a logout sent while switching
				// users is followed by the login reply instead.
				if (funcId != FUNC_LOGOUT) {
					break;
				}
				if (message.getReturnCode() == 0) {
                    endProcess(new KKOpenRet(KKOpenRet.SUCCESS, null), null);
                } else {
                	endProcess(new KKOpenRet(message.getReturnCode(), KKOpenRet.ERROR, "logout fail"), null);
                }
			break;
			case 10005002: { //用户资料更新

				long rc = message.getReturnCode();
				// For the two token-expired codes, a new open-platform login is sent and the call
				// stays pending instead of ending.
				if(hanldeTokenInvalid(rc)) {
					return;
				}

                if (rc == 0) {
                    BasicUserInfo profile = (BasicUserInfo) message.getData();
                    //更新用户状态
                    SettingCache.getInstance().setAvatarUrl(profile.getAvatarUrl());
                    SettingCache.getInstance().setGender(profile.getStatus());

                    endProcess(new KKOpenRet(KKOpenRet.SUCCESS, null), null);
                } else if(rc == 30001047) {
                    endProcess(new KKOpenRet(KKOpenRet.NICKNAME_VERIFYING, "update profile"), null);
                } else {
                    //下发昵称失败
                    endProcess(new KKOpenRet(rc, KKOpenRet.SYNC_FAIL, "update profile"), null);
                }
			}
			break;
			case 10007006:
                Logger.i(TAG, "GuestLogin rc=" + message.getReturnCode());
                // If open-platform login cannot be sent, the business step runs with whatever user
                // state exists.
                if(!openPlatformLogin()) {
                    loginOrRegisteSuccess();
                }
			break;
			case 40000016:

                Logger.i(TAG, "guest:" + message.getReturnCode() + " :" + message.getStringHParam());
                if (0 == message.getReturnCode()) {
                    // The new user id arrives as a string in the high parameter.
                    long userId = Long.parseLong(message.getStringHParam());
                    // With a valid id, the id is stored, device info is sent once, and config is
                    // requested. The call stays pending until a later reply or the guard timeout.
                    if (userId > 0) {
                        Logger.i(TAG, "get userId =" + userId);
                        SettingCache.getInstance().setUserId(userId);
                        if (!SettingCache.getInstance().isDeviceInfoSet()) {
                            HttpManager.getInstance().requestSendDeviceInfo(DeviceInfo.getInstance());
                        }
                        Logger.i(TAG, "GuestLogin (AainActivity)");
                        HttpManager.getInstance().requestConfigInfo();
                    }else{
                        if(!openPlatformLogin()) {
                            loginOrRegisteSuccess();
                        }
                        Logger.e(TAG, "get userId error=" + userId);
                    }
                }else {
                    // A failed guest request does not end the call: it falls back to open-platform
                    // login, or to the business step when that cannot be sent.
                    if(!openPlatformLogin()) {
                        loginOrRegisteSuccess();
                    }
                    Logger.e(TAG, "error tag=40000016,return =" + message.getReturnCode());
                }
			break;
			default:
				break;
		}
	}
	
	/**
	 * 处理token失效
	 * @param rc
	 * @return true表示token已失效且已使用开放平台重新登录
	 */
	private boolean hanldeTokenInvalid(long rc) {
        // Only 30001005 and 30001007 count, and only when the open-platform login request actually
        // went out; otherwise the caller handles rc normally.
        Logger.i(TAG, "hanldeTokenInvalid=" + rc);
		if((rc == 30001005L) || 
				(rc == 30001007L)) {
			//原APP token失效直接尝试使用开放平台登录
			if(openPlatformLogin()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 流程结束
	 */
	private void endProcess(KKOpenRet kkOpenRet, Object object) {
		
		if(mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog = null;
		}
		
		setApiCalling(false);
		
		if(mIkkOpenCallback != null) {
			mIkkOpenCallback.onResult(funcId, kkOpenRet, object);
			mIkkOpenCallback = null;
		}
		
		this.funcId = 0;
		mUserInfo = null;
	}
}
