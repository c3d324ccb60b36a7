/*
 * Supplies the RoomListFragment graph's Context by passing the fragment from its provider to
 * RoomListFragmentModule.provideContext. That call also stores the fragment inside the module,
 * which the adapter factory later relies on. create() builds an instance from a module and a
 * provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomListFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final RoomListFragmentModule module;

  private final Provider<RoomListFragment> kkRoomListFragmentProvider;

  public RoomListFragmentModule_ProvideContextFactory(RoomListFragmentModule module,
      Provider<RoomListFragment> kkRoomListFragmentProvider) {
    this.module = module;
    this.kkRoomListFragmentProvider = kkRoomListFragmentProvider;
  }

  @Override
  public Context get() {
    // Each get() call overwrites the module's stored fragment with the provider's current one, and
    // then rejects a null Activity with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideContext(kkRoomListFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(RoomListFragmentModule module,
      Provider<RoomListFragment> kkRoomListFragmentProvider) {
    return new RoomListFragmentModule_ProvideContextFactory(module, kkRoomListFragmentProvider);
  }
}
