/*
 * Dagger factory that produces the NewsItemBean by handing the share-card activity to
 * ShareCardModule.provideNewsItem.
 */
package com.zalmelio.connotations.android.launch.module;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareCardModule_ProvideNewsItemFactory implements Factory<NewsItemBean> {
  private final ShareCardModule module;

  private final Provider<ShareCardActivity> activityProvider;

  public ShareCardModule_ProvideNewsItemFactory(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each get re-reads the intent and builds a new bean. The module returns an empty bean instead
   * of null when the extra is missing, so the null check passes.
   */
  @Override
  public NewsItemBean get() {
    return Preconditions.checkNotNull(
        module.provideNewsItem(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<NewsItemBean> create(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {
    return new ShareCardModule_ProvideNewsItemFactory(module, activityProvider);
  }
}
