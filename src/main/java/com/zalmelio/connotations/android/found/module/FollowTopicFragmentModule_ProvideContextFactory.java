/*
 * Dagger factory for the Context bound to FollowTopicFragment, taken as the activity hosting the
 * fragment at the moment get is called.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final FollowTopicFragmentModule module;

  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  public FollowTopicFragmentModule_ProvideContextFactory(
      FollowTopicFragmentModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    this.module = module;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
  }

  @Override
  public Context get() {
    // getActivity returns null for a detached fragment, and the null check then throws
    // NullPointerException instead of handing out null.
    return Preconditions.checkNotNull(
        module.provideContext(followTopicFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the constructor's argument order.
   */
  public static Factory<Context> create(
      FollowTopicFragmentModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    return new FollowTopicFragmentModule_ProvideContextFactory(module, followTopicFragmentProvider);
  }
}
