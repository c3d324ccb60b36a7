/*
 * Produces the post-deletion ClearCacheDialog from RecommendFragmentModule.deleteDialog, using the
 * Context that contextProvider supplies at each get call. As the module method creates and titles
 * a new dialog every time, no two get calls share a dialog.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_DeleteDialogFactory implements Factory<ClearCacheDialog> {
    private final RecommendFragmentModule module;
    private final Provider<Context> contextProvider;

    public RecommendFragmentModule_DeleteDialogFactory(RecommendFragmentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClearCacheDialog get() {
        // A null dialog from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.deleteDialog(contextProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<ClearCacheDialog> create(RecommendFragmentModule module, Provider<Context> contextProvider) {
        return new RecommendFragmentModule_DeleteDialogFactory(module,contextProvider);
    }
}
