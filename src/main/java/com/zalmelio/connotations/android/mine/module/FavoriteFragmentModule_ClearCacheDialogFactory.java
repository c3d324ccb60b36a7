/*
 * Builds the delete-confirmation dialog for the favorites screen by fetching a Context from its
 * provider and handing it to FavoriteFragmentModule.clearCacheDialog.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteFragmentModule_ClearCacheDialogFactory implements Factory<ClearCacheDialog> {
    private final FavoriteFragmentModule module;
    private final Provider<Context> contextProvider;

    public FavoriteFragmentModule_ClearCacheDialogFactory(FavoriteFragmentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClearCacheDialog get() {
        // Every call yields a new dialog, since the module method constructs one each time; a null
        // return would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.clearCacheDialog(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClearCacheDialog> create(FavoriteFragmentModule module, Provider<Context> contextProvider) {
        return new FavoriteFragmentModule_ClearCacheDialogFactory(module, contextProvider);
    }
}
