/*
 * Supplies RecommendFragmentPresenter instances by constructing one with its empty constructor and
 * then running the stored members injector, which for RecommendFragmentPresenter_MembersInjector
 * sets context and dbHelper.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendFragmentPresenter_Factory implements Factory<RecommendFragmentPresenter> {
  private final MembersInjector<RecommendFragmentPresenter> recommendFragmentPresenterMembersInjector;

  public RecommendFragmentPresenter_Factory(
      MembersInjector<RecommendFragmentPresenter> recommendFragmentPresenterMembersInjector) {
    this.recommendFragmentPresenterMembersInjector = recommendFragmentPresenterMembersInjector;
  }

  @Override
  public RecommendFragmentPresenter get() {
    // Each call yields a new instance, so two calls give two distinct presenters.
    return MembersInjectors.injectMembers(
        recommendFragmentPresenterMembersInjector, new RecommendFragmentPresenter());
  }

  public static Factory<RecommendFragmentPresenter> create(
      MembersInjector<RecommendFragmentPresenter> recommendFragmentPresenterMembersInjector) {
    // Static entry point that does the same as calling the constructor directly.
    return new RecommendFragmentPresenter_Factory(recommendFragmentPresenterMembersInjector);
  }
}
