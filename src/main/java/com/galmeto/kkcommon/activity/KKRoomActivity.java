package com.galmeto.kkcommon.activity;

import android.os.Bundle;

import com.galmeto.kkcommon.FragmentProvider;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.meshow.FragmentFactory;

/**
 * The room screen that AppUtils.buildRoomIntent starts. It gives BaseKKRoom its layout and views,
 * and takes the room fragments from FragmentFactory by room type: the landscape one (which may be
 * absent) as the primary, the portrait one as the backup that is always there.
 */
public class KKRoomActivity extends BaseKKRoom {

	private FragmentProvider fragmentProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		fragmentProvider = new FragmentFactory(this);
		// BaseKKRoom looks its views up while it is created, so the layout goes in first.
		setContentView(R.layout.kk_room_activity);
		super.onCreate(savedInstanceState);
	}

	@Override
	public RoomFragment getRoomFragment(int roomSource, int screenType) {
		return fragmentProvider.newHoriFragment(roomSource, screenType);
	}

	@Override
	public RoomFragment getBackupRoomFragment(int roomSource, int screenType) {
		return fragmentProvider.newVertFragment(roomSource, screenType);
	}

	@Override
	public int getFragmentContainerId() {
		return R.id.kk_room_fragment_container;
	}

	@Override
	protected int getMainViewId() {
		return R.id.kk_room_main;
	}

	@Override
	public int getVideoViewId() {
		return R.id.kk_room_video_view;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		fragmentProvider.release();
	}
}
