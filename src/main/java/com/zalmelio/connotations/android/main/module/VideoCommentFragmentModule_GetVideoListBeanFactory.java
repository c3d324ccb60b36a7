/*
 * Serves NewsItemBean values by passing the fragment from mainFragmentProvider to
 * VideoCommentFragmentModule.getVideoListBean. The constructor and the static create only keep the
 * two references until get() is called.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_GetVideoListBeanFactory implements Factory<NewsItemBean> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_GetVideoListBeanFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * Each call resolves the fragment and reruns getVideoListBean, so later changes to the arguments
   * are seen. checkNotNull throws a NullPointerException on a null result.
   */
  @Override
  public NewsItemBean get() {
    return Preconditions.checkNotNull(
        module.getVideoListBean(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemBean> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_GetVideoListBeanFactory(module, mainFragmentProvider);
  }
}
