/*
 * Supplies the news type String by passing the fragment from recommendFragmentProvider to
 * RecommendFragmentModule.getNewsType on every get call. The module returns "recommend" when the
 * fragment has no arguments and "" when the arguments lack a newsType entry.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendFragmentModule_GetNewsTypeFactory implements Factory<String> {
    private final RecommendFragmentModule module;
    private final Provider<RecommendFragment> recommendFragmentProvider;


    public RecommendFragmentModule_GetNewsTypeFactory(RecommendFragmentModule module, Provider<RecommendFragment> recommendFragmentProvider) {
        this.module = module;
        this.recommendFragmentProvider = recommendFragmentProvider;
    }

    @Override
    public String get() {
        // Both fallbacks are non-null strings, so a missing argument never trips this
        // NullPointerException check.
        return Preconditions.checkNotNull(module.getNewsType(recommendFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(RecommendFragmentModule module, Provider<RecommendFragment> recommendFragmentProvider) {
        return new RecommendFragmentModule_GetNewsTypeFactory(module,recommendFragmentProvider);
    }
}
