/*
 * Factory interface: two methods each build a new RoomFragment from two ints, and release is the
 * third.
 */
package com.galmeto.kkcommon;

import com.galmeto.kkcommon.room.RoomFragment;

public interface FragmentProvider {

	RoomFragment newHoriFragment(int arg0, int arg1);

	RoomFragment newVertFragment(int arg0, int arg1);

	void release();
}
