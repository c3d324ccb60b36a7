/*
 * Supplies the cells of the horizontal gift list inside each package row. Every cell shows one
 * PaymentOption: its value as a number, its url field as plain text, and a thumbnail that Glide
 * loads from its label field at a fixed density-scaled size. ChargePackageAdapter fills each
 * instance through setGifts while binding a row, and the cells are built by getView with a view
 * holder so recycled cells skip view lookups.
 */
package com.galmeto.fillmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.payment.PaymentOption;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.List;

public class GiftPackageAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until setGifts is called.
     */
    List<PaymentOption> gifts = new ArrayList<PaymentOption>();
    Context context;
    private LayoutInflater inflater;

    public GiftPackageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list do
     * not affect the cells.
     */
    public void setGifts(List<PaymentOption> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder = null;
        View view = convertView;
        // A new cell stores its looked-up views in a holder on the tag; a recycled cell reads that
        // holder back.
        if (convertView == null) {
            holder = new GiftViewHolder();
            view = inflater.inflate(R.layout.kk_package_gift_subitem, parent, false);
            holder.numText = (TextView) view.findViewById(R.id.gift_num);
            holder.unitText = (TextView) view.findViewById(R.id.gift_unit);
            holder.thumbView = (ImageView) view.findViewById(R.id.gift_thumb);
            view.setTag(holder);
        } else {
            holder = (GiftViewHolder) view.getTag();
        }
        PaymentOption item = gifts.get(position);
        if (item != null) {
            holder.numText.setText(String.valueOf(item.value));
            holder.unitText.setText(item.url);
            // The override size is 45 scaled by screen density and truncated to int, so a density
            // of 1.5 gives a 67 by 67 pixel bitmap.
            GlideApp.with(context).asBitmap().load(item.label).override((int) (45 * StoragePaths.density), (int) (45 * StoragePaths.density)).into(holder.thumbView);
        }
        return view;
    }


    static class GiftViewHolder {
        TextView numText;
        TextView unitText;
        ImageView thumbView;
    }

}
