/*
 * Serves the position binding by passing the fragment from mainFragmentProvider to
 * VideoCommentFragmentModule.fragmentPosition. The constructor and create only store the module
 * and provider. Nothing is cached, so each get() reads the arguments again.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_FragmentPositionFactory implements Factory<Integer> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_FragmentPositionFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * The int result is boxed to Integer before it reaches checkNotNull.
   */
  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.fragmentPosition(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_FragmentPositionFactory(module, mainFragmentProvider);
  }
}
