/*
 * Creates FollowTopicFragmentPresenter instances for injection. Each get() constructs a new
 * presenter and runs the members injector on it, so the Context field is filled before the
 * presenter is returned.
 */
package com.zalmelio.connotations.android.found.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowTopicFragmentPresenter_Factory
    implements Factory<FollowTopicFragmentPresenter> {
  private final MembersInjector<FollowTopicFragmentPresenter>
      followTopicFragmentPresenterMembersInjector;

  public FollowTopicFragmentPresenter_Factory(
      MembersInjector<FollowTopicFragmentPresenter> followTopicFragmentPresenterMembersInjector) {
    this.followTopicFragmentPresenterMembersInjector =
        followTopicFragmentPresenterMembersInjector;
  }

  @Override
  public FollowTopicFragmentPresenter get() {
    // Construction must come before member injection, because the field can only be set on an
    // existing object.
    return MembersInjectors.injectMembers(
        followTopicFragmentPresenterMembersInjector, new FollowTopicFragmentPresenter());
  }

  public static Factory<FollowTopicFragmentPresenter> create(
      MembersInjector<FollowTopicFragmentPresenter>
          followTopicFragmentPresenterMembersInjector) {
    return new FollowTopicFragmentPresenter_Factory(
        followTopicFragmentPresenterMembersInjector);
  }
}
