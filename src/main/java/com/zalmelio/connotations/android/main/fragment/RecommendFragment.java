/*
 * Shows a feed of news items (text, pictures, videos and ads) in a RecyclerView with
 * pull-to-refresh and paging. Injected flags choose the source: stored history, one user's posts,
 * or pages of a news type or topic search. loadData asks the presenter, which answers through
 * showResult or showRequestFailPager and then hideLoadingDialog; LOAD_MODE and pageIndex, set by
 * onRefresh and onLoadMore, decide whether a result replaces or extends the adapter list. One
 * AssistPlayer instance plays videos inside list rows: when scrolling stops, a row near the screen
 * centre can start on its own, a row that has left the screen is stopped, and player events show
 * or hide the row's play icon. Opening an item's comments lays a child ViewPageFragment over the
 * list, and its page changes move the list and trigger paging, while EventBus posts keep item
 * counters, new posts and the host's bottom bar in step.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.ad.ADItemManager;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.AutoRefreshEvent;
import com.zalmelio.connotations.android.main.bean.DeleteMyNewsEvent;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemEvent;
import com.zalmelio.connotations.android.main.bean.VideoResumeEvent;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter;
import com.zalmelio.connotations.android.main.view.RecommendFragmentView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.FragmentRecommendBinding;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.BottomSelectorPicDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.Utils;
import com.zalmelio.connotations.video.Util;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.imagewatch.GlideSimpleLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for adapter clicks, animation and video-play
 * callbacks, player and receiver events, and refresh and load-more gestures, so all of these land
 * in this one instance.
 */
public class RecommendFragment extends BaseFragment<FragmentRecommendBinding,RecommendFragmentView,RecommendFragmentPresenter>
        implements RecommendFragmentView , NewsAdapter.onAnimationFinishListener,NewsAdapter.onMessageClickListener
        ,OnPlayerEventListener,OnReceiverEventListener ,NewsAdapter.onVideoPlayClickListener
