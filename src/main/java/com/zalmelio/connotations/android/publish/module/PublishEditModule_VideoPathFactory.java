/*
 * Supplies the videoPath string. Each get() fetches the activity from activityProvider and calls
 * module.videoPath, which yields "" when the extra is absent. Preconditions.checkNotNull still
 * throws NullPointerException if the extra exists but holds null. Nothing is cached. create is a
 * static alternative to the constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishEditModule_VideoPathFactory implements Factory<String> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  public PublishEditModule_VideoPathFactory(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.videoPath(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditModule_VideoPathFactory(module, activityProvider);
  }
}
