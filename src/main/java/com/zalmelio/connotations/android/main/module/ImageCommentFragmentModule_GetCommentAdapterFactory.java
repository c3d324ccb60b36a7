/*
 * Wraps ImageCommentFragmentModule.getCommentAdapter as a Factory. Each get() fetches the fragment
 * from the provider, has the module build a CommentAdapter on that fragment's context, and
 * null-checks the result with Preconditions.checkNotNull; create is a static shorthand for the
 * constructor.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_GetCommentAdapterFactory implements Factory<CommentAdapter> {
  private final ImageCommentFragmentModule module;

  private final Provider<ImageCommentFragment> commentFragmentProvider;

  public ImageCommentFragmentModule_GetCommentAdapterFactory(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    this.module = module;
    this.commentFragmentProvider = commentFragmentProvider;
  }

  @Override
  public CommentAdapter get() {
    // Because the module method builds a new adapter with new, this check never fails, and every
    // get() yields a separate adapter.
    return Preconditions.checkNotNull(
        module.getCommentAdapter(commentFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentAdapter> create(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    return new ImageCommentFragmentModule_GetCommentAdapterFactory(module, commentFragmentProvider);
  }
}
