/*
 * Keeps one shared instance that holds the user's account, settings and resource lists in plain
 * fields. getInstance builds it lazily. init must follow once, giving it the application context
 * and the preferences and then running load. Setters of persisted values write the field and then
 * one key through save; every other setter changes memory only, and its value is lost on restart.
 * clearSession removes the account fields and keys, reset rereads the file, and setUserProfile
 * fills the account from a profile. The followed and blocked id sets never go to disk.
 */
package com.galmeto.kkcommon;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmeto.kkcommon.payment.UserPackageInfo;
import com.galmeto.kkcommon.struct.AnimationsListDownloadInfo;
import com.galmeto.kkcommon.struct.FriendItem;
import com.galmeto.kkcommon.struct.GifEmoticon;
import com.galmeto.kkcommon.struct.ListItem;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.util.AppUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in user and the session values that requests, settings and screens read. The account
 * (id, token, guest flag, login type, open-platform id, phone, money ...) and the resource lists are
 * kept in the SharedPreferences file kk_user, so they survive a restart once init has run.
 */
public class UserManager {

	/**
	 * Created on the first getInstance call; it has no context or preferences until init runs.
	 */
	private static UserManager instance;
	private boolean abroad;
	private String accessToken;
	private String account;
	private String accountToken;
	private long actor;
	private boolean admin;
	private boolean agent;
	private boolean anchor;
	private List<AnimationsListDownloadInfo> animationInfos;
	private List<AnimationsListDownloadInfo> animationPreInfos;
	private boolean anonymous;
	private boolean apngEmoEnabled;
	private boolean autoLogin;
	private boolean autoPlay;
	private String avatar;
	private String avatarUrl;
	private long balance;
	private boolean banned;
	private boolean bannerAutoShow;
	private String birthday;
	private List<AnimationsListDownloadInfo> bundleInfos;
	private String cachedSession;
	private int carrots;
	private String channel;
	private String channelCode;
	private String channelId;
	private String channelSubId;
	private String chargeFrom;
	private boolean checkedX86;
	private String city;
	private int coinCount;
	private int coins;
	private Context context;
	private String country;
	private int couponCount;
	private long createTime;
	private int currentPayType;
	private String deviceId;
	private String deviceUId;
	private int diamond;
	private String email;
	private String enterFrom;
	private String extraInfo;
	private int familyApplyStatus;
	private int fansCount;
	private boolean flag;
	private int followCount;
	private boolean fourYearShown;
	private int fourYearVersion;
	private List<FriendItem> friendList;
	private String fromPage;
	private int gameStatus;
	private ArrayList<GifEmoticon> gifEmoticons;
	/**
	 * Starts true, unlike the other boolean fields, and is never persisted.
	 */
	private boolean giftAnimEnabled = true;
	private int giftIconUrlPrefix;
	private String giftIconUrlSuffix;
	private int giftTipShown;
	private long gold;
	private boolean guest;
	private String h5BaseUrl;
	private String hometown;
	private boolean hornDisabled;
	private String language;
	private long lastDailyTime;
	private long lastGameId;
	private long lastLoginTime;
	private long lastSeen;
	private long lastSyncTime;
	private int level;
	private int levelScore;
	private String levelUpResourceMd5;
	private String levelUpResourceUrl;
	private int likeCount;
	private boolean liveOn;
	private String location;
	private boolean login;
	private int loginType;
	private String maskedPhone;
	private boolean micEnabled;
	private long money;
	private boolean muted;
	private boolean mysteryBlocked;
	private long mysteryId;
	private boolean newUser;
	private String nickName;
	private String nickname;
	private boolean notificationEnabled;
	private boolean notifyEnabled;
	private boolean official;
	private String openPlatformToken;
	private String openPlatformUid;
	private String openUuid;
	private String pageId;
	private String payEntrance;
	private boolean payRemind;
	private int payType;
	private int pendingCoupon;
	private int pendingPayType;
	private String phone;
	private String phoneNum;
	private String phoneNumber;
	private int platformType;
	private int points;
	private boolean privacyAccepted;
	private UserProfile profile;
	private boolean pushConventionAccepted;
	private int pushCount;
	private boolean pushEnabled;
	private String qqId;
	private int rank;
	private String rechargeSource;
	private long rechargeValue;
	private String region;
	private boolean registered;
	private String reportCode;
	private int resUrlPrefix;
	private String resUrlSuffix;
	private int richLevel;
	private int roleType;
	private int roomId;
	private ListItem roomInfo;
	private int roomMode;
	private String savedDeviceId;
	private String school;
	private int score;
	private int sex;
	private boolean showCardPayTip;
	private boolean showStealthTip;
	private String signature;
	private boolean soundEnabled;
	private boolean stealthRight;
	private long syncTime;
	private long targetId;
	private boolean tencentShown;
	private int tencentVersion;
	private int timestampOffset;
	private String token;
	private int unreadMsgCount;
	private int unreadNoticeCount;
	private boolean unsupportedAbi;
	private String updateMode;
	private String updateUrl;
	private int updateVersion;
	private long userId;
	private BasicUserInfo userInfo;
	private int userLevel;
	private String userName;
	/**
	 * Starts as an empty list, so getUserPackages returns non-null until setUserPackages passes
	 * null.
	 */
	private List<UserPackageInfo> userPackages = new ArrayList<UserPackageInfo>();
	private String userPortrait;
	private UserProfile userProfile;
	private int userRole;
	private int userStatus;
	private int userType;
	private int versionCode;
	private boolean vibrateEnabled;
	private int vip;
	private int vipLevel;
	private int vipType;
	private boolean visitor;
	private String wechatId;
	private String weiboId;
	private boolean x86Rom;
	private boolean x86RomChecked;
	private List<AnimationsListDownloadInfo> zipInfos;


