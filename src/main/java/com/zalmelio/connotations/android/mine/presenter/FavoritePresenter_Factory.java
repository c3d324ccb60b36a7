/*
 * Builds FavoritePresenter instances for injection. Each get() constructs a new presenter, lets
 * the members injector set its context field, and returns it. create() only stores the injector
 * for later get() calls.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavoritePresenter_Factory implements Factory<FavoritePresenter> {
    private final MembersInjector<FavoritePresenter> favoritePresenterMembersInjector;

    public FavoritePresenter_Factory(MembersInjector<FavoritePresenter> favoritePresenterMembersInjector) {
        this.favoritePresenterMembersInjector = favoritePresenterMembersInjector;
    }

    @Override
    public FavoritePresenter get() {
        return MembersInjectors.injectMembers(
                favoritePresenterMembersInjector, new FavoritePresenter());
    }

    public static Factory<FavoritePresenter> create(
            MembersInjector<FavoritePresenter> favoritePresenterMembersInjector) {
        return new FavoritePresenter_Factory(favoritePresenterMembersInjector);
    }
}
