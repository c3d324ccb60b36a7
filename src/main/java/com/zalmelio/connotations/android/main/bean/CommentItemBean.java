/*
 * Holds one reply as plain fields with getters and setters and checks no values. Fields missing
 * from a reply keep Java defaults: null for strings and lists, 0 for the counts, false for
 * clickGood. Each list getter hands back the stored list itself, so changes made through it change
 * this bean. The bean is Serializable, so any list stored in it must be serializable for the whole
 * bean to serialize.
 */
package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A reply to a post or to another reply, as get_news_reply and post_news_reply return it.
 */
public class CommentItemBean implements Serializable {
    /**
     * The reply's own id, kept apart from newsId.
     */
    private String id;
    private String newsId;
    private String newsType;
    private String newsReplyType;
    private String userId;
    private String userName;
    private String userIcon;
    private String contents;
    private String topic;
    /**
     * picUrls and thumbnailPicUrls are separate lists; nothing here keeps them the same length or
     * in matching order.
     */
    private List<String> picUrls;
    private List<String> thumbnailPicUrls;
    private String videoUrl;
    /**
     * The counts are int and their setters take any value, negative ones included.
     */
    private int goodCount;
    private int replyCount;
    private int sharedCount;
    /**
     * Only holds the flag as received or set; nothing here changes goodCount along with it.
     */
    private boolean clickGood;
    /**
     * A raw long; this class fixes no unit or time zone for it.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsReplyType() {
        return newsReplyType;
    }

    public void setNewsReplyType(String newsReplyType) {
        this.newsReplyType = newsReplyType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public List<String> getThumbnailPicUrls() {
        return thumbnailPicUrls;
    }

    public void setThumbnailPicUrls(List<String> thumbnailPicUrls) {
        this.thumbnailPicUrls = thumbnailPicUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public boolean isClickGood() {
        return clickGood;
    }

    public void setClickGood(boolean clickGood) {
        this.clickGood = clickGood;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
