package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

/**
 * The reply of post_click_good: the liked item and its new state.
 */
public class ClickGoodBean implements Serializable {
    private String newsId;
    private boolean clickGood;
    private int goodCount;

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
}
