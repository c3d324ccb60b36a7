/*
 * Fills the injected context field of a MyNewsCommentPresenter from a Provider<Context>. The
 * factory calls injectMembers on each presenter it constructs.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link MyNewsCommentPresenter}.
 */
public final class MyNewsCommentPresenter_MembersInjector
    implements MembersInjector<MyNewsCommentPresenter> {
  private final Provider<Context> contextProvider;

  public MyNewsCommentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyNewsCommentPresenter> create(Provider<Context> contextProvider) {
    return new MyNewsCommentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MyNewsCommentPresenter instance) {
    // Null is rejected with a NullPointerException. Otherwise the provider is queried once per
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Same assignment as injectMembers, as a static call without the null check.
   */
  public static void injectContext(
      MyNewsCommentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
