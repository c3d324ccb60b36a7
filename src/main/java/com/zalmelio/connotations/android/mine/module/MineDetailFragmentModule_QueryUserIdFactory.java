/*
 * Supplies the queried user id String by resolving the MineDetailFragment and calling
 * MineDetailFragmentModule.queryUserId, which reads the "getUserInfo" argument.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineDetailFragmentModule_QueryUserIdFactory implements Factory<String> {
    private final MineDetailFragmentModule module;
    private final Provider<MineDetailFragment> mineDetailFragmentProvider;

    public MineDetailFragmentModule_QueryUserIdFactory(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider) {
        this.module = module;
        this.mineDetailFragmentProvider = mineDetailFragmentProvider;
    }

    @Override
    public String get() {
        // The module substitutes an empty string for missing arguments, a missing key or a stored
        // null, so this check passes in each of those cases.
        return Preconditions.checkNotNull(module.queryUserId(mineDetailFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider) {
        return new MineDetailFragmentModule_QueryUserIdFactory(module, mineDetailFragmentProvider);
    }
}
