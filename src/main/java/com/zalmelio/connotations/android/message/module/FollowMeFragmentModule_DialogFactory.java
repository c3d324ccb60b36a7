/*
 * Creates a ClearCacheDialog on each get() call by passing a Context from its provider to
 * FollowMeFragmentModule.dialog. Every injection therefore gets a new dialog with its title
 * already set.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeFragmentModule_DialogFactory implements Factory<ClearCacheDialog> {
  private final FollowMeFragmentModule module;

  private final Provider<Context> contextProvider;

  public FollowMeFragmentModule_DialogFactory(
      FollowMeFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearCacheDialog get() {
    // The Context provider runs first and may fail on its own. A null from the module makes this
    // check throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.dialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(
      FollowMeFragmentModule module, Provider<Context> contextProvider) {
    return new FollowMeFragmentModule_DialogFactory(module, contextProvider);
  }
}
