/*
 * Shows red packet entries in a ListView row by row, with the sender's name and the formatted
 * amount. Tapping a row reports an event and then opens a RedPacketDetailDialog, or the login
 * screen when the current user is a visitor. setItems fills the adapter's own list, and getView
 * inflates or reuses rows through a view holder kept in each row's tag. Subclasses can override
 * the row layout and the money string through two getters. The lifecycle callbacks refresh the
 * list on show and hide, and release the list and context on dismiss.
 */
package com.galmeto.meshow.room.redpackage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.RedPacketDetailDialog;

import java.util.ArrayList;

public class RedPacketListAdapter extends BaseAdapter implements LifecycleListener {
	protected Context context;
	/**
	 * Owned by the adapter. setItems copies entries into this list, so later changes to the
	 * caller's list don't reach the rows until the next setItems.
	 */
	private ArrayList<RedPacketInfo> items;
	/**
	 * Only used as the parentView argument of RedPacketDetailDialog when a row is tapped.
	 */
	private View parentView;
	/**
	 * Sent with the click event report.
	 */
	private long roomId;

	/**
	 * Caches a row's three child views and is stored as the row's tag, so recycled rows skip
	 * findViewById.
	 */
	static class RedPacketViewHolder {
		RelativeLayout background;
		TextView nameView;
		TextView moneyView;
	}

	/**
	 * Starts with an empty list, so no rows show until setItems is called.
	 */
	public RedPacketListAdapter(View parentView, ListView listRedPackets, Context context, long roomId) {
		this.context = context;
		this.parentView = parentView;
		this.roomId = roomId;
		items = new ArrayList<RedPacketInfo>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id points to a different packet after setItems
		// reorders the list.
		return position;
	}

	/**
	 * Replaces the contents but keeps the same list object, then notifies so the ListView redraws
	 * every row.
	 */
	public void setItems(ArrayList<RedPacketInfo> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * An overriding layout must still contain bg_layout as a RelativeLayout plus the
	 * redpacket_name and redpacket_money TextViews, because getView casts them.
	 */
	public int getItemLayoutId() {
		return R.layout.kk_redpacket_page_item;
	}

	/**
	 * The string must take exactly one format argument, the amount already formatted with
	 * separators.
	 */
	public int getMoneyTextResId() {
		return com.galmeto.meshow.room.R.string.kk_redpacket_much_money;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		RedPacketViewHolder holder = null;
		if (null == convertView) {
			holder = new RedPacketViewHolder();
			// Passing parent with attach=false gives the row the parent's layout params without
			// adding it, since the ListView attaches the returned view itself.
			v = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
			holder.background = (RelativeLayout) v.findViewById(R.id.bg_layout);
			holder.nameView = (TextView) v.findViewById(R.id.redpacket_name);
			holder.moneyView = (TextView) v.findViewById(R.id.redpacket_money);
			v.setTag(holder);
		} else {
			v = convertView;
			// Recycled rows always come from this adapter, so their tag is the holder set when
			// they were inflated.
			holder = (RedPacketViewHolder) convertView.getTag();
		}

		RedPacketInfo redPacketInfo = items.get(position);
		if (redPacketInfo != null) {
			// The packet is stored on the view under a resource-id key, and the listener reads it
			// back at click time, so a recycled row opens the packet it currently shows.
			holder.background.setTag(R.string.kk_redpacket_history_item_info, redPacketInfo);
			holder.background.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventReporter.report("18", "1809", roomId, null);
					RedPacketInfo info = (RedPacketInfo) v.getTag(R.string.kk_redpacket_history_item_info);
					showRedPacketDetail(info);
				}
			});
			// A null or empty name clears the text, so a recycled row doesn't keep the previous
			// sender's name.
			if (!TextUtils.isEmpty(redPacketInfo.userName)) {
				holder.nameView.setText(context.getResources().getString(R.string.kk_redpacket_user_name, redPacketInfo.userName));
			} else {
				holder.nameView.setText("");
			}
			holder.moneyView.setText(context.getResources().getString(getMoneyTextResId(), AppUtils.formatWithSeparators(redPacketInfo.amount)));
		} else {
			// A null entry clears the listener and both texts, so a recycled row neither shows nor
			// opens the previous packet.
			holder.background.setOnClickListener(null);
			holder.nameView.setText("");
			holder.moneyView.setText("");
		}

		return v;
	}

	@Override
	public void onShow() {
		notifyDataSetChanged();
	}

	@Override
	public void onHide() {
		notifyDataSetChanged();
	}

	@Override
	public void onDismiss() {
		// After this, items is null, so getCount and getView can no longer be called on this
		// adapter.
		if (items != null) {
			items.clear();
		}
		items = null;
		context = null;
	}

	/**
	 * A null packet is ignored, so tapping a row without a tagged packet does nothing.
	 */
	public void showRedPacketDetail(RedPacketInfo redPacketInfo) {
		if (redPacketInfo == null) {
			return;
		}
		// A visitor is sent to login instead of seeing the detail dialog.
		if (UserManager.getInstance().isVisitor()) {
			AppUtils.startUserLogin(context);
		} else {
			new RedPacketDetailDialog(context, parentView, redPacketInfo, null).show();
		}
	}

}
