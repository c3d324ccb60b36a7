/*
 * Supplies a Context by taking the LoginActivity from its provider and returning it through
 * LoginModule.provideContext. create pairs a module instance with that provider.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideContextFactory implements Factory<Context> {
    private final LoginModule module;
    private final Provider<LoginActivity> activityProvider;

    public LoginModule_ProvideContextFactory(LoginModule module, Provider<LoginActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Context get() {
        // The activity is passed straight through, so a non-null provider result passes this
        // check; a null one throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideContext(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(LoginModule module, Provider<LoginActivity> activityProvider) {
        return new LoginModule_ProvideContextFactory(module, activityProvider);
    }
}
