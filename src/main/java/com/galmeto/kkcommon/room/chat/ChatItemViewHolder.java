package com.galmeto.kkcommon.room.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ChatItemViewHolder {

	public String actionView;
	public String avatar;
	public String avatarView;
	public String badgeView;
	public View coin;
	public ChatItemView content;
	public View contentView;
	public String dismissView;
	public String followButton;
	public String giftIconView;
	public String iconView;
	public String image;
	public View king;
	public TextView secondButton;
	public String textView;
	public ImageView vipEmo;
	private int itemBackground;

	public void setItemBackground(int itemBackground) {
		this.itemBackground = itemBackground;
	}
}
