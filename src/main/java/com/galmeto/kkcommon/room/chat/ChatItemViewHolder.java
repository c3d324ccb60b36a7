package com.galmeto.kkcommon.room.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ChatItemViewHolder {

	public View contentView;
	public String textView;
	public String iconView;
	public ChatItemView content;
	public String avatarView;
	public String followButton;
	public String giftIconView;
	public String actionView;
	public String avatar;
	public TextView secondButton;
	public String badgeView;
	public ImageView vipEmo;
	public View king;
	public View coin;
	public String dismissView;
	public String image;
	private int itemBackground;

	public void setItemBackground(int itemBackground) {
		this.itemBackground = itemBackground;
	}
}
