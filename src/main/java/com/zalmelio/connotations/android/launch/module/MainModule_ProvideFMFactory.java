/*
 * Dagger factory that supplies the main activity's support FragmentManager through
 * MainModule.provideFM.
 */
package com.zalmelio.connotations.android.launch.module;

import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFMFactory implements Factory<FragmentManager> {
  private final MainModule module;

  /**
   * Resolved on each get, so the manager comes from whatever activity the provider returns at that
   * moment.
   */
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvideFMFactory(
      MainModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * No caching; a null manager from the module throws NullPointerException with the message below.
   */
  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFM(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(
      MainModule module, Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvideFMFactory(module, mainActivityProvider);
  }
}
