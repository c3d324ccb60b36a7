package com.galmeto.kkcommon.room.chat;

import android.view.View;
import android.widget.TextView;

public class AuctionViewHolder {

	public View contentView;
	public TextView info;
	public TextView name;
	public String nicknameView;
	public String priceView;
}
