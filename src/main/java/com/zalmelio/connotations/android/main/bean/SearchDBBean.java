/*
 * Stores one search keyword as an ORMLite table row, and can also be passed between Android
 * components as a Parcelable. The parcel carries the id, key and time in that order.
 */
package com.zalmelio.connotations.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class SearchDBBean implements Parcelable {

  /**
   * The database assigns this id when the row is inserted.
   */
  @DatabaseField(generatedId = true)
  private int _id;

  /**
   * A null key is rejected, and a second row with the same key violates the unique constraint, so
   * each keyword appears at most once in the table.
   */
  @DatabaseField(canBeNull = false, unique = true)
  private String key;

  @DatabaseField
  private long createTime;

  public int get_id() {
    return _id;
  }

  public void set_id(int _id) {
    this._id = _id;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  /**
   * ORMLite builds rows through this no-argument constructor.
   */
  public SearchDBBean() {
  }

  protected SearchDBBean(Parcel in) {
    this._id = in.readInt();
    this.key = in.readString();
    this.createTime = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this._id);
    dest.writeString(this.key);
    dest.writeLong(this.createTime);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SearchDBBean> CREATOR = new Creator<SearchDBBean>() {
    @Override
    public SearchDBBean createFromParcel(Parcel source) {
      return new SearchDBBean(source);
    }

    @Override
    public SearchDBBean[] newArray(int size) {
      return new SearchDBBean[size];
    }
  };
}
