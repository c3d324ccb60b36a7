/*
 * Supplies a Context for the image viewer. It fetches the current ShowBigImageActivity from its
 * provider and passes it to ShowBigImageModule.provideContext, which returns the activity itself,
 * on every get().
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowBigImageModule_ProvideContextFactory implements Factory<Context> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_ProvideContextFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // Guards against a null Context. checkNotNull throws a NullPointerException carrying this
    // message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_ProvideContextFactory(module, activityProvider);
  }
}
