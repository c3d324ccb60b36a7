package com.galmeto.kkcommon.room.chat;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one auction line in the chat.
 */
public class AuctionViewHolder {

	public View contentView;
	public TextView info;
	public TextView name;
	public TextView nicknameView;
	public TextView priceView;
}
