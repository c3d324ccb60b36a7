/*
 * Serves PublishDialog instances by passing the Context from contextProvider to
 * VideoCommentFragmentModule.publishDialog. It depends on the Context binding rather than on the
 * fragment, so the dialog's context is whatever that provider yields.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_PublishDialogFactory implements Factory<PublishDialog> {
  private final VideoCommentFragmentModule module;

  private final Provider<Context> contextProvider;

  public VideoCommentFragmentModule_PublishDialogFactory(
      VideoCommentFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new dialog. A null return is turned into a NullPointerException by
   * checkNotNull.
   */
  @Override
  public PublishDialog get() {
    return Preconditions.checkNotNull(
        module.publishDialog(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishDialog> create(
      VideoCommentFragmentModule module,
      Provider<Context> contextProvider) {
    return new VideoCommentFragmentModule_PublishDialogFactory(module, contextProvider);
  }
}
