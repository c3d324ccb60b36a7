/*
 * Turns ImageCommentFragmentModule.provideContext into a Factory of Context. The constructor
 * stores the module and the fragment provider, and each get call pulls the current fragment and
 * asks the module for a Context from it. The static create method builds the same object as the
 * constructor.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_ProvideContextFactory implements Factory<Context> {

    private final ImageCommentFragmentModule module;
    private final Provider<ImageCommentFragment> commentFragmentProvider;

    public ImageCommentFragmentModule_ProvideContextFactory(ImageCommentFragmentModule module, Provider<ImageCommentFragment> commentFragmentProvider) {
        this.module = module;
        this.commentFragmentProvider = commentFragmentProvider;
    }

    @Override
    public Context get() {
        // A null Context from the module ends here in a NullPointerException with this message
        // rather than reaching whatever asked for a Context.
        return Preconditions.checkNotNull(module.provideContext(commentFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ImageCommentFragmentModule module, Provider<ImageCommentFragment> commentFragmentProvider) {
        return new ImageCommentFragmentModule_ProvideContextFactory(module,commentFragmentProvider);
    }
}
