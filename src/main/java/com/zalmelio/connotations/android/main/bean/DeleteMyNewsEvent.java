/*
 * Carries the news item whose post is being deleted. The item is set at construction and can be
 * swapped through the setter.
 */
package com.zalmelio.connotations.android.main.bean;

/**
 * 删除一条帖子
 */
public class DeleteMyNewsEvent {
    private NewsItemBean newsItemBean;

    public DeleteMyNewsEvent(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    public void setNewsItemBean(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }
}
