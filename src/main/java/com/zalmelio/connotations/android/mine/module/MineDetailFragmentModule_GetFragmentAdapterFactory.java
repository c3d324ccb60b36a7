/*
 * Builds the profile detail pager adapter by resolving the MineDetailFragment and the queried user
 * id String from their providers and passing both to MineDetailFragmentModule.getFragmentAdapter.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineDetailFragmentModule_GetFragmentAdapterFactory implements Factory<FragmentAdapter> {
    private final MineDetailFragmentModule module;
    private final Provider<MineDetailFragment> mineDetailFragmentProvider;
    /**
     * Supplies the user id that both the posts and the comments pages are created with.
     */
    private final Provider<String> queryUserIdProvider;

    public MineDetailFragmentModule_GetFragmentAdapterFactory(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider, Provider<String> queryUserIdProvider) {
        this.module = module;
        this.mineDetailFragmentProvider = mineDetailFragmentProvider;
        this.queryUserIdProvider = queryUserIdProvider;
    }

    @Override
    public FragmentAdapter get() {
        // Each call makes a new adapter and new child fragments on the fragment's child
        // FragmentManager; the fragment is resolved first, then the id, and a null return throws
        // with this message.
        return Preconditions.checkNotNull(module.getFragmentAdapter(mineDetailFragmentProvider.get(), queryUserIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentAdapter> create(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider, Provider<String> queryUserIdProvider) {
        return new MineDetailFragmentModule_GetFragmentAdapterFactory(module, mineDetailFragmentProvider, queryUserIdProvider);
    }
}
