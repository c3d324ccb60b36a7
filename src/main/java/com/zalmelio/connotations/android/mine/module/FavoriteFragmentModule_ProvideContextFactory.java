/*
 * Resolves the favorites fragment from its provider and returns that fragment's host activity as
 * the Context, via FavoriteFragmentModule.provideContext. create pairs a module instance with the
 * fragment provider.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final FavoriteFragmentModule module;
    private final Provider<FavoriteFragment> mainFragmentProvider;

    public FavoriteFragmentModule_ProvideContextFactory(FavoriteFragmentModule module, Provider<FavoriteFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // If the fragment is not yet attached, getActivity() gives null and this check throws
        // NullPointerException with this message rather than handing out null.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(FavoriteFragmentModule module, Provider<FavoriteFragment> mainFragmentProvider) {
        return new FavoriteFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
    }
}
