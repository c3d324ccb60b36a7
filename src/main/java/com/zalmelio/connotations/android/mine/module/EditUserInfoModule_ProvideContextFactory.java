/*
 * Supplies a Context on request by pulling the activity from its provider and passing it through
 * EditUserInfoModule.provideContext. create is the static entry that pairs a module instance with
 * that provider.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditUserInfoModule_ProvideContextFactory implements Factory<Context> {
    private final EditUserInfoModule module;
    private final Provider<EditUserInfoActivity> mainActivityProvider;

    public EditUserInfoModule_ProvideContextFactory(EditUserInfoModule module, Provider<EditUserInfoActivity> mainActivityProvider) {
        this.module = module;
        this.mainActivityProvider = mainActivityProvider;
    }

    @Override
    public Context get() {
        // Each call asks the provider and the module again, with no caching here; a null result
        // throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideContext(mainActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(EditUserInfoModule module, Provider<EditUserInfoActivity> mainActivityProvider) {
        return new EditUserInfoModule_ProvideContextFactory(module, mainActivityProvider);
    }
}
