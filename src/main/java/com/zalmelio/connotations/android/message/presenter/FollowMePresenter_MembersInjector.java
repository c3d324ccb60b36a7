/*
 * Sets the injected Context field of a FollowMePresenter from a Provider, asking the provider on
 * every injection, so whether presenters share one Context depends on that provider. injectMembers
 * rejects a null presenter with a NullPointerException, while the static injectContext makes the
 * same assignment with its own provider and without that check.
 */
package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowMePresenter_MembersInjector implements MembersInjector<FollowMePresenter> {
  private final Provider<Context> contextProvider;

  public FollowMePresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FollowMePresenter> create(Provider<Context> contextProvider) {
    return new FollowMePresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(final FollowMePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      FollowMePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
