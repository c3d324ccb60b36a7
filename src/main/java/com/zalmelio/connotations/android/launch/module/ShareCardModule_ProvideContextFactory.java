/*
 * Dagger factory exposing the share-card activity as a Context via ShareCardModule.provideContext.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareCardModule_ProvideContextFactory implements Factory<Context> {
  private final ShareCardModule module;

  /**
   * Supplies the ShareCardActivity that is passed to the module on each get.
   */
  private final Provider<ShareCardActivity> mainActivityProvider;

  public ShareCardModule_ProvideContextFactory(
      ShareCardModule module, Provider<ShareCardActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * Not cached: each call asks the provider and the module again, and a null result throws
   * NullPointerException with the message.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      ShareCardModule module, Provider<ShareCardActivity> mainActivityProvider) {
    return new ShareCardModule_ProvideContextFactory(module, mainActivityProvider);
  }
}
