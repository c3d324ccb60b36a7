/*
 * Fills the context field of a SelectVideoPresenter from a Context provider, taking a fresh value
 * from the provider on each injection. injectMembers rejects a null presenter with a
 * NullPointerException. The static injectContext has no such check and sets the field directly.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectVideoPresenter_MembersInjector implements MembersInjector<SelectVideoPresenter> {
  private final Provider<Context> contextProvider;

  public SelectVideoPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SelectVideoPresenter> create(Provider<Context> contextProvider) {
    return new SelectVideoPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SelectVideoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(SelectVideoPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
