/*
 * Dagger factory for ImageCommentFragmentPresenter. Each get() builds a new presenter with the
 * no-argument constructor and then runs the stored members injector on it, which fills the
 * injected context field. create() is a static shortcut for the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for {@link ImageCommentFragmentPresenter}.
 */
public final class ImageCommentFragmentPresenter_Factory implements Factory<ImageCommentFragmentPresenter> {
  private final MembersInjector<ImageCommentFragmentPresenter>
      imageCommentFragmentPresenterMembersInjector;

  public ImageCommentFragmentPresenter_Factory(
      MembersInjector<ImageCommentFragmentPresenter> imageCommentFragmentPresenterMembersInjector) {
    this.imageCommentFragmentPresenterMembersInjector =
        imageCommentFragmentPresenterMembersInjector;
  }

  @Override
  public ImageCommentFragmentPresenter get() {
    // injectMembers returns the same instance once injection is done. Nothing is cached, so every
    // call yields a separate presenter.
    return MembersInjectors.injectMembers(
        imageCommentFragmentPresenterMembersInjector, new ImageCommentFragmentPresenter());
  }

  public static Factory<ImageCommentFragmentPresenter> create(
      MembersInjector<ImageCommentFragmentPresenter> imageCommentFragmentPresenterMembersInjector) {
    return new ImageCommentFragmentPresenter_Factory(imageCommentFragmentPresenterMembersInjector);
  }
}
