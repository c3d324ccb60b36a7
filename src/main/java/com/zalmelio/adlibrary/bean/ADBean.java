/*
 * An ORMLite-mapped bean for an ad or a downloadable app: name, description, icon and thumbnail
 * addresses with their float scale values, APK address, package name, a confirm flag, type,
 * version code, platform, banner and kp strings. ADBean has no @DatabaseTable of its own, but a
 * subclass that is a table, such as FavoriteBean, inherits all these columns. Getters return the
 * fields. Each setter stores its value and returns this, so calls chain, as in new
 * ADBean().setAd_name(n).setAd_apkurl(u). It implements Serializable, so instances can go through
 * Java serialization.
 */
package com.zalmelio.adlibrary.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * An ad of the app's own (self) ad list, or an APK to download; the setters return the bean so
 * that calls can be chained.
 */
public class ADBean implements Serializable {
    @DatabaseField
    private String ad_name;
    @DatabaseField
    private String ad_description;
    @DatabaseField
    private String ad_iconurl;
    @DatabaseField
    private float ad_iconscal;
    @DatabaseField
    private String ad_thumbnail;
    @DatabaseField
    private float ad_thumbnailscal;
    /**
     * DownLoaderAPK downloads from this address and uses it as the key that blocks a second
     * download of the same address while one is running.
     */
    @DatabaseField
    private String ad_apkurl;
    /**
     * DownLoaderAPK names the saved file after this value: package "a.b" gives "a.b.apk", and an
     * empty or null value gives "update.apk".
     */
    @DatabaseField
    private String ad_packagename;
    /**
     * A primitive column, so it reads false until it is set.
     */
    @DatabaseField
    private boolean ad_isConfirm;
    @DatabaseField
    private int ad_type;
    /**
     * A primitive column, so it reads 0 until it is set.
     */
    @DatabaseField
    private int ad_versioncode;
    @DatabaseField
    private String ad_platform;
    @DatabaseField
    private String ad_banner;
    @DatabaseField
    private String ad_kp;

    public String getAd_name() {
        return ad_name;
    }

    /**
     * Returns this, unlike a plain setter, so these methods don't follow the JavaBean void-setter
     * pattern.
     */
    public ADBean setAd_name(String ad_name) {
        this.ad_name = ad_name;
        return this;
    }

    public String getAd_description() {
        return ad_description;
    }

    public ADBean setAd_description(String ad_description) {
        this.ad_description = ad_description;
        return this;
    }

    public String getAd_iconurl() {
        return ad_iconurl;
    }

    public ADBean setAd_iconurl(String ad_iconurl) {
        this.ad_iconurl = ad_iconurl;
        return this;
    }

    public float getAd_iconscal() {
        return ad_iconscal;
    }

    public ADBean setAd_iconscal(float ad_iconscal) {
        this.ad_iconscal = ad_iconscal;
        return this;
    }

    public String getAd_thumbnail() {
        return ad_thumbnail;
    }

    public ADBean setAd_thumbnail(String ad_thumbnail) {
        this.ad_thumbnail = ad_thumbnail;
        return this;
    }

    public float getAd_thumbnailscal() {
        return ad_thumbnailscal;
    }

    public ADBean setAd_thumbnailscal(float ad_thumbnailscal) {
        this.ad_thumbnailscal = ad_thumbnailscal;
        return this;
    }

    public String getAd_apkurl() {
        return ad_apkurl;
    }

    public ADBean setAd_apkurl(String ad_apkurl) {
        this.ad_apkurl = ad_apkurl;
        return this;
    }

    public String getAd_packagename() {
        return ad_packagename;
    }

    public ADBean setAd_packagename(String ad_packagename) {
        this.ad_packagename = ad_packagename;
        return this;
    }

    public boolean isAd_isConfirm() {
        return ad_isConfirm;
    }

    public ADBean setAd_isConfirm(boolean ad_isConfirm) {
        this.ad_isConfirm = ad_isConfirm;
        return this;
    }

    public int getAd_type() {
        return ad_type;
    }

    public ADBean setAd_type(int ad_type) {
        this.ad_type = ad_type;
        return this;
    }

    public int getAd_versioncode() {
        return ad_versioncode;
    }

    public ADBean setAd_versioncode(int ad_versioncode) {
        this.ad_versioncode = ad_versioncode;
        return this;
    }

    public String getAd_platform() {
        return ad_platform;
    }

    public ADBean setAd_platform(String ad_platform) {
        this.ad_platform = ad_platform;
        return this;
    }

    public String getAd_banner() {
        return ad_banner;
    }

    public ADBean setAd_banner(String ad_banner) {
        this.ad_banner = ad_banner;
        return this;
    }

    public String getAd_kp() {
        return ad_kp;
    }

    public ADBean setAd_kp(String ad_kp) {
        this.ad_kp = ad_kp;
        return this;
    }
}
