/*
 * Supplies the Context for the registration fragment's injection graph. get() asks the activity
 * provider for the RegisterFragment, passes it to the module's provideContext, and rejects a null
 * result. create() only pairs a module instance with that provider, so nothing is resolved until
 * get() runs.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterFragmentModule_ProvideContextFactory implements Factory<Context> {
    private final RegisterFragmentModule module;
    private final Provider<RegisterFragment> activityProvider;

    public RegisterFragmentModule_ProvideContextFactory(RegisterFragmentModule module, Provider<RegisterFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Context get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null; any other Context is returned as is.
        return Preconditions.checkNotNull(
                module.provideContext(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(RegisterFragmentModule module, Provider<RegisterFragment> activityProvider) {
        return new RegisterFragmentModule_ProvideContextFactory(module, activityProvider);
    }
}