,OnLoadMoreListener,OnRefreshListener{

    public static final String EXTRA_MY_NEWS_REPLY = "myNewsReply";
    //新闻类型
    public static final String ARGUMENT_KEY = "newsType";
    public static final String EXTRA_SHOULD_LOAD_DATA = "shouldLoadData";
    public static final String EXTRA_IS_HISTORY = "isFromMineHistory";
    public static final String EXTRA_IS_MINE = "isFromMineComment";
    public static final String EXTRA_IS_TOPIC = "isSearchTopic";
    public static final String USERID = "userId";


    /**
     * Each shorter overload passes false for the flags it leaves out and ends in the six-argument
     * version.
     */
    public static RecommendFragment getInstance(String newsType) {
        return getInstance(newsType , false);
    }

    public static RecommendFragment getInstance(String newsType, boolean isSearchTopic){
        return getInstance(newsType , isSearchTopic , false);
    }

    public static RecommendFragment getInstance(String newsType,boolean isSearchTopic ,boolean shouldLoadData){
        // The third boolean is shouldLoadData, not isShowHistory; history is passed as false here.
        return getInstance(newsType,isSearchTopic,false,shouldLoadData);
    }

    public static RecommendFragment getInstance(String newsType,boolean isSearchTopic ,boolean isShowHistory ,boolean shouldLoadData){
        // isMine is set to false and the user id to an empty string, so only isMine callers of the
        // full overload get a real user id.
        return getInstance(newsType,isSearchTopic,isShowHistory,false,"",shouldLoadData);
    }

    /**
     * 创建实例
     * @param newsType
     * @return
     */
    public static RecommendFragment getInstance(String newsType , boolean isSearchTopic , boolean isShowHistory,
                                                boolean isMine,String userId,boolean shouldLoadData){
        // Arguments go in a Bundle passed to setArguments rather than a constructor, so the
        // framework still has them when it rebuilds the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY , newsType);
        bundle.putBoolean(EXTRA_IS_TOPIC,isSearchTopic);
        bundle.putBoolean(EXTRA_IS_HISTORY,isShowHistory);
        bundle.putBoolean(EXTRA_IS_MINE,isMine);
        bundle.putString(USERID,userId);
        bundle.putBoolean(EXTRA_SHOULD_LOAD_DATA,shouldLoadData);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page to request next: onLoadMore adds one, onRefresh resets it to 0, and a failed load-more
     * takes the step back so the same page is retried.
     */
    private int pageIndex = 0;
    @Inject
    @Type("newsType")
    String newsType;
    @Inject
    @Type("isSearchTopic")
    boolean isSearchTopic;
    @Inject
    @Type(EXTRA_SHOULD_LOAD_DATA)
    boolean shouldLoadData;
    @Inject
    @Type("history")
    boolean isShowHistory;
    @Inject
    @Type("mine")
    boolean isMine;

    @Inject
    @Type("queryUserId")
    String queryUserId;

    private boolean isEnableLoadMore;

    /**
     * True from loadData until hideLoadingDialog; the comment pager checks it so it doesn't start
     * a second load-more while one is running.
     */
    private boolean isLoading;

    @Inject
    NewsAdapter mAdapter;

    @Inject
    DBHelper dbHelper;

    @Inject
    ClearCacheDialog deleteDialog;

    @Inject
    EventBus eventBus;

    /**
     * Load modes for showResult; LOAD_MODE starts as REFRESH, so the first result replaces the
     * list instead of adding to it.
     */
    private int REFRESH = 1;
    private int LOADMORE = 2;
    private int LOAD_MODE = REFRESH;
    private boolean isCreated;
    @Inject
    RecommendFragmentPresenter presenter;
    @Inject
    Context context;

    /**
     * True while the ViewPageFragment comment overlay is on screen; it decides between toast and
     * empty page on failure and whether receiver events are re-registered.
     */
    private boolean isShowComment;
    private boolean isCurrentUser;
    private boolean isShowBigImage;

    //viewPagerFragment
    ViewPageFragment viewPageFragment;

    /**
     * Row chosen for deletion, kept between deleteItem and the dialog's confirm callback, which
     * reads it.
     */
    private int deletePosition;

    /**
     * initRecycler copies this value into the adapter only once, so it must be set before
     * onCreateView runs.
     */
    public void setCurrentUser(boolean currentUser) {
        this.isCurrentUser = currentUser;
    }

    private ImageWatcherHelper iwHelper;

    private BottomSelectorPicDialog mBottomSelectorPopDialog;
    private SharePopup sharePopup;

    public interface onCloseClickListener{
        void closeCommentFragment();
    }
    /**
     * Called by the top back button set up in initView; when it is null, the button does nothing.
     */
    private ImageCommentFragment.onCloseClickListener onCloseClickListener;

    public void setOnCloseClickListener(ImageCommentFragment.onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is shared, so only a video that is actually in playback is paused when this
        // fragment leaves the foreground.
        if(AssistPlayer.get().isInPlaybackState()){
            AssistPlayer.get().pause();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The init steps all work on the inflated layout, so they run after loadView;
        // initImageWatcher comes last, and initListener's picture callback checks for it.
        View view = loadView(R.layout.fragment_recommend,container,context);
        initView();
        initRecycler();
        initListener();
        initImageWatcher();
        // Share popup used by onFenxiangClick; a new one is made each time the view is created,
        // since it needs the current activity.
        sharePopup = new SharePopup(getActivity());
        isCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // History, "mine", topic-search and explicitly flagged fragments load as soon as the view
        // exists; the rest wait for lazyLoadData, and isLoadedData records that loading has
        // already happened.
        if(isShowHistory || isMine || shouldLoadData ||isSearchTopic){
            AssistPlayer.get().addOnPlayerEventListener(this);
            AssistPlayer.get().addOnReceiverEventListener(this);
            loadData();
            isLoadedData = true;
        }
    }

    @Override
    public void lazyLoadData() {
        // Player listeners are registered together with the first load, so a fragment that never
        // loads never receives player events.
        AssistPlayer.get().addOnPlayerEventListener(this);
        AssistPlayer.get().addOnReceiverEventListener(this);
        loadData();
    }

    @Override
    public void visible() {
        // While the comment overlay is open, receiver events stay removed; closeCommentFragment
        // adds them back when it closes.
        if (!isShowComment) AssistPlayer.get().addOnReceiverEventListener(this);
    }

    @Override
    public void unVisible() {
        // a hidden tab doesn't answer the player's full-screen button
        AssistPlayer.get().removeReceiverEventListener(this);
    }

    @Override
    public void goodSuccess(int position) {

    }

    @Override
    public void goodFail() {

    }

    @Override
    protected void onStatusClick(int viewId) {
        //页面状态点击事件
        loadData();
    }

    private void loadData() {
        // This is paired with the AutoRefreshEvent(true,false) in hideLoadingDialog, so listeners
        // see the start and end of every request.
        eventBus.post(new AutoRefreshEvent(false,true));
        isLoading = true;
        // History ignores pageIndex and loads everything; "mine" pages through queryUserId's
        // posts; all other modes page by newsType, with isSearchTopic passed through.
        if(!isShowHistory) {
            if (isMine) {
                presenter.loadMyNewsList(pageIndex, queryUserId);
            } else {
                presenter.loadData(pageIndex, newsType,isSearchTopic);
            }
        }else{
            presenter.loadHistory();
        }
    }

    @NonNull
    @Override
    public RecommendFragmentPresenter createPresenter() {
        // Returns the injected presenter so the base class and this fragment use the same
        // instance.
        return presenter;
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both spinners are finished because the fragment doesn't track which gesture started the
        // request; finishing an idle one has no effect on the user.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
        isLoading = false;
        //无论成功与否，回调该事件
        eventBus.post(new AutoRefreshEvent(true,false));
    }

    @Override
    public void showResult(RetrofitResult<List<NewsItemBean>> videoListBeanRetrofitResult) {
        //获取成功后走的回调
        if(videoListBeanRetrofitResult!=null) {
            // A null result changes nothing; the spinners are still closed by hideLoadingDialog.
            if (LOAD_MODE == REFRESH) {
                //下拉刷新
                mAdapter.getmList().clear();
                mAdapter.setmList(videoListBeanRetrofitResult.getData());
                // Ads are requested again after every change to the list, whether it was replaced
                // or extended.
                ADItemManager.getInstance().loadNativeExpressAD(mAdapter);
                // viewPageFragment exists only while the comment overlay is open; it was built on
                // this same adapter list, so it is told to redraw its pages.
                if(null != viewPageFragment) {
                    viewPageFragment.notifyViewPagerAdapter();
                }
            } else if (LOAD_MODE == LOADMORE) {
                int before = mAdapter.getmList().size();
                //加载更多
                mAdapter.addNewsItem(videoListBeanRetrofitResult.getData());
                int after = mAdapter.getmList().size();
                ADItemManager.getInstance().loadNativeExpressAD(mAdapter);
                if(null != viewPageFragment) {
                    viewPageFragment.notifyViewPagerAdapter();
                }
            }
            // The empty page appears only when the adapter has no rows and the overlay isn't
            // covering the list.
            fragmentBlinding.emptyContainer.setVisibility((mAdapter.getItemCount()<=0 && !isShowComment())?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void showRequestFailPager() {
        // Undoes the increment from onLoadMore, so after a failed request for page 3 pageIndex is
        // 2 again and the next load-more asks for page 3 once more; the pageIndex > 0 test keeps
        // it from going below zero.
        if(LOAD_MODE == LOADMORE && pageIndex > 0){
            pageIndex--;
        }
        // With the overlay open, a toast reports the failure instead of the empty page behind it.
        if(!isShowComment()){
            fragmentBlinding.emptyContainer.setVisibility(View.VISIBLE);
        }else{
            Toast.makeText(context,"加载数据失败!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deleteMyReplyFail() {
        Toast.makeText(context,"删除失败，请重试!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteMyReplySuccess(int position) {
        Toast.makeText(context,"删除成功!",Toast.LENGTH_SHORT).show();
        // The presenter reports success with the position given to deleteMyNews, so that row is
        // removed here.
        NewsItemBean newsItemBean = mAdapter.getmList().remove(position).getNewsItem();
        // Keeps the play index in line with the shorter list: if the deleted row was playing, the
        // player stops; if the playing row was below it, its index drops by one, so playing row 5
        // becomes 4 after row 2 is deleted.
        if(mAdapter.getPlayPosition() == position){
            AssistPlayer.get().stop();
        }else if(mAdapter.getPlayPosition() > position){
            mAdapter.setmPlayPosition(mAdapter.getPlayPosition() - 1);
        }
        mAdapter.notifyDataSetChanged();
        // The removed bean is posted so other screens that show the same post can drop it too.
        eventBus.post(new DeleteMyNewsEvent(newsItemBean));
    }

    @Override
    public void saveImageSuccess(String path) {
        // The presenter signals a failed save with a null or empty path.
        if(!TextUtils.isEmpty(path)){
            Toast.makeText(context,"已保存图片到"+path,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context,"保存失败!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isUseEvent() {
        return true;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The top back button defers to the listener set from outside; without one it does
        // nothing.
        fragmentBlinding.back.setOnClickListener(view -> {
            if(null != onCloseClickListener){
                onCloseClickListener.closeCommentFragment();
            }
        });
        // The title bar is only shown in history mode.
        fragmentBlinding.titleContainer.setVisibility(isShowHistory?View.VISIBLE:View.GONE);
        fragmentBlinding.fragmentVideoListBack.setOnClickListener(v -> {
            if(isShowComment){
                //点击了返回键,关闭评论列表
                closeCommentFragment();
            }
        });
        // Fades the root from fully transparent black to opaque black over 550 ms; ArgbEvaluator
        // blends each colour channel separately, whereas plain int interpolation would mix the
        // channels.
        ObjectAnimator anim = ObjectAnimator.ofInt(fragmentBlinding.fragmentVideoListRoot, "backgroundColor",
                new int[] { 0x000000, 0xFF000000 });
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(550);
        anim.start();
        if(!mAdapter.isAttach()){
            onAnimationEnd();
        }
    }

    private void initListener(){
        // iwHelper is created later in onCreateView, so the check covers a picture tapped before
        // it exists.
        mAdapter.setPictureClickCallback((imageView, position, data) -> {
            if(iwHelper!=null) {
                iwHelper.show(imageView, position, data);
            }
        });
        mAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onDianzanClick(int position) {
                // getUserBean throwing is treated as "not logged in": the user sees a toast and
                // the login screen, and the like is not sent.
                try {
                    AppConfiguration.getInstance().getUserBean();
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context,"请登录",Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(RecommendFragment.this);
                    return;
                }
               //执行点赞
                NewsItemBean currentItem = mAdapter.getmList().get(position).getNewsItem();
                // Ad rows have no news item, so nothing is sent for them.
                if(currentItem!=null) {
                    // The flag is "0" when the item is already liked and "1" otherwise, so each
                    // tap toggles the like.
                    presenter.clickGood(currentItem.getNewsId() ,currentItem.getNewsReplyType(), (currentItem.isClickGood()?"0":"1"), position);
                }
            }

            @Override
            public void onFenxiangClick(int position) {
                try {
                    AppConfiguration.getInstance().getUserBean();
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context,"请登录",Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(RecommendFragment.this);
                    return;
                }
                //执行分享
                NewsItemBean currentItem = mAdapter.getmList().get(position).getNewsItem();
                if(currentItem!=null) {
                    // The popup is anchored to the root view of the window.
                    sharePopup.showSharePopup(currentItem,fragmentBlinding.emptyContainer.getRootView());
                }
            }

            /**
             * 点击头像
             * @param position
             */
            @Override
            public void onUserNameClick(int position) {
                String userId = mAdapter.getmList().get(position).getNewsItem().getUserId();
                try{
                    // Your own avatar opens the "mine" page in its own mode; anyone else's, and
                    // any failure reading the login, opens that user's page.
                    if(userId.equals(AppConfiguration.getInstance().getUserBean().getUserId())){
                        //跳转至我的界面
                        MineDetailActivity.startIntent(context , true , false);
                    }else {
                        MineDetailActivity.startIntent(context, userId);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    MineDetailActivity.startIntent(context,userId);
                }

            }

            @Override
            public void deleteItem(int position) {
                // Only remembers the row and asks for confirmation; deleteDialog's confirm
                // listener does the delete.
                deletePosition = position;
                deleteDialog.show();
            }
        });
        deleteDialog.setOnConformListener(() -> {
                // History items are deleted from the local database and the list at once; anything
                // else is deleted through the presenter, and the row is only removed when
                // deleteMyReplySuccess answers with the same position.
                if(isShowHistory){
                   dbHelper.deleteNewsItemBean(mAdapter.getmList().remove(deletePosition).getNewsItem());
                   mAdapter.notifyDataSetChanged();
                   fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount()<=0?View.VISIBLE:View.GONE);
                }else{
                    presenter.deleteMyNews(mAdapter.getmList().get(deletePosition).getNewsItem().getNewsId(),deletePosition);
                }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // The adapter is told whether the shared player is already playing when the list is built.
        mAdapter.setAttach(AssistPlayer.get().isPlaying());
        mAdapter.setOnAnimationFinishListener(this);
        mAdapter.setOnMessageClickListener(this);
        mAdapter.setOnVideoPlayClickListener(this);

        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        // History lists can neither be pulled to refresh nor load more, as the whole history is loaded at once.
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(!isShowHistory);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(!isShowHistory);
        mAdapter.setCurrentUser(isCurrentUser);
        mAdapter.setHistory(isShowHistory);
        fragmentBlinding.recycler.setAdapter(mAdapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows fade in upward as they are inserted, which also animates posts that insertNewsItem
        // adds at the top.
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        fragmentBlinding.recycler.addItemDecoration(itemDecoration);

        //滑动监听
        fragmentBlinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This first block only logs the visible range; the play logic below handles idle
                // scrolling separately.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取可视的最后一个view
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    Log.d("lhp","first item position:"+linearLayoutManager.findFirstVisibleItemPosition());
                    Log.d("lhp","last item position:"+lastItemPosition);
                }

                // Once scrolling stops there are two passes: start a suitable video if none is
                // playing, then stop the playing video if its row has moved too far off screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = llm.findFirstVisibleItemPosition();
                    int lastPosition = llm.findLastVisibleItemPosition();

                    // findFirstVisibleItemPosition and findLastVisibleItemPosition give -1 when no
                    // row is laid out.
                    if (firstPosition < 0 || lastPosition < 0) return;

                    //先判断是否有可播放的视频
                    for (int i = firstPosition; i<=lastPosition; i++) {
                        // Rows without a news item (ads) and news rows without a video URL can't
                        // autoplay.
                        if(mAdapter.getmList().get(i).getNewsItem()!=null) {
                            if (TextUtils.isEmpty(mAdapter.getmList().get(i).getNewsItem().getVideoUrl())
                                    ) {
                                //判断是否是视频,不是则跳过
                                continue;
                            }
                            // getChildAt counts only the attached children, so the adapter
                            // position is shifted by the first visible position.
                            View view = recyclerView.getChildAt(i - firstPosition);

                            // These early returns leave the whole handler, so the stop check after
                            // the loop is skipped as well.
                            if (view == null) return;

                            // 视频区域顶部到列表顶部的举例
                            FrameLayout top = view.findViewById(R.id.adapter_video_list_container);
                            if (top == null) return;
                            int[] location = new int[2];
                            top.getLocationOnScreen(location);
                            //视频|图片距离顶部距离
                            int y = location[1] - Util.getStatusBarHeight(getActivity());
                            //视频区域是否在屏幕中心上下200dp的范围内
                            int offset = Util.getScreenHeight(getActivity()) / 2;

                            // Example: a 1920 px screen at density 3 gives offset 960 and 200dp =
                            // 600 px, so the video area's top must lie between 360 and 1560 px;
                            // nothing starts while another video is playing.
                            if (y >= offset - Util.dip2px(getActivity(), 200)
                                    && y <=  offset + Util.dip2px(getActivity(), 200)
                                    && !AssistPlayer.get().isPlaying()) {

                                //获取wifi自动播放配置
                                if(((NetworkUtils.isWifi(context))&&((Boolean)SharePreferenceUtils.get("wifi_auto_play", true)))||
                                    ((com.kk.taurus.playerbase.utils.NetworkUtils.isMobile(com.kk.taurus.playerbase.utils.NetworkUtils.getNetworkState(context)))&&((Boolean)SharePreferenceUtils.get("network_auto_play", false)))) {
                                    //获取点击事件,并执行
                                    ImageView close = view.findViewById(R.id.adapterVideoListImage);
                                    // Playback starts by clicking the row's image, so it goes
                                    // through the same handler as a user's tap.
                                    if(null != close){
                                        close.performClick();
                                    }
                                }
                               // The loop stops at the first video row in the band, whether or not
                               // the network settings allowed it to play.
                               break;
                            }
                        }
                    }
                    // -1 means no row is playing.
                    int position = mAdapter.getPlayPosition();
                    if (position != -1) {
                        View view = recyclerView.getChildAt(position - firstPosition);
                        if (view != null) {
                            FrameLayout top = view.findViewById(R.id.adapter_video_list_container);
                            if (top == null) return;
                            int[] location = new int[2];
                            top.getLocationOnScreen(location);
                            int y = location[1] - Util.getStatusBarHeight(getActivity());
                            // The playing row can stay while its top is between -100dp and 100dp
                            // above the bottom of the screen; at density 3 on a 1920 px screen
                            // that is -300 to 1620 px.
                            if (y >= Util.dip2px(getActivity(), -100)
                                    && y <= Util.getScreenHeight(getActivity()) - Util.dip2px(getActivity(), 100)) {
                                // do nothing
                            } else {
                                // Stopping, redrawing the row and clearing the index puts the row
                                // back in its idle look, and later checks no longer find it.
                                AssistPlayer.get().stop();
                                mAdapter.notifyItemChanged(position);
                                mAdapter.setmPlayPosition(-1);
                            }
                        } else {
                            // No child for the playing position means it has scrolled out of the
                            // attached rows, so it is stopped the same way.
                            AssistPlayer.get().stop();
                            mAdapter.notifyItemChanged(position);
                            mAdapter.setmPlayPosition(-1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before destroy, so the player sends no more events to this
        // fragment while it is torn down.
        AssistPlayer.get().removePlayerEventListener(this);
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().destroy();
        //销毁所有的广告
        ADItemManager.getInstance().destory();
        fragmentBlinding.recycler.clearOnScrollListeners();
    }

    @Override
    public void onMessageClick(NewsItemBean videoListBean, ViewAttr viewAttr, int clickPosition) {
        //点击评论
      if(videoListBean == null){
          return;
      }
      // Posts under review (needReview, or review 0) and rejected posts (review 2) show a message;
      // only other review values open the comments.
      if(videoListBean.isNeedReview() || videoListBean.getNewsReview()==0) {
          //显示审核画面
          Toast.makeText(context,"正在审核中，请刷新列表重试",Toast.LENGTH_SHORT).show();
          return;
      }
        if(videoListBean.getNewsReview() == 2){
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("帖子已被拒绝通过，请遵守相关法律法规！")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
            return;
        }
        // Stored so notifyItemChange knows which row to update when a detail screen posts new
        // counters.
        this.clickPosition = clickPosition;
        // "Mine" lists open comments in a separate activity; other lists lay the ViewPageFragment
        // over the list.
        if(isMine){
            CommentDetailActivity.startIntent(context,videoListBean);
        }else {
            //移除onReceiver监听
            AssistPlayer.get().removeReceiverEventListener(this);
            this.mVideoListBean = videoListBean;
            isShowComment = true;
            // The overlay shares the adapter list and starts at the clicked row, so its pages and
            // the list rows use the same positions.
            viewPageFragment = ViewPageFragment.getInstance(mAdapter.getmList(), clickPosition);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_video_list_comment_container, viewPageFragment);
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, at the risk of losing it if the activity is restored.
            transaction.commitAllowingStateLoss();

            //隐藏bottomView
            EventBus.getDefault().post(new HideBottomEvent(true));

            //设置ViewPageFragment翻页监听
            viewPageFragment.setOnPagerChangeListener(position -> {
                // Each page turn moves the list and the play index to the same row, so closing the
                // overlay leaves the list at that item.
                this.clickPosition = position;
                fragmentBlinding.recycler.scrollToPosition(position);
                mAdapter.setmPlayPosition(position);
                // Load-more starts within five rows of the end: with 20 rows, page 15 triggers it.
                // onLoadMore doesn't use its argument, so null is passed.
                if(position>=mAdapter.getItemCount()-5 && !isLoading){
                    //加载更多
                    onLoadMore(null);
                    }
            });

            viewPageFragment.setOnCloseClickListener(this::closeCommentFragment);
        }
    }

    public void closeCommentFragment(){
        if(null != viewPageFragment){
            // The first back press only closes a big image inside the overlay; the next one closes
            // the overlay.
            if(viewPageFragment.isShowingBigImage()){
                //关闭大图,直接返回
                viewPageFragment.closeBigImage();
                return;
            }
            //回调事件
            viewPageFragment.onBackCloseFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(viewPageFragment);
            transaction.commitAllowingStateLoss();
            //移除翻页监听
            viewPageFragment.setOnPagerChangeListener(null);
            viewPageFragment = null;
        }
        //显示bottomView
        EventBus.getDefault().post(new HideBottomEvent(false));
        //重新添加监听
        AssistPlayer.get().addOnReceiverEventListener(this);
        // attachList runs before isShowComment is cleared and puts the video back into the list
        // row at the play position.
        attachList();
        isShowComment = false;
    }
    @Override
    public void onAnimationEnd() {
    }

    public void attachCommentContainer(){
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public boolean isShowBigImage() {
        return isShowBigImage;
    }

    /**
     * Hands the back press to the image viewer, which closes the big image; its state listener
     * then clears isShowBigImage.
     */
    public void closeBigImage(){
        if(iwHelper!=null) {
            iwHelper.handleBackPressed();
        }
    }


    //点击的条目位置
    int clickPosition = -1;

    //点击的条目数据
    NewsItemBean mVideoListBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChange(NewsItemEvent newsItemEvent){
        if(newsItemEvent!=null){
            List<MixedItemBean> dataSource =  mAdapter.getmList();
            // clickPosition is -1 until an item is opened, and the list may have shrunk since
            // then. Matching is by news id against the item at that position, and the counters are
            // copied onto that item.
            if(dataSource!=null && clickPosition>=0 && dataSource.size()>clickPosition){
                NewsItemBean item = dataSource.get(clickPosition).getNewsItem();
                if(item!=null && item.getNewsId().equals(newsItemEvent.getNewsId())){
                    //集合中的数据与转发出去的数据一致
                    item.setClickGood(newsItemEvent.isClickGood());
                    item.setGoodCount(newsItemEvent.getGoodCount());
                    item.setSharedCount(newsItemEvent.getSharedCount());
                    item.setReplyCount(newsItemEvent.getReplyCount());
                    // Only that row is redrawn; the rest of the list is left alone.
                    mAdapter.notifyItemChanged(clickPosition);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertNewsItem(NewsItemBean newsItemBean){
        // A new post goes into this list when its type matches newsType, or when this fragment has
        // no type at all.
        if((newsItemBean!=null)&&(newsType.equals(newsItemBean.getNewsType())||
               TextUtils.isEmpty(newsType))){
            mAdapter.addNewsItem(0,newsItemBean);
            // A single insert at 0 lets the item animator fade the new row in instead of redrawing
            // the whole list.
            mAdapter.notifyItemRangeInserted(0,1);
            fragmentBlinding.recycler.scrollToPosition(0);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                //显示播放按钮
                NewsAdapter.VideoHolder completeHolder = (NewsAdapter.VideoHolder) fragmentBlinding.recycler.findViewHolderForLayoutPosition(mAdapter.getPlayPosition());
                if (completeHolder != null&&completeHolder.playIcon!=null) {
                    completeHolder.playIcon.setVisibility(View.VISIBLE);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                NewsAdapter.VideoHolder onPlayHolder = (NewsAdapter.VideoHolder) fragmentBlinding.recycler.findViewHolderForLayoutPosition(mAdapter.getPlayPosition());
                if (onPlayHolder != null && onPlayHolder.playIcon != null) {
                    //播放时，隐藏图标
                    onPlayHolder.playIcon.setVisibility(View.GONE);
                    // The play count is hidden when playback starts, and the pause and complete
                    // case does not show it again.
                    onPlayHolder.playCount.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Kept apart from the adapter's play index; onVideoPlay sets it and onReceiverEvent uses it to
     * find the item whose comments to open.
     */
    private int mPlayPosition;

    @Override
    public void onVideoPlay(int position) {
        mPlayPosition=position;
    }

    /**
     * Scrolls the row at the given position so its top ends 40dp below the top of the list;
     * position 0 is left alone when the list is already at the top.
     */
    private void playItemScrollCenter(int position) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) fragmentBlinding.recycler.getLayoutManager();
        int firstPosition = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0;

        if (position == 0 && !fragmentBlinding.recycler.canScrollVertically(-1)) {
            return;
        }

        // 直接平滑滚动的最后一个后距离太大，会滚过头，然后反弹回来
        View view = fragmentBlinding.recycler.getChildAt(position - firstPosition);
        if (view != null) {
            int top = view.getTop();
            fragmentBlinding.recycler.smoothScrollBy(0, top - Util.dip2px(getContext(), 40));
        }
    }


    /**
     * 接收事件
     * @param eventCode
     * @param bundle
     */
    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // This one receiver event opens the comment overlay for the item at mPlayPosition, the
        // same path as tapping its comments.
        if(eventCode == -104){
            onMessageClick(mAdapter.getmList().get(mPlayPosition).getNewsItem(),new ViewAttr(),mPlayPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoResume(VideoResumeEvent videoResumeEvent){
     // In overlay mode attachCommentContainer handles the resume; otherwise the video returns to
     // its list row.
     if(isShowComment){
         attachCommentContainer();
     }else{
        attachList();
     }
    }
    /**
     * True only while a video is playing and it belongs to the first row.
     */
    public boolean isPlayingFirst(){
        return AssistPlayer.get().isPlaying()&&mAdapter.getPlayPosition() == 0;
    }
    public void attachList(){
        // The complete cover is turned back on for the list before the video is reattached.
        AssistPlayer.get().getCompleteCover().setShowCompleteCover(true);
        NewsAdapter.VideoHolder holder = (NewsAdapter.VideoHolder) fragmentBlinding.recycler.findViewHolderForLayoutPosition(mAdapter.getPlayPosition());
        if(holder!=null){
            // When the player's state is 3, the video is played again in the row's videoContainer;
            // in any other state it is paused. With no holder for the play position, nothing
            // changes.
            if(AssistPlayer.get().getState()==3) {
                AssistPlayer.get().play(holder.videoContainer, null);
            }else{
                AssistPlayer.get().pause();
            }
        }

    }

    public void autoRefresh(){
        // Jumps to the top first, so the refresh header is visible; autoRefresh then leads to
        // onRefresh.
        fragmentBlinding.recycler.scrollToPosition(0);
        fragmentBlinding.swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多
        LOAD_MODE = LOADMORE;
        // pageIndex goes up before the request; showRequestFailPager takes it back down if the
        // request fails.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新
        LOAD_MODE = REFRESH;
        // Turns paging back on, since a refresh restarts from page 0.
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(true);
        pageIndex = 0;
        // The list is about to be replaced, so the playing video is stopped first and never points
        // at a row that no longer exists.
        AssistPlayer.get().stop();
        loadData();
    }

    private void initImageWatcher(){
        // The injected context is cast to Activity, so this fragment must be given an Activity
        // context or the cast fails.
        iwHelper = ImageWatcherHelper.with((Activity) context, new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(Utils.calcStatusBarHeight(context)) // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                // 长按图片的时候，给你个机会处理图片，保存等
                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                    @Override
                    public void onPictureLongPress(SubsamplingScaleImageView v, Uri uri, int position) {
                        showSavePictureDialog(uri);
                    }
                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, SubsamplingScaleImageView clicked, int position, Uri uri, float animatedValue, int state) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                        // Only the enter-displaying and exit-hiding states change isShowBigImage;
                        // all other states leave it as it is.
                        if(state == ImageWatcher.STATE_ENTER_DISPLAYING){
                            isShowBigImage = true;
                        }else if(state == ImageWatcher.STATE_EXIT_HIDING){
                            isShowBigImage = false;
                        }
                    }
                });
    }

    private void showSavePictureDialog(Uri uri) {
        // The dialog is built lazily and set to null on dismiss, so each long press makes a new
        // one whose save button uses the newest uri.
        if(mBottomSelectorPopDialog == null){
            CharSequence[] titles = new CharSequence[]{"保存图片"};
            mBottomSelectorPopDialog = new BottomSelectorPicDialog(getActivity(),titles,getResources().getColor(R.color.colorPrimary));
            mBottomSelectorPopDialog.setListener(new BottomSelectorPicDialog.Listener() {
                @Override
                public void onBtnItemClick(int position) {
                    if(position == 0){
                        //保存图片
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                        String photoName = dateFormat.format(new Date());
                        String photoFile = ImageUtils.getDataPath() + photoName + ".jpg";
                        presenter.saveImage(photoFile,uri);
                    }
                }
                @Override
                public void onCancelBtnClick() {
                    mBottomSelectorPopDialog.dismiss();
                }
            });
            mBottomSelectorPopDialog.setOnDismissListener(dialog -> {
                mBottomSelectorPopDialog = null;
            });
        }
        mBottomSelectorPopDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from full-screen video puts the player back into its list row.
        if(requestCode == VideoFullActivity.REQUEST_VIDEO_FULL){
            attachList();
        }
    }
}
