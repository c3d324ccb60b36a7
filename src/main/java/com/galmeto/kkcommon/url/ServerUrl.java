/*
 * Lists the server and web-page endpoints the app calls, each constant holding two to four address
 * variants, and picks one variant per call. getUrl first looks for a system property named "kk."
 * plus the constant's name and returns it as-is when present. Otherwise AppFlags.testEnvironment
 * chooses between the releaseUrl and devUrl families, and AppFlags.altGiftList or
 * AppFlags.featureEnabled moves that choice to betaUrl or greyUrl when those are non-empty. The
 * static helpers apply this to HTTP_SERVER and ROOM_HTTP_SERVER. Nothing is cached, so flags or
 * properties changed at runtime take effect on the next call.
 */
package com.galmeto.kkcommon.url;

import android.text.TextUtils;

import com.galmeto.kkcommon.cfg.AppFlags;

public enum ServerUrl {
	/**
	 * Two-argument form: only releaseUrl and devUrl are set, so greyUrl and betaUrl stay null,
	 * TextUtils.isEmpty is true for them, and getUrl falls back to releaseUrl or devUrl whatever
	 * altGiftList or featureEnabled say.
	 */
	HTTP_UNI3GNET_URL("http://203.0.113.10:86/videoalliance",
			"http://203.0.113.11:8090/video"), // 联通本地流量计费地址
	HTTP_UNI3GNET_SEND_FLOWER_URL(
			"http://203.0.113.10:86/videoif/sendFlowers.do?",
			"http://203.0.113.11:8092/videoif/sendFlowers.do?"), //联通本地流量计费送花地址
	// 请求接口
	HTTP_SERVER("http://203.0.113.20:9090/meShow/entrance?parameter=",
			"http://api.media-one.example:8080/meShow/entrance?parameter=",
			"http://sandbox.media-one.example:8081/meShow/entrance?parameter=",
			"http://betaapi.media-eight.example:9090/meShow/entrance?parameter="),

	/**
	 * Four-argument form: every branch of getUrl has its own address, so both the testEnvironment
	 * switch and the grey or beta flags change the result.
	 */
	HTTP_SERVER_WEB("http://10.0.3.24:82","http://www.media-five.example","http://www.media-five.example","http://beta.media-eight.example:88"),//服务器web地址

	//充值接口
	HTTP_CHARGE_API("http://203.0.113.20:91/api8/s0?params=",
			"http://api8.media-one.example:8080/api8/s0?params=",
			"http://api8grey.media-one.example:8080/api8/s0?params=",
			"http://betaapi8.media-eight.example:9191/api8/s0?params="),

	HTTP_CHARGE_API_OLD("http://203.0.113.20:91/api8/entrance?parameter=",
			"http://api8.media-one.example:8080/api8/entrance?parameter=",
			"http://api8grey.media-one.example:8080/api8/entrance?parameter=",
			"http://betaapi8.media-eight.example:9191/api8/entrance?parameter="),

	//房间请求地址
	ROOM_HTTP_SERVER("http://10.0.3.8:81/?roomId=",
			"http://into1.media-eight.example/?roomId=",
			"http://into1.media-eight.example/?roomId=",
			"http://betainto.media-eight.example:81/?roomId=" ),

	//购票地址
	BUY_TICKET_URL("http://10.0.0.2:100/Extra/ticket", "http://www.media-one.example/extra/ticket"),

	HTTP_PAY_ORDER_QUERY("http://api8.media-two.example:9191/api8/s3?params=",
			"http://api8.media-one.example:8080/api8/s3?params=",
			"http://api8grey.media-one.example:8080/api8/s3?params=",
			"http://betaapi8.media-eight.example:9191/api8/s3?params="), //交易结果查询

	//3G流量通道充值地址
	HTTP_3GCHARGE_API("http://api8.media-one.example:8080/api8/s3?params=", "http://api8.media-one.example:8080/api8/s3?params="),


	/**
	 * Same paths as HTTP_SERVER but without the trailing parameter query, so a caller gets the
	 * bare entrance path rather than one ready for an appended parameter.
	 */
	HTTP_FILE_UPLOAD_URL("http://api1.media-two.example:9090/meShow/entrance",
			"http://api.media-one.example:8080/meShow/entrance",
			"http://sandbox.media-one.example:8081/meShow/entrance",
			"http://betaapi.media-eight.example:9090/meShow/entrance"),		// 上传文件

