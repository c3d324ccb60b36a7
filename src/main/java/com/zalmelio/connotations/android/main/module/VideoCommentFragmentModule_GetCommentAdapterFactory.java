/*
 * Serves CommentAdapter instances by handing the fragment from mainFragmentProvider to
 * VideoCommentFragmentModule.getCommentAdapter. The fragment is resolved only when get() runs, so
 * the fragment must already have a context at that point.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_GetCommentAdapterFactory implements Factory<CommentAdapter> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_GetCommentAdapterFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * Every call builds a new adapter. checkNotNull turns a null return into a NullPointerException
   * carrying the shown message.
   */
  @Override
  public CommentAdapter get() {
    return Preconditions.checkNotNull(
        module.getCommentAdapter(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentAdapter> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_GetCommentAdapterFactory(module, mainFragmentProvider);
  }
}
