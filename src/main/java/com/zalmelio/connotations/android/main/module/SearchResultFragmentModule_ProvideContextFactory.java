/*
 * Supplies the SearchResultFragment graph's Context by passing the fragment from its provider to
 * SearchResultFragmentModule.provideContext. The three adapter factories consume this Context
 * through their own providers, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final SearchResultFragmentModule module;

  private final Provider<SearchResultFragment> mainFragmentProvider;

  public SearchResultFragmentModule_ProvideContextFactory(
      SearchResultFragmentModule module, Provider<SearchResultFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // For a fragment not yet attached, getActivity() returns null, and checkNotNull then throws a
    // NullPointerException with this message before any adapter is built.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      SearchResultFragmentModule module, Provider<SearchResultFragment> mainFragmentProvider) {
    return new SearchResultFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
