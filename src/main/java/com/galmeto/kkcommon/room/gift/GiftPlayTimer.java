/*
 * Extends Gift with a countdown timer that reports when it finishes, plus a set of plain gift
 * attributes. start records a start time. Each later call to update samples the clock and turns
 * the elapsed whole seconds into a 0–100 percentage of duration. When progress reaches 100, the
 * timer stops itself and calls both listeners with the gift id. update only advances while the
 * timer is running, looping is true, playedCount is below targetCount and count is below maxCount;
 * copyFrom merges another timer's values into this one.
 */
package com.galmeto.kkcommon.room.gift;

import android.text.TextUtils;

public class GiftPlayTimer extends Gift {
    /**
     * Only a looping timer advances in update, and copyFrom uses this flag to refuse overwrites
     * from a non-looping source.
     */
    private boolean looping = false;
    private float progress;
    private long count;
    /**
     * A value of 1 makes the next update restart timing from zero and then set this back to 0.
     */
    private int state;
    private long timeout;
    private long exkey2;
    private String resUrl;
    private long duration;
    private int targetCount;
    private int maxCount;
    private int playedCount;
    /**
     * nowMillis is the clock sample from the last update, which getRemainingTime reads;
     * startMillis is 0 until start and after stop.
     */
    private long nowMillis = 0, startMillis = 0;
    private boolean running = false;
    private ProgressListener listener;

    private String tag;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getId2() {
        return exkey2;
    }

    /**
     * Stores exkey2, which getId2 reads back; it does not change the id that update passes to the
     * listeners.
     */
    public void setId(long exkey2) {
        this.exkey2 = exkey2;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getPlayedCount() {
        return playedCount;
    }

    public void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public float getProgress() {
        return progress;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return super.toString() + " , count = " + count;
    }

    /**
     * Ignored while already running, so a second call does not reset the start time.
     */
    public void start() {
        if (running) {
            return;
        }
        progress = 0;
        running = true;
        startMillis = System.currentTimeMillis();
    }

    /**
     * Also resets progress, while nowMillis keeps its last sample.
     */
    public void stop() {
        progress = 0;
        running = false;
        startMillis = 0;
    }

    public void update() {
        // If any condition fails, progress and the times stay unchanged, so a non-looping timer
        // never completes.
        if (!running || playedCount >= targetCount || count >= maxCount || !looping) {
            return;
        }
        nowMillis = System.currentTimeMillis();
        // state 为 1 时重新开始计时
        if (state == 1) {
            startMillis = System.currentTimeMillis();
            progress = 0;
            state = 0;
        }
        // Elapsed time is cut to whole seconds before scaling, so progress moves in steps: with
        // duration 10 and 4500 ms elapsed, 4500/1000 is 4 and progress is 100/10*4 = 40.
        progress = (float)100 / duration * ((nowMillis - startMillis) / 1000);
        // The timer is stopped before the listeners are called, so later update calls return early
        // until start is called again.
        if (progress >= 100) {
            stop();
            if (listener != null) {
                listener.onComplete(getId());
            }
            if (progressListener != null) {
                progressListener.onComplete(getId());
            }
        }
    }

    public long getRemainingTime() {
        // Seconds left, measured to the time sampled by the last update and clamped at 0: duration
        // 10 with 4500 ms elapsed gives 10 - 4 = 6.
        long remained = duration - (nowMillis - startMillis) / 1000;
        return remained > 0 ? remained : 0;
    }

    public void copyFrom(GiftPlayTimer timer) {
        if (timer == null) {
            return;
        }
        // A looping timer keeps all its values when the source is not looping; a non-looping timer
        // takes everything.
        if (looping && !timer.isLooping()) {
            return;
        }
        super.copyFrom(timer);

        count = timer.getCount();
        timeout = timer.getTimeout();
        // An empty URL in the source keeps the current resUrl; every other field is overwritten,
        // and tag is copied even when it is null.
        if (!TextUtils.isEmpty(timer.getResUrl())) {
            resUrl = timer.getResUrl();
        }
        duration = timer.getDuration();
        targetCount = timer.getTargetCount();
        maxCount = timer.getMaxCount();
        playedCount = timer.getPlayedCount();
        state = timer.getState();
        looping = timer.isLooping();
        this.tag = timer.getTag();
    }

    public interface ProgressListener {
        void onComplete(int gid);
    }

	private String desc;

	private int goldCoinFlag;

	private long interval;

	private int invalidQuantity;

	private int maxKeep;

	private int maxPerDay;

	private long playId;

	/**
	 * Second completion listener, called after listener in update.
	 */
	private com.galmeto.kkcommon.room.gift.GiftPlayTimer.ProgressListener progressListener;

	private long sendPrice;

	private int stockCount;

	private int stockType;

	private boolean storeGift;

	private String toast;

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGiftName(String giftName) {
		setName(giftName);
	}

	public void setGoldCoinFlag(int goldCoinFlag) {
		this.goldCoinFlag = goldCoinFlag;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public int getInvalidQuantity() {
		return invalidQuantity;
	}

	public void setInvalidQuantity(int invalidQuantity) {
		this.invalidQuantity = invalidQuantity;
	}

	public void setMaxKeep(int maxKeep) {
		this.maxKeep = maxKeep;
	}

	public void setMaxPerDay(int maxPerDay) {
		this.maxPerDay = maxPerDay;
	}

	public void setPlayId(long playId) {
		this.playId = playId;
	}

	public void setPrice(long price) {
		// Narrows to int for the inherited setter, so values outside the int range wrap.
		setPrice((int) price);
	}

	public void setProgressListener(com.galmeto.kkcommon.room.gift.GiftPlayTimer.ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void setSendPrice(long sendPrice) {
		this.sendPrice = sendPrice;
	}

	public int getStockCount() {
		return stockCount;
	}

	public void setStockType(int stockType) {
		this.stockType = stockType;
	}

	public void setStoreGift(boolean storeGift) {
		this.storeGift = storeGift;
	}

	public void setToast(String toast) {
		this.toast = toast;
	}
}
