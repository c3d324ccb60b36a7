/*
 * Drives one on-screen breaking-news banner from a priority queue served by a background thread.
 * Callers add items, which are inserted in compareWith order and wake the worker. The worker peeks
 * at the head, hands it to the text view to load, sleeps for the item's duration less one second,
 * resets the text view, removes the item and cools down for 1.2 s. When the text view reports
 * segments ready, the listener installed by setListener shows the banner with slide, flow and
 * burst animations chosen by the item's order. Queue access locks on the class object, while a
 * flag guarded by a separate lock object parks the worker when the queue is empty.
 */
package com.galmeto.meshow.room.breakingnews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;

import java.util.Iterator;
import java.util.LinkedList;

public class BreakingNewsManager {
    View layout;

    /**
     * Forwards the current item's info to its click callback; nothing happens before the first
     * item is shown or after destroy clears the callback.
     */
    private void onBannerClick(View view) {
        if(currentItem != null && currentItem.info != null) {
            currentItem.info.accept(currentItem.getInfo());
        }
    }

    private boolean hasNews;

    private BreakingNewsItem currentItem;

    View.OnClickListener clickListener = this::onBannerClick;

    ImageView iconView;

    private ImageView flowIconView;

    ObjectAnimator slideInAnim;

    private View flowView;

    ObjectAnimator flowAnim;

    AnimationDrawable flowFrames;

    private ImageView burstView;

    private ImageView fullBurstView;

    private AnimationDrawable burstFrames;

    private AnimationDrawable fullBurstFrames;

    /**
     * The click view's visibility from the layout, captured in the constructor and restored for
     * items that have content.
     */
    private int flowVisibility = View.VISIBLE;

    // click view
    // output view
    View clickView;
    BreakingNewsTextView textView;

    private int maxDuration = 20000;

    /**
     * The worker starts at once and loops until destroy clears running.
     */
    public BreakingNewsManager() {
        worker.start();
    }

    public BreakingNewsManager(View rootView) {
        this();
        clickView = rootView.findViewById(R.id.kk_breaking_news_click);
        flowVisibility = clickView.getVisibility();
        layout = rootView.findViewById(R.id.breaking_news_layout);
        textView = rootView.findViewById(R.id.breaking_news_txt);
        iconView = rootView.findViewById(R.id.kk_breaking_news_icon);
        flowIconView = rootView.findViewById(R.id.kk_breaking_news_icon_flow);
        flowView = rootView.findViewById(R.id.kk_breaking_news_flow);
        burstView = rootView.findViewById(R.id.kk_breaking_news_icon_burst);
        fullBurstView = rootView.findViewById(R.id.kk_breaking_news_full_burst);
        layout.setOnClickListener(clickListener);
        textView.setOnClickListener(clickListener);
    }

