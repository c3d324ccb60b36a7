/*
 * Dagger factory that returns the welcome activity as a Context through
 * WelcomeModule.provideContext.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvideContextFactory implements Factory<Context> {
  private final WelcomeModule module;

  private final Provider<WelcomeActivity> activityProvider;

  public WelcomeModule_ProvideContextFactory(
      WelcomeModule module, Provider<WelcomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Calls the provider and the module on every get without caching; a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same arguments.
   */
  public static Factory<Context> create(
      WelcomeModule module, Provider<WelcomeActivity> activityProvider) {
    return new WelcomeModule_ProvideContextFactory(module, activityProvider);
  }
}
