/*
 * Supplies VerifyCodeDialog instances to dagger: each get() constructs a new dialog from the
 * provided Context and then applies the members injector to it before returning it.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyCodeDialog_Factory implements Factory<VerifyCodeDialog> {
  private final MembersInjector<VerifyCodeDialog> verifyCodeDialogMembersInjector;

  private final Provider<Context> contextProvider;

  public VerifyCodeDialog_Factory(
      MembersInjector<VerifyCodeDialog> verifyCodeDialogMembersInjector,
      Provider<Context> contextProvider) {
    this.verifyCodeDialogMembersInjector = verifyCodeDialogMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCodeDialog get() {
    // Because a new dialog is built on every call, repeated injections get separate dialogs unless
    // the enclosing scope caches them.
    return MembersInjectors.injectMembers(
        verifyCodeDialogMembersInjector, new VerifyCodeDialog(contextProvider.get()));
  }

  public static Factory<VerifyCodeDialog> create(
      MembersInjector<VerifyCodeDialog> verifyCodeDialogMembersInjector,
      Provider<Context> contextProvider) {
    return new VerifyCodeDialog_Factory(verifyCodeDialogMembersInjector, contextProvider);
  }
}
