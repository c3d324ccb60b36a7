/*
 * Grid adapter for one page of static emoticons, with 18 cells where the last one is always a
 * delete button. The constructor copies this page's slice of names. getView decodes each image
 * from assets on an AsyncTask and stores the result in a SparseArray bitmap cache that the caller
 * shares across pages. An image view's tag records the cell it was last bound to, so a recycled
 * view doesn't show a late bitmap meant for another cell.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.meshow.R;

import java.io.InputStream;
import java.util.ArrayList;

public class StaticEmoticonAdapter extends BaseAdapter {
	private static final int PAGE_SIZE = 18;

	private ArrayList<String> emoNames = new ArrayList<String>();
	private int count;
	private Context context;
	private int itemHeight;
	private final String TAG = StaticEmoticonAdapter.class.getSimpleName();
	private int page;
	private SparseArray<Bitmap> bitmapCache = new SparseArray<Bitmap>();;

	StaticEmoticonAdapter(Context context, String[] emoNames, int page,
			SparseArray<Bitmap> bitmapCache, int itemHeight) {
		this.context = context;
		this.page = page;
		this.bitmapCache = bitmapCache;
		this.itemHeight = itemHeight;
		// each page shows PAGE_SIZE - 1 emoticons, the last cell is the delete button
		for (int i = page * (PAGE_SIZE) - page, end = (page + 1) * PAGE_SIZE
				- page; i < end; ++i) {
			if (end - 1 == i) {
				this.emoNames.add("emo_delete");
			} else if (i >= 0 && i < emoNames.length) {
				this.emoNames.add(emoNames[i]);
			} else {
				// When names run out, the loop stops early and no delete entry is added. getView
				// still draws the delete icon in the last cell.
				break;
			}
		}

		// Always 18, however many names the page holds. Cells past the name list are made
		// invisible in getView.
		count = PAGE_SIZE;
	}

	@Override
	public int getCount() {

		return count;
	}

	@Override
	public Object getItem(int arg0) {

		return getEmoName(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	public String getEmoName(int position) {
		if (position >= 0 && position < emoNames.size()) {
			return emoNames.get(position);
		}
		// Any position outside the slice, including the last cell of a short page, reports the
		// delete button.
		return "emo_delete";
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		EmoticonViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.kk_room_muc_emo_static_item, parent, false);
			viewHolder = new EmoticonViewHolder();
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.emo_image);
			if(itemHeight > 0){
				ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
				layoutParams.height = itemHeight;
				convertView.setLayoutParams(layoutParams);
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EmoticonViewHolder) convertView.getTag();
		}
		
		// This cache key uses 18 keys per page, so keys from different pages never collide in the
		// shared cache. It is not the index into the name array.
		final int currentPosition = page * (PAGE_SIZE) + position;
		// The tag lets the async callback check that this view still shows the same cell.
		viewHolder.image.setTag(currentPosition);
		if (position == (count-1)) {
			viewHolder.image.setVisibility(View.VISIBLE);
			viewHolder.image.setImageResource(R.drawable.kk_muc_emo_delete_normal);
		} else if (position < emoNames.size()) {
			viewHolder.image.setVisibility(View.VISIBLE);
			final String emoPath = "kktv/new_emo_large/" + emoNames.get(position);
			try {
				synchronized (bitmapCache) {
					if (null != bitmapCache)
					if (null == bitmapCache.get(currentPosition) || bitmapCache.get(currentPosition).isRecycled()) {
						final ImageView imgView = viewHolder.image;
						new AsyncTask<String, Integer, Bitmap>() {
							@Override
							protected Bitmap doInBackground(String... params) {
								return loadBitmap(params);
							}

							@Override
							protected void onPostExecute(Bitmap result) {
								showBitmap(result);
							}

							protected Bitmap loadBitmap(String... params) {
								String url = params[0];
								if (TextUtils.isEmpty(url)) {
									return null;
								}
								InputStream inputStream = null;
								Bitmap bm = null;
								try {  
									inputStream = context.getAssets().open(url);  
									// Any exception or OutOfMemoryError is printed and leaves bm
									// null, so the cell gets a null bitmap and nothing is cached.
									bm = BitmapFactory.decodeStream(inputStream);
									synchronized (bitmapCache) {
										bitmapCache.put(currentPosition, bm);
									}
								}catch (Exception e){
									ThrowableExtension.printStackTrace(e);
								}catch (OutOfMemoryError e){
									ThrowableExtension.printStackTrace(e);
								}finally {
									if (inputStream != null) {
										try {
											inputStream.close();
										} catch (Exception e) {
											ThrowableExtension.printStackTrace(e);
										}
									}
								}
								return bm;
							}

							protected void showBitmap(Bitmap bm) {
								// The view may have been rebound to another cell while decoding.
								// The bitmap is set only if the tag still equals this cell's key.
								if (Integer.valueOf(currentPosition).equals(imgView.getTag())) {
									imgView.setImageBitmap(bm);
								}
							}
						}.execute(emoPath);

					} else {
						viewHolder.image.setImageBitmap(bitmapCache.get(currentPosition));
					}
				}
			} catch (Exception e) {
			}
		} else {
			viewHolder.image.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	class EmoticonViewHolder {
		ImageView image;
	}
}
