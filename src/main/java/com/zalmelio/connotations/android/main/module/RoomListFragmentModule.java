/*
 * Provides a Context and a RoomListAdapter for a RoomListFragment, with the fragment kept in a
 * field between the two calls. provideContext must run first on the same instance: it stores the
 * fragment that provideRoomListAdapter later reads.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.RoomListAdapter;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

import dagger.Provides;

@dagger.Module
public class RoomListFragmentModule {

    private RoomListFragment kkRoomListFragment;

    @Provides
    public Context provideContext(RoomListFragment kkRoomListFragment){
        // This assignment is the only place the field is set, so provideRoomListAdapter depends on
        // this method having run earlier on this module instance.
        this.kkRoomListFragment = kkRoomListFragment;
        return kkRoomListFragment.getActivity();
    }

    @Provides
    public RoomListAdapter provideRoomListAdapter(){
        // The adapter is built from the fragment's getContext(), not from the Activity returned by
        // provideContext; a null field here would throw a NullPointerException.
        return new RoomListAdapter(kkRoomListFragment.getContext());
    }
}
