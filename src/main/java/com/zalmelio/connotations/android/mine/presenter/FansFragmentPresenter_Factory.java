/*
 * Builds FansFragmentPresenter instances for injection. Each get() constructs a new presenter and
 * runs the members injector on it before returning it. create() only stores the injector, so a
 * fresh presenter comes from every get() call.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FansFragmentPresenter_Factory implements Factory<FansFragmentPresenter> {
    private final MembersInjector<FansFragmentPresenter> fansFragmentPresenterMembersInjector;

    public FansFragmentPresenter_Factory(MembersInjector<FansFragmentPresenter> fansFragmentPresenterMembersInjector) {
        this.fansFragmentPresenterMembersInjector = fansFragmentPresenterMembersInjector;
    }

    @Override
    public FansFragmentPresenter get() {
        return MembersInjectors.injectMembers(
                fansFragmentPresenterMembersInjector, new FansFragmentPresenter());
    }

    public static Factory<FansFragmentPresenter> create(
            MembersInjector<FansFragmentPresenter> fansFragmentPresenterMembersInjector) {
        return new FansFragmentPresenter_Factory(fansFragmentPresenterMembersInjector);
    }
}
