/*
 * Binds RankItem rows from BaseListAdapter's list into a ranked list: a default avatar chosen by
 * gender, a download when an avatar URL is present, the rich level icon, a rank badge or number,
 * and the formatted money. updateMoney changes one row's money in place, and only when the item at
 * the given position has the expected userId.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.BaseListAdapter;
import com.galmeto.meshow.room.util.RoomExitHelper;

public class RoomRankAdapter extends BaseListAdapter<RankItem> {

	
	public RoomRankAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getItemView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kk_room_rank_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (list != null) {
			holder.name.setVisibility(View.VISIBLE);
			holder.levelIcon.setVisibility(View.VISIBLE);
			holder.moneyText.setVisibility(View.VISIBLE);

			RankItem popMember = list.get(pos);
			holder.name.setText(popMember.nickname);
			
			int headerImg;
			// gender 1 picks the men default avatar and any other value picks the women one, which
			// is the opposite test from RankListAdapter's check on 0.
			if(popMember.gender == 1){
				headerImg = ResourceUtil.getDrawableId("kk_head_avatar_men");
			} else {
				headerImg = ResourceUtil.getDrawableId("kk_head_avatar_women");
			}
			
			// With no URL the default drawable is also loaded through Glide, so it replaces any
			// load still pending on the recycled view.
			if (TextUtils.isEmpty(popMember.avatarUrl)) {	// icon is null
				GlideApp.with(context.getApplicationContext())
						.asBitmap()
						.load(headerImg)
						.into(holder.avatar);
			} else {	// download avatar
				// The default is used as placeholder and on error, and the image is cropped to 45
				// dp square with a cross-fade; at density 3 that is 135 px.
				GlideApp.with(context.getApplicationContext())
						.load(popMember.avatarUrl)
						.centerCrop()
						.transition(DrawableTransitionOptions.withCrossFade())
						.placeholder(headerImg)
						.error(headerImg)
						.override((int) (45 * StoragePaths.density), (int) (45 * StoragePaths.density))
						.into(holder.avatar);
			}

			// level icon
			ResourceUtil.setRichLevelIcon(popMember.richLevel, popMember.userId, holder.levelIcon);

			//icon
			int rankIcon = RoomExitHelper.getRankDrawable(pos);
			// Positions 0 to 2 show the drawable. Later positions show pos + 1; for example, pos 7
			// shows "8".
			if (rankIcon != -1) {
				if (pos < 3) {
					// 前三名
					holder.rankIcon.setVisibility(View.VISIBLE);
					holder.rankIcon.setImageResource(rankIcon);
					holder.rankText.setText("");
				} else {
					holder.rankIcon.setVisibility(View.GONE);
					holder.rankText.setText(String.valueOf((pos+1)));
				}
			} else {
				holder.rankIcon.setVisibility(View.GONE);
				holder.rankText.setVisibility(View.GONE);
			}

			// Zero or negative money shows "0".
			if (popMember.money > 0) {
				holder.moneyText.setText(AppUtils.formatWithSeparators(popMember.money));
				holder.moneyText.setVisibility(View.VISIBLE);
			} else {
				holder.moneyText.setText("0");
			}

		}
		return convertView;
	}

	/**
	 * pos must be in range and its item's userId must match; otherwise nothing changes and no
	 * redraw happens. The check prevents writing into the wrong row if the list changed since pos
	 * was read.
	 */
	public void updateMoney(long userId, int pos, long money) {
		if (list != null && pos < list.size() && pos >= 0) {
			RankItem rankItem = list.get(pos);
			if (rankItem != null && rankItem.userId == userId) {
				rankItem.money = money;
				RoomRankAdapter.this.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Finds a row's views once, when the row is inflated; the holder is kept in the row view's
	 * tag.
	 */
	static class ViewHolder {
		RoundAngleImageView avatar;
		TextView name;
		ImageView levelIcon;
		ImageView rankIcon;
		View itemBg;
		TextView moneyText;
		TextView rankText;

		ViewHolder(View rootView) {
			avatar = (RoundAngleImageView) rootView.findViewById(R.id.avatar);
			name = (TextView) rootView.findViewById(R.id.name);
			levelIcon = (ImageView) rootView.findViewById(R.id.r_lv);
			itemBg = rootView.findViewById(R.id.item_bg);
			rankIcon = (ImageView) rootView.findViewById(R.id.rank_idx);
			moneyText = (TextView) rootView.findViewById(R.id.money_text);
			rankText = (TextView) rootView.findViewById(R.id.txt_rank);
		}
	}
}
