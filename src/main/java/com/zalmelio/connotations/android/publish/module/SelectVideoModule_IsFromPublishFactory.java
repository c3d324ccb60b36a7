/*
 * Supplies the isFromPublish flag. It takes the current SelectVideoActivity from its provider and
 * asks SelectVideoModule.isFromPublish to read the flag from the activity's Intent, repeating the
 * lookup on each get().
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectVideoModule_IsFromPublishFactory implements Factory<Boolean> {
  private final SelectVideoModule module;

  private final Provider<SelectVideoActivity> activityProvider;

  public SelectVideoModule_IsFromPublishFactory(
      SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean, which is boxed here, so this null check never fails.
    // A missing extra yields false, not null.
    return Preconditions.checkNotNull(
        module.isFromPublish(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {
    return new SelectVideoModule_IsFromPublishFactory(module, activityProvider);
  }
}
