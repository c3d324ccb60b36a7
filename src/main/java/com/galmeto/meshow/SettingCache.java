/*
 * Holds one process-wide settings object that mirrors a private SharedPreferences file named
 * "setting": the constructor opens the file, reads many persisted flags, counters and strings into
 * fields, then drops the room animation notice key. init must run before getInstance, which
 * otherwise returns null, and each init builds a fresh instance that reloads from disk. Many
 * setters update a field and write the same key back, with commit for a synchronous write or apply
 * for a background one. Other accessors read the file directly or write through save, which picks
 * the typed put from the value. User identity comes from the inherited session and its store, and
 * many methods are aliases forwarding to one of them. clearSettings resets per-user state at
 * logout, and a nested RoomCache keeps rooms by id in memory only.
 */
package com.galmeto.meshow;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserSession;
import com.galmeto.kkcommon.cfg.ServerConfig;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.net.request.api.UserDataRequest;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.struct.EmoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is the wrapper of the settings cache, backed by shared preferences
 */
public class SettingCache extends UserSession {
	
	/**
	 * the log tag of this class {@link String}
	 */
	private final String logTag = com.galmeto.meshow.SettingCache.class.getSimpleName();

    /**
     * Whether the client id counts as sent; loaded from "send_clientid_state" and committed as
     * false by checkSendClientId before a new request, by resetClientIdIfChanged and by
     * clearSettings.
     */
    private boolean sendClientIdState = false;

    /**
     * Records whom the client id was sent for; checkSendClientId and resetClientIdIfChanged
     * compare it with accountKey + "_" + userId, so account key "abc" with user 1001 matches only
     * "abc_1001". Null means nothing is recorded, and null never matches.
     */
    private String sendClientIdData = null;

	/**
	 * Set only by init; it stays null until the first init, and a later init replaces it with a
	 * new, freshly loaded object while older references keep the old one.
	 */
	private static SettingCache instance;
    /**
     * the name of preferences key-value store file
     */
    private final String settingsFileName = "setting";
    /**
     * the preferences key-value store
     */
    private SharedPreferences preferences;

    /**
     * the int typed value of intent param key {@value}
     */
    private final String intentTypeKey = "intentType";
    /**
     * the latest game version code key {@value}
     */
    private final String gameVersionCodeKey = "game_version_code";
    /**
     * Null until setGameVersionCode stores a value, since loadSettings falls back to null.
     */
    private String gameVersionCode;
    /**
     * whether there are new games key {@value}
     */
    private final String hasNewGameKey = "has_new_game";
    /**
     * The field starts false, but loadSettings replaces it with true when the key has never been
     * written.
     */
    private boolean hasNewGame;

    private final String gamePackageNameKey = "game_package_name";
    private String gamePackageName;

    private final String showContinueSunDlgDateKey = "show_continue_sun_dlg_date";
    private int continueSunDlgDate;

    private final String showAppIconGuideKey = "show_app_icon_guide";
    private boolean showAppIconGuide = false;

	private final String showAttentionGuideKey = "is_show_attention_guide";
	private boolean showAttentionGuide = true;

	private final String showGiftGuideKey = "is_show_gift_guide";
	private boolean showGiftGuide = true;

	private final String showCarparkGuideKey = "is_show_carpark_guide";
	private boolean showCarparkGuide = true;

	private final String showFollowGuideKey = "is_show_follow_guide";
	private boolean showFollowGuide = true;

	private final String hasPresentSunshineKey = "has_present_sunshine";
	private boolean hasPresentSunshine = false;

	/**
	 * Held in memory only: setShowSunshine does not persist it, so every new instance starts at
	 * true.
	 */
	private boolean showSunshine = true;

	private final String hasPresentSunFollowedKey = "has_present_sun_followed";
	private boolean hasPresentSunFollowed = false;

	private final String hasPresentSunUnFollowKey = "has_present_sun_un_follow";
	private boolean hasPresentSunUnFollow = false;


	private final String newRewardTaskFirstHintKey = "new_reward_task_first_hint";
	private boolean newRewardTaskFirstHint = true;
	
	private final String chatRoomSunshineFirstKey = "chat_room_sunshine_first";
	private boolean chatRoomSunshineFirst = true;

	private final String familyIdKey = "family_id";
	/**
	 * Loaded from "family_id"; clearRoomState zeroes the field only, so the stored value is what
	 * the next instance reads.
	 */
	private int familyId;

    /**
     * Has no field: getNewMessageCount reads the stored int on each call, setNewMessageCount
     * writes it through save, and clearSettings puts 0.
     */
    private final String newMessageCountKey = "new_message_count";

    private final String newMessageShowFlagKey = "new_message_show_flag";
    private boolean newMessageShowFlag;

	private final String imNewMessageCountKey = "im_new_message_count";
	/**
	 * The constructor removes this key on every init through clearRoomAnimViewNotify, so a value
	 * stored under it lasts only until the next instance is built.
	 */
	private final String roomAnimViewNotifyKey = "room_anim_view_notify";
	private String roomSnapshot;

	private final String newDynamicCountKey = "new_dynamic_count";
	private int newDynamicCount = 0;

    private final String sendClientIdStateKey = "send_clientid_state";

    private final String sendClientIdDataKey = "send_clientid_data";

    private final String curMatchIdKey = "cur_match_id";
    private final String curMatchHasKey = "cur_match_has";
    private final String checkMatchIdEnterKey = "check_match_id_enter";
    /**
     * Kept in preferences as one string that loadSettings parses with AppUtils.splitIdList; a
     * missing or empty string leaves this initial empty list. clearSettings removes the string and
     * empties the list.
     */
    private List<Long> checkMatchIdEnter = new ArrayList<>();

    private final String rewardListCountKey = "reward_list_count";
    private final String rewardListDesKey = "reward_list_des";
    private final String rewardListCostKey = "reward_list_cost";
    /**
     * Filled from a string resource, not from preferences, using the context passed to init.
     */
    private String newsDynamicMeText;

    private final String dynamicCommentKey = "DYNAMIC_COMMENT";
    /**
     * Both this and dynamicPraise default to 1 when nothing is stored; no setter in this class
     * writes either key.
     */
    private int dynamicComment = 1;
    private final String dynamicPraiseKey = "DYNAMIC_PRAISE";
    private int dynamicPraise = 1;

	private final String areaSelectedKey = "area_selected";
	private boolean areaSelected;

