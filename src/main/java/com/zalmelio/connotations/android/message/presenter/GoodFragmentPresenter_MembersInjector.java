/*
 * Injects the Context field of a GoodFragmentPresenter, fetching a value from the Provider on each
 * call rather than caching one. injectMembers throws NullPointerException for a null presenter
 * before touching the provider; the static injectContext makes the same assignment with a
 * caller-supplied provider and no explicit null check.
 */
package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodFragmentPresenter_MembersInjector
    implements MembersInjector<GoodFragmentPresenter> {
  private final Provider<Context> contextProvider;

  public GoodFragmentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GoodFragmentPresenter> create(Provider<Context> contextProvider) {
    return new GoodFragmentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(final GoodFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      GoodFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
