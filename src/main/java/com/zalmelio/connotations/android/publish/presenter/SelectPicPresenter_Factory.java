/*
 * Builds a new SelectPicPresenter on every get call and passes it through the members injector, so
 * context is set before the presenter is returned. The static create method only wraps the
 * injector.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectPicPresenter_Factory implements Factory<SelectPicPresenter> {
  private final MembersInjector<SelectPicPresenter> selectPicPresenterMembersInjector;

  public SelectPicPresenter_Factory(
      MembersInjector<SelectPicPresenter> selectPicPresenterMembersInjector) {
    this.selectPicPresenterMembersInjector = selectPicPresenterMembersInjector;
  }

  @Override
  public SelectPicPresenter get() {
    return MembersInjectors.injectMembers(
        selectPicPresenterMembersInjector, new SelectPicPresenter());
  }

  public static Factory<SelectPicPresenter> create(
      MembersInjector<SelectPicPresenter> selectPicPresenterMembersInjector) {
    return new SelectPicPresenter_Factory(selectPicPresenterMembersInjector);
  }
}