	private final String areaNameKey = "area_name";
	private String areaName;

	private final String areaIdKey = "area_id";
	private int areaId;

	private final String cameraIdKey = "camera_id";

	private final String xiaoyingDownloadIdKey = "xiaoying_download_id";
	private long xiaoyingDownloadId;

	private final String isBindingMarketKey = "IS_BINDING_MARKET";

	private int bindingMarket;

	private final String hasShowCasualGuideKey = "has_show_casual_guide";
	private boolean hasShowCasualGuide = false;

	private final String hasShowGuideFindingKey = "has_show_guide_finding";
	private boolean hasShowGuideFinding = false;

	private final String hasOpenRoomKey = "has_open_room";
	private boolean hasOpenRoom = false;

	private final String hasShowBackPlayKey = "has_show_back_play";
	private boolean hasShowBackPlay = false;

	private final String hasShowExchangeGoldKey = "has_show_exchange_gold";
	private boolean hasShowExchangeGold = false;

	private final String hasShowGpsKey = "has_show_gps";
	private boolean hasShowGps = false;
	private boolean hasShowGpsDialog = false;

	private final String firstLoginShowFirstPaymentKey = "first_login_show_first_payment";
	private boolean firstLoginShowFirstPayment = true;

	private final String needShowContinuousLoginWindowKey = "need_show_continuous_login_window";
	private Boolean needShowContinuousLoginWindow = true;

	private final String firstRechargePackageIdKey = "first_recharge_package_id";
	private int firstRechargePackageId;

	private final String firstRechargeStatusKey = "first_recharge_status";
	private int firstRechargeStatus;

	/**
	 * Used as a prefix with the user id appended, so user 1001's flag lives under
	 * "first_recharge_guide1001" and each account keeps its own.
	 */
	private final String firstRechargeGuideKey = "first_recharge_guide";


	private final String isAppUpdateKey = "is_app_update";
	private boolean isAppUpdate = false;

	private final String isKkgameDownloadPromptKey = "is_kkgame_download_prompt";
	private boolean isKkgameDownloadPrompt = false;

	private final String appUpdateReferenceKey = "app_update_reference";
	private long appUpdateReference;

	/**
	 * -1 is both the initial value and what clearRoomState restores, for this and for roomIndex.
	 */
	private int roomPosition = -1;

	private int roomIndex = -1;

	private long curMatchId = 0L;
	private boolean curMatchHas = false;

	private final String loginWithoutLogoutKey = "login_without_logout";
	private long loginWithoutLogout = 0L;

	private final String recordNewUserTimeKey = "record_new_user_time";
	private long recordNewUserTime = 0L;

	private final String verifyIdPictureSampleKey = "verify_id_picture_sample";
	private boolean verifyIdPictureSample;

	private final String showRichLevelUpdateSendGiftTipKey = "isShowRichLevelUpdateSendGiftTip";
	private boolean isShowRichLevelUpdateSendGiftTip = true;

	private boolean isShowBonusGuide = true;

	private boolean showEnterLiveRoomGuide = true;
	private boolean showExitLiveRoomGuide = false;
	private boolean showFirstTapGuide = true;
	private boolean showFirstRecommendGuide = true;
	private boolean showStartPlayGuide = false;
	private boolean showTogetherGuide = true;

	private final String needShowContinuousLogin = "need_show_continuouslogin";
	private boolean needShowContinuousLoginFlag = true;

	private final String accountProtectKey = "accountProtect";
	private boolean accountProtect = false;

	/**
	 * Only clearSettings writes it, setting it to true; isLoggedOut does not consult it.
	 */
	private boolean hasLoggedOut = false;

	/**
	 * the account key
	 */
	private String accountKey;

	private int kkStoreVersion;
	private boolean kkStoreHasNew;

	private long cacheFreshTime;
	private String cacheSize;

	private long lastGameVersionTime;
	private String roomGameVersion;

	/**
	 * Defaults to 2 both here and when loadSettings finds no stored value.
	 */
	private int keyLoginMode = 2;

	/**
	 * Updates the field, then stores "dynamic_count" with apply, so the disk write runs in the
	 * background and the call returns before it finishes; readers of this object see the new count
	 * at once.
	 */
	public void setDynamicCount(int dynamicCount) {
		this.dynamicCount = dynamicCount;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("dynamic_count", dynamicCount);
		editor.apply();
	}

	private int dynamicCount;


	private HashMap<String, Long> matchIdByName = new HashMap<String, Long>();
	private HashMap<Long, String> nameByMatchId = new HashMap<Long, String>();
	private boolean matchInfoLoaded = false;

	/**
	 * Each entry's id names a folder under StoragePaths.emoCacheDir; clearSettings deletes that
	 * folder's emo.cfg for every entry but keeps the list itself.
	 */
	private List<EmoInfo> roomUsers = new ArrayList<EmoInfo>();
	private String[] emoTabs;
	private int mucEmoDefaultTabId;
	private String emoNewString;
	private String emoMd5String;
	private boolean roomGuideEnabled = true;
	private boolean sunGuideEnabled = true;
	private boolean needRefresh;

	/**
	 * Only clearSettings touches it, emptying it at logout.
	 */
	private HashMap<String, String> stringCache = new HashMap<>();
	/**
	 * lock guarding the new dynamic count
	 */
	private Object dynamicLock = new Object();

	private boolean roomSunOpen = true;
	private boolean guideBack = true;
	private boolean chatHasNewFunction = true;
	private boolean airTicketNew = true;

	/**
	 * -1 when nothing is stored under "share_current_select_tietu_id", matching the initializer.
	 */
	private int currentTietuId = -1;
	private final String currentTietuIdKey = "share_current_select_tietu_id";

	private String lastFlutterTime;

	private boolean isShowDateGiftTip = true;
	private boolean isShowDateGuide = true;
	private boolean isDateTipShown = false;

	private int bonusCount = 0;

	/**
	 * The list object is never replaced: setGiftInfoList clears and refills it, so a list returned
	 * earlier by getGiftInfoList shows the new contents.
	 */
	private List<GameInfo> giftInfoList = new ArrayList<>();

	private boolean isShow1v1Float = true;

	/**
	 * 上次跳舞时选择的音乐
	 */
	private long danceMusicSelectId = -1L;

	private int keyboardHeight;

	private long answerInfoTime;

