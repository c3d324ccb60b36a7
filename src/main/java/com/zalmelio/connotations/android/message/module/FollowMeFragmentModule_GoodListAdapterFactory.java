/*
 * Builds a FollowMeAdapter with an empty list on each get() call. It draws the Context from its
 * provider and passes it to FollowMeFragmentModule.goodListAdapter.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.FollowMeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeFragmentModule_GoodListAdapterFactory
    implements Factory<FollowMeAdapter> {
  private final FollowMeFragmentModule module;

  private final Provider<Context> contextProvider;

  public FollowMeFragmentModule_GoodListAdapterFactory(
      FollowMeFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowMeAdapter get() {
    // The Context is resolved before the module runs. A null adapter would make checkNotNull throw
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.goodListAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and the Context provider. Nothing is built until get() runs.
   */
  public static Factory<FollowMeAdapter> create(
      FollowMeFragmentModule module, Provider<Context> contextProvider) {
    return new FollowMeFragmentModule_GoodListAdapterFactory(module, contextProvider);
  }
}
