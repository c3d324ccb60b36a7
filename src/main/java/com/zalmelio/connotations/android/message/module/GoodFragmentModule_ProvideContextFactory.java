/*
 * Returns the GoodListFragment's host activity as the Context on each get() call, through
 * GoodFragmentModule.provideContext.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final GoodFragmentModule module;

  private final Provider<GoodListFragment> mainFragmentProvider;

  public GoodFragmentModule_ProvideContextFactory(
      GoodFragmentModule module, Provider<GoodListFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // getActivity() is null while the fragment is detached, and this check then throws a
    // NullPointerException. get() needs the fragment attached to an activity.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and the fragment provider. Nothing is resolved until get() runs.
   */
  public static Factory<Context> create(
      GoodFragmentModule module, Provider<GoodListFragment> mainFragmentProvider) {
    return new GoodFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
