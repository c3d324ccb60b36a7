/*
 * Supplies the SingleImageDirectories list by handing the current ShowBigImageActivity to
 * ShowBigImageModule.provideImageDirectory. That method reads the image_directory extra from the
 * launching Intent, and the lookup is repeated on every get().
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowBigImageModule_ProvideImageDirectoryFactory
    implements Factory<List<SingleImageDirectories>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_ProvideImageDirectoryFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<SingleImageDirectories> get() {
    // When image_directory is absent, the module returns an empty list and the check passes. When
    // the key is present but holds null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideImageDirectory(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SingleImageDirectories>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_ProvideImageDirectoryFactory(module, activityProvider);
  }
}
