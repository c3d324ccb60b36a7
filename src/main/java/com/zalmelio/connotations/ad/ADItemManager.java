/*
 * Keeps a queue of preloaded native express ad views and hands them to a news list. getInstance
 * builds the single manager from the application context and reads the system config to decide
 * whether ads are shown, how many items go between ads, and which ids to load with. Loading is
 * chained: each load result and each view taken out sends another request while fewer than fifteen
 * views are cached. loadNativeExpressAD marks ad slots on the adapter, getAdView pops the oldest
 * cached view, and the other SDK callbacks only log.
 */
package com.zalmelio.connotations.ad;

import android.content.Context;
import android.util.Log;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ADItemManager implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = ADItemManager.class.getSimpleName();
    private static ADItemManager _instance;
    //缓存的广告views
    private List<NativeExpressADView> mAdViewList;

    //key为NativeExpressADView，value为该view在列表中的position
    public final HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    private NativeExpressAD mADManager;
    private Context context;
    //每次加载的广告数量
    private static final int ITEM_COUNT_PER_LOAD = 7;
    /**
     * Refill threshold. Requests of seven continue while the cache is below fifteen; because init
     * sends two requests at once, batches of seven can bring it to 7, 14, 21 and then 28, above
     * the threshold.
     */
    private static final int MIN_CACHED_COUNT = 15;
    /**
     * 媒体id，必填，重要
     */
    private String adAppid = "YOUR_GDT_APP_ID";
    /**
     * 是否显示广告
     */
    private boolean showNewsAd = false;
    /**
     * 广告代码位Id，必填，重要
     */
    private String newsAdPosId = "YOUR_NEWS_AD_POS_ID";
    //默认每5条插入一个广告
    private int itemsPerAd = 5;
    private AtomicBoolean loadingAds = new AtomicBoolean(false);


    /**
     * Only the application context is kept, so the singleton holds no Activity.
     */
    private ADItemManager(Context context) {
        this.context = context;
        mAdViewList = new ArrayList<>();
    }

    public static ADItemManager getInstance() {
        if (_instance == null) {
            synchronized (ADItemManager.class) {
                if (_instance == null) {
                    // The first caller builds the manager and immediately starts the first ad
                    // requests; MyApplication must already exist.
                    _instance = new ADItemManager(MyApplication.getApplication()
                            .getApplicationContext());
                    _instance.initNativeExpressAD();
                }
            }
        }
        return _instance;
    }


    public void initNativeExpressAD() {
        if (context != null) {
            // getSysConfig falls back to defaults instead of null, so in practice these four
            // fields are always replaced by config values.
            SysConfigBean config = AppConfiguration.getSysConfig();
            if (null != config) {
                showNewsAd = config.isShowNewsAd();
                itemsPerAd = config.getItemsPerAd();
                adAppid = config.getAdAppid();
                newsAdPosId = config.getNewsAdPosId();
            }
            // With ads off no NativeExpressAD is created, and every loading path checks showNewsAd
            // before touching mADManager.
            if (showNewsAd) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
                mADManager = new NativeExpressAD(context, adSize,
                        adAppid, newsAdPosId, this);
                loadingAds.set(true);
                // The cache is still empty here, so the following check sends a second request of
                // seven right away.
                mADManager.loadAD(ITEM_COUNT_PER_LOAD);
                loadIfCacheNotEnough();
            }
        }
    }

    /**
     * With ads off the adapter is still refreshed, so new list data is drawn.
     */
    public void loadNativeExpressAD(NewsAdapter newsAdapter) {
        if (showNewsAd) {
            fillAdViewToAdapter(newsAdapter);
            loadIfCacheNotEnough();
        } else {
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts items from the last ad index onward and adds an ad slot each time itemsPerAd items
     * have passed. With itemsPerAd 5, last ad index 0 and 12 items, k reaches 5 after indices 0 to
     * 4, so slots are added at 5 and again at 10. If itemsPerAd is zero or less, every index from
     * j gets a slot. The item count is read once before the loop.
     */
    private void fillAdViewToAdapter(NewsAdapter adapter) {
        int size = adapter.getItemCount();
        int j = adapter.getLastAdViewIndex();
        int k = 0;
        for (int i = j; i < size; i++) {
            if (k >= itemsPerAd) {
                adapter.addADViewToPosition(i); //控制加入间距
                k = 0;
            }
            k++;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes views from the front, so they are handed out in load order and each only once; returns
     * null when the cache is empty, and in either case asks for more if the cache is short.
     */
    public NativeExpressADView getAdView() {
        NativeExpressADView ad = null;
        if ((mAdViewList.size() > 0)) {
            ad = mAdViewList.remove(0);
            AdData adData = ad.getBoundData();
            int patternType = adData.getAdPatternType();
            // 2 为视频广告
            if (patternType == 2) {
                // Only video ads get the media listener, which just logs playback events.
                ad.setMediaListener(mediaListener);
            }
        }
        loadIfCacheNotEnough();
        return ad;
    }

    /**
     * showNewsAd becomes true only in the branch of initNativeExpressAD that creates mADManager,
     * so the early return keeps loadAD from running without a manager.
     */
    private void loadIfCacheNotEnough() {
        if (!showNewsAd) {
            return;
        }
        if (mAdViewList.size() < MIN_CACHED_COUNT) {
            loadingAds.set(true);
            // 有必要的话加载更多
            mADManager.loadAD(ITEM_COUNT_PER_LOAD);
        }
    }

    /**
     * 广告加载回调
     *
     * @param list
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        // New views go after those already queued, keeping older ones first for getAdView.
        mAdViewList.addAll(list);
        loadingAds.set(false);
        // Each batch sends the next request until fifteen views are cached, so one init can set
        // off several loads in a row.
        loadIfCacheNotEnough();
    }

    /**
     * 广告模板中的视频状态发生变化时的回调，只记录日志
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        /**
         * 视频初始化成功事件<br/>
         */
        public void onVideoInit(NativeExpressADView adView) {
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));

        }

        /**
         * 视频loading事件<br/>
         */
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading: "
                    + getVideoInfo(nativeExpressADView.getBoundData().
                    getProperty(AdData.VideoPlayer.class)));
        }

        /**
         * 视频加载完成事件<br/>
         */
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady: "
                    + getVideoInfo(nativeExpressADView.getBoundData().
                    getProperty(AdData.VideoPlayer.class)));
        }

        /**
         * 视频开始播放事件<br/>
         */
        public void onVideoStart(NativeExpressADView adView) {
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(adView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        /**
         * 视频暂停播放事件<br/>
         */
        public void onVideoPause(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(adView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        /**
         * 视频播放完成事件<br/>
         */
        public void onVideoComplete(NativeExpressADView adView) {
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(adView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        /**
         * 视频出错事件<br/>
         */
        @Override
        public void onVideoError(NativeExpressADView adView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        /**
         * 视频详情页打开<br/>
         */
        public void onVideoPageOpen(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        /**
         * 视频详情页关闭<br/>
         */
        public void onVideoPageClose(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

    /**
     * 广告模板渲染失败回调
     *
     * @param view
     */
    @Override
    public void onRenderFail(NativeExpressADView view) {
        Log.i(TAG, "onRenderFail: " + view.toString());
    }

    /**
     * 广告模板渲染成功回调
     *
     * @param view
     */
    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        Log.i(TAG, "onRenderSuccess: " + view.toString() + ", adInfo: " + getAdInfo(view));
    }

    /**
     * 广告曝光回调
     *
     * @param view
     */
    @Override
    public void onADExposure(NativeExpressADView view) {
        Log.i(TAG, "onADExposure: " + view.toString());
    }

    /**
     * 广告点击回调
     *
     * @param view
     */
    @Override
    public void onADClicked(NativeExpressADView view) {
        Log.i(TAG, "onADClicked: " + view.toString());
    }

    /**
     * 广告关闭回调
     *
     * @param view
     */
    @Override
    public void onADClosed(NativeExpressADView view) {
        Log.i(TAG, "onADClosed: " + view.toString());
    }

    /**
     * 因广告点击离开应用回调
     *
     * @param view
     */
    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        Log.i(TAG, "onADLeftApplication: " + view.toString());
    }

    /**
     * 广告浮层打开
     *
     * @param view
     */
    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        Log.i(TAG, "onADOpenOverlay: " + view.toString());
    }

    /**
     * 广告浮层关闭
     *
     * @param view
     */
    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load is not retried here; the next request comes only from getAdView or
        // loadNativeExpressAD.
        loadingAds.set(false);
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    /**
     * 拼接广告信息，用于日志
     */
    private String getAdInfo(NativeExpressADView adView) {
        // Returns null when the view has no bound data, which the render log prints as "null".
        AdData adData = adView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            int patternType = adData.getAdPatternType();
            // 2 为视频广告
            if (patternType == 2) {
                infoBuilder.append(", video info: ").append(
                        getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }

            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Returns null when there is no video player, which the log prints as "null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() + "," +
                    "duration:" + videoPlayer.getDuration() + "," +
                    "position:" + videoPlayer.getCurrentPosition();

        }
        return null;
    }


    public void destory() {
    }


    /**
     *  插入广告位置记录
     */
    public static class AdInsertItem {
        /**
         * Pairs a list index with the ad view placed there; the setters return this for chaining.
         */
        public AdInsertItem(int index, NativeExpressADView adView) {
            this.index = index;
            this.adView = adView;
        }

        private int index;
        private NativeExpressADView adView;

        public int getIndex() {
            return index;
        }

        public AdInsertItem setIndex(int index) {
            this.index = index;
            return this;
        }

        public NativeExpressADView getAdView() {
            return adView;
        }

        public AdInsertItem setAdView(NativeExpressADView adView) {
            this.adView = adView;
            return this;
        }
    }

    /**
     *  广告插入回调
     */
    public interface AdItemInsertListener {
        void onItemInsert(List<AdInsertItem> insertItems);
    }
}