    /**
     * Runs on the main thread from the text view's ready callback; currentItem must already be
     * set, and its order chooses the burst drawable by name and the number of flow sweeps.
     */
    protected void show() {
        layout.setVisibility(View.VISIBLE);

        if(slideInAnim == null) {
            // Created at the first show with the layout's width at that moment and reused
            // afterwards.
            slideInAnim = ObjectAnimator.ofFloat(layout, "translationX",new float[]{ -layout.getWidth(), 0f});
            slideInAnim.setDuration(100);
        }

        if(flowFrames == null) {
            flowFrames = ResourceUtil.getAnimationDrawable(R.drawable.kk_breaking_news_icon_flow);
            flowIconView.setImageDrawable(flowFrames);
        }
        flowIconView.setVisibility(View.VISIBLE);
        if(!flowFrames.isRunning())
            flowFrames.start();

        if(flowAnim == null) {
            // Sweeps the flow view across the layout's width minus its own width, 800 ms per
            // sweep, after a 2 s delay.
            flowAnim = ObjectAnimator.ofFloat(flowView, "translationX", new float[]{0f, layout.getWidth() - flowView.getWidth()});
            flowAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    flowView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    flowView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            flowAnim.setDuration(800);
            flowAnim.setStartDelay(2000);
        }
        // A repeat count of order - 1 gives order sweeps in total, e.g. order 3 plays three.
        flowAnim.setRepeatCount(currentItem.order - 1);

        // Loaded again on every show, because the drawable name depends on the order.
        burstFrames = ResourceUtil.getAnimationDrawable("kk_breaking_news_burst_" + currentItem.order);
        burstView.setImageDrawable(burstFrames);
        burstView.setVisibility(View.VISIBLE);
        burstFrames.start();
        // Hides the burst after 50 ms per frame, e.g. a 20-frame drawable is hidden after 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideBurst, burstFrames.getNumberOfFrames() * 50);

        // Only order 3 gets the full-width burst, which is created once and reused.
        if(currentItem.order == 3) {
            if(fullBurstFrames == null) {
                fullBurstFrames = ResourceUtil.getAnimationDrawable(R.drawable.kk_breaking_news_full_burst_3);
                fullBurstView.setImageDrawable(fullBurstFrames);
            }
            fullBurstView.setVisibility(View.VISIBLE);
            fullBurstFrames.start();
            new Handler(Looper.getMainLooper()).postDelayed(this::hideFullBurst, fullBurstFrames.getNumberOfFrames() * 50);

        }

        flowFrames.start();
        flowAnim.start();
        slideInAnim.start();


    }

    private void hideBurst() {
        burstView.setVisibility(View.GONE);
    }

    private void hideFullBurst() {
        fullBurstView.setVisibility(View.GONE);
    }

    /**
     * Wraps the caller's listener so the manager updates its own flag and views before the caller
     * hears of it; textView must exist, so this needs the view-based constructor.
     */
    public BreakingNewsManager setListener(BreakingNewsTextView.Listener listener0) {
        this.textView.setBreakingNewsState(new BreakingNewsTextView.Listener() {
            @Override
            public void onReady(BreakingNewsItem item) {
                if(item == null)
                    return;
                BreakingNewsManager.this.hasNews = true;
                // Items with neither a user id nor an image hide the click area.
                if(item.hasContent())
                    BreakingNewsManager.this.clickView.setVisibility(flowVisibility);
                else
                    BreakingNewsManager.this.clickView.setVisibility(View.GONE);
                BreakingNewsManager.this.show();
                listener0.onReady(item);
            }

            @Override
            public void onHide() {
                BreakingNewsManager.this.hasNews = false;
                BreakingNewsManager.this.hide();
                listener0.onHide();
            }
        });
        return this;
    }

