/*
 * Describes one topic: its identifiers, name, icon, description, count, creation time and the
 * current user's follow state. Gson fills it from JSON. It can also be passed between Android
 * components as a Parcelable, with writeToParcel and the Parcel constructor handling all ten
 * fields in one fixed order.
 */
package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicBean implements Parcelable {

  private int id;
  private String topicId;
  private String topicName;
  private String topicIcon;
  private int topicCount;
  private long createTime;
  private String topicDesc;
  private boolean follow;
  private String followId;

  /**
   * The JSON key is new, which is a Java keyword, so the field takes another name and this
   * annotation maps it back for both reading and writing.
   */
  @SerializedName("new")
  private boolean newX;

  public boolean isFollow() {
    return follow;
  }

  public void setFollow(boolean follow) {
    this.follow = follow;
  }

  public String getFollowId() {
    return followId;
  }

  public void setFollowId(String followId) {
    this.followId = followId;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTopicId() {
    return topicId;
  }

  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }

  public String getTopicName() {
    return topicName;
  }

  public void setTopicName(String topicName) {
    this.topicName = topicName;
  }

  public String getTopicIcon() {
    return topicIcon;
  }

  public void setTopicIcon(String topicIcon) {
    this.topicIcon = topicIcon;
  }

  public int getTopicCount() {
    return topicCount;
  }

  public void setTopicCount(int topicCount) {
    this.topicCount = topicCount;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public String getTopicDesc() {
    return topicDesc;
  }

  public void setTopicDesc(String topicDesc) {
    this.topicDesc = topicDesc;
  }

  public boolean isNewX() {
    return newX;
  }

  public void setNewX(boolean newX) {
    this.newX = newX;
  }

  public TopicBean() {
  }

  /**
   * Reads mirror writeToParcel exactly: id, topicId, topicName, topicIcon, topicCount, createTime,
   * topicDesc, follow, followId, newX. A field added to one side must go to the same slot on the
   * other, or every value after it is read from the wrong bytes.
   */
  protected TopicBean(Parcel in) {
    this.id = in.readInt();
    this.topicId = in.readString();
    this.topicName = in.readString();
    this.topicIcon = in.readString();
    this.topicCount = in.readInt();
    this.createTime = in.readLong();
    this.topicDesc = in.readString();
    // Booleans are stored as one byte, 1 for true and 0 for false, and any nonzero byte reads back
    // as true.
    this.follow = in.readByte() != 0;
    this.followId = in.readString();
    this.newX = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.topicId);
    dest.writeString(this.topicName);
    dest.writeString(this.topicIcon);
    dest.writeInt(this.topicCount);
    dest.writeLong(this.createTime);
    dest.writeString(this.topicDesc);
    dest.writeByte(this.follow ? (byte) 1 : 0);
    dest.writeString(this.followId);
    dest.writeByte(this.newX ? (byte) 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
    @Override
    public TopicBean createFromParcel(Parcel source) {
      return new TopicBean(source);
    }

    @Override
    public TopicBean[] newArray(int size) {
      return new TopicBean[size];
    }
  };
}
