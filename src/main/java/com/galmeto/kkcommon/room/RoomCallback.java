/*
 * Declares the calls a room host makes into its room page: lifecycle checks, entering and leaving,
 * network loss, layout adjustment, back handling, orientation and room state. RoomFragment gives
 * many of them empty bodies and has no body for onShow, onStartCheck, onBackPressed or
 * onIntentResult.
 */
package com.galmeto.kkcommon.room;

import android.content.Intent;
import android.widget.RelativeLayout;

public interface RoomCallback {
	public void onEnterRoom();

	public void onLeaveRoom();

	public void onLogout();

	public void onNetworkLost();

	public void onPauseCheck();

	public void onResumeCheck();

	public void onStartCheck();

	public void onStopCheck();

	public void onDestroyCheck();

	public RelativeLayout.LayoutParams adjustLayout(RelativeLayout.LayoutParams src);

	public void onMessage(int code, String body);

	/**
	 * RoomFragment reads state 0 as a closed room and any other value as a ready one.
	 */
	public void onRoomState(int state, boolean isActivity, long room, int roomMode);

	public void onOtherRoom(long roomId, int roomKind, int serverId);

	public void onIntentResult(Intent intent, boolean isBroadcast);

	public boolean onBackPressed(boolean isActivity);

	public void onHide();

	public void onRoomChanged(long newRoom);

	public void onShow();

	public void onOrientation(int orientation);

	public void onRefresh();

	public void onStatusChanged(int status);


	public void onReset();

	public void onRoomInfoReady();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

}
