/*
 * Supplies GoodFragmentPresenter instances to Dagger: get() creates a fresh presenter with the
 * no-argument constructor and runs the stored members injector on it. The Context field is
 * therefore set by whatever injector the factory was created with, and create is a static wrapper
 * around the constructor.
 */
package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodFragmentPresenter_Factory implements Factory<GoodFragmentPresenter> {
  private final MembersInjector<GoodFragmentPresenter> goodFragmentPresenterMembersInjector;

  public GoodFragmentPresenter_Factory(
      MembersInjector<GoodFragmentPresenter> goodFragmentPresenterMembersInjector) {
    this.goodFragmentPresenterMembersInjector = goodFragmentPresenterMembersInjector;
  }

  @Override
  public GoodFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        goodFragmentPresenterMembersInjector, new GoodFragmentPresenter());
  }

  public static Factory<GoodFragmentPresenter> create(
      MembersInjector<GoodFragmentPresenter> goodFragmentPresenterMembersInjector) {
    return new GoodFragmentPresenter_Factory(goodFragmentPresenterMembersInjector);
  }
}
