/*
 * Supplies the search key String by passing the SearchResultFragment from its provider to
 * SearchResultFragmentModule.getSearchKey. create() builds an instance from a module and a
 * provider.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultFragmentModule_GetSearchKeyFactory implements Factory<String> {
  private final SearchResultFragmentModule module;

  private final Provider<SearchResultFragment> searchResultFragmentProvider;

  public SearchResultFragmentModule_GetSearchKeyFactory(
      SearchResultFragmentModule module,
      Provider<SearchResultFragment> searchResultFragmentProvider) {
    this.module = module;
    this.searchResultFragmentProvider = searchResultFragmentProvider;
  }

  @Override
  public String get() {
    // The module substitutes "" for missing arguments or a missing key, so this check fails only
    // if the fragment provider or the module itself misbehaves. A null result throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.getSearchKey(searchResultFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      SearchResultFragmentModule module,
      Provider<SearchResultFragment> searchResultFragmentProvider) {
    return new SearchResultFragmentModule_GetSearchKeyFactory(module, searchResultFragmentProvider);
  }
}
