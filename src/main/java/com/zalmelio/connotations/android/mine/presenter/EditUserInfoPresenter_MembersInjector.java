/*
 * Fills EditUserInfoPresenter's injected context field from a Context provider. injectMembers
 * rejects a null instance with NullPointerException and otherwise takes a value from the provider
 * on each call; injectContext makes the same assignment without the null check.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoPresenter_MembersInjector implements MembersInjector<EditUserInfoPresenter> {
    private final Provider<Context> contextProvider;

    public EditUserInfoPresenter_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<EditUserInfoPresenter> create(
            Provider<Context> contextProvider) {
        return new EditUserInfoPresenter_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(EditUserInfoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This must happen before updateUserInfo uploads an image, since the OSS client is
        // obtained from this context.
        instance.context = contextProvider.get();
    }

    public static void injectContext(
            EditUserInfoPresenter instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
