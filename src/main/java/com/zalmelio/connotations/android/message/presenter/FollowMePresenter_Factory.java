/*
 * Creates FollowMePresenter instances for Dagger by constructing one with the no-argument
 * constructor and passing it through the stored members injector before returning it. A new
 * presenter is built on every get() call, and create only wraps the constructor.
 */
package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowMePresenter_Factory implements Factory<FollowMePresenter> {
  private final MembersInjector<FollowMePresenter> followMePresenterMembersInjector;

  public FollowMePresenter_Factory(
      MembersInjector<FollowMePresenter> followMePresenterMembersInjector) {
    this.followMePresenterMembersInjector = followMePresenterMembersInjector;
  }

  @Override
  public FollowMePresenter get() {
    return MembersInjectors.injectMembers(followMePresenterMembersInjector, new FollowMePresenter());
  }

  public static Factory<FollowMePresenter> create(
      MembersInjector<FollowMePresenter> followMePresenterMembersInjector) {
    return new FollowMePresenter_Factory(followMePresenterMembersInjector);
  }
}
