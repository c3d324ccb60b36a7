/*
 * Builds a new SelectVideoPresenter on every get call and passes it through the members injector,
 * so context is filled before the presenter is returned. The static create method only wraps the
 * injector and builds nothing.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectVideoPresenter_Factory implements Factory<SelectVideoPresenter> {
  private final MembersInjector<SelectVideoPresenter> selectVideoPresenterMembersInjector;

  public SelectVideoPresenter_Factory(
      MembersInjector<SelectVideoPresenter> selectVideoPresenterMembersInjector) {
    this.selectVideoPresenterMembersInjector = selectVideoPresenterMembersInjector;
  }

  @Override
  public SelectVideoPresenter get() {
    return MembersInjectors.injectMembers(
        selectVideoPresenterMembersInjector, new SelectVideoPresenter());
  }

  public static Factory<SelectVideoPresenter> create(
      MembersInjector<SelectVideoPresenter> selectVideoPresenterMembersInjector) {
    return new SelectVideoPresenter_Factory(selectVideoPresenterMembersInjector);
  }
}
