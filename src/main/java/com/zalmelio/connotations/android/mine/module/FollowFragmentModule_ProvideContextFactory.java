/*
 * Resolves the follow fragment from its provider and returns its host activity as the Context
 * through FollowFragmentModule.provideContext. create pairs a module instance with that provider.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final FollowFragmentModule module;
    private final Provider<FollowFragment> mainFragmentProvider;

    public FollowFragmentModule_ProvideContextFactory(FollowFragmentModule module, Provider<FollowFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // getActivity() is null while the fragment is detached, in which case this check throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(FollowFragmentModule module, Provider<FollowFragment> mainFragmentProvider) {
        return new FollowFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
    }
}
