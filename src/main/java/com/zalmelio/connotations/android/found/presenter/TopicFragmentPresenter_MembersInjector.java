/*
 * Fills the package-private Context field of a TopicFragmentPresenter from a provider. That field
 * has no access modifier, so this class must live in the same package.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFragmentPresenter_MembersInjector
    implements MembersInjector<TopicFragmentPresenter> {
  private final Provider<Context> contextProvider;

  public TopicFragmentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TopicFragmentPresenter> create(Provider<Context> contextProvider) {
    return new TopicFragmentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TopicFragmentPresenter instance) {
    // A null target is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static variant with no null check, assigning the provider's value directly.
   */
  public static void injectContext(
      TopicFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
