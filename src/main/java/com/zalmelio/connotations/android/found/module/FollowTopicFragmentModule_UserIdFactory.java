/*
 * Dagger factory for the userId string, read on each get from the arguments of the fragment its
 * provider returns.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicFragmentModule_UserIdFactory implements Factory<String> {
  private final FollowTopicFragmentModule module;

  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  public FollowTopicFragmentModule_UserIdFactory(
      FollowTopicFragmentModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    this.module = module;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
  }

  @Override
  public String get() {
    // Missing arguments or a missing userId entry make the module return an empty string, so this
    // check does not throw in those cases.
    return Preconditions.checkNotNull(
        module.userId(followTopicFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      FollowTopicFragmentModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    return new FollowTopicFragmentModule_UserIdFactory(module, followTopicFragmentProvider);
  }
}
