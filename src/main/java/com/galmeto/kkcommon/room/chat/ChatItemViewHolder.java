/*
 * Holds the views of one chat row as public fields, plus the row's background resource.
 */
package com.galmeto.kkcommon.room.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.widget.CircleImageView;

/**
 * The views of one chat line, looked up once per recycled row.
 */
public class ChatItemViewHolder {

	public TextView contentView;
	public TextView textView;
	public ChatItemView content;
	public CircleImageView avatar;
	public ImageView avatarView;
	public ImageView iconView;
	public ImageView giftIconView;
	public ImageView badgeView;
	public ImageView image;
	public ImageView vipEmo;
	public TextView secondButton;
	public View dismissView;
	public View king;
	public View coin;
	private int itemBackground;

	/**
	 * When contentView is still null, the id is only stored and setting contentView later does not
	 * apply it, so call this after the views are looked up.
	 */
	public void setItemBackground(int itemBackground) {
		this.itemBackground = itemBackground;
		if (contentView != null) {
			contentView.setBackgroundResource(itemBackground);
		}
	}
}
