/*
 * Supplies the Boolean history flag from RecommendFragmentModule.isFromMineHistoryComment for the
 * fragment the provider returns on each get call. The module reads isFromMineHistory from the
 * fragment's arguments and returns false when the Bundle or the entry is missing.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_IsFromMineHistoryCommentFactory implements Factory<Boolean> {

    private final RecommendFragmentModule module;
    private final Provider<RecommendFragment> recommendFragmentProvider;


    public RecommendFragmentModule_IsFromMineHistoryCommentFactory(RecommendFragmentModule module, Provider<RecommendFragment> recommendFragmentProvider) {
        this.module = module;
        this.recommendFragmentProvider = recommendFragmentProvider;
    }

    @Override
    public Boolean get() {
        // The primitive boolean from the module is boxed to a Boolean before checkNotNull, so this
        // check cannot fail.
        return Preconditions.checkNotNull(module.isFromMineHistoryComment(recommendFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(RecommendFragmentModule module, Provider<RecommendFragment> recommendFragmentProvider) {
        return new RecommendFragmentModule_IsFromMineHistoryCommentFactory(module,recommendFragmentProvider);
    }
}
