/*
 * Supplies a RoomListAdapter by calling RoomListFragmentModule.provideRoomListAdapter. It has no
 * provider of its own, because the module reads the fragment saved by an earlier provideContext
 * call.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.adapter.RoomListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomListFragmentModule_ProvideRoomListAdapterFactory implements Factory<RoomListAdapter> {
  private final RoomListFragmentModule module;

  public RoomListFragmentModule_ProvideRoomListAdapterFactory(RoomListFragmentModule module) {
    this.module = module;
  }

  @Override
  public RoomListAdapter get() {
    // The module must already hold a fragment from provideContext; checkNotNull then rejects a
    // null adapter with this message.
    return Preconditions.checkNotNull(
        module.provideRoomListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomListAdapter> create(RoomListFragmentModule module) {
    return new RoomListFragmentModule_ProvideRoomListAdapterFactory(module);
  }
}
