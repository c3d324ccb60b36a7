/*
 * Supplies the untagged List<String> binding by passing the current ShowBigImageActivity to
 * ShowBigImageModule.provideFilePath. That method reads the file_path extra, or returns an empty
 * list when the key is absent.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowBigImageModule_ProvideFilePathFactory
    implements Factory<List<String>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_ProvideFilePathFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    // A file_path key mapped to null yields null from the module, and checkNotNull turns that into
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFilePath(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_ProvideFilePathFactory(module, activityProvider);
  }
}
