/*
 * Holds one follow entry as parsed by Gson from JSON, with the JSON key "new" mapped onto newX. It
 * can travel in a Bundle or Intent through Parcelable. writeToParcel and the Parcel constructor
 * form a pair: they must write and read the same fields, with the same types, in the same order.
 * The framework calls CREATOR to rebuild instances and arrays from a Parcel.
 */
package com.zalmelio.connotations.android.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FollowBean implements Parcelable {

    private int id;
    private String followId;
    private String followIcon;
    private String followName;
    private String followDesc;
    private String followType;
    private String followedId;
    private String userId;
    /**
     * FollowTopicFragment.followSuccess removes a row from its list only when this value comes
     * back as 0.
     */
    private int follow;
    private long createTime;
    private long updateTime;
    /**
     * "new" is a Java keyword, so it cannot be a field name; this annotation makes Gson read and
     * write the JSON key "new" through newX.
     */
    @SerializedName("new")
    private boolean newX;

    public FollowBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one side must
     * be added at the same position on the other, or every later field is read from the wrong
     * offset.
     */
    protected FollowBean(Parcel in) {
        id = in.readInt();
        followId = in.readString();
        followIcon = in.readString();
        followName = in.readString();
        followDesc = in.readString();
        followType = in.readString();
        followedId = in.readString();
        userId = in.readString();
        follow = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        // The flag travels as a single byte, and any nonzero byte reads back as true.
        newX = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static field to rebuild FollowBean objects and arrays from a Parcel.
     */
    public static final Creator<FollowBean> CREATOR = new Creator<FollowBean>() {
        @Override
        public FollowBean createFromParcel(Parcel in) {
            return new FollowBean(in);
        }

        @Override
        public FollowBean[] newArray(int size) {
            return new FollowBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getFollowIcon() {
        return followIcon;
    }

    public void setFollowIcon(String followIcon) {
        this.followIcon = followIcon;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public String getFollowDesc() {
        return followDesc;
    }

    public void setFollowDesc(String followDesc) {
        this.followDesc = followDesc;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getFollowedId() {
        return followedId;
    }

    public void setFollowedId(String followedId) {
        this.followedId = followedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isNewX() {
        return newX;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(followId);
        parcel.writeString(followIcon);
        parcel.writeString(followName);
        parcel.writeString(followDesc);
        parcel.writeString(followType);
        parcel.writeString(followedId);
        parcel.writeString(userId);
        parcel.writeInt(follow);
        parcel.writeLong(createTime);
        parcel.writeLong(updateTime);
        // Writes 1 for true and 0 for false, which matches the byte check in the Parcel
        // constructor.
        parcel.writeByte((byte) (newX ? 1 : 0));
    }
}
