/*
 * Builds a new ShowBigImagePresenter on every get call and runs it through the members injector
 * before returning it, so any injected members are set first. The static create method only wraps
 * the injector and builds nothing yet.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShowBigImagePresenter_Factory implements Factory<ShowBigImagePresenter> {
  private final MembersInjector<ShowBigImagePresenter> showBigImagePresenterMembersInjector;

  public ShowBigImagePresenter_Factory(
      MembersInjector<ShowBigImagePresenter> showBigImagePresenterMembersInjector) {
    this.showBigImagePresenterMembersInjector = showBigImagePresenterMembersInjector;
  }

  @Override
  public ShowBigImagePresenter get() {
    return MembersInjectors.injectMembers(
        showBigImagePresenterMembersInjector, new ShowBigImagePresenter());
  }

  public static Factory<ShowBigImagePresenter> create(
      MembersInjector<ShowBigImagePresenter> showBigImagePresenterMembersInjector) {
    return new ShowBigImagePresenter_Factory(showBigImagePresenterMembersInjector);
  }
}
