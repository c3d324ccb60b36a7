/*
 * Serves int arrays from VideoCommentFragmentModule.getLocation. It holds only the module because
 * that method takes no fragment. Every get() therefore yields a separate new array.
 */
package com.zalmelio.connotations.android.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCommentFragmentModule_GetLocationFactory implements Factory<int[]> {
  private final VideoCommentFragmentModule module;

  public VideoCommentFragmentModule_GetLocationFactory(VideoCommentFragmentModule module) {
    this.module = module;
  }

  @Override
  public int[] get() {
    return Preconditions.checkNotNull(
        module.getLocation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(VideoCommentFragmentModule module) {
    return new VideoCommentFragmentModule_GetLocationFactory(module);
  }
}
