/*
 * Binds a list of comment beans into a RecyclerView. Unless the video flag is set, row 0 is a
 * header showing the commented post's text and pictures, and each later row is a comment with
 * avatar, name, time, like and reply counts, plus a video cover, a picture grid or text only. Taps
 * on a row's views all reach the holder's single onClick, which switches on view id to start video
 * playback through a listener, open the author's page, toggle the like locally or open replies.
 * Tapping a grid picture opens a full-screen viewer owned by the adapter; its state callbacks keep
 * isShowingBigImage current, and a long press offers saving through OnSaveImageListener.
 * mPlayingPosition is shared by onClick and binding so that the playing row gets its player back
 * when it is rebound.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.dialog.BottomSelectorPicDialog;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.TimeUtils;
import com.zalmelio.connotations.utils.Utils;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.imagewatch.GlideSimpleLoader;
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 评论列表
 */

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.VideoHolder>{

    /**
     * View type values returned by getItemViewType and compared in onCreateViewHolder to choose
     * between the header layout and the comment layout.
     */
    public final int HEAD = 1;
    public final int COMMON = 2;
    //点赞回调
    private OnClickGoodListener onClickGoodListener;
    //回复回调
    private OnClickReplyListener onClickReplyListener;

    /**
     * Used for inflating, resources, toasts and starting activities; initImageWatcher casts it to
     * Activity, so the adapter must be built with an Activity context or the constructor throws
     * ClassCastException.
     */
    private Context mContext;
    /**
     * 评论列表
     */
    private List<CommentItemBean> commentItemBeans = new ArrayList<>();
    /**
     * 是否正在显示大图
     */
    private boolean isShowingBigImage;
    /**
     * 大图相关辅助类
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Receives the tapped row's video container and position; the adapter records that position as
     * playing right after calling it.
     */
    private OnCommentItemPlayVideoListener onCommentItemPlayVideoListener;

    /**
     * 保存到本地的监听
     */
    private OnSaveImageListener onSaveImageListener;
    //当前播放位置
    private int mPlayingPosition = -1;

    private boolean isOriginal;
    /**
     * When true there is no header row: every position is COMMON and addCommentItem inserts at
     * index 0 instead of 1.
     */
    private boolean isVideo;
    /**
     * When true the comment rows hide the reply text, and tapping a comment body neither opens
     * replies nor fires the reply callback.
     */
    private boolean isSecond;

    /**
     * The image viewer is built here at once, which is why the context must already be an
     * Activity.
     */
    public CommentAdapter(Context context) {
        mContext = context;
        initImageWatcher();
    }

    /**
     * True from the viewer's STATE_ENTER_DISPLAYING until its STATE_EXIT_HIDING, so a host can
     * check it on back press and call closeBigImage instead of leaving.
     */
    public boolean isShowingBigImage() {
        return isShowingBigImage;
    }

    public void setOnSaveImageListener(OnSaveImageListener onSaveImageListener) {
        this.onSaveImageListener = onSaveImageListener;
    }

    public void setShowingBigImage(boolean showingBigImage) {
        isShowingBigImage = showingBigImage;
    }

    public void setOnClickReplyListener(OnClickReplyListener onClickReplyListener) {
        this.onClickReplyListener = onClickReplyListener;
    }

    public void setOnClickGoodListener(OnClickGoodListener onClickGoodListener) {
        this.onClickGoodListener = onClickGoodListener;
    }

    public void setOnCommentItemPlayVideoListener(OnCommentItemPlayVideoListener onCommentItemPlayVideoListener) {
        this.onCommentItemPlayVideoListener = onCommentItemPlayVideoListener;
    }

    /**
     * -1 means no row is playing; onClick sets it, and fileCommonValue compares it with each bound
     * position to reattach the player.
     */
    public int getmPlayingPosition() {
        return mPlayingPosition;
    }

    public void setmPlayingPosition(int mPlayingPosition) {
        this.mPlayingPosition = mPlayingPosition;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }

    /**
     * Keeps the caller's list reference itself and redraws everything; a null list is allowed,
     * getItemCount then reports 0.
     */
    public void setCommentItemBeans(List<CommentItemBean> commentItemBeans) {
        this.commentItemBeans = commentItemBeans;
        notifyDataSetChanged();
    }

    public List<CommentItemBean> getCommentItemBeans() {
        return commentItemBeans;
    }

    /**
     * 添加一条评论，视频评论插到最前，否则插到头部之后
     */
    public void addCommentItem(CommentItemBean bean) {
        // A null list is replaced by an empty one so the insert below has a target.
        if(commentItemBeans == null){
            commentItemBeans = new ArrayList<>();
        }
        // Video mode puts the new comment first; otherwise index 1 keeps it just after the header,
        // which requires the header to be present already, since add(1, ...) on an empty list
        // throws IndexOutOfBoundsException.
        if(isVideo){
            commentItemBeans.add(0, bean);
            notifyItemRangeInserted(0, 1);
        }else {
            commentItemBeans.add(1, bean);
            notifyItemRangeInserted(1, 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides the type, so the header bean must sit at index 0 of the list
        // whenever video mode is off.
        if(isVideo){
            return COMMON;
        }
        return position == 0 ? HEAD : COMMON;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == HEAD){
            return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment_head, parent,false));
        }else {
            return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, final int position) {
        // The same list serves both types: in header mode element 0 is the post and the rest are
        // comments.
        CommentItemBean bean = commentItemBeans.get(position);
        if(getItemViewType(position) == HEAD){
            fillHeadValue(holder, bean);
        }else {
            fileCommonValue(holder, bean, position);
        }
    }

    /**
     * 填充头部数据
     */
    private void fillHeadValue(VideoHolder holder, CommentItemBean bean){
        // An empty or null text hides the text view instead of leaving a blank gap.
        holder.content.setVisibility(TextUtils.isEmpty(bean.getContents())?View.GONE: View.VISIBLE);
        holder.content.setText(bean.getContents());
        holder.lPictures.setVisibility(View.VISIBLE);
        // A null or empty newsType becomes "" because switching on a null String throws; types
        // other than image and text keep the grid visible as set just above.
        switch (TextUtils.isEmpty(bean.getNewsType()) ? "" : bean.getNewsType()){
            case "image":
                if (bean.getPicUrls() != null && bean.getPicUrls().size() > 0) {
                    //原图
                    List<Uri> originalUriList = new ArrayList<>();
                    //过滤无用URL
                    for (String url : bean.getPicUrls()) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                        originalUriList.add(Uri.parse(url));
                    }
                    //缩略图
                    List<Uri> uriList = new ArrayList<>();
                    if(bean.getThumbnailPicUrls() != null){
                        for (String url : bean.getThumbnailPicUrls()) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            uriList.add(Uri.parse(url));
                        }
                        // Thumbnails are used only when they match the originals one to one after
                        // empty URLs are dropped; for example 3 originals and 2 thumbnails shows
                        // the 3 originals in the grid. The second argument is always the
                        // originals, which the viewer opens.
                        holder.lPictures.set(originalUriList.size() == uriList.size()?uriList:originalUriList, originalUriList);
                    }else {
                        holder.lPictures.set(originalUriList, originalUriList);
                    }

                    holder.lPictures.setVisibility(View.VISIBLE);
                } else {
                    holder.lPictures.setVisibility(View.GONE);
                }
                break;
            case "text":
                holder.lPictures.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 填充普通评论数据
     */
    private void fileCommonValue(VideoHolder holder, CommentItemBean bean, int position){
        // Every visibility and the media height are set again on each bind because recycled
        // holders may carry state from a row of another news type.
        GlideUtil.circleImage(mContext,bean.getUserIcon(),holder.userIcon);
        holder.content.setText(bean.getContents());
        holder.userName.setText(bean.getUserName());
        holder.replyTime.setText(TimeUtils.getDateDiff(bean.getCreateTime()));
        final boolean isReplyDetail = isSecond;
        // For example 3 replies reads "3条回复>", while 0 reads "回复".
        holder.replyText.setText(bean.getReplyCount() > 0 ? bean.getReplyCount()+"条回复>" : "回复");
        holder.dianzan.setText(bean.getGoodCount() == 0 ? "点赞" : String.valueOf(bean.getGoodCount()));
        holder.replyText.setVisibility(isSecond?View.GONE:View.VISIBLE);
        // When this row is the recorded playing position, its container is handed back to the
        // shared AssistPlayer so a row scrolled back into view keeps its video.
        if(mPlayingPosition == position){
            AssistPlayer.get().play(holder.container,null);
        }
        // Icon and text color follow isClickGood, matching what the like toggle in onClick sets.
        if (!bean.isClickGood()) {
            Drawable img = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
            holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(img, null,
                    null, null);  //设置左图标
            holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else {
            Drawable img = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
            holder.dianzan.setCompoundDrawablesWithIntrinsicBounds(img, null,
                    null, null);  //设置左图标
            holder.dianzan.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        // Defaults for a video row; the image and text cases below hide whatever they don't use.
        holder.lPictures.setVisibility(View.VISIBLE);
        holder.content.setVisibility(TextUtils.isEmpty(bean.getContents())?View.GONE: View.VISIBLE);
        holder.containerLayout.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        // Starts the media area at dp100; the pre-draw listeners below replace it with the
        // measured height of the cover or the grid. layoutParams is the container's own params
        // object, so changing it changes the container.
        layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp100);
        switch (TextUtils.isEmpty(bean.getNewsType()) ? "" :bean.getNewsType()){
            //视频
            case "video":
                //第一张图
                String imageUrl = "";
                // The first picture URL is the cover; when there is none, the video URL itself is
                // passed to GlideUtil.
                if (bean.getPicUrls() != null && !bean.getPicUrls().isEmpty()) {
                    imageUrl = bean.getPicUrls().get(0);
                }
                GlideUtil.image(mContext, TextUtils.isEmpty(imageUrl)?bean.getVideoUrl():imageUrl,holder.image);
                // Runs once per bind because it removes itself on the first pre-draw, then copies
                // the cover's measured height into the container params; returning true lets this
                // frame draw.
                holder.image.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.image.getViewTreeObserver().removeOnPreDrawListener(this);
                        int height = holder.image.getMeasuredHeight();
                        layoutParams.height = height;
                        return true;
                    }
                });

                // Drops any player view left in the container by an earlier bind, except on the
                // playing row, where the playing-position check above has just attached it.
                if(mPlayingPosition != position){
                    holder.container.removeAllViews();
                }
                holder.container.setVisibility(View.VISIBLE);
                holder.lPictures.setVisibility(View.GONE);
                break;
            //图片
            case "image":
                // Pictures show through the grid, so the cover image and play icon are hidden.
                holder.playIcon.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                if (bean.getPicUrls() != null && bean.getPicUrls().size() > 0) {
                    //原图
                    List<Uri> originalUriList = new ArrayList<>();
                    for (String url : bean.getPicUrls()) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                        originalUriList.add(Uri.parse(url));
                    }
                    //缩略图
                    List<Uri> uriList = new ArrayList<>();
                    if (bean.getThumbnailPicUrls() != null) {
                        for (String url : bean.getThumbnailPicUrls()) {
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            uriList.add(Uri.parse(url));
                        }
                    }
                    // With null thumbnails uriList stays empty, so the originals fill the grid
                    // whenever at least one non-empty URL exists.
                    holder.lPictures.set(originalUriList.size() == uriList.size()?uriList:originalUriList, originalUriList);
                    // Same one-shot measurement as the video case, here taking the grid's measured
                    // height.
                    holder.lPictures.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.lPictures.getViewTreeObserver().removeOnPreDrawListener(this);
                            int height = holder.lPictures.getMeasuredHeight();
                            layoutParams.height = height;
                            return true;
                        }
                    });
                } else {
                    // No pictures at all hides the whole media area.
                    holder.containerLayout.setVisibility(View.GONE);
                }
                break;
            //文字
            case "text":
                // Text-only comments hide both the media area and the grid.
                holder.containerLayout.setVisibility(View.GONE);
                holder.lPictures.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return commentItemBeans == null?0:commentItemBeans.size();
    }

    /**
     * One holder class serves both layouts; findViewById returns null for ids a layout lacks,
     * which is why each view is null-checked before use.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView replyText;
        private FrameLayout container;
        public ImageView playIcon;
        MessagePicturesLayout lPictures;
        private ImageView image;
        private ImageView userIcon;
        private TextView userName;
        private TextView content;
        private TextView dianzan;
        private TextView replyTime;
        private FrameLayout containerLayout;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            replyText = (TextView) itemView.findViewById(R.id.tvReplyText);
            container = (FrameLayout) itemView.findViewById(R.id.fragment_comment_video_container);
            playIcon = (ImageView) itemView.findViewById(R.id.ivPlayIcon);
            lPictures = (MessagePicturesLayout) itemView.findViewById(R.id.l_pictures);
            image = (ImageView) itemView.findViewById(R.id.adapterVideoListImage);
            userIcon = (ImageView) itemView.findViewById(R.id.ivHead);
            userName = (TextView) itemView.findViewById(R.id.tvTitle);
            content = (TextView) itemView.findViewById(R.id.tvContent);
            dianzan = (TextView) itemView.findViewById(R.id.tvDianzan);
            replyTime = (TextView) itemView.findViewById(R.id.tvReplyTime);
            containerLayout = (FrameLayout) itemView.findViewById(R.id.adapter_video_list_container_layout);
            // The holder itself is the one click listener for every view, and hasOnClickListeners
            // stops it from being set twice.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
            if(lPictures != null){
                // A grid tap opens the adapter's shared viewer at the tapped picture.
                lPictures.setCallback((imageView, list, position) -> {
                    iwHelper.show(imageView, list, position);
                });
            }
            if(content != null && !content.hasOnClickListeners()){
                content.setOnClickListener(this);
            }
            if(dianzan != null && !dianzan.hasOnClickListeners()){
                dianzan.setOnClickListener(this);
            }
            if(userIcon != null && !userIcon.hasOnClickListeners()){
                userIcon.setOnClickListener(this);
            }
            if(userName != null && !userName.hasOnClickListeners()){
                userName.setOnClickListener(this);
            }
            if(replyText != null && !replyText.hasOnClickListeners()){
                replyText.setOnClickListener(this);
            }
            if(replyTime != null && !replyTime.hasOnClickListeners()){
                replyTime.setOnClickListener(this);
            }
            if(image != null && !image.hasOnClickListeners()){
                image.setOnClickListener(this);
            }
            if(playIcon != null && !playIcon.hasOnClickListeners()){
                playIcon.setOnClickListener(this);
            }
            if(container != null && !container.hasOnClickListeners()){
                container.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The bean is looked up at click time by current layout position, so rows shifted by
            // addCommentItem still map to their own bean.
            final CommentItemBean bean = commentItemBeans.get(getLayoutPosition());
            switch (v.getId()){
                case R.id.fragment_comment_video_container://播放视频
                case R.id.adapterVideoListImage:
                    if(onCommentItemPlayVideoListener != null){
                        // The listener gets this row's container first; recording the position
                        // afterwards lets later binds reattach the player here.
                        onCommentItemPlayVideoListener.onCommentItemClick(container,getLayoutPosition());
                    }
                    mPlayingPosition = getLayoutPosition();
                    break;
                case R.id.ivHead:
                case R.id.tvTitle:
                case R.id.tvReplyTime:
                    // Avatar, name and time all open the profile of the comment's author.
                    MineDetailActivity.startIntent(mContext,bean.getUserId());
                    break;
                case R.id.tvDianzan:
                    try {
                        // Authors can't like their own comments. Any exception while reading the
                        // logged-in user is treated as not logged in: a toast, the login screen,
                        // and no like sent.
                        UserBean userBean  = AppConfiguration.getInstance().getUserBean();
                        if(userBean != null && userBean.getUserId().equals(bean.getUserId())){
                            Toast.makeText(mContext, R.string.CANNOT_GOOD_ME, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(mContext,"请登录", Toast.LENGTH_SHORT).show();
                        LoginActivity.startIntent(mContext);
                        return;
                    }
                    // The listener runs before the bean is flipped, so it still sees the old
                    // isClickGood value and can pick like or unlike from it.
                    if(onClickGoodListener != null){
                        onClickGoodListener.onClickGood(getLayoutPosition());
                    }
                    // The like is toggled locally without waiting: for example a liked comment
                    // with 5 likes becomes 4 and unliked, and one with 0 becomes 1 and liked.
                    if (bean.isClickGood()) {
                        bean.setGoodCount(bean.getGoodCount() - 1);
                        bean.setClickGood(false);
                        Drawable img = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_like);
                        //设置左图标
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(img, null,
                                null, null);
                        dianzan.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    } else {
                        Drawable img = mContext.getResources().getDrawable(R.mipmap.ic_cell_comment_already_like);
                        //设置左图标
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(img, null,
                                null, null);
                        dianzan.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        bean.setGoodCount(bean.getGoodCount() + 1);
                        bean.setClickGood(true);
                    }
                    // Uses <= 0 so a count that went negative also shows the "点赞" label.
                    dianzan.setText(bean.getGoodCount() <= 0?"点赞" : String.valueOf(bean.getGoodCount()));
                    break;
                default:
                    // Covers the text, reply text, play icon and the whole item. Only comment rows
                    // outside reply mode react: with replies they open the reply page, otherwise
                    // they pass the login check and fire the reply callback.
                    if(!isSecond && getItemViewType() == COMMON){
                        if(bean.getReplyCount() > 0){
                            CommentDetailActivity.startIntent(mContext,commentItemBeans.get(getLayoutPosition()));
                        }else {
                            try {
                                // Reading the user serves as the login check: an exception sends
                                // the user to the login screen instead of replying.
                                UserBean userBean  = AppConfiguration.getInstance().getUserBean();
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(mContext,"请登录", Toast.LENGTH_SHORT).show();
                                LoginActivity.startIntent(mContext);
                                return;
                            }
                            if(onClickReplyListener != null){
                                onClickReplyListener.onClickReply(getLayoutPosition());
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * 关闭大图
     */
    public void closeBigImage() {
        // Delegates to the viewer's own back handling, which closes the full-screen picture.
        if (iwHelper != null)
            iwHelper.handleBackPressed();
    }

    /**
     * 初始化大图
     */
    private void initImageWatcher() {
        // The viewer is attached to the Activity and offset by the status bar height; its
        // callbacks drive the save dialog and the isShowingBigImage flag.
        iwHelper = ImageWatcherHelper.with((Activity) mContext, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(mContext))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                    @Override
                    public void onPictureLongPress(SubsamplingScaleImageView v, final Uri uri, int pos) {
                        showSavePictureDialog(uri);
                    }

                }) // 长按图片的回调
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, SubsamplingScaleImageView image, int position, Uri uri, float animatedValue, int stats) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int stats) {
                        // Only these two states change the flag; other states leave it as is.
                        if (stats == ImageWatcher.STATE_ENTER_DISPLAYING) {// 大图进入显示
                            setShowingBigImage(true);
                        } else if (stats == ImageWatcher.STATE_EXIT_HIDING) { // 大图退出隐藏
                            setShowingBigImage(false);
                        }
                    }

                }).setOnDownloadImageListener((position, uri) -> {
                    // Downloads from the viewer only show a toast with the position and URI.
                    Toast.makeText(mContext, position + "\n" + uri, Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * 显示保存图片的Dialog
     */
    private void showSavePictureDialog(final Uri uri) {
        // A single item, so position 0 is the only choice and means save.
        CharSequence[] items = new CharSequence[]{"保存图片"};
        final BottomSelectorPicDialog mBottomSelectorPopDialog = new BottomSelectorPicDialog(mContext, items, mContext.getResources().getColor(R.color.colorPrimary));
        mBottomSelectorPopDialog.setListener(new BottomSelectorPicDialog.Listener() {
            @Override
            public void onBtnItemClick(int position) {
                if (position == 0) { //保存图片
                    // The file name is the current time to the second plus .jpg under
                    // ImageUtils.getDataPath(), so two saves in the same second get the same name.
                    // Writing the file is left to the listener.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    Date curDate = new Date();
                    String str = format.format(curDate);
                    final String fileName = ImageUtils.getDataPath() + str + ".jpg";
                    if (onSaveImageListener != null) {
                        onSaveImageListener.onSaveImage(fileName, uri);
                    }
                }
            }

            @Override
            public void onCancelBtnClick() {
                // Only cancel dismisses the dialog here; choosing save leaves dismissal to the
                // dialog itself.
                mBottomSelectorPopDialog.dismiss();
            }
        });
        mBottomSelectorPopDialog.show();
    }

    /**
     * 点赞回调
     */
    public interface OnClickGoodListener{
        /**
         * 点赞或取消点赞
         */
        void onClickGood(int position);
    }

    /**
     * 回复回调
     */
    public interface OnClickReplyListener{
        /**
         * 回复
         */
        void onClickReply(int position);
    }

    /**
     * 评论播放视频回调
     */
    public interface OnCommentItemPlayVideoListener{
        /**
         * container is the tapped row's video FrameLayout, where the caller can attach a player.
         */
        void onCommentItemClick(View container,int position);
    }

    /**
     * 保存图片回调
     */
    public interface OnSaveImageListener{
        /**
         * fileName is the full path built in showSavePictureDialog and uri is the pressed picture.
         */
        void onSaveImage(String fileName, Uri uri);
    }
}
