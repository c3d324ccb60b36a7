/*
 * Supplies the isOnlyShow flag. It takes the current ShowBigImageActivity from its provider and
 * lets ShowBigImageModule.isOnlyShow read the flag from the Intent, again on every get().
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowBigImageModule_IsOnlyShowFactory implements Factory<Boolean> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_IsOnlyShowFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed, so the null check cannot trip. A launch without the extra
    // gives false.
    return Preconditions.checkNotNull(
        module.isOnlyShow(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_IsOnlyShowFactory(module, activityProvider);
  }
}
