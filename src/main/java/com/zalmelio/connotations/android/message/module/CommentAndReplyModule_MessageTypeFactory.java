/*
 * Resolves the message-type String on each get() call. It asks its provider for the
 * CommentAndReplyFragment and reads the type through CommentAndReplyModule.messageType, so the
 * fragment is needed only when get() runs.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentAndReplyModule_MessageTypeFactory implements Factory<String> {
  private final CommentAndReplyModule module;

  private final Provider<CommentAndReplyFragment> noReadMessageFragmentProvider;

  public CommentAndReplyModule_MessageTypeFactory(
      CommentAndReplyModule module,
      Provider<CommentAndReplyFragment> noReadMessageFragmentProvider) {
    this.module = module;
    this.noReadMessageFragmentProvider = noReadMessageFragmentProvider;
  }

  @Override
  public String get() {
    // The module falls back to "" when arguments or the key are missing, so this check passes for
    // any fragment the provider returns. For example, a fragment whose arguments hold "good" under
    // "messageType" yields "good".
    return Preconditions.checkNotNull(
        module.messageType(noReadMessageFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and the provider. Neither is called until get() runs.
   */
  public static Factory<String> create(
      CommentAndReplyModule module,
      Provider<CommentAndReplyFragment> noReadMessageFragmentProvider) {
    return new CommentAndReplyModule_MessageTypeFactory(module, noReadMessageFragmentProvider);
  }
}
