/*
 * Serves CollectBean values by passing the fragment from mainFragmentProvider to
 * VideoCommentFragmentModule.getCollect. The constructor and the static create only store both
 * references. The fragment is fetched lazily on each get(), not when the factory is built.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_GetCollectFactory implements Factory<CollectBean> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_GetCollectFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * Each call reruns getCollect. checkNotNull throws a NullPointerException with the given message
   * if the module returns null.
   */
  @Override
  public CollectBean get() {
    return Preconditions.checkNotNull(
        module.getCollect(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectBean> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_GetCollectFactory(module, mainFragmentProvider);
  }
}
