/*
 * Resolves the FollowMeFragment's Context on each get() call through
 * FollowMeFragmentModule.provideContext, which returns the fragment's host activity.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final FollowMeFragmentModule module;

  private final Provider<FollowMeFragment> mainFragmentProvider;

  public FollowMeFragmentModule_ProvideContextFactory(
      FollowMeFragmentModule module, Provider<FollowMeFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // A detached fragment returns null from getActivity(), and this check then throws a
    // NullPointerException. get() therefore needs the fragment attached to an activity.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the fragment provider. The activity is looked up on each later get()
   * call.
   */
  public static Factory<Context> create(
      FollowMeFragmentModule module, Provider<FollowMeFragment> mainFragmentProvider) {
    return new FollowMeFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
