package com.zalmelio.adlibrary.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.adlibrary.bean.ADTVModel;
import com.zalmelio.adlibrary.bean.ADVideoDataListBean;
import com.zalmelio.adlibrary.bean.AdHistoryBean;
import com.zalmelio.adlibrary.bean.ConfigBean;
import com.zalmelio.adlibrary.bean.DownloadInfo;
import com.zalmelio.adlibrary.bean.FavoriteBean;
import com.zalmelio.adlibrary.bean.HistoryBean;
import com.zalmelio.adlibrary.bean.LoadType;
import com.zalmelio.adlibrary.bean.PublicConfigBean;
import com.zalmelio.adlibrary.bean.VideoBean;
import com.zalmelio.adlibrary.bean.VideoDataListBean;
import com.zalmelio.adlibrary.bean.WXGZHBean;
import com.zalmelio.adlibrary.http.HttpUtil;
import com.zalmelio.adlibrary.utils.DownLoaderAPK;
import com.zalmelio.adlibrary.utils.GDTManager;
import com.zalmelio.adlibrary.utils.PackageUtil;
import com.zalmelio.adlibrary.utils.RandomUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfig {
	
	public static List<DownloadInfo> downloadInfos = new ArrayList<DownloadInfo>();

	/**
	 * Replaced with a new list by initVideoBean. Read by getnoadVideowebBaseUrl and isPlayOnweb.
	 * It holds only entries that had platform, name and playonbroswer.
	 */
	public static List<VideoBean> videoBeans = new ArrayList<VideoBean>();

	/**
	 * Replaced by initselfadBeans. It is the pool from which GetSelfADByCount picks ads and which
	 * ISInistallSelfAD searches.
	 */
	public static List<ADBean> selfadBeans = new ArrayList<ADBean>();

	/**
	 * Replaced by initwxgzhBeans. Each entry's isPicExist reflects whether its jpg was present
	 * under GZHPath when the list was parsed.
	 */
	public static List<WXGZHBean> wxgzhBeans = new ArrayList<WXGZHBean>();

	/**
	 * Every comma-separated switch list in configBean is compared against this value. It stays ""
	 * until the caller assigns it, and a list that is itself empty then matches, because
	 * "".split(",") yields one empty element.
	 */
	public static String versioncode = "";

	/**
	 * Inserted at the %s of the configbaseURL templates. It must be set before initConfigJson
	 * runs, or the per-app config path gets an empty segment.
	 */
	public static String APPKEY="";

	/**
	 * Must name a key inside the config's "channel" object. Otherwise getConfigBean returns null
	 * and every feature check below reports false.
	 */
	public static String Channel="";

	/**
	 * Mirror bases are tried in the order 1, 2, 3 by every fetch below. Only the first can be
	 * overridden, through the "ad.config" system property.
	 */
	private static final String baseURL1 = System.getProperty("ad.config", "http://203.0.113.10/sjdszb1/");
	private static final String baseURL2 = "http://storage.cdn.example/sjdszb1/";
	private static final String baseURL3 = "http://www.mirror.example/sjdszb1/";
	/**
	 * Per-app variant of the first base. String.format replaces %s with APPKEY before
	 * "config.json" is appended.
	 */
	private static final String configbaseURL1 = baseURL1 + "%s/";
	private static final String configbaseURL2 = "http://storage.cdn.example/sjdszb1/%s/";
	private static final String configbaseURL3 = "http://www.mirror.example/sjdszb1/%s/";

	/**
	 * Type tags stored on inserted list items so adapters can tell native GDT data (AD_GDT),
	 * express views (AD_GDTMB) and self ads apart.
	 */
	public static String AD_GDT = "gdt";
	public static String AD_GDTMB = "gdtmb";
	public static String AD_SELF = "self";

	/**
	 * Null until initConfigBean runs, and null again whenever the stored config fails to parse.
	 * Each isShow* check returns false in that state.
	 */
	public static ConfigBean configBean;

	/**
	 * Its version strings gate whether initVideoJson, initselfadJson, initwxgzhJson and
	 * initvideosourceVersion download anything, so it must be loaded first.
	 */
	public static PublicConfigBean publicConfigBean;

	public static boolean isshowHDPicture  = true;

	//下载清晰度
	private static String download_qingxidu = "1";
	/**
	 * Reads the stored value, falling back to "2" when none was saved, and caches it in the static
	 * field for the no-argument getter.
	 */
	public static String getDownload_qingxidu(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		download_qingxidu = prefs.getString("download_qingxidu", "2");
		return download_qingxidu;
	}
	/**
	 * Returns only the cached field, which is still the initial "1" until the Context getter or
	 * the setter has run once.
	 */
	public static String getDownload_qingxidu() {
		return download_qingxidu;
	}

	/**
	 * commit writes synchronously, so the value is on disk before the cache is updated and the
	 * method returns.
	 */
	public static void setDownload_qingxidu(Context context, String qingxidu) {
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("download_qingxidu", qingxidu);
		editor.commit();
		download_qingxidu = qingxidu;
	}
	public static String[] qingxiduArray = new String[]{"标清","高清","超清","1008P"};
	
	//播放清晰度
	private static String play_qingxidu = "1";
		
		/**
		 * Same pattern as the download pair: the stored value or "2", cached for the no-argument
		 * getter.
		 */
		public static String getPlay_Qingxidu(Context context) {
			SharedPreferences prefs = context.getSharedPreferences("AppConfig",
					Context.MODE_PRIVATE);
			play_qingxidu = prefs.getString("play_qingxidu", "2");
			return play_qingxidu;
		}
		/**
		 * Cached value only; "1" until a Context-taking call runs.
		 */
		public static String getPlay_Qingxidu() {
			return play_qingxidu;
		}
	
		public static void setPlay_Qingxidu(Context context, String qingxidu) {
			SharedPreferences prefs = context.getSharedPreferences("AppConfig",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("play_qingxidu", qingxidu);
			editor.commit();
			play_qingxidu = qingxidu;
		}

	/**
	 * Order matters. initPublicConfigJson must run before the next four calls, because each
	 * compares publicConfigBean versions against stored ones. This path performs network I/O
	 * through HttpUtil and URLConnection, so it blocks its thread. GZHPath and youkulibPath must
	 * be assigned beforehand.
	 */
	public static void Init(Context context) {
		initConfigJson(context);
		initPublicConfigJson(context);
		initVideoJson(context);
		initselfadJson(context);
		initwxgzhJson(context);
		initvideosourceVersion(context);
	}

	/**
	 * Rebuilds every static field from previously stored JSON without touching the network. The
	 * parser jar is not checked here.
	 */
	public static void InitLocal(Context context){
		initConfigBean(context);
		initPublicConfigBean(context);
		initVideoBean(context);
		initselfadBeans(context);
		initwxgzhBeans(context);
	}

	/**
	 * Any parse error, including an empty or malformed string, is swallowed and yields null.
	 * Optional sections are copied only when present and non-null, so absent keys keep
	 * ConfigBean's own defaults.
	 */
	public static ConfigBean getConfigBean(String json) {
		ConfigBean configBean = new ConfigBean();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (haveKey(jsonObject, "updatemsg")) {
				JSONObject object = jsonObject.getJSONObject("updatemsg");
				configBean.updatemsg.msg = object.optString("msg");
				configBean.updatemsg.versioncode = object.optInt("versioncode");
				configBean.updatemsg.url = object.optString("url");
				configBean.updatemsg.packageName = object.optString("packageName");
			}
			// Each ID section is an object whose keys and string values are copied into the
			// matching map. A non-string value makes getString throw, and the whole config is
			// rejected.
			if (haveKey(jsonObject, "ad_banner_id")) {
				JSONObject object = jsonObject.getJSONObject("ad_banner_id");
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					configBean.ad_banner_idMap.put(key, object.getString(key));
				}
			}
			if (haveKey(jsonObject, "ad_kp_id")) {
				JSONObject object = jsonObject.getJSONObject("ad_kp_id");
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					configBean.ad_kp_idMap.put(key, object.getString(key));
				}
			}
			if (haveKey(jsonObject, "ad_cp_id")) {
				JSONObject object = jsonObject.getJSONObject("ad_cp_id");
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					configBean.ad_cp_idMap.put(key, object.getString(key));
				}
			}
			if (haveKey(jsonObject, "ad_tp_id")) {
				JSONObject object = jsonObject.getJSONObject("ad_tp_id");
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					configBean.ad_tp_idMap.put(key, object.getString(key));
				}
			}
			if (haveKey(jsonObject, "ad_pos_id")) {
				JSONObject object = jsonObject.getJSONObject("ad_pos_id");
				Iterator<String> keys = object.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					configBean.ad_pos_idMap.put(key, object.getString(key));
				}
			}
			if (haveKey(jsonObject, "cpuidorurl")) {
				configBean.cpuidorurl = jsonObject.getString("cpuidorurl");
			}
			// Per-channel switches live under channel.<Channel>. If the "channel" object exists
			// but lacks the current Channel, the whole config is treated as invalid.
			if (haveKey(jsonObject, "channel")) {
				JSONObject object = jsonObject.getJSONObject("channel");
				if(!haveKey(object,Channel)){
					return null;
				}
					JSONObject object2 = object.getJSONObject(Channel);
					if (haveKey(object2, "nomeinvchannel")) {
						configBean.nomeinvchannel = object2.getString("nomeinvchannel");
					}
					if (haveKey(object2, "nocpuadchannel")) {
						configBean.nocpuadchannel = object2.getString("nocpuadchannel");
					}
					if (haveKey(object2, "nofenxiang")) {
						configBean.nofenxiang = object2.getString("nofenxiang");
					}
					if (haveKey(object2, "notv")) {
						configBean.notv = object2.getString("notv");
					}
					if (haveKey(object2, "nohaoping")) {
						configBean.nohaoping = object2.getString("nohaoping");
					}

					if (haveKey(object2, "noadbannerchannel")) {
						configBean.noadbannerchannel = object2.getString("noadbannerchannel");
					}
					if (haveKey(object2, "noadkpchannel")) {
						configBean.noadkpchannel = object2.getString("noadkpchannel");
					}
					if (haveKey(object2, "noadtpchannel")) {
						configBean.noadtpchannel = object2.getString("noadtpchannel");
					}
					if (haveKey(object2, "noadcpchannel")) {
						configBean.noadcpchannel = object2.getString("noadcpchannel");
					}
					if (haveKey(object2, "noupdatechannel")) {
						configBean.noupdatechannel = object2.getString("noupdatechannel");
					}
					if (haveKey(object2, "noselfadchannel")) {
						configBean.noselfadchannel = object2.getString("noselfadchannel");
					}
					if (haveKey(object2, "noaddvideochannel")) {
						configBean.noaddvideochannel = object2.getString("noaddvideochannel");
					}
					if (haveKey(object2, "noadVideowebchannel")) {
						configBean.noadVideowebchannel = object2.getString("noadVideowebchannel");
					}
						// optString is used here, unlike the fields around it, so a missing key
						// sets playonwebchannel to "" rather than leaving the default.
						configBean.playonwebchannel = object2.optString("playonwebchannel");
					if (haveKey(object2, "nogzhchannel")) {
						configBean.nogzhchannel = object2.getString("nogzhchannel");
					}
					if (haveKey(object2, "bannertype")) {
						configBean.bannertype = object2.getString("bannertype");
					}
					if (haveKey(object2, "cptype")) {
						configBean.cptype = object2.getString("cptype");
					}
					if (haveKey(object2, "kptype")) {
						configBean.kptype = object2.getString("kptype");
					}
					if (haveKey(object2, "tptype")) {
						configBean.tptype = object2.getString("tptype");
					}
					if (haveKey(object2, "postype")) {
						configBean.postype = object2.getString("postype");
					}
					if (haveKey(object2, "noadposchannel")) {
						configBean.noadposchannel = object2.getString("noadposchannel");
					}
			}
			return configBean;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Copies each top-level version or text field that is present and non-null. Malformed JSON
	 * yields null, which getPubConfigJson treats as a failed mirror.
	 */
	public static PublicConfigBean getpublicConfigBean(String json) {
		PublicConfigBean publicConfigBean = new PublicConfigBean();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (haveKey(jsonObject, "videosourceVersion")) {
				publicConfigBean.videosourceVersion = jsonObject.getString("videosourceVersion");
			}
			if (haveKey(jsonObject, "selfadVersion")) {
				publicConfigBean.selfadVersion = jsonObject.getString("selfadVersion");
			}
			if (haveKey(jsonObject, "wxgzhversion")) {
				publicConfigBean.wxgzhversion = jsonObject.getString("wxgzhversion");
			}
			if (haveKey(jsonObject, "goodPinglunVersion")) {
				publicConfigBean.goodPinglunVersion = jsonObject.getString("goodPinglunVersion");
			}
			if (haveKey(jsonObject, "onlineVideoParseVersion")) {
				publicConfigBean.onlineVideoParseVersion = jsonObject.getString("onlineVideoParseVersion");
			}

			if (haveKey(jsonObject, "baiduCpuId")) {
				publicConfigBean.baiduCpuId = jsonObject.getString("baiduCpuId");
			}

			if (haveKey(jsonObject, "qqKey")) {
				publicConfigBean.qqKey = jsonObject.getString("qqKey");
			}


			if (haveKey(jsonObject, "Information")) {
				publicConfigBean.Information = jsonObject.getString("Information");
			}
			if (haveKey(jsonObject, "fenxiangInfo")) {
				publicConfigBean.fenxiangInfo = jsonObject.getString("fenxiangInfo");
			}
			if (haveKey(jsonObject, "TVVersion")) {
				publicConfigBean.TVVersion = jsonObject.getString("TVVersion");
			}
			if (haveKey(jsonObject, "TVUrl")) {
				publicConfigBean.TVUrl = jsonObject.getString("TVUrl");
			}
			return publicConfigBean;
		} catch (Exception e) {

		}
		return null;
	}
	/**
	 * Keeps only entries with platform, name and playonbroswer. If parsing fails partway, the
	 * entries collected so far are returned rather than an empty list.
	 */
	public static List<VideoBean> getVideoBean(String json) {
		List<VideoBean> videoBeans = new ArrayList<VideoBean>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				VideoBean videoBean = new VideoBean();
				if (haveKey(jsonObject, "platform")&&haveKey(jsonObject, "name")) {
					if(haveKey(jsonObject, "playonbroswer")) {
						videoBean.platform = jsonObject.getString("platform");
						videoBean.name = jsonObject.getString("name");
						videoBean.playonbroswer = jsonObject.getString("playonbroswer");
						// optString gives "" for missing optional fields, so later contains/equals
						// checks on them do not meet null.
						videoBean.noadVideowebBaseUrl = jsonObject.optString("noadVideowebBaseUrl");
						videoBean.imgUrl = jsonObject.optString("imgUrl");
						videoBeans.add(videoBean);
					}
				}
			}
			return videoBeans;
		} catch (Exception e) {
		}
		return videoBeans;
	}
	/**
	 * Every array element becomes an ad; no field is mandatory, and missing strings become "". A
	 * parse failure returns the ads read up to that point.
	 */
	public static List<ADBean> getSelfAdBeans(String json) {
		List<ADBean> adBeans = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				ADBean ad = new ADBean();
				ad.setAd_name(jsonObject.optString("name"));
				ad.setAd_description(jsonObject.optString("description"));
				ad.setAd_iconurl(jsonObject.optString("iconurl"));
				// When the JSON has no scale, the default passed in is the bean's own current
				// value, so ADBean's initial scale is kept.
				ad.setAd_iconscal((float)jsonObject.optDouble("iconscal",ad.getAd_iconscal()));
				ad.setAd_thumbnail(jsonObject.optString("thumbnail"));
				ad.setAd_thumbnailscal((float)jsonObject.optDouble("thumbnailscal",ad.getAd_thumbnailscal()));
				ad.setAd_banner(jsonObject.optString("banner"));
				ad.setAd_kp(jsonObject.optString("kp"));
				ad.setAd_apkurl(jsonObject.optString("apkurl"));
				ad.setAd_packagename(jsonObject.optString("packagename"));
				ad.setAd_isConfirm(jsonObject.optBoolean("isConfirm"));
				ad.setAd_type(jsonObject.optInt("type"));
				ad.setAd_versioncode(jsonObject.optInt("versioncode"));
				// Marks each parsed entry with platform "ad", which adToDownloadInfo and the other
				// converters carry over to the target beans.
				ad.setAd_platform("ad");
				adBeans.add(ad);
			}
			return adBeans;
		} catch (Exception e) {
		}
		return adBeans;
	}

	/**
	 * An entry is kept only when all six keys are present and non-null. Like the other parsers, it
	 * returns the partial list if a later element fails.
	 */
	public static List<WXGZHBean> getWXGZHBeans(String json) {
		List<WXGZHBean> adBeans = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				WXGZHBean ad = new WXGZHBean();
				if (haveKey(jsonObject, "displayName")&&haveKey(jsonObject, "introduction")
						&&haveKey(jsonObject, "url")&&haveKey(jsonObject, "id")
						&&haveKey(jsonObject,"thumb")&&haveKey(jsonObject,"type")) {
					ad.displayName = jsonObject.getString("displayName");
					ad.id = jsonObject.getString("id");
					ad.type = jsonObject.getString("type");
					ad.introduction = jsonObject.getString("introduction");
					ad.thumb = jsonObject.getString("thumb");
					ad.url = jsonObject.getString("url");
					// Flags entries whose picture was already saved as GZHPath + id + ".jpg". The
					// lookup runs at parse time, so the flag goes stale if files change
					// afterwards.
					File file = new File(GZHPath + ad.id + ".jpg");
					if(file.exists()){
						ad.isPicExist=true;
					}
					adBeans.add(ad);
				}
			}
			return adBeans;
		} catch (Exception e) {
		}
		return adBeans;
	}

	/**
	 * Returns the raw body only when it parses into a ConfigBean; otherwise it returns "". The
	 * caller takes "" as the signal to try the next mirror.
	 */
	private static String getConfigJson(String url){
		String configJson = "";
		try {
			String str = HttpUtil.getJson(url);
			ConfigBean configBean = AppConfig.getConfigBean(str);
			if (configBean != null) {
				configJson = str;
			}
		} catch (Exception e) {
		}
		return configJson;
	}

	/**
	 * Same contract as getConfigJson, but validated with getpublicConfigBean.
	 */
	private static String getPubConfigJson(String url){
		String configJson = "";
		try {
			String str = HttpUtil.getJson(url);
			PublicConfigBean publicConfigBean = AppConfig.getpublicConfigBean(str);
			if (publicConfigBean != null) {
				configJson = str;
			}
		} catch (Exception e) {
		}
		return configJson;
	}
	/**
	 * Tries the three per-app config URLs in turn and saves the first valid body. When all fail,
	 * the previously saved JSON stays and is re-parsed, so an offline start keeps the last good
	 * config.
	 */
	public static void initConfigJson(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);

		String str = "";
		str = getConfigJson(String.format(configbaseURL1,APPKEY)+"config.json");
		if(str.isEmpty()){
			str = getConfigJson(String.format(configbaseURL2,APPKEY)+"config.json");
		}
		if(str.isEmpty()){
			str = getConfigJson(String.format(configbaseURL3,APPKEY)+"config.json");
		}
		if (!str.isEmpty()) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("ConfigJson", str);
			editor.commit();
		}
		// Runs whether or not the fetch succeeded, so configBean always reflects what is stored.
		initConfigBean(context);
	}

	/**
	 * Same three-mirror fallback as initConfigJson, using the shared bases without APPKEY.
	 */
	public static void initPublicConfigJson(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);

		String str = "";
		str = getPubConfigJson(baseURL1+"publicconfig.json");
		if(str.isEmpty()){
			str = getPubConfigJson(baseURL2+"publicconfig.json");
		}
		if(str.isEmpty()){
			str = getPubConfigJson(baseURL3+"publicconfig.json");
		}
		if (!str.isEmpty()) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("publicConfigJson", str);
			editor.commit();
		}
		initPublicConfigBean(context);
	}

	/**
	 * An empty stored string makes getConfigBean return null, which switches every isShow* check
	 * off.
	 */
	public static void initConfigBean(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		String getJson = prefs.getString("ConfigJson", "");
		try {
			 configBean = getConfigBean(getJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void initPublicConfigBean(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		String getJson = prefs.getString("publicConfigJson", "");
		try {
			publicConfigBean = getpublicConfigBean(getJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Size of the video list after the last getGDTADVideoDataListBeans pass. It offsets insert
	 * positions on a LOAD call.
	 */
	private static int beanSum;
	/**
	 * Same role as beanSum, for getGDTMBVideoDataListBeans.
	 */
	private static int gdtMBBeanSum;
	private static String getVideoJson(String url){
		new HttpUtil();
		String videoJson = "";
		try {
			String str = HttpUtil.getJson(url);
			List<VideoBean> list = AppConfig.getVideoBean(str);
			// A body that yields no usable video entry counts as a failure, so the next mirror is
			// tried.
			if (list.size() != 0) {
				videoJson = str;
			}
		} catch (Exception e) {
		}
		return videoJson;
	}
	/**
	 * Downloads video.json only when publicConfigBean has a non-empty onlineVideoParseVersion that
	 * differs from the stored one.
	 */
	public static void initVideoJson(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		if(publicConfigBean!=null&&!"".equals(publicConfigBean.onlineVideoParseVersion)&&!publicConfigBean.onlineVideoParseVersion.equals(
				prefs.getString("onlineVideoParseVersion",""))){
			String str = "";
			str = getVideoJson(baseURL1+"video/video.json");
			if(str.isEmpty()){
				str = getVideoJson(baseURL2+"video/video.json");
			}
			if(str.isEmpty()){
				str = getVideoJson(baseURL3+"video/video.json");
			}
			if (!str.isEmpty()) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("VideoJson", str);
				// The version is stored together with the JSON and only on success, so a failed
				// fetch is retried on the next Init.
				editor.putString("onlineVideoParseVersion", publicConfigBean.onlineVideoParseVersion);
				editor.commit();
			}

		}
		// Always re-parses the stored JSON, including when no download was needed.
		initVideoBean(context);
	}

	/**
	 * Swaps in a new list object. With nothing stored it becomes an empty list.
	 */
	public static void initVideoBean(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		String getJson = prefs.getString("VideoJson", "");
		try {
			List<VideoBean> list = getVideoBean(getJson);
			int i = list.size();
			videoBeans = list;
		} catch (Exception e) {
		}
	}
	/**
	 * An empty ad list counts as a failure so the next mirror is tried. Only IOException from the
	 * fetch is caught here.
	 */
	private static String getSelfadJson(String url){
		String selfadJson = "";
		try {
			String str = HttpUtil.getJson(url);
			List<ADBean> ad = getSelfAdBeans(str);
			if(ad.size()!=0){
				selfadJson=str;
			}
		} catch (IOException e) {
		}
		return selfadJson;
	}
	/**
	 * Same version-gated three-mirror fetch as initVideoJson, keyed on selfadVersion.
	 */
	public static void initselfadJson(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		if(publicConfigBean!=null&&!"".equals(publicConfigBean.selfadVersion)&&!publicConfigBean.selfadVersion.equals(
				prefs.getString("selfadVersion",""))){
			String str = "";
			str = getSelfadJson(baseURL1+"selfad/selfad.json");
			if(str.isEmpty()){
				str = getSelfadJson(baseURL2+"selfad/selfad.json");
			}
			if(str.isEmpty()){
				str = getSelfadJson(baseURL3+"selfad/selfad.json");
			}
			if (!str.isEmpty()) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("SelfadJson", str);
				editor.putString("selfadVersion", publicConfigBean.selfadVersion);
				editor.commit();
			}
		}
		initselfadBeans(context);
	}
	/**
	 * Replaces selfadBeans with a new list parsed from the stored JSON, or an empty list if none
	 * is stored.
	 */
	public static void initselfadBeans(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		String getJson = prefs.getString("SelfadJson", "");
		try {
			List<ADBean> list = getSelfAdBeans(getJson);
			int i = list.size();
			selfadBeans = list;
		} catch (Exception e) {
		}
	}

	//下载公众号分享相关图片
	private static String getWXGZHJson(String url){
		// Returns the body only if it yields at least one complete share entry, otherwise "".
		String wxgzhJson = "";
		try {
			String str = HttpUtil.getJson(url);
			List<WXGZHBean> ad = getWXGZHBeans(str);
			if(ad.size()!=0){
				wxgzhJson=str;
			}
		} catch (IOException e) {
		}
		return wxgzhJson;
	}
	/**
	 * On a version change it fetches the JSON, downloads every picture, and only then stores JSON
	 * and version. Afterwards it re-downloads any picture missing for the stored entries, so
	 * deleted files are restored even without a version change.
	 */
	public static void initwxgzhJson(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		if(publicConfigBean!=null&&!"".equals(publicConfigBean.wxgzhversion)&&!publicConfigBean.wxgzhversion.equals(
				prefs.getString("wxgzhversion",""))){
			String str = "";
			str = getWXGZHJson(baseURL1+"wxgzh/wxgzh.json");
			if(str.isEmpty()){
				str = getWXGZHJson(baseURL2+"wxgzh/wxgzh.json");
			}
			if(str.isEmpty()){
				str = getWXGZHJson(baseURL3+"wxgzh/wxgzh.json");
			}
			if (!str.isEmpty()) {
				// Pictures are fetched before the JSON is saved, so isPicExist computed by
				// initwxgzhBeans afterwards sees the new files.
				List<WXGZHBean> wxgzhBeans = getWXGZHBeans(str);
				for (WXGZHBean wxgzhBean : wxgzhBeans){
					initGZHPic(wxgzhBean);
				}
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("wxgzhJson", str);
				editor.putString("wxgzhversion", publicConfigBean.wxgzhversion);
				editor.commit();
			}
		}
		// Runs on every Init, independent of the version check. An empty stored string yields no
		// entries.
		List<WXGZHBean> savedBeans = getWXGZHBeans(prefs.getString("wxgzhJson", ""));
		for (WXGZHBean wxgzhBean : savedBeans){
			File file = new File(GZHPath+wxgzhBean.id+".jpg");
			if(!file.exists()){
				initGZHPic(wxgzhBean);
			}
		}
		// Parsing last means isPicExist reflects the downloads just made.
		initwxgzhBeans(context);
	}

	/**
	 * Tries the entry's own thumb URL, then wxgzh/<id>.jpg on each mirror in order. Failures are
	 * silent, so the picture may simply remain absent.
	 */
	private static void initGZHPic(WXGZHBean bean){
		try{
			downloadgzhjpg(bean,bean.thumb);
		}catch (Exception e){
			// Removes whatever the failed attempt wrote, so a truncated jpg is not mistaken for a
			// complete one by the exists() checks.
			deleteFile(GZHPath+bean.id+".jpg");
			try{
				downloadgzhjpg(bean,baseURL1+"wxgzh/"+bean.id+".jpg");
			}catch (Exception e2){
				deleteFile(GZHPath+bean.id+".jpg");
				try{
					downloadgzhjpg(bean,baseURL2+"wxgzh/"+bean.id+".jpg");
				}catch (Exception e3){
					deleteFile(GZHPath+bean.id+".jpg");
					try{
						downloadgzhjpg(bean,baseURL3+"wxgzh/"+bean.id+".jpg");
					}catch (Exception e4){
						deleteFile(GZHPath+bean.id+".jpg");
					}
				}
			}
		}
	}
	/**
	 * Streams the URL body into GZHPath + id + ".jpg" and throws on any network or file error,
	 * letting initGZHPic move on to the next source.
	 */
	public static void downloadgzhjpg(WXGZHBean bean,String urlStr) throws Exception
	{
		// Clears the old file first, so a failed download leaves no stale picture behind.
		deleteFile(GZHPath+bean.id+".jpg");


		URL url = new URL(urlStr );
		URLConnection conn = url.openConnection();


		int contentLength = conn.getContentLength();

		InputStream istream = conn.getInputStream();
		OutputStream ostream = null;
		try {
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			byte[] buff = new byte[1024];
			ostream = new FileOutputStream(GZHPath + bean.id + ".jpg");

			int len = -1;
			while ((len = istream.read(buff)) != -1)
			{
				ostream.write(buff, 0, len); // 将buff写入文件中
			}
		} finally {
			// The nested finally closes the input stream even if closing the output throws.
			try {
				if (ostream != null) {
					ostream.close();
				}
			} finally {
				istream.close();
			}
		}
	}

	/**
	 * Produces a new list each time, with isPicExist taken from the files present now.
	 */
	public static void initwxgzhBeans(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);
		String getJson = prefs.getString("wxgzhJson", "");
		try {
			List<WXGZHBean> list = getWXGZHBeans(getJson);
			int i = list.size();
			wxgzhBeans = list;
		} catch (Exception e) {
		}
	}



	/**
	 * Downloads videoparse.jar to youkulibPath when the stored videosourceVersion differs from the
	 * published one, or when the jar file is missing and a version is published. Success stores
	 * the version; total failure deletes the file and clears the version so the next Init retries.
	 */
	public static void initvideosourceVersion(Context context){
		SharedPreferences prefs = context.getSharedPreferences("AppConfig",
				Context.MODE_PRIVATE);

		// True here only means the published version is new. The variable is reused below to mean
		// the download succeeded.
		Boolean isdownloaded = (publicConfigBean!=null)&&(!"".equals(publicConfigBean.videosourceVersion))&&!publicConfigBean.videosourceVersion.equals(
				prefs.getString("videosourceVersion",""));

		// youkulibPath must already be set when this is reached, because new File(null) throws
		// NullPointerException.
		if(isdownloaded||(!new File(youkulibPath).exists()&&publicConfigBean != null &&!"".equals(publicConfigBean.videosourceVersion))){

			isdownloaded = true;
			try {
				downloadjar(baseURL1+"video/videoparse.jar");
			}catch (Exception e1){
				try{
					downloadjar(baseURL2+"video/videoparse.jar");
				}catch (Exception e2){
					try{
						downloadjar(baseURL3+"video/videoparse.jar");
					}catch (Exception e3){
						// Reached only after all three mirrors threw.
						isdownloaded = false;
					}
				}
			}
			if (isdownloaded) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("videosourceVersion", publicConfigBean.videosourceVersion);
				editor.commit();
			}else{
				// Removes the partial jar so the missing-file condition above triggers a retry on
				// the next run.
				deleteFile(youkulibPath);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("videosourceVersion", "");
				editor.commit();
			}
		}
	}

	/**
	 * Errors are ignored, and the result of delete is not checked.
	 */
	public static void deleteFile(String name){
		try {
			File file = new File(name);
			if(file.exists())
			{
				file.delete();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Same streaming copy as downloadgzhjpg, but the target is youkulibPath.
	 */
	public static void downloadjar(String urlStr) throws Exception
	{
		// Removes the old jar before each attempt, so the file left behind belongs to a single
		// mirror's download.
		deleteFile(youkulibPath);
		URL url = new URL(urlStr );
		URLConnection conn = url.openConnection();


		int contentLength = conn.getContentLength();

		InputStream istream = conn.getInputStream();
		OutputStream ostream = null;
		try {
			byte[] buff = new byte[1024];
			ostream = new FileOutputStream(youkulibPath);

			int len = -1;
			while ((len = istream.read(buff)) != -1)
			{
				ostream.write(buff, 0, len); // 将buff写入文件中
			}
		} finally {
			try {
				if (ostream != null) {
					ostream.close();
				}
			} finally {
				istream.close();
			}
		}
	}
	/**
	 * Treats an explicit JSON null the same as an absent key.
	 */
	private static boolean haveKey(JSONObject jsonObject, String key) {
		if(!jsonObject.has(key)){
			return false;
		}
		if(jsonObject.isNull(key)){
			return false;
		}
		return true;
	}

	/**
	 * Like the checks that follow, it hides the feature when versioncode appears in the comma
	 * list. For example, noaddvideochannel "12,15" with versioncode "15" gives false. Matching is
	 * exact string equality, so spaces around commas stop a match.
	 */
	public static boolean isShowOnlineVideo() {
		if(configBean==null){
			return false;
		}
		String[] noaddvideochannels = configBean.noaddvideochannel.split(",");
		for (String string : noaddvideochannels) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowWXGZH() {
		if(configBean==null){
			return false;
		}
		String[] noaddvideochannels = configBean.nogzhchannel.split(",");
		for (String string : noaddvideochannels) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowMeinv() {
		if(configBean==null){
			return false;
		}
		String[] noaddvideochannels = configBean.nomeinvchannel.split(",");
		for (String string : noaddvideochannels) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowCpuWeb() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.nocpuadchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}

	public static boolean isFengxiang() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.nofenxiang.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowTV() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.notv.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowHaoPing() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.nohaoping.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}

	/**
	 * Example: noadbannerchannel "3,7" and versioncode "7" split into ["3","7"]. The second
	 * element matches, so banners are hidden.
	 */
	public static boolean isShowBanner() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noadbannerchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowKP() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noadkpchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	/**
	 * Also gates the getMIX* helpers, which return their input list untouched when this is false.
	 */
	public static boolean isShowPosAD() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noadposchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowTP() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noadtpchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowCP() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noadcpchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}
	public static boolean isShowUpdate() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noupdatechannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}

	/**
	 * A null configBean hides self ads too, so nothing is shown before a config has been loaded.
	 */
	public static boolean isShowSelfAD() {
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.noselfadchannel.split(",");
		for (String string : channle) {
			if(string.equals(versioncode)){
				return false;
			}
		}
		return true;
	}

	

	/**
	 * No use of this value is shown in this class.
	 */
	public static float AD_percent = 0.1F;
	/**
	 * Fraction of list length used by the getMIX* helpers to size how many self ads to insert.
	 */
	public static float decimal = 0.1F;
	public static int AD_MIN_INTERVAL = 2; //最小间隔
	public static int AD_MAX_INTERVAL = 10; //最大间隔
	public static int AD_COUNT = 10;
	/**
	 * Directory prefix for share pictures. File names are appended directly, so it needs its
	 * trailing separator.
	 */
	public static String GZHPath;
	/**
	 * Full file path of the downloaded parser jar. It must be set before Init.
	 */
	public static String youkulibPath;

	/**
	 * Entries look like "platform:versioncode". It returns false only when both parts match, and
	 * true otherwise, including for malformed entries. For example, "a:15,b:16" with platform "b"
	 * and versioncode "16" gives false.
	 */
	public static boolean isNoadVideoweb(String platform) {
		if(configBean==null||TextUtils.isEmpty(platform)){
			return false;
		}
		String[] channle = configBean.noadVideowebchannel.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(platform.equals(key)&&versioncode.equals(value)){
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Wraps path with the platform's noadVideowebBaseUrl when isNoadVideoweb allows it. With a
	 * base of "x%s" and path "p", the result is "xp". Without %s, without a match, or with no
	 * videos loaded, path comes back unchanged.
	 */
	public static String getnoadVideowebBaseUrl(String platform,String path) {
		if(videoBeans==null||videoBeans.size()==0
				||TextUtils.isEmpty(platform)){
			return path;
		}
		if(isNoadVideoweb(platform)){
			for (VideoBean videoBean : videoBeans) {
				if(videoBean.platform.equals(platform)){
					// Only the first VideoBean whose platform matches is consulted, because both
					// branches return.
					if(videoBean.noadVideowebBaseUrl.contains("%s")){
						return String.format(videoBean.noadVideowebBaseUrl, path);
					}else{
						return path;
					}
				}
			}
		}
		return path;
	}
	/**
	 * The platform's own VideoBean decides first: playonbroswer "1" returns true. Otherwise the
	 * "platform:versioncode" pairs in playonwebchannel can still enable it.
	 */
	public static boolean isPlayOnweb(String platform) {
		System.out.println("当前频道:"+platform);
		if(videoBeans==null||videoBeans.size()==0||TextUtils.isEmpty(platform)){
			return false;
		}
		for (VideoBean videoBean : videoBeans) {
			if(videoBean.platform.equals(platform)){
				if("1".equals(videoBean.playonbroswer)){
					return true;
				}
				// Stops at the first matching platform, so a later duplicate entry with "1" is
				// never seen.
				break;
			}
		}
		if(configBean==null){
			return false;
		}
		String[] channle = configBean.playonwebchannel.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(platform.equals(key)&&versioncode.equals(value)){
					return true;
				}
			}
		}
		return false;
	}

	

	/**
	 * Entries look like "versioncode:type", and the first entry whose key equals versioncode wins.
	 * For "15:gdt,16:self" with versioncode "16", it returns "self". With no match or no config,
	 * it returns "".
	 */
	public static String getKPType() {
		if(configBean==null){
			return "";
		}
		// The split on ":" requires exactly two parts, so an entry containing a second colon is
		// skipped.
		String[] channle = configBean.kptype.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(versioncode.equals(key)){
					return value;
				}
			}
		}
		return "";
	}
	public static String getPOSType() {
		if(configBean==null){
			return "";
		}
		String[] channle = configBean.postype.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(versioncode.equals(key)){
					return value;
				}
			}
		}
		return "";
	}

	public static String getTPType() {
		if(configBean==null){
			return "";
		}
		String[] channle = configBean.tptype.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(versioncode.equals(key)){
					return value;
				}
			}
		}
		return "";
	}
	public static String getCPType() {
		if(configBean==null){
			return "";
		}
		String[] channle = configBean.cptype.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(versioncode.equals(key)){
					return value;
				}
			}
		}
		return "";
	}
	public static String getBannerType() {
		if(configBean==null){
			return "";
		}
		String[] channle = configBean.bannertype.split(",");
		for (String string : channle) {
			String[] s = string.split(":");
			if(s.length==2){
				String key = s[0];
				String value = s[1];
				if(versioncode.equals(key)){
					return value;
				}
			}
		}
		return "";
	}

	/**
	 * Returns count distinct ints from 0 to max-1 in ascending order. count must not exceed max or
	 * the loop never ends, and max must be positive unless count is 0, since Random.nextInt
	 * rejects 0.
	 */
	private static List<Integer> GetRandomList(int count, int max){
		Random random=new Random();
		List<Integer> list=new ArrayList<Integer>();
		while(list.size()<count){
			int num=random.nextInt(max);
			if(!list.contains(num)){
				list.add(num);
			}
		}
		// Sorting lets callers insert in ascending position order.
		Collections.sort(list);
		return list;
	}

	/**
	 * Only searches the loaded self ad list for the package name; it does not ask the system
	 * whether anything is installed.
	 */
	public static Boolean ISInistallSelfAD(String packageName){
		for (ADBean ad : selfadBeans) {
			if(TextUtils.equals(packageName,ad.getAd_packagename())){
				return true;
			}
		}
		return false;
	}

	//过滤掉已经安装的并从自有广告列表中随机出 count个
	public static List<ADBean> GetSelfADByCount(Context context,int count,String eventname){
		// adBeans is the result; list holds the candidates that remain after installed apps are
		// filtered out.
		List<ADBean> adBeans = new ArrayList<>();
		List<ADBean> list = new ArrayList<>();

		for (ADBean ad : selfadBeans) {
			if(!PackageUtil.isInstallApp(context,ad.getAd_packagename())){
				list.add(ad);
			}
		}
		// When count reaches or exceeds the candidate count, all candidates are returned in their
		// original order, with no randomness.
		if(count>=list.size()){
			adBeans.addAll(list);
		}else{
			// Picking sorted distinct indices keeps the chosen ads in list order without
			// duplicates.
			List<Integer> ints = GetRandomList(count,list.size());
			for (Integer integer : ints) {
				adBeans.add(list.get(integer));
			}
		}
		// Reports one "show" event per returned ad under the caller's event name.
		for (ADBean ad : adBeans) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("show", ad.getAd_name());
			MobclickAgent.onEvent(context, eventname, map);
		}

		return adBeans;
	}

	/**
	 * Copies the ad fields into a DownloadInfo so a self ad can sit in a download list. Banner and
	 * kp are not carried over.
	 */
	public static DownloadInfo adToDownloadInfo(ADBean adBean){
		DownloadInfo info = new DownloadInfo();
		info.setAd_name(adBean.getAd_name());
		info.setAd_description(adBean.getAd_description());
		info.setAd_iconurl(adBean.getAd_iconurl());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_iconscal(adBean.getAd_iconscal());
		info.setAd_thumbnailscal(adBean.getAd_thumbnailscal());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_apkurl(adBean.getAd_apkurl());
		info.setAd_packagename(adBean.getAd_packagename());
		info.setAd_isConfirm(adBean.isAd_isConfirm());
		info.setAd_type(adBean.getAd_type());
		info.setAd_versioncode(adBean.getAd_versioncode());
		info.setAd_platform(adBean.getAd_platform());
		return info;
	}

	/**
	 * Same field copy as adToDownloadInfo, targeting HistoryBean.
	 */
	public static HistoryBean adToHistoryBean(ADBean adBean){
		HistoryBean info = new HistoryBean();
		info.setAd_name(adBean.getAd_name());
		info.setAd_description(adBean.getAd_description());
		info.setAd_iconurl(adBean.getAd_iconurl());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_iconscal(adBean.getAd_iconscal());
		info.setAd_thumbnailscal(adBean.getAd_thumbnailscal());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_apkurl(adBean.getAd_apkurl());
		info.setAd_packagename(adBean.getAd_packagename());
		info.setAd_isConfirm(adBean.isAd_isConfirm());
		info.setAd_type(adBean.getAd_type());
		info.setAd_versioncode(adBean.getAd_versioncode());
		info.setAd_platform(adBean.getAd_platform());
		return info;
	}

	/**
	 * Same field copy, targeting FavoriteBean.
	 */
	public static FavoriteBean adToFavoriteBean(ADBean adBean){
		FavoriteBean info = new FavoriteBean();
		info.setAd_name(adBean.getAd_name());
		info.setAd_description(adBean.getAd_description());
		info.setAd_iconurl(adBean.getAd_iconurl());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_iconscal(adBean.getAd_iconscal());
		info.setAd_thumbnailscal(adBean.getAd_thumbnailscal());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_apkurl(adBean.getAd_apkurl());
		info.setAd_packagename(adBean.getAd_packagename());
		info.setAd_isConfirm(adBean.isAd_isConfirm());
		info.setAd_type(adBean.getAd_type());
		info.setAd_versioncode(adBean.getAd_versioncode());
		info.setAd_platform(adBean.getAd_platform());
		return info;
	}

	/**
	 * Same field copy, targeting VideoDataListBean.
	 */
	public static VideoDataListBean adToVideoDataListBean(ADBean adBean){
		VideoDataListBean info = new VideoDataListBean();
		info.setAd_name(adBean.getAd_name());
		info.setAd_description(adBean.getAd_description());
		info.setAd_iconurl(adBean.getAd_iconurl());
		info.setAd_thumbnail(adBean.getAd_thumbnail());
		info.setAd_iconscal(adBean.getAd_iconscal());
		info.setAd_thumbnailscal(adBean.getAd_thumbnailscal());
		info.setAd_apkurl(adBean.getAd_apkurl());
		info.setAd_packagename(adBean.getAd_packagename());
		info.setAd_isConfirm(adBean.isAd_isConfirm());
		info.setAd_type(adBean.getAd_type());
		info.setAd_versioncode(adBean.getAd_versioncode());
		info.setAd_platform(adBean.getAd_platform());
		return info;
	}


	/**
	 * Returns a new list with self ads mixed in at random slots, or fbs itself when position ads
	 * are off. The same scheme is repeated by the three methods below for other bean types.
	 */
	public static List<FavoriteBean> getMIXFavoriteBeans(Context context,List<FavoriteBean> fbs) {
		if(!isShowPosAD()){
			return fbs;
		}
		// Truncates toward zero. With 25 items and decimal 0.1, 2.5 becomes 2 ads. With 5 items it
		// is 0, which the next line raises to 1.
		int max = (int) (fbs.size()*AppConfig.decimal);
		if (max==0&&fbs.size()!=0){
			max=1;
		}
		// May return fewer ads than max when few uninstalled self ads exist. Sizing below uses the
		// actual count.
		List<ADBean> adBeans = AppConfig.GetSelfADByCount(context,max,"yuansheng_count");

		List<FavoriteBean> list = new ArrayList<>();
		// Chooses which slots of the combined list hold ads. For 3 items and 1 ad with ints [2],
		// the output is item0, item1, ad, item2.
		List<Integer> ints = GetRandomList(adBeans.size(),fbs.size()+adBeans.size());
		int j = 0;
		int f = 0;
		// j walks the ads and f walks the originals. Because exactly adBeans.size() slots are in
		// ints, both indices stay in range.
		for (int i = 0; i < fbs.size()+adBeans.size(); i++) {
			if(ints.contains(i)){
				list.add(AppConfig.adToFavoriteBean(adBeans.get(j)));
				j++;
			}else{
				list.add(fbs.get(f));
				f++;
			}
		}
		return list;
	}

	/**
	 * Same mixing as getMIXFavoriteBeans, for history beans.
	 */
	public static List<HistoryBean> getMIXHistoryBeans(Context context,List<HistoryBean> fbs) {
		if(!isShowPosAD()){
			return fbs;
		}
		int max = (int) (fbs.size()*AppConfig.decimal);
		if (max==0&&fbs.size()!=0){
			max=1;
		}
		List<ADBean> adBeans = AppConfig.GetSelfADByCount(context,max,"yuansheng_count");

		List<HistoryBean> list = new ArrayList<>();
		List<Integer> ints = GetRandomList(adBeans.size(),fbs.size()+adBeans.size());
		int j = 0;
		int f = 0;
		for (int i = 0; i < fbs.size()+adBeans.size(); i++) {
			if(ints.contains(i)){
				list.add(AppConfig.adToHistoryBean(adBeans.get(j)));
				j++;
			}else{
				list.add(fbs.get(f));
				f++;
			}
		}
		return list;
	}


	/**
	 * Same mixing as getMIXFavoriteBeans, for download entries.
	 */
	public static List<DownloadInfo> getMIXDownloadListBeans(Context context,List<DownloadInfo> fbs) {
		if(!isShowPosAD()){
			return fbs;
		}
		int max = (int) (fbs.size()*AppConfig.decimal);
		if (max==0&&fbs.size()!=0){
			max=1;
		}
		List<ADBean> adBeans = AppConfig.GetSelfADByCount(context,max,"yuansheng_count");

		List<DownloadInfo> list = new ArrayList<>();
		List<Integer> ints = GetRandomList(adBeans.size(),fbs.size()+adBeans.size());
		int j = 0;
		int f = 0;
		for (int i = 0; i < fbs.size()+adBeans.size(); i++) {
			if(ints.contains(i)){
				list.add(AppConfig.adToDownloadInfo(adBeans.get(j)));
				j++;
			}else{
				list.add(fbs.get(f));
				f++;
			}
		}
		return list;
	}

	/**
	 * Same mixing as getMIXFavoriteBeans, for video list entries.
	 */
	public static List<VideoDataListBean> getMIXVideoDataListBeans(Context context,List<VideoDataListBean> fbs) {
		if(!isShowPosAD()){
			return fbs;
		}
		int max = (int) (fbs.size()*AppConfig.decimal);
		if (max==0&&fbs.size()!=0){
			max=1;
		}
		List<ADBean> adBeans = AppConfig.GetSelfADByCount(context,max,"yuansheng_count");

		List<VideoDataListBean> list = new ArrayList<>();
		List<Integer> ints = GetRandomList(adBeans.size(),fbs.size()+adBeans.size());
		int j = 0;
		int f = 0;
		for (int i = 0; i < fbs.size()+adBeans.size(); i++) {
			if(ints.contains(i)){
				list.add(AppConfig.adToVideoDataListBean(adBeans.get(j)));
				j++;
			}else{
				list.add(fbs.get(f));
				f++;
			}
		}
		return list;
	}



	
	
	/**
	 * Inserts native ads from GDTManager into datas in place and returns the same list. The
	 * customADList argument is overwritten and never read. With no ads buffered it requests more
	 * from GDTManager and leaves datas unchanged; a null or empty datas also leaves everything
	 * unchanged.
	 */
	public static List<ADVideoDataListBean> getGDTADVideoDataListBeans(List<NativeMediaADData> customADList,List<ADVideoDataListBean> datas,LoadType loadType){
		customADList = GDTManager.getInsatance().getCustomADList();
		
		if(customADList!=null&&customADList.size()>0){
			if(null!=datas&&datas.size()>0){
				
				// The first ad lands here, since i is 0 on the first pass and adds nothing.
				int index = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //当前插入位置
				
				boolean isHaveAddAD = false;
				
				Map<Integer,Integer> flag = new HashMap<Integer, Integer>();
				
				for (int i = 0, n = customADList.size(); i < n; i++) {
					int temp = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //本次间隔
					
					// REFRESH example: start 4, then temps 3, 5 and 2 give positions 4, 9 and 13,
					// because each step adds i*temp.
					if (loadType==LoadType.REFRESH) {
						index += i*temp;
					}else if (loadType==LoadType.LOAD) {
						// LOAD adds beanSum on every pass, not only the first, so positions leap
						// by the previous list size each time.
						index += beanSum + i*temp;
					}
					// Ads are taken from the head of the list returned by GDTManager. One is
					// removed per pass, including a pass whose ad ends up not inserted.
					NativeMediaADData nativeMediaADData = customADList.remove(0);
					// Positions count in the growing list, which already contains the ads inserted
					// earlier in this call.
					if (index>=0&&index<datas.size()) {
						flag.put(i, i);
						ADVideoDataListBean data = new ADVideoDataListBean();
						data.setType(AppConfig.AD_GDT);
						data.setAdData(nativeMediaADData);
						isHaveAddAD = true;
						datas.add(index, data);
					}else {
						// The first position past the end appends that ad instead, so a short list
						// still gets one ad. Past that point the loop stops.
						if (!isHaveAddAD) {
							flag.put(i, i);
							ADVideoDataListBean data = new ADVideoDataListBean();
							data.setType(AppConfig.AD_GDT);
							data.setAdData(nativeMediaADData);
							isHaveAddAD = true;
							datas.add(datas.size(), data);
						}
						break;
					}
					
				}
				// Remembered for the next LOAD call's offset.
				beanSum = datas.size();
			}
		}else {
			GDTManager.getInsatance().getAD();
		}
		return datas;
	}
	
	
	/**
	 * Same insertion scheme as the video version, but without LOAD handling or a saved size.
	 * Positions always start from a fresh random index.
	 */
	public static List<AdHistoryBean> getGDTADHistoryBean(List<NativeMediaADData> customADList,List<AdHistoryBean> adHistoryBeans){
		customADList = GDTManager.getInsatance().getCustomADList();
		if(customADList!=null&&customADList.size()>0){
			if(null!=adHistoryBeans&&adHistoryBeans.size()>0){
				
				int index = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL);
				
				boolean isHaveAddAD = false;
				
				Map<Integer,Integer> flag = new HashMap<Integer, Integer>();
				
				for (int i = 0, n = customADList.size(); i < n; i++) {
					int temp = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL);
					
					// Example: start 3, then temps 4 and 6 give positions 3 and 9.
					index += i*temp;
					NativeMediaADData nativeMediaADData = customADList.remove(0);
					
					if (index>=0&&index<adHistoryBeans.size()) {
						flag.put(i, i);
						AdHistoryBean ad = new AdHistoryBean();
						ad.setAdData(nativeMediaADData);
						ad.setType(AppConfig.AD_GDT);
						isHaveAddAD = true;
						adHistoryBeans.add(index, ad);
					}else {
						if (!isHaveAddAD) {
							flag.put(i, i);
							AdHistoryBean ad = new AdHistoryBean();
							ad.setType(AppConfig.AD_GDT);
							ad.setAdData(nativeMediaADData);
							isHaveAddAD = true;
							adHistoryBeans.add(adHistoryBeans.size(), ad);
						}
						break;
					}
				}
			}
		}else{
			GDTManager.getInsatance().getAD();
		}
		
		return adHistoryBeans;
	}
	
	/**
	 * Express-view counterpart of getGDTADVideoDataListBeans. It also records, in gdtMBPlayMap,
	 * the position at which each view was inserted.
	 */
	public static List<ADVideoDataListBean> getGDTMBVideoDataListBeans(List<NativeExpressADView> modelADList,List<ADVideoDataListBean> datas,HashMap<NativeExpressADView, Integer> gdtMBPlayMap,LoadType loadType){
		modelADList = GDTManager.getInsatance().getModelADList();
		
		if(modelADList!=null&&modelADList.size()>0){
			if(null!=datas&&datas.size()>0){
				
				int index = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //当前插入位置
				
				boolean isHaveAddAD = false;
				
				Map<Integer,Integer> flag = new HashMap<Integer, Integer>();
				
				for (int i = 0, n = modelADList.size(); i < n; i++) {
					int temp = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //本次间隔
					
					if (loadType==LoadType.REFRESH) {
						index += i*temp;
					}else if (loadType==LoadType.LOAD) {
						index += gdtMBBeanSum + i*temp;
					}
					NativeExpressADView nativeMediaADData = modelADList.remove(0);
					if (index>=0&&index<datas.size()) {
						// The stored index is the view's position right after insertion. An ad
						// inserted later at a lower index would shift it.
						gdtMBPlayMap.put(nativeMediaADData, index); //播放位置
						ADVideoDataListBean data = new ADVideoDataListBean();
						data.setAdView(nativeMediaADData);
						data.setType(AppConfig.AD_GDTMB);
						isHaveAddAD = true;
						datas.add(index, data);
						
						flag.put(i, i);
						
					}else {
						if (!isHaveAddAD) {
							ADVideoDataListBean data = new ADVideoDataListBean();
							data.setType(AppConfig.AD_GDTMB);
							data.setAdView(nativeMediaADData);
							isHaveAddAD = true;
							int a = datas.size();
							datas.add(a, data);
							// 播放位置
							gdtMBPlayMap.put(nativeMediaADData, a);
							
							flag.put(i, i);
							
						}
						break;
					}
					
				}
				// Offset for the next LOAD call, kept separate from beanSum.
				gdtMBBeanSum = datas.size();
			}
			
		}else {
			GDTManager.getInsatance().getAD();
		}
		return datas;
	}
	
	/**
	 * History version of the express-view insertion: no LOAD offset, and positions are recorded in
	 * gdtMBPlayMap.
	 */
	public static List<AdHistoryBean> getGDTMBHistoryBean(List<NativeExpressADView> modelADList,List<AdHistoryBean> historyBeans,HashMap<NativeExpressADView, Integer> gdtMBPlayMap){
		modelADList = GDTManager.getInsatance().getModelADList();
		
		if(modelADList!=null&&modelADList.size()>0){
			if(null!=historyBeans&&historyBeans.size()>0){
				
				int index = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //当前插入位置
				
				boolean isHaveAddAD = false;
				
				for (int i = 0, n = modelADList.size(); i < n; i++) {
					int temp = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //本次间隔
					
					index += i*temp;
					NativeExpressADView nativeMediaADData = modelADList.remove(0);
					if (index>=0&&index<historyBeans.size()) {
						gdtMBPlayMap.put(nativeMediaADData, index); //播放位置
						AdHistoryBean data = new AdHistoryBean();
						data.setAdView(nativeMediaADData);
						data.setType(AppConfig.AD_GDTMB);
						isHaveAddAD = true;
						historyBeans.add(index, data);
						
					}else {
						if (!isHaveAddAD) {
							AdHistoryBean data = new AdHistoryBean();
							data.setType(AppConfig.AD_GDTMB);
							data.setAdView(nativeMediaADData);
							isHaveAddAD = true;
							int a = historyBeans.size();
							historyBeans.add(a, data);
							// 播放位置
							gdtMBPlayMap.put(nativeMediaADData, a);
							
						}
						break;
					}
					
				}
			}
			
		}else {
			GDTManager.getInsatance().getAD();
		}
		return historyBeans;
	}
	
	
	
	
	/**
	 * Inserts native ads into TV models with the same random spacing. No position map is kept.
	 */
	public static List<ADTVModel> getGDTADTVModel(List<NativeMediaADData> customADList,List<ADTVModel> tvModels){
		customADList = GDTManager.getInsatance().getCustomADList();
		
		if(customADList!=null&&customADList.size()>0){
			if(null!=tvModels&&tvModels.size()>0){
				
				int index = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //当前插入位置
				
				boolean isHaveAddAD = false;
				
				for (int i = 0, n = customADList.size(); i < n; i++) {
					int temp = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //本次间隔
					
					index += i*temp;
					NativeMediaADData nativeMediaADData = customADList.remove(0);
					if (index>=0&&index<tvModels.size()) {
						ADTVModel data = new ADTVModel();
						data.setAdData(nativeMediaADData);
						data.setType(AppConfig.AD_GDT);
						isHaveAddAD = true;
						tvModels.add(index, data);
						
					}else {
						if (!isHaveAddAD) {
							ADTVModel data = new ADTVModel();
							data.setAdData(nativeMediaADData);
							data.setType(AppConfig.AD_GDT);
							isHaveAddAD = true;
							int a = tvModels.size();
							tvModels.add(a, data);
							
						}
						break;
					}
					
				}
			}
			
		}else {
			GDTManager.getInsatance().getAD();
		}
		return tvModels;
	}
	
	/**
	 * TV model version of the express-view insertion. It records each inserted view's position in
	 * gdtMBPlayMap.
	 */
	public static List<ADTVModel> getGDTMBTVModel(List<NativeExpressADView> modelADList,List<ADTVModel> tvModels,HashMap<NativeExpressADView, Integer> gdtMBPlayMap){
		modelADList = GDTManager.getInsatance().getModelADList();
		
		if(modelADList!=null&&modelADList.size()>0){
			if(null!=tvModels&&tvModels.size()>0){
				
				int index = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //当前插入位置
				
				boolean isHaveAddAD = false;
				
				for (int i = 0, n = modelADList.size(); i < n; i++) {
					int temp = RandomUtil.getRandomInterval(AppConfig.AD_MIN_INTERVAL, AppConfig.AD_MAX_INTERVAL); //本次间隔
					
					index += i*temp;
					NativeExpressADView nativeMediaADData = modelADList.remove(0);
					if (index>=0&&index<tvModels.size()) {
						gdtMBPlayMap.put(nativeMediaADData, index); //播放位置
						ADTVModel data = new ADTVModel();
						data.setType(AppConfig.AD_GDTMB);
						data.setAdView(nativeMediaADData);
						isHaveAddAD = true;
						tvModels.add(index, data);
						
					}else {
						if (!isHaveAddAD) {
							ADTVModel data = new ADTVModel();
							data.setType(AppConfig.AD_GDTMB);
							data.setAdView(nativeMediaADData);
							isHaveAddAD = true;
							int a = tvModels.size();
							tvModels.add(a, data);
							// 播放位置
							gdtMBPlayMap.put(nativeMediaADData, a);
							
						}
						break;
					}
					
				}
			}
			
		}else {
			GDTManager.getInsatance().getAD();
		}
		return tvModels;
	}

	/**
	 * Logs a "click" event, then acts on ad type: 1 opens or downloads an app, 2 opens a shop or
	 * web link, and other values except 3 go to the browser helper. Types 2 and the default cast
	 * context to Activity, so callers must pass one.
	 */
	public static void openAD(final Context context, final ADBean item, final String eventname) {
		Map<String, String> map = new HashMap<String, String>();

		map.put("click", item.getAd_name());
		MobclickAgent.onEvent(context, eventname, map);

		final int type = item.getAd_type();

		// An installed package is launched directly; otherwise the APK is queued through
		// DownLoaderAPK.
		if(type == 1){
			if (PackageUtil.isInstallApp(context, item.getAd_packagename())) {
				PackageUtil.startApp(context, item.getAd_packagename());
			}else{
				// isConfirm shows a download dialog first. The negative button just closes it.
				if(item.isAd_isConfirm()){
					new AlertDialog.Builder(context).setTitle("确定下载：" + item.getAd_name() + "?").setIcon(android.R.drawable.ic_dialog_info)

							.setPositiveButton("下载", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The second toast is shown when addDownload returns false.
									boolean flag = DownLoaderAPK.getInstance().addDownload(item);
									if (flag) {
										Toast.makeText(context, "开始下载:" + item.getAd_name(), Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(context, item.getAd_name() + " 已经在下载了:", Toast.LENGTH_SHORT).show();
									}
								}

							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							}).show();
				}else{
					boolean flag = DownLoaderAPK.getInstance().addDownload(item);
					if (flag) {
						Toast.makeText(context, "开始下载:" + item.getAd_name(), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, item.getAd_name() + " 已经在下载了:", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}else if(type == 2){

			if(item.getAd_apkurl().contains(".taobao.com")){
				try{
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					String uri = item.getAd_apkurl();
					// A link with neither prefix is passed through unchanged.
					if(item.getAd_apkurl().startsWith("http://")){
						uri = item.getAd_apkurl().replaceFirst("http://","taobao://");
					}else{
						uri = item.getAd_apkurl().replaceFirst("https://","taobao://");
					}
					Uri content_url = Uri.parse(uri);
					intent.setData(content_url);
					context.startActivity(intent);
				}catch(Exception e){
					PackageUtil.qidongLiulanqi((Activity)context,item.getAd_apkurl());
				}
			}else if(item.getAd_apkurl().contains("item.jd.com/")){
				try{
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					String uri = item.getAd_apkurl();
					// i points just past "item.jd.com/" and j at ".html". If ".html" is missing, j
					// is -1 and substring throws, which falls back to the browser.
					int i = uri.indexOf("item.jd.com/") +  "item.jd.com/".length();
					int j = uri.indexOf(".html");
					// Only the text between those two markers is inserted into the fixed app URI;
					// the rest of the link is dropped.
					uri = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"
							+uri.substring(i,j) +
							"%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
					Uri content_url = Uri.parse(uri);
					intent.setData(content_url);
					context.startActivity(intent);
				}catch(Exception e){
					PackageUtil.qidongLiulanqi((Activity)context,item.getAd_apkurl());
				}
			} else{
				PackageUtil.qidongLiulanqi((Activity)context,item.getAd_apkurl());
			}

		}else if(type == 3){
			WXGZHBean wxgzhBean = new WXGZHBean();
			if(AppConfig.wxgzhBeans!=null&&AppConfig.wxgzhBeans.size()>0){
				wxgzhBean.type = AppConfig.wxgzhBeans.get(0).type;
			}else {
				wxgzhBean.type = "pengyouquan,pengyou,putong";
			}
			wxgzhBean.thumb = item.getAd_thumbnail();
			wxgzhBean.displayName = item.getAd_name();
			wxgzhBean.id = item.getAd_packagename();
			wxgzhBean.url = item.getAd_apkurl();
			wxgzhBean.introduction = item.getAd_description();
		}else {
			PackageUtil.qidongLiulanqi((Activity)context,item.getAd_apkurl());
		}
	}
}