	HTTP_SERVER_WEB_SHARE("http://apk.media-eight.example","http://apk.media-eight.example"),//服务器web分享地址

	//授权登录地址
	AUTHORIZE_URL("http://10.0.0.2:9595/OpenServer/oauth2/authorize", "http://open.media-eight.example/OpenServer/oauth2/authorize"),

	SHARE_DYNAMIC_URL("http://cc.media-one.example:100/extra/share_state?newsId=", "http://www.media-one.example/extra/share_state?newsId="), //动态分享

	//新商城页面接口
	KK_SHOP_VIP_URL("http://10.0.3.21:1222/APP/shop/?type=vip", "http://m.media-one.example/APP/shop?type=vip","http://m.media-one.example/APP/shop?type=vip", "http://10.0.13.22:1222/APP/shop?type=vip"),
	/**
	 * For the shop entries up to this one greyUrl equals devUrl, so featureEnabled changes nothing
	 * for them; from KK_SHOP_BUY_DIAMOND on, greyUrl points elsewhere and the flag does switch the
	 * address.
	 */
	KK_SHOP_GUARD_URL("http://10.0.3.21:1222/appshop/guardReferral", "http://m.media-one.example/appshop/guardReferral", "http://m.media-one.example/appshop/guardReferral", "http://10.0.13.22:1222/appshop/guardReferral"),
	KK_SHOP_CAR_URL("http://10.0.3.21:1222/APP/shop/?type=car", "http://m.media-one.example/APP/shop?type=car", "http://m.media-one.example/APP/shop?type=car", "http://10.0.13.22:1222/APP/shop?type=car"),
	KK_SHOP_PRETTY_URL("http://10.0.3.21:1222/appshop/ticket", "http://m.media-one.example/appshop/ticket", "http://m.media-one.example/appshop/ticket", "http://10.0.13.22:1222/appshop/ticket"),
	KK_SHOP_BUY_CAR("http://10.0.3.21:1222/car/buy?propId=", "http://m.media-one.example/car/buy?propId=", "http://m.media-one.example/car/buy?propId=","http://10.0.13.22:1222/car/buy?propId="),
	KK_SHOP_BUY_VIP("http://10.0.3.21:1222/appshop/openVip?propId=", "http://m.media-one.example/appshop/openVip?propId=", "http://m.media-one.example/appshop/openVip?propId=", "http://10.0.13.22:1222/appshop/openVip?propId="),
	KK_SHOP_BUY_DIAMOND("http://10.0.3.21:1222/diamond/buymedal", "http://m.media-one.example/diamond/buymedal", "http://10.0.3.21:1223/diamond/buymedal", "http://10.0.13.22:1222/diamond/buymedal"), //勋章
	KK_SHOP_DIAMOND_EXCHANGE("http://10.0.3.21:1222/diamond/shop", "http://m.media-one.example/diamond/shop", "http://10.0.3.21:1223/diamond/shop", "http://10.0.13.22:1222/diamond/shop"), //钻石兑换
	KK_SHOP_NOBILITY("http://10.0.3.21:1222/appshop/nobility", "http://m.media-one.example/appshop/nobility", "http://10.0.3.21:1223/appshop/nobility", "http://10.0.13.22:1222/appshop/nobility"), //贵族
	/**
	 * Both variants are identical, so only a kk.KK_SHOP_NOBILITY_FAQ property can change what
	 * getUrl returns here.
	 */
	KK_SHOP_NOBILITY_FAQ("http://m.media-one.example/question?noticeId=1310", "http://m.media-one.example/question?noticeId=1310"), //贵族FAQ
	KK_SHOP_NOBILITY_POINTS("http://10.0.3.21:1222/point/shop", "https://m.media-one.example/point/shop", "http://10.0.3.21:1223/point/shop", "http://10.0.13.22:1222/point/shop"), //贵族积分兑换


    /**
     * Two-argument entries: with testEnvironment false getUrl gives devUrl, since greyUrl is null
     * and featureEnabled cannot take effect.
     */
    KK_STATISTICS_IS_UPLOAD_URL("http://10.0.0.2/LS", "http://y.media-eight.example/md/LS"), //查询data是否升级
    KK_STATISTICS_UPLOAD_DATA_URL("http://10.0.0.2/A/", "http://y.media-eight.example/md/ANDROID/"), //上传data文件

