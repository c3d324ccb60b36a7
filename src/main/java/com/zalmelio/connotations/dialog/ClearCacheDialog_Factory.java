/*
 * Builds ClearCacheDialog instances for Dagger. get creates a new dialog from the context supplied
 * by contextProvider and runs the members injector on it before returning it. The static create
 * method wraps the constructor.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearCacheDialog_Factory implements Factory<ClearCacheDialog> {
  private final MembersInjector<ClearCacheDialog> clearCacheDialogMembersInjector;

  private final Provider<Context> contextProvider;

  public ClearCacheDialog_Factory(
      MembersInjector<ClearCacheDialog> clearCacheDialogMembersInjector,
      Provider<Context> contextProvider) {
    this.clearCacheDialogMembersInjector = clearCacheDialogMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearCacheDialog get() {
    // Each get call produces a separate dialog and nothing is cached. A caller that configures a
    // dialog must keep and show that same instance.
    return MembersInjectors.injectMembers(
        clearCacheDialogMembersInjector, new ClearCacheDialog(contextProvider.get()));
  }

  public static Factory<ClearCacheDialog> create(
      MembersInjector<ClearCacheDialog> clearCacheDialogMembersInjector,
      Provider<Context> contextProvider) {
    return new ClearCacheDialog_Factory(clearCacheDialogMembersInjector, contextProvider);
  }
}
