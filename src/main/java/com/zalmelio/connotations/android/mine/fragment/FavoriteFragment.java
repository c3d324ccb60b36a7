/*
 * Shows favourite items as a paged, pull-to-refresh list and handles taps, deletes and scrolling
 * on them. Pages are requested from the injected presenter by pageIndex. showResult either
 * replaces the adapter list (REFRESH) or appends to it (LOADMORE), depending on the LOAD_MODE that
 * onRefresh or onLoadMore set. When scrolling stops, a video row near mid-screen may be
 * auto-started, and a playing row that has left the screen is stopped. Opening an item adds a
 * ViewPageFragment overlay as a child fragment; while the overlay is shown, this fragment detaches
 * its listeners from the shared AssistPlayer, and it reattaches them when the overlay closes.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.VideoResumeEvent;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.main.fragment.ViewPageFragment;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter;
import com.zalmelio.connotations.android.mine.view.FavoriteFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentFavoriteBinding;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for adapter, player, pager and refresh
 * callbacks.
 */
public class FavoriteFragment extends BaseFragment<FragmentFavoriteBinding, FavoriteFragmentView, FavoritePresenter> implements FavoriteFragmentView, CollectAdapter.onAnimationFinishListener, VideoCommentFragment.onCloseClickListener, ImageCommentFragment.onCloseClickListener, OnPlayerEventListener, OnReceiverEventListener, CollectAdapter.onVideoPlayClickListener, OnLoadMoreListener, OnRefreshListener {
    @Inject
    CollectAdapter mAdapter;
    @Inject
    FavoritePresenter presenter;
    @Inject
    ClearCacheDialog dialog;
    @Inject
    Context context;

    /**
     * Called by the back button, so the owner decides how this fragment is closed.
     */
    private onCloseClickListener onCloseClickListener;

    public void setOnCloseClickListener(FavoriteFragment.onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    ImageCommentFragment commentFragment;
    VideoCommentFragment videoCommentFragment;
    SharePopup sharePopup;
    /**
     * True while a ViewPageFragment overlay is showing; the overlay back button acts only when it
     * is set.
     */
    private boolean isShowComment;

    @Override
    public void onAnimationEnd() {

    }

    /**
     * Both onDelete and onReferenceContainer write this bean, so the delete confirmation acts on
     * whichever bean was stored last.
     */
    CollectBean mVideoListBean;
    /**
     * Index of the row to delete, or -1 until onDelete picks one; it is not reset after a
     * deletion.
     */
    int deletePosition = -1;

    /**
     * Creates the fragment with an empty argument bundle; its dependencies arrive by injection.
     */
    public static FavoriteFragment getInstance() {
        Bundle bundle = new Bundle();
        FavoriteFragment commentBarFragment = new FavoriteFragment();
        commentBarFragment.setArguments(bundle);
        return commentBarFragment;
    }

    /**
     * Zero-based page sent to the presenter; onRefresh resets it to 0 and onLoadMore increments it
     * before loading.
     */
    private int pageIndex = 0;

    @Override
    public void showResult(RetrofitResult<List<CollectBean>> result) {
        // A null result changes nothing, so the list and the load-more state stay as they were.
        if (result != null){
            if (LOAD_MODE == REFRESH) {
                mAdapter.setmList(result.getData());
            } else if (LOAD_MODE == LOADMORE) {
                // Appending and notifying only the new range keeps the existing rows' views; for
                // example, 10 rows plus 10 fetched gives notifyItemRangeInserted(10, 10).
                int oldSize = mAdapter.getmList().size();
                mAdapter.getmList().addAll(result.getData());
                int newSize = mAdapter.getmList().size();
                mAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
            }
            // Load-more stays enabled only while more pages exist: with getTotalPages() of 3,
            // indices 0 and 1 keep it on, and index 2 turns it off because 2 < 2 is false.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);
            // The empty placeholder shows whenever the adapter has no rows after the update.
            fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE: View.VISIBLE);
        }
    }

