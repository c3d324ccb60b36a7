/*
 * Shows one video post, taken from a feed item, a saved collection item or a comment item, with
 * its author header, like/comment/share counters, a playback area and a paged list of replies.
 * onCreateView binds the views, wires the listeners and copies the active bean's fields into
 * newsId, newsReplyType, playUrl and the counters through initData. onViewCreated and visible
 * attach the shared AssistPlayer to this fragment's container and register for its events;
 * unVisible and onDestroyView unregister. Presenter callbacks update the screen, and getNewsDetail
 * copies fresh server data into the active bean before fillData redraws. Replies go through
 * PublishDialog, and a user with neither a phone nor a third-party platform must first bind a
 * phone through VerifyCodeDialog.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemEvent;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter;
import com.zalmelio.connotations.android.main.view.CommentFragmentView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.FragmentVideoCommentBinding;
import com.zalmelio.connotations.dialog.PublishDialog;
import com.zalmelio.connotations.dialog.VerifyCodeDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.RxUtils;
import com.zalmelio.connotations.utils.TimeUtils;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentFragment extends BaseFragment<FragmentVideoCommentBinding, CommentFragmentView, ImageCommentFragmentPresenter>
        implements CommentFragmentView, View.OnClickListener, OnLoadMoreListener, OnRefreshListener, OnReceiverEventListener, OnPlayerEventListener {
    private static final String TAG = "CommentFragment";
    /**
     * Bundle keys the getInstance factories write into. Each factory writes only its own subset,
     * so the news factory never sets the favorite, original or comment flags. Three of these keys
     * are public static but not final, so other code can reassign them.
     */
    public static String ARGUMENT_VIDEO_LIST_ITEM = "argument_videoListItem";
    public static String ARGUMENT_VIDEO_COMMENT_ITEM = "argument_commentListItem";
    public static final String ARGUMENT_COLLECT_LIST_ITEM = "argument_collectListItem";
    public static final String ARGUMENT_IS_NEED_LOAD = "argument_is_need_loadData";
    public static final String ARGUMENT_IS_COMMENT = "argument_is_comment";
    public static final String ARGUMENT_IS_FAVORITE = "argument_is_favorite";
    public static final String ARGUMENT_IS_ORIGINAL = "argument_is_original";
    public static final String ARGUMENT_POSITION = "position";
    public static String ARGUMENT_VIEW_ATTR = "argument_view_attr";

    /**
     * Target of a reply to a list comment. The adapter's reply listener fills these two fields,
     * and the publish callbacks send them instead of the post's own id when isCommentReply is
     * true.
     */
    String commentReplyType;
    String commentId;
    /**
     * Only one of these three beans describes the shown post. When isFavorite or isOriginal is
     * set, collectBean is used; otherwise isComment selects commentItemBean; otherwise
     * newsItemBean is used. initData, fillData, getNewsDetail and the share click follow this same
     * order.
     */
    @Inject
    CommentItemBean commentItemBean;
    @Inject
    CollectBean collectBean;
    @Inject
    NewsItemBean newsItemBean;
    @Inject
    CommentAdapter mAdapter;
    @Inject
    Context context;
    /**
     * Mode flags that choose the data source and the loading path. Any of isFavorite, isNeedLoad,
     * isComment or isOriginal makes onViewCreated load comments and start playback at once.
     * isOriginal also switches the ids and URL to the collect bean's original post.
     */
    @Inject
    @Type("isOriginal")
    boolean isOriginal;
    @Inject
    @Type("isFavorite")
    boolean isFavorite;
    @Inject
    @Type("isNeedLoad")
    boolean isNeedLoad;
    @Inject
    @Type("isComment")
    boolean isComment;
    /**
     * Input dialog for replies. onDestroy sets it to null, so the listeners set in initListener
     * must not run after that.
     */
    @Inject
    PublishDialog publishDialog;
    /**
     * Created only on demand, when a user without a bound phone tries to publish. The countdown
     * timer and onBindingPhoneSuccess check it for null before using it.
     */
    VerifyCodeDialog dialog;
    /**
     * Returned by createPresenter and used for every server call. onDestroy destroys it and sets
     * it to null.
     */
    @Inject
    ImageCommentFragmentPresenter presenter;
    @Inject
    ViewAttr mAttr;
    @Inject
    int[] location;
    @Inject
    int fragmentPosition;

    /**
     * Values copied out of the active bean by initData and fillData. Every presenter call and the
     * share and profile actions read these copies rather than the bean.
     */
    private String newsId;
    private String newsType;
    private String newsReplyType;
    private String favoriteId;
    private String followId;
    private String newsUserId;
    private boolean isLoadedData;
    /**
     * Set only in the feed-item branch of initData. While true, tapping tvComment shows a toast
     * instead of opening the publish dialog.
     */
    private boolean isNeedReview;
    /**
     * 是否已经获取验证码
     */
    private boolean isVerifyReceived;
    private boolean isCreated;

    /**
     * Local like and counter state. tvGood clicks change it before the server answers, and it is
     * then broadcast in a NewsItemEvent.
     */
    boolean isGooded = false;
    int goodCount = 0;
    int shareCount = 0;
    int replyCount = 0;
    /**
     * Chooses the reply target in onPublic and onConvertImageFinish. tvComment clears it so the
     * reply goes to the post, and the adapter's reply listener sets it so the reply goes to a list
     * comment.
     */
    boolean isCommentReply;
    /**
     * Code returned by the server in getVerifyCode. onConfirmClick compares the typed code with
     * it, ignoring case, before calling bindingPhone.
     */
    private String mVerifyCode;
    private String mPhoneNum;
    private SharePopup sharePopup;
    private String playUrl;
    /**
     * First picture URL of the post, used as the cover image. If the bean has no pictures, it
     * keeps any earlier value and initData falls back to loading playUrl as the cover.
     */
    private String videoImageUrl;
    /**
     * 当前是否正在播放评论区视频
     */
    boolean isCommentVideoPlaying;
    /**
     * Position of the list comment being replied to; -1 means none has been chosen.
     */
    int replyPosition = -1;
    /**
     * 记录1分钟间隔的对象
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Kept true on every tick, so onGetVerifyCodeClick ignores taps until the timer
            // finishes.
            isVerifyReceived = true;
            if (dialog != null) {
                dialog.setCountTimeText(String.valueOf(millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            isVerifyReceived = false;
            if (dialog != null) {
                dialog.setCountTimeText("0");
            }
        }
    };
    /**
     * Zero-based page of comments. onRefresh resets it to 0 and onLoadMore increments it before
     * requesting. showResult compares it with the page total to decide whether more pages exist.
     */
    private int pageIndex;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * Arguments go through getInstance instead.
     */
    public VideoCommentFragment() {
    }

    /**
     * Builds a fragment for a feed item. needLoad becomes the isNeedLoad flag that lets
     * onViewCreated load and play immediately.
     */
    public static VideoCommentFragment getInstance(ViewAttr attr, NewsItemBean newsItemBeann, boolean needLoad, int position) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_VIEW_ATTR, attr);
        bundle.putSerializable(ARGUMENT_VIDEO_LIST_ITEM, newsItemBeann);
        bundle.putBoolean(ARGUMENT_IS_NEED_LOAD, needLoad);
        bundle.putInt(ARGUMENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment for a saved item. With isOriginal set, the original post's id and URL are
     * used, and onDestroy stops the shared player.
     */
    public static VideoCommentFragment getInstance(ViewAttr attr, CollectBean bean, boolean isFavorite, boolean isOriginal, int position) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_VIEW_ATTR, attr);
        bundle.putSerializable(ARGUMENT_COLLECT_LIST_ITEM, bean);
        bundle.putBoolean(ARGUMENT_IS_FAVORITE, isFavorite);
        bundle.putBoolean(ARGUMENT_IS_ORIGINAL, isOriginal);
        bundle.putInt(ARGUMENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment for a comment shown as a post. isComment also makes the adapter render
     * second-level replies through setSecond.
     */
    public static VideoCommentFragment getInstance(ViewAttr attr, CommentItemBean bean, boolean isComment, int position) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_VIEW_ATTR, attr);
        bundle.putSerializable(ARGUMENT_VIDEO_COMMENT_ITEM, bean);
        bundle.putBoolean(ARGUMENT_IS_COMMENT, isComment);
        bundle.putInt(ARGUMENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Hands back the injected presenter instead of constructing one. After onDestroy this returns
     * null.
     */
    @NonNull
    @Override
    public ImageCommentFragmentPresenter createPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadView(R.layout.fragment_video_comment, container, context);
        init();
        initRecycler();
        initListener();
        isCreated = true;
        initData();
        sharePopup = new SharePopup(getActivity());
        return view;
    }

    /**
     * Refresh-on-pull is disabled and only load-more is enabled, so pages are fetched forward from
     * pageIndex 0.
     */
    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(false);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(true);

        mAdapter.setSecond(isComment);
        mAdapter.setVideo(true);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        fragmentBlinding.fragmentCommentRecycler.setHasFixedSize(true);
        fragmentBlinding.fragmentCommentRecycler.setNestedScrollingEnabled(false);
        fragmentBlinding.fragmentCommentRecycler.setLayoutManager(manager);
        fragmentBlinding.fragmentCommentRecycler.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.fragmentCommentRecycler.setAdapter(mAdapter);
        // Runs once before the first draw and then removes itself. It measures the first list row
        // and pushes the empty placeholder down by that height, so the placeholder sits below that
        // row. If there is no row or its height is 0, the margin stays unchanged.
        fragmentBlinding.fragmentCommentRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                fragmentBlinding.fragmentCommentRecycler.getViewTreeObserver().removeOnPreDrawListener(this);
                RecyclerView.LayoutManager manager = fragmentBlinding.fragmentCommentRecycler.getLayoutManager();
                if (manager != null) {
                    View view = manager.findViewByPosition(0);
                    if (view != null) {
                        int height = view.getMeasuredHeight();
                        if (height > 0) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentBlinding.emptyContainer.getLayoutParams();
                            params.setMargins(0, height, 0, 0);
                        }
                    }
                }
                // Returning true lets this frame draw normally.
                return true;
            }
        });
        // When scrolling stops, a comment video whose row has left the screen is paused. For
        // example, a playing position of 7 with rows 2 to 5 visible triggers a pause. A value of
        // -1 means no comment video is playing.
        fragmentBlinding.fragmentCommentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动结束，检查列表正在播放的item是否离开了屏幕，是则需要停止播放
                    int first = 0;
                    // If the layout manager is null, both bounds stay 0, so any playing position
                    // other than 0 counts as off screen.
                    int last = 0;
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        first = manager.findFirstVisibleItemPosition();
                        last = manager.findLastVisibleItemPosition();
                    }
                    if (mAdapter.getmPlayingPosition() != -1 && (mAdapter.getmPlayingPosition() < first || mAdapter.getmPlayingPosition() > last)) {
                        if (AssistPlayer.get().isPlaying()) {
                            AssistPlayer.get().pause();
                        }
                    }
                }
            }
        });
        // Opens the publish dialog without choosing a reply target. initListener later registers a
        // fuller reply listener on the adapter.
        mAdapter.setOnClickReplyListener(position -> publishDialog.show());
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (isFavorite || isOriginal) {
            // A saved original post uses its original id and URL, and the reply type is fixed to
            // "news" instead of coming from the bean.
            if (isOriginal) {
                this.newsId = collectBean.getNewsOriginalId();
                this.newsReplyType = "news";
                this.playUrl = collectBean.getOriginalUrl();
            } else {
                this.newsId = collectBean.getNewsId();
                this.newsReplyType = collectBean.getNewsReplyType();
                this.playUrl = collectBean.getVideoUrl();
            }
            this.newsType = collectBean.getNewsType();
            newsUserId = collectBean.getUserId();
            fragmentBlinding.tvUserName.setText(collectBean.getUserName());
            fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(collectBean.getCreateTime()));
            fragmentBlinding.content.setText(collectBean.getContents());
            isGooded = collectBean.isClickGood();
            goodCount = collectBean.getGoodCount();
            replyCount = collectBean.getReplyCount();
            shareCount = collectBean.getSharedCount();
            if (collectBean.getPicUrls() != null && !collectBean.getPicUrls().isEmpty()) {
                videoImageUrl = collectBean.getPicUrls().get(0);
            }

            AssistPlayer.get().getCompleteCover().setCollectItem(collectBean, isOriginal);
        } else {
            if (isComment) {
                newsId = this.commentItemBean.getNewsId();
                newsType = this.commentItemBean.getNewsType();
                newsReplyType = this.commentItemBean.getNewsReplyType();
                playUrl = this.commentItemBean.getVideoUrl();
                newsUserId = this.commentItemBean.getUserId();
                fragmentBlinding.tvUserName.setText(this.commentItemBean.getUserName());
                fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(this.commentItemBean.getCreateTime()));
                fragmentBlinding.content.setText(this.commentItemBean.getContents());
                isGooded = this.commentItemBean.isClickGood();
                goodCount = this.commentItemBean.getGoodCount();
                replyCount = this.commentItemBean.getReplyCount();
                shareCount = this.commentItemBean.getSharedCount();
                if (this.commentItemBean.getPicUrls() != null && !this.commentItemBean.getPicUrls().isEmpty()) {
                    videoImageUrl = this.commentItemBean.getPicUrls().get(0);
                }

                AssistPlayer.get().getCompleteCover().setCommentItem(commentItemBean);
            } else {
                newsId = newsItemBean.getNewsId();
                newsType = this.newsItemBean.getNewsType();
                newsReplyType = this.newsItemBean.getNewsReplyType();
                newsUserId = this.newsItemBean.getUserId();
                playUrl = this.newsItemBean.getVideoUrl();
                fragmentBlinding.tvUserName.setText(this.newsItemBean.getUserName());
                fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(this.newsItemBean.getCreateTime()));
                fragmentBlinding.content.setText(this.newsItemBean.getContents());
                isGooded = this.newsItemBean.isClickGood();
                goodCount = this.newsItemBean.getGoodCount();
                replyCount = this.newsItemBean.getReplyCount();
                shareCount = this.newsItemBean.getSharedCount();
                isNeedReview = this.newsItemBean.isNeedReview();
                if (this.newsItemBean.getPicUrls() != null && !this.newsItemBean.getPicUrls().isEmpty()) {
                    videoImageUrl = this.newsItemBean.getPicUrls().get(0);
                }

                AssistPlayer.get().getCompleteCover().setNewsItem(newsItemBean);
            }
        }

        // The like icon and text colour follow isGooded: the accent colour and the filled icon
        // when already liked, black and the outline icon otherwise.
        if (!isGooded) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // Counts of zero or less show a text label instead of a number. A good count of 0 shows
        // "点赞", and 12 shows "12".
        fragmentBlinding.tvGood.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
        fragmentBlinding.tvCommentCount.setText(replyCount <= 0 ? "评论" : String.valueOf(replyCount));
        fragmentBlinding.tvShare.setText(shareCount <= 0 ? "分享" : String.valueOf(shareCount));

        // With no playUrl, neither the cover nor playback is set. Only saved original posts start
        // playing here; the other modes play in onViewCreated or visible.
        if (!TextUtils.isEmpty(playUrl)) {
            if (!TextUtils.isEmpty(videoImageUrl)) {
                GlideUtil.image(context, videoImageUrl, fragmentBlinding.adapterVideoListImage);
            } else {
                GlideUtil.image(context, playUrl, fragmentBlinding.adapterVideoListImage);
            }
            if (isOriginal) {
                DataSource videoSource = new DataSource(playUrl);
                AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, videoSource);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private void fillData() {
        if (isFavorite || isOriginal) {
            if (isOriginal) {
                this.newsId = collectBean.getNewsOriginalId();
                this.newsReplyType = "news";
                this.playUrl = collectBean.getOriginalUrl();
            } else {
                this.newsId = collectBean.getNewsId();
                this.newsReplyType = collectBean.getNewsReplyType();
                this.playUrl = collectBean.getVideoUrl();
            }
            this.newsType = collectBean.getNewsType();
            newsUserId = collectBean.getUserId();
            fragmentBlinding.tvUserName.setText(collectBean.getUserName());
            GlideUtil.circleImage(context, collectBean.getUserIcon(), fragmentBlinding.ivUserIcon);
            fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(collectBean.getCreateTime()));
            fragmentBlinding.content.setText(collectBean.getContents());
            isGooded = collectBean.isClickGood();
            goodCount = collectBean.getGoodCount();
            replyCount = collectBean.getReplyCount();
            shareCount = collectBean.getSharedCount();
            if (collectBean.getPicUrls() != null && !collectBean.getPicUrls().isEmpty()) {
                videoImageUrl = collectBean.getPicUrls().get(0);
            }

            AssistPlayer.get().getCompleteCover().setCollectItem(collectBean, isOriginal);
        } else {
            if (isComment) {
                newsId = this.commentItemBean.getNewsId();
                newsType = this.commentItemBean.getNewsType();
                newsReplyType = this.commentItemBean.getNewsReplyType();
                playUrl = this.commentItemBean.getVideoUrl();
                newsUserId = this.commentItemBean.getUserId();
                fragmentBlinding.tvUserName.setText(this.commentItemBean.getUserName());
                GlideUtil.circleImage(context, commentItemBean.getUserIcon(), fragmentBlinding.ivUserIcon);
                fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(this.commentItemBean.getCreateTime()));
                fragmentBlinding.content.setText(this.commentItemBean.getContents());
                isGooded = this.commentItemBean.isClickGood();
                goodCount = this.commentItemBean.getGoodCount();
                replyCount = this.commentItemBean.getReplyCount();
                shareCount = this.commentItemBean.getSharedCount();
                if (this.commentItemBean.getPicUrls() != null && !this.commentItemBean.getPicUrls().isEmpty()) {
                    videoImageUrl = this.commentItemBean.getPicUrls().get(0);
                }

                AssistPlayer.get().getCompleteCover().setCommentItem(commentItemBean);
            } else {
                newsId = this.newsItemBean.getNewsId();
                newsType = this.newsItemBean.getNewsType();
                newsReplyType = this.newsItemBean.getNewsReplyType();
                newsUserId = this.newsItemBean.getUserId();
                playUrl = this.newsItemBean.getVideoUrl();
                fragmentBlinding.tvUserName.setText(this.newsItemBean.getUserName());
                GlideUtil.circleImage(context, newsItemBean.getUserIcon(), fragmentBlinding.ivUserIcon);
                fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(this.newsItemBean.getCreateTime()));
                fragmentBlinding.content.setText(this.newsItemBean.getContents());
                isGooded = this.newsItemBean.isClickGood();
                goodCount = this.newsItemBean.getGoodCount();
                replyCount = this.newsItemBean.getReplyCount();
                shareCount = this.newsItemBean.getSharedCount();
                if (this.newsItemBean.getPicUrls() != null && !this.newsItemBean.getPicUrls().isEmpty()) {
                    videoImageUrl = this.newsItemBean.getPicUrls().get(0);
                }

                AssistPlayer.get().getCompleteCover().setNewsItem(newsItemBean);
            }
        }

        if (!isGooded) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        fragmentBlinding.tvGood.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
        fragmentBlinding.tvCommentCount.setText(replyCount <= 0 ? "评论" : String.valueOf(replyCount));
        fragmentBlinding.tvShare.setText(shareCount <= 0 ? "分享" : String.valueOf(shareCount));
    }

    /**
     * Starts or restores the post video. If the player already holds this URL, it is only moved
     * into this container with a null source, then replayed or resumed by state. Otherwise a new
     * DataSource is created. An empty playUrl does nothing.
     */
    public void playVideo() {
        //播放视频
        if (!TextUtils.isEmpty(playUrl)) {
            if (AssistPlayer.get().getDataSource() != null && playUrl.equals(AssistPlayer.get().getDataSource().getData())) {
                // Clears the completion flag in the receiver group before reattaching.
                AssistPlayer.get().getReceiverGroup().getGroupValue().putBoolean("complete_show", false);
                AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, null);
                // 6: 播放完成, 4: 已暂停
                if (AssistPlayer.get().getState() == 6) {
                    AssistPlayer.get().getCompleteCover().requestReplay(null);
                } else if (AssistPlayer.get().getState() == 4) {
                    AssistPlayer.get().getCompleteCover().requestResume(null);
                }
            } else {
                DataSource videoSource = new DataSource(playUrl);
                AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, videoSource);
            }
            // Makes sure the completion cover shows for the main post video. The comment-item
            // video turns it off instead.
            AssistPlayer.get().getCompleteCover().setShowCompleteCover(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isFavorite || isNeedLoad || isComment || isOriginal) {
            if (!isLoadedData) {
                loadData();
            }

            AssistPlayer.get().addOnReceiverEventListener(this);
            AssistPlayer.get().addOnPlayerEventListener(this);
            AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, new DataSource(playUrl));
        }
    }

    /**
     * 加载评论数据
     * 请求服务器数据
     */
    public void loadData() {
        presenter.loadData(newsId, newsReplyType, pageIndex);
    }

    @Override
    public void lazyLoadData() {
        loadData();
    }

    @Override
    public void visible() {
        AssistPlayer.get().addOnReceiverEventListener(this);
        AssistPlayer.get().addOnPlayerEventListener(this);

        AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, new DataSource(playUrl));
    }

    @Override
    public void unVisible() {
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().removePlayerEventListener(this);

        AssistPlayer.get().pause();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        RxUtils.clickView(fragmentBlinding.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (onCloseClickListener != null) {
                onCloseClickListener.closeCommentFragment();
            }
        });
        RxUtils.clickView(fragmentBlinding.ivPlay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Marks the main post video as active again. attachContainer and closeFragment read
            // this flag.
            isCommentVideoPlaying = false;
            AssistPlayer.get().getCompleteCover().setShowCompleteCover(true);
            DataSource videoSource = new DataSource(playUrl);
            AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, videoSource);
        });
        VerifyCodeDialog.OnVerifyDialogListener onVerifyDialogListener = new VerifyCodeDialog.OnVerifyDialogListener() {
            @Override
            public void onGetVerifyCodeClick(String phoneNumber) {
                // A code was already requested and the countdown is still running, so the request
                // is ignored.
                if (isVerifyReceived) {
                    return;
                }

                // Uses the platform's loose phone-number format check. Only a number that passes
                // is stored and sent to the presenter.
                if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    mPhoneNum = phoneNumber;
                    presenter.getVerifyCode(phoneNumber);
                }
            }

            @Override
            public void onConfirmClick(String code) {
                // The typed code is checked locally against mVerifyCode before binding. If no code
                // was ever received, mVerifyCode is null and the comparison fails, showing the
                // wrong-code toast.
                if (!TextUtils.isEmpty(code)) {
                    if (code.equalsIgnoreCase(mVerifyCode)) {
                        presenter.bindingPhone(mPhoneNum, code);
                    } else {
                        Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
            }
        };
        publishDialog.setOnClickListener(new PublishDialog.OnPublishListener() {
            @Override
            public void onPublicVideo(View view) {
                SelectVideoActivity.startIntent(VideoCommentFragment.this, true);
            }

            @Override
            public void onPublicImage(View view) {
                SelectPicActivity.startIntent(VideoCommentFragment.this, true, publishDialog.getAdapterCount());
            }

            @Override
            public void onPublic(String content) {
                // getUserBean is expected to throw when nobody is logged in; the catch then sends
                // the user to the login screen. A user with neither a phone nor a third-party
                // platform must bind a phone first through the verify dialog.
                try {
                    UserBean bean = AppConfiguration.getInstance().getUserBean();
                    if (TextUtils.isEmpty(bean.getUserPhone()) && TextUtils.isEmpty(bean.getThirdPlatform())) {
                        dialog = new VerifyCodeDialog(context);
                        dialog.setOnVerifyDialogLisentener(onVerifyDialogListener);
                        dialog.show();
                    } else {
                        // Images that still need converting make the publish wait. The loading
                        // dialog shows, and onConvertImageFinish posts once the conversion is
                        // done.
                        if (publishDialog.isNeedConvertImage()) {
                            showLoadingDialog();
                            publishDialog.setWaitingPublish(true);
                        } else {
                            // The type is "text" when nothing is attached. The target is the
                            // chosen comment when isCommentReply is true, otherwise the post
                            // itself.
                            presenter.postNewsReply(publishDialog.getAdapterCount() == 0 ? "text" : publishDialog.getSelectedNewsType(),
                                    content, publishDialog.getFilePath(), isCommentReply ? commentId : newsId, isCommentReply ? commentReplyType : newsReplyType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(VideoCommentFragment.this);
                }
            }

            @Override
            public void onConvertImageFinish(String content) {
                presenter.postNewsReply(publishDialog.getAdapterCount() == 0 ? "text" : publishDialog.getSelectedNewsType(),
                        content, publishDialog.getFilePath(), isCommentReply ? commentId : newsId, isCommentReply ? commentReplyType : newsReplyType);
            }
        });
        publishDialog.setOnShowListener(dialog -> showSoftInput());
        // On dismiss, the reply hint and the waiting state are reset and the keyboard is hidden,
        // so the next opening starts as a reply to the post.
        publishDialog.setOnDismissListener(dialog -> {
            publishDialog.setHintText(null);
            publishDialog.setWaitingPublish(false);
            hideSoftInput();
        });
        // Records the tapped comment as the reply target. The dialog is shown before setHintText
        // is called with the comment.
        mAdapter.setOnClickReplyListener(replyPosition -> {
            CommentItemBean bean = mAdapter.getCommentItemBeans().get(replyPosition);
            commentReplyType = bean.getNewsReplyType();
            commentId = bean.getNewsId();
            isCommentReply = true;
            this.replyPosition = replyPosition;
            publishDialog.show();
            publishDialog.setHintText(bean);
        });
        // Sends "0" to remove a like the comment already has and "1" to add one, based on the
        // bean's current state. No local change is made here.
        mAdapter.setOnClickGoodListener(position -> {
            CommentItemBean bean = mAdapter.getCommentItemBeans().get(position);
            presenter.clickGood(bean.getNewsId(), bean.getNewsReplyType(), bean.isClickGood() ? "0" : "1");
        });
        // Plays the comment's own video inside the tapped row's view and hides the completion
        // cover. closeFragment stops the player for this case only.
        mAdapter.setOnCommentItemPlayVideoListener((view, position) -> {
            isCommentVideoPlaying = true;
            CommentItemBean bean = mAdapter.getCommentItemBeans().get(position);
            DataSource videoSource = new DataSource(bean.getVideoUrl());
            AssistPlayer.get().play((ViewGroup) view, videoSource);
            AssistPlayer.get().getCompleteCover().setShowCompleteCover(false);
        });

        fragmentBlinding.tvGood.setOnClickListener(this);
        fragmentBlinding.tvCommentCount.setOnClickListener(this);
        fragmentBlinding.tvShare.setOnClickListener(this);
        fragmentBlinding.tvGuanzhu.setOnClickListener(this);
        fragmentBlinding.ivFavorite.setOnClickListener(this);
        fragmentBlinding.tvComment.setOnClickListener(this);
        fragmentBlinding.ivUserIcon.setOnClickListener(this);
        fragmentBlinding.tvUserName.setOnClickListener(this);
    }

    /**
     * 初始化属性
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void init() {
        @SuppressLint("ObjectAnimatorBinding") ObjectAnimator colorAnim = ObjectAnimator.ofInt(fragmentBlinding.fragmentCommentRoot, "backgroundColor",
                0x00000000, 0xffffffff);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setDuration(550);
        colorAnim.start();
    }

    /**
     * Opens the keyboard for the publish dialog's edit text when the dialog shows. SHOW_IMPLICIT
     * marks the request as not made directly by the user.
     */
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(publishDialog.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard using the window token of the comment container.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(fragmentBlinding.commentContainer.getWindowToken(), 0);
        }
    }

    /**
     * Fades the list out over the same 550 ms as the entry animation. The shared player is stopped
     * only if a comment video was playing; otherwise the main post video is left to the caller.
     */
    public void closeFragment() {
        fragmentBlinding.fragmentCommentRecycler.animate().alpha(0.0f).setDuration(550);
        if (isCommentVideoPlaying) {
            AssistPlayer.get().stop();
        }
    }

    /**
     * The back button calls this listener, if one is set, through closeCommentFragment.
     */
    public void setOnCloseClickListener(onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public interface onCloseClickListener {
        void closeCommentFragment();
    }

    private onCloseClickListener onCloseClickListener;

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void showResult(RetrofitResult<List<CommentItemBean>> result) {

        if (result != null) {

            if (LOAD_MODE == REFRESH) {
                mAdapter.setCommentItemBeans(result.getData());
            } else if (LOAD_MODE == LOADMORE) {
                int preSize = mAdapter.getCommentItemBeans().size();
                mAdapter.getCommentItemBeans().addAll(result.getData());
                int afterSize = mAdapter.getCommentItemBeans().size();
                mAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while pages remain. With 3 total pages, pageIndex 0 and 1
            // keep it on and 2 turns it off. A total of 0 turns it off at once.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);

            // The empty placeholder appears only when the adapter has no items.
            fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void replySuccess(CommentItemBean bean) {
        publishDialog.dismiss();
        publishDialog.clearEditText();
        publishDialog.setWaitingPublish(false);
        new AlertDialog.Builder(context).setTitle("回复成功").setCancelable(false)
                .setMessage(R.string.publish_success_tips)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void replyFail() {
        Toast.makeText(context, "发布失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goodSuccess(boolean isGood) {

    }

    @Override
    public void favoriteSuccess(boolean isFavorite) {
        if (isFavorite) {
            fragmentBlinding.ivFavorite.setSelected(!fragmentBlinding.ivFavorite.isSelected());
        }
    }

    @Override
    public void followSuccess(FollowBean bean) {
        this.followId = bean.getFollowId();
        fragmentBlinding.tvGuanzhu.setText("关注".equals(fragmentBlinding.tvGuanzhu.getText().toString()) ? "已关注" : "关注");
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    @Override
    public void getNewsDetail(FavoriteOrFollowBean bean) {
        if (bean != null) {

            this.followId = bean.getFollowId();
            this.favoriteId = bean.getFavoriteId();

            fragmentBlinding.tvGuanzhu.setText(bean.isFollow() ? "已关注" : "关注");
            fragmentBlinding.ivFavorite.setSelected(bean.isFavorite());

            if (isFavorite) {
                collectBean.setNewsId(bean.getNewsId());
                collectBean.setNewsType(bean.getNewsType());
                collectBean.setNewsReplyType(bean.getNewsReplyType());
                collectBean.setUserId(bean.getUserId());
                collectBean.setUserName(bean.getUserName());
                collectBean.setUserIcon(bean.getUserIcon());
                collectBean.setCreateTime(bean.getCreateTime());
                collectBean.setClickGood(bean.isClickGood());
                collectBean.setGoodCount(bean.getGoodCount());
                collectBean.setVideoUrl(bean.getVideoUrl());
                collectBean.setPicUrls(bean.getPicUrls());
                collectBean.setReplyCount(bean.getReplyCount());
                collectBean.setContents(bean.getContents());
                collectBean.setSharedCount(bean.getSharedCount());
            } else {
                if (isComment) {
                    commentItemBean.setNewsId(bean.getNewsId());
                    commentItemBean.setNewsType(bean.getNewsType());
                    commentItemBean.setNewsReplyType(bean.getNewsReplyType());
                    commentItemBean.setUserId(bean.getUserId());
                    commentItemBean.setUserName(bean.getUserName());
                    commentItemBean.setUserIcon(bean.getUserIcon());
                    commentItemBean.setCreateTime(bean.getCreateTime());
                    commentItemBean.setClickGood(bean.isClickGood());
                    commentItemBean.setGoodCount(bean.getGoodCount());
                    commentItemBean.setReplyCount(bean.getReplyCount());
                    commentItemBean.setVideoUrl(bean.getVideoUrl());
                    commentItemBean.setPicUrls(bean.getPicUrls());
                    commentItemBean.setContents(bean.getContents());
                    commentItemBean.setSharedCount(bean.getSharedCount());
                } else {
                    newsItemBean.setNewsId(bean.getNewsId());
                    newsItemBean.setNewsType(bean.getNewsType());
                    newsItemBean.setNewsReplyType(bean.getNewsReplyType());
                    newsItemBean.setUserId(bean.getUserId());
                    newsItemBean.setUserName(bean.getUserName());
                    newsItemBean.setContents(bean.getContents());
                    newsItemBean.setVideoUrl(bean.getVideoUrl());
                    newsItemBean.setPicUrls(bean.getPicUrls());
                    newsItemBean.setUserIcon(bean.getUserIcon());
                    newsItemBean.setCreateTime(bean.getCreateTime());
                    newsItemBean.setClickGood(bean.isClickGood());
                    newsItemBean.setGoodCount(bean.getGoodCount());
                    newsItemBean.setReplyCount(bean.getReplyCount());
                    newsItemBean.setSharedCount(bean.getSharedCount());
                }
            }
            // Redraws from the bean that was just updated, including the user avatar that initData
            // does not load.
            fillData();
        }

    }

    @Override
    public void saveImageSuccess(String imagePath) {

    }

    @Override
    public void getVerifyCode(VerifyCodeBean bean) {
        if (bean != null) {
            mVerifyCode = bean.getSmscode();
        }
        isVerifyReceived = true;
        mCountDownTimer.start();
    }

    @Override
    public void onBindingPhoneSuccess(UserBean bean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (bean != null) {
            new Thread(() -> {
                try {
                    AppConfiguration.getInstance().getUserBean().setUserPhone(bean.getUserPhone());
                    AppConfiguration.getInstance().saveAppConfiguration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    protected void onStatusClick(int errorState) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivUserIcon || view.getId() == R.id.tvUserName) {
            MineDetailActivity.startIntent(context, newsUserId);
            return;
        }
        try {
            AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity.startIntent(VideoCommentFragment.this);
            return;
        }

        switch (view.getId()) {
            case R.id.iv_favorite:
                // Sends "0" to remove a favorite already marked and "1" to add one, together with
                // the stored favoriteId.
                presenter.favorite(newsId, newsReplyType, fragmentBlinding.ivFavorite.isSelected() ? "0" : "1", favoriteId);
                break;
            case R.id.tvComment:
                if (isNeedReview) {
                    Toast.makeText(context, "帖子正在审核中...请刷新重试！", Toast.LENGTH_SHORT).show();
                } else {
                    // Clears the reply target so the new reply goes to the post itself.
                    isCommentReply = false;
                    publishDialog.show();
                }
                break;
            case R.id.tvGuanzhu:
                // Sends "1" when the label still reads "关注", meaning not followed yet, and "0" to
                // unfollow, together with followId.
                presenter.follow(newsUserId, "user", "关注".equals(fragmentBlinding.tvGuanzhu.getText().toString()) ? "1" : "0", followId);
                break;
            case R.id.tvCommentCount:
                //定位到指定位置
                fragmentBlinding.fragmentCommentRecycler.scrollToPosition(1);
                break;
            case R.id.tvGood:
                try {
                    UserBean bean = AppConfiguration.getInstance().getUserBean();
                    // Users cannot like their own post; the toast replaces the request.
                    if (bean != null && bean.getUserId().equals(newsUserId)) {
                        Toast.makeText(context, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(VideoCommentFragment.this);
                    return;
                }
                // Updates the UI before the server answers. Starting unliked with goodCount 4, it
                // sends "1", shows the accent icon and sets the count to 5. The NewsItemEvent
                // posted afterwards carries the new state to other lists.
                presenter.clickGood(newsId, newsReplyType, isGooded ? "0" : "1");
                if (isGooded) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                    fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    goodCount--;
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                    fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    goodCount++;
                }
                isGooded = !isGooded;
                fragmentBlinding.tvGood.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));

                NewsItemEvent event = new NewsItemEvent();
                event.setNewsId(newsId);
                event.setClickGood(isGooded);
                event.setGoodCount(goodCount);
                event.setReplyCount(replyCount);
                event.setSharedCount(shareCount);
                EventBus.getDefault().post(event);
                break;
            case R.id.tvShare:
                // The share popup takes a NewsItemBean or a CommentItemBean, so a saved item is
                // first copied into newsItemBean with the local ids, URL and current counters.
                if (isFavorite || isOriginal) {
                    newsItemBean.setNewsId(newsId);
                    newsItemBean.setNewsType(newsType);
                    newsItemBean.setNewsReplyType(newsReplyType);
                    newsItemBean.setUserId(newsUserId);
                    newsItemBean.setUserName(collectBean.getUserName());
                    newsItemBean.setContents(collectBean.getContents());
                    newsItemBean.setVideoUrl(playUrl);
                    newsItemBean.setPicUrls(collectBean.getPicUrls());
                    newsItemBean.setUserIcon(collectBean.getUserIcon());
                    newsItemBean.setCreateTime(collectBean.getCreateTime());
                    newsItemBean.setClickGood(isGooded);
                    newsItemBean.setGoodCount(goodCount);
                    newsItemBean.setReplyCount(replyCount);
                    newsItemBean.setSharedCount(shareCount);
                    sharePopup.showSharePopup(newsItemBean, bodyView.getRootView());
                } else if (isComment) {
                    sharePopup.showSharePopup(commentItemBean, bodyView.getRootView());
                } else {
                    sharePopup.showSharePopup(newsItemBean, bodyView.getRootView());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = LOADMORE;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = REFRESH;
        pageIndex = 0;
        loadData();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventCode == -66003) {
            if (AssistPlayer.get().isPlaying()) {
                AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, null);
            } else {
                playVideo();
            }
        } else if (eventCode == -104) {
            VideoFullActivity.startIntent(VideoCommentFragment.this);
        }
    }

    public void closeBigImage() {
        mAdapter.closeBigImage();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                fragmentBlinding.ivPlay.setVisibility(View.VISIBLE);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                fragmentBlinding.ivPlay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Brings the player back into this container after full screen, unless a comment video is
     * active. A null source keeps the current one, and the following call keeps the playing or
     * paused state as it was.
     */
    public void attachContainer() {
        if (!isCommentVideoPlaying) {
            AssistPlayer.get().getCompleteCover().setShowCompleteCover(true);
            AssistPlayer.get().getCompleteCover().setOnlyReplyIconVisibility(false);

            AssistPlayer.get().play(fragmentBlinding.fragmentCommentVideoContainer, null);
            if (AssistPlayer.get().isPlaying()) {
                AssistPlayer.get().resume();
            } else {
                AssistPlayer.get().pause();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PublishEditActivity.REQUEST_CODE_VIDEO && data != null) {
            //视频选择成功，插入到adapter
            String path = data.getStringExtra("videoPath");
            String thumbnailPath = data.getStringExtra("videoThumbnailPath");
            if (publishDialog != null) {
                publishDialog.addVideoItem(path, thumbnailPath);
            }
        }

        if (requestCode == ImageCommentFragment.REQUEST_SELECT_PIC && data != null) {
            if (publishDialog != null) {
                publishDialog.setAdapterList(data.getStringArrayListExtra("picList"));
            }
        }

        if (requestCode == VideoFullActivity.REQUEST_VIDEO_FULL) {
            attachContainer();
        }
    }

    public boolean isShowingBigImage() {
        return mAdapter.isShowingBigImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (publishDialog != null) {
            publishDialog.setOnClickListener(null);
        }
        if (dialog != null) {
            dialog.setOnVerifyDialogLisentener(null);
        }
        publishDialog = null;
        dialog = null;
        if (isOriginal) {
            AssistPlayer.get().stop();
        }
        presenter.destroy();
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().removePlayerEventListener(this);
    }

}
