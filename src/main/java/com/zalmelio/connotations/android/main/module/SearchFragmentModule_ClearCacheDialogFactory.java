/*
 * Supplies a ClearCacheDialog by passing the graph's Context to
 * SearchFragmentModule.clearCacheDialog. Because the module creates the dialog on each call, every
 * get() returns a separate dialog instance, and create() builds an instance from a module and a
 * provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentModule_ClearCacheDialogFactory
    implements Factory<ClearCacheDialog> {
  private final SearchFragmentModule module;

  private final Provider<Context> contextProvider;

  public SearchFragmentModule_ClearCacheDialogFactory(
      SearchFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearCacheDialog get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null
    // instead of a dialog.
    return Preconditions.checkNotNull(
        module.clearCacheDialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(
      SearchFragmentModule module, Provider<Context> contextProvider) {
    return new SearchFragmentModule_ClearCacheDialogFactory(module, contextProvider);
  }
}
