/*
 * Supplies the SearchFragment graph's Context by passing the fragment from its provider to
 * SearchFragmentModule.provideContext, which returns its Activity. Each get() call repeats the
 * lookup, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final SearchFragmentModule module;

  private final Provider<SearchFragment> mainFragmentProvider;

  public SearchFragmentModule_ProvideContextFactory(
      SearchFragmentModule module, Provider<SearchFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // getActivity() is null for a fragment that is not attached, and in that case checkNotNull
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      SearchFragmentModule module, Provider<SearchFragment> mainFragmentProvider) {
    return new SearchFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
