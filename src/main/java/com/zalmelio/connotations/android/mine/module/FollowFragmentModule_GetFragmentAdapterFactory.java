/*
 * Builds the follow screen's pager adapter by fetching the FollowFragment and the user id String
 * from their providers and passing both to FollowFragmentModule.getFragmentAdapter.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowFragmentModule_GetFragmentAdapterFactory implements Factory<FragmentAdapter> {
    private final FollowFragmentModule module;
    private final Provider<FollowFragment> foundFragmentProvider;
    /**
     * Supplies the String id that both child pages are created with.
     */
    private final Provider<String> queryUserIdProvider;

    public FollowFragmentModule_GetFragmentAdapterFactory(FollowFragmentModule module, Provider<FollowFragment> foundFragmentProvider, Provider<String> queryUserIdProvider) {
        this.module = module;
        this.foundFragmentProvider = foundFragmentProvider;
        this.queryUserIdProvider = queryUserIdProvider;
    }

    @Override
    public FragmentAdapter get() {
        // Each call builds a new adapter with two new child fragments, bound to the fragment's
        // child FragmentManager; the fragment is resolved before the id, and a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.getFragmentAdapter(foundFragmentProvider.get(), queryUserIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentAdapter> create(FollowFragmentModule module, Provider<FollowFragment> foundFragmentProvider, Provider<String> queryUserIdProvider) {
        return new FollowFragmentModule_GetFragmentAdapterFactory(module, foundFragmentProvider, queryUserIdProvider);
    }
}
