/*
 * Fills the injected Context field of MineDetailFragmentPresenter from a Provider, either through
 * the instance method injectMembers or through the static injectContext helper.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineDetailFragmentPresenter_MembersInjector
    implements MembersInjector<MineDetailFragmentPresenter> {
  private final Provider<Context> contextProvider;

  public MineDetailFragmentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MineDetailFragmentPresenter> create(
      Provider<Context> contextProvider) {
    return new MineDetailFragmentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MineDetailFragmentPresenter instance) {
    // Rejects null with a NullPointerException; the static injectContext does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so the Context a presenter gets depends on how
    // that provider is scoped.
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      MineDetailFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
