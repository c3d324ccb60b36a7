/*
 * Supplies a Context for the video picker. It fetches the current SelectVideoActivity from its
 * provider and passes it to SelectVideoModule.provideContext, which returns the activity itself,
 * and does this anew on every get().
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectVideoModule_ProvideContextFactory implements Factory<Context> {
  private final SelectVideoModule module;

  private final Provider<SelectVideoActivity> activityProvider;

  public SelectVideoModule_ProvideContextFactory(
      SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // A null result would make checkNotNull throw a NullPointerException with this message, so
    // callers never receive a null Context.
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {
    return new SelectVideoModule_ProvideContextFactory(module, activityProvider);
  }
}
