/*
 * Fills the two @Inject fields of SearchFragmentPresenter, context and dbHelper, from Provider
 * objects supplied at construction. injectMembers sets both fields together, while each static
 * helper sets a single field.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import com.zalmelio.connotations.db.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentPresenter_MembersInjector
    implements MembersInjector<SearchFragmentPresenter> {
  /**
   * Queried on every injection, so each presenter gets whatever the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;
  private final Provider<DBHelper> dbHelperProvider;

  public SearchFragmentPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<DBHelper> dbHelperProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<SearchFragmentPresenter> create(
      Provider<Context> contextProvider, Provider<DBHelper> dbHelperProvider) {
    return new SearchFragmentPresenter_MembersInjector(contextProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(SearchFragmentPresenter instance) {
    // Rejects a null target before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.dbHelper = dbHelperProvider.get();
  }

  /**
   * Sets only context from the given provider and leaves dbHelper as it was.
   */
  public static void injectContext(
      SearchFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Sets only dbHelper from the given provider and leaves context as it was.
   */
  public static void injectDbHelper(
      SearchFragmentPresenter instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}
