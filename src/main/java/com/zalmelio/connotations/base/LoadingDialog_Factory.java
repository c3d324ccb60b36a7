/*
 * Produces LoadingDialog instances for injection. Each get() builds a new dialog from the Context
 * the provider currently supplies, then runs the members injector on it before returning it.
 */
package com.zalmelio.connotations.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadingDialog_Factory implements Factory<LoadingDialog> {
  private final MembersInjector<LoadingDialog> loadingDialogMembersInjector;

  private final Provider<Context> contextProvider;

  public LoadingDialog_Factory(
      MembersInjector<LoadingDialog> loadingDialogMembersInjector, Provider<Context> contextProvider) {
    this.loadingDialogMembersInjector = loadingDialogMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingDialog get() {
    // MembersInjectors.injectMembers returns the same instance once the injector has run on it.
    return MembersInjectors.injectMembers(
        loadingDialogMembersInjector, new LoadingDialog(contextProvider.get()));
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<LoadingDialog> create(
      MembersInjector<LoadingDialog> loadingDialogMembersInjector,
      Provider<Context> contextProvider) {
    return new LoadingDialog_Factory(loadingDialogMembersInjector, contextProvider);
  }
}
