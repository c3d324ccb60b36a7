/*
 * Queues room entry notices and shows them one at a time in a UserInLayout, driven by the loop in
 * run and a main-thread Handler. The loop takes the head item and posts a slide-in. It then blocks
 * in awaitShow on lock2 until the fade-out calls releaseWait, and only then removes the item. The
 * handler checks the shown time every 500 ms to choose when to fade out. Entries of level none
 * skip the queue.
 */
package com.galmeto.meshow.room.widget;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.kkcommon.util.AsyncQueue;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.chat.UserEnterChatItem;

public class UserInManager extends AsyncQueue {

    /**
     * showMessage sets this and the handler reads it: it slides the notice in and checks its
     * isSelf flag.
     */
    private UserEnterChatItem pendingMessage;
    UserInLayout layout;
    private long lastShowTime;
    private boolean showing;
    private boolean waiting;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // check display time
                    Logger.info("userin", "userin high checkTimeUp =" + (System.currentTimeMillis() - lastShowTime));
                    // The shown item stays in items until it fades, so a size above 1 means
                    // another notice waits behind it. In that case a notice that is not the user's
                    // own fades after 1.5 s. Every other case fades after 4 s.
                    if (System.currentTimeMillis() - lastShowTime > 1500 && items.size() > 1 && pendingMessage != null
                            && !pendingMessage.isSelf) {
                        sendEmptyMessage(2);
                    } else if (System.currentTimeMillis() - lastShowTime > 4000) {
                        sendEmptyMessage(2);
                    } else {
                        sendEmptyMessageDelayed(0, 500);
                    }
                    break;
                case 1:
                    // float in
                    showing = true;
                    if (pendingMessage != null) {
                        // Timing starts when the slide-in ends, not when it is posted. The
                        // listener removes itself from the layout so it runs once.
                        layout.attachAndSlideIn(pendingMessage, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                lastShowTime = System.currentTimeMillis();
                                Logger.info("userin", "userin high  showAni =");
                                handler.sendEmptyMessageDelayed(0, 500);
                                layout.removeEnterListener(this);
                            }
                        });
                    }
                    break;
                case 2:
                    // fade out
                    Logger.info("userin", "userin high  hide =" + (System.currentTimeMillis() - lastShowTime) % 10000);
                    layout.fadeOut(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            showing = false;
                            // Waking the loop here lets run remove the shown item and take the
                            // next one.
                            releaseWait();
                            layout.removeFadeListener(this);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    public UserInManager(UserInLayout layout) {
        this.layout = layout;
        layout.setManager(this);
        start();
    }

    @Override
    public void halt() {
        // Pending polls and animation posts are dropped first. Then running is cleared and the
        // loop is released, so it leaves awaitShow and its while test ends it.
        handler.removeCallbacksAndMessages(null);
        running = false;
        releaseWait();
        super.halt();
    }

    /** Whether entries wait behind the one shown. */
    public boolean hasWaiting() {
        return !items.isEmpty();
    }

    /** Stops the worker for good when the room's chat goes away. */
    public void release() {
        halt();
    }

    public void addMessage(UserEnterChatItem message) {
        Logger.info("userin", "userin addmessage lv=" + message.userLevel.level + " size="
                + items.size() + " isShowing=" + showing + " LAYOUT.SHOWING=" + layout.isVisibleItem());
        // A level-none entry is shown at once only when the queue is empty; otherwise it is
        // dropped, never queued.
        if (message.userLevel == UserEnterChatItem.UserInLevel.none) {
            if (items.isEmpty()) {
                layout.showItem(message);
                return;
            }
        } else {
            synchronized (this) {
                add(message);
                // A new entry wakes the loop only while the layout is not shown. Otherwise the
                // loop is blocked on the current notice and picks the entry up after that notice
                // fades.
                if (!layout.isShown() && items.size() >= 1) {
                    notifyWaiters();
                }
            }
        }
    }

    @Override
    public void process(Object item) throws Exception {
        showMessage((UserEnterChatItem) item);
    }

    public void showMessage(UserEnterChatItem message) {
        pendingMessage = message;
        handler.sendEmptyMessage(1);
        // Blocks the calling loop until releaseWait, so the next notice is not taken before this
        // one fades.
        awaitShow();
    }

    public boolean tryShowNext() {
        // Wakes the loop only when something is queued and reports whether it did.
        if (items.size() > 0) {
            notifyWaiters();
            return true;
        }
        return false;
    }

    Object lock2 = new Object();

    public void awaitShow() {
        synchronized (lock2) {
            try {
                // Set before each wait and cleared by releaseWait, so every item waits for its
                // fade-out; a halt that came first is seen here under lock2 and not waited for.
                if (!waiting && running) {
                    waiting = true;
                    lock2.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseWait() {
        synchronized (lock2) {
            try {
                lock2.notifyAll();
                waiting = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            if (items.size() == 0) {
                await();
            }
            // Checked again after await, because a wake-up can leave the queue empty; continue
            // then retests running.
            if (items.size() == 0) {
                continue;
            }
            showMessage((UserEnterChatItem) items.get(0));
            if (items.size() > 0) {
                items.remove(0);
            }
        }
    }
}
