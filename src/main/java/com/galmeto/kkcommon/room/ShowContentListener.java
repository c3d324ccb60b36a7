package com.galmeto.kkcommon.room;

public interface ShowContentListener {

	void onContentShown();

	void onShowContent();
}
