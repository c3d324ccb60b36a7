/*
 * Builds a PublishDialog through ImageCommentFragmentModule.publishDialog, feeding it whatever
 * Context the contextProvider returns. Each get call asks the provider and the module again, so
 * publishDialog runs anew every time.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_PublishDialogFactory implements Factory<PublishDialog> {
    private final ImageCommentFragmentModule module;
    private final Provider<Context> contextProvider;

    public ImageCommentFragmentModule_PublishDialogFactory(ImageCommentFragmentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PublishDialog get() {
        // The Context is resolved first; a null dialog from publishDialog then throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.publishDialog(contextProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishDialog> create(ImageCommentFragmentModule module, Provider<Context> contextProvider) {
        return new ImageCommentFragmentModule_PublishDialogFactory(module,contextProvider);
    }
}
