/*
 * Supplies the Context binding for the RecommendFragment graph by asking
 * RecommendFragmentModule.provideContext for it, given the fragment from the provider. Nothing is
 * cached between get() calls, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final RecommendFragmentModule module;

  private final Provider<RecommendFragment> mainFragmentProvider;

  public RecommendFragmentModule_ProvideContextFactory(RecommendFragmentModule module,
      Provider<RecommendFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // If the module yields null, for example an Activity taken from an unattached fragment,
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(RecommendFragmentModule module,
      Provider<RecommendFragment> mainFragmentProvider) {
    return new RecommendFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
