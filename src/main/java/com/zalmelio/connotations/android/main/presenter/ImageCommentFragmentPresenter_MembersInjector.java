/*
 * Fills the injected context field of an ImageCommentFragmentPresenter from a Provider<Context>.
 * The factory calls injectMembers right after constructing each presenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ImageCommentFragmentPresenter}.
 */
public final class ImageCommentFragmentPresenter_MembersInjector
    implements MembersInjector<ImageCommentFragmentPresenter> {
  private final Provider<Context> contextProvider;

  public ImageCommentFragmentPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ImageCommentFragmentPresenter> create(
      Provider<Context> contextProvider) {
    return new ImageCommentFragmentPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ImageCommentFragmentPresenter instance) {
    // Rejects null before touching the instance. Each injection asks the provider again, so
    // whether presenters share a Context depends on the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectContext(
      ImageCommentFragmentPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
