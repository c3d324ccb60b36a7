/*
 * Dagger factory for MyNewsCommentPresenter. Each get() constructs a new presenter, runs the
 * stored members injector on it to fill its context field and returns it. create() wraps the
 * constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for {@link MyNewsCommentPresenter}.
 */
public final class MyNewsCommentPresenter_Factory implements Factory<MyNewsCommentPresenter> {
  private final MembersInjector<MyNewsCommentPresenter> myNewsCommentPresenterMembersInjector;

  public MyNewsCommentPresenter_Factory(
      MembersInjector<MyNewsCommentPresenter> myNewsCommentPresenterMembersInjector) {
    this.myNewsCommentPresenterMembersInjector = myNewsCommentPresenterMembersInjector;
  }

  @Override
  public MyNewsCommentPresenter get() {
    // No instance is cached, so two calls never return the same presenter.
    return MembersInjectors.injectMembers(
        myNewsCommentPresenterMembersInjector, new MyNewsCommentPresenter());
  }

  public static Factory<MyNewsCommentPresenter> create(
      MembersInjector<MyNewsCommentPresenter> myNewsCommentPresenterMembersInjector) {
    return new MyNewsCommentPresenter_Factory(myNewsCommentPresenterMembersInjector);
  }
}
