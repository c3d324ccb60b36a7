/*
 * Hosts one comment-detail screen in R.id.container, showing a video or an image comment fragment
 * for a comment, a news item or a favourites entry. Each startIntent overload puts its bean under
 * its own extra together with a boolean flag. onCreate picks the fragment from those flags and the
 * bean's news type, reusing a fragment already restored into the container. The activity finishes
 * on the fragments' close callback, lets back first close an enlarged image inside them, and stops
 * and destroys the shared AssistPlayer when destroyed.
 */
package com.zalmelio.connotations.android.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.video.manager.AssistPlayer;

public class CommentDetailActivity extends AppCompatActivity implements VideoCommentFragment.onCloseClickListener, ImageCommentFragment.onCloseClickListener {

    /**
     * Extra keys pair up, and each bean key is read only when its boolean flag is true: EXTRA_BEAN
     * with EXTRA_IS_NEWSITEM, EXTRA_COMMENT_BEAN with EXTRA_IS_COMMENTITEM, and EXTRA_IS_FAVORITE
     * with EXTRA_IS_COLLECT.
     */
    public static final String EXTRA_COMMENT_BEAN = "comment_bean";
    public static final String EXTRA_IS_COMMENTITEM = "isCommentItem";
    public static final String EXTRA_BEAN = "bean";
    public static final String EXTRA_IS_NEWSITEM = "isNewsItem";
    // 收藏夹 item bean
    public static final String EXTRA_IS_FAVORITE = "is_Favorite";
    public static final String EXTRA_IS_COLLECT = "isCollect";
    /**
     * 是否是原创
     */
    public static final String EXTRA_IS_ORIGINAL = "isOriginal";
    /**
     * 是否是评论进来
     */
    private boolean isCommentFragment;

