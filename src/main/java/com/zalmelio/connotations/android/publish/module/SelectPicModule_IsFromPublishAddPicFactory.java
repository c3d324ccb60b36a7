/*
 * Supplies the isFromPublish flag. Each get() fetches the activity from activityProvider, calls
 * module.isFromPublishAddPic and autoboxes the boolean, so the checkNotNull guard can never fire.
 * Nothing is cached, so each call rereads the Intent. create is a static alternative to the
 * constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPicModule_IsFromPublishAddPicFactory implements Factory<Boolean> {
  private final SelectPicModule module;

  private final Provider<SelectPicActivity> activityProvider;

  public SelectPicModule_IsFromPublishAddPicFactory(
      SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.isFromPublishAddPic(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    return new SelectPicModule_IsFromPublishAddPicFactory(module, activityProvider);
  }
}
