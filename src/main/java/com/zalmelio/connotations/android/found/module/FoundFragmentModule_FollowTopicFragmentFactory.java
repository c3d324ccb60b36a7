/*
 * Dagger factory that returns the FollowTopicFragment created by
 * FoundFragmentModule.followTopicFragment.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundFragmentModule_FollowTopicFragmentFactory implements Factory<FollowTopicFragment> {
  private final FoundFragmentModule module;

  public FoundFragmentModule_FollowTopicFragmentFactory(FoundFragmentModule module) {
    this.module = module;
  }

  @Override
  public FollowTopicFragment get() {
    // The module method builds a new fragment each time, so every get returns a different
    // instance.
    return Preconditions.checkNotNull(
        module.followTopicFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowTopicFragment> create(FoundFragmentModule module) {
    return new FoundFragmentModule_FollowTopicFragmentFactory(module);
  }
}
