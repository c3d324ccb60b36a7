/*
 * Turns the provided CommentAndReplyFragment into a Context on each get() call through
 * CommentAndReplyModule.provideContext, which returns the fragment's host activity.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentAndReplyModule_ProvideContextFactory implements Factory<Context> {
  private final CommentAndReplyModule module;

  private final Provider<CommentAndReplyFragment> mainFragmentProvider;

  public CommentAndReplyModule_ProvideContextFactory(
      CommentAndReplyModule module, Provider<CommentAndReplyFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // getActivity() returns null while the fragment is not attached, and this check then throws a
    // NullPointerException. Call get() only while the fragment is attached.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the fragment provider. The fragment is read on each later get()
   * call.
   */
  public static Factory<Context> create(
      CommentAndReplyModule module, Provider<CommentAndReplyFragment> mainFragmentProvider) {
    return new CommentAndReplyModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
