/*
 * Used both as a feed item and as an OrmLite row. Each field with @DatabaseField is a column, and
 * id is a key that the database generates. The two List fields have no annotation, so they are not
 * stored; they come back from a stored row as null unless something fills them from the urls and
 * thumbnailUrls strings. The class has no explicit constructor, so Java gives it the no-argument
 * one that OrmLite uses to build rows. Like the other beans, it checks no values.
 */
package com.zalmelio.connotations.android.main.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.List;

/**
 * A post of the feed as the backend returns it. The browsing history stores it in its own table, with the picture lists joined into urls/thumbnailUrls.
 */
@DatabaseTable
public class NewsItemBean implements Serializable {
    /**
     * Because it is a generated id, OrmLite sets it when the row is inserted, and it stays 0 on
     * objects that were never stored. It is a local row number and separate from newsId, so one
     * post saved twice gets two ids with the same newsId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String newsId;
    @DatabaseField
    private String newsType;
    @DatabaseField
    private String newsReplyType;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String userIcon;
    @DatabaseField
    private String contents;
    @DatabaseField
    private String topic;
    private List<String> picUrls;
    private List<String> thumbnailPicUrls;
    @DatabaseField
    private String videoUrl;
    @DatabaseField
    private int goodCount;
    @DatabaseField
    private int replyCount;
    @DatabaseField
    private int sharedCount;
    /**
     * Stored in its own column as a boolean.
     */
    @DatabaseField
    private boolean clickGood;
    /**
     * An int stored as its own column, separate from the boolean needReview. Neither setter checks
     * the other.
     */
    @DatabaseField
    private int newsReview;
    @DatabaseField
    private long createTime;
    @DatabaseField
    private boolean needReview;
    /**
     * Kept as a float, unlike the int count fields.
     */
    @DatabaseField
    private float playCount;
    /**
     * urls and thumbnailUrls hold the joined form that reaches the database. Their setters accept
     * any string, and nothing here splits it or keeps it in step with the lists.
     */
    @DatabaseField
    private String urls;
    @DatabaseField
    private String thumbnailUrls;
    /**
     * Stored beside createTime as a separate long that is never derived from it.
     */
    @DatabaseField
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    /**
     * Hands back the stored list itself, not a copy.
     */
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

    public int getNewsReview() {
        return newsReview;
    }

    public void setNewsReview(int newsReview) {
        this.newsReview = newsReview;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isNeedReview() {
        return needReview;
    }

    public void setNeedReview(boolean needReview) {
        this.needReview = needReview;
    }

    public float getPlayCount() {
        return playCount;
    }

    public void setPlayCount(float playCount) {
        this.playCount = playCount;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getThumbnailUrls() {
        return thumbnailUrls;
    }

    public void setThumbnailUrls(String thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
