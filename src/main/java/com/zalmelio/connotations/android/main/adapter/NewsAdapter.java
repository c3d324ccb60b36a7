/*
 * Feeds a RecyclerView with one list that mixes news posts and native express ad slots, each
 * wrapped in a MixedItemBean whose item type picks the news layout or the ad layout. News rows are
 * bound in bindNewItemViewHolder, which picks a video, image or text presentation from the item's
 * news type and wires throttled click streams for like, cover, comment and content. Share, user
 * and delete clicks are wired once per holder and reported by adapter position to
 * OnItemClickListener. Ad rows get no data binding: an ad view is taken from ADItemManager when
 * the row attaches and destroyed when it detaches. Of the list-changing methods, only setmList and
 * removeADView notify the view; after the others, the caller must notify.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.ad.ADItemManager;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.RxUtils;
import com.zalmelio.connotations.video.Util;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.kk.taurus.playerbase.entity.DataSource;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.VideoHolder> {

    private static final String TAG = "VideoListAdapter";

    /**
     * -1 means no row is recorded as playing. It is set to the holder's layout position when a
     * video starts from its cover or when the comment button is clicked with a listener present,
     * and callers read it through getPlayPosition.
     */
    private int mPlayPosition = -1;
    /**
     * Rows in display order. News items and ad slots share this one index space, so every position
     * passed to listeners counts ad rows too.
     */
    private List<MixedItemBean> mList;
    private Context mContext;
    /**
     * Receives thumbnail clicks from the picture grid. It is read at click time, so setting it
     * after holders exist still takes effect.
     */
    private MessagePicturesLayout.Callback mCallback;
    /**
     * Together with isCurrentUser, decides whether the delete icon is visible on news rows.
     */
    private boolean isHistory;
    private onVideoPlayClickListener onVideoPlayClickListener;
    private onMessageClickListener onMessageClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, a cover click opens the detail screen instead of playing the video.
     */
    private boolean isFromSearch;
    private boolean isFromComment;
    /**
     * When true, binding position 0 schedules the onAnimationEnd callback.
     */
    private boolean isAttach;
    private boolean isCurrentUser;
    private onAnimationFinishListener onAnimationFinishListener;
    /**
     * Kept incrementally by the ad insertion and removal methods rather than recounted from mList,
     * so setmList does not reset it.
     */
    private int adViewCount = 0;

    /**
     * Told the layout position of a row whose video just started from a cover click.
     */
    public interface onVideoPlayClickListener {
        void onVideoPlay(int position);
    }

    /**
     * onDianzanClick gets the position captured at bind time; the other three get the holder's
     * adapter position at click time.
     */
    public interface OnItemClickListener {
        void onUserNameClick(int position);

        void deleteItem(int position);

        void onDianzanClick(int position);

        void onFenxiangClick(int position);
    }

    /**
     * Fired 550 ms after the first row's first pre-draw while isAttach is set.
     */
    public interface onAnimationFinishListener {
        void onAnimationEnd();
    }

    /**
     * Gets the item, the on-screen bounds of its media container and the layout position, when the
     * comment button or the content text is clicked.
     */
    public interface onMessageClickListener {
        void onMessageClick(NewsItemBean newsItem, ViewAttr attr, int position);
    }

    /**
     * Copies the items into a new list, so later adds or removes on the passed list do not reach
     * the adapter. The context inflates layouts, loads resources and shows toasts.
     */
    public NewsAdapter(List<NewsItemBean> list, Context context) {
        this.mList = newsListToMixedList(list);
        this.mContext = context;
        this.mPlayPosition = -1;
    }

    /**
     * Builds a fresh ArrayList with one MixedItemBean per news item, in order. An empty list gives
     * an empty result, and a null list throws in the for-each.
     */
    public List<MixedItemBean> newsListToMixedList (List<NewsItemBean> newsList) {
        List<MixedItemBean> mixedItemList = new ArrayList<>();
        for (NewsItemBean newsItemBean: newsList) {
            mixedItemList.add(new MixedItemBean(newsItemBean));
        }
        return mixedItemList;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    /**
     * Replaces every row, ad slots included, with the wrapped news items and rebinds everything.
     */
    public void setmList(List<NewsItemBean> mList) {
        this.mList = newsListToMixedList(mList);
        notifyDataSetChanged();
    }

    public List<MixedItemBean> getmList() {
        return this.mList;
    }

    /**
     * Appends after the current rows, including any trailing ad slots. It does not notify, so the
     * caller must report the inserted range.
     */
    public void addNewsItem(List<NewsItemBean> newList) {
        List<MixedItemBean> mixedItemList = newsListToMixedList(newList);
        this.mList.addAll(mixedItemList);
    }

    /**
     * Inserts before the row at position and shifts later rows. List.add throws
     * IndexOutOfBoundsException below 0 or above the size, and nothing is notified.
     */
    public void addNewsItem(int position, NewsItemBean newsItemBean) {
        this.mList.add(position, new MixedItemBean(newsItemBean));
    }

    public void setmCallback(MessagePicturesLayout.Callback listener) {
        mCallback = listener;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFromSearch(boolean fromSearch) {
        isFromSearch = fromSearch;
    }

    public void setFromComment(boolean fromComment) {
        isFromComment = fromComment;
    }

    /**
     * Any view type other than TYPE_DATA gets the ad layout. The holder constructor tells the two
     * apart by whether express_ad_container is found.
     */
    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MixedItemBean.TYPE_DATA) {
            return new VideoHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.adapter_news, parent, false));
        } else {                            // 广告类型
            return new VideoHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.item_express_ad, parent, false));
        }
    }

    /**
     * Ad holders have no picture grid, so the null check skips them. For news rows, clearing
     * cancels pending Glide loads aimed at the grid before the holder is reused.
     */
    @Override
    public void onViewRecycled(@NonNull VideoHolder holder) {
        if (holder != null && holder.lPictures != null) {
            Glide.with(mContext).clear(holder.lPictures);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Ad rows are filled in onViewAttachedToWindow instead, so only data rows are bound here.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        if (MixedItemBean.TYPE_NativeExpressAD != getItemViewType(position)) {
            bindNewItemViewHolder(holder, position);
        }
    }

    /**
     * On every attach of an ad row, the container's content is replaced with the view
     * ADItemManager hands out, and that view is rendered. When the manager returns null, the
     * container is left as it was.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull VideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.adContainer != null) {
            NativeExpressADView adView = ADItemManager.getInstance().getAdView();
            if(adView != null) {
                holder.adContainer.removeAllViews();
                holder.adContainer.addView(adView);
                adView.render();
                Log.d("lhp", "onViewAttachedToWindow" + hashCode());
            }
        }
    }

    /**
     * Destroys the ad view in the container's first child when the row leaves the window. The view
     * stays in the container, and the next attach clears it with removeAllViews.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.adContainer != null && holder.adContainer.getChildCount() > 0) {
            NativeExpressADView adView = (NativeExpressADView)holder.adContainer.getChildAt(0);
            if(adView != null) {
                adView.destroy();
                Log.d("lhp", "onViewDetachedFromWindow:" + hashCode());
            }
        }
    }

    /**
     * Holders are reused across video, image and text rows. So before the type switch, every media
     * view is first reset to visible and the cover to a placeholder; otherwise a row would keep
     * the previous row's visibility or image.
     */
    private void bindNewItemViewHolder(VideoHolder holder, int position) {
        NewsItemBean item = mList.get(position).getNewsItem();
        // A count of zero or less shows a fixed label instead of a number. For example, 0 replies
        // shows the comment label and 12 replies shows "12".
        holder.pinglun.setText(item.getReplyCount() <= 0 ? "评论" : String.valueOf(item.getReplyCount()));
        holder.fenxiang.setText(item.getSharedCount() <= 0 ? "分享" : String.valueOf(item.getSharedCount()));
        holder.dianzan.setText(item.getGoodCount() <= 0 ? "点赞" : String.valueOf(item.getGoodCount()));
        holder.userName.setText(item.getUserName());
        holder.content.setText(item.getContents());
        holder.tvTopic.setText(item.getTopic());
        // The suffix is appended to the raw count with no scaling, so a count of 3 shows as 3
        // followed by the suffix.
        holder.playCount.setText(item.getPlayCount() + "万播放");

        holder.tvTopic.setVisibility(TextUtils.isEmpty(item.getTopic()) ? View.GONE : View.VISIBLE);
        // A review state of 2 shows the failure text and 0 shows the pending text. Any other value
        // hides the line.
        holder.reviewText.setVisibility(2 == item.getNewsReview() || 0 == item.getNewsReview()
                ? View.VISIBLE : View.GONE);
        holder.reviewText.setText(2 == item.getNewsReview() ? "(审核失败!)" : "(正在审核中...)");
        // The like icon and color follow the stored liked flag. The like click handler below flips
        // the same pair together with the count.
        if (item.isClickGood()) {
            Drawable drawable = mContext.getResources().
                    getDrawable(R.mipmap.ic_cell_comment_already_like);
            holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null, null, null);
            holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            Drawable drawable = mContext.getResources().
                    getDrawable(R.mipmap.ic_cell_comment_like);
            holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null, null, null);
            holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }
        // INVISIBLE keeps the icon's space in the layout when it is hidden.
        holder.deleteIcon.setVisibility(isCurrentUser || isHistory ? View.VISIBLE : View.INVISIBLE);
        holder.content.setVisibility(TextUtils.isEmpty(item.getContents()) ? View.GONE : View.VISIBLE);
        holder.containerLayout.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.videoImage.setVisibility(View.VISIBLE);
        // Set before any load, so a recycled cover never briefly shows the previous row's image.
        holder.videoImage.setImageResource(R.mipmap.user_icon_error);
        holder.lPictures.setVisibility(View.VISIBLE);
        // This is the container's live LayoutParams object. Heights written to it below take
        // effect on the next layout pass without calling setLayoutParams.
        ViewGroup.LayoutParams layoutParams = holder.videoContainer.getLayoutParams();
        // A null or empty type maps to an empty string. That matches no case, so the row keeps the
        // reset defaults with every media view visible.
        switch (TextUtils.isEmpty(item.getNewsType()) ? "" : item.getNewsType()) {
            case "video":// 视频
                // The play count is hidden when it is zero or less.
                holder.playCount.setVisibility(item.getPlayCount() > 0 ? View.VISIBLE : View.GONE);
                // Video rows fix both the cover and the player container at 300 dp.
                holder.videoImage.getLayoutParams().height =
                        (int) mContext.getResources().getDimension(R.dimen.dp300);
                holder.videoContainer.getLayoutParams().height =
                        (int) mContext.getResources().getDimension(R.dimen.dp300);
                String url = "";
                // The first picture URL serves as the cover. With no pictures, the video URL
                // itself is handed to GlideUtil.image.
                if (item.getPicUrls() != null && !item.getPicUrls().isEmpty()) {
                    url = item.getPicUrls().get(0);
                }
                GlideUtil.image(mContext, TextUtils.isEmpty(url)
                        ? item.getVideoUrl() : url, holder.videoImage);
                // AssistPlayer.play fills this container on a cover click. Emptying it here makes
                // a reused holder start without a player view.
                holder.videoContainer.removeAllViews();
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.videoImage.setVisibility(View.VISIBLE);
                holder.lPictures.setVisibility(View.GONE);
                break;
            case "image":// 图片
                // Starts at 100 dp. When pictures exist, the pre-draw listener below replaces this
                // with the grid's measured height.
                layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp100);
                // A missing or empty picture list hides the whole media area.
                if (item.getPicUrls() == null || item.getPicUrls().size() <= 0) {
                    holder.containerLayout.setVisibility(View.GONE);
                } else {
                    List<Uri> originUrls = new ArrayList<>();
                    for (String url1 : item.getPicUrls())
                        originUrls.add(Uri.parse(url1));
                    // Thumbnails are used only when the non-empty ones match the originals in
                    // count. For example, 3 originals with one empty thumbnail leave 2 thumbnails,
                    // so the originals are shown as thumbnails instead.
                    if (item.getThumbnailPicUrls() != null) {
                        List<Uri> thumbnailUrls = new ArrayList<>();
                        for (String url1 : item.getThumbnailPicUrls()) {
                            if (!TextUtils.isEmpty(url1))
                                thumbnailUrls.add(Uri.parse(url1));
                        }
                        holder.lPictures.set(originUrls.size() == thumbnailUrls.size()
                                ? thumbnailUrls : originUrls, originUrls);
                    } else
                        holder.lPictures.set(originUrls, originUrls);
                    holder.lPictures.setVisibility(View.VISIBLE);
                    holder.containerLayout.setVisibility(View.VISIBLE);
                    // One-shot listener: it removes itself at the first pre-draw, then copies the
                    // grid's measured height into the container's params.
                    holder.lPictures.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    holder.lPictures.getViewTreeObserver().removeOnPreDrawListener(this);
                                    layoutParams.height = holder.lPictures.getMeasuredHeight();
                                    return true;
                                }
                            });
                }
                holder.playIcon.setVisibility(View.GONE);
                holder.playCount.setVisibility(View.GONE);
                // Image rows hide the cover and the play affordances, leaving the grid as the only
                // media.
                holder.videoImage.setVisibility(View.GONE);
                break;
            case "text":// 文本
                // Text rows collapse the media area and hide the play affordances.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.containerLayout.setVisibility(View.GONE);
                holder.playIcon.setVisibility(View.GONE);
                holder.playCount.setVisibility(View.GONE);
                break;

        }
        GlideUtil.circleImage(mContext, item.getUserIcon(), holder.userIcon);

        // 第一个item绘制时，延迟通知动画结束
        if (isAttach && position == 0) {
            // The listener removes itself on the first pre-draw, then posts the callback 550 ms
            // later, the same length as the holder's fade animations.
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    holder.itemView.getLocationOnScreen(location);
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

        // throttleFirst passes only the first click in each 500 ms window. Own posts cannot be
        // liked. If reading the user throws, for example because getUserId returns null, the catch
        // treats it as not logged in and opens the login screen.
        RxUtils.clickView(holder.dianzan).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    try {
                        UserBean userBean = AppConfiguration.getInstance().getUserBean();
                        if (userBean != null && userBean.getUserId()
                                .equals(item.getUserId())) {
                            Toast.makeText(mContext, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
                        LoginActivity.startIntent(mContext);
                        return;
                    }
                    // The listener is called before the local flip, so it still sees the item's
                    // old liked flag. Then the count, flag, icon and color flip together; for
                    // example, liked at 5 becomes unliked at 4.
                    if (onItemClickListener != null) {
                        onItemClickListener.onDianzanClick(position);
                    }
                    if (item.isClickGood()) {
                        item.setGoodCount(item.getGoodCount() - 1);
                        item.setClickGood(false);
                        Drawable drawable = mContext.getResources().
                                getDrawable(R.mipmap.ic_cell_comment_like);
                        holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable,
                                null, null, null);
                        holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorBlack));

                    } else {
                        Drawable drawable = mContext.getResources().
                                getDrawable(R.mipmap.ic_cell_comment_already_like);
                        holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable,
                                null, null, null);
                        holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        item.setGoodCount(item.getGoodCount() + 1);
                        item.setClickGood(true);
                    }
                    // Unliking at 1 gives 0, which shows the like label again in place of the
                    // number.
                    holder.dianzan.setText(item.getGoodCount() <= 0 ? "点赞" :
                            String.valueOf(item.getGoodCount()));

                });
        // Outside search, only video rows react. The player is attached into this row's container,
        // the completion cover is given the item, the row's position is recorded and reported, and
        // the item is saved to the database.
        RxUtils.clickView(holder.videoImage).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (isFromSearch) {
                        CommentDetailActivity.startIntent(mContext, item);
                    } else {
                        switch (TextUtils.isEmpty(item.getNewsType()) ? "" : item.getNewsType()) {
                            case "video":// 视频
                                DataSource dataSource = new DataSource(item.getVideoUrl());
                                AssistPlayer.get().play(holder.videoContainer, dataSource);
                                AssistPlayer.get().getCompleteCover().setNewsItem(item);
                                // Taken at click time from the holder, not from the bound
                                // position.
                                mPlayPosition = holder.getLayoutPosition();
                                if (onVideoPlayClickListener != null)
                                    onVideoPlayClickListener.onVideoPlay(holder.getLayoutPosition());
                                DBHelper.getInstance(mContext).insertNewsItemBean(item);
                                break;
                            case "image":// 图片
                                break;
                        }

                    }
                });
        // Measures the media container's screen bounds for the listener. The y value is shifted up
        // by the status bar height plus 48; for example, a top of 600 with a 24 px bar gives 528.
        RxUtils.clickView(holder.pinglun).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((v) -> {
                    ViewAttr attr = new ViewAttr();
                    int[] location = new int[2];
                    holder.videoContainer.getLocationOnScreen(location);
                    attr.setX(location[0]);
                    attr.setY(location[1] - Util.getStatusBarHeight(mContext) - 48);
                    attr.setWidth(holder.videoContainer.getWidth());
                    attr.setHeight(holder.videoContainer.getHeight());
                    if (null != onMessageClickListener) {
                        onMessageClickListener.onMessageClick(item, attr, holder.getLayoutPosition());
                        // The play position is recorded only when a listener is set.
                        mPlayPosition = holder.getLayoutPosition();
                    }
                    // The play affordances are hidden whether or not a listener is set, and the
                    // item is then stored in the database.
                    holder.playIcon.setVisibility(View.GONE);
                    holder.playCount.setVisibility(View.GONE);
                    // 保存到数据库
                    DBHelper.getInstance(mContext).insertNewsItemBean(item);
                });
        // Forwards to the comment button through performClick, which reaches that button's click
        // stream and its throttle.
        RxUtils.clickView(holder.content).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((v -> {
                    holder.pinglun.performClick();
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setAttach(boolean attach) {
        isAttach = attach;
    }

    public boolean isAttach() {
        return isAttach;
    }

    public void setOnAnimationFinishListener(NewsAdapter.onAnimationFinishListener
                                                     onAnimationFinishListener) {
        this.onAnimationFinishListener = onAnimationFinishListener;
    }

    public void setOnMessageClickListener(NewsAdapter.onMessageClickListener onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    public void setOnVideoPlayClickListener(NewsAdapter.onVideoPlayClickListener onVideoPlayClickListener) {
        this.onVideoPlayClickListener = onVideoPlayClickListener;
    }

    public NewsAdapter setPictureClickCallback(MessagePicturesLayout.Callback listener) {
        this.mCallback = listener;
        return this;
    }

    public void setmPlayPosition(int mPlayPosition) {
        this.mPlayPosition = mPlayPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * Scans every row and returns the index of the last ad slot; for example, ads at 3 and 8 give
     * 8. The result is 0 both when there is no ad and when the only ad is at index 0.
     */
    public int getLastAdViewIndex() {
        List<MixedItemBean> mixedItemBeanList = getmList();
        int lastIndex = 0;
        for (int i = 0; i < mixedItemBeanList.size(); ++i) {
            if (mixedItemBeanList.get(i).getItemType() == MixedItemBean.TYPE_NativeExpressAD) {
                lastIndex = i;
            }
        }
        return lastIndex;
    }

    /**
     * Comes straight from the row bean. onCreateViewHolder and onBindViewHolder both branch on
     * this value.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getItemType();
    }

    /**
     * Inserts a slot holding the given view before the row at position. The bounds check rejects
     * position equal to the size, so an ad cannot go after the last row. Null views are ignored,
     * and nothing is notified.
     */
    public void addADViewToPosition(int position, NativeExpressADView adView) {
        if (position >= 0 && position < mList.size() && adView != null) {
            mList.add(position, new MixedItemBean(adView));
            ++ adViewCount;
        }
    }

    /**
     * Same bounds rules, but the slot comes from MixedItemBean.newAdItem and holds no view.
     */
    public void addADViewToPosition(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.add(position, MixedItemBean.newAdItem());
            ++ adViewCount;
        }
    }

    /**
     * 把指定的广告位移除掉
     *
     * @param position 移除广告的位置
     */
    public void removeADView(int position, NativeExpressADView adView) {
        // Removes the row at position and decrements the counter, and List.remove throws on an
        // out-of-range index. Rebinding the whole range afterwards refreshes the positions
        // captured by each row's bind-time click handlers.
        mList.remove(position);
        --adViewCount;
        notifyItemRemoved(position);                // 通知数据的变化
        notifyItemRangeChanged(0, mList.size());// 通知数据的变化
    }

    public int getAdViewCount() {
        return adViewCount;
    }

    /**
     * Serves both layouts: the ad layout fills only adContainer, and the news layout fills
     * everything else. The AnimateViewHolder hooks give rows a 550 ms fade in and out.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {

        public FrameLayout videoContainer;
        public ImageView playIcon;
        public ImageView videoImage;
        public FrameLayout containerLayout;
        public TextView content;
        public TextView playCount;
        public ViewGroup adContainer;
        ImageView userIcon;
        TextView userName;
        TextView tvTopic;
        TextView reviewText;
        ImageView deleteIcon;
        TextView fenxiang;
        TextView dianzan;
        TextView pinglun;

        MessagePicturesLayout lPictures;

        public VideoHolder(View itemView) {
            super(itemView);
            // Finding the ad container marks an ad row, and the constructor returns early with
            // every news field null. This is why onViewRecycled checks lPictures and the attach
            // and detach hooks check adContainer.
            adContainer = itemView.findViewById(R.id.express_ad_container);
            if(adContainer != null) {
                return;
            }
            reviewText = itemView.findViewById(R.id.tvReview);
            playCount = itemView.findViewById(R.id.tvPlayCount);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
            tvTopic = itemView.findViewById(R.id.tvTopic);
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
            // These streams are set once per holder and read getAdapterPosition at click time, so
            // they follow the row after moves. During a pending layout change that position can be
            // RecyclerView.NO_POSITION, which is -1.
            RxUtils.clickView(fenxiang).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {

                        if (onItemClickListener != null) {
                            onItemClickListener.onFenxiangClick(getAdapterPosition());
                        }
                    });
            RxUtils.clickView(userIcon).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {

                        if (onItemClickListener != null) {
                            onItemClickListener.onUserNameClick(getAdapterPosition());
                        }
                    });
            RxUtils.clickView(userName).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {

                        if (onItemClickListener != null) {
                            onItemClickListener.onUserNameClick(getAdapterPosition());
                        }
                    });
            RxUtils.clickView(deleteIcon).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {

                        if (onItemClickListener != null) {
                            onItemClickListener.deleteItem(getAdapterPosition());
                        }
                    });
            // Forwards grid clicks to mCallback, looked up at click time.
            lPictures.setCallback((view, url, list) -> {
                if (mCallback != null) {
                    mCallback.onThumbPictureClick(view, url, list);
                }
            });
        }

        /**
         * Nothing to prepare: removal fades from the row's current alpha.
         */
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {


        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Starting at alpha 0 lets animateAddImpl fade the row in to 1.
            itemView.setAlpha(0);
        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder,
                                      ViewPropertyAnimatorListener listener) {
            // Fades to 0 over 550 ms. The listener tells the animator when the removal has
            // finished so it can clean up the row.
            ViewCompat.animate(itemView)

                    .alpha(0f)
                    .setDuration(550)
                    .setListener(listener)
                    .start();

        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder,
                                   ViewPropertyAnimatorListener listener) {
            // Fades from the alpha 0 set in preAnimateAddImpl to fully opaque over 550 ms,
            // reporting completion through the listener.
            ViewCompat.animate(itemView)
                    .alpha(1f)
                    .setDuration(550)
                    .setListener(listener)
                    .start();
        }
    }
}
