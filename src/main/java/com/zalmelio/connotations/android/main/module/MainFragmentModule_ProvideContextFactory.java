/*
 * Obtains a Context from MainFragmentModule.provideContext for the fragment that
 * mainFragmentProvider returns. Each get call also makes the module store that fragment in its own
 * field, a side effect of the module method.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.MainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final MainFragmentModule module;
    private final Provider<MainFragment> mainFragmentProvider;

    public MainFragmentModule_ProvideContextFactory(MainFragmentModule module, Provider<MainFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // Because provideContext returns getActivity, a fragment without an activity fails here
        // with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MainFragmentModule module, Provider<MainFragment> mainFragmentProvider) {
        return new MainFragmentModule_ProvideContextFactory(module,mainFragmentProvider);
    }
}
