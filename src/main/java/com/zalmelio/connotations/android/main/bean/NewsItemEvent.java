/*
 * Carries a post's id with its new like state and counts, so whoever receives it can update the
 * matching row by newsId. Its fields default to null, false and 0 until set.
 */
package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

/**
 * Posted when a post is liked or commented in its detail page, so that its feed row shows the new counts.
 */
public class NewsItemEvent implements Serializable {
    private String newsId;
    private boolean clickGood;
    /**
     * Whole counts to show as they are, not amounts to add to the old values.
     */
    private int goodCount;
    private int replyCount;
    /**
     * Carried with the others, though the class comment names only likes and comments.
     */
    private int sharedCount;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public boolean isClickGood() {
        return clickGood;
    }

    public void setClickGood(boolean clickGood) {
        this.clickGood = clickGood;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }
}
