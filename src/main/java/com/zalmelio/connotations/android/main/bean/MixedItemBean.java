/*
 * Wraps one entry of a list that mixes news items with native express ads. Each entry is tagged
 * TYPE_DATA or TYPE_NativeExpressAD, so a consumer can branch on getItemType.
 */
package com.zalmelio.connotations.android.main.bean;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.io.Serializable;

public class MixedItemBean implements Serializable {
  /**
   * 数据
   */
  public static final int TYPE_DATA = 0;

  /**
   * 广告
   */
  public static final int TYPE_NativeExpressAD = 1;

  int itemType;
  NewsItemBean newsItem;

  public MixedItemBean() {
  }

  /**
   * Only the ad type is recorded and the view is not kept, so newsItem stays null for ad entries.
   */
  public MixedItemBean(NativeExpressADView adView) {
    this.itemType = TYPE_NativeExpressAD;
  }

  public MixedItemBean(NewsItemBean newsItemBean) {
    itemType = TYPE_DATA;
    newsItem = newsItemBean;
  }

  public int getItemType() {
    return itemType;
  }

  /**
   * Setters return this so calls chain, as newAdItem does.
   */
  public MixedItemBean setItemType(int itemType) {
    this.itemType = itemType;
    return this;
  }

  public NewsItemBean getNewsItem() {
    return newsItem;
  }

  public MixedItemBean setNewsItem(NewsItemBean newsItem) {
    this.newsItem = newsItem;
    return this;
  }

  public static MixedItemBean newAdItem() {
    return new MixedItemBean().setItemType(TYPE_NativeExpressAD);
  }
}
