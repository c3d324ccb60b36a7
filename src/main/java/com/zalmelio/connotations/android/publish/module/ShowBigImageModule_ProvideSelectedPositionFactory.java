/*
 * Supplies the selectedPosition integer. It passes the current ShowBigImageActivity to
 * ShowBigImageModule.provideSelectedPosition, which reads that Intent extra, and repeats the
 * lookup on every get().
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowBigImageModule_ProvideSelectedPositionFactory
    implements Factory<Integer> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_ProvideSelectedPositionFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int is boxed before the check, so no null can occur. A missing selectedPosition extra
    // gives 0, which looks the same as position zero.
    return Preconditions.checkNotNull(
        module.provideSelectedPosition(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_ProvideSelectedPositionFactory(module, activityProvider);
  }
}