    @Override
    public void goodSuccess(int position) {

    }

    @Override
    public void goodFail(String msg) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadView(R.layout.fragment_favorite, container, context);
        initView();
        initRecycler();
        initListener();
        initImageWatcher();
        // These listeners are removed while a pager overlay is open and added back when it closes.
        AssistPlayer.get().addOnPlayerEventListener(this);
        AssistPlayer.get().addOnReceiverEventListener(this);
        sharePopup = new SharePopup(getActivity());
        return view;
    }

    private void initView() {
        // Forwards to the owner's listener rather than closing anything here.
        fragmentBlinding.back.setOnClickListener(v -> {
            if (onCloseClickListener != null) onCloseClickListener.closeCommentFragment();
        });
        // Acts only when an overlay is showing; otherwise the tap is ignored.
        fragmentBlinding.fragmentVideoListBack.setOnClickListener(v -> {
            if (isShowComment){
                closeCommentFragment();
            }
        });

        // Fades the root from colour 0 (fully transparent) to white over 550 ms; ArgbEvaluator
        // interpolates each channel separately rather than the raw integer, which would pass
        // through unrelated colours.
        ObjectAnimator anim = ObjectAnimator.ofInt(fragmentBlinding.fragmentVideoListRoot, "backgroundColor",
                0, Color.WHITE);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(550);
        anim.start();

        // When the adapter reports it is not attached, the animation-end hook runs at once; its
        // body is empty.
        if (!mAdapter.isAttach()){
            onAnimationEnd();
        }
    }

    private void initListener() {
        // Picture taps open the image viewer only once initImageWatcher has created it.
        mAdapter.setPictureClickCallback((ivBackground, urls, curIndex) -> {
            if (iwHelper != null) {
                iwHelper.show(ivBackground, urls, curIndex);
            }
        });
        mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onGoodClick(int position) {
                CollectBean bean = mAdapter.getmList().get(position);
                // Sends "0" when isClickGood() is true and "1" otherwise, together with the
                // position for the result callback.
                presenter.clickGood(bean.getNewsId(), bean.getNewsReplyType(), bean.isClickGood() ? "0" : "1", position);
            }

            @Override
            public void onShareClick(int position) {
                CollectBean bean = mAdapter.getmList().get(position);
                sharePopup.showSharePopup(bean, bodyView.getRootView());
            }

            @Override
            public void onReferenceContainer(CollectBean mVideoListBean, ViewAttr attr, int position) {
                // Opens a pager over this one bean. The player listeners are dropped first, so
                // player events don't reach the list while the overlay covers it.
                if (mVideoListBean == null) return;
                FavoriteFragment.this.mVideoListBean = mVideoListBean;
                isShowComment = true;
                AssistPlayer.get().removeReceiverEventListener(FavoriteFragment.this);
                AssistPlayer.get().removePlayerEventListener(FavoriteFragment.this);
                List<CollectBean> list = new ArrayList<>();
                list.add(mVideoListBean);
                // The single-element list means the pager holds only this item; position is passed
                // on as given.
                viewPageFragment = ViewPageFragment.getInstance(list, position, true, true);
                viewPageFragment.setOnPagerChangeListener(onPagerChangeListener);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_video_list_comment_container, viewPageFragment);
                // commitAllowingStateLoss lets the transaction go through even after state has
                // been saved, at the cost of the change not being restored.
                transaction.commitAllowingStateLoss();
                viewPageFragment.setOnCloseClickListener(new ViewPageFragment.onCloseClickListener() {
                    @Override
                    public void closeCommentFragment() {
                        // Closing restores the listeners, removes the overlay, posts
                        // HideBottomEvent(false), detaches the pager listener and drops the pager
                        // reference.
                        AssistPlayer.get().addOnReceiverEventListener(FavoriteFragment.this);
                        AssistPlayer.get().addOnPlayerEventListener(FavoriteFragment.this);
                        isShowComment = false;
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.remove(viewPageFragment);
                        transaction.commitAllowingStateLoss();
                        EventBus.getDefault().post(new HideBottomEvent(false));
                        viewPageFragment.setOnPagerChangeListener(null);
                        viewPageFragment = null;
                    }
                });
            }

            @Override
            public void onItemClick(int position) {
                isShowComment = true;
                AssistPlayer.get().removeReceiverEventListener(FavoriteFragment.this);
                AssistPlayer.get().removePlayerEventListener(FavoriteFragment.this);
                // Pages over the whole adapter list, starting at the tapped position.
                viewPageFragment = ViewPageFragment.getInstance(mAdapter.getmList(), position, true);
                viewPageFragment.setOnPagerChangeListener(onPagerChangeListener);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_video_list_comment_container, viewPageFragment);
                transaction.commitAllowingStateLoss();
                viewPageFragment.setOnCloseClickListener(new ViewPageFragment.onCloseClickListener() {
                    @Override
                    public void closeCommentFragment() {
                        // If the pager is showing a full-size image, a back action closes only
                        // that image; the next back action closes the overlay.
                        if (viewPageFragment.isShowingBigImage()){
                            viewPageFragment.closeBigImage();
                            return ;
                        }
                        isShowComment = false;
                        AssistPlayer.get().addOnReceiverEventListener(FavoriteFragment.this);
                        AssistPlayer.get().addOnPlayerEventListener(FavoriteFragment.this);
                        isShowComment = false;
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.remove(viewPageFragment);
                        transaction.commitAllowingStateLoss();
                        EventBus.getDefault().post(new HideBottomEvent(false));
                        viewPageFragment.setOnPagerChangeListener(null);
                        viewPageFragment = null;
                    }
                });
            }

            @Override
            public void onDelete(int position) {
                // Remembers what to delete and waits for the dialog; nothing is removed until the
                // presenter reports success.
                deletePosition = position;
                mVideoListBean = mAdapter.getmList().get(position);
                dialog.show();
            }

            @Override
            public void onUserClick(int position) {
                CollectBean bean = mAdapter.getmList().get(position);
                MineDetailActivity.startIntent(context, bean.getUserId());

            }
        });
        // On confirmation, sends the stored bean's news id, reply type, "0" and record id to the
        // presenter; deleteFavoriteSuccess then updates the list.
        dialog.setOnConformListener(() -> {
            if (mVideoListBean != null){
                presenter.deleteFavorite(mVideoListBean.getNewsId(), mVideoListBean.getNewsReplyType(),
                        "0", mVideoListBean.getId());
            }
        });
    }

    private void initRecycler() {
        // Tells the adapter whether the shared player is already playing when the list is set up.
        mAdapter.setAttach(AssistPlayer.get().isPlaying());
        // The favourites are the user's own, so each row offers its delete icon.
        mAdapter.setCurrentUser(true);
        mAdapter.setOnAnimationFinishListener(this);
        mAdapter.setOnVideoPlayClickListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        // Load-more starts disabled; showResult enables it once a page reports that further pages
        // exist.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.recycler.setAdapter(mAdapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work happens only when scrolling stops, so the play decision uses the final
                // layout.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    String url;


                    // Scans the visible rows for one with a video URL whose container top lies
                    // within 200 dp of mid-screen.
                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                            url = mAdapter.getmList().get(i).getVideoUrl();
                            if (TextUtils.isEmpty(url)) continue;

                            // Children are indexed from the first visible row, so item i is child
                            // i - firstVisibleItem. A missing child or container ends the whole
                            // callback, which skips the stop check below as well.
                            View childView = recyclerView.getChildAt(i - firstVisibleItem);
                            if (childView == null) return;


                            FrameLayout frameLayout = (childView.findViewById(R.id.adapter_video_list_container));
                            if (frameLayout == null) return;
                            int[] points = new int[2];
                            frameLayout.getLocationOnScreen(points);
                            // y is the container's top, measured from below the status bar.
                            int y = points[1] - Util.getStatusBarHeight(getActivity());
                            int center = Util.getScreenHeight(getActivity()) / 2;
                            // Example: with a screen height of 1920 px and 200 dp = 600 px, the
                            // centre is 960 and the band runs from 360 to 1560.
                            if (y >= center - Util.dip2px(getActivity(), 200) && y <= center + Util.dip2px(getActivity(), 200)) {
                                if (!AssistPlayer.get().isPlaying()) {
                                    // Auto-play needs Wi-Fi with wifi_auto_play (default true), or
                                    // mobile data with network_auto_play (default false); it
                                    // starts playback by simulating a tap on the row's cover
                                    // image.
                                    if ((NetworkUtils.isWifi(context) && (Boolean) SharePreferenceUtils.get("wifi_auto_play", true))
                                            || (com.kk.taurus.playerbase.utils.NetworkUtils.isMobile(com.kk.taurus.playerbase.utils.NetworkUtils.getNetworkState(context))
                                            && (Boolean) SharePreferenceUtils.get("network_auto_play", false))) {
                                        ImageView image = (childView.findViewById(R.id.adapterVideoListImage));
                                        if (image != null) {
                                            image.performClick();
                                        }
                                    }
                                    // When nothing is playing, the scan stops at the first in-band
                                    // row even if the network rule blocked auto-play; when
                                    // something is already playing, the loop keeps going.
                                    break;
                                }
                            }
                        }

                        int position = mAdapter.getPlayPosition();

                        if (position != -1) {
                            // Stops playback when the playing row's container top is more than 100
                            // dp above the top edge or within 100 dp of the bottom edge, or when
                            // that row is not a visible child. The row is then redrawn and the
                            // play position cleared to -1.
                            View childView = recyclerView.getChildAt(position - firstVisibleItem);

                            if (childView != null) {

                                FrameLayout frameLayout = (childView.findViewById(R.id.adapter_video_list_container));
                                if (frameLayout == null) return;
                                int[] points = new int[2];
                                frameLayout.getLocationOnScreen(points);
                                int y = points[1] - Util.getStatusBarHeight(getActivity());
                                if (y < Util.dip2px(getActivity(), -100) || y > Util.getScreenHeight(getActivity()) - Util.dip2px(getActivity(), 100)) {
                                    AssistPlayer.get().stop();
                                    mAdapter.notifyItemChanged(position);
                                    mAdapter.setmPlayPosition(-1);
                                }

                            } else {
                                AssistPlayer.get().stop();
                                mAdapter.notifyItemChanged(position);
                                mAdapter.setmPlayPosition(-1);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page (pageIndex 0) is requested once the view exists.
        loadData();
    }

    private void loadData() {
        presenter.loadData(pageIndex);
    }

    @Override
    protected void onStatusClick(int newStatus) {
        // Retries with the current pageIndex.
        loadData();
    }

    @NonNull
    @Override
    public FavoritePresenter createPresenter() {
        // Returns the injected presenter instead of building a new one.
        return presenter;
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both indicators are finished because the pending request may have been either a refresh
        // or a load-more.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void deleteFavoriteSuccess(boolean result) {
        // Removal needs both a chosen row and a true result; the row at deletePosition is then
        // removed and animated out.
        if (deletePosition !=-1 && result){
            mAdapter.getmList().remove(deletePosition);
            mAdapter.notifyItemRemoved(deletePosition);
            fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE: View.VISIBLE );
        }
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    private boolean isShowBigImage;

    public boolean isShowBigImage() {
        return isShowBigImage;
    }

    /**
     * Lets the owner dismiss the image viewer as if back had been pressed.
     */
    public void closeBigImage(){
        if (iwHelper != null) {
            iwHelper.handleBackPressed();
        }
    }

    @Override
    public void closeCommentFragment() {
        // Removes the pager overlay if one exists, restores the player listeners and hands
        // playback back to the list.
        if (viewPageFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(viewPageFragment);
            transaction.commitAllowingStateLoss();
            viewPageFragment.setOnPagerChangeListener(null);
            viewPageFragment = null;
        }
        AssistPlayer.get().addOnReceiverEventListener(FavoriteFragment.this);
        AssistPlayer.get().addOnPlayerEventListener(FavoriteFragment.this);
        isShowComment = false;
        attachList();
    }

    @Override
    public void onVideoPlay(int position) {
        mPlayPosition = position;
    }

    @Override
    public boolean isUseEvent() {
        return true;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // On receiver event code -104, VideoFullActivity is started.
        if (eventCode == -104){
            startActivity(new Intent(context, VideoFullActivity.class));
        }
    }

    private int mPlayPosition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoResume(VideoResumeEvent event) {
        // With an overlay open, playback goes to the comment container. Otherwise the player
        // attaches to the video container of the row at the adapter's play position, if that row
        // is laid out.
        if (isShowComment){
            attachCommentContainer();
        }else{
            NewsAdapter.VideoHolder holder = (NewsAdapter.VideoHolder) fragmentBlinding.recycler.findViewHolderForLayoutPosition(mAdapter.getPlayPosition());
            if (holder != null) {
                AssistPlayer.get().play(holder.videoContainer, null);
            }
        }
    }

    public boolean isPlayingFirst() {
        // True only when the player is playing and the playing row is the first item.
        return AssistPlayer.get().isPlaying() && mAdapter.getPlayPosition() == 0;
    }

    public void attachList(){
        // Re-enables the complete cover, then plays into the playing row when the player state
        // equals 3 and pauses otherwise; nothing happens if that row is not laid out.
        AssistPlayer.get().getCompleteCover().setShowCompleteCover(true);
        CollectAdapter.VideoHolder holder = (CollectAdapter.VideoHolder) fragmentBlinding.recycler.findViewHolderForLayoutPosition(mAdapter.getPlayPosition());
        if (holder != null) {
            if (AssistPlayer.get().getState() == 3) {
                AssistPlayer.get().play(holder.videoContainer, null);
            } else {
                AssistPlayer.get().pause();
            }
        }
    }


    public void attachCommentContainer() {
        if (videoCommentFragment != null) {
            videoCommentFragment.attachContainer();
        }
    }

    private ViewPageFragment viewPageFragment;

    /**
     * Keeps the adapter's play position in step with the page shown in the overlay.
     */
    ViewPageFragment.OnPagerChangeListener onPagerChangeListener = new ViewPageFragment.OnPagerChangeListener() {
        @Override
        public void onPageChange(int position) {
            mAdapter.setmPlayPosition(position);
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting it; showResult appends the rows it returns.
        LOAD_MODE = LOADMORE;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enables load-more; showResult turns it off again when there is only one page.
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(true);
        LOAD_MODE = REFRESH;
        pageIndex = 0;
        loadData();
    }

    public interface onCloseClickListener {
        void closeCommentFragment();
    }

    private ImageWatcherHelper iwHelper;

    private void initImageWatcher() {
        // Casts the injected context to Activity, so that context must be an Activity or a
        // ClassCastException is thrown here.
        iwHelper = ImageWatcherHelper.with((Activity) context, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(context))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                    @Override
                    public void onPictureLongPress(SubsamplingScaleImageView v, Uri uri, int pos) {
                    }
                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher i, SubsamplingScaleImageView v, int pos, Uri uri, float animatedValue, int state) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher i, int pos, Uri uri, int state) {
                        // isShowBigImage becomes true when the viewer starts displaying and false
                        // when it starts hiding, so the owner can route back presses to
                        // closeBigImage.
                        if (state == ImageWatcher.STATE_ENTER_DISPLAYING) {
                            isShowBigImage = true;
                        } else if (state == ImageWatcher.STATE_EXIT_HIDING) {
                            isShowBigImage = false;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the shared player and removes the scroll listeners, so the auto-play logic no
        // longer runs for this list.
        AssistPlayer.get().destroy();
        fragmentBlinding.recycler.clearOnScrollListeners();
    }
}
