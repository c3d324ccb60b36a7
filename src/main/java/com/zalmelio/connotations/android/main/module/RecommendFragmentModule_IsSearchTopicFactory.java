/*
 * Supplies a Boolean to the injection graph by passing the RecommendFragment from its provider to
 * RecommendFragmentModule.isSearchTopic. Every get() call repeats both lookups, and create()
 * builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_IsSearchTopicFactory implements Factory<Boolean> {
  private final RecommendFragmentModule module;

  private final Provider<RecommendFragment> recommendFragmentProvider;

  public RecommendFragmentModule_IsSearchTopicFactory(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    this.module = module;
    this.recommendFragmentProvider = recommendFragmentProvider;
  }

  @Override
  public Boolean get() {
    // checkNotNull turns a null module result into a NullPointerException with this message
    // instead of passing a null Boolean on to injected fields.
    return Preconditions.checkNotNull(
        module.isSearchTopic(recommendFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    return new RecommendFragmentModule_IsSearchTopicFactory(module, recommendFragmentProvider);
  }
}