	private static final String PREFS_NAME = "kk_user";
	private static final int FLAG_SKIP_AVATAR_CACHE = 1;
	/**
	 * Gson needs the full generic type at run time to build AnimationsListDownloadInfo items. A
	 * plain List.class would give maps instead.
	 */
	private static final Type INFO_LIST = new TypeToken<List<AnimationsListDownloadInfo>>() {}.getType();
	/**
	 * Null until init. save and reset do nothing while it is null, and load must not run before it
	 * is set.
	 */
	private SharedPreferences prefs;
	/**
	 * Ids of followed users, kept in memory only. addFollow and setUserProfile add to it,
	 * setTargetId removes from it, and clearSession empties it.
	 */
	private final Set<Long> followed = new HashSet<>();
	private final Set<Long> blocked = new HashSet<>();
	/**
	 * Bit mask persisted under the key flags. Bit 1 is FLAG_SKIP_AVATAR_CACHE, the only bit this
	 * class reads.
	 */
	private int flags;
	private String payFrom;
	private boolean pushUnsupported;
	private long zipDtime;
	private int screenType;
	private int liveType;

	/**
	 * Reads back what the last run persisted: the signed-in account, the flags and the resource lists.
	 */
	private void load() {
		// Each default matches what a missing key should mean, so a key that clearSession removed
		// reads back as the signed-out value. newUser defaults to true, so a fresh install counts
		// as new.
		userId = prefs.getLong("userId", 0);
		newUser = prefs.getBoolean("newUser", true);
		token = prefs.getString("token", null);
		guest = prefs.getBoolean("guest", false);
		visitor = prefs.getBoolean("visitor", false);
		loginType = prefs.getInt("loginType", 0);
		openUuid = prefs.getString("openUuid", null);
		openPlatformUid = prefs.getString("openPlatformUid", null);
		openPlatformToken = prefs.getString("openPlatformToken", null);
		accountToken = prefs.getString("accountToken", null);
		accessToken = prefs.getString("accessToken", null);
		phoneNum = prefs.getString("phoneNum", null);
		nickname = prefs.getString("nickname", null);
		money = prefs.getLong("money", 0);
		account = prefs.getString("account", null);
		deviceId = prefs.getString("deviceId", null);
		savedDeviceId = prefs.getString("savedDeviceId", null);
		userRole = prefs.getInt("userRole", 0);
		roleType = prefs.getInt("roleType", 0);
		platformType = prefs.getInt("platformType", 0);
		richLevel = prefs.getInt("richLevel", 0);
		actor = prefs.getLong("actor", 0);
		avatarUrl = prefs.getString("avatarUrl", null);
		lastLoginTime = prefs.getLong("lastLoginTime", 0);
		autoLogin = prefs.getBoolean("autoLogin", false);
		privacyAccepted = prefs.getBoolean("privacyAccepted", false);
		levelUpResourceUrl = prefs.getString("levelUpResourceUrl", null);
		levelUpResourceMd5 = prefs.getString("levelUpResourceMd5", null);
		zipDtime = prefs.getLong("zipDtime", 0);
		flags = prefs.getInt("flags", 0);
		// Defaults to true, so the stealth tip keeps showing until setShowStealthTip(false)
		// persists false.
		showStealthTip = prefs.getBoolean("showStealthTip", true);
		// Each list is null when its key is missing or its JSON fails to parse.
		animationInfos = readInfos("animationInfos");
		animationPreInfos = readInfos("animationPreInfos");
		bundleInfos = readInfos("bundleInfos");
		zipInfos = readInfos("zipInfos");
	}

