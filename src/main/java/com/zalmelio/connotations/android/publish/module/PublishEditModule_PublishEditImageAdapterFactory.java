/*
 * Supplies PublishEditImageAdapter. Each get() takes a Context from contextProvider and calls
 * module.publishEditImageAdapter, so every call builds a new adapter, since this factory keeps
 * none. Preconditions.checkNotNull throws NullPointerException with the given message on a null
 * result. create is a static alternative to the constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishEditModule_PublishEditImageAdapterFactory
    implements Factory<PublishEditImageAdapter> {
  private final PublishEditModule module;

  private final Provider<Context> contextProvider;

  public PublishEditModule_PublishEditImageAdapterFactory(
      PublishEditModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublishEditImageAdapter get() {
    return Preconditions.checkNotNull(
        module.publishEditImageAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishEditImageAdapter> create(
      PublishEditModule module, Provider<Context> contextProvider) {
    return new PublishEditModule_PublishEditImageAdapterFactory(module, contextProvider);
  }
}
