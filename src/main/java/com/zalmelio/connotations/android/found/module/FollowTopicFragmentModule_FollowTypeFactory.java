/*
 * Dagger factory for the followType string: on each get it fetches the fragment from its provider
 * and reads the value from that fragment's arguments through the module.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicFragmentModule_FollowTypeFactory implements Factory<String> {
  private final FollowTopicFragmentModule module;

  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  public FollowTopicFragmentModule_FollowTypeFactory(
      FollowTopicFragmentModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    this.module = module;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
  }

  @Override
  public String get() {
    // The module falls back to an empty string, so this null check passes for a fragment with no
    // arguments or no followType entry.
    return Preconditions.checkNotNull(
        module.followType(followTopicFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      FollowTopicFragmentModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    return new FollowTopicFragmentModule_FollowTypeFactory(module, followTopicFragmentProvider);
  }
}
