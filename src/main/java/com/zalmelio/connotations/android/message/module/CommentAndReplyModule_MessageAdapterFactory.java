/*
 * Builds a new NoReadMessageAdapter on each get() call. It takes a Context from its provider and
 * passes it to CommentAndReplyModule.messageAdapter. No instance is cached, so every injection
 * gets its own adapter.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentAndReplyModule_MessageAdapterFactory implements Factory<NoReadMessageAdapter> {
  private final CommentAndReplyModule module;

  private final Provider<Context> contextProvider;

  public CommentAndReplyModule_MessageAdapterFactory(
      CommentAndReplyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoReadMessageAdapter get() {
    // The Context is fetched first, so a failing context provider fails before the module runs. A
    // null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.messageAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoReadMessageAdapter> create(
      CommentAndReplyModule module, Provider<Context> contextProvider) {
    return new CommentAndReplyModule_MessageAdapterFactory(module, contextProvider);
  }
}
