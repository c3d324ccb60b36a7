/*
 * Dagger factory for MainFragmentPresenter. Each get() makes a new presenter through the
 * no-argument constructor and passes it through the stored members injector before returning it.
 * create() is a static shortcut for the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for {@link MainFragmentPresenter}.
 */
public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final MembersInjector<MainFragmentPresenter> mainFragmentPresenterMembersInjector;

  public MainFragmentPresenter_Factory(
      MembersInjector<MainFragmentPresenter> mainFragmentPresenterMembersInjector) {
    this.mainFragmentPresenterMembersInjector = mainFragmentPresenterMembersInjector;
  }

  @Override
  public MainFragmentPresenter get() {
    // No instance is kept, so each call returns a distinct presenter.
    return MembersInjectors.injectMembers(
        mainFragmentPresenterMembersInjector, new MainFragmentPresenter());
  }

  public static Factory<MainFragmentPresenter> create(
      MembersInjector<MainFragmentPresenter> mainFragmentPresenterMembersInjector) {
    return new MainFragmentPresenter_Factory(mainFragmentPresenterMembersInjector);
  }
}
