/*
 * Serves the boolean qualified "isNeedLoad" by calling VideoCommentFragmentModule.isNeedLoadData
 * with the fragment from mainFragmentProvider. The constructor and create keep only the two
 * references, so each get() rereads the fragment's arguments.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_IsNeedLoadDataFactory implements Factory<Boolean> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_IsNeedLoadDataFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * The boolean is boxed to Boolean. An absent "argument_is_need_loadData" key or bundle gives
   * false.
   */
  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.isNeedLoadData(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_IsNeedLoadDataFactory(module, mainFragmentProvider);
  }
}
