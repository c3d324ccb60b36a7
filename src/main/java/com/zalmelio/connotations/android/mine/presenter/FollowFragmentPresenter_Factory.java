/*
 * Builds FollowFragmentPresenter instances for Dagger. get() calls the no-argument constructor,
 * then runs the stored members injector on the new object before returning it, so every call
 * yields a fresh presenter with its injected fields filled.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowFragmentPresenter_Factory
    implements Factory<FollowFragmentPresenter> {
  private final MembersInjector<FollowFragmentPresenter>
      followFragmentPresenterMembersInjector;

  public FollowFragmentPresenter_Factory(
      MembersInjector<FollowFragmentPresenter> followFragmentPresenterMembersInjector) {
    this.followFragmentPresenterMembersInjector = followFragmentPresenterMembersInjector;
  }

  @Override
  public FollowFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        followFragmentPresenterMembersInjector, new FollowFragmentPresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory; it is equivalent to calling
   * the constructor directly.
   */
  public static Factory<FollowFragmentPresenter> create(
      MembersInjector<FollowFragmentPresenter> followFragmentPresenterMembersInjector) {
    return new FollowFragmentPresenter_Factory(followFragmentPresenterMembersInjector);
  }
}
