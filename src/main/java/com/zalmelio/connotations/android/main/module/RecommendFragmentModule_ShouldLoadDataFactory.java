/*
 * Supplies a Boolean to the injection graph by passing the RecommendFragment from its provider to
 * RecommendFragmentModule.shouldLoadData. Each get() call repeats the lookup without caching, and
 * create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_ShouldLoadDataFactory implements Factory<Boolean> {
  private final RecommendFragmentModule module;

  private final Provider<RecommendFragment> recommendFragmentProvider;

  public RecommendFragmentModule_ShouldLoadDataFactory(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    this.module = module;
    this.recommendFragmentProvider = recommendFragmentProvider;
  }

  @Override
  public Boolean get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so the Boolean handed out is always safe to unbox.
    return Preconditions.checkNotNull(
        module.shouldLoadData(recommendFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    return new RecommendFragmentModule_ShouldLoadDataFactory(module, recommendFragmentProvider);
  }
}
