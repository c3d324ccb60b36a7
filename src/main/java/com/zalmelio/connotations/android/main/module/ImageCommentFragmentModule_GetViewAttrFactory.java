/*
 * Wraps ImageCommentFragmentModule.getViewAttr as a Factory. Each get() pulls the fragment from
 * its provider, reads the view attributes through the module, and passes them through
 * Preconditions.checkNotNull; create is a static shorthand for the constructor.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_GetViewAttrFactory implements Factory<ViewAttr> {
  private final ImageCommentFragmentModule module;

  private final Provider<ImageCommentFragment> commentFragmentProvider;

  public ImageCommentFragmentModule_GetViewAttrFactory(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    this.module = module;
    this.commentFragmentProvider = commentFragmentProvider;
  }

  @Override
  public ViewAttr get() {
    // Unlike the bean factories, this check can throw NullPointerException: when arguments exist
    // without argument_view_attr, getViewAttr returns null.
    return Preconditions.checkNotNull(
        module.getViewAttr(commentFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewAttr> create(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    return new ImageCommentFragmentModule_GetViewAttrFactory(module, commentFragmentProvider);
  }
}
