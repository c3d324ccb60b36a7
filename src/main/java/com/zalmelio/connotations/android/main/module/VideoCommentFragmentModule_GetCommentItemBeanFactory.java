/*
 * Serves CommentItemBean values by calling VideoCommentFragmentModule.getCommentItemBean with the
 * fragment from mainFragmentProvider. The constructor and create only capture the module and
 * provider, and no result is stored between calls.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_GetCommentItemBeanFactory implements Factory<CommentItemBean> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_GetCommentItemBeanFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * Each call reads the fragment's arguments again. A null from the module ends in a
   * NullPointerException with the shown message.
   */
  @Override
  public CommentItemBean get() {
    return Preconditions.checkNotNull(
        module.getCommentItemBean(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentItemBean> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_GetCommentItemBeanFactory(module, mainFragmentProvider);
  }
}
