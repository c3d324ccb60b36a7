/*
 * Produces MineDetailFragmentPresenter objects. get() builds a fresh instance and hands it to the
 * stored members injector, which fills the injected Context before the instance is returned.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MineDetailFragmentPresenter_Factory
    implements Factory<MineDetailFragmentPresenter> {
  private final MembersInjector<MineDetailFragmentPresenter>
      mineDetailFragmentPresenterMembersInjector;

  public MineDetailFragmentPresenter_Factory(
      MembersInjector<MineDetailFragmentPresenter> mineDetailFragmentPresenterMembersInjector) {
    this.mineDetailFragmentPresenterMembersInjector =
        mineDetailFragmentPresenterMembersInjector;
  }

  @Override
  public MineDetailFragmentPresenter get() {
    // Creates a new presenter on every call; this factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        mineDetailFragmentPresenterMembersInjector, new MineDetailFragmentPresenter());
  }

  /**
   * Static helper equivalent to the constructor.
   */
  public static Factory<MineDetailFragmentPresenter> create(
      MembersInjector<MineDetailFragmentPresenter> mineDetailFragmentPresenterMembersInjector) {
    return new MineDetailFragmentPresenter_Factory(mineDetailFragmentPresenterMembersInjector);
  }
}
