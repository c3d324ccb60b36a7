/*
 * Builds a SelectVideoAdapter on demand by pulling a Context and a VideoFileInfo list from two
 * providers and handing them to SelectVideoModule.provideAdapter. Nothing is kept between calls,
 * so each get() creates a new adapter from whatever the providers return at that moment.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SelectVideoModule_ProvideAdapterFactory
    implements Factory<SelectVideoAdapter> {
  private final SelectVideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<VideoFileInfo>> listProvider;

  public SelectVideoModule_ProvideAdapterFactory(
      SelectVideoModule module,
      Provider<Context> contextProvider,
      Provider<List<VideoFileInfo>> listProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public SelectVideoAdapter get() {
    // The Context is fetched before the list. The module passes the two values to the adapter
    // constructor in reverse order, list first. A null adapter makes checkNotNull throw with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get(), listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectVideoAdapter> create(
      SelectVideoModule module,
      Provider<Context> contextProvider,
      Provider<List<VideoFileInfo>> listProvider) {
    return new SelectVideoModule_ProvideAdapterFactory(module, contextProvider, listProvider);
  }
}
