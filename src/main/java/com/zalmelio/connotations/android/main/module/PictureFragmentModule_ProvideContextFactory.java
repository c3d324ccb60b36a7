/*
 * Supplies PictureFragment's host activity as a Context by asking
 * PictureFragmentModule.provideContext for the fragment the provider returns. Only the module and
 * provider are stored, so each get call reads the activity again.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.PictureFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictureFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final PictureFragmentModule module;
    private final Provider<PictureFragment> mainFragmentProvider;

    public PictureFragmentModule_ProvideContextFactory(PictureFragmentModule module, Provider<PictureFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // If the fragment is detached and getActivity yields null, checkNotNull throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(PictureFragmentModule module, Provider<PictureFragment> mainFragmentProvider) {
        return new PictureFragmentModule_ProvideContextFactory(module,mainFragmentProvider);
    }
}
