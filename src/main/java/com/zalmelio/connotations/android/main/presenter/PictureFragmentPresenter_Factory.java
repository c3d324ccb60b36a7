/*
 * Supplies PictureFragmentPresenter instances: get builds one with the no-argument constructor and
 * runs the stored members injector on it before returning it.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PictureFragmentPresenter_Factory implements Factory<PictureFragmentPresenter> {
  /**
   * Applied to every presenter that get creates, so injected fields are set before the caller
   * receives the instance.
   */
  private final MembersInjector<PictureFragmentPresenter> pictureFragmentPresenterMembersInjector;

  public PictureFragmentPresenter_Factory(
      MembersInjector<PictureFragmentPresenter> pictureFragmentPresenterMembersInjector) {
    this.pictureFragmentPresenterMembersInjector = pictureFragmentPresenterMembersInjector;
  }

  @Override
  public PictureFragmentPresenter get() {
    // Nothing is cached, so each call returns a new, separately injected presenter.
    return MembersInjectors.injectMembers(
        pictureFragmentPresenterMembersInjector, new PictureFragmentPresenter());
  }

  public static Factory<PictureFragmentPresenter> create(
      MembersInjector<PictureFragmentPresenter> pictureFragmentPresenterMembersInjector) {
    return new PictureFragmentPresenter_Factory(pictureFragmentPresenterMembersInjector);
  }
}
