/*
 * Fills FavoritePresenter's injected context field from a Context provider. injectMembers rejects
 * a null instance with NullPointerException and otherwise takes a value from the provider on every
 * call; injectContext makes the same assignment without that check.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePresenter_MembersInjector implements MembersInjector<FavoritePresenter> {
    private final Provider<Context> contextProvider;

    public FavoritePresenter_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FavoritePresenter> create(Provider<Context> contextProvider) {
        return new FavoritePresenter_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(FavoritePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }

    public static void injectContext(
            FavoritePresenter instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
