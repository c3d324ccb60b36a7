package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds favorite and follow flags and their ids to a news item.
 */
public class FavoriteOrFollowBean extends NewsItemBean implements Parcelable {

  private String favoriteId;
  private String followId;

  private boolean favorite;
  private boolean follow;

  public FavoriteOrFollowBean() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
   * every later value.
   */
  protected FavoriteOrFollowBean(Parcel in) {
    this.favoriteId = in.readString();
    this.followId = in.readString();
    // Any nonzero byte reads back as true.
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
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.favoriteId);
    dest.writeString(this.followId);
    // Booleans go out as one byte each, 1 for true and 0 for false.
    dest.writeByte(this.favorite ? (byte) 1 : 0);
    dest.writeByte(this.follow ? (byte) 1 : 0);
  }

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
