/*
 * Builds a GoodListAdapter with an empty list on each get() call. It takes a Context from its
 * provider and passes it to GoodFragmentModule.goodListAdapter, so each injection gets a separate
 * adapter.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodFragmentModule_GoodListAdapterFactory implements Factory<GoodListAdapter> {
  private final GoodFragmentModule module;

  private final Provider<Context> contextProvider;

  public GoodFragmentModule_GoodListAdapterFactory(
      GoodFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodListAdapter get() {
    // The Context provider runs first. A null from the module makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.goodListAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Captures the module and the Context provider without calling them.
   */
  public static Factory<GoodListAdapter> create(
      GoodFragmentModule module, Provider<Context> contextProvider) {
    return new GoodFragmentModule_GoodListAdapterFactory(module, contextProvider);
  }
}
