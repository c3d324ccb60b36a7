/*
 * Fills rows of a gift-star ranking list from StarRankItem entries. Each bind reuses a recycled
 * row's ViewHolder, loads the gift icon through Glide and builds the name line with an optional
 * weekly-rank suffix. It then writes the received count, colouring the numbers with spans. Every
 * bind also calls onItemShown on the hosting BaseKKRoom when the context is one.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.struct.StarRankItem;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.BaseListAdapter;

public class RankStarAdapter extends BaseListAdapter<StarRankItem> {

	public RankStarAdapter(Context context){
		super(context);
	}

	/**
	 * Caches the row's child views so that recycled rows skip repeated findViewById lookups.
	 */
	class ViewHolder {
		ImageView icon;
		ImageView weekStarBadge;
		TextView nameText;
		TextView receiveText;

		ViewHolder(View v) {
			icon = (ImageView) v.findViewById(R.id.gift_icon);
			weekStarBadge = (ImageView) v.findViewById(R.id.gift_week_star);
			receiveText = (TextView) v.findViewById(R.id.gift_count_need);
			nameText = (TextView) v.findViewById(R.id.gift_name_rank);
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no view to recycle, and its holder is stored as
		// the tag; a recycled row gets its holder back from that tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kk_room_star_rank_item,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The icon URL is loaded only when the item has a gift name. Otherwise any pending Glide
		// load on the recycled ImageView is cleared first, so a late image from an earlier row
		// cannot overwrite the default drawable.
		if(!TextUtils.isEmpty(dataList.get(position).giftName)){
			GlideApp.with(context.getApplicationContext())
					.asBitmap()
					.load(dataList.get(position).giftIcon)
					.placeholder(R.drawable.kk_gift_default)
					.override((int)(StoragePaths.density * 50.0F), (int)(StoragePaths.density * 50.0F))
					.into(holder.icon);
		}else{
			GlideApp.with(context.getApplicationContext()).clear(holder.icon);
			holder.icon.setImageResource(R.drawable.kk_gift_default);
		}

		// This runs on every bind, not just the first, so the room sees each time a row is shown
		// or rebound.
		if (context instanceof BaseKKRoom) {
			BaseKKRoom kkRoom = (BaseKKRoom) context;
			kkRoom.onItemShown();
		}

		// The badge is hidden on every bind, so a recycled row never keeps a badge from another
		// item.
		holder.weekStarBadge.setVisibility(View.GONE);

		String name = "";
		if (!TextUtils.isEmpty(dataList.get(position).giftName)) {
			name = dataList.get(position).giftName;
		}

		// A positive weekRank appends the prefix string, the number and the star-name string to
		// the name. For example, rank 3 gives name + prefix + "3" + suffix; a rank of zero or less
		// leaves the bare name.
		if (dataList.get(position).weekRank > 0) {
			name +=  context.getString(R.string.kk_room_week_rank_pre)
					+  dataList.get(position).weekRank
					+  context.getString(R.string.kk_room_week_star_name);
		}

		holder.nameText.setText(name);

		// Receive text is filled only when receiveCount is positive and cleared otherwise. The two-number form is used when
		// diffCount is also positive.
		if (dataList.get(position).receiveCount > 0) {
			if (dataList.get(position).diffCount > 0) {
				String receive = String.format(convertView.getResources().getString(R.string.kk_room_week_star_receive_d),
						"" + dataList.get(position).receiveCount, "" + dataList.get(position).diffCount);
				// The '@' markers are found before they are removed, and each index is shifted
				// back by the number of markers that come before it (0, 1, 2). That makes the
				// indexes point at the same characters in the stripped string. For example,
				// "ab12@x@34@" gives 4, 6-1=5 and 9-2=7, and the stripped "ab12x34" is coloured at
				// [2,4) "12" and [5,7) "34".
				int index1 = receive.indexOf("@");
				int index2 = receive.indexOf("@", index1 + 1) - 1;
				int index3 = receive.lastIndexOf("@") - 2;
				receive = receive.replaceAll("@", "");
				SpannableString spannableString = new SpannableString(receive);
				spannableString.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.kk_number_color3)), 2, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.kk_number_color3)), index2, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.receiveText.setText(spannableString);
			} else {
				String receive = String.format(convertView.getResources().getString(R.string.kk_room_week_star_receive),
						"" + dataList.get(position).receiveCount);
				// Single-number form with one marker: the colour runs from the fixed offset 2 up
				// to where the marker stood, which after removal is the end of the number.
				int indexNew = receive.indexOf("@");
				receive = receive.replaceAll("@", "");
				SpannableString spannableString = new SpannableString(receive);
				spannableString.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.kk_number_color3)), 2, indexNew, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.receiveText.setText(spannableString);
			}
		} else {
			holder.receiveText.setText("");
		}

		return convertView;
	}

}
