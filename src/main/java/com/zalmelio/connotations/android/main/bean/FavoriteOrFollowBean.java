/*
 * Extends the news item with favorite and follow state and makes the whole record Parcelable.
 * writeToParcel flattens every inherited news item field through its getter, then the four fields
 * of this class. The Parcel constructor reads them back in the same sequence through the setters.
 * CREATOR is the hook the Android framework calls to rebuild instances or typed arrays. Because
 * the parent's fields are listed by hand, a field added to the news item is not carried across a
 * parcel until it is added to both methods at the same position.
 */
package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteOrFollowBean extends NewsItemBean implements Parcelable {

  private String favoriteId;
  private String followId;

  private boolean favorite;
  private boolean follow;

  public FavoriteOrFollowBean() {
  }

  /**
   * Reads must mirror writeToParcel type for type and in order. Reading one value out of step
   * shifts every later field, and a Parcel does not detect the mismatch.
   */
  protected FavoriteOrFollowBean(Parcel in) {
    // The inherited news item fields come first.
    setId(in.readInt());
    setNewsId(in.readString());
    setNewsType(in.readString());
    setNewsReplyType(in.readString());
    setUserId(in.readString());
    setUserName(in.readString());
    setUserIcon(in.readString());
    setContents(in.readString());
    setTopic(in.readString());
    // createStringArrayList pairs with writeStringList, so a list written as null comes back as
    // null rather than empty.
    setPicUrls(in.createStringArrayList());
    setThumbnailPicUrls(in.createStringArrayList());
    setVideoUrl(in.readString());
    setGoodCount(in.readInt());
    setReplyCount(in.readInt());
    setSharedCount(in.readInt());
    // Booleans travel as a byte, 1 for true and 0 for false, and any nonzero byte reads back as
    // true.
    setClickGood(in.readByte() != 0);
    setNewsReview(in.readInt());
    setCreateTime(in.readLong());
    setNeedReview(in.readByte() != 0);
    setPlayCount(in.readFloat());
    setUrls(in.readString());
    setThumbnailUrls(in.readString());
    setUpdateTime(in.readLong());
    this.favoriteId = in.readString();
    this.followId = in.readString();
    this.favorite = in.readByte() != 0;
    this.follow = in.readByte() != 0;
  }

  public String getFavoriteId() {
    return favoriteId;
  }

  public void setFavoriteId(String favoriteId) {
    this.favoriteId = favoriteId;
  }

  public String getFollowId() {
    return followId;
  }

  public void setFollowId(String followId) {
    this.followId = followId;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public boolean isFollow() {
    return follow;
  }

  public void setFollow(boolean follow) {
    this.follow = follow;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The inherited news item fields come first.
    dest.writeInt(getId());
    dest.writeString(getNewsId());
    dest.writeString(getNewsType());
    dest.writeString(getNewsReplyType());
    dest.writeString(getUserId());
    dest.writeString(getUserName());
    dest.writeString(getUserIcon());
    dest.writeString(getContents());
    dest.writeString(getTopic());
    dest.writeStringList(getPicUrls());
    dest.writeStringList(getThumbnailPicUrls());
    dest.writeString(getVideoUrl());
    dest.writeInt(getGoodCount());
    dest.writeInt(getReplyCount());
    dest.writeInt(getSharedCount());
    dest.writeByte(isClickGood() ? (byte) 1 : 0);
    dest.writeInt(getNewsReview());
    dest.writeLong(getCreateTime());
    dest.writeByte(isNeedReview() ? (byte) 1 : 0);
    dest.writeFloat(getPlayCount());
    dest.writeString(getUrls());
    dest.writeString(getThumbnailUrls());
    dest.writeLong(getUpdateTime());
    dest.writeString(this.favoriteId);
    dest.writeString(this.followId);
    dest.writeByte(this.favorite ? (byte) 1 : 0);
    dest.writeByte(this.follow ? (byte) 1 : 0);
  }

  /**
   * Parcelable requires this static field; the framework looks it up to call the Parcel
   * constructor.
   */
  public static final Creator<FavoriteOrFollowBean> CREATOR =
      new Creator<FavoriteOrFollowBean>() {
        @Override
        public FavoriteOrFollowBean createFromParcel(Parcel source) {
          return new FavoriteOrFollowBean(source);
        }

        @Override
        public FavoriteOrFollowBean[] newArray(int size) {
          return new FavoriteOrFollowBean[size];
        }
      };
}
