/*
 * Wraps ImageCommentFragmentModule.getCommentItem as a Factory. Each get() pulls the fragment from
 * its provider, reads the comment item through the module, and passes it through
 * Preconditions.checkNotNull, which throws on null; create is a static shorthand for the
 * constructor.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_GetCommentItemFactory implements Factory<CommentItemBean> {
  private final ImageCommentFragmentModule module;

  private final Provider<ImageCommentFragment> commentFragmentProvider;

  public ImageCommentFragmentModule_GetCommentItemFactory(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    this.module = module;
    this.commentFragmentProvider = commentFragmentProvider;
  }

  @Override
  public CommentItemBean get() {
    // This check cannot fail, because getCommentItem returns a new CommentItemBean whenever the
    // stored one is missing.
    return Preconditions.checkNotNull(
        module.getCommentItem(commentFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentItemBean> create(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    return new ImageCommentFragmentModule_GetCommentItemFactory(module, commentFragmentProvider);
  }
}
