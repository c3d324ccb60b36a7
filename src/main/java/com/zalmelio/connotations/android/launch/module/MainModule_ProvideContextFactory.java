/*
 * Dagger factory that yields the main activity as a Context by passing the provided activity to
 * MainModule.provideContext.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideContextFactory implements Factory<Context> {
  private final MainModule module;

  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvideContextFactory(
      MainModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * Calls the module again on each get, with no caching; a null result throws NullPointerException
   * carrying the message below.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that wraps the module and provider, the same as calling the constructor.
   */
  public static Factory<Context> create(
      MainModule module, Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvideContextFactory(module, mainActivityProvider);
  }
}
