/*
 * Builds a new TakeVideoPresenter on every get call and runs it through the members injector
 * before returning it. The static create method only wraps the injector and creates no presenter.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TakeVideoPresenter_Factory implements Factory<TakeVideoPresenter> {
  private final MembersInjector<TakeVideoPresenter> takeVideoPresenterMembersInjector;

  public TakeVideoPresenter_Factory(
      MembersInjector<TakeVideoPresenter> takeVideoPresenterMembersInjector) {
    this.takeVideoPresenterMembersInjector = takeVideoPresenterMembersInjector;
  }

  @Override
  public TakeVideoPresenter get() {
    return MembersInjectors.injectMembers(
        takeVideoPresenterMembersInjector, new TakeVideoPresenter());
  }

  public static Factory<TakeVideoPresenter> create(
      MembersInjector<TakeVideoPresenter> takeVideoPresenterMembersInjector) {
    return new TakeVideoPresenter_Factory(takeVideoPresenterMembersInjector);
  }
}
