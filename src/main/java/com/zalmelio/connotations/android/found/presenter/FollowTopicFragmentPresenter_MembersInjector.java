/*
 * Fills the package-private Context field of a FollowTopicFragmentPresenter from a provider. The
 * field has no access modifier, so this injector must sit in the same package.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowTopicFragmentPresenter_MembersInjector
    implements MembersInjector<FollowTopicFragmentPresenter> {
  private final Provider<Context> contextProvider;

  public FollowTopicFragmentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FollowTopicFragmentPresenter> create(
      Provider<Context> contextProvider) {
    return new FollowTopicFragmentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FollowTopicFragmentPresenter instance) {
    // A null target fails at once with a clear message, instead of a bare NullPointerException on
    // the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static variant that skips the null check and assigns straight from the provider.
   */
  public static void injectContext(
      FollowTopicFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
