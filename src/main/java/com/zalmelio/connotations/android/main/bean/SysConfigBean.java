/*
 * Holds application configuration: upgrade flags and download links, a video module switch, and
 * advertising settings for a splash ad and for ads inserted among news items. Defaults in the
 * field initializers apply until a setter replaces them. Every setter returns this, so several
 * settings can be chained in one expression. The class is Java Serializable.
 */
package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

public class SysConfigBean implements Serializable {

  /**
   * Fixed version id for Java serialization. Changing it makes previously serialized instances
   * fail to deserialize with InvalidClassException.
   */
  private  static final  long serialVersionUID = 12937971749817L;

  private boolean enablekk;

  private boolean hideVideoModule;

  /**
   * These flags default to false and the URLs to null. The two ad switches below differ, because
   * they start true.
   */
  private boolean hasNewVersion;
  private boolean forceUpgrade;
  private String downloadUrl;
  private String appDownloadUrl;

  /**
   * 开屏广告
   */
  private boolean showKp = true;

  /**
   * The ad identifiers carry non-null defaults, so their getters return a string even when nothing
   * was set.
   */
  private String adAppid = "YOUR_AD_APP_ID";

  private String kpAdPosId = "YOUR_SPLASH_AD_POS_ID";

  /**
   * 是否显示信息广告
   */
  private boolean showNewsAd = true;

  private String newsAdPosId = "YOUR_NEWS_AD_POS_ID";

  /**
   * 每隔多少条信息插入广告
   */
  private int itemsPerAd = 5;

  public String getAppDownloadUrl() {
    return appDownloadUrl;
  }

  public SysConfigBean setAppDownloadUrl(String appDownloadUrl) {
    this.appDownloadUrl = appDownloadUrl;
    return this;
  }

  public boolean isEnablekk() {
    return enablekk;
  }

  public SysConfigBean setEnablekk(boolean enablekk) {
    this.enablekk = enablekk;
    return this;
  }

  public boolean isHideVideoModule() {
    return hideVideoModule;
  }

  public SysConfigBean setHideVideoModule(boolean hideVideoModule) {
    this.hideVideoModule = hideVideoModule;
    return this;
  }

  public boolean isHasNewVersion() {
    return hasNewVersion;
  }

  public SysConfigBean setHasNewVersion(boolean hasNewVersion) {
    this.hasNewVersion = hasNewVersion;
    return this;
  }

  public boolean isForceUpgrade() {
    return forceUpgrade;
  }

  public SysConfigBean setForceUpgrade(boolean forceUpgrade) {
    this.forceUpgrade = forceUpgrade;
    return this;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public SysConfigBean setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  public boolean isShowKp() {
    return showKp;
  }

  public SysConfigBean setShowKp(boolean showKp) {
    this.showKp = showKp;
    return this;
  }

  public String getAdAppid() {
    return adAppid;
  }

  public SysConfigBean setAdAppid(String adAppid) {
    this.adAppid = adAppid;
    return this;
  }

  public String getKpAdPosId() {
    return kpAdPosId;
  }

  public SysConfigBean setKpAdPosId(String kpAdPosId) {
    this.kpAdPosId = kpAdPosId;
    return this;
  }

  public String getNewsAdPosId() {
    return newsAdPosId;
  }

  public SysConfigBean setNewsAdPosId(String newsAdPosId) {
    this.newsAdPosId = newsAdPosId;
    return this;
  }

  public boolean isShowNewsAd() {
    return showNewsAd;
  }

  public SysConfigBean setShowNewsAd(boolean showNewsAd) {
    this.showNewsAd = showNewsAd;
    return this;
  }

  public int getItemsPerAd() {
    return itemsPerAd;
  }

  /**
   * No range check is made, so zero or a negative count is stored as given.
   */
  public SysConfigBean setItemsPerAd(int itemsPerAd) {
    this.itemsPerAd = itemsPerAd;
    return this;
  }
}
