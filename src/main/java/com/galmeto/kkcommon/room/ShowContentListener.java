package com.galmeto.kkcommon.room;

/**
 * Told when a room game layout has shown its content.
 */
public interface ShowContentListener {

	void onContentShown();
}
