/*
 * Supplies the picList strings by passing the current ShowBigImageActivity to
 * ShowBigImageModule.picList. That method returns the string array list extra, or a new empty list
 * when the key is absent.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowBigImageModule_PicListFactory implements Factory<List<String>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_PicListFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    // If the Intent holds the key with a null value, the module returns null and checkNotNull
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.picList(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_PicListFactory(module, activityProvider);
  }
}