	/**
	 * Opens the file first, since loadSettings and clearRoomAnimViewNotify both read or write
	 * through preferences. The registered listener has an empty body, so preference changes
	 * trigger nothing here. loadSettings may itself commit an area name on a first run before the
	 * animation notice key is removed.
	 */
	private SettingCache(Context context) {
		preferences = context.getSharedPreferences(settingsFileName, Context.MODE_PRIVATE);
		preferences.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {

			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				
			}
		});
		loadSettings(context);
		clearRoomAnimViewNotify();
	}

    /**
     * get instance of settings Singleton
     *
     * @return settings instance
     */
    public static SettingCache getInstance() {
        // Returns null until init has run; no object is created lazily here.
        return instance;
    }

    /**
     * init settings Singleton
     *
     * @param context application context
     * @throws java.lang.NullPointerException if parameter context is null
     */
	public static void init(Context context) {
        // A null context throws before any object is built, so an existing instance is left in
        // place; any other call replaces the instance and rereads the values from the file.
        if (context == null) {
            throw new NullPointerException();
        }
        instance = new SettingCache(context);
    }

	private void clearRoomAnimViewNotify() {
		// Uses commit, so the key is gone from disk before the constructor returns.
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(roomAnimViewNotifyKey);
		editor.commit();
	}

	//load settings from settings.xml
    private void loadSettings(Context context) {
		// Every read passes a default that applies when the key is absent, and several differ from
		// the field initializers: hasNewGame loads true though the field starts false.
		dynamicComment = preferences.getInt(dynamicCommentKey, 1);
		dynamicPraise = preferences.getInt(dynamicPraiseKey, 1);
        gameVersionCode = preferences.getString(gameVersionCodeKey, null); //load version code from settings
        hasNewGame = preferences.getBoolean(hasNewGameKey, true);

        gamePackageName = preferences.getString(gamePackageNameKey, null);

		showEnterLiveRoomGuide = preferences.getBoolean("is_show_enter_live_room_guide", true);
        showExitLiveRoomGuide = preferences.getBoolean("is_show_exit_live_room_guide",false);
        showFirstTapGuide = preferences.getBoolean("is_show_first_tap_guide",true);
        showFirstRecommendGuide = preferences.getBoolean("is_show_first_recommend_guide",true);
        showStartPlayGuide = preferences.getBoolean("is_show_start_play_guide", false);
        showTogetherGuide = preferences.getBoolean("is_show_together_guide", true);

        continueSunDlgDate = preferences.getInt(showContinueSunDlgDateKey, 0);

		showAttentionGuide = preferences.getBoolean(showAttentionGuideKey, true);

		showGiftGuide = preferences.getBoolean(showGiftGuideKey, true);

		showFollowGuide = preferences.getBoolean(showFollowGuideKey, true);


		showCarparkGuide = preferences.getBoolean(showCarparkGuideKey, true);

        needShowContinuousLoginWindow = preferences.getBoolean(needShowContinuousLoginWindowKey,true);

		hasPresentSunshine = preferences.getBoolean(hasPresentSunshineKey, false);

		hasPresentSunFollowed = preferences.getBoolean(hasPresentSunFollowedKey, false);

		hasPresentSunUnFollow = preferences.getBoolean(hasPresentSunUnFollowKey, false);


		newRewardTaskFirstHint=preferences.getBoolean(newRewardTaskFirstHintKey, true);
		
		chatRoomSunshineFirst=preferences.getBoolean(chatRoomSunshineFirstKey, true);

        newMessageShowFlag = preferences.getBoolean(newMessageShowFlagKey, true);

		newDynamicCount = preferences.getInt(newDynamicCountKey, 0);
        sendClientIdState = preferences.getBoolean(sendClientIdStateKey,false);
        sendClientIdData = preferences.getString(sendClientIdDataKey,null);

        familyId = preferences.getInt(familyIdKey, 0);

		bindingMarket = preferences.getInt(isBindingMarketKey, 0);

		isAppUpdate = preferences.getBoolean(isAppUpdateKey, false);
		appUpdateReference = preferences.getLong(appUpdateReferenceKey, 0L);

		isKkgameDownloadPrompt = preferences.getBoolean(isKkgameDownloadPromptKey, false);

		curMatchId = preferences.getLong(curMatchIdKey, 0L);
		curMatchHas = preferences.getBoolean(curMatchHasKey,false);
		// equalsIgnoreCase("") is true only for an empty string, so both a missing and an empty
		// value skip parsing and keep the initial empty list.
		String check = preferences.getString(checkMatchIdEnterKey, null);
		if (check != null && !check.equalsIgnoreCase("")) {
			checkMatchIdEnter = AppUtils.splitIdList(check);
		}

		kkStoreVersion = preferences.getInt("kk_store_version", 0);
		kkStoreHasNew = preferences.getBoolean("kk_store_has_new", true);
		mucEmoDefaultTabId = preferences.getInt("muc_emo_default_tab_id", 0);
		emoNewString = preferences.getString("emo_new_string", null);
		emoMd5String = preferences.getString("emo_md5_string", null);

		areaSelected = preferences.getBoolean(areaSelectedKey, false);
		areaId = preferences.getInt(areaIdKey, 7);
		areaName = preferences.getString(areaNameKey, null);
		// With nothing stored, areaId is 7 and its name is looked up through AppUtils.getCityName;
		// both are then committed so the next load finds a name and skips this branch. If the
		// lookup gives null, putString with null acts as remove, and the lookup repeats on the
		// next load.
		if (areaName == null) {
			areaName = AppUtils.getCityName(context, areaId);

			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(areaNameKey, areaName);
			editor.putInt(areaIdKey, areaId);
			editor.commit();
        }

		xiaoyingDownloadId =preferences.getLong(xiaoyingDownloadIdKey, 0L);
		hasShowCasualGuide = preferences.getBoolean(hasShowCasualGuideKey, false);
		hasShowGuideFinding = preferences.getBoolean(hasShowGuideFindingKey, false);

		hasOpenRoom = preferences.getBoolean(hasOpenRoomKey, false);

		hasShowGps = preferences.getBoolean(hasShowGpsKey, false);
		hasShowBackPlay = preferences.getBoolean(hasShowBackPlayKey, false);

		hasShowExchangeGold = preferences.getBoolean(hasShowExchangeGoldKey, false);
		chatHasNewFunction = preferences.getBoolean("chat_has_new_fuction", true);
		airTicketNew = preferences.getBoolean("air_ticket_new", true);

		needShowContinuousLoginFlag = preferences.getBoolean(needShowContinuousLogin, true);

		guideBack = preferences.getBoolean("guideBack", true);
		roomSunOpen = preferences.getBoolean("roomSunOpen", true);
        accountProtect = preferences.getBoolean(accountProtectKey, true);
		// Read from resources at each load, so it follows the locale in effect when init runs.
		newsDynamicMeText = context.getString(com.galmeto.meshow.room.R.string.kk_news_dyamic_me);

		firstLoginShowFirstPayment = preferences.getBoolean(firstLoginShowFirstPaymentKey, true);

		cacheFreshTime = preferences.getLong("cache_fresh_time", 0L);
		// Defaults to AppUtils.formatFileSize(0.0), the formatted size of zero, until a size is
		// stored.
		cacheSize = preferences.getString("cache_size", AppUtils.formatFileSize(0.0));
		// -1 marks a time that was never stored.
		lastGameVersionTime = preferences.getLong("last_game_version_time", -1L);
		roomGameVersion = preferences.getString("room_game_version", "");
		keyLoginMode = preferences.getInt("key_login_mode", 2);
		accountKey = preferences.getString("account_key", null);

		dynamicCount = preferences.getInt("dynamic_count", 0);

		currentTietuId = preferences.getInt(currentTietuIdKey, -1);

		loginWithoutLogout = preferences.getLong(loginWithoutLogoutKey, 0L);

		recordNewUserTime = preferences.getLong(recordNewUserTimeKey, 0L);

		lastFlutterTime = preferences.getString("lastFlutterTime", "");

		isShowDateGiftTip = preferences.getBoolean("isShowDateGiftTip", true);
		isShowDateGuide = preferences.getBoolean("isShowDateGuide", true);

		isShow1v1Float = preferences.getBoolean("isShow1v1Float", true);

		danceMusicSelectId = preferences.getLong("dance_music_select_id", -1L);
		keyboardHeight = preferences.getInt("keyboard_height", 0);

		answerInfoTime = preferences.getLong("answer_info_time", 0L);

		verifyIdPictureSample = preferences.getBoolean(verifyIdPictureSampleKey, false);

		isShowRichLevelUpdateSendGiftTip = preferences.getBoolean(showRichLevelUpdateSendGiftTipKey, true);
		isShowBonusGuide = preferences.getBoolean("isShowBonusGuide", true);
    }

	public boolean isShowExitLiveRoomGuide() {
		return showExitLiveRoomGuide;
	}

	public void setShowExitLiveRoomGuide(boolean showExitLiveRoomGuide) {
		this.showExitLiveRoomGuide = showExitLiveRoomGuide;
		SharedPreferences.Editor editor = preferences.edit();
		// Writes the same literal key that loadSettings reads, with commit; the two strings must
		// stay equal for the value to survive a restart.
		editor.putBoolean(
				"is_show_exit_live_room_guide", showExitLiveRoomGuide);
		editor.commit();
	}

	/**
	 * resend the client id unless it was already sent for the current account and user
	 */
	public void checkSendClientId() {
		// Builds the key that is recorded after sending, reading through getInstance rather than
		// this: account key "abc" and user 1001 give "abc_1001", and a null account key gives
		// "null_1001". A matching stored record ends the call with no request.
		String sentKey = getInstance().getAccountKey() + "_" + getInstance().getUserId();
		if (!TextUtils.isEmpty(sendClientIdData) && TextUtils.equals(sendClientIdData, sentKey)) {
			return;
		}
		// The sent state is committed as false first, so the next check is entered and only an
		// empty account key stops the call to HttpManager.requestMyTitle.
		getInstance().setSendClientIdState(Boolean.valueOf(false));
		if (!getInstance().isSendClientIdState()) {
			String clientKey = getInstance().getAccountKey();
			if (!TextUtils.isEmpty(clientKey)) {
				HttpManager.getInstance().requestMyTitle(clientKey);
			}
		}
	}

	public String getNewsDynamicMeText() {
		return newsDynamicMeText;
	}

	/**
	 * set new dynamic count
	 *
	 * @param count the new value of new dynamic count
	 * @see #newDynamicCount
	 */
    public void setNewDynamicCount(int count) {
        // Holds dynamicLock for the whole update, so the log, the 2017 message and the committed
        // value keep one order across threads. The message goes out with the count before the
        // field and the file change.
        synchronized (dynamicLock) {
            Logger.debug("setHttpNewDynamicCount", "=========setHttpNewDynamicCount" + count);
            MessageBus.getInstance().dispatch(new AppMessage(2017, 0L, count, "dis", null, null));
            this.newDynamicCount = count;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(newDynamicCountKey, count);
            editor.commit();
        }
    }

    /**
     * Returns the cached field; the file is read only at load time.
     */
    public String getGameVersionCode() {
        return gameVersionCode;
    }

    public void setHasNewGame(boolean hasNewGame) {
        this.hasNewGame = hasNewGame;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(hasNewGameKey, hasNewGame);
        editor.commit();
    }

	public String getEmoMd5String() {
		return emoMd5String;
	}

    public void setGameVersionCode(String gameVersionCode) {
        // Null removes the stored code, since putString with null acts as remove.
        this.gameVersionCode = gameVersionCode;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(gameVersionCodeKey, gameVersionCode);
        editor.commit();
    }

    @Override
    public String getNickname() {
        // Reads the nickname from the inherited store and returns null when there is no store.
        if (store != null) {
            return store.getNickname();
        }
        return null;
    }

    public void clearSettings() {
        // The session clear runs before anything here, so the user session is cleared before these
        // preference entries are reset.
        clearSession();
        Logger.info(logTag, "logout and clear all info...");
        // One batch resets the message and dynamic counts, the intent type, the match id list and
        // the client id record, all written with a single commit.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(newMessageCountKey, 0);
        editor.putInt(newDynamicCountKey, 0);
        editor.putInt(intentTypeKey, 0);
        editor.putString(checkMatchIdEnterKey, null);
        editor.putString(sendClientIdDataKey, null);
        editor.putInt(intentTypeKey, 0);
        editor.putBoolean(needShowContinuousLogin, true);
        editor.commit();
        sendClientIdData = null;
        // Writes the dynamic count again and sends the 2017 message with 0; the later 2017 message
        // carries -2 instead.
        setNewDynamicCount(0);
        checkMatchIdEnter.clear();
        hasLoggedOut = true;
        needShowContinuousLoginFlag = true;
        // With the record now null and the state false, checkSendClientId will request again once
        // an account key is set.
        setSendClientIdState(Boolean.valueOf(false));
        clearRoomState();
        GiftManager.getInstance().clearAll();
        // Stores 0 under "login_state" through save.
        setLoginState(0);
        MessageBus.getInstance().dispatch(new AppMessage(2017, 0L, -2, null, null, null));
        // Sends message 2018 with the tab's string resource id and the text "me".
        MessageBus.getInstance().dispatch(new AppMessage(2018, 0L, com.galmeto.meshow.room.R.string.kk_navigation_tab_me, "me", null,
                null));
        stringCache.clear();
        // remove the cached emo configs
        for (int i = 0; i < roomUsers.size(); i++) {
            // Builds emoCacheDir + id + "/emo.cfg", so id 12 targets emo.cfg inside folder "12";
            // files that do not exist are skipped.
            String path = StoragePaths.emoCacheDir + roomUsers.get(i).getId() + "/emo.cfg";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        // The two guide flags return to true in memory only; the recharge package and status are
        // committed as -1, and dynamicCount goes to 0 with apply.
        setRoomGuideEnabled(true);
        setSunGuideEnabled(true);
        setFirstRechargePackageId(-1);
        setFirstRechargeStatus(-1);
        setDynamicCount(0);
        // Resets the inherited store after everything above has been written.
        this.store.reset();
    }

	/**
	 * clear current room status
	 */
	public void clearRoomState() {
		// Writes nothing to preferences; the four fields return to their initial values of 0, -1,
		// null and -1.
		familyId = 0;
		roomPosition = -1;
		roomSnapshot = null;
		roomIndex = -1;
    }

    public void setNewRewardTaskFirstHint(boolean newTaskHint) {
        this.newRewardTaskFirstHint = newTaskHint;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(newRewardTaskFirstHintKey, this.newRewardTaskFirstHint);
        editor.commit();
    }

    public int getRoomPosition() {
        return roomPosition;
    }

    public ServerConfig getConfig() {
        // Does not cache; each call asks ConfigManager for its current config.
        return ConfigManager.getInstance().getConfig();
    }

	public boolean isAreaSelected() {
		return areaSelected;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		// An unchanged id returns at once, so the city name is neither looked up nor rewritten;
		// setting 7 while 7 is current writes nothing.
		if (areaId == this.areaId) {
			return;
		}

       	this.areaId = areaId;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(areaIdKey, this.areaId);
		editor.commit();

		// The name is looked up with ActivityStack's context, not the init context, then committed
		// separately by setAreaName.
		areaName = AppUtils.getCityName(ActivityStack.getContext(), areaId);
		setAreaName(areaName);
	}

	public void setAreaName(String areaName) {
		// Does not touch areaId, so a caller can store a name that differs from what getCityName
		// would give for the current id.
		this.areaName = areaName;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(areaNameKey, this.areaName);
		editor.commit();
	}

	public void setHasShowExchangeGold(boolean hasShowExchangeGold) {
		this.hasShowExchangeGold = hasShowExchangeGold;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(hasShowExchangeGoldKey, this.hasShowExchangeGold);
		// Uses apply, so the write finishes in the background.
		editor.apply();
	}

	public boolean isHasShowExchangeGold() {
		return hasShowExchangeGold;
	}

	public void setRoomUsers(List<EmoInfo> roomUsers) {
		// A null list is ignored and the previous one kept; a non-null list is kept by reference,
		// so later changes by the caller show here.
		if (roomUsers == null) {
			return;
		}
		this.roomUsers = roomUsers;
	}

	public void setFirstLoginShowFirstPayment(boolean firstLoginShowFirstPayment) {
		this.firstLoginShowFirstPayment = firstLoginShowFirstPayment;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(firstLoginShowFirstPaymentKey, this.firstLoginShowFirstPayment);
		editor.commit();
	}

	public boolean isFirstLoginShowFirstPayment() {
		return firstLoginShowFirstPayment;
	}

	/**
	 * clearSettings passes -1 here and to setFirstRechargeStatus at logout.
	 */
	public void setFirstRechargePackageId(int firstRechargePackageId) {
		this.firstRechargePackageId = firstRechargePackageId;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(firstRechargePackageIdKey, this.firstRechargePackageId);
		editor.commit();
	}

	public int getFirstRechargePackageId() {
		return firstRechargePackageId;
	}

	public void setFirstRechargeStatus(int firstRechargeStatus) {
		this.firstRechargeStatus = firstRechargeStatus;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(firstRechargeStatusKey, this.firstRechargeStatus);
		editor.commit();
	}

	public int getFirstRechargeStatus() {
		return firstRechargeStatus;
	}

    public void setSendClientIdData(String sendClientIdData) {
        this.sendClientIdData = sendClientIdData;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(sendClientIdDataKey, sendClientIdData);
        editor.commit();
    }

    public String getAccountKey() {
		return accountKey;
	}

    public boolean isSendClientIdState() {
        return sendClientIdState;
    }

    public void setSendClientIdState(Boolean sendClientIdState) {
        // A null argument throws NullPointerException when unboxed into the boolean field, before
        // anything is written.
        this.sendClientIdState = sendClientIdState;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(sendClientIdStateKey, this.sendClientIdState);
        editor.commit();
    }

	public void setShowSunshine(boolean showSunshine) {
		this.showSunshine = showSunshine;
	}

	public void setKeyLoginMode(int keyLoginMode) {
		this.keyLoginMode = keyLoginMode;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("key_login_mode", keyLoginMode);
		editor.apply();
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	public int getDynamicPraise() {
		return dynamicPraise;
	}

	public int getDynamicComment() {
		return dynamicComment;
	}

	public boolean isShowFirstRechargeGuide() {
		// Visitors get true without a preferences read, and setShowFirstRechargeGuide ignores
		// them, so a visitor cannot switch the guide off.
		if (isVisitor()) {
			return true;
		}
		return preferences.getBoolean(firstRechargeGuideKey + getUserId(), true);
	}

	public void setShowFirstRechargeGuide(boolean show) {
		if (isVisitor()) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(firstRechargeGuideKey + getUserId(), show);
		editor.commit();
	}

	public String getLastFlutterTime() {
		return lastFlutterTime;
	}

	public void setLastFlutterTime(String lastFlutterTime) {
		this.lastFlutterTime = lastFlutterTime;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("lastFlutterTime", this.lastFlutterTime);
		editor.apply();
	}

	public void setRoomGuideEnabled(boolean roomGuideEnabled) {
		this.roomGuideEnabled = roomGuideEnabled;
	}

	public void setSunGuideEnabled(boolean sunGuideEnabled) {
		this.sunGuideEnabled = sunGuideEnabled;
	}

	public void setGiftInfoList(List<GameInfo> list) {
		// The old entries are cleared before addAll, so a null list throws after the list is
		// already empty.
		giftInfoList.clear();
		giftInfoList.addAll(list);
	}

	public List<GameInfo> getGiftInfoList() {
		return giftInfoList;
	}

	public GameInfo getGiftInfoById(long id) {
		// Linear scan returning the first entry whose id matches, or null when none does;
		// getGameInfo forwards here.
		if (giftInfoList != null) {
			for (int i = 0; i < giftInfoList.size(); i++) {
				if (giftInfoList.get(i).id == id) {
					return giftInfoList.get(i);
				}
		}
		}
		return null;
	}

	public String[] getEmoTabs() {
		return emoTabs;
	}

	public void setEmoTabs(String[] emoTabs) {
		this.emoTabs = emoTabs;
	}


	private void save(String key, Object value) {
		// Picks the typed put from the runtime class: null removes the key, Long, Integer and
		// Boolean use their own puts, and anything else is stored as its toString, so 1.5f becomes
		// "1.5". A key must be read with the matching getter, since getInt on a string entry
		// throws ClassCastException. Each call commits on its own.
		SharedPreferences.Editor editor = preferences.edit();
		if (value == null) {
			editor.remove(key);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, value.toString());
		}
		editor.commit();
	}

	/** The account the user signed in with: the name of a password or phone login, else the open platform's uid (UserManager's, gone at logout). */
	public String getAccount() {
		String name = preferences.getString("account", null);
		// && binds tighter than ?:, so the store is used only when the stored name is null or
		// empty and a store exists; without a store the null or empty stored value is returned.
		return TextUtils.isEmpty(name) && store != null ? store.getAccount() : name;
	}
	/**
	 * A null account removes the key through save, after which getAccount falls back to the store
	 * when one exists.
	 */
	public void setAccount(String account) { save("account", account); }
	public void setUsername(String name) { setAccount(name); }
	public void setUserName(String name) { setAccount(name); }
	public void setAccountName(String name) { setAccount(name); }
	public String getAccountName() { return getAccount(); }
	public String getSavedName() { return getAccount(); }
	public String getLoginAccount() { return getAccount(); }
	/** Whether a password or phone login's account name is kept (an open platform's user has none). */
	public boolean hasAccount() { return !TextUtils.isEmpty(preferences.getString("account", null)); }

	/** The encoded credentials of a password login, used to log in again without the password. */
	public String getPassword() { return preferences.getString("password", null); }
	/**
	 * Null removes the stored value; the aliases below all read or write this one key.
	 */
	public void setPassword(String password) { save("password", password); }
	public void setSavedPassword(String password) { setPassword(password); }
	public void setCredentials(String credentials) { setPassword(credentials); }
	public String getLoginToken() { return getPassword(); }
	public String getUp() { return getPassword(); }

	/** The open-platform (third-party) uid and its platform type; -1 when the user has none. */
	public void setAccount(String uid, int type) {
		// This two-argument overload writes "open_uid" and "account_type", never "account", then
		// passes both to the store, which must be non-null here. Each save commits separately.
		save("open_uid", uid);
		save("account_type", type);
		store.setOpenPlatform(uid, type);
	}
	public void setOpenPlatformBinding(String uid, int type) { setAccount(uid, type); }
	/**
	 * All five getters here read the same "open_uid" key, whichever platform their names mention.
	 */
	public String getUid() { return preferences.getString("open_uid", null); }
	public String getAccountAlias() { return getUid(); }
	public String getKkUuid() { return getUid(); }
	public String getQqUuid() { return getUid(); }
	public String getWeiboUuid() { return getUid(); }
	public int getAccountType() { return preferences.getInt("account_type", -1); }
	public String getSessionId() { return preferences.getString("session_id", null); }
	public void setSessionId(String sessionId) { save("session_id", sessionId); }
	/**
	 * Returns the inherited token, not the "session_id" value that getSessionId reads.
	 */
	public String getSessionToken() { return getToken(); }
	public String getUnionId() { return preferences.getString("union_id", null); }
	public void setUnionId(String unionId) { save("union_id", unionId); }

	/** The type of the last login (-2 account, -3/-4 phone, or an open platform). */
	public void setLoginType(int type) { save("login_type", type); }
	/**
	 * Reads the key setLoginType writes, defaulting to 0 when no login type is stored.
	 */
	public int getLastSubCode() { return preferences.getInt("login_type", 0); }
	public void setLoginState(int state) { save("login_state", state); }

	/**
	 * Looks only at the inherited token and user id: token "t" with user id 0 counts as logged
	 * out, and hasLoggedOut is not consulted.
	 */
	public boolean isLoggedOut() { return TextUtils.isEmpty(getToken()) || getUserId() <= 0; }
	public long getCurrentUserId() { return getUserId(); }
	public long getLoginUserId() { return getUserId(); }
	public long getGuardUserId() { return getUserId(); }
	/**
	 * Plain equality with the session's user id; the aliases below forward here whatever their
	 * names suggest.
	 */
	public boolean isMe(long userId) { return userId == getUserId(); }
	public boolean isSelfId(long userId) { return isMe(userId); }
	public boolean isCurrentUser(long userId) { return isMe(userId); }
	public boolean isGuideShown(long userId) { return isMe(userId); }
	public boolean shouldStore(long userId) { return isMe(userId); }
	public void saveUserProfile(UserProfile profile) { setUserProfile(profile); }
	public UserProfile getProfile() { return getUserProfile(); }
	public UserProfile getSelfInfo() { return getUserProfile(); }

	/**
	 * With no store the user counts as a visitor, while isGuest and isStealth return false, so
	 * isVisitor and isGuest can disagree.
	 */
	public boolean isVisitor() { return store == null || store.isVisitor(); }
	public boolean needLogin() { return isVisitor(); }
	public boolean isInvalid() { return isVisitor(); }
	public boolean isGuest() { return store != null && store.isGuest(); }
	public boolean isGuestMode() { return isGuest(); }
	public boolean isStealth() { return store != null && store.isStealth(); }
	public boolean isFollowed(long userId) { return hasFollowed(userId); }
	public boolean isFollowing(long userId) { return hasFollowed(userId); }
	public boolean isFollowingUser(long userId) { return hasFollowed(userId); }

	/**
	 * All three names return the store's nickname, or null without a store.
	 */
	public String getUserName() { return getNickname(); }
	public String getNickName() { return getNickname(); }
	public String getDisplayName() { return getNickname(); }
	/**
	 * Defaults to 0 when setGender has never been called.
	 */
	public int getSex() { return preferences.getInt("gender", 0); }
	public int getUserGender() { return getSex(); }
	public void setGender(int gender) { save("gender", gender); }
	public String getPhoneNumber() { return getPhone(); }
	public void setPhoneNum(String phone) { setPhone(phone); }
	public void setBoundPhone(String phone) { setPhone(phone); }
	/**
	 * Without a store, money reads as 0 and setMoney does nothing; the balance, rich level and VIP
	 * accessors follow the same pattern.
	 */
	public long getMoney() { return store != null ? store.getMoney() : 0; }
	public void setMoney(long money) { if (store != null) store.setMoney(money); }
	public long getBalance() { return store != null ? store.getBalance() : 0; }
	public void setBalance(long balance) { if (store != null) store.setBalance(balance); }
	public int getRichLevel() { return store != null ? store.getRichLevel() : 0; }
	public int getVipType() { return store != null ? store.getVipType() : 0; }
	public void setVipType(int vipType) { if (store != null) store.setVipType(vipType); }
	public long getActorTag() { return store != null ? store.isActor() : 0; }
	public String getChannel() { return store != null ? store.getChannel() : null; }
	/**
	 * Returns the stored int as decimal text, so 3 becomes "3", and "0" when nothing is stored.
	 */
	public String getNewMessageCount() { return String.valueOf(preferences.getInt(newMessageCountKey, 0)); }
	/**
	 * Null only when there is no store; otherwise the device id converted with String.valueOf.
	 */
	public String getDeviceUId() { return store != null ? String.valueOf(store.getDeviceUId()) : null; }
	public String getLoginInfo() { return store != null ? store.getLoginInfo() : null; }
	public BasicUserInfo getUserInfo() { return store != null ? store.getUserInfo() : null; }
	public void setUserInfo(BasicUserInfo userInfo) { if (store != null) store.setUserInfo(userInfo); }

	public int getArea() { return getAreaId(); }
	public void setArea(int area) { setAreaId(area); }
	public boolean isAreaLocked() { return isAreaSelected(); }
	public String getAreaName() { return areaName; }
	public void setCityId(int cityId) { save("city_id", cityId); }
	/**
	 * Separate from areaId: stored under "city_id" and -1 until setCityId runs.
	 */
	public int getCityId() { return preferences.getInt("city_id", -1); }
	public void setCity(int cityId) { setCityId(cityId); }
	public void setCityName(String city) { setCity(city); }

	public int getSavedVersionCode() { return preferences.getInt("version_code", 0); }
	public String getSavedVersionName() { return preferences.getString("version_name", null); }
	/** Unchecked clears the saved version, so the next check stores the running one. */
	public void setVersionChecked(boolean checked) {
		// True stores AppUtils.getVersionCode and the version name, each with its own commit;
		// after false, getSavedVersionCode reads 0 and getSavedVersionName null.
		save("version_code", checked ? AppUtils.getVersionCode() : null);
		save("version_name", checked ? AppUtils.getVersionName(ActivityStack.getContext()) : null);
	}
	public void setLatestVersion(String version) { save("latest_version", version); }
	public void setVersionUrl(String url) { save("version_url", url); }
	public void setVersionDescription(String description) { save("version_description", description); }

	/**
	 * Reads "device_info_sent", the key both setters below write.
	 */
	public boolean isDeviceInfoSet() { return preferences.getBoolean("device_info_sent", false); }
	public void setHasSentDeviceInfo(boolean sent) { save("device_info_sent", sent); }
	public void setDevicesInfoSent(boolean sent) { setHasSentDeviceInfo(sent); }
	public void setIpVersion(int ipVersion) { save("ip_version", ipVersion); }
	/**
	 * Returns the account key itself; no separate client id is stored.
	 */
	public String getClientId() { return getAccountKey(); }
	public String getGtClientId() { return getClientId(); }
	public void setPushClientKey(String key) { setSendClientIdData(key); }
	public void setPushClientRegistered(boolean registered) { setSendClientIdState(registered); }
	/** A different user drops the client id sent for the previous one. */
	public void resetClientIdIfChanged() {
		// Builds the same key as checkSendClientId: a stored "abc_1001" compared with user 1002's
		// "abc_1002" differs, so the record and the sent state are both cleared. A null record
		// also differs and is cleared again.
		if (!TextUtils.equals(sendClientIdData, getAccountKey() + "_" + getUserId())) {
			setSendClientIdData(null);
			setSendClientIdState(false);
		}
	}
	public void setAccountKey(String accountKey) {
		// Keeps field and file in step; null removes the key, so the next load reads null.
		this.accountKey = accountKey;
		save("account_key", accountKey);
	}

	public void setAccessToken(String token) { save("access_token", token); }
	/** A verified phone is what lets the user chat (AppUtils.needsPhoneBind): the number becomes the user's phone. */
	public void setChatToken(String phone) { setPhone(phone); }
	public void setCacheValid(boolean valid) { save("cache_valid", valid); }
	public void setNeedRelogin(boolean needRelogin) { save("need_relogin", needRelogin); }
	public void setAutoLoginEnabled(boolean enabled) { setAutoLogin(enabled); }
	public void setAutoLoginFlag(int flag, boolean enabled) { setAutoLogin(enabled); }
	public void setLoginFlag(boolean flag) { save("login_flag", flag); }
	public void setAssistantShown(boolean shown) { save("assistant_shown", shown); }
	public void setHasPresentSunFollowed(boolean present) {
		// Updates the field and commits through save under the key loadSettings reads.
		hasPresentSunFollowed = present;
		save(hasPresentSunFollowedKey, present);
	}
	public void setNewlyRegistered(boolean newly) { save("newly_registered", newly); }
	public void setFindPwdUserId(long userId) { save("find_pwd_user_id", userId); }
	public void setHasPassword(boolean hasPassword) { save("has_password", hasPassword); }
	public void setDefaultPassword(boolean defaultPassword) { save("default_password", defaultPassword); }
	public void setRegisterTime(long time) { save("register_time", time); }
	/**
	 * Each platform's bound flag and account name go to their own key through save; no getter in
	 * this class reads them back.
	 */
	public void setAliBound(boolean bound) { save("ali_bound", bound); }
	public void setQqBound(boolean bound) { save("qq_bound", bound); }
	public void setWeiboBound(boolean bound) { save("weibo_bound", bound); }
	public void setWechatBound(boolean bound) { save("wechat_bound", bound); }
	public void setAliAccount(String account) { save("ali_account", account); }
	public void setQqAccount(String account) { save("qq_account", account); }
	public void setWeiboAccount(String account) { save("weibo_account", account); }
	public void setWechatAccount(String account) { save("wechat_account", account); }

	/**
	 * Reads "mystery", written by setMystery and its alias.
	 */
	public boolean isMysteryUser() { return preferences.getBoolean("mystery", false); }
	public void setMystery(boolean mystery) { save("mystery", mystery); }
	public void setMysteryUser(boolean mystery) { setMystery(mystery); }
	public boolean isFirstRechargeGuide() { return isShowFirstRechargeGuide(); }
	public void setFirstRechargeGuide(boolean show) { setShowFirstRechargeGuide(show); }
	public boolean hasShowExchangeGold() { return isHasShowExchangeGold(); }
	public void setRechargeFlag(boolean flag) { save("recharge_flag", flag); }
	/**
	 * Maps the stored flag to 1 or 0 rather than counting anything.
	 */
	public int getRechargeCount() { return preferences.getBoolean("recharge_flag", false) ? 1 : 0; }
	/**
	 * Clamps non-positive statuses to 0: -1 after clearSettings gives 0, and 3 gives 3.
	 */
	public int getFirstPayCount() { return getFirstRechargeStatus() > 0 ? getFirstRechargeStatus() : 0; }
	public void setShowMoney(long showMoney) { save("show_money", showMoney); }
	/**
	 * Reads the value setShowMoney writes under "show_money", 0 when unset.
	 */
	public long getGiftBalance() { return preferences.getLong("show_money", 0L); }
	public void setTaskState(int state) { save("task_state", state); }

	/**
	 * Without a store, gift animations count as off, so isAnimationDisabled returns true.
	 */
	public boolean isGiftAnimationOn() { return store != null && store.isGiftAnimEnabled(); }
	public boolean isAnimationDisabled() { return !isGiftAnimationOn(); }
	public boolean isComboAnimationEnabled() { return isGiftAnimationOn(); }
	public boolean isApngEnabled() { return store != null && store.isApngEmoEnabled(); }

	public boolean isRechargeGuideOn() { return isShowFirstRechargeGuide(); }
	public boolean isPayTipDisabled() { return preferences.getBoolean("pay_tip_disabled", false); }
	/** The lives left today on the user's own room; opening it from a list needs one. */
	public int getRemainingCount() { return preferences.getInt("remaining_count", 0); }
	public String getParamString() { return preferences.getString("param_string", null); }
	public void setNewsRemindCount(int count) { save("news_remind_count", count); }
	/**
	 * Forwards to setRoomUsers, so this list supplies the ids whose emo.cfg files clearSettings
	 * deletes.
	 */
	public void setEmoList(List<EmoInfo> emoList) { setRoomUsers(emoList); }
	/**
	 * Commits an Integer through save; getNewMessageCount reads it back as text.
	 */
	public void setNewMessageCount(int count) { save(newMessageCountKey, count); }
	/** The deleted photo is no longer the cached one. */
	public void removeItem(ListItem item) { setRoomInfo(null); }
	/** The most one send may cost and still offer the combo button; no limit until one is stored. */
	public long getComboPriceLimit() { return preferences.getLong("combo_price_limit", Long.MAX_VALUE); }
	/** The check-in reward text; no code of this build stores one, so it is empty and the room asks the check-in state (51050101) itself. */
	public String getRewardList() { return preferences.getString(rewardListDesKey, ""); }
	/** The active network, or null when the device is offline. */
	public NetworkInfo getNetworkInfo() {
		// Looks up the service through ActivityStack's context, not the init context; a missing
		// ConnectivityManager also gives null.
		ConnectivityManager manager = (ConnectivityManager) ActivityStack.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
	/** Asks the server for the user's data again, e.g. the balance after a big win. */
	public void refreshUserInfo() { TaskManager.getInstance().submitTask(new UserDataRequest()); }
	/**
	 * Searches the same list as getGiftInfoById, so a game id is matched against that list's ids.
	 */
	public GameInfo getGameInfo(long gameId) { return getGiftInfoById(gameId); }
	/** The room settings are kept here too. */
	public SettingCache getRoomSetting() { return this; }
	/**
	 * True until a false is stored under "danmaku_enabled"; no method in this class writes that
	 * key.
	 */
	public boolean isDanmakuEnabled() { return preferences.getBoolean("danmaku_enabled", true); }

	/**
	 * One per instance and never written to preferences, so it starts empty after each init.
	 */
	private final RoomCache roomCache = new RoomCache();
	/** Rooms entered from the SDK's lists in this run, by room id. */
	public RoomCache getRoomCache() { return roomCache; }
	/**
	 * Null when no room with that id has been put into the cache.
	 */
	public RankItem getCachedRoom(long roomId) { return roomCache.rooms.get(roomId); }

	/**
	 * Wraps a LongSparseArray keyed by RankItem.roomId; entries live only as long as this cache
	 * object.
	 */
	public static class RoomCache {
		private final LongSparseArray<RankItem> rooms = new LongSparseArray<RankItem>();
		/**
		 * True when an entry exists for the id.
		 */
		public boolean hasRoom(long roomId) { return rooms.get(roomId) != null; }
		/**
		 * A second room with the same id replaces the first; a null room throws when its roomId is
		 * read.
		 */
		public void put(RankItem room) { rooms.put(room.roomId, room); }
	}
}
