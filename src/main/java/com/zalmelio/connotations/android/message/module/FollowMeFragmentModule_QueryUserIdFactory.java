/*
 * Reads the queried user id on each get() call by fetching the FollowMeFragment from its provider
 * and passing it to FollowMeFragmentModule.queryUserId.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeFragmentModule_QueryUserIdFactory implements Factory<String> {
  private final FollowMeFragmentModule module;

  private final Provider<FollowMeFragment> followMeFragmentProvider;

  public FollowMeFragmentModule_QueryUserIdFactory(
      FollowMeFragmentModule module, Provider<FollowMeFragment> followMeFragmentProvider) {
    this.module = module;
    this.followMeFragmentProvider = followMeFragmentProvider;
  }

  @Override
  public String get() {
    // The module returns "" when the arguments or the "queryUserId" key are absent, so this check
    // passes for any fragment the provider returns. For example, an id "42" in the arguments comes
    // back as "42".
    return Preconditions.checkNotNull(
        module.queryUserId(followMeFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Captures its inputs without calling them. The fragment is read each time get() runs.
   */
  public static Factory<String> create(
      FollowMeFragmentModule module, Provider<FollowMeFragment> followMeFragmentProvider) {
    return new FollowMeFragmentModule_QueryUserIdFactory(module, followMeFragmentProvider);
  }
}
