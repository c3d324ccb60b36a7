/*
 * Serves the Context binding by calling VideoCommentFragmentModule.provideContext with the
 * fragment from mainFragmentProvider. PublishDialog creation draws its Context through this
 * binding, so the dialog is tied to the hosting activity.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_ProvideContextFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * While the fragment is detached, getActivity() gives null, and checkNotNull then throws a
   * NullPointerException with the shown message.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
