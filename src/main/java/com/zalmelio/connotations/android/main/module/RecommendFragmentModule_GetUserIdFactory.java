/*
 * Supplies the queried user id String from RecommendFragmentModule.getUserId, fetching the
 * fragment anew for every get call. The module yields an empty string when the arguments or the
 * userId entry are absent.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_GetUserIdFactory implements Factory<String> {

    private final RecommendFragmentModule module;
    private final Provider<RecommendFragment> recommendFragmentProvider;


    public RecommendFragmentModule_GetUserIdFactory(RecommendFragmentModule module, Provider<RecommendFragment> recommendFragmentProvider) {
        this.module = module;
        this.recommendFragmentProvider = recommendFragmentProvider;
    }

    @Override
    public String get() {
        // A null id would throw a NullPointerException with this message, but the module's ""
        // fallback covers missing arguments.
        return Preconditions.checkNotNull(module.getUserId(recommendFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(RecommendFragmentModule module, Provider<RecommendFragment> recommendFragmentProvider) {
        return new RecommendFragmentModule_GetUserIdFactory(module,recommendFragmentProvider);
    }
}
