/*
 * Supplies a FollowUserAdapter by passing the graph's Context to
 * SearchResultFragmentModule.getUserAdapter. Each get() call builds a new adapter with a new empty
 * list, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.FollowUserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultFragmentModule_GetUserAdapterFactory
    implements Factory<FollowUserAdapter> {
  private final SearchResultFragmentModule module;

  private final Provider<Context> contextProvider;

  public SearchResultFragmentModule_GetUserAdapterFactory(
      SearchResultFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowUserAdapter get() {
    // The Context is resolved from the provider at call time, and checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.getUserAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowUserAdapter> create(
      SearchResultFragmentModule module, Provider<Context> contextProvider) {
    return new SearchResultFragmentModule_GetUserAdapterFactory(module, contextProvider);
  }
}
