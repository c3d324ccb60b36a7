/*
 * Feeds the phone-card amount grid. setCarrier copies one of three fixed lists into items and
 * clears the selection, setSelectedPosition marks one cell, and getSelectedMoney reports the
 * chosen amount or 0. Both setters call notifyDataSetChanged, so getView restyles every visible
 * cell from selectedPosition.
 */
package com.galmeto.fillmoney.newpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoneyAdapter extends BaseAdapter {
	/**
	 * Fixed-size lists from Arrays.asList; setCarrier copies them into items, so items.clear()
	 * never alters them.
	 */
	public List<Integer> mobileOptions = Arrays.asList(new Integer[] { 20, 30, 50, 100, 300, 500 });
	public List<Integer> unicomOptions = Arrays.asList(new Integer[] { 20, 30, 50, 100, 300, 500 });
	public List<Integer> telecomOptions = Arrays.asList(new Integer[] { 20, 30, 50, 100, 200 });

	private LayoutInflater inflater;
	private List<Integer> items;
	private int selectedPosition;
	private Context context;
	private int carrierType;

	public MoneyAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.items = new ArrayList<Integer>();
		this.context = context;
	}

	/**
	 * A carrier other than 0, 1 or 2 leaves items empty, so the grid shows nothing.
	 */
	public void setCarrier(int carrierType) {
		items.clear();
		// -1 means no selection, so a carrier switch never keeps the old position.
		selectedPosition = -1;
		this.carrierType = carrierType;
		if (carrierType == 0) {
			items.addAll(mobileOptions);
		} else if (carrierType == 1) {
			items.addAll(unicomOptions);
		} else if (carrierType == 2) {
			items.addAll(telecomOptions);
		}
		
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		// No bounds check here; getSelectedMoney returns 0 for an out-of-range position.
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public int getSelectedMoney() {
		// For example, telecom has 5 items, so position 5 or -1 gives 0.
		if (items.size() <= 0 || selectedPosition < 0 || selectedPosition >= items.size()) {
			return 0;
		}
		return items.get(selectedPosition);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int postion) {
		return items.get(postion);
	}

	public long getItemId(int postion) {
		return postion;
	}

	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View itemView;
		// A new cell stores its views in a holder tag, and recycled cells reuse that holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			itemView = inflater.inflate(R.layout.kk_money_option_item_mobile, parent, false);
			viewHolder.rootView = itemView.findViewById(R.id.root_view);
			viewHolder.amountText = (TextView) itemView.findViewById(R.id.textview);
			viewHolder.unitText = (TextView) itemView.findViewById(R.id.unit);
			itemView.setTag(viewHolder);
		} else {
			itemView = convertView;
			viewHolder = (ViewHolder) itemView.getTag();
		}

		viewHolder.amountText.setText(items.get(postion).toString());
		// Every bind resets the background and selected state, because a recycled view may carry
		// an old selection.
		if (postion == selectedPosition) {
			viewHolder.rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kk_money_selected_shape));
			viewHolder.amountText.setSelected(true);
			viewHolder.unitText.setSelected(true);
		} else {
			viewHolder.rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kk_money_selected_nomal_shape));
			viewHolder.amountText.setSelected(false);
			viewHolder.unitText.setSelected(false);
		}

		return itemView;
	}

	static class ViewHolder {
		public View rootView;
		public TextView amountText;
		public TextView unitText;
	}
}
