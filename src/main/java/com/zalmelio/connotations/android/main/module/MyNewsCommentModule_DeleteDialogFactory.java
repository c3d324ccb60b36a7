/*
 * Produces the delete-confirmation ClearCacheDialog by handing the Context from contextProvider to
 * MyNewsCommentModule.deleteDialog. The module builds and titles a new dialog per call, so
 * repeated get calls give separate dialogs.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyNewsCommentModule_DeleteDialogFactory implements Factory<ClearCacheDialog> {

    private final MyNewsCommentModule module;
    private final Provider<Context> contextProvider;

    public MyNewsCommentModule_DeleteDialogFactory(MyNewsCommentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClearCacheDialog get() {
        // A null dialog from deleteDialog is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.deleteDialog(contextProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<ClearCacheDialog> create(MyNewsCommentModule module, Provider<Context> contextProvider) {
        return new MyNewsCommentModule_DeleteDialogFactory(module,contextProvider);
    }
}
