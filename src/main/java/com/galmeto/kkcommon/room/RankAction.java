package com.galmeto.kkcommon.room;

public interface RankAction {

	void loadRankList(String arg0);

	void perform(String arg0);

	void requestLogin();

	void requestRank(String arg0);

	void send(String arg0);

	void sendMessage(String arg0);
}
