/*
 * Dagger factory that builds a ClearCacheDialog: on each get it asks the context provider for a
 * Context and passes it to FollowTopicFragmentModule.dialog.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicFragmentModule_DialogFactory implements Factory<ClearCacheDialog> {
  private final FollowTopicFragmentModule module;

  private final Provider<Context> contextProvider;

  public FollowTopicFragmentModule_DialogFactory(
      FollowTopicFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearCacheDialog get() {
    // Builds a new dialog on every call; a null from the module would throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.dialog(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(
      FollowTopicFragmentModule module, Provider<Context> contextProvider) {
    return new FollowTopicFragmentModule_DialogFactory(module, contextProvider);
  }
}
