/*
 * Builds SettingFragmentPresenter objects. get() calls the no-argument constructor, runs the
 * stored members injector on the new instance and returns it.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingFragmentPresenter_Factory
    implements Factory<SettingFragmentPresenter> {
  private final MembersInjector<SettingFragmentPresenter> settingFragmentPresenterMembersInjector;

  public SettingFragmentPresenter_Factory(
      MembersInjector<SettingFragmentPresenter> settingFragmentPresenterMembersInjector) {
    this.settingFragmentPresenterMembersInjector = settingFragmentPresenterMembersInjector;
  }

  @Override
  public SettingFragmentPresenter get() {
    // Nothing is cached, so every call produces a separate presenter.
    return MembersInjectors.injectMembers(
        settingFragmentPresenterMembersInjector, new SettingFragmentPresenter());
  }

  /**
   * Static helper that wraps the given injector; it is the same as calling the constructor.
   */
  public static Factory<SettingFragmentPresenter> create(
      MembersInjector<SettingFragmentPresenter> settingFragmentPresenterMembersInjector) {
    return new SettingFragmentPresenter_Factory(settingFragmentPresenterMembersInjector);
  }
}
