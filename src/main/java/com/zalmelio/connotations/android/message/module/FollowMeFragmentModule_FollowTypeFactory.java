/*
 * Produces the follow-type String on each get() call by fetching the FollowMeFragment from its
 * provider and reading it through FollowMeFragmentModule.followType.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeFragmentModule_FollowTypeFactory implements Factory<String> {
  private final FollowMeFragmentModule module;

  private final Provider<FollowMeFragment> followMeFragmentProvider;

  public FollowMeFragmentModule_FollowTypeFactory(
      FollowMeFragmentModule module, Provider<FollowMeFragment> followMeFragmentProvider) {
    this.module = module;
    this.followMeFragmentProvider = followMeFragmentProvider;
  }

  @Override
  public String get() {
    // The module turns missing arguments or a missing "followType" key into "", so this check
    // passes for any fragment the provider returns. A fragment whose arguments map "followType" to
    // "user" yields "user".
    return Preconditions.checkNotNull(
        module.followType(followMeFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its inputs without calling them. The fragment is read on each later get() call.
   */
  public static Factory<String> create(
      FollowMeFragmentModule module, Provider<FollowMeFragment> followMeFragmentProvider) {
    return new FollowMeFragmentModule_FollowTypeFactory(module, followMeFragmentProvider);
  }
}