	KK_DYNAMIC_SHARE_URL("http://10.0.0.2:100/extra/share_state?newsId=", "http://www.media-one.example/extra/share_state?newsId="), //动态分享链接
	KK_AUDIO_DYNAMIC_SHARE_URL(
			"http://10.0.3.21:1202/news/",
			"https://m.media-five.example/news/",
			"http://10.0.3.21/news/",
			"http://10.0.13.22:1202/news/"), //电台动态分享链接
	KK_H5_SHARE_URL(
			"http://10.0.3.21:1202/",
			"https://m.media-five.example/",
			"http://10.0.3.21/",
			"http://10.0.13.22:1204/"), //H5分享链接

	KK_LOTTERY_URL("http://10.0.3.21:1600/rotate", "http://h5-game.media-five.example/rotate"), //转盘活动页面接口
	KK_ANALYTICS_URL("http://10.0.3.29:6161/apm-store-web/messagePosted", "http://u.media-eight.example/apm-store-web/messagePosted"),  //新的基础统计接口

	/**
	 * These five help pages carry the same address in both variants, so the environment flags
	 * never change their result; only the matching kk. property can.
	 */
	KK_APPLY_ANCHOR_CHANGE_FAMILY_URL("http://www.media-five.example/help/content?noticeId=927", "http://www.media-five.example/help/content?noticeId=927"),  //申请成为主播（更换家族）
	KK_APPLY_ANCHOR_URL("http://www.media-five.example/help/content?noticeId=926", "http://www.media-five.example/help/content?noticeId=926"),  //申请成为主播（旧）
	KK_APPLY_ANCHOR_EXCLUSIVE_URL("http://www.media-five.example/help/content?noticeId=925", "http://www.media-five.example/help/content?noticeId=925"),  //签约即独播影响（旧）
	KK_APPLY_ANCHOR_ENTER_URL("http://www.media-five.example/help/content?noticeId=924", "http://www.media-five.example/help/content?noticeId=924"),  //进入家族
	KK_APPLY_ANCHOR_AGREEMENT_URL("http://www.media-five.example/help/content?noticeId=923", "http://www.media-five.example/help/content?noticeId=923"),  //独家签约主播协议

	/**
	 * Three-argument form leaves betaUrl null, so with testEnvironment and altGiftList both true
	 * getUrl still returns releaseUrl, while featureEnabled in the other branch does switch devUrl
	 * to greyUrl.
	 */
	HELP_CENTER_URL("http://10.0.3.21:1222/novice", "http://m.media-one.example/novice","http://10.0.3.21:1223/novice"),  //新手协议
	CONTACT_US_URL("http://10.0.3.21:1223/connect_us", "https://m.media-one.example/connect_us","http://10.0.3.21:1223/connect_us"),  //联系我们
	/**
	 * Two constants share this line: KK_GAME takes all four variants and ONE_TO_ONE_HELP only two,
	 * so each resolves by its own argument count.
	 */
	KK_GAME("http://gameapi.media-two.example:9393/game/entrance?parameter=", "https://sapi.media-one.example/game/entrance?parameter=", "https://sapi.media-one.example/game/entrance?parameter=","http://10.0.13.27:9393/game/entrance?parameter="),ONE_TO_ONE_HELP("http://10.0.3.24:82/help/assistant","http://www.media-five.example/help/assistant"),
    /**
     * The double underscore is part of the constant's name, and so of its override key
     * kk.ONE_TO_ONE_ROOM__SERVER; renaming it changes that key.
     */
    ONE_TO_ONE_ROOM__SERVER("http://nodeinto.media-two.example:83/?userId=", "http://room54.media-eight.example:80/?userId=", "http://room54.media-eight.example:80/?userId=","http://10.0.13.26:83/?userId="),
	BONUS_RULE("http://10.0.3.21:1222/bounty/rule", "https://m.media-one.example/bounty/rule","http://10.0.3.21:1223/bounty/rule","http://10.0.13.22:1222/bounty/rule"),
	BONUS_FRIEND_REWARD("http://10.0.3.21:1222/bounty/invite", "https://m.media-one.example/bounty/invite","http://10.0.3.21:1223/bounty/invite","http://10.0.13.22:1222/bounty/invite"),
	BONUS_STRATEGY("http://10.0.3.21:1222/bounty/strategy", "https://m.media-one.example/bounty/strategy","http://10.0.3.21:1223/bounty/strategy","http://10.0.13.22:1222/bounty/strategy"),