    public void hide() {
        layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Kept sorted by add; the head is the item being shown or the next one to show.
     */
    LinkedList<BreakingNewsItem> queue = new LinkedList<>();

    /**
     * The shown item stays at the head until its time is up, so hasPending still counts it. An
     * item added meanwhile that ranks at or above it is inserted ahead of it and becomes the next
     * head.
     */
    private Thread worker = new Thread(new Runnable() {
        @Override
        public void run() {
            while (running) {
                BreakingNewsItem item;
                synchronized (BreakingNewsManager.class) {
                    item = queue.peek();
                }

                if(item == null) {
                    // pause the thread
                    waitForItem();
                    continue;
                }

                showItem(item);

                try {
                    // Durations under 3 s or over maxDuration become maxDuration, so a duration of
                    // 0 shows for 20 s.
                    if(item.duration < 3000 || item.duration > maxDuration) {
                        item.duration = maxDuration;
                    }
                    // Sleeps one second less than the duration, e.g. 5000 ms gives 4000 ms.
                    Thread.sleep(item.duration - 1000);
                }catch (Exception e) {

                }

                // resetScroll posts the text view's hide, and its onHide callback then hides the
                // layout.
                textView.resetScroll();
                remove(item);

                // cooldown
                try {
                    // Cooldown between consecutive items.
                    Thread.sleep(1200);
                }catch (Exception e) {

                }
            }
        }
    });

    /**
     * Inserts the record before the first queued item it ranks at or above, so among equal ranks
     * the newest comes first. Example with same-type orders 3,1 queued: adding order 2 compares -1
     * with 3 and 1 with 1, so it lands at index 1. It is appended when it ranks below every item.
     */
    public BreakingNewsManager add(BreakingNewsItem record) {
        // check order and insert to the best position
        synchronized (BreakingNewsManager.class) {
            for(int i = 0; i < queue.size(); i++) {
                BreakingNewsItem item = queue.get(i);
                if(record.compareWith(item) >= 0) {
                    queue.add(i, record);
                    notifyWaiter();
                    return this;
                }
            }

            queue.add(record);
            notifyWaiter();
            return this;
        }

    }

    /**
     * Separate from the queue lock; only waitForItem and notifyWaiter use it.
     */
    Object lock = new Object();

    /**
     * Set by notifyWaiter and consumed by waitForItem, so a signal sent while the worker is not
     * waiting still wakes it on its next wait.
     */
    private boolean itemSignalled;

    public BreakingNewsManager remove(BreakingNewsItem record) {
        synchronized (BreakingNewsManager.class) {
            queue.remove(record);
        }
        return this;
    }

    boolean running = true;

    /**
     * Called on the worker thread; loadNews moves the fetch to the main thread, and the styling is
     * posted there as well.
     */
    private void showItem(BreakingNewsItem item) {

        currentItem = item;
        textView.setSource(item).loadNews();

        // The order, not the item's type field, selects the drawables.
        int type = item.order;

        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(()->applyStyle(type, item));
    }

    /**
     * Background and icon drawables are looked up by name from the order; if any step throws, the
     * order-1 drawables are used instead.
     */
    private void applyStyle(int type, BreakingNewsItem item) {
        try {
            layout.setBackgroundResource(ResourceUtil.getDrawableId("kk_breaking_news_bg_new_" + type));
            if(TextUtils.isEmpty(item.imageUrl))
                iconView.setImageResource(ResourceUtil.getDrawableId("kk_breaking_news_icon_" + type));
            else {
                GlideApp.with(ActivityStack.getContext()).asBitmap()
                        .load(item.imageUrl)
                        .into(iconView);
            }
        }catch (Exception e) {
            layout.setBackgroundResource(R.drawable.kk_breaking_news_bg_new_1);
            iconView.setImageResource(R.drawable.kk_breaking_news_icon_1);
        }
    }

    /**
     * Blocks until the flag is set, then clears it; an interrupt ends the wait early and the flag
     * is still cleared.
     */
    public void waitForItem() {
        synchronized (lock) {
            try {
                while (!itemSignalled) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            itemSignalled = false;
        }
    }

    public void notifyWaiter() {
        synchronized (lock) {
            itemSignalled = true;
            lock.notifyAll();
        }
    }

    /**
     * Clears running and wakes a waiting worker, empties the queue while clearing each item's
     * click callback, detaches the text view's source and ends both animators.
     */
    public void destroy() {
        Logger.info("hsw", "BreakingNewsMgr destroy");
        running = false;
        notifyWaiter();

        if (queue != null) {
            synchronized (BreakingNewsManager.class) {
                Iterator<BreakingNewsItem> iterator = queue.iterator();
                while (iterator.hasNext()) {
                    iterator.next().clearInfo();
                    iterator.remove();
                }
            }
        }

        if(textView != null) {
            textView.release();
        }

        worker = null;

        if(flowAnim != null) {
            flowAnim.end();
        }

        if(slideInAnim != null) {
            slideInAnim.end();
        }
    }

    /**
     * Counts the banner on screen, from onReady until onHide, as well as queued items.
     */
    public boolean hasPending() {
        return hasNews || queue.size() > 0;
    }
}
