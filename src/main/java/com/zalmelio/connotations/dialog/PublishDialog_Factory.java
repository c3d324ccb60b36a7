/*
 * Supplies PublishDialog instances to dagger: each get() builds a new dialog from the provided
 * Context and then runs the members injector on it before returning it.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishDialog_Factory implements Factory<PublishDialog> {
  private final MembersInjector<PublishDialog> publishDialogMembersInjector;

  private final Provider<Context> contextProvider;

  public PublishDialog_Factory(
      MembersInjector<PublishDialog> publishDialogMembersInjector,
      Provider<Context> contextProvider) {
    this.publishDialogMembersInjector = publishDialogMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublishDialog get() {
    // A fresh dialog is made on every call, so nothing is shared between injections unless the
    // injecting scope caches it.
    return MembersInjectors.injectMembers(
        publishDialogMembersInjector, new PublishDialog(contextProvider.get()));
  }

  public static Factory<PublishDialog> create(
      MembersInjector<PublishDialog> publishDialogMembersInjector,
      Provider<Context> contextProvider) {
    return new PublishDialog_Factory(publishDialogMembersInjector, contextProvider);
  }
}
