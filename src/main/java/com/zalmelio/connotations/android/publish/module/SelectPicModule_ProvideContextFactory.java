/*
 * Supplies a Context for injection by taking the current SelectPicActivity from its provider and
 * passing it to SelectPicModule.provideContext. Nothing is cached, so each get() call repeats both
 * steps.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPicModule_ProvideContextFactory implements Factory<Context> {
  private final SelectPicModule module;

  private final Provider<SelectPicActivity> activityProvider;

  public SelectPicModule_ProvideContextFactory(
      SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    return new SelectPicModule_ProvideContextFactory(module, activityProvider);
  }
}
