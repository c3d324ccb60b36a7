/*
 * Supplies the ArrayList<String> from PublishEditModule.getPicList. Each get() fetches the
 * activity from activityProvider, asks the module for the list and passes it through
 * Preconditions.checkNotNull, which throws NullPointerException with the given message on null.
 * Nothing is cached, so every call rereads the Intent. create is a static alternative to the
 * constructor.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PublishEditModule_GetPicListFactory implements Factory<ArrayList<String>> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  public PublishEditModule_GetPicListFactory(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    return Preconditions.checkNotNull(
        module.getPicList(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<String>> create(
      PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditModule_GetPicListFactory(module, activityProvider);
  }
}