    private VideoCommentFragment videoCommentFragment;
    private ImageCommentFragment imageCommentFragment;
    /**
     * When true, a favourites entry is typed by its original news type, and the flag is passed on
     * to the fragment.
     */
    private boolean isOriginal;
    public static void startIntent(Context context, CommentItemBean itemBean) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_BEAN, itemBean);
        intent.putExtra(EXTRA_IS_COMMENTITEM, true);
        context.startActivity(intent);
    }

    public static void startIntent(Context context, NewsItemBean newsItemBean) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, newsItemBean);
        intent.putExtra(EXTRA_IS_NEWSITEM, true);
        context.startActivity(intent);
    }

    /**
     * Shorthand for opening a favourites entry with isOriginal false.
     */
    public static void startIntent(Context context, CollectBean newsItemBean) {
        startIntent(context, newsItemBean, false);
    }

    public static void startIntent(Context context, CollectBean newsItemBean, boolean isOriginal) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_IS_FAVORITE, newsItemBean);
        intent.putExtra(EXTRA_IS_COLLECT, true);
        intent.putExtra(EXTRA_IS_ORIGINAL, isOriginal);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        // This must run before fragment selection because collectFragment reads isOriginal.
        initArguments();
        Intent intent = getIntent();
        if (intent != null) {
            // 初始化comment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // After a recreation the fragment manager has already put the fragment back into the
            // container, so it is reused instead of adding a second one. Only when nothing was
            // restored do the extras decide, checked in the order comment, news, favourites; with
            // no flag set the container stays empty.
            Object restored = getSupportFragmentManager().findFragmentById(R.id.container);
            if (restored instanceof ImageCommentFragment) {
                imageCommentFragment = (ImageCommentFragment) restored;
            } else if (restored instanceof VideoCommentFragment) {
                videoCommentFragment = (VideoCommentFragment) restored;
            } else if (intent.getBooleanExtra(EXTRA_IS_COMMENTITEM, false)) {
                commentFragment(transaction);
            } else if (intent.getBooleanExtra(EXTRA_IS_NEWSITEM, false)) {
                newsFragment(transaction);
            } else if (intent.getBooleanExtra(EXTRA_IS_COLLECT, false)) {
                collectFragment(transaction);
            }
            // The close listener is set after the branch so that new and restored fragments alike
            // get it.
            if (imageCommentFragment != null) {
                imageCommentFragment.setOnCloseClickListener(this);
            }
            if (videoCommentFragment != null) {
                videoCommentFragment.setOnCloseClickListener(this);
            }

        } else {
            // Without an intent there is nothing to show, so the activity closes at once.
            finish();
        }
    }

    private void initArguments() {
        if (getIntent() != null) {
            isOriginal = getIntent().getBooleanExtra(EXTRA_IS_ORIGINAL, false);
        }
    }

    private void collectFragment(FragmentTransaction transaction) {
        // If the flag is set without its bean, the lookup yields null and no fragment is added.
        CollectBean collectBean = (CollectBean) this.getIntent().getExtras().getSerializable(EXTRA_IS_FAVORITE);
        if (collectBean != null) {
            String newsType;
            if (isOriginal) {
                newsType = collectBean.getOriginalNewsType();
            } else {
                newsType = collectBean.getNewsType();
            }
            // Only video, image and text are handled. For example, a favourites entry opened with
            // isOriginal true whose original type is text gets an ImageCommentFragment, while any
            // other type adds nothing.
            if ("video".equals(newsType)) {
                videoCommentFragment = VideoCommentFragment.getInstance(new ViewAttr(),collectBean, true, isOriginal, 0);
                // commitAllowingStateLoss lets the transaction go through even after state has
                // been saved, at the cost of it being missing from that saved state.
                transaction.add(R.id.container, videoCommentFragment).commitAllowingStateLoss();
            } else if ("image".equals(newsType) || "text".equals(newsType)) {
                imageCommentFragment = ImageCommentFragment.getInstance(new ViewAttr(),collectBean, true, isOriginal, 0);
                transaction.add(R.id.container, imageCommentFragment).commitAllowingStateLoss();
            }
        }
    }

    private void commentFragment(FragmentTransaction transaction) {
        // Marks that the screen was opened from a comment item.
        isCommentFragment = true;

        CommentItemBean commentItemBean = (CommentItemBean) this.getIntent().getExtras().getSerializable(EXTRA_COMMENT_BEAN);
        if (commentItemBean != null && "video".equals(commentItemBean.getNewsType())) {
            videoCommentFragment = VideoCommentFragment.getInstance(new ViewAttr(),commentItemBean, true, 0);
            transaction.add(R.id.container, videoCommentFragment).commitAllowingStateLoss();
        } else if (commentItemBean != null && ("image".equals(commentItemBean.getNewsType()) || "text".equals(commentItemBean.getNewsType()))) {
            imageCommentFragment = ImageCommentFragment.getInstance(new ViewAttr(),commentItemBean, true);
            transaction.add(R.id.container, imageCommentFragment).commitAllowingStateLoss();
        }
    }

    private void newsFragment(FragmentTransaction transaction) {
        NewsItemBean newsItemBean = (NewsItemBean) this.getIntent().getExtras().getSerializable(EXTRA_BEAN);
        // News items use the same type mapping as comment items: video to VideoCommentFragment,
        // image or text to ImageCommentFragment, anything else to no fragment.
        if (newsItemBean != null && "video".equals(newsItemBean.getNewsType())) {
            videoCommentFragment = VideoCommentFragment.getInstance(new ViewAttr(),newsItemBean, true, 0);
            transaction.add(R.id.container, videoCommentFragment).commitAllowingStateLoss();
        } else if (newsItemBean != null && ("image".equals(newsItemBean.getNewsType()) || "text".equals(newsItemBean.getNewsType()))) {
            imageCommentFragment = ImageCommentFragment.getInstance(new ViewAttr(),newsItemBean, true, 0);
            transaction.add(R.id.container, imageCommentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void closeCommentFragment() {
        // Callback from the onCloseClickListener set on either fragment; finishing the activity
        // takes the hosted fragment with it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an enlarged image in whichever fragment shows one, checking the video
        // fragment before the image fragment. Only when neither shows one does it leave the
        // screen.
        if (videoCommentFragment != null && videoCommentFragment.isShowingBigImage()) {
            videoCommentFragment.closeBigImage();
        } else if (imageCommentFragment != null && imageCommentFragment.isShowingBigImage()) {
            imageCommentFragment.closeBigImage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AssistPlayer is reached through get() from several screens, so playback started in a
        // video fragment is stopped and torn down when this screen goes away.
        AssistPlayer.get().stop();
        AssistPlayer.get().destroy();
    }
}
