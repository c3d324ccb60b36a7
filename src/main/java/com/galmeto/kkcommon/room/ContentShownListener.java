package com.galmeto.kkcommon.room;

public interface ContentShownListener {

	void onContentShown();
}
