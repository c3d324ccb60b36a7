package com.galmeto.kkcommon.room;

/**
 * What a room fragment asks of its presenter: socket messages to send (chat, rank and other
 * requests, built by RankUrls) and the fragment's own lifecycle news.
 */
public interface RankAction {

	void loadRankList(String message);

	void perform(String message);

	void requestLogin();

	void requestRank(String message);

	void send(String message);

	void sendMessage(String message);

	void onViewCreated();
}
