/*
 * Resolves the MineDetailFragment from its provider and returns its host activity as the Context
 * via MineDetailFragmentModule.provideContext, which also records the fragment in the module's
 * field.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineDetailFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final MineDetailFragmentModule module;
    private final Provider<MineDetailFragment> mainFragmentProvider;

    public MineDetailFragmentModule_ProvideContextFactory(MineDetailFragmentModule module, Provider<MineDetailFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // If getActivity() is null because the fragment is detached, this throws
        // NullPointerException with the given message; the module field has already been set by
        // then.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MineDetailFragmentModule module, Provider<MineDetailFragment> mainFragmentProvider) {
        return new MineDetailFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
    }
}
