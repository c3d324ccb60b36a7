/*
 * Dagger factory for NewsDetailActivityPresenter. get() builds a fresh presenter with the
 * no-argument constructor and hands it to the stored members injector before returning it.
 * create() is a static shortcut for the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for {@link NewsDetailActivityPresenter}.
 */
public final class NewsDetailActivityPresenter_Factory implements Factory<NewsDetailActivityPresenter> {
  private final MembersInjector<NewsDetailActivityPresenter> newsDetailActivityPresenterMembersInjector;

  public NewsDetailActivityPresenter_Factory(
      MembersInjector<NewsDetailActivityPresenter> newsDetailActivityPresenterMembersInjector) {
    this.newsDetailActivityPresenterMembersInjector = newsDetailActivityPresenterMembersInjector;
  }

  @Override
  public NewsDetailActivityPresenter get() {
    // A new presenter is made on every call; the factory keeps none.
    return MembersInjectors.injectMembers(
        newsDetailActivityPresenterMembersInjector, new NewsDetailActivityPresenter());
  }

  public static Factory<NewsDetailActivityPresenter> create(
      MembersInjector<NewsDetailActivityPresenter> newsDetailActivityPresenterMembersInjector) {
    return new NewsDetailActivityPresenter_Factory(newsDetailActivityPresenterMembersInjector);
  }
}
