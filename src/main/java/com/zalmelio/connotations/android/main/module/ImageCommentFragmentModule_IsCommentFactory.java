/*
 * Wraps the qualified ImageCommentFragmentModule.isComment flag as a Factory of Boolean. Each
 * get() pulls the fragment from its provider and boxes the module's primitive result; create is a
 * static shorthand for the constructor.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_IsCommentFactory implements Factory<Boolean> {
  private final ImageCommentFragmentModule module;

  private final Provider<ImageCommentFragment> commentFragmentProvider;

  public ImageCommentFragmentModule_IsCommentFactory(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    this.module = module;
    this.commentFragmentProvider = commentFragmentProvider;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean, and autoboxing it never yields null, so this check
    // never fails.
    return Preconditions.checkNotNull(
        module.isComment(commentFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    return new ImageCommentFragmentModule_IsCommentFactory(module, commentFragmentProvider);
  }
}
