/*
 * Sets the context field of a SelectPicPresenter from a Context provider, taking a new value from
 * the provider on each injection. injectMembers throws NullPointerException for a null presenter.
 * The static injectContext assigns the field with no such check.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPicPresenter_MembersInjector implements MembersInjector<SelectPicPresenter> {
  private final Provider<Context> contextProvider;

  public SelectPicPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SelectPicPresenter> create(Provider<Context> contextProvider) {
    return new SelectPicPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SelectPicPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(SelectPicPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
