/*
 * Supplies a Boolean to the injection graph by passing the RecommendFragment from its provider to
 * RecommendFragmentModule.isMyNewsReply. No result is cached, and create() builds an instance from
 * a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_IsMyNewsReplyFactory implements Factory<Boolean> {
  private final RecommendFragmentModule module;

  private final Provider<RecommendFragment> recommendFragmentProvider;

  public RecommendFragmentModule_IsMyNewsReplyFactory(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    this.module = module;
    this.recommendFragmentProvider = recommendFragmentProvider;
  }

  @Override
  public Boolean get() {
    // A null from the module fails here with a NullPointerException carrying the message, so
    // consumers never receive a null Boolean from this factory.
    return Preconditions.checkNotNull(
        module.isMyNewsReply(recommendFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    return new RecommendFragmentModule_IsMyNewsReplyFactory(module, recommendFragmentProvider);
  }
}
