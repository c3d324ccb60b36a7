/*
 * Feeds the red packet detail list. Row 0 is a header with the sender's avatar, name, send time,
 * total and a state line; each further row is one receiver with rank, nickname and amount. setInfo
 * copies the packet's receivers into the adapter's own list, sets the row count to receivers plus
 * one and asks the list to refresh. getView picks a layout by row type and reuses recycled views
 * through a ViewHolder tag. onDismiss, called by the activity on destroy, zeroes the count and
 * detaches the adapter from its ListView.
 */
package com.galmeto.kkcommon.room.redpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RedPacketReceiver;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.CircleImageView;

import java.util.ArrayList;

public class RedPacketDetailsAdapter extends BaseAdapter
				implements LifecycleListener {
	/**
	 * Starts at 1 so the header row exists even before setInfo runs; setInfo and onDismiss are the
	 * only writers.
	 */
	private int count = 1;
	private final int typeTop = 0;
	private final int typeItem = 1;
	
	private Context context;
	private RedPacketInfo info;
	/**
	 * The adapter's own copy, refilled by setInfo, so later changes to the packet's list reach the
	 * rows only when setInfo runs again.
	 */
	private ArrayList<RedPacketReceiver> receivers;
	
	private ListView listView;
	
	public RedPacketDetailsAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
		receivers = new ArrayList<>();
	}
	
	public void setInfo(RedPacketInfo info) {
		// A null packet becomes an empty RedPacketInfo, so the header binds from default field
		// values.
		if (info == null) {
			this.info = new RedPacketInfo();
		} else {
			this.info = info;
		}

		receivers.clear();

		if (this.info.receivers != null) {
			receivers.addAll(this.info.receivers);
		}

		// Example: 3 receivers give a count of 4, with rows 1 to 3 showing receivers 0 to 2.
		count = receivers.size() + 1;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return count;
	}

	/**
	 * Rows are built straight from info and receivers, so no item object or stable id is offered.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	/**
	 * Position 0 is always the header. Because getViewTypeCount reports 2, the list recycles
	 * header and receiver views separately, which lets the convertView branch trust the layout
	 * behind its tag.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return typeTop;
        } else {
        	return typeItem;
        }
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// One ViewHolder class serves both row types; below, only the holder that matches the type
		// is non-null.
		ViewHolder topHolder = null;
		ViewHolder itemHolder = null;
		View view = null;
		if (convertView == null) {
			if (type == typeTop) {
				topHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.kk_redpacket_detail_item_top, parent, false);
				
				topHolder.head = (CircleImageView) view.findViewById(R.id.head);
				topHolder.name = (TextView) view.findViewById(R.id.name);
				topHolder.time = (TextView) view.findViewById(R.id.time);
				topHolder.state = (TextView) view.findViewById(R.id.state);
				topHolder.totalMoney = (TextView) view.findViewById(R.id.total_money);
				
				view.setTag(topHolder);
			} else {
				itemHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.kk_redpacket_details_item, parent, false);
				
				itemHolder.rank = (TextView) view.findViewById(R.id.rank);
				itemHolder.receiverName = (TextView) view.findViewById(R.id.get_name);
				itemHolder.receiverMoney = (TextView) view.findViewById(R.id.get_money);
				
				view.setTag(itemHolder);
			}
		} else {
			if (type == typeTop) {
				topHolder = (ViewHolder) convertView.getTag();
			} else {
				itemHolder = (ViewHolder) convertView.getTag();
			}
			view = convertView;
		}

		// info is null only after onDismiss, and the view is then returned unbound.
		if (info == null) {
			return view;
		}

		if (type == typeTop) {
			int avatarResId = 0;
			// Gender 1 selects the male default avatar and any other value the female one. It
			// serves as both the placeholder and the error image.
			if (info.gender == 1) {
				avatarResId = ResourceUtil.getDrawableId("kk_head_avatar_men");
			} else {
				avatarResId = ResourceUtil.getDrawableId("kk_head_avatar_women");
			}
			if (!TextUtils.isEmpty(info.avatarUrl)) {
				CircleImageView head = topHolder.head;
				// Loads through the application context into a target that sets the view directly.
				// The bitmap is requested at 45 times StoragePaths.density pixels per side, e.g.
				// 90 with a factor of 2.
				GlideApp.with(context.getApplicationContext())
						.asBitmap()
						.load(info.avatarUrl)
						.placeholder(avatarResId)
						.error(avatarResId)
						.override((int) (45 * StoragePaths.density), (int) (45 * StoragePaths.density))
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								showBitmap(resource, transition);
							}
							@Override
							public void onLoadStarted(@Nullable Drawable placeholder) {
								head.setImageDrawable(placeholder);
							}
							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								head.setImageDrawable(errorDrawable);
							}
							public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition){
								head.setImageBitmap(resource);
							}
						});
			} else {
				topHolder.head.setImageResource(avatarResId);
			}


			topHolder.name.setText(context.getResources().getString(R.string.kk_whos_redpacket,
					info.senderName));
			// Html.fromHtml renders markup in the string resource. totalCount becomes text by
			// concatenation, while the amount is formatted with separators.
			topHolder.totalMoney.setText(Html.fromHtml(context.getResources().getString(R.string.kk_redpacket_detail_total_money,
					info.totalCount + "", AppUtils.formatWithSeparators(info.totalAmount))));
			topHolder.time.setText(AppUtils.formatDateTimeDots(info.sendTime));
			// 自己领取过时优先显示领取金额，否则按状态显示
			int status = info.status;
			boolean isReceived = false;
			if (receivers != null && receivers.size() > 0) {
				for (RedPacketReceiver receiver : receivers) {
					if (receiver != null) {
						// Compares with the id UserManager reports; the first matching receiver
						// wins and stops the loop.
						if (receiver.userId == UserManager.getInstance().getUserId()) {
							topHolder.state.setText(context.getResources().getString(R.string.kk_redpacket_get_money,
									AppUtils.formatWithSeparators(receiver.amount)));
							isReceived = true;
							break;
						}
					}
				}
			}

			if (!isReceived) {
				// Status 1 and 2 have their own texts (2 varies with appId). Any other
				// value shows the kk_redpacket_time_none text.
				if (status == 1) {
					topHolder.state.setText(context.getResources().getString(R.string.kk_redpacket_getting));
				} else if (status == 2){
					if (AppFlags.appId == 1) {
						topHolder.state.setText(ResourceUtil.getString("kk_meshow_redpacket_result_none"));
					} else {
						topHolder.state.setText(context.getResources().getString(R.string.kk_redpacket_get_none));
					}
				} else {
					topHolder.state.setText(context.getResources().getString(R.string.kk_redpacket_time_none));
				}
			}
		} else {
			// Shifts past the header, so position 1 is receiver 0.
			int pos = position - 1;
			if (pos < receivers.size()) {
				// The first receiver gets a drawable badge instead of a number. Later ones show
				// pos + 1, so receiver 1 reads 2.
				if (pos == 0) {
					itemHolder.rank.setText("");
					itemHolder.rank.setBackgroundResource(R.drawable.kk_rank1);
				} else {
					itemHolder.rank.setText(String.valueOf(pos + 1) + ".");
					// The white background also clears a first-place badge that a recycled row may
					// still carry.
					itemHolder.rank.setBackgroundResource(R.color.kk_background_white);
				}
				itemHolder.receiverName.setText(receivers.get(pos).nickname);
				itemHolder.receiverMoney.setText(context.getResources().getString(R.string.kk_redpacket_much_money,
						AppUtils.formatWithSeparators(receivers.get(pos).amount)));
			} else {
				// Blanks every field of the row when pos has no receiver.
				itemHolder.rank.setText("");
				itemHolder.rank.setBackgroundResource(R.color.kk_background_white);
				itemHolder.receiverName.setText("");
				itemHolder.receiverMoney.setText("");
			}
		}
		return view;
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onDismiss() {
		// Zeroing the count and detaching from the list keeps getView from being called with the
		// nulled context.
		context = null;
		count = 0;
		listView.setAdapter(null);
		info = null;
	}

	/**
	 * Holds the views of either layout. The header fills head, name, time, state and totalMoney, a
	 * receiver row fills rank, receiverName and receiverMoney, and the rest stay null.
	 */
	private class ViewHolder {
		CircleImageView head;
        TextView name, time, state, totalMoney;
        
        TextView rank, receiverName, receiverMoney;
    }
}
