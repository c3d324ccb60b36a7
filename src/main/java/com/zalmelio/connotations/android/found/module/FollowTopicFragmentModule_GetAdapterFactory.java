/*
 * Dagger factory that creates a FollowTopicAdapter from the Context provider through
 * FollowTopicFragmentModule.getAdapter.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicFragmentModule_GetAdapterFactory implements Factory<FollowTopicAdapter> {
  private final FollowTopicFragmentModule module;

  private final Provider<Context> contextProvider;

  public FollowTopicFragmentModule_GetAdapterFactory(
      FollowTopicFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowTopicAdapter get() {
    // Each call builds a new adapter with its own empty list, so separate instances do not share
    // rows.
    return Preconditions.checkNotNull(
        module.getAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the module and provider are kept for later get calls.
   */
  public static Factory<FollowTopicAdapter> create(
      FollowTopicFragmentModule module, Provider<Context> contextProvider) {
    return new FollowTopicFragmentModule_GetAdapterFactory(module, contextProvider);
  }
}
