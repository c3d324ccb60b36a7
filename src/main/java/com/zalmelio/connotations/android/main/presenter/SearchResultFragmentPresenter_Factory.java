/*
 * Supplies SearchResultFragmentPresenter objects. Each get call builds a fresh presenter with the
 * no-arg constructor and runs the stored members injector on it, which fills in its context,
 * before returning it. create is a static shortcut for the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchResultFragmentPresenter_Factory implements Factory<SearchResultFragmentPresenter> {
  /**
   * This injector is kept for the factory's lifetime and applied to every presenter that get
   * returns.
   */
  private final MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector;

  public SearchResultFragmentPresenter_Factory(
      MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector) {
    this.searchResultFragmentPresenterMembersInjector =
        searchResultFragmentPresenterMembersInjector;
  }

  @Override
  public SearchResultFragmentPresenter get() {
    // No instance is cached, so two get calls give two presenters with separate view and
    // subscription state.
    return MembersInjectors.injectMembers(
        searchResultFragmentPresenterMembersInjector, new SearchResultFragmentPresenter());
  }

  public static Factory<SearchResultFragmentPresenter> create(
      MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector) {
    return new SearchResultFragmentPresenter_Factory(searchResultFragmentPresenterMembersInjector);
  }
}
