/*
 * Grid adapter for one page of GIF emoticons, drawn from the list UserManager holds. The
 * constructor works out how many of the eight cells on this page have an emoticon. getView and
 * getGift map a cell position to the index page * PAGE_SIZE + position in that shared list.
 * getView loads each image with Glide and shows its name.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.struct.GifEmoticon;
import com.galmeto.meshow.R;

import java.util.ArrayList;

public class GifEmoticonAdapter extends BaseAdapter {
	/**
	 * Cells per page; every index into gifs adds page * PAGE_SIZE as an offset.
	 */
	private  final int PAGE_SIZE = 8;
	private ArrayList<GifEmoticon> gifs = new ArrayList<GifEmoticon>();
	private int count;
	private Context context;
	private int itemHeight;

	private final String TAG = GifEmoticonAdapter.class.getSimpleName();
	private int page;
	GifEmoticonAdapter(Context context, int page,int itemHeight) {
		this.context = context;
		this.page = page;
		this.itemHeight = itemHeight;

		gifs = UserManager.getInstance().getGifEmoticons();
		// The braces-free else below belongs to the null/empty check, so a missing or empty list
		// gives zero cells.
		if(null != gifs && gifs.size() != 0 )
			if (gifs.size() -(page*PAGE_SIZE) >= PAGE_SIZE) {
				count = PAGE_SIZE;
			} else if(gifs.size() - (page*PAGE_SIZE) >0){
				count = gifs.size() -(page*PAGE_SIZE);
			} else {
				count = 0;
			}
		else {
			count = 0;
		}
	}

	@Override
	public int getCount() {

		return count;
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	/**
	 * Returns the emoticon at the page-offset index, or null when that index is past the end of
	 * the list.
	 */
	public GifEmoticon getGift(int position) {
		if(null != gifs && gifs.size() > 0  && page * PAGE_SIZE + position <gifs.size() ) {
			return gifs.get(position + page * PAGE_SIZE);
		} else {
			return null;
		}
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent) {
		GifViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.kk_room_muc_emo_gif_item, parent, false);
			viewHolder = new GifViewHolder();
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.emo_image);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.emo_name);
			// Only a newly inflated cell is resized; a recycled view keeps the size it got when it
			// was created.
			if(itemHeight > 0){
				ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
				layoutParams.height = itemHeight;
				convertView.setLayoutParams(layoutParams);
				// Below 78dp the image is shrunk to leave 18dp for the name. Example at density 2:
				// a 140px cell is under 156px, so the image becomes 140 - 36 = 104px square.
				if(itemHeight < 78 * StoragePaths.density){
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
					params.height = (int) (itemHeight - 18 * StoragePaths.density);
					params.width = params.height;
					viewHolder.image.setLayoutParams(params);
				}
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GifViewHolder) convertView.getTag();

		}
		viewHolder.image.setVisibility(View.VISIBLE);
		viewHolder.nameView.setVisibility(View.VISIBLE);

		if (null != gifs && gifs.size() > 0  && page * PAGE_SIZE + position <gifs.size() ) {
			GifEmoticon gift = gifs.get(position + page * PAGE_SIZE);
			if(null != gift) {
				GlideApp.with(context).asBitmap().load(gift.getImageUrl()).into(viewHolder.image);
				viewHolder.nameView.setText(gift.getName());

			}
		}

		return convertView;
	}

	private class GifViewHolder {
		ImageView image;
		TextView nameView;
	}
}
