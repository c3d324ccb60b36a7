/*
 * Supplies RegisterFragmentPresenter instances. get() creates one with the no-argument
 * constructor, applies the stored members injector to it and returns the same object.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterFragmentPresenter_Factory
    implements Factory<RegisterFragmentPresenter> {
  private final MembersInjector<RegisterFragmentPresenter> registerFragmentPresenterMembersInjector;

  public RegisterFragmentPresenter_Factory(
      MembersInjector<RegisterFragmentPresenter> registerFragmentPresenterMembersInjector) {
    this.registerFragmentPresenterMembersInjector = registerFragmentPresenterMembersInjector;
  }

  @Override
  public RegisterFragmentPresenter get() {
    // Each call yields a distinct presenter; the factory keeps no reference to what it returns.
    return MembersInjectors.injectMembers(
        registerFragmentPresenterMembersInjector, new RegisterFragmentPresenter());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RegisterFragmentPresenter> create(
      MembersInjector<RegisterFragmentPresenter> registerFragmentPresenterMembersInjector) {
    return new RegisterFragmentPresenter_Factory(registerFragmentPresenterMembersInjector);
  }
}
