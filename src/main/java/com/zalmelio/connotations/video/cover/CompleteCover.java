/*
 * Overlay shown over the player when playback finishes, offering a replay button and a row of
 * share targets for the current news item. Player events drive setPlayCompleteState, which derives
 * the visibility of the whole cover, the share row and the replay button from the completion flag
 * plus the two configuration flags. It mirrors the result into the shared group value
 * "complete_show" so other receivers can react and a reattached cover can restore itself. Share
 * taps need a news item, supplied through setNewsItem, setCommentItem or setCollectItem.
 */
package com.zalmelio.connotations.video.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.utils.ShareUtil;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CompleteCover extends BaseCover implements View.OnClickListener {

    private Context context;
    /**
     * When false, completion never makes the cover visible and "complete_show" stays false.
     */
    private boolean isShowCompleteCover = true;
    /**
     * Only setPlayCompleteState reads this, so changing it through setOnlyReplyIconVisibility has
     * no visible effect until the next player event or replay tap.
     */
    private boolean isShowReplyIcon = false;
    private LinearLayout shareContainer;
    private ImageView replay, qq, pengyouquan, weixin;
    private NewsItemBean newsItem;

    public CompleteCover(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCoverLevel() {
        return 32;
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.cover_complete, null);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Restores the completed state after the cover is detached and reattached, since detaching
        // forces the cover to GONE.
        if (getGroupValue().getBoolean("complete_show")) {
            setPlayCompleteState(true);
        }
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        setCoverVisibility(View.GONE);
    }


    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // playback complete
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlayCompleteState(true);
                break;
            // data source set
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new source clears reply-only mode before recomputing, so with complete false
                // the cover and replay button go GONE.
                setOnlyReplyIconVisibility(false);
                setPlayCompleteState(false);
                break;
        }
    }

    /**
     * Needs the views found in onReceiverBind. && binds tighter than ||, so the cover shows when
     * (complete and isShowCompleteCover) or isShowReplyIcon. Example: complete false and
     * isShowReplyIcon true give cover VISIBLE, share row GONE, replay VISIBLE; complete false with
     * both flags at their defaults gives cover GONE.
     */
    private void setPlayCompleteState(boolean complete) {
        setCoverVisibility(complete && isShowCompleteCover || (isShowReplyIcon) ? View.VISIBLE : View.GONE);
        getGroupValue().putBoolean("complete_show", complete && isShowCompleteCover);
        shareContainer.setVisibility(complete && isShowCompleteCover || !isShowReplyIcon ? View.VISIBLE : View.GONE);
        replay.setVisibility(complete && isShowCompleteCover || (isShowReplyIcon) ? View.VISIBLE : View.GONE);
    }

    public void setOnlyReplyIconVisibility(boolean isShowReplyIcon) {
        this.isShowReplyIcon = isShowReplyIcon;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        replay = (ImageView) findViewById(R.id.cover_complete_replay);
        qq = (ImageView) findViewById(R.id.iv_qq);
        pengyouquan = (ImageView) findViewById(R.id.iv_pengyouquan);
        shareContainer = (LinearLayout) findViewById(R.id.ll);
        weixin = (ImageView) findViewById(R.id.iv_weixin);
        // Replay asks the player to restart, then drops reply-only mode and hides the cover, which
        // also writes false to "complete_show".
        replay.setOnClickListener(v -> {
            requestReplay(null);
            setOnlyReplyIconVisibility(false);
            setPlayCompleteState(false);
        });
        qq.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        weixin.setOnClickListener(this);
        findViewById(R.id.iv_qZone).setOnClickListener(this);
        // The listener is removed again in onReceiverUnBind.
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {

        @Override
        public String[] filterKeys() {
            return new String[]{"is_has_next"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            // Any change of "is_has_next" is forwarded as receiver event -106 without its value.
            if (key.equals("is_has_next")) {
                notifyReceiverEvent(-106, null);
            }
        }
    };

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a news item has been supplied.
        if (newsItem == null)
            return;
        switch (v.getId()) {
            case R.id.iv_pengyouquan:
                ShareUtil.shareCard(context, newsItem, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_qq:
                ShareUtil.shareCard(context, newsItem, SHARE_MEDIA.QQ);
                break;
            case R.id.iv_weixin:
                ShareUtil.shareCard(context, newsItem, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qZone:
                ShareUtil.shareCard(context, newsItem, SHARE_MEDIA.QZONE);
                break;
        }
    }

    public CompleteCover setNewsItem(NewsItemBean newsItem) {
        this.newsItem = newsItem;
        return this;
    }

    /**
     * Reuses the current item if one exists, so when setNewsItem was called earlier these fields
     * are written into that same object; fields not copied here keep their old values.
     */
    public CompleteCover setCommentItem(CommentItemBean i) {
        if (newsItem == null)
            this.newsItem = new NewsItemBean();
        newsItem.setTopic(i.getTopic());
        newsItem.setContents(i.getContents());
        newsItem.setVideoUrl(i.getVideoUrl());
        newsItem.setUserIcon(i.getUserIcon());
        newsItem.setUserName(i.getUserName());
        newsItem.setPicUrls(i.getPicUrls());
        newsItem.setNewsType(i.getNewsType());
        return this;
    }

    public CompleteCover setCollectItem(CollectBean i, boolean isOriginal) {
        if (newsItem == null)
            this.newsItem = new NewsItemBean();
        newsItem.setTopic(i.getTopic());
        newsItem.setContents(i.getContents());
        newsItem.setVideoUrl(i.getVideoUrl());
        newsItem.setUserIcon(i.getUserIcon());
        newsItem.setUserName(i.getUserName());
        newsItem.setPicUrls(i.getPicUrls());
        // isOriginal chooses the original news type instead of the item's own type; all other
        // copied fields match setCommentItem.
        newsItem.setNewsType(isOriginal ? i.getOriginalNewsType() : i.getNewsType());
        return this;
    }

    public boolean isShowCompleteCover() {
        return isShowCompleteCover;
    }

    public void setShowCompleteCover(boolean showCompleteCover) {
        isShowCompleteCover = showCompleteCover;
    }
}