	/**
	 * Gson reports parse errors as RuntimeExceptions, so corrupt text yields null, like a missing
	 * key, instead of breaking load. A list saved as null is stored as the text null, which parses
	 * back to null.
	 */
	private List<AnimationsListDownloadInfo> readInfos(String key) {
		String json = prefs.getString(key, null);
		if (json == null) {
			return null;
		}
		try {
			return new Gson().fromJson(json, INFO_LIST);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private void save(String key, Object value) {
		// Before init there is no file, so the call is dropped and the value lives in memory only.
		if (prefs == null) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		// A null value removes the key, so load falls back to its default, for example null for
		// avatarUrl.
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
		// apply writes asynchronously and reports no failure. The field already holds the new
		// value, so readers in this process see it at once.
		editor.apply();
	}

	public void addFollow(long userId) {
		followed.add(userId);
	}

	public void clearCachedSession() {
		cachedSession = null;
	}

	/**
	 * Forgets the signed-in account: the session values and the persisted copy of them.
	 */
	public void clearSession() {
		// Only account fields are reset here. The device ids, privacyAccepted, autoLogin,
		// lastLoginTime, flags, the resource lists and newUser all survive a logout.
		userId = 0;
		token = null;
		guest = false;
		visitor = false;
		loginType = 0;
		openUuid = null;
		openPlatformUid = null;
		openPlatformToken = null;
		accountToken = null;
		accessToken = null;
		phoneNum = null;
		nickname = null;
		money = 0;
		account = null;
		userRole = 0;
		roleType = 0;
		richLevel = 0;
		actor = 0;
		avatarUrl = null;
		followed.clear();
		if (prefs != null) {
			// These keys must stay in step with the fields reset above and with load. A new
			// persisted account field needs adding in all three places.
			String[] keys = {"userId", "token", "guest", "visitor", "loginType", "openUuid", "openPlatformUid", "openPlatformToken",
					"accountToken", "accessToken", "phoneNum", "nickname", "money", "account", "userRole", "roleType", "richLevel", "actor", "avatarUrl"};
			SharedPreferences.Editor editor = prefs.edit();
			for (String key : keys) {
				editor.remove(key);
			}
			editor.apply();
		}
	}

	/**
	 * Until init runs, every persisted setter changes memory only.
	 */
	public static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	/**
	 * hasFollowed, isFollowed and isFollowing all check the same in-memory set.
	 */
	public boolean hasFollowed(long userId) {
		return followed.contains(userId);
	}

	/**
	 * Each call rereads the file, replacing the persisted fields in memory with what is on disk.
	 */
	public static void init(Context context) {
		UserManager manager = getInstance();
		// The application context outlives any activity passed in. The fallback covers a context
		// whose getApplicationContext returns null.
		manager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// prefs must be set before load runs, since load reads through it.
		manager.prefs = manager.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		manager.load();
	}

	public boolean isBlocked(long userId) {
		return blocked.contains(userId);
	}

	public boolean isFollowed(long userId) {
		return followed.contains(userId);
	}

	public boolean isFollowing(long userId) {
		return followed.contains(userId);
	}

	public void logout() {
		clearSession();
	}

	/**
	 * Writes an int into the kk_user file without touching any field. For example,
	 * putPreference("flags", 3) leaves the flags field as it was until the next load reads 3.
	 */
	public void putPreference(String key, int value) {
		save(key, value);
	}

	public void recordCode(String code) {
		reportCode = code;
	}

	/**
	 * The list stays null until setFriendList sets it again.
	 */
	public void refreshFriends() {
		friendList = null;
	}

	/**
	 * Same effect as recordCode: both keep only the last code.
	 */
	public void reportEvent(String code) {
		reportCode = code;
	}

	/** Reads the saved session back into the one instance that SettingCache and every UserSession hold. */
	public static void reset() {
		// Does nothing before init. Memory-only fields keep their values. apply updates the
		// preferences in memory at once, so load sees even saves that are still being written.
		if (instance != null && instance.prefs != null) instance.load();
	}

	/**
	 * Changes both the field and the file. The list goes to disk as Gson JSON, which readInfos
	 * reads back on the next load.
	 */
	public void saveAnimationInfos(List<AnimationsListDownloadInfo> infos) {
		this.animationInfos = infos;
		save("animationInfos", new Gson().toJson(infos));
	}

	public void saveAnimationPreInfos(List<AnimationsListDownloadInfo> infos) {
		this.animationPreInfos = infos;
		save("animationPreInfos", new Gson().toJson(infos));
	}

	public void saveBundleInfos(List<AnimationsListDownloadInfo> infos) {
		this.bundleInfos = infos;
		save("bundleInfos", new Gson().toJson(infos));
	}

	public void saveDeviceId(String deviceId) {
		// savedDeviceId and deviceId are separate keys, and this touches only savedDeviceId.
		savedDeviceId = deviceId;
		save("savedDeviceId", deviceId);
	}

	public void saveZipDtime(long dtime) {
		zipDtime = dtime;
		save("zipDtime", dtime);
	}

	public void saveZipInfos(List<AnimationsListDownloadInfo> infos) {
		this.zipInfos = infos;
		save("zipInfos", new Gson().toJson(infos));
	}

	public void setFlag(int flag, boolean on) {
		// Sets or clears only the given bits. With flags at 0, setFlag(1, true) gives 1 and
		// setFlag(1, false) gives 0 again, leaving the other bits alone. The whole mask is then
		// saved.
		flags = on ? flags | flag : flags & ~flag;
		save("flags", flags);
	}

	public void setRoomParams(int screenType, int liveType) {
		this.screenType = screenType;
		this.liveType = liveType;
	}

	public boolean skipAvatarCache() {
		// True when bit 1 of flags is set.
		return (flags & FLAG_SKIP_AVATAR_CACHE) != 0;
	}

	public boolean isAbroad() {
		return abroad;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccount() {
		return account;
	}

	public String getAccountToken() {
		return accountToken;
	}

	/**
	 * Despite the is prefix, it returns the stored long actor value.
	 */
	public long isActor() {
		return actor;
	}

	public boolean isAdmin() {
		return admin;
	}

	public boolean isAgent() {
		return agent;
	}

	public boolean isAnchor() {
		return anchor;
	}

	public List<AnimationsListDownloadInfo> getAnimationInfos() {
		return animationInfos;
	}

	public List<AnimationsListDownloadInfo> getAnimationPreInfos() {
		return animationPreInfos;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public boolean isApngEmoEnabled() {
		return apngEmoEnabled;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
		// Persisted, and clearSession leaves it in place.
		save("autoLogin", autoLogin);
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
		save("avatarUrl", avatarUrl);
	}

	public long getBalance() {
		// Reads money, not the balance field. setBalance likewise goes through setMoney, so the
		// balance is persisted.
		return money;
	}

	public void setBalance(long balance) {
		setMoney(balance);
	}

	public boolean isBanned() {
		return banned;
	}

	public boolean isBannerAutoShow() {
		return bannerAutoShow;
	}

	public void setBannerAutoShow(boolean bannerAutoShow) {
		this.bannerAutoShow = bannerAutoShow;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public List<AnimationsListDownloadInfo> getBundleInfos() {
		return bundleInfos;
	}

	public String getCachedSession() {
		return cachedSession;
	}

	public void setCarrots(int carrots) {
		this.carrots = carrots;
	}

	public String getChannel() {
		// Returns the same value as getChannelId.
		return channelId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelSubId(String channelSubId) {
		this.channelSubId = channelSubId;
	}

	public void setChargeFrom(String chargeFrom) {
		this.chargeFrom = chargeFrom;
	}

	public boolean hasCheckedX86() {
		return checkedX86;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getCoinCount() {
		return coinCount;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public Context getContext() {
		return context;
	}

	public String getCountry() {
		return country;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getCurrentPayType() {
		return currentPayType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		save("deviceId", deviceId);
	}

	/** The device's unique id, worked out on first use. */
	public String getDeviceUId() {
		// Worked out once and then cached. Before init the context is null, so it returns null and
		// tries again on the next call.
		if (deviceUId == null && context != null) {
			deviceUId = AppUtils.getDeviceUniqueId(context);
		}
		return deviceUId;
	}

	public int getDiamond() {
		return diamond;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnterFrom(String enterFrom) {
		this.enterFrom = enterFrom;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setFamilyApplyStatus(int familyApplyStatus) {
		this.familyApplyStatus = familyApplyStatus;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public void setFourYearShown(boolean fourYearShown) {
		this.fourYearShown = fourYearShown;
	}

	public int getFourYearVersion() {
		return fourYearVersion;
	}

	public void setFourYearVersion(int fourYearVersion) {
		this.fourYearVersion = fourYearVersion;
	}

	public void setFriendList(List<FriendItem> friendList) {
		this.friendList = friendList;
	}

	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	public ArrayList<GifEmoticon> getGifEmoticons() {
		return gifEmoticons;
	}

	public boolean isGiftAnimEnabled() {
		return giftAnimEnabled;
	}

	public void setGiftAnimEnabled(boolean giftAnimEnabled) {
		this.giftAnimEnabled = giftAnimEnabled;
	}

	public int getGiftIconUrlPrefix() {
		return giftIconUrlPrefix;
	}

	public String getGiftIconUrlSuffix() {
		return giftIconUrlSuffix;
	}

	public void setGiftTipShown(int giftTipShown) {
		this.giftTipShown = giftTipShown;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public boolean isGuest() {
		return guest;
	}

	public String getH5BaseUrl() {
		return h5BaseUrl;
	}

	public void setThirdPartyUrl(String url) {
		this.h5BaseUrl = url;
	}

	public String getHometown() {
		return hometown;
	}

	public boolean isHornDisabled() {
		return hornDisabled;
	}

	public String getLanguage() {
		return language;
	}

	public long getLastDailyTime() {
		return lastDailyTime;
	}

	public void setLastDailyTime(long lastDailyTime) {
		this.lastDailyTime = lastDailyTime;
	}

	public void setLastGameId(long lastGameId) {
		this.lastGameId = lastGameId;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
		save("lastLoginTime", lastLoginTime);
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	public long getLastSyncTime() {
		return lastSyncTime;
	}

	public int getLevel() {
		return level;
	}

	public int getLevelScore() {
		return levelScore;
	}

	public void setLevelUpResourceMd5(String levelUpResourceMd5) {
		this.levelUpResourceMd5 = levelUpResourceMd5;
		save("levelUpResourceMd5", levelUpResourceMd5);
	}

	public void setLevelUpResourceUrl(String levelUpResourceUrl) {
		this.levelUpResourceUrl = levelUpResourceUrl;
		save("levelUpResourceUrl", levelUpResourceUrl);
	}

	public int getLikeCount() {
		return likeCount;
	}

	public boolean isLiveOn() {
		return liveOn;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isLogin() {
		// True only for a non-empty token, so a token of "" counts as signed out.
		return getLoginInfo() != null;
	}

	/** The session of a signed-in user (his token); null for a guest or a signed-out user. */
	public String getLoginInfo() {
		return android.text.TextUtils.isEmpty(token) ? null : token;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setMaskedPhone(String maskedPhone) {
		this.maskedPhone = maskedPhone;
	}

	public boolean isMicEnabled() {
		return micEnabled;
	}

	public void setMicEnabled(boolean micEnabled) {
		this.micEnabled = micEnabled;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
		save("money", money);
	}

	public boolean isMuted() {
		return muted;
	}

	public boolean isMysteryBlocked() {
		return mysteryBlocked;
	}

	public long getMysteryId() {
		return mysteryId;
	}

	public boolean isNewUser() {
		return newUser;
	}

	public String getNickName() {
		// getNickName and getNickname both read the persisted nickname field, and setNickName
		// hands on to setNickname.
		return nickname;
	}

	public void setNickName(String nickName) {
		setNickname(nickName);
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
		save("nickname", nickname);
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
	}

	public void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}

	public boolean isOfficial() {
		return official;
	}

	public String getOpenPlatformToken() {
		return openPlatformToken;
	}

	public String getOpenPlatformUid() {
		return openPlatformUid;
	}

	/** The open platform that the user logged in with and his uid there, his account, as SettingCache.setAccount stores them. */
	public void setOpenPlatform(String uid, int type) {
		// account and openPlatformUid both take the uid, and both are saved along with loginType,
		// so load restores the same pairing.
		openPlatformUid = uid;
		account = uid;
		save("account", uid);
		loginType = type;
		save("openPlatformUid", uid);
		save("loginType", type);
	}

	public String getOpenUuid() {
		return openUuid;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setPayEntrance(String payEntrance) {
		this.payEntrance = payEntrance;
	}

	public boolean isPayRemind() {
		return payRemind;
	}

	public void setPayRemind(boolean payRemind) {
		this.payRemind = payRemind;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getPendingCoupon() {
		return pendingCoupon;
	}

	public void setPendingCoupon(int pendingCoupon) {
		this.pendingCoupon = pendingCoupon;
	}

	public void setPendingPayType(int pendingPayType) {
		this.pendingPayType = pendingPayType;
	}

	public String getPhone() {
		// getPhone, getPhoneNum and getPhoneNumber all read the persisted phoneNum.
		return phoneNum;
	}

	public void setPhone(String phone) {
		phoneNum = phone;
		save("phoneNum", phone);
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getPhoneNumber() {
		return phoneNum;
	}

	public int getPlatformType() {
		return platformType;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public boolean isPrivacyAccepted() {
		return privacyAccepted;
	}

	public void setPrivacyAccepted(boolean privacyAccepted) {
		// Persisted, and clearSession does not remove it.
		this.privacyAccepted = privacyAccepted;
		save("privacyAccepted", privacyAccepted);
	}

	public UserProfile getProfile() {
		// Reads userProfile, the same field that getUserProfile returns.
		return userProfile;
	}

	public boolean isPushConventionAccepted() {
		return pushConventionAccepted;
	}

	public void setPushConventionAccepted(boolean pushConventionAccepted) {
		this.pushConventionAccepted = pushConventionAccepted;
	}

	public int getPushCount() {
		return pushCount;
	}

	public void setPushEnabled(boolean pushEnabled) {
		this.pushEnabled = pushEnabled;
	}

	public String getQqId() {
		return qqId;
	}

	public void setQqId(String qqId) {
		this.qqId = qqId;
	}

	public int getRank() {
		return rank;
	}

	public void setRechargeSource(String rechargeSource) {
		this.rechargeSource = rechargeSource;
	}

	public long getRechargeValue() {
		return rechargeValue;
	}

	public void setRechargeValue(long rechargeValue) {
		this.rechargeValue = rechargeValue;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public int getResUrlPrefix() {
		return resUrlPrefix;
	}

	public String getResUrlSuffix() {
		return resUrlSuffix;
	}

	public int getRichLevel() {
		return richLevel;
	}

	public void setRichLevel(int richLevel) {
		this.richLevel = richLevel;
	}

	public int getRoleType() {
		return roleType;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomInfo(ListItem roomInfo) {
		this.roomInfo = roomInfo;
	}

	public void setRoomMode(int roomMode) {
		this.roomMode = roomMode;
	}

	public String getSavedDeviceId() {
		return savedDeviceId;
	}

	public String getSchool() {
		return school;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public static UserSession getSession() {
		// Returns a new UserSession on every call; none is cached here.
		return new UserSession();
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public boolean isShowCardPayTip() {
		return showCardPayTip;
	}

	public void setShowCardPayTip(boolean showCardPayTip) {
		this.showCardPayTip = showCardPayTip;
	}

	public boolean isShowStealthTip() {
		return showStealthTip;
	}

	public void setShowStealthTip(boolean showStealthTip) {
		this.showStealthTip = showStealthTip;
		save("showStealthTip", showStealthTip);
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	/**
	 * The stealth switch is the session's mic flag, which HttpManager flips when the server accepts it.
	 */
	public boolean isStealth() {
		return micEnabled;
	}

	public boolean hasStealthRight() {
		return stealthRight;
	}

	public long getSyncTime() {
		return syncTime;
	}

	/** The user last unfollowed (the unfollow reply sets it), no longer among the followed. */
	public void setTargetId(long targetId) {
		this.targetId = targetId;
		followed.remove(targetId);
	}

	public void setTencentShown(boolean tencentShown) {
		this.tencentShown = tencentShown;
	}

	public int getTencentVersion() {
		return tencentVersion;
	}

	public void setTencentVersion(int tencentVersion) {
		this.tencentVersion = tencentVersion;
	}

	public void setTimestampOffset(int timestampOffset) {
		this.timestampOffset = timestampOffset;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		// Saved first, and a null token removes the key. A non-empty token then clears newUser
		// once and persists that; an empty or null token leaves newUser as it was.
		this.token = token;
		save("token", token);
		// A user stays new (guest login at start) until a login has given him a token.
		if (newUser && !android.text.TextUtils.isEmpty(token)) {
			newUser = false;
			save("newUser", false);
		}
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public int getUnreadNoticeCount() {
		return unreadNoticeCount;
	}

	public boolean isUnsupportedAbi() {
		return unsupportedAbi;
	}

	public String getUpdateMode() {
		return updateMode;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public int getUpdateVersion() {
		return updateVersion;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		// Persisted, so the id survives restarts until clearSession removes it.
		this.userId = userId;
		save("userId", userId);
	}

	public BasicUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(BasicUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public String getUserName() {
		return userName;
	}

	public List<UserPackageInfo> getUserPackages() {
		return userPackages;
	}

	public void setUserPackages(List<UserPackageInfo> userPackages) {
		this.userPackages = userPackages;
	}

	public String getUserPortrait() {
		return userPortrait;
	}

	public UserProfile getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(UserProfile userProfile) {
		// The profile must be non-null, because it is dereferenced straight away.
		this.userProfile = userProfile;
		userInfo = userProfile; // the logged-in user's info, as the top-up page reads it
		// The logged-in user is the profile's: its id, name and portrait, and the token a registration hands back.
		setUserId(userProfile.getUserId());
		// setNickname and setAvatarUrl persist, like setUserId. A null name or URL removes its
		// key.
		setNickname(userProfile.getNickname());
		setAvatarUrl(userProfile.getAvatarUrl());
		// An empty token in the profile keeps the current one, so a profile without a token does
		// not sign the user out.
		if (!android.text.TextUtils.isEmpty(userProfile.getToken())) setToken(userProfile.getToken());
		// The prop that the profile parser looks for (100004) gives the right to go stealth.
		stealthRight = userProfile.getPropId() == 100004;
		// The ids that a login hands on as the ones the user follows (comma-separated), kept beside those followed since.
		if (!android.text.TextUtils.isEmpty(userProfile.getFollowedIds())) {
			// Ids are trimmed, so "5, 9,5" adds 5 and 9, and the set absorbs the repeat. split
			// drops trailing empty pieces. An empty middle piece or non-digit text throws
			// NumberFormatException, by which point the fields above are already saved.
			for (String id : userProfile.getFollowedIds().split(",")) followed.add(Long.parseLong(id.trim()));
		}
	}

	public int getUserRole() {
		return userRole;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVibrateEnabled(boolean vibrateEnabled) {
		this.vibrateEnabled = vibrateEnabled;
	}

	public boolean isVip() {
		// Any positive vip value counts; 0 or a negative value does not.
		return vip > 0;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getVipType() {
		return vipType;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	public boolean isVisitor() {
		return visitor;
	}

	public String getWechatId() {
		return wechatId;
	}

	public String getWeiboId() {
		return weiboId;
	}

	public void setWeiboId(String weiboId) {
		this.weiboId = weiboId;
	}

	public String getPayFrom() {
		return payFrom;
	}

	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}

	/** Set when the device can't take push (no push service for its ROM). */
	public boolean isPushUnsupported() {
		return pushUnsupported;
	}

	public void setPushUnsupported(boolean pushUnsupported) {
		this.pushUnsupported = pushUnsupported;
	}

	/** Check-in is for signed-in accounts, not guests. */
	public boolean shouldShowCheckIn() {
		// Needs both a real id and a non-guest account. userId 12 with guest false shows it;
		// userId 0 or guest true hides it.
		return userId > 0 && !guest;
	}

	public boolean isX86Rom() {
		return x86Rom;
	}

	public void setX86Rom(boolean x86Rom) {
		this.x86Rom = x86Rom;
	}

	public void setX86RomChecked(boolean x86RomChecked) {
		this.x86RomChecked = x86RomChecked;
	}

	public List<AnimationsListDownloadInfo> getZipInfos() {
		// Null when no zip list was saved or its JSON failed to parse.
		return zipInfos;
	}
}
