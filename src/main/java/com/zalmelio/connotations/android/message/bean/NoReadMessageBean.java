/*
 * Holds one message centre entry as plain fields with getters and setters and no logic of its own.
 * Because it is Serializable, it can travel in an Intent or Bundle. Serializing it succeeds only
 * if a non-null fromNews is itself serializable at runtime.
 */
package com.zalmelio.connotations.android.message.bean;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import java.io.Serializable;

/**
 * A message of the message centre (a reply or a like), with the post it is about.
 */
public class NoReadMessageBean implements Serializable {
    private String messageId;
    private String messageGroupId;
    private String messageType;
    private String messageTitle;
    private String messageContent;
    private String messageDesc;
    /**
     * Until set, this field and the two int counters read as 0, which cannot be told apart from a
     * real zero.
     */
    private long createTime;
    private int noReadCount;
    /**
     * An int rather than a boolean; this class gives no meaning to particular values.
     */
    private int messageRead;
    /**
     * Defaults to false until set.
     */
    private boolean newsDelete;
    /**
     * Null until set; the getter returns it as it is, with no fallback.
     */
    private NewsItemBean fromNews;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageGroupId() {
        return messageGroupId;
    }

    public void setMessageGroupId(String messageGroupId) {
        this.messageGroupId = messageGroupId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public int getMessageRead() {
        return messageRead;
    }

    public void setMessageRead(int messageRead) {
        this.messageRead = messageRead;
    }

    public boolean isNewsDelete() {
        return newsDelete;
    }

    public void setNewsDelete(boolean newsDelete) {
        this.newsDelete = newsDelete;
    }

    public NewsItemBean getFromNews() {
        return fromNews;
    }

    public void setFromNews(NewsItemBean fromNews) {
        this.fromNews = fromNews;
    }
}
