/*
 * Supplies a Boolean to Dagger by passing the fragment from commentFragmentProvider to
 * ImageCommentFragmentModule.isOriginal. Nothing is cached: each get call fetches the fragment
 * again and runs the module method again, so a change in the fragment shows up on the next call.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_IsOriginalFactory implements Factory<Boolean> {
    private final ImageCommentFragmentModule module;
    private final Provider<ImageCommentFragment> commentFragmentProvider;

    public ImageCommentFragmentModule_IsOriginalFactory(ImageCommentFragmentModule module, Provider<ImageCommentFragment> commentFragmentProvider){
        this.module = module;
        this.commentFragmentProvider = commentFragmentProvider;
    }

    @Override
    public Boolean get() {
        // If isOriginal yields null, checkNotNull throws a NullPointerException with this message
        // instead of handing null on to the caller.
        return Preconditions.checkNotNull(module.isOriginal(commentFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(ImageCommentFragmentModule module, Provider<ImageCommentFragment> commentFragmentProvider) {
        return new ImageCommentFragmentModule_IsOriginalFactory(module,commentFragmentProvider);
    }
}
