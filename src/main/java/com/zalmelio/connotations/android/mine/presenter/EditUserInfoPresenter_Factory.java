/*
 * Builds EditUserInfoPresenter instances for injection. Each get() creates a new presenter with
 * its no-argument constructor and lets the members injector fill its injected fields, such as
 * context, before returning it. create() only wraps the injector, so no presenter exists until
 * get() is called.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditUserInfoPresenter_Factory implements Factory<EditUserInfoPresenter> {
    private final MembersInjector<EditUserInfoPresenter> editUserInfoPresenterMembersInjector;

    public EditUserInfoPresenter_Factory(MembersInjector<EditUserInfoPresenter> editUserInfoPresenterMembersInjector) {
        this.editUserInfoPresenterMembersInjector = editUserInfoPresenterMembersInjector;
    }

    @Override
    public EditUserInfoPresenter get() {
        return MembersInjectors.injectMembers(
                editUserInfoPresenterMembersInjector, new EditUserInfoPresenter());
    }

    public static Factory<EditUserInfoPresenter> create(
            MembersInjector<EditUserInfoPresenter> editUserInfoPresenterMembersInjector) {
        return new EditUserInfoPresenter_Factory(editUserInfoPresenterMembersInjector);
    }
}
