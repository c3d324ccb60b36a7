/*
 * Produces the NewsItemBean on each get() call by fetching the GoodListFragment from its provider
 * and passing it to GoodFragmentModule.getNewsItemBean.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodFragmentModule_GetNewsItemBeanFactory implements Factory<NewsItemBean> {
  private final GoodFragmentModule module;

  private final Provider<GoodListFragment> goodListFragmentProvider;

  public GoodFragmentModule_GetNewsItemBeanFactory(
      GoodFragmentModule module, Provider<GoodListFragment> goodListFragmentProvider) {
    this.module = module;
    this.goodListFragmentProvider = goodListFragmentProvider;
  }

  @Override
  public NewsItemBean get() {
    // The module replaces a missing bean with a new empty one, so this check passes for any
    // fragment the provider returns. With no arguments, each call yields a new empty NewsItemBean.
    // Without a "newsItem" entry, separate injections therefore get distinct empty beans.
    return Preconditions.checkNotNull(
        module.getNewsItemBean(goodListFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider. The fragment's arguments are read on each later get()
   * call.
   */
  public static Factory<NewsItemBean> create(
      GoodFragmentModule module, Provider<GoodListFragment> goodListFragmentProvider) {
    return new GoodFragmentModule_GetNewsItemBeanFactory(module, goodListFragmentProvider);
  }
}
