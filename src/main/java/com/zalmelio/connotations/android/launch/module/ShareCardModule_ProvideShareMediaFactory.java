/*
 * Dagger factory that supplies the qualified share-media string from ShareCardModule, read from
 * the share-card activity's intent.
 */
package com.zalmelio.connotations.android.launch.module;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareCardModule_ProvideShareMediaFactory implements Factory<String> {
  private final ShareCardModule module;

  private final Provider<ShareCardActivity> activityProvider;

  public ShareCardModule_ProvideShareMediaFactory(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Reads the intent on every get; the module maps a missing extra to "", so with that module code
   * the null check does not throw.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideShareMedia(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {
    return new ShareCardModule_ProvideShareMediaFactory(module, activityProvider);
  }
}
