/*
 * Supplies a NewsAdapter by passing the graph's Context to
 * SearchResultFragmentModule.getNewsAdapter. Each get() call produces a new adapter with an empty
 * list, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultFragmentModule_GetNewsAdapterFactory
    implements Factory<NewsAdapter> {
  private final SearchResultFragmentModule module;

  private final Provider<Context> contextProvider;

  public SearchResultFragmentModule_GetNewsAdapterFactory(
      SearchResultFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsAdapter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null; the
    // adapter's Context is taken fresh from the provider on each call.
    return Preconditions.checkNotNull(
        module.getNewsAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(
      SearchResultFragmentModule module, Provider<Context> contextProvider) {
    return new SearchResultFragmentModule_GetNewsAdapterFactory(module, contextProvider);
  }
}