	/**
	 * greyUrl and betaUrl equal releaseUrl here, so under testEnvironment the altGiftList flag
	 * changes nothing; in the other branch featureEnabled does switch from devUrl to greyUrl.
	 */
	ANSWER_STRATEGY("http://10.0.3.21:1200/answer/gonglue", "http://h5-game.media-five.example/answer/gonglue", "http://10.0.3.21:1200/answer/gonglue", "http://10.0.3.21:1200/answer/gonglue"),
	ANSWER_SHARE_INVITE("http://10.0.3.21:1200/extra/share?cid=70997&inviterId=", "http://h5-game.media-five.example/extra/share?cid=70997&inviterId=", "http://10.0.3.21:1200/extra/share?cid=70997&inviterId=","http://10.0.3.21:1200/extra/share?cid=70997&inviterId="),
	ANSWER_RULE("http://10.0.3.21:1200/answer/rule", "http://h5-game.media-five.example/answer/rule", "http://10.0.3.21:1200/answer/rule", "http://10.0.3.21:1200/answer/rule"),
	KK_BONUS_SHARE_URL("http://10.0.3.21:1202/red_envelope?sharerId=", "https://m.media-five.example/red_envelope?sharerId=","http://10.0.3.21/red_envelope?sharerId=","http://10.0.13.22:1204/red_envelope?sharerId="),
	KK_BONUS_SHARE_QUESTION_URL("http://10.0.3.21:1202/red_envelope/test?sharerId=", "https://m.media-five.example/red_envelope/test?sharerId=","http://10.0.3.21/red_envelope/test?sharerId=","http://10.0.13.22:1204/red_envelope/test?sharerId="),
	/**
	 * All four variants are identical, so every flag combination gives the same address and only
	 * the kk.DOLL_HELP property can replace it.
	 */
	DOLL_HELP("http://m.media-one.example/novice/zww", "http://m.media-one.example/novice/zww","http://m.media-one.example/novice/zww","http://m.media-one.example/novice/zww"),
	REPRESENT_RULE("http://10.0.3.24:82/static/represent_rule.html","http://www.media-five.example/static/represent_rule.html"),
	GOLD_TASK_LOTTER("http://10.0.3.24:82/activity_/gold_draw","https://www.media-five.example/activity_/gold_draw","http://10.0.3.92/activity_/gold_draw","http://10.0.13.22/activity_/gold_draw"),
	GOLD_TASK_SHOP("http://10.0.3.24:82/activity_/gold_mall","https://www.media-five.example/activity_/gold_mall","http://10.0.3.92/activity_/gold_mall","http://10.0.13.22/activity_/gold_mall"),
	PK_RANK_INTEGRAL_RULE("http://10.0.3.21:1222/novice/tt", "http://m.media-one.example/novice/tt", "http://10.0.3.21:1223/novice/tt", "http://10.0.13.22:1222/novice/tt"),
	EXCHANGE_DIAMOND("http://10.0.3.21:1200/diamond", "http://h5-game.media-five.example/diamond", "http://10.0.3.21:1201/diamond", "http://10.0.13.22:1200/diamond"),
	ALI_YUN_SERVER("http://203.0.113.30:9091/meShow-quiz/entrance?parameter=", "https://quizapi.quiz-host.example:9090/meShow-quiz/entrance?parameter=", "http://203.0.113.30:9091/meShow-quiz/entrance?parameter=","http://203.0.113.30:9091/meShow-quiz/entrance?parameter="),
	IAM_ACTOR_HELP("http://10.0.3.21:1222/novice/cash", "http://m.media-one.example/novice/cash", "http://10.0.3.21:1223/novice/cash"),
	SERVICE_AGREEMENT("http://m.media-one.example/question?noticeId=1403",  "http://m.media-one.example/question?noticeId=1403",  "http://m.media-one.example/question?noticeId=1403"),
	SIGN_AGREEMENT("http://10.0.3.21:1222/novice/signAgreement", "http://m.media-one.example/novice/signAgreement", "http://10.0.3.21:1223/novice/signAgreement"),
	ORDER_HELP("http://m.media-one.example/question?noticeId=1464",  "http://m.media-one.example/question?noticeId=1464",  "http://m.media-one.example/question?noticeId=1464",  "http://m.media-one.example/question?noticeId=1464"),
	LUCKY_BOX_HELP("http://m.media-one.example/question?noticeId=1523",  "http://m.media-one.example/question?noticeId=1523",  "http://m.media-one.example/question?noticeId=1523",  "http://m.media-one.example/question?noticeId=1523"),
	POSITIVE_ENERGY("http://10.0.3.21:1222/energy",  "https://m.media-one.example/energy","https://m.media-one.example/energy","http://10.0.13.22:1222/energy"),
	RICH_LEVEL_UPDATE_CELEBRATE_DESC("http://m.media-one.example/question?noticeId=28",  "http://m.media-one.example/question?noticeId=28"),
	PK_RANK_QUESTION_URL("http://m.media-one.example/question?noticeId=33",  "http://m.media-one.example/question?noticeId=33"),

