/*
 * Builds BottomDialog instances for Dagger. get constructs one with the context from
 * contextProvider, then passes it through the members injector to fill its injected members.
 * create is a static shortcut for the constructor.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BottomDialog_Factory implements Factory<BottomDialog> {
  private final MembersInjector<BottomDialog> bottomDialogMembersInjector;

  private final Provider<Context> contextProvider;

  public BottomDialog_Factory(
      MembersInjector<BottomDialog> bottomDialogMembersInjector,
      Provider<Context> contextProvider) {
    this.bottomDialogMembersInjector = bottomDialogMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomDialog get() {
    // Construction comes first, so the injector works on a fully built dialog. A new dialog is
    // made on every get.
    return MembersInjectors.injectMembers(
        bottomDialogMembersInjector, new BottomDialog(contextProvider.get()));
  }

  public static Factory<BottomDialog> create(
      MembersInjector<BottomDialog> bottomDialogMembersInjector,
      Provider<Context> contextProvider) {
    return new BottomDialog_Factory(bottomDialogMembersInjector, contextProvider);
  }
}
