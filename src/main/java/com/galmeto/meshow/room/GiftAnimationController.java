/*
 * Drives looping gift animations in a room on a java.util.Timer. start fetches the stock gift
 * category from GiftManager and starts each GiftPlayTimer that still qualifies: played count below
 * target, count below max, and looping on. Each started gift gets a listener that turns its
 * completion progress into a RankAction request. start then schedules one task every 500 ms that
 * advances the qualifying gifts and fires the callback's onTick. stop halts every gift timer and
 * discards the Timer and task so the next start builds fresh ones; release also drops the callback
 * and the gift listeners.
 */
package com.galmeto.meshow.room;

import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftCategory;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.meshow.SettingCache;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 礼物定时操作 播放
 */
public class GiftAnimationController {
    /**
     * Created lazily in start and discarded in stop, since a cancelled Timer cannot accept new
     * tasks.
     */
    private Timer timer;
    /**
     * A TimerTask can be scheduled only once, so stop nulls it and createTask builds a new one for
     * the next start.
     */
    private TimerTask refreshTask;
    /**
     * Guards start against scheduling a second periodic task while one is already active.
     */
    private boolean running = false;
    /**
     * Refreshed from GiftManager on every start; before the first start it is null, and
     * hasAnimatingGift and setGiftsAnimating then do nothing.
     */
    private GiftCategory giftManager;
    private RankAction room;


    /**
     * Attached only to gifts that qualify when animation starts; the completion progress picks a
     * URL from RankUrls, which the room performs.
     */
    private GiftPlayTimer.ProgressListener giftListener = new GiftPlayTimer.ProgressListener() {
        @Override
        public void onComplete(int progress) {
            room.perform(RankUrls.getUrl(progress));
        }
    };
    private AnimationCallback callback;

    public GiftAnimationController(RankAction room) {
        this.room = room;
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    private void createTask() {
        // Returns early when a task already exists, so the instance that is scheduled is kept.
        if (refreshTask != null)
            return;
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread, once every 500 ms.
                ArrayList<Gift> list = giftManager.getGifts();

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof GiftPlayTimer) {
                            GiftPlayTimer giftAnimation = (GiftPlayTimer) list.get(i);
                            if (giftAnimation != null) {
                                // Same test as hasAnimatingGift. With played 2 of target 5, count
                                // 1 of max 3 and looping on, update runs; once played reaches 5,
                                // the gift is skipped on later ticks but stays in the list.
                                if (giftAnimation.getPlayedCount() < giftAnimation.getTargetCount() && giftAnimation.getCount() < giftAnimation.getMaxCount() && giftAnimation.isLooping()) {
                                    giftAnimation.update();
                                }
                            }
                        }
                    }

                }
                // Read into a local once, so release clearing the field between the null check and
                // the call cannot cause a null dereference.
                AnimationCallback cb = callback;
                if (cb != null)
                    cb.onTick();
            }
        };
    }

    /**
     * 开启
     */
    public void start() {

        // When the setting is on, nothing starts, and anything already running is left as it is.
        if (SettingCache.getInstance().isAnimationDisabled())
            return;
        giftManager = GiftManager.getInstance().getStockCategory();
        // With no qualifying gift, stop also cancels any running timer, so the controller never
        // ticks with nothing to animate.
        if (!hasAnimatingGift()) {
            stop();
            return;
        }
        // Runs before the running check, so a repeated start still attaches the listener to gifts
        // that became eligible since the last call and starts them.
        setGiftsAnimating(true);

        if (running || giftManager == null)
            return;
        running = true;
        if (timer == null)
            timer = new Timer();

        createTask();

        if (null != timer && null != refreshTask)
            timer.scheduleAtFixedRate(refreshTask, 0, 500);
    }

    /**
     * 停止
     */
    public void stop() {
        running = false;
        // Gifts keep their progress listener here; only release detaches it.
        setGiftsAnimating(false);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        if (null != refreshTask) {
            refreshTask.cancel();
            refreshTask = null;
        }

    }

    /**
     * 是否有循环播放的礼物
     */
    public boolean hasAnimatingGift() {
        // Returns true at the first GiftPlayTimer that passes the eligibility test; a null or
        // empty list, or a list with no qualifying timer, gives false.
        if (giftManager != null) {

            ArrayList<Gift> list = giftManager.getGifts();
            if (list == null || list.size() == 0)
                return false;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof GiftPlayTimer) {
                    GiftPlayTimer giftAnimation = (GiftPlayTimer) list.get(i);

                    if (giftAnimation != null) {
                        if (giftAnimation.getPlayedCount() < giftAnimation.getTargetCount()
                                && giftAnimation.getCount() < giftAnimation.getMaxCount() && giftAnimation.isLooping())
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置礼物动画状态
     */
    private void setGiftsAnimating(boolean animating) {
        if (giftManager != null) {

            ArrayList<Gift> list = giftManager.getGifts();
            if (list == null || list.size() == 0)
                return;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof GiftPlayTimer) {
                    GiftPlayTimer giftAnimation = (GiftPlayTimer) list.get(i);

                    if (giftAnimation != null) {
                        // Starting applies the eligibility filter, but stopping reaches every
                        // GiftPlayTimer in the list.
                        if (animating) {
                            if (giftAnimation.getPlayedCount() < giftAnimation.getTargetCount()
                                    && giftAnimation.getCount() < giftAnimation.getMaxCount() && giftAnimation.isLooping()) {
                                giftAnimation.setProgressListener(giftListener);
                                giftAnimation.start();
                            }

                        } else {
                            giftAnimation.stop();

                        }
                    }
                }
            }
        }

    }

    public void release() {
        // After release, onTick is no longer delivered; a later start animates again but needs
        // setCallback before ticks are reported.
        stop();
        if (callback != null) {
            callback = null;
        }
        if (giftManager != null) {
            ArrayList<Gift> list = giftManager.getGifts();
            if (list == null || list.size() == 0)
                return;

            // Detaches the listener from every GiftPlayTimer, eligible or not, so completing gifts
            // no longer trigger room requests.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof GiftPlayTimer) {
                    GiftPlayTimer giftAnimation = (GiftPlayTimer) list.get(i);
                    giftAnimation.setProgressListener(null);
                }
            }
        }

    }

    /**
     * Receives one call after each gift refresh pass, on the Timer thread.
     */
    public interface AnimationCallback {
        void onTick();
    }
}
