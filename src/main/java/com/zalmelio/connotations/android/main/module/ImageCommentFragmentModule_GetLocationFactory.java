/*
 * Wraps ImageCommentFragmentModule.getLocation as a Factory. It needs no fragment provider because
 * getLocation takes no arguments.
 */
package com.zalmelio.connotations.android.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCommentFragmentModule_GetLocationFactory implements Factory<int[]> {
  private final ImageCommentFragmentModule module;

  public ImageCommentFragmentModule_GetLocationFactory(
      ImageCommentFragmentModule module) {
    this.module = module;
  }

  @Override
  public int[] get() {
    // The module returns a new int[2] on every call, so this check never fails and each get()
    // gives a distinct array.
    return Preconditions.checkNotNull(
        module.getLocation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(
      ImageCommentFragmentModule module) {
    return new ImageCommentFragmentModule_GetLocationFactory(module);
  }
}
