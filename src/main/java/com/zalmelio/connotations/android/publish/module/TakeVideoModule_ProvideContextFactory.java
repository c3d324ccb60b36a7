/*
 * Supplies a Context for injection by asking the module to derive one from the activity that
 * activityProvider returns, once per get call. A null result from provideContext is rejected with
 * an exception instead of being handed to the caller.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TakeVideoModule_ProvideContextFactory implements Factory<Context> {
  private final TakeVideoModule module;
  private final Provider<TakeVideoActivity> activityProvider;

  public TakeVideoModule_ProvideContextFactory(
      TakeVideoModule module, Provider<TakeVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider; no activity is fetched until get runs.
   */
  public static Factory<Context> create(
      TakeVideoModule module, Provider<TakeVideoActivity> activityProvider) {
    return new TakeVideoModule_ProvideContextFactory(module, activityProvider);
  }
}