	KK_SHI_HAN_URL("https://mobile.goods-partner.example/h5/partner/good_detail.html", "https://mobile.goods-partner.example/h5/partner/good_detail.html", "https://mobile.goods-partner.example/h5/partner/good_detail.html", "https://mobile.goods-partner.example/h5/partner/good_detail.html"),
	KK_NEW_CUSTOMER_SYSTEM("https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2","https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2"),

	/**
	 * The semicolon closes the constant list and must come before the fields and constructors;
	 * Java allows the trailing comma left before it.
	 */
	;


	/**
	 * The address fields are public and not final, so any code can reassign them; getUrl reads
	 * them on each call, so a reassignment shows up at once.
	 */
	public String releaseUrl;
	public String devUrl;
	public String greyUrl;//灰度服
	public String betaUrl;

	/**
	 * The constructor chosen by argument count decides which variants exist; the ones it does not
	 * set stay null and getUrl treats them as absent.
	 */
	private ServerUrl(String releaseUrl, String devUrl) {
		this.releaseUrl = releaseUrl;
		this.devUrl = devUrl;
	}

	private ServerUrl(String releaseUrl, String devUrl, String greyUrl) {
		this.releaseUrl = releaseUrl;
		this.devUrl = devUrl;
		this.greyUrl = greyUrl;
	}

	private ServerUrl(String releaseUrl, String devUrl, String greyUrl, String betaUrl) {
		this.releaseUrl = releaseUrl;
		this.devUrl = devUrl;
		this.greyUrl = greyUrl;
		this.betaUrl = betaUrl;
	}

	/**
	 * 请求接口
	 */
	public static String getHttpServer() {
		// Resolves through getUrl, so the kk.HTTP_SERVER property and every environment flag
		// apply.
		return HTTP_SERVER.getUrl();
	}

	/**
	 * The API address of the environment without its grey/beta variant (the default address of
	 * getUrl).
	 */
	public static String getDefaultUrl() {
		// Same as getUrl on HTTP_SERVER with altGiftList and featureEnabled both off: the property
		// override first, then only the testEnvironment switch.
		if (HTTP_SERVER.setting() != null) return HTTP_SERVER.setting();
		// Example: with testEnvironment true and altGiftList true, getUrl returns HTTP_SERVER's
		// betaUrl while this method still returns releaseUrl.
		return AppFlags.testEnvironment ? HTTP_SERVER.releaseUrl : HTTP_SERVER.devUrl;
	}

	/**
	 * 房间请求地址
	 */
	public static String getRoomHttpServer() {
		return ROOM_HTTP_SERVER.getUrl();
	}
	
	/**
	 * The setting kk.<name> (a system property), when given, replaces the addresses below.
	 */
	private String setting() {
		// name() is the enum constant's declared name, so HTTP_SERVER reads the property
		// kk.HTTP_SERVER; a missing property gives null and lets the flag logic run.
		return System.getProperty("kk." + name());
	}

	/**
	 * 根据环境开关选择对应的接口地址，betaUrl、greyUrl为空时使用默认地址
	 */
	public String getUrl(){
		// The property value is returned unchecked, so a property set to an empty string yields an
		// empty address rather than a fallback.
		if (setting() != null) return setting();
		if (AppFlags.testEnvironment) {
			// betaUrl wins only when altGiftList is set and betaUrl is non-empty; two- and
			// three-argument constants therefore return releaseUrl here.
			if (AppFlags.altGiftList && !TextUtils.isEmpty(betaUrl)) {
				return betaUrl;
			} else {
				return releaseUrl;
			}
		} else {
			// greyUrl needs featureEnabled and a non-empty value; two-argument constants, whose
			// greyUrl is null, fall through to devUrl.
			if (AppFlags.featureEnabled && !TextUtils.isEmpty(greyUrl)) {
				return greyUrl;
			} else {
				return devUrl;
			}
		}
	}
}
