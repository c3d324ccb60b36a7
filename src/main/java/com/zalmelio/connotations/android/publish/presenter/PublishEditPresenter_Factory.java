/*
 * Builds a new PublishEditPresenter on every get call and passes it through the members injector,
 * so fields such as context are filled before it is returned. The static create method only wraps
 * the injector and builds nothing yet.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishEditPresenter_Factory implements Factory<PublishEditPresenter> {
  private final MembersInjector<PublishEditPresenter> publishEditPresenterMembersInjector;

  public PublishEditPresenter_Factory(
      MembersInjector<PublishEditPresenter> publishEditPresenterMembersInjector) {
    this.publishEditPresenterMembersInjector = publishEditPresenterMembersInjector;
  }

  @Override
  public PublishEditPresenter get() {
    return MembersInjectors.injectMembers(
        publishEditPresenterMembersInjector, new PublishEditPresenter());
  }

  public static Factory<PublishEditPresenter> create(
      MembersInjector<PublishEditPresenter> publishEditPresenterMembersInjector) {
    return new PublishEditPresenter_Factory(publishEditPresenterMembersInjector);
  }
}
