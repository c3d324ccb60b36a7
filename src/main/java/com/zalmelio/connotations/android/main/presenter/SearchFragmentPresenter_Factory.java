package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Supplies SearchFragmentPresenter instances: get builds one with the empty constructor and runs
 * the stored members injector on it before returning it.
 */
public final class SearchFragmentPresenter_Factory implements Factory<SearchFragmentPresenter> {
  private final MembersInjector<SearchFragmentPresenter> searchFragmentPresenterMembersInjector;

  public SearchFragmentPresenter_Factory(
      MembersInjector<SearchFragmentPresenter> searchFragmentPresenterMembersInjector) {
    this.searchFragmentPresenterMembersInjector = searchFragmentPresenterMembersInjector;
  }

  @Override
  public SearchFragmentPresenter get() {
    // Nothing is cached, so each call returns a new, separately injected presenter.
    return MembersInjectors.injectMembers(
        searchFragmentPresenterMembersInjector, new SearchFragmentPresenter());
  }

  public static Factory<SearchFragmentPresenter> create(
      MembersInjector<SearchFragmentPresenter> searchFragmentPresenterMembersInjector) {
    // Static entry point that does the same as the constructor.
    return new SearchFragmentPresenter_Factory(searchFragmentPresenterMembersInjector);
  }
}
