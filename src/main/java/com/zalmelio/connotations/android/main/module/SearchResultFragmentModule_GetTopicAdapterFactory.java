/*
 * Supplies a TopicAdapter by passing the graph's Context to
 * SearchResultFragmentModule.getTopicAdapter. Every get() call yields a new adapter holding its
 * own empty list, and create() builds an instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.TopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultFragmentModule_GetTopicAdapterFactory
    implements Factory<TopicAdapter> {
  private final SearchResultFragmentModule module;

  private final Provider<Context> contextProvider;

  public SearchResultFragmentModule_GetTopicAdapterFactory(
      SearchResultFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopicAdapter get() {
    // A null adapter from the module is turned into a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.getTopicAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicAdapter> create(
      SearchResultFragmentModule module, Provider<Context> contextProvider) {
    return new SearchResultFragmentModule_GetTopicAdapterFactory(module, contextProvider);
  }
}
