/*
 * Fills the context field of a PublishEditPresenter from a Context provider, taking a fresh value
 * from the provider on each injection. injectMembers rejects a null presenter with a
 * NullPointerException. The static injectContext has no such check and sets the field directly.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishEditPresenter_MembersInjector implements MembersInjector<PublishEditPresenter> {
  private final Provider<Context> contextProvider;

  public PublishEditPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PublishEditPresenter> create(Provider<Context> contextProvider) {
    return new PublishEditPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PublishEditPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(PublishEditPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
