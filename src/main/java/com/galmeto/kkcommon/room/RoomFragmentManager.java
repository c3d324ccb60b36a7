/*
 * Keeps at most two room fragments in its keyed array, stored under toKey(roomKind) with a socket
 * error listener for each, plus per-key boolean flags and the current room type. getInstance
 * builds the shared manager lazily and reset drops it, so callers should fetch the instance again
 * after a reset instead of keeping a reference.
 */
package com.galmeto.kkcommon.room;

import android.util.SparseArray;

import com.galmeto.kkcommon.e.MustOverrideException;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RoomFragmentManager {
	static RoomFragmentManager instance;
	SparseArray<RoomFragment> fragments;
	SparseArray<Boolean> flags;
	/**
	 * 当前面向用户的房间类型
	 */
	int currentType;
	public void setCurrentType(int currentType) {
		this.currentType = currentType;
	}

	public RoomFragment getCurrentFragment() {
		return getFragment(toKey(currentType));
	}

	private SparseArray<SocketConnection> infos;
	{
		infos = new SparseArray<>(2);
	}

	public static RoomFragmentManager getInstance() {
		if (instance == null) {
			synchronized (RoomFragmentManager.class) {
				if (instance == null) {
					instance = new RoomFragmentManager();
					instance.fragments = new SparseArray<>();
					instance.flags = new SparseArray<>();
				}
			}
		}
		return instance;
	}

	public boolean hasFragment(int roomKind) {
		return fragments.get(toKey(roomKind)) != null;
	}

	public boolean isFragmentActive(int roomKind) {
		RoomFragment fragment = fragments.get(toKey(roomKind));
		if (fragment == null) {
			return false;
		}
		// Two kinds can share a key, so the stored fragment's own kind must match: with kind 3
		// stored, asking for 2 gives false.
		return fragment.getRoomKind() == roomKind;
	}

	public RoomFragment removeFragment(int key) {
		RoomFragment fragment = fragments.get(toKey(key));
		fragments.remove(toKey(key));
		infos.remove(toKey(key));
		return fragment;
	}

	public RoomFragmentManager addFragment(RoomFragment fragment) {
		if (fragment != null) {
			// A kind of 0 or less is rejected with MustOverrideException before anything is
			// stored.
			if (fragment.getRoomKind() <= 0)
				throw new MustOverrideException("getFragmentType()", RoomFragment.class);
			infos.put(toKey(fragment.getRoomKind()), new BaseKKRoom.SocketErrorListener(fragment.getRoomAdapter()));
			// A fragment whose key is already taken replaces the earlier one, together with its
			// error listener.
			fragments.put(toKey(fragment.getRoomKind()), fragment);
		}
		return this;
	}

	public RoomFragment getFragment(int kind) {
		return fragments.get(toKey(kind));
	}

	public void visitFragments(FragmentVisitor visitor) {
		if (fragments != null) {
			// Runs from the last index down, and an exception from one fragment is logged so the
			// rest are still visited.
			for (int i = fragments.size() - 1; i >= 0; i--) {
				RoomFragment fragment = null;
				try {
					int key = fragments.keyAt(i);
					fragment = fragments.get(key);

					visitor.action(key, fragment);
				} catch (Exception e) {
					Logger.e("hsw", e.toString());
				}
			}
		}
	}

	public void reset() {
		visitFragments(new FragmentVisitor() {
			@Override
			public void action(int index, RoomFragment fragment) {
			}
		});
		// After this the old object's fragment lookups throw while fragmentCount reports 0;
		// getInstance then builds a new manager.
		fragments = null;
		instance = null;
	}

	public int fragmentCount() {
		return fragments != null ? fragments.size() : 0;
	}

	public SparseArray<SocketConnection> getInfos() {
		return infos;
	}

	public void setFlag(int flag) {
		// Writes through the static instance, not this object, so getInstance must have run since
		// the last reset.
		instance.flags.append(flag, true);
	}

	public Boolean getFlag(int flag) {
		Boolean value = flags.get(flag);
		return value != null && value;
	}

	public void clearFlag(int flag) {
		flags.remove(flag);
	}

	public void clearFlagForType(int roomKind) {
		// Clears the flag numbered by the key, 0 or 2, not by the raw kind.
		this.clearFlag(toKey(roomKind));
	}


	public List<RoomFragment> fragmentList = new ArrayList<>();

	public void addToList(RoomFragment fragment) {
		fragmentList.add(fragment);

	}


	public interface FragmentVisitor {
		public void action(int key, RoomFragment value);
	}

	public static int toKey(int roomKind) {
		// Keeps only bit 1, so every kind maps to 0 or 2: kinds 2, 3 and 6 share key 2, while 1, 4
		// and 5 share key 0.
		return roomKind & 2;
	}

}
