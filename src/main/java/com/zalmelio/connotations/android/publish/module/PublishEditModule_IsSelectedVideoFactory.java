/*
 * Supplies the isSelectedVideo flag. Each get() fetches the activity from activityProvider, calls
 * module.isSelectedVideo and autoboxes the primitive result, so the checkNotNull guard can never
 * fire. Nothing is cached, so every call rereads the Intent. create is a static alternative to the
 * constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishEditModule_IsSelectedVideoFactory implements Factory<Boolean> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  public PublishEditModule_IsSelectedVideoFactory(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.isSelectedVideo(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditModule_IsSelectedVideoFactory(module, activityProvider);
  }
}
