/*
 * Parcelable carrier of four string settings: bucket name, endpoint, token URL and file directory.
 * writeToParcel writes them in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR uses that constructor to rebuild instances.
 */
package com.zalmelio.connotations.android.publish.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadBean implements Parcelable {

    private String bucketName;
    private String endpoint;
    private String getTokenUrl;
    private String fileDir;

    public UploadBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; since all four fields are strings, swapping
     * two lines would silently move values between fields.
     */
    protected UploadBean(Parcel in) {
        bucketName = in.readString();
        endpoint = in.readString();
        getTokenUrl = in.readString();
        fileDir = in.readString();
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getGetTokenUrl() {
        return getTokenUrl;
    }

    public void setGetTokenUrl(String getTokenUrl) {
        this.getTokenUrl = getTokenUrl;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketName);
        dest.writeString(endpoint);
        dest.writeString(getTokenUrl);
        dest.writeString(fileDir);
    }

    /**
     * Android locates this static CREATOR field by name to unparcel UploadBean; newArray supplies
     * typed arrays of the given size.
     */
    public static final Creator<UploadBean> CREATOR = new Creator<UploadBean>() {
        @Override
        public UploadBean createFromParcel(Parcel in) {
            return new UploadBean(in);
        }

        @Override
        public UploadBean[] newArray(int size) {
            return new UploadBean[size];
        }
    };
}
