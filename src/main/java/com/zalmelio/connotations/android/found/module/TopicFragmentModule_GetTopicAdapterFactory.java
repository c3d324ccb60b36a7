/*
 * Builds a TopicAdapter through TopicFragmentModule.getTopicAdapter, taking the Context from its
 * own provider first. Each get() yields a new adapter backed by a new empty list.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.TopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicFragmentModule_GetTopicAdapterFactory implements Factory<TopicAdapter> {
  private final TopicFragmentModule module;

  private final Provider<Context> contextProvider;

  public TopicFragmentModule_GetTopicAdapterFactory(
      TopicFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopicAdapter get() {
    // The Context provider runs before the module, so a failure there surfaces before any adapter
    // exists. A null adapter from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.getTopicAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicAdapter> create(
      TopicFragmentModule module, Provider<Context> contextProvider) {
    return new TopicFragmentModule_GetTopicAdapterFactory(module, contextProvider);
  }
}
