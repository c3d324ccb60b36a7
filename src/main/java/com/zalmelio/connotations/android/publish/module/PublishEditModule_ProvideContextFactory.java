/*
 * Supplies a Context by asking the module's provideContext for the activity that activityProvider
 * returns. Preconditions.checkNotNull throws NullPointerException with the given message if that
 * is null. The factory keeps no instance of its own, so each get() goes back to activityProvider.
 * create is a static alternative to the constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishEditModule_ProvideContextFactory implements Factory<Context> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  public PublishEditModule_ProvideContextFactory(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditModule_ProvideContextFactory(module, activityProvider);
  }
}
