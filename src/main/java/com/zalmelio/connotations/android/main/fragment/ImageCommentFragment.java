/*
 * Shows one post (a feed item, a collected or original item, or a comment treated as a post) as
 * the header of a paged comment list, with a bottom bar for like, share, favorite, follow and
 * reply. Three getInstance factories pack arguments into a Bundle, and the injected flags
 * isFavorite, isOriginal and isComment choose which injected bean supplies the post's ids, author
 * and counts. onCreateView wires views and seeds state from that bean. onViewCreated or
 * setUserVisibleHint then calls loadData, and the presenter answers through the
 * CommentFragmentView callbacks, which fill the adapter and refresh the header. Posting a reply
 * needs a bound phone or a third-party account; otherwise a verification-code dialog with a
 * 60-second countdown binds a phone first.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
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
import com.zalmelio.connotations.databinding.FragmentCommentBinding;
import com.zalmelio.connotations.dialog.PublishDialog;
import com.zalmelio.connotations.dialog.VerifyCodeDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.RxUtils;
import com.zalmelio.connotations.utils.TimeUtils;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, the click handler for the bottom bar and header, and the load-more
 * and refresh listener for swipeToLoadLayout.
 */
public class ImageCommentFragment extends BaseFragment<FragmentCommentBinding, CommentFragmentView, ImageCommentFragmentPresenter>
        implements CommentFragmentView, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {


    private static final String TAG = "CommentFragment";

    public static final String ARGUMENT_VIEW_ATTR = "argument_view_attr";
    public static final String ARGUMENT_COMMENT_LIST_ITEM = "argument_commentListItem";
    public static final String ARGUMENT_COLLECT_LIST_ITEM = "argument_collectListItem";
    public static final String ARGUMENT_VIDEO_LIST_ITEM = "argument_videoListItem";
    public static final String ARGUMENT_IS_NEED_LOAD_DATA = "argument_is_need_load";
    public static final String ARGUMENT_POSITION = "position";
    public static final String ARGUMENT_IS_FAVORITE = "argument_is_favorite";
    public static final String ARGUMENT_IS_ORIGINAL = "argument_is_original";
    public static final String ARGUMENT_IS_COMMENT = "argument_is_comment";
    /**
     * onActivityResult matches this request code and hands the returned picList extra to the
     * publish dialog.
     */
    public static final int REQUEST_SELECT_PIC = 501;

    @Inject
    int[] location;
    @Inject
    ViewAttr mAttr;
    @Inject
    CommentItemBean commentItemBean;
    @Inject
    NewsItemBean newsItemBean;
    @Inject
    CommentAdapter mAdapter;
    /**
     * The source bean is picked in a fixed order: isFavorite or isOriginal selects collectBean
     * (isOriginal reads its original-post ids), else isComment selects commentItemBean, else
     * newsItemBean.
     */
    @Inject
    @Type("isFavorite")
    boolean isFavorite;
    @Inject
    @Type("isOriginal")
    boolean isOriginal;
    /**
     * When true, onViewCreated loads at once; when false and no other flag is set, the first load
     * waits until setUserVisibleHint reports the page visible.
     */
    @Inject
    @Type("isNeedLoad")
    boolean isNeedLoadData;
    @Inject
    CollectBean collectBean;
    @Inject
    ImageCommentFragmentPresenter presenter;
    @Inject
    PublishDialog publishDialog;
    @Inject
    Context context;
    @Inject
    @Type("isComment")
    boolean isComment;


    UserBean userBean;
    /**
     * Like state and counts are kept here and changed on tvGood taps without waiting for the
     * server, so the bar and the posted NewsItemEvent reflect them right away.
     */
    boolean isGooded = false;
    int goodCount = 0;
    int shareCount = 0;
    int replyCount = 0;
    /**
     * Set when the reply button of a comment row opens the publish dialog; it starts at -1.
     */
    int replyPosition = -1;
    /**
     * While isCommentReply is true, postNewsReply targets commentId and commentReplyType instead
     * of the post's newsId and newsReplyType; tapping tvComment sets it back to false.
     */
    String commentReplyType;
    String commentId;
    boolean isCommentReply;
    /**
     * The news fields come from initData and fillData; mPhoneNum is the number sent for a code and
     * later used by bindingPhone, and mVerifyCode is the code returned by getVerifyCode.
     */
    private String newsId, newsReplyType, newsUserId, newsType, favoriteId, followId, mPhoneNum, mVerifyCode;
    /**
     * Zero-based page of comments: onRefresh resets it to 0, onLoadMore adds 1, and the post
     * header is inserted only for page 0.
     */
    private int pageIndex;
    VerifyCodeDialog dialog;
    /**
     * isLoadedData stops repeat loads on visibility once a result arrived, isCreated holds off
     * loads until views exist, isVerifyReceived blocks new code requests during the countdown, and
     * isNeedReview (set only from newsItemBean) blocks top-level comments.
     */
    private boolean isLoadedData, isCreated, isVerifyReceived, isNeedReview;
    /**
     * Held as a field so onDestroyView can cancel it if it is still pending.
     */
    private Runnable recyclerMeasuredRun;
    private SharePopup sharePopup;

    /**
     * Builds the fragment for a feed item; isNeedLoadData asks for loading before the page is
     * visible.
     */
    public static ImageCommentFragment getInstance(ViewAttr mAttr, NewsItemBean bean, boolean isNeedLoadData, int position) {
        ImageCommentFragment fragment = new ImageCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_VIEW_ATTR, mAttr);
        bundle.putSerializable(ARGUMENT_VIDEO_LIST_ITEM, bean);
        bundle.putBoolean(ARGUMENT_IS_NEED_LOAD_DATA, isNeedLoadData);
        bundle.putInt(ARGUMENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment for a collected item; isOriginal makes it show the original post the
     * item points to.
     */
    public static ImageCommentFragment getInstance(ViewAttr mAttr, CollectBean bean, boolean isFavorite,
                                                   boolean isOriginal, int position) {
        ImageCommentFragment fragment = new ImageCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_VIEW_ATTR, mAttr);
        bundle.putSerializable(ARGUMENT_COLLECT_LIST_ITEM, bean);
        bundle.putBoolean(ARGUMENT_IS_FAVORITE, isFavorite);
        bundle.putBoolean(ARGUMENT_IS_ORIGINAL, isOriginal);
        bundle.putInt(ARGUMENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment with a comment as the post; no load flag is needed because isComment
     * alone triggers loading in onViewCreated.
     */
    public static ImageCommentFragment getInstance(ViewAttr mAttr, CommentItemBean bean, boolean isComment) {
        ImageCommentFragment fragment = new ImageCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_VIEW_ATTR, mAttr);
        bundle.putSerializable(ARGUMENT_COMMENT_LIST_ITEM, bean);
        bundle.putBoolean(ARGUMENT_IS_COMMENT, isComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public ImageCommentFragmentPresenter createPresenter() {
        // Returns the injected presenter rather than creating a new one.
        return presenter;
    }

    @Override
    protected void onStatusClick(int position) {
        // Retries with the current pageIndex, so a failed load-more retries the same page.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // loadView must run first because every init step reads fragmentBlinding; initData runs
        // after init and sets ivUserIcon again, so its image replaces the user avatar until
        // fillData loads the poster's icon.
        View view = loadView(R.layout.fragment_comment, container, context);
        init();
        initRecycler();
        initListener();
        initData();
        sharePopup = new SharePopup(getActivity());
        // Set last so setUserVisibleHint only loads once listeners and ids are ready.
        isCreated = true;
        return view;
    }

    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        // Both gestures start disabled; showResult turns load-more on while pages remain, and
        // nothing in this class turns refresh on.
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(false);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);

        mAdapter.setSecond(isComment);
        fragmentBlinding.fragmentCommentRecycler.setLayoutManager(new LinearLayoutManager(context));
        fragmentBlinding.fragmentCommentRecycler.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.fragmentCommentRecycler.setAdapter(mAdapter);
    }

    /**
     * Seeds ids, author name, like state and counts from the chosen bean so bar actions work
     * before the detail arrives; count labels and post date are left to fillData.
     */
    private void initData() {
        if (isFavorite || isOriginal) {
            if (isOriginal) {
                newsId = collectBean.getNewsOriginalId();
                newsType = collectBean.getOriginalNewsType();
                // Replies to an original item always use the "news" reply type, whatever the
                // collected item's own type is.
                newsReplyType = "news";
            } else {
                newsId = collectBean.getNewsId();
                newsType = collectBean.getNewsType();
                newsReplyType = collectBean.getNewsReplyType();
            }
            newsUserId = collectBean.getUserId();
            fragmentBlinding.tvUserName.setText(collectBean.getUserName());
            isGooded = collectBean.isClickGood();
            goodCount = collectBean.getGoodCount();
            replyCount = collectBean.getReplyCount();
            shareCount = collectBean.getSharedCount();
        } else {
            if (isComment) {
                newsId = commentItemBean.getNewsId();
                newsType = commentItemBean.getNewsType();
                newsReplyType = commentItemBean.getNewsReplyType();
                newsUserId = commentItemBean.getUserId();
                fragmentBlinding.tvUserName.setText(commentItemBean.getUserName());
                isGooded = commentItemBean.isClickGood();
                goodCount = commentItemBean.getGoodCount();
                replyCount = commentItemBean.getReplyCount();
                shareCount = commentItemBean.getSharedCount();
            } else {
                newsId = newsItemBean.getNewsId();
                newsType = newsItemBean.getNewsType();
                newsReplyType = newsItemBean.getNewsReplyType();
                newsUserId = newsItemBean.getUserId();
                fragmentBlinding.tvUserName.setText(newsItemBean.getUserName());
                isGooded = newsItemBean.isClickGood();
                goodCount = newsItemBean.getGoodCount();
                replyCount = newsItemBean.getReplyCount();
                shareCount = newsItemBean.getSharedCount();
                isNeedReview = newsItemBean.isNeedReview();
            }
        }
        // Picks the filled or outline like icon and its text color from isGooded; fillData and
        // onClick repeat the same pair.
        if (!isGooded) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            fragmentBlinding.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            fragmentBlinding.tvGood.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        GlideUtil.circleImage(context, "res:///2131558511",
                fragmentBlinding.ivUserIcon);
    }

    /**
     * Called from getNewsDetail after the source bean was overwritten with server data; it repeats
     * initData's choice of bean and also loads the author icon, the relative post date and the
     * three count labels.
     */
    private void fillData() {
        if (isFavorite || isOriginal) {
            if (isOriginal) {
                newsId = collectBean.getNewsOriginalId();
                newsType = collectBean.getOriginalNewsType();
                newsReplyType = "news";
            } else {
                newsId = collectBean.getNewsId();
                newsType = collectBean.getNewsType();
                newsReplyType = collectBean.getNewsReplyType();
            }
            GlideUtil.circleImage(context, collectBean.getUserIcon(), fragmentBlinding.ivUserIcon);
            fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(collectBean.getCreateTime()));
            newsUserId = collectBean.getUserId();
            fragmentBlinding.tvUserName.setText(collectBean.getUserName());
            isGooded = collectBean.isClickGood();
            goodCount = collectBean.getGoodCount();
            replyCount = collectBean.getReplyCount();
            shareCount = collectBean.getSharedCount();
        } else {
            if (isComment) {
                newsId = commentItemBean.getNewsId();
                newsType = commentItemBean.getNewsType();
                newsReplyType = commentItemBean.getNewsReplyType();
                newsUserId = commentItemBean.getUserId();
                fragmentBlinding.tvUserName.setText(commentItemBean.getUserName());
                GlideUtil.circleImage(context, commentItemBean.getUserIcon(), fragmentBlinding.ivUserIcon);
                fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(commentItemBean.getCreateTime()));
                isGooded = commentItemBean.isClickGood();
                goodCount = commentItemBean.getGoodCount();
                replyCount = commentItemBean.getReplyCount();
                shareCount = commentItemBean.getSharedCount();
            } else {
                newsId = newsItemBean.getNewsId();
                newsType = newsItemBean.getNewsType();
                newsReplyType = newsItemBean.getNewsReplyType();
                newsUserId = newsItemBean.getUserId();
                fragmentBlinding.tvUserName.setText(newsItemBean.getUserName());
                GlideUtil.circleImage(context, newsItemBean.getUserIcon(), fragmentBlinding.ivUserIcon);
                fragmentBlinding.tvPostDate.setText(TimeUtils.getDateDiff(newsItemBean.getCreateTime()));
                isGooded = newsItemBean.isClickGood();
                goodCount = newsItemBean.getGoodCount();
                replyCount = newsItemBean.getReplyCount();
                shareCount = newsItemBean.getSharedCount();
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
        // A count of zero or less shows the placeholder word instead of a number; for example
        // goodCount 0 shows the like label, while 12 shows "12".
        fragmentBlinding.tvGood.setText(goodCount <= 0 ? "点赞" : String.valueOf(goodCount));
        fragmentBlinding.tvCommentCount.setText(replyCount <= 0 ? "评论" : String.valueOf(replyCount));
        fragmentBlinding.tvShare.setText(shareCount <= 0 ? "分享" : String.valueOf(shareCount));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Favorite, original and comment instances load at once; feed pages do so only when
        // isNeedLoadData is set, else they wait for setUserVisibleHint.
        if (isFavorite || isComment || isOriginal || isNeedLoadData)
            loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView; loading then would run before newsId
        // is set.
        if (!isCreated) return;
        if (getUserVisibleHint() && !isLoadedData) {
            loadData();
        }
    }

    public void loadData() {
        // Requests the page at the current pageIndex; the result arrives through showResult.
        presenter.loadData(newsId, newsReplyType, pageIndex);
    }

    private void initListener() {
        // throttleFirst keeps taps within 500 ms from closing the page more than once.
        RxUtils.clickView(fragmentBlinding.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(next -> {
                    if (onCloseClickListener != null) {
                        onCloseClickListener.closeCommentFragment();
                    }
                });
        // Created here but attached only when onPublic finds an account with neither phone nor
        // third-party platform.
        VerifyCodeDialog.OnVerifyDialogListener onVerifyDialogLisentener = new VerifyCodeDialog.OnVerifyDialogListener() {
            @Override
            public void onGetVerifyCodeClick(String phone) {
                // Ignores further requests while the countdown runs; onFinish clears the flag.
                if (isVerifyReceived) {
                    return;
                }
                // Rejects input that isGlobalPhoneNumber refuses and keeps the accepted number for
                // bindingPhone.
                if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPhoneNum = phone;
                presenter.getVerifyCode(phone);
            }

            @Override
            public void onConfirmClick(String inputCode) {
                if (!TextUtils.isEmpty(inputCode)) {
                    // The code is checked here, case-insensitively, against the one returned by
                    // getVerifyCode; before any code arrives mVerifyCode is null, equalsIgnoreCase
                    // returns false and the error toast shows.
                    if (!inputCode.equalsIgnoreCase(mVerifyCode)) {
                        Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                    } else {
                        presenter.bindingPhone(mPhoneNum, inputCode);
                    }
                } else {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
            }
        };
        publishDialog.setOnClickListener(new PublishDialog.OnPublishListener() {
            @Override
            public void onPublicVideo(View v) {
                // Passing this fragment routes the picker result back to onActivityResult.
                SelectVideoActivity.startIntent(ImageCommentFragment.this, true);
            }

            @Override
            public void onPublicImage(View v) {
                // The current attachment count goes along with the request to the picture picker.
                SelectPicActivity.startIntent(ImageCommentFragment.this, true, publishDialog.getAdapterCount());
            }

            @Override
            public void onPublic(String text) {
                try {
                    // Any exception in this block, including from reading the stored user, leads
                    // to the login toast and LoginActivity.
                    UserBean userBean = AppConfiguration.getInstance().getUserBean();
                    // An account without a phone and without a third-party platform must bind a
                    // phone first, so the reply is not sent.
                    if (TextUtils.isEmpty(userBean.getUserPhone()) && TextUtils.isEmpty(userBean.getThirdPlatform())) {
                        dialog = new VerifyCodeDialog(context);
                        dialog.setOnVerifyDialogLisentener(onVerifyDialogLisentener);
                        dialog.show();
                        return;
                    }
                    // When attachments still need conversion the reply waits: the waiting flag is
                    // set and onConvertImageFinish posts it later.
                    if (publishDialog.isNeedConvertImage()) {
                        showLoadingDialog();
                        publishDialog.setWaitingPublish(true);
                        return;
                    }
                    // The news type is "text" when no attachment is selected, else the dialog's
                    // selected type; the target is the tapped comment or the post, by
                    // isCommentReply.
                    presenter.postNewsReply(publishDialog.getAdapterCount() == 0 ? "text" : publishDialog.getSelectedNewsType(),
                            text, publishDialog.getFilePath(), isCommentReply ? commentId : newsId,
                            isCommentReply ? commentReplyType : newsReplyType);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(ImageCommentFragment.this);
                }
            }

            @Override
            public void onConvertImageFinish(String text) {
                // Same request as onPublic, without the account checks, which already passed
                // before the wait began.
                presenter.postNewsReply(publishDialog.getAdapterCount() == 0 ? "text" : publishDialog.getSelectedNewsType(),
                        text, publishDialog.getFilePath(), isCommentReply ? commentId : newsId,
                        isCommentReply ? commentReplyType : newsReplyType);

            }
        });

        publishDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // toggleSoftInput shows the keyboard when it is hidden; it would hide it if it
                // were already showing.
                showSoftInput();
            }
        });
        // Clearing the hint and waiting flag on dismiss keeps a later opening from inheriting the
        // previous reply target or a pending post.
        publishDialog.setOnDismissListener(dialog -> {
            publishDialog.setHintText(null);
            publishDialog.setWaitingPublish(false);
            hideSoftInput();
        });

        // Records the tapped comment as the reply target before showing the dialog; setHintText
        // runs after show so the dismiss listener does not clear it.
        mAdapter.setOnClickReplyListener(position -> {
            CommentItemBean itemBean = mAdapter.getCommentItemBeans().get(position);
            commentReplyType = itemBean.getNewsReplyType();
            commentId = itemBean.getNewsId();
            replyPosition = position;
            isCommentReply = true;
            publishDialog.show();
            publishDialog.setHintText(itemBean);
        });
        // Plays the comment's video inside the tapped view through the shared AssistPlayer with
        // the completion cover turned off.
        mAdapter.setOnCommentItemPlayVideoListener((view, position) -> {
            CommentItemBean itemBean = mAdapter.getCommentItemBeans().get(position);
            DataSource source = new DataSource(itemBean.getVideoUrl());
            AssistPlayer.get().play((ViewGroup) view, source);
            AssistPlayer.get().getCompleteCover().setShowCompleteCover(false);
        });
        // Sends "0" to remove and "1" to add based on the row's current state; no local change is
        // made here and goodSuccess is empty.
        mAdapter.setOnClickGoodListener(position -> {
            CommentItemBean itemBean = mAdapter.getCommentItemBeans().get(position);
            presenter.clickGood(itemBean.getNewsId(), itemBean.getNewsReplyType(),
                    itemBean.isClickGood() ? "0" : "1");
        });
        mAdapter.setOnSaveImageListener((url, uri) -> {
            presenter.saveImage(url, uri);
        });
        // All bottom bar and header taps go to onClick, which splits them by view id.
        fragmentBlinding.tvGood.setOnClickListener(this);
        fragmentBlinding.tvCommentCount.setOnClickListener(this);
        fragmentBlinding.tvShare.setOnClickListener(this);
        fragmentBlinding.ivFavorite.setOnClickListener(this);
        fragmentBlinding.tvGuanzhu.setOnClickListener(this);
        fragmentBlinding.ivMore.setOnClickListener(this);
        fragmentBlinding.tvComment.setOnClickListener(this);
        fragmentBlinding.ivUserIcon.setOnClickListener(this);
        fragmentBlinding.tvUserName.setOnClickListener(this);
    }

    public void showSoftInput() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses commentContainer's window token to hide the keyboard shown by showSoftInput.
        if (manager != null)
            manager.hideSoftInputFromWindow(fragmentBlinding.commentContainer.getWindowToken(), 0);
    }

    private void init() {
        try {
            // Any exception while reading the stored user falls back to the default avatar.
            UserBean userBean = AppConfiguration.getInstance().getUserBean();
            GlideUtil.circleImage(context, userBean.getUserIcon(), fragmentBlinding.ivUserIcon);
        } catch (Exception e) {
            GlideUtil.circleImage(context, R.mipmap.ic_default_avatar, fragmentBlinding.ivUserIcon);
        }

        // Fade the list background from transparent to white.
        ObjectAnimator anim = ObjectAnimator.ofInt(fragmentBlinding.fragmentCommentRecycler, "backgroundColor",
                0x00000000, 0xffffffff);
        // ofInt alone would interpolate the raw integer; ArgbEvaluator blends each color channel
        // so the fade stays a clean transparent-to-white change.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(550);
        anim.start();
    }

    public void closeFragment() {
        // Only fades the list and stops the shared player; removing the fragment is left to its
        // host.
        fragmentBlinding.fragmentCommentRecycler.animate().alpha(0).setDuration(550);
        AssistPlayer.get().stop();
    }

    /**
     * Notified only from the back button in initListener; it may be null.
     */
    private onCloseClickListener onCloseClickListener;

    public void setOnCloseClickListener(onCloseClickListener listener) {
        this.onCloseClickListener = listener;
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Also ends the refresh and load-more spinners so they do not keep turning after a load
        // finishes or fails.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void showResult(RetrofitResult<List<CommentItemBean>> object) {
        // A null result leaves isLoadedData false, so the next time the page becomes visible it
        // loads again.
        if (object != null) {
            isLoadedData = true;
            // The post itself heads the list, only on the first page
            if (object.getData() != null && pageIndex == 0) {
                // The post is put at position 0 as a CommentItemBean; for a comment the injected
                // bean itself is inserted, otherwise a new bean is built from the source's content
                // fields.
                if (isOriginal) {
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.setContents(collectBean.getContents());
                    commentItemBean.setNewsType(collectBean.getOriginalNewsType());
                    commentItemBean.setPicUrls(collectBean.getPicUrls());
                    commentItemBean.setVideoUrl(collectBean.getVideoUrl());
                    commentItemBean.setThumbnailPicUrls(collectBean.getThumbnailPicUrls());
                    object.getData().add(0, commentItemBean);
                } else if (isComment) {
                    object.getData().add(0, commentItemBean);
                } else if (isFavorite) {
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.setContents(collectBean.getContents());
                    commentItemBean.setPicUrls(collectBean.getPicUrls());
                    commentItemBean.setNewsType(collectBean.getNewsType());
                    commentItemBean.setVideoUrl(collectBean.getVideoUrl());
                    object.getData().add(0, commentItemBean);
                } else {
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.setContents(newsItemBean.getContents());
                    commentItemBean.setPicUrls(newsItemBean.getPicUrls());
                    commentItemBean.setNewsType(newsItemBean.getNewsType());
                    commentItemBean.setThumbnailPicUrls(newsItemBean.getThumbnailPicUrls());
                    object.getData().add(0, commentItemBean);
                }
            }
            // LOAD_MODE is set by onRefresh and onLoadMore: REFRESH replaces the adapter's list,
            // LOADMORE appends and redraws everything.
            if (LOAD_MODE == REFRESH) {
                mAdapter.setCommentItemBeans(object.getData());
            } else if (LOAD_MODE == LOADMORE) {
                mAdapter.getCommentItemBeans().addAll(object.getData());
                mAdapter.notifyDataSetChanged();
            }
            // Load-more stays on while later pages exist; with 3 total pages it is on for pages 0
            // and 1 and off at page 2.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < (object.getTotalPages() - 1));
            // One item or fewer means only the header is present and there are no comments, so the
            // empty hint may be needed.
            if (mAdapter.getItemCount() <= 1) {
                // Place the empty hint below the header item once it has been measured
                recyclerMeasuredRun = () -> {
                    RecyclerView.LayoutManager layoutManager = fragmentBlinding.fragmentCommentRecycler.getLayoutManager();
                    if (layoutManager != null) {
                        View view = layoutManager.findViewByPosition(0);
                        if (view != null) {
                            int height = view.getMeasuredHeight();
                            if (height > 0) {
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                                        fragmentBlinding.emptyContainer.getLayoutParams();
                                // The hint sits below the header plus the left_margin dimension; a
                                // header measured at 600 px puts its top at 600 px plus that
                                // margin.
                                params.setMargins(0, (int) (height + getResources().getDimension(R.dimen.left_margin)), 0, 0);
                                fragmentBlinding.emptyContainer.setLayoutParams(params);
                                // The count is checked again because a load-more may have added
                                // comments during the delay.
                                fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 1 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                };
                // Waits 800 ms so the header row is laid out; if its height is still 0 the hint is
                // not placed and nothing retries.
                fragmentBlinding.fragmentCommentRecycler.postDelayed(recyclerMeasuredRun, 800);
            }
        }
    }


    @Override
    public void replySuccess(CommentItemBean itemBean) {
        // Closes and empties the dialog before the confirmation; the comment list is not reloaded
        // here.
        publishDialog.dismiss();
        publishDialog.clearEditText();
        new AlertDialog.Builder(context).setTitle("回复成功").setCancelable(false)
                .setMessage(R.string.publish_success_tips).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    @Override
    public void replyFail() {
        Toast.makeText(context, "发布失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void favoriteSuccess(boolean isAdd) {
        if (isAdd) {
            // Flips the favorite icon only when isAdd is true; on false it keeps its state.
            fragmentBlinding.ivFavorite.setSelected(!fragmentBlinding.ivFavorite.isSelected());
        }
    }

    @Override
    public void goodSuccess(boolean isAdd) {

    }

    @Override
    public void followSuccess(FollowBean bean) {
        if (bean != null) {
            followId = bean.getFollowId();
            // Flips the label between followed and not followed; onClick reads this label to
            // decide the next follow request, so it doubles as the follow state.
            fragmentBlinding.tvGuanzhu.setText("关注".equals(fragmentBlinding.tvGuanzhu.getText().toString()) ?
                    "已关注" : "关注");
            // Tells other screens that the user's follow data changed.
            EventBus.getDefault().post(new UpdateUserInfoEvent());
        }
    }

    /**
     * Copies the server's detail into whichever bean this instance reads (collectBean,
     * commentItemBean or newsItemBean, in that order), then fillData redraws the header from it.
     */
    @Override
    public void getNewsDetail(FavoriteOrFollowBean object) {
        if (object != null) {
            // followId and favoriteId are kept for later follow and favorite requests, which send
            // them along.
            followId = object.getFollowId();
            favoriteId = object.getFavoriteId();
            fragmentBlinding.tvGuanzhu.setText(object.isFollow() ? "已关注" : "关注");
            fragmentBlinding.ivFavorite.setSelected(object.isFavorite());

            if (isFavorite) {
                collectBean.setNewsId(object.getNewsId());
                collectBean.setNewsType(object.getNewsType());
                collectBean.setNewsReplyType(object.getNewsReplyType());
                collectBean.setUserId(object.getUserId());
                collectBean.setUserName(object.getUserName());
                collectBean.setUserIcon(object.getUserIcon());
                collectBean.setCreateTime(object.getCreateTime());
                collectBean.setClickGood(object.isClickGood());
                collectBean.setGoodCount(object.getGoodCount());
                collectBean.setReplyCount(object.getReplyCount());
                collectBean.setSharedCount(object.getSharedCount());
                collectBean.setContents(object.getContents());
                collectBean.setVideoUrl(object.getVideoUrl());
                collectBean.setPicUrls(object.getPicUrls());
                collectBean.setThumbnailPicUrls(object.getThumbnailPicUrls());
            } else if (isComment) {
                commentItemBean.setNewsId(object.getNewsId());
                commentItemBean.setNewsType(object.getNewsType());
                commentItemBean.setNewsReplyType(object.getNewsReplyType());
                commentItemBean.setUserId(object.getUserId());
                commentItemBean.setUserName(object.getUserName());
                commentItemBean.setUserIcon(object.getUserIcon());
                commentItemBean.setCreateTime(object.getCreateTime());
                commentItemBean.setClickGood(object.isClickGood());
                commentItemBean.setGoodCount(object.getGoodCount());
                commentItemBean.setReplyCount(object.getReplyCount());
                commentItemBean.setSharedCount(object.getSharedCount());
                commentItemBean.setContents(object.getContents());
                commentItemBean.setVideoUrl(object.getVideoUrl());
                commentItemBean.setPicUrls(object.getPicUrls());
                commentItemBean.setThumbnailPicUrls(object.getThumbnailPicUrls());
            } else {
                newsItemBean.setNewsId(object.getNewsId());
                newsItemBean.setNewsType(object.getNewsType());
                newsItemBean.setNewsReplyType(object.getNewsReplyType());
                newsItemBean.setUserId(object.getUserId());
                newsItemBean.setUserName(object.getUserName());
                newsItemBean.setUserIcon(object.getUserIcon());
                newsItemBean.setCreateTime(object.getCreateTime());
                newsItemBean.setClickGood(object.isClickGood());
                newsItemBean.setGoodCount(object.getGoodCount());
                newsItemBean.setReplyCount(object.getReplyCount());
                newsItemBean.setSharedCount(object.getSharedCount());
                newsItemBean.setContents(object.getContents());
                newsItemBean.setVideoUrl(object.getVideoUrl());
                newsItemBean.setPicUrls(object.getPicUrls());
                newsItemBean.setThumbnailPicUrls(object.getThumbnailPicUrls());
            }
            fillData();
        }
    }

    @Override
    public void getVerifyCode(VerifyCodeBean object) {
        if (object != null) {
            // A null result leaves the previous code in place but still starts the countdown.
            mVerifyCode = object.getSmscode();
        }
        isVerifyReceived = true;
        // The countdown runs whether or not a code came back, so a failed request still blocks new
        // requests for 60 seconds.
        mCountDownTimer.start();
    }

    @Override
    public void onBindingPhoneSuccess(UserBean userBean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (userBean != null) {
            // Updates the stored user's phone and saves the configuration off the main thread;
            // errors are only printed, and the next onPublic check reads the stored user.
            new Thread(() -> {
                try {
                    AppConfiguration.getInstance().getUserBean().setUserPhone(userBean.getUserPhone());
                    AppConfiguration.getInstance().saveAppConfiguration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public void saveImageSuccess(String path) {
        // An empty path means saving failed.
        if (!TextUtils.isEmpty(path)) {
            Toast.makeText(context, "已保存图片到" + path, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "保存失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Opening the author's profile works without a stored user, so it returns before the login
        // check.
        switch (v.getId()) {
            case R.id.ivUserIcon:
            case R.id.tvUserName:
                MineDetailActivity.startIntent(context, newsUserId);
                return;
        }
        try {
            // Every other action needs a stored user; if reading it throws, the user is sent to
            // log in and nothing else runs.
            userBean = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity.startIntent(ImageCommentFragment.this);
            return;
        }
        switch (v.getId()) {
            case R.id.tvGood:
                // Users cannot like their own post; the same check guards following.
                if (userBean != null && userBean.getUserId().equals(newsUserId)) {
                    Toast.makeText(context, R.string.CANNOT_GOOD_ME,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request goes out first and the UI flips at once without waiting for the
                // result; for example goodCount 5 not liked becomes 6 and liked, while unliking
                // from 1 shows the placeholder word.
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
                // Posts the new like state and all three counts with the post id so other lists
                // showing this post can match it.
                NewsItemEvent itemEvent = new NewsItemEvent();
                itemEvent.setNewsId(newsId);
                itemEvent.setClickGood(isGooded);
                itemEvent.setGoodCount(goodCount);
                itemEvent.setReplyCount(replyCount);
                itemEvent.setSharedCount(shareCount);
                EventBus.getDefault().post(itemEvent);
                break;
            case R.id.tvShare:
                if (isComment) {
                    sharePopup.showSharePopup(commentItemBean, bodyView.getRootView());
                } else if (isFavorite || isOriginal) {
                    newsItemBean.setNewsId(newsId);
                    newsItemBean.setNewsType(newsType);
                    newsItemBean.setNewsReplyType(newsReplyType);
                    newsItemBean.setUserId(collectBean.getUserId());
                    newsItemBean.setUserName(collectBean.getUserName());
                    newsItemBean.setUserIcon(collectBean.getUserIcon());
                    newsItemBean.setCreateTime(collectBean.getCreateTime());
                    newsItemBean.setSharedCount(collectBean.getSharedCount());
                    newsItemBean.setContents(collectBean.getContents());
                    newsItemBean.setVideoUrl(collectBean.getVideoUrl());
                    newsItemBean.setPicUrls(collectBean.getPicUrls());
                    newsItemBean.setThumbnailPicUrls(collectBean.getThumbnailPicUrls());
                    sharePopup.showSharePopup(newsItemBean, bodyView.getRootView());
                } else {
                    sharePopup.showSharePopup(newsItemBean, bodyView.getRootView());
                }
                break;
            case R.id.tvCommentCount:
                // Position 1 is the first comment because the post header sits at position 0.
                fragmentBlinding.fragmentCommentRecycler.scrollToPosition(1);
                break;
            case R.id.tvComment:
                // Posts still under review take no new top-level comments; replies to comments go
                // through the adapter's reply listener and skip this check.
                if (isNeedReview) {
                    Toast.makeText(context, "帖子正在审核中...请刷新重试！",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                isCommentReply = false;
                publishDialog.show();
                break;
            case R.id.iv_favorite:
                // Sends "1" to add when the icon is not selected and "0" to remove when it is,
                // with the favoriteId from getNewsDetail.
                presenter.favorite(newsId, newsReplyType,
                        fragmentBlinding.ivFavorite.isSelected() ? "0" : "1", favoriteId);
                break;
            case R.id.tvGuanzhu:
                if (userBean != null && userBean.getUserId().equals(newsUserId)) {
                    Toast.makeText(context, R.string.CANNOT_FOLLOW_ME,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends "1" when the label shows the unfollowed text and "0" otherwise, with the
                // last known followId.
                presenter.follow(newsUserId, "user",
                        "关注".equals(fragmentBlinding.tvGuanzhu.getText().toString()) ? "1" : "0", followId);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // LOAD_MODE must be set before loading so showResult appends the next page instead of
        // replacing the list.
        LOAD_MODE = LOADMORE;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = REFRESH;
        // Resets to page 0 so showResult inserts the header again and replaces the list.
        pageIndex = 0;
        loadData();
    }

    /**
     * Runs 60 s with a tick each second and shows whole seconds left; a tick at 59000 ms shows
     * "59".
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Kept true on each tick so new code requests stay blocked for the whole countdown.
            isVerifyReceived = true;
            if (dialog != null)
                dialog.setCountTimeText("" + l / 1000);
        }

        @Override
        public void onFinish() {
            isVerifyReceived = false;
            dialog.setCountTimeText("0");
        }
    };


    public void closeBigImage() {
        mAdapter.closeBigImage();
    }

    public interface onCloseClickListener {
        void closeCommentFragment();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video picker returns its file and thumbnail paths, which are added to the publish
        // dialog as a video item.
        if (requestCode == PublishEditActivity.REQUEST_CODE_VIDEO && data != null && publishDialog != null) {
            publishDialog.addVideoItem(data.getStringExtra("videoPath"), data.getStringExtra("videoThumbnailPath"));
        }
        if (requestCode == REQUEST_SELECT_PIC && data != null && publishDialog != null) {
            publishDialog.setAdapterList(data.getStringArrayListExtra("picList"));
        }
    }

    public boolean isShowingBigImage() {
        return mAdapter.isShowingBigImage();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending header-measuring runnable so it does not touch the views after they are
        // destroyed.
        fragmentBlinding.fragmentCommentRecycler.removeCallbacks(recyclerMeasuredRun);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the dialog listeners, which hold this fragment, then stops the countdown and
        // releases the presenter.
        if (publishDialog != null) {
            publishDialog.setOnClickListener(null);
        }
        if (dialog != null) {
            dialog.setOnVerifyDialogLisentener(null);
        }
        mCountDownTimer.cancel();
        mCountDownTimer = null;
        dialog = null;
        publishDialog = null;
        presenter.destroy();
        presenter = null;
    }
}
