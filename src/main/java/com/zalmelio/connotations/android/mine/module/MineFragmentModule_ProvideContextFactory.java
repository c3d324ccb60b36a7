/*
 * Resolves the MineFragment from its provider and returns its host activity as the Context via
 * MineFragmentModule.provideContext. create pairs a module instance with that provider.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final MineFragmentModule module;
    private final Provider<MineFragment> mainFragmentProvider;

    public MineFragmentModule_ProvideContextFactory(MineFragmentModule module, Provider<MineFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // When the fragment is not attached, getActivity() returns null and this check throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MineFragmentModule module, Provider<MineFragment> mainFragmentProvider) {
        return new MineFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
    }
}
