/*
 * Supplies the already-selected picture count. Each get() fetches the activity from
 * activityProvider, calls module.alreadySelectedCount and autoboxes the int, so the checkNotNull
 * guard can never fire. Nothing is cached, so each call rereads the Intent. create is a static
 * alternative to the constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPicModule_AlreadySelectedCountFactory implements Factory<Integer> {
  private final SelectPicModule module;

  private final Provider<SelectPicActivity> activityProvider;

  public SelectPicModule_AlreadySelectedCountFactory(
      SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.alreadySelectedCount(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    return new SelectPicModule_AlreadySelectedCountFactory(module, activityProvider);
  }
}
