/*
 * Supplies a Boolean to the injection graph by passing the RecommendFragment from its provider to
 * RecommendFragmentModule.isMineDetailComment. Each get() call fetches the fragment again and asks
 * the module again, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_IsMineDetailCommentFactory implements Factory<Boolean> {
  private final RecommendFragmentModule module;

  private final Provider<RecommendFragment> recommendFragmentProvider;

  public RecommendFragmentModule_IsMineDetailCommentFactory(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    this.module = module;
    this.recommendFragmentProvider = recommendFragmentProvider;
  }

  @Override
  public Boolean get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the Boolean handed out can be unboxed without a check.
    return Preconditions.checkNotNull(
        module.isMineDetailComment(recommendFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RecommendFragmentModule module,
      Provider<RecommendFragment> recommendFragmentProvider) {
    return new RecommendFragmentModule_IsMineDetailCommentFactory(module, recommendFragmentProvider);
  }
}
