/*
 * Supplies a NewsAdapter by passing whatever Context binding the graph resolves to
 * RecommendFragmentModule.videoListAdapter. It depends on a Context provider rather than on the
 * fragment, and each get() call asks the module again.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_VideoListAdapterFactory implements Factory<NewsAdapter> {
  private final RecommendFragmentModule module;

  private final Provider<Context> contextProvider;

  public RecommendFragmentModule_VideoListAdapterFactory(RecommendFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsAdapter get() {
    // A null adapter from the module stops here with a NullPointerException carrying this message
    // rather than reaching the injected field.
    return Preconditions.checkNotNull(
        module.videoListAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(RecommendFragmentModule module,
      Provider<Context> contextProvider) {
    return new RecommendFragmentModule_VideoListAdapterFactory(module, contextProvider);
  }
}
