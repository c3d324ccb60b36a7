/*
 * Produces a new TopicFragmentPresenter on each get() and runs the supplied members injector on
 * it, so its Context is set before anyone uses it.
 */
package com.zalmelio.connotations.android.found.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TopicFragmentPresenter_Factory implements Factory<TopicFragmentPresenter> {
  private final MembersInjector<TopicFragmentPresenter> topicFragmentPresenterMembersInjector;

  public TopicFragmentPresenter_Factory(
      MembersInjector<TopicFragmentPresenter> topicFragmentPresenterMembersInjector) {
    this.topicFragmentPresenterMembersInjector = topicFragmentPresenterMembersInjector;
  }

  @Override
  public TopicFragmentPresenter get() {
    // Construction comes first, because field injection needs an existing instance to write into.
    return MembersInjectors.injectMembers(
        topicFragmentPresenterMembersInjector, new TopicFragmentPresenter());
  }

  public static Factory<TopicFragmentPresenter> create(
      MembersInjector<TopicFragmentPresenter> topicFragmentPresenterMembersInjector) {
    return new TopicFragmentPresenter_Factory(topicFragmentPresenterMembersInjector);
  }
}
