/*
 * Sets the context field of a SearchResultFragmentPresenter from a Provider<Context>.
 * injectMembers is the path the factory uses. injectContext does the same field write for an
 * instance and provider passed per call.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragmentPresenter_MembersInjector
    implements MembersInjector<SearchResultFragmentPresenter> {
  /**
   * The provider is queried on every injection, so whether presenters share one Context depends on
   * what it returns.
   */
  private final Provider<Context> contextProvider;

  public SearchResultFragmentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SearchResultFragmentPresenter> create(
      Provider<Context> contextProvider) {
    return new SearchResultFragmentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SearchResultFragmentPresenter instance) {
    // A null instance is rejected with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails at the field write instead.
   */
  public static void injectContext(
      SearchResultFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
