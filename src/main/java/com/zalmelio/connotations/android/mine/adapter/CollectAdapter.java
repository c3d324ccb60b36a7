/*
 * Binds a list of CollectBean posts into rows inflated from adapter_collect. Each row shows the
 * author, the text, the topic, the review state and the like, comment and share counts, plus an
 * optional quoted original post. Its body is a video thumbnail, a picture grid or text only.
 * onBindViewHolder first resets the visibility of every body and reference view, then adjusts them
 * by newsType, so a recycled row does not keep the previous item's layout. Taps leave the adapter
 * through OnItemClickListener, onVideoPlayClickListener and the picture callback, using layout
 * positions. mPlayPosition records the last row whose video was started or whose item or reference
 * was opened.
 */
package com.zalmelio.connotations.android.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.RxUtils;
import com.zalmelio.connotations.video.Util;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.kk.taurus.playerbase.entity.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.VideoHolder> {

    private static final String TAG = "VideoListAdapter";

    /**
     * The caller's list is held by reference, not copied. It may be null, which getItemCount
     * treats as empty. onBindViewHolder indexes it directly by position.
     */
    private List<CollectBean> mList;
    private Context mContext;

    /**
     * -1 means no row. It is set by a video tap, a reference click or a plain item click, and can
     * be overwritten through setmPlayPosition.
     */
    private int mPlayPosition = -1;
    private OnItemClickListener onItemClickListener;

    /**
     * When true, binding position 0 fires onAnimationFinishListener 550 ms after that row's first
     * pre-draw.
     */
    private boolean isAttach;
    private onAnimationFinishListener onAnimationFinishListener;
    private onVideoPlayClickListener onVideoPlayClickListener;
    /**
     * Read only during binding, so a change shows on rows bound afterwards unless the caller
     * refreshes the list.
     */
    private boolean isCurrentUser;
    /**
     * When true, tapping the content text is not forwarded to the row's own click handling.
     */
    private boolean isMyNewsComment;
    /**
     * Receives taps on grid thumbnails. It is read at tap time, so it can be set after the holders
     * exist.
     */
    private MessagePicturesLayout.Callback mCallback;


    public CollectAdapter(List<CollectBean> list, Context context) {
        mList = list;
        mContext = context;
        mPlayPosition = -1;
    }

    /**
     * Swaps the whole list and rebinds every visible row. Later changes the caller makes to this
     * same list show up on the next bind.
     */
    public void setmList(List<CollectBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered, so call this before setting the data or notify afterwards.
     */
    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    public List<CollectBean> getmList() {
        return mList;
    }

    public void setMyNewsComment(boolean myNewsComment) {
        isMyNewsComment = myNewsComment;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving RecyclerView to attach it.
        return new VideoHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.adapter_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, final int position) {
        final CollectBean bean = mList.get(position);
        // A count of zero or less shows the fixed label instead of a number. For example, 0
        // replies shows the label and 3 shows "3". The like label repeats this rule after each
        // toggle.
        holder.pinglun.setText(bean.getReplyCount() <= 0 ? "评论" : String.valueOf(bean.getReplyCount()));
        holder.fenxiang.setText(bean.getSharedCount() <= 0 ? "分享" : String.valueOf(bean.getSharedCount()));
        holder.dianzan.setText(bean.getGoodCount() <= 0 ? "点赞" : String.valueOf(bean.getGoodCount()));
        holder.userName.setText(bean.getUserName());
        holder.content.setText(bean.getContents());
        holder.tvTopic.setText(bean.getTopic());
        holder.tvTopic.setVisibility(TextUtils.isEmpty(bean.getTopic()) ? View.GONE : View.VISIBLE);
        // newsReview 2 shows the first notice and 0 shows the second. Any other value makes the
        // text INVISIBLE, so it still keeps its space in the layout.
        holder.reviewText.setVisibility((2 == bean.getNewsReview() || bean.getNewsReview() == 0) ? View.VISIBLE : View.INVISIBLE);
        holder.reviewText.setText(2 == bean.getNewsReview() ? "(审核失败!)" : "(正在审核中...)");

        // The like icon and colour follow the bean's isClickGood flag. The click handler below
        // flips the same pair when the user toggles.
        if (bean.isClickGood()) {
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            //四个参数依次为最左边，上、右、下
            holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            //四个参数依次为最左边，上、右、下
            holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }
        // The delete icon uses INVISIBLE rather than GONE, so the header keeps the same layout for
        // other users' posts.
        holder.deleteIcon.setVisibility(isCurrentUser ? View.VISIBLE : View.INVISIBLE);
        holder.content.setVisibility(TextUtils.isEmpty(bean.getContents()) ? View.GONE : View.VISIBLE);
        // These body views are shown again on every bind because a recycled holder may have hidden
        // them for a previous item's type.
        holder.containerLayout.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.videoImage.setVisibility(View.VISIBLE);
        holder.lPictures.setVisibility(View.VISIBLE);

        // The reference preview starts hidden. Its container appears only when the bean has an
        // originalNewsType.
        holder.referenceImageContainer.setVisibility(View.GONE);
        holder.referencePlayIcon.setVisibility(View.GONE);
        holder.referenceContent.setText(bean.getOriginalContent());
        holder.referenceContainer.setVisibility(TextUtils.isEmpty(bean.getOriginalNewsType()) ? View.GONE : View.VISIBLE);

        // The same params object is reset to dp300 here and captured by the pre-draw listeners
        // below, which later overwrite its height with a measured one.
        ViewGroup.LayoutParams layoutParams;
        layoutParams = holder.videoContainer.getLayoutParams();
        layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp300);
        holder.videoImage.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.dp300);

        // Null or empty types map to "", because a switch on a null String throws
        // NullPointerException.
        switch (TextUtils.isEmpty(bean.getOriginalNewsType()) ? "" : bean.getOriginalNewsType()) {
            case "video": {
                holder.referencePlayIcon.setVisibility(View.VISIBLE);
                holder.referenceImageContainer.setVisibility(View.VISIBLE);
                // A quoted video uses its first picture URL as the cover and falls back to the
                // original URL when there is none.
                String picUrl = (bean.getPicUrls() == null || bean.getPicUrls().isEmpty()) ? "" : bean.getPicUrls().get(0);
                GlideUtil.image(mContext, !TextUtils.isEmpty(picUrl) ? picUrl : bean.getOriginalUrl(), holder.referenceImage);
                break;
            }
            case "image":
                GlideUtil.image(mContext, bean.getOriginalUrl(), holder.referenceImage);
                holder.referenceImageContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        switch (TextUtils.isEmpty(bean.getNewsType()) ? "" : bean.getNewsType()) {
            case "video": {
                String thumbImage = (bean.getPicUrls() == null || bean.getPicUrls().isEmpty()) ? "" : bean.getPicUrls().get(0);
                GlideUtil.image(mContext, !TextUtils.isEmpty(thumbImage) ? thumbImage : bean.getVideoUrl(), holder.videoImage);
                // The listener removes itself on the first pre-draw so it runs once per bind. It
                // then copies the thumbnail's measured height into the video container's params,
                // so the container takes the thumbnail's height instead of dp300.
                holder.videoImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        holder.videoImage.getViewTreeObserver().removeOnPreDrawListener(this);

                        layoutParams.height = holder.videoImage.getMeasuredHeight();

                        return true;
                    }
                });
                // Clears any player view left in this recycled container by an earlier play.
                holder.videoContainer.removeAllViews();
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.videoImage.setVisibility(View.VISIBLE);
                holder.lPictures.setVisibility(View.GONE);
                break;
            }
            case "image": {
                // An empty or null picture list hides the whole body instead of showing an empty
                // grid.
                if (bean.getPicUrls() != null && bean.getPicUrls().size() > 0) {
                    List<Uri> origins = new ArrayList<>();
                    for (String ori : bean.getPicUrls()) {
                        origins.add(Uri.parse(ori));
                    }
                    // Stays null when the bean has no thumbnail list. Blank entries are skipped,
                    // so the thumbnail count can fall below the original count.
                    List<Uri> thumbs = null;
                    if (bean.getThumbnailPicUrls() != null) {
                        thumbs = new ArrayList<>();
                        for (String thumb : bean.getThumbnailPicUrls()) {
                            if (TextUtils.isEmpty(thumb)) {
                                continue;
                            }
                            thumbs.add(Uri.parse(thumb));
                        }
                    }
                    // Thumbnails are used only when the counts match one to one. For example, 3
                    // originals and thumbnails ["a", "", "c"] give 2 thumbs, so the originals are
                    // used for both roles.
                    if (thumbs != null && origins.size() == thumbs.size()) {
                        holder.lPictures.set(thumbs, origins);
                    } else {
                        holder.lPictures.set(origins, origins);
                    }
                    holder.lPictures.setVisibility(View.VISIBLE);
                    holder.containerLayout.setVisibility(View.VISIBLE);
                    holder.lPictures.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.lPictures.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Copies the grid's measured height into the shared params, replacing
                            // the dp300 set earlier.
                            layoutParams.height = holder.lPictures.getMeasuredHeight();
                            return true;
                        }
                    });
                } else {
                    holder.containerLayout.setVisibility(View.GONE);
                }
                holder.playIcon.setVisibility(View.GONE);
                holder.videoImage.setVisibility(View.GONE);
                break;
            }
            // A text-only post hides the whole media body and the play icon.
            case "text": {
                holder.containerLayout.setVisibility(View.GONE);
                holder.playIcon.setVisibility(View.GONE);
                break;
            }
            // Any other type keeps the reset state set above, with the video thumbnail, the play
            // icon and the grid all visible.
            default: {

            }
        }
        GlideUtil.circleImage(mContext, bean.getUserIcon(), holder.userIcon);
        // Only the first row triggers the callback, and only while isAttach is set at bind time.
        if (isAttach) {
            if (position == 0) {
                holder.itemView.getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);

                                int[] location = new int[2];
                                holder.itemView.getLocationOnScreen(location);

                                // The 550 ms delay equals the fade-in duration used in
                                // animateAddImpl.
                                holder.videoImage.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (onAnimationFinishListener != null) {
                                            onAnimationFinishListener.onAnimationEnd();
                                        }
                                    }
                                }, 550);
                                return true;
                            }
                        });
            }
        }

        // 点赞
        RxUtils.clickView(holder.dianzan)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Any exception while reading the current user, such as a missing user id, is
                    // treated as logged out and opens LoginActivity. A null user bean skips the
                    // self-like check and goes on.
                    try {
                        UserBean userBean = AppConfiguration.getInstance().getUserBean();
                        if (userBean != null && userBean.getUserId().equals(bean.getUserId())) {
                            Toast.makeText(mContext, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
                        LoginActivity.startIntent(mContext);
                        return;
                    }
                    // The listener is called before the bean is toggled, so if it reads the bean
                    // it still sees the old like state.
                    if (onItemClickListener != null) {
                        onItemClickListener.onGoodClick(holder.getLayoutPosition());
                    }
                    // The count and flag are flipped locally. For example, a liked post with 5
                    // likes becomes unliked with 4, and tapping again restores 5.
                    if (bean.isClickGood()) {
                        bean.setGoodCount(bean.getGoodCount() - 1);
                        bean.setClickGood(false);
                        Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                        //四个参数依次为最左边，上、右、下
                        holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                        holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    } else {
                        Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                        //四个参数依次为最左边，上、右、下
                        holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                        holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        bean.setGoodCount(bean.getGoodCount() + 1);
                        bean.setClickGood(true);
                    }
                    holder.dianzan.setText(bean.getGoodCount() <= 0 ? "点赞" : String.valueOf(bean.getGoodCount()));


                });
        // Only video posts react. The player is placed inside this row's videoContainer, the row
        // is recorded as playing, the listener is told and the play icon is hidden.
        RxUtils.clickView(holder.videoImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    switch (TextUtils.isEmpty(bean.getNewsType()) ? "" : bean.getNewsType()) {
                        case "video":
                            DataSource dataSource = new DataSource(bean.getVideoUrl());
                            AssistPlayer.get().play(holder.videoContainer, dataSource);
                            mPlayPosition = holder.getLayoutPosition();
                            if (onVideoPlayClickListener != null) {
                                onVideoPlayClickListener.onVideoPlay(mPlayPosition);
                            }
                            holder.playIcon.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                });
        // Forwarding to performClick sends content taps through VideoHolder.onClick's default
        // branch, which is the same as tapping the row.
        if (!isMyNewsComment) {
            RxUtils.clickView(holder.content).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> holder.itemView.performClick());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Read only while binding position 0, so set this before that row is bound.
     */
    public void setAttach(boolean isAttach) {
        this.isAttach = isAttach;
    }

    public boolean isAttach() {
        return isAttach;
    }

    public void setOnAnimationFinishListener(onAnimationFinishListener onAnimationFinishListener) {
        this.onAnimationFinishListener = onAnimationFinishListener;
    }

    public void setOnVideoPlayClickListener(onVideoPlayClickListener onVideoPlayClickListener) {
        this.onVideoPlayClickListener = onVideoPlayClickListener;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public CollectAdapter setPictureClickCallback(MessagePicturesLayout.Callback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Caches the row's views and routes their taps to the adapter's listeners. It also supplies
     * the fade animations used when rows are added and removed.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements AnimateViewHolder, View.OnClickListener {


        public FrameLayout videoContainer;
        ImageView userIcon;
        TextView userName;
        TextView tvTopic;
        TextView dianzan;
        TextView pinglun;
        TextView fenxiang;
        ImageView playIcon;
        TextView content, reviewText;
        ImageView deleteIcon;
        public ImageView videoImage;
        FrameLayout containerLayout;
        ConstraintLayout referenceContainer;
        ConstraintLayout referenceImageContainer;
        TextView referenceContent;
        ImageView referenceImage, referencePlayIcon;

        MessagePicturesLayout lPictures;

        /**
         * Listeners are attached once per holder. Each one reads getLayoutPosition at tap time, so
         * it reports the correct row after the holder is recycled.
         */
        public VideoHolder(View itemView) {
            super(itemView);
            reviewText = itemView.findViewById(R.id.tvReview);
            tvTopic = itemView.findViewById(R.id.tvTopic);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
            referenceContainer = itemView.findViewById(R.id.referenceContainer);
            referenceContent = itemView.findViewById(R.id.tvOrigin);
            referenceImageContainer = itemView.findViewById(R.id.referenceContainerImage);
            referencePlayIcon = itemView.findViewById(R.id.referencePlayIcon);
            referenceImage = itemView.findViewById(R.id.referenceImage);
            videoContainer = itemView.findViewById(R.id.adapter_video_list_container);
            userName = itemView.findViewById(R.id.tvTitle);
            userIcon = itemView.findViewById(R.id.ivHead);
            pinglun = itemView.findViewById(R.id.tvPinglun);
            dianzan = itemView.findViewById(R.id.tvDianzan);
            playIcon = itemView.findViewById(R.id.ivPlay);
            content = itemView.findViewById(R.id.tvContent);
            fenxiang = itemView.findViewById(R.id.tvFenxiang);
            videoImage = itemView.findViewById(R.id.adapterVideoListImage);
            lPictures = itemView.findViewById(R.id.l_pictures);
            containerLayout = itemView.findViewById(R.id.adapter_video_list_container_layout);

            itemView.setOnClickListener(this);
            referenceContainer.setOnClickListener(this);
            deleteIcon.setOnClickListener(this);
            userName.setOnClickListener(this);
            userIcon.setOnClickListener(this);

            // 分享
            RxUtils.clickView(fenxiang).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onShareClick(getLayoutPosition());
                        }
                    });

            // The grid callback forwards a tap only if mCallback is set when the tap happens.
            lPictures.setCallback((index, images, imageViews) -> {
                if (mCallback != null) {
                    mCallback.onThumbPictureClick(index, images, imageViews);
                }
            });
        }

        /**
         * Starting at alpha 0 lets animateAddImpl fade the row in over 550 ms.
         */
        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            itemView.setAlpha(0);
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView).alpha(1).setDuration(550).setListener(listener).start();
        }

        /**
         * Removal needs no setup because the fade runs from the row's current alpha down to 0.
         */
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView).alpha(0).setDuration(550).setListener(listener).start();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Reports the screen bounds of the video container. Y is shifted up by the status
                // bar height and a further 48. The bean is looked up in mList at the current
                // layout position.
                case R.id.referenceContainer:
                    if (onItemClickListener != null) {
                        ViewAttr attr = new ViewAttr();
                        int[] location = new int[2];
                        videoContainer.getLocationOnScreen(location);
                        attr.setX(location[0]);
                        attr.setY(location[1] - Util.getStatusBarHeight(mContext) - 48);
                        attr.setWidth(videoContainer.getWidth());
                        attr.setHeight(videoContainer.getHeight());
                        if (onItemClickListener != null) {
                            onItemClickListener.onReferenceContainer(mList.get(getLayoutPosition()), attr, getLayoutPosition());
                            mPlayPosition = getLayoutPosition();
                        }
                        return;
                    }
                    break;
                case R.id.ivDelete:
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelete(getLayoutPosition());
                    }
                    break;
                case R.id.ivHead:
                case R.id.tvTitle:
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserClick(getLayoutPosition());
                    }
                    break;
                // This branch handles the row itself, and also content taps forwarded by
                // performClick. The row is recorded as mPlayPosition before the listener runs.
                default:
                    if (onItemClickListener != null) {
                        mPlayPosition = getLayoutPosition();
                        onItemClickListener.onItemClick(getLayoutPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Every position passed here is the holder's layout position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int posiiton);

        void onGoodClick(int posiiton);

        void onShareClick(int posiiton);

        void onDelete(int posiiton);

        void onUserClick(int posiiton);

        void onReferenceContainer(CollectBean bean, ViewAttr attr, int posiiton);
    }

    public interface onAnimationFinishListener {
        void onAnimationEnd();
    }

    public interface onVideoPlayClickListener {
        void onVideoPlay(int position);
    }

    /**
     * Returns -1 until some row has been played or opened, or after the caller resets it to -1.
     */
    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setmPlayPosition(int mPlayPosition) {
        this.mPlayPosition = mPlayPosition;
    }
}
