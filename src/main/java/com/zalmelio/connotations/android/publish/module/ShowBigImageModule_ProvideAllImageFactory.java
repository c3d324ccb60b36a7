/*
 * Supplies the SingleImageModel list by giving the current ShowBigImageActivity to
 * ShowBigImageModule.provideAllImage. That method reads the all_image extra, or returns an empty
 * list when the key is absent.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowBigImageModule_ProvideAllImageFactory
    implements Factory<List<SingleImageModel>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ShowBigImageModule_ProvideAllImageFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<SingleImageModel> get() {
    // A key that is present but holds null comes back as null from the module. checkNotNull then
    // throws a NullPointerException with this message rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideAllImage(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SingleImageModel>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ShowBigImageModule_ProvideAllImageFactory(module, activityProvider);
  }
}
