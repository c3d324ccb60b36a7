/*
 * Supplies RoomListFragmentPresenter instances: get constructs one with the empty constructor and
 * passes it through the stored members injector before returning it.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoomListFragmentPresenter_Factory
    implements Factory<RoomListFragmentPresenter> {
  private final MembersInjector<RoomListFragmentPresenter> roomListFragmentPresenterMembersInjector;

  public RoomListFragmentPresenter_Factory(
      MembersInjector<RoomListFragmentPresenter> roomListFragmentPresenterMembersInjector) {
    this.roomListFragmentPresenterMembersInjector = roomListFragmentPresenterMembersInjector;
  }

  @Override
  public RoomListFragmentPresenter get() {
    // Nothing is cached, so every call returns a new, separately injected presenter.
    return MembersInjectors.injectMembers(
        roomListFragmentPresenterMembersInjector, new RoomListFragmentPresenter());
  }

  public static Factory<RoomListFragmentPresenter> create(
      MembersInjector<RoomListFragmentPresenter> roomListFragmentPresenterMembersInjector) {
    // Static entry point that does the same as calling the constructor.
    return new RoomListFragmentPresenter_Factory(roomListFragmentPresenterMembersInjector);
  }
}
