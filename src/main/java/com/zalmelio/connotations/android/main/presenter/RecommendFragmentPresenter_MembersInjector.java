/*
 * Fills the two @Inject fields of RecommendFragmentPresenter, context and dbHelper, from Provider
 * objects given at construction. injectMembers sets both fields at once, while each static helper
 * sets one field.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import com.zalmelio.connotations.db.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragmentPresenter_MembersInjector
    implements MembersInjector<RecommendFragmentPresenter> {
  /**
   * Queried on every injection, so each presenter receives whatever the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;
  private final Provider<DBHelper> dbHelperProvider;

  public RecommendFragmentPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<DBHelper> dbHelperProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<RecommendFragmentPresenter> create(
      Provider<Context> contextProvider, Provider<DBHelper> dbHelperProvider) {
    return new RecommendFragmentPresenter_MembersInjector(contextProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(RecommendFragmentPresenter instance) {
    // Fails fast on a null target before either provider is asked for a value.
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
      RecommendFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Sets only dbHelper from the given provider and leaves context as it was.
   */
  public static void injectDbHelper(
      RecommendFragmentPresenter instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}
