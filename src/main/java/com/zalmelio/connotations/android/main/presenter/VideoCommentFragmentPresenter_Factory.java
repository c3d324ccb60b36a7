/*
 * Supplies VideoCommentFragmentPresenter objects. Each get call makes a new presenter with the
 * no-arg constructor and runs the stored members injector on it, and create is a static equivalent
 * of the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoCommentFragmentPresenter_Factory
    implements Factory<VideoCommentFragmentPresenter> {
  /**
   * This injector is kept for the factory's lifetime and applied to each presenter get creates.
   */
  private final MembersInjector<VideoCommentFragmentPresenter>
      videoCommentFragmentPresenterMembersInjector;

  public VideoCommentFragmentPresenter_Factory(
      MembersInjector<VideoCommentFragmentPresenter> videoCommentFragmentPresenterMembersInjector) {
    this.videoCommentFragmentPresenterMembersInjector =
        videoCommentFragmentPresenterMembersInjector;
  }

  @Override
  public VideoCommentFragmentPresenter get() {
    // No instance is cached, so each caller gets its own presenter.
    return MembersInjectors.injectMembers(
        videoCommentFragmentPresenterMembersInjector, new VideoCommentFragmentPresenter());
  }

  public static Factory<VideoCommentFragmentPresenter> create(
      MembersInjector<VideoCommentFragmentPresenter>
          videoCommentFragmentPresenterMembersInjector) {
    return new VideoCommentFragmentPresenter_Factory(videoCommentFragmentPresenterMembersInjector);
  }
}
