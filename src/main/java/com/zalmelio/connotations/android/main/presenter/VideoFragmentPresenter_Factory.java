/*
 * Supplies VideoFragmentPresenter objects. Each get call constructs a new presenter and runs the
 * stored members injector on it before returning it, and create is a static shortcut for the
 * constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoFragmentPresenter_Factory implements Factory<VideoFragmentPresenter> {
  /**
   * This injector is applied to every presenter that get returns.
   */
  private final MembersInjector<VideoFragmentPresenter> videoFragmentPresenterMembersInjector;

  public VideoFragmentPresenter_Factory(
      MembersInjector<VideoFragmentPresenter> videoFragmentPresenterMembersInjector) {
    this.videoFragmentPresenterMembersInjector = videoFragmentPresenterMembersInjector;
  }

  @Override
  public VideoFragmentPresenter get() {
    // Each call yields a distinct presenter; none is reused.
    return MembersInjectors.injectMembers(
        videoFragmentPresenterMembersInjector, new VideoFragmentPresenter());
  }

  public static Factory<VideoFragmentPresenter> create(
      MembersInjector<VideoFragmentPresenter> videoFragmentPresenterMembersInjector) {
    return new VideoFragmentPresenter_Factory(videoFragmentPresenterMembersInjector);
  }
}
