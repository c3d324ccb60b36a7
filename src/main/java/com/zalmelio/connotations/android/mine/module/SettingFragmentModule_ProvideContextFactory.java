/*
 * Resolves the settings fragment's Context lazily. Each get() fetches the SettingFragment from its
 * provider and hands it to SettingFragmentModule.provideContext, which returns the fragment's
 * activity, and a null result is refused. create() only binds the module and the provider.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingFragmentModule_ProvideContextFactory implements Factory<Context>{
    private final SettingFragmentModule module;
    private final Provider<SettingFragment> mainFragmentProvider;

    public SettingFragmentModule_ProvideContextFactory(SettingFragmentModule module, Provider<SettingFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // A fragment that is not attached has no activity, so injection fails here with a
        // NullPointerException instead of handing out a null Context.
        return Preconditions.checkNotNull(
                module.provideContext(mainFragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<Context> create(
            SettingFragmentModule module, Provider<SettingFragment> mainFragmentProvider) {
        return new SettingFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
    }
}
