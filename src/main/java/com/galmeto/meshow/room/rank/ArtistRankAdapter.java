/*
 * Binds an artist ranking list to list rows, each showing an avatar, a nickname, a score and a
 * rank position. getItemView recycles rows through a holder kept in the view's tag and rebinds the
 * row's contents on each call. updateScore changes one artist's score in place, re-sorts the whole
 * list from the highest score down and asks the list to redraw.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.BaseListAdapter;
import com.galmeto.meshow.room.struct.ArtistRankItem;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.Collections;
import java.util.Comparator;

public class ArtistRankAdapter extends BaseListAdapter<ArtistRankItem> {
	/**
	 * ItemHolder
	 */
	static class RankItemHolder {

		RoundAngleImageView avatar;
		TextView name;
		TextView money;
		TextView rankText;
		ImageView rankIcon;
		View itemBackground;

		/**
		 * Looks up the row's child views once for each inflated row; getItemView stores the holder
		 * as the view's tag, so recycled rows skip these lookups.
		 */
		RankItemHolder(View view) {
			avatar = (RoundAngleImageView) view.findViewById(R.id.avatar);
			name = (TextView) view.findViewById(R.id.kk_room_rank_bang_list_name);
			money = (TextView) view.findViewById(R.id.kk_room_rank_bang_list_money);
			rankText = (TextView) view.findViewById(R.id.txt_rank);
			rankIcon = (ImageView) view.findViewById(R.id.rank_idx);
			itemBackground = view.findViewById(R.id.item_bg);
		}
	}

	/**
	 * Color 0 has zero alpha, so this drawable is transparent; one instance is shared as the
	 * background of every row.
	 */
	private Drawable emptyBackground = new ColorDrawable(0);

	public ArtistRankAdapter(Context context) {
		super(context);
	}

	/**
	 * Only the first item with a matching userId is changed; if none matches, the list is still
	 * re-sorted and redrawn.
	 */
	public void updateScore(long userId, long score)
	{
		if (items != null && items.size() > 0)
		{
			for (ArtistRankItem item : items)
			{
				if (item != null && item.userId == userId)
				{
					item.score = score;
					break;
				}
			}
		}
		// Sorts by score from high to low; Collections.sort is stable, so equal scores keep their
		// earlier order, e.g. scores 5, 9, 5 become 9, 5, 5 with the two fives in their old order.
		Collections.sort(items, new Comparator<ArtistRankItem>() {
				@Override
				public int compare(ArtistRankItem b1, ArtistRankItem b2) {
								if (b1.score > b2.score){
									return -1;
								}else if(b1.score < b2.score){
									return 1;
								}else
										return 0;
				}

		});

		notifyDataSetChanged();

	}

	@Override
	public View getItemView(int i, View view, ViewGroup viewgroup) {
		RankItemHolder rankItemHolder;
		// A null view means there is no row to recycle, so a new one is inflated and its holder
		// attached as the tag.
		if (view == null) {
			View convertView = inflater.inflate(R.layout.kk_room_rank_list_item,
					viewgroup, false);
			rankItemHolder = new RankItemHolder(convertView);
			convertView.setTag(rankItemHolder);
            view=convertView;
		} else {
			rankItemHolder = (RankItemHolder) view.getTag();
		}

		if (items != null) {
			String name = null;
			long money = 0;
			String imgurl = null;
			// The row background is made non-focusable, disabled and transparent before each bind,
			// so a recycled row carries no background from its earlier use.
			rankItemHolder.itemBackground.setFocusable(false);
			rankItemHolder.itemBackground.setBackgroundDrawable(emptyBackground);
			rankItemHolder.itemBackground.setEnabled(false);

			rankItemHolder.name.setVisibility(View.VISIBLE);
			rankItemHolder.money.setVisibility(View.VISIBLE);
			name = items.get(i).nickname;
			money = items.get(i).score;
			imgurl = (items.get(i).portraitUrl);
			// Measured on the url as received and used below to cut its suffix.
			int urllen = imgurl == null ? 0 : imgurl.length();
			if (TextUtils.isEmpty(imgurl)) {
				GlideApp.with(context.getApplicationContext())
						.asBitmap()
						.load(R.drawable.kk_head_avatar_nosex)
						.into(rankItemHolder.avatar);
			} else {
				// swap the size suffix for the 128px variant
				if (imgurl.indexOf("!") != -1) {
					// Replaces the last four characters with !128, so for example a.jpg!256
					// becomes a.jpg!128.
					imgurl = imgurl.substring(0, urllen - 4) + "!128";
				} else {
					imgurl = imgurl + "!128";
				}
				GlideApp
						.with(context.getApplicationContext())
						.load(imgurl)
						.transition(DrawableTransitionOptions.withCrossFade())
						.centerCrop()
						.placeholder(R.drawable.kk_head_avatar_nosex)
						.error(R.drawable.kk_head_avatar_nosex)
						.override((int) (45 * StoragePaths.density), (int) (45 * StoragePaths.density))
						.into(rankItemHolder.avatar);
			}

			rankItemHolder.name.setText(name);
			rankItemHolder.money.setText(money + "");
			// A return of -1 hides both the icon and the number; otherwise positions 0 to 2 show
			// the returned image and later positions show a 1-based number, so index 3 shows 4.
			int rankImageResid = RoomExitHelper.getRankDrawable(i);
			if (rankImageResid != -1) {
				if (i < 3) {
					rankItemHolder.rankIcon.setVisibility(View.VISIBLE);
					rankItemHolder.rankIcon.setImageResource(rankImageResid);
					rankItemHolder.rankText.setText("");
				} else {
					rankItemHolder.rankIcon.setVisibility(View.GONE);
					rankItemHolder.rankText.setText(i + 1 + "");
				}
			} else {
				rankItemHolder.rankIcon.setVisibility(View.GONE);
				rankItemHolder.rankText.setVisibility(View.GONE);
			}

			// Positive scores are shown through AppUtils.formatWithSeparators; zero or negative
			// scores show a plain 0.
			if (money > 0) {
				rankItemHolder.money.setVisibility(View.VISIBLE);
				rankItemHolder.money.setText(AppUtils.formatWithSeparators(money));
			} else {
				rankItemHolder.money.setText("0");
			}
		}
		return view;
	}
            
}
