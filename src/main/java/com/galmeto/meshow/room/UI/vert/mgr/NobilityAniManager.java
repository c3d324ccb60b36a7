/*
 * Plays nobility entrance animations one at a time in a top popup and queues the rest by level.
 * show plays an item at once when nothing is playing, otherwise inserts it into pendingQueue.
 * playCurrent loads a still image through Glide, downloads and plays an APNG, or hands a video to
 * playCallback, and each path ends in playNext, which takes the queue head or clears currentBean.
 * currentBean acts as the busy flag, startTime feeds the 8-second stall check in show, and
 * onRoomInfo drops queued items when the room changes.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.resource.download.AnimationDownloader;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.apng.ApngDrawable;
import com.galmeto.kkcommon.util.apng.ApngLoader;
import com.galmeto.kkcommon.util.apng.listener.ApngPlayAdapter;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.struct.NobilityAniBean;

import java.util.ArrayList;

public class NobilityAniManager extends BaseRoomController {
    /**
     * The item now playing; null means idle, which show uses to decide between playing at once and
     * queueing.
     */
    NobilityAniBean currentBean;
    NobilityAniView aniView;
    private AnimationDownloader animPlayer;
    private final RoomPopLayout popLayout;
    private final View anchorView;

    public NobilityAniManager(View anchorView) {
        popLayout = new RoomPopLayout(anchorView);
        this.anchorView = anchorView;
    }

    public NobilityAniManager(View rootView, RoomCallbacks.NobilityPlayListener playCallback) {
        this(rootView);
        this.playCallback = playCallback;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // The queue is cleared only on a change between two known rooms; the first room info
        // (lastRoomId 0) keeps it, and the item already playing is not stopped.
        if (lastRoomId != 0 && lastRoomId != roomInfo.getRoomId() && pendingQueue != null)
            pendingQueue.clear();
        lastRoomId = roomInfo.getRoomId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the playing item's APNG download so its callback doesn't start playback after
        // teardown.
        if (currentBean != null && animPlayer != null)
            animPlayer.cancel(currentBean.animationUrl);
        if (popLayout != null) {
            popLayout.dismiss();
            popLayout.release();
        }
        if (aniView != null)
            aniView.releaseView();
    }

    ArrayList<NobilityAniBean> pendingQueue = new ArrayList<>();
    long lastRoomId;
    RoomCallbacks.NobilityPlayListener playCallback;
    long startTime;

    public void show(NobilityAniBean item) {
        if (currentBean != null) {
            boolean added = false;
            // Keeps the queue sorted by descending level with equal levels in arrival order: with
            // levels [5, 3] a 4 goes to index 1, giving [5, 4, 3], and another 5 lands after the
            // first 5 because 5 > 5 is false.
            for (int i = 0; i < pendingQueue.size(); i++) {
                if (item.level > pendingQueue.get(i).level) {
                    pendingQueue.add(i, item);
                    added = true;
                    break;
                }
            }
            // The stall check runs after queueing, so the item just added can be the one played
            // next; the stalled item's popup is not hidden here.
            if (!added)
                pendingQueue.add(item);
            // 8秒没动画播放出来就显示下一个
            if (System.currentTimeMillis() - startTime > 8000)
                playNext();
            return;
        }
        currentBean = item;
        playCurrent();
    }

    private void playNext() {
        if (pendingQueue.size() > 0) {
            // Takes the highest-level item; with an empty queue currentBean becomes null, so the
            // next show plays immediately.
            currentBean = pendingQueue.remove(0);
            playCurrent();
        } else
            currentBean = null;
    }

    private void playCurrent() {
        // The view and downloader are created on first play and reused; ensureInflated does
        // nothing once the layout exists.
        if (aniView == null) {
            aniView = new NobilityAniView(anchorView.getContext(), popLayout);
            aniView.ensureInflated();
        }
        if (animPlayer == null)
            animPlayer = new AnimationDownloader();
        // Stamped before loading, so the wait for a download or image load counts toward the
        // 8-second limit in show.
        startTime = System.currentTimeMillis();
        // Type 1 is a still image shown for 2000 ms and type 2 is an APNG or a callback-driven
        // video; any other type starts nothing and leaves currentBean set, so the queue only moves
        // when a later show finds startTime more than 8 s old.
        if (currentBean.type == 1) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    GlideApp.with(ActivityStack.getContext()).asBitmap().load(currentBean.animationUrl).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            playNext();
                            // The failure only moves on to the next item; returning false leaves
                            // the rest of the failure handling to Glide.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Logger.info("hsw", "nobility ready " + AppUtils.isMainThread() );
                            aniView.setNicknameAndShow(currentBean.nickname);
                            aniView.aniImage.setImageBitmap(resource);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    aniView.hidePopup();
                                    playNext();
                                }
                            }, 2000);
                            // Returning false lets Glide also deliver the bitmap into aniImage
                            // through into().
                            return false;
                        }
                    }).into(aniView.aniImage);
                }
            });
        } else if (currentBean.type == 2) {
            // playType 0 downloads and plays the APNG here; other play types are handed to
            // playCallback.
            if (currentBean.playType == 0)
                animPlayer.download(currentBean.animationUrl, 3, new AnimationDownloader.Callback() {
                    @Override
                    public void onSuccess(final String path) {
                        Logger.info("hsw", "apng path = " + path);
                        final int mode;
                        // Higher levels get a higher mode number: kind7 and above use 3, kind6
                        // uses 2, all others 1.
                        if (currentBean.level >= AppConstants.NobilityKind.kind7)
                            mode = 3;
                        else if (currentBean.level == AppConstants.NobilityKind.kind6)
                            mode = 2;
                        else
                            mode = 1;

                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                ApngLoader.getInstance().loadImage("file://" + path, aniView.aniImage, new ApngLoader.PlayConfig(mode, true, false), new ApngPlayAdapter() {
                                    @Override
                                    public void onAnimationStart(ApngDrawable event) {
                                        super.onAnimationStart(event);
                                        // The popup appears only when playback actually starts, so
                                        // a failed download never shows an empty popup.
                                        aniView.setNicknameAndShow(currentBean.nickname);
                                    }

                                    @Override
                                    public void onAnimationEnd(ApngDrawable event) {
                                        super.onAnimationEnd(event);
                                        aniView.hidePopup();
                                        playNext();
                                    }
                                });

                            }
                        });

                    }

                    @Override
                    public void onFailure() {
                        playNext();
                    }
                });
            else {
                // The video is played elsewhere, so the queue advances at once instead of waiting
                // for it to end.
                if (playCallback != null)
                    playCallback.play(currentBean.getAnimationType(), currentBean.playVideo, currentBean.price);
                playNext();
            }

        }

    }

    static class NobilityAniView implements PopupContent {
        View layout;
        ImageView aniImage;
        TextView infoText;

        private final PopupHost host;
        private final Context context;

        public NobilityAniView(Context context, PopupHost host) {
            this.context = context;
            this.host = host;
            ensureInflated();
        }

        /**
         * Puts this view into the shared host as non-focusable content and shows it at the top
         * gravity.
         */
        public void showPopup() {
            host.setContent(this);
            host.setNotFocusable();
            host.showAt(Gravity.TOP);
        }

        public void setNicknameAndShow(String nickname) {
            infoText.setText(nickname);
            layout.setVisibility(View.VISIBLE);
            showPopup();
        }

        public void hidePopup() {
            layout.setVisibility(View.GONE);
            host.dismiss();
        }

        @Override
        public View getView() {
            ensureInflated();
            return rootView;
        }

        @Override
        public void release() {

        }

        private View rootView;

        private void ensureInflated() {
            if (rootView == null) {
                // Inflated with no parent view, so the root's own layout params from the XML are
                // not applied.
                rootView = LayoutInflater.from(context).inflate(R.layout.kk_nobility_ani_layout, null);
                layout = rootView.findViewById(R.id.become_nobility_ani_layout);
                aniImage = (ImageView) rootView.findViewById(R.id.become_nobility_ani);
                infoText = (TextView) rootView.findViewById(R.id.become_nobility_ani_info);
            }
        }

        public void releaseView() {
            if (host.isShowing())
                host.dismiss();
            // Dropping rootView makes the next getView inflate a new layout.
            rootView = null;
        }

        @Override
        public int getLocationY() {
            // Popup geometry: 83 dp from the top, 388 dp wide at x 0, and the reported height is
            // the screen width value from StoragePaths.
            return AppUtils.dpToPx(83f);
        }

        @Override
        public int getHeight() {
            return StoragePaths.screenWidth;
        }

        @Override
        public int getWidth() {
            return AppUtils.dpToPx(388f);
        }

        @Override
        public int getLocationX() {
            return 0;
        }

        @Override
        public Drawable getBackground() {
            return ResourceUtil.getDrawable(R.drawable.kk_bg_transparent);
        }

        @Override
        public int getAnimationStyle() {
            return 0;
        }

        @Override
        public boolean isOutsideTouchable() {
            return false;
        }

    }

}
