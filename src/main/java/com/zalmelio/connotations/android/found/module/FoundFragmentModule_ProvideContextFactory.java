/*
 * Supplies a Context by asking a FoundFragmentModule to derive it from the FoundFragment that the
 * provider returns. Nothing is cached, so every get() asks the provider for the fragment again and
 * calls the module again.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.FoundFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoundFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final FoundFragmentModule module;
  private final Provider<FoundFragment> mainFragmentProvider;

  public FoundFragmentModule_ProvideContextFactory(
      FoundFragmentModule module, Provider<FoundFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // A null from the module becomes a NullPointerException here instead of reaching whatever is
    // being injected.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<Context> create(
      com.zalmelio.connotations.android.found.module.FoundFragmentModule module,
      Provider<FoundFragment> mainFragmentProvider) {
    return new FoundFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
