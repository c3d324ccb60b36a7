/*
 * Creates MineFragmentPresenter objects. get() calls the no-argument constructor, then runs the
 * stored members injector on the result before returning it.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MineFragmentPresenter_Factory
    implements Factory<MineFragmentPresenter> {
  private final MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector;

  public MineFragmentPresenter_Factory(
      MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector) {
    this.mineFragmentPresenterMembersInjector = mineFragmentPresenterMembersInjector;
  }

  @Override
  public MineFragmentPresenter get() {
    // Returns a fresh presenter on every call; the factory holds only the injector, never an
    // instance.
    return MembersInjectors.injectMembers(
        mineFragmentPresenterMembersInjector, new MineFragmentPresenter());
  }

  /**
   * Static wrapper around the constructor.
   */
  public static Factory<MineFragmentPresenter> create(
      MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector) {
    return new MineFragmentPresenter_Factory(mineFragmentPresenterMembersInjector);
  }
}
