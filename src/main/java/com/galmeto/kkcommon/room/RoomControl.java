/*
 * Declares the calls a room controller answers on top of RankAction's socket and fragment calls:
 * video show, hide and playback, landscape and portrait switching, socket connection and messages,
 * room refresh, re-entry and exit, and game and PK state.
 */
package com.galmeto.kkcommon.room;

import android.graphics.drawable.Drawable;

/**
 * PresenterBase adds no methods, so every method an implementer must give comes from this
 * interface or RankAction.
 */
public interface RoomControl extends RankAction, PresenterBase {

	void connectSocket(String arg0);

	void enterLandscape();

	void enterPortrait();

	String getEnterFrom();

	void hideVideo();

	boolean isFinishingRoom();

	void onMessage(int arg0, String arg1);

	void onRefresh();

	void onShow();

	void onVideoDisabled();

	void onVideoEnabled();

	void refreshFragment(boolean arg0);

	void runPendingAction();

	void setBackgroundDrawable(Drawable arg0);

	void setLandscapeLocked(boolean arg0);

	void setOrientation(boolean arg0, int arg1);

	void showVideo();

	void stopVideoPlayback();

	void exitFullScreen();

	void exitRoom();

	String getPageName();

	boolean isSocketConnected();

	void notifyStealthChanged();

	void reconnect();

	void reenterRoom();

	void refreshRoom();

	void requestLandscape();

	void sendRoomMessage(Object arg0);

	void sendSocketMessage(String arg0);

	void setGameOpen(boolean arg0);

	void setPkActive(boolean arg0);

	void share(int arg0, String arg1);

	void showLoginDialog();

	void switchToLandscape();

	void updateGameState(boolean arg0, int arg1);
}
