/*
 * Shows a list of any objects as plain text rows numbered from 1, with each row a TextView built
 * in code rather than inflated from a layout. setData replaces the items and clearData empties
 * them, and both redraw every row.
 */
package com.galmeto.meshow.room.wish.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich list of one wish: its contributors in rank order, one row each.
 */
public class WishRichAdapter extends RecyclerView.Adapter<WishRichAdapter.RichHolder> {
    private final Context context;
    private final List<Object> items = new ArrayList<>();

    public WishRichAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RichHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 12 dp converted to pixels and truncated, so at density 3.0 each side gets 36 px.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        row.setPadding(pad, pad, pad, pad);
        return new RichHolder(row);
    }

    @Override
    public void onBindViewHolder(RichHolder holder, int position) {
        // The rank is position + 1, so the first item reads "1.  " followed by that item's
        // toString().
        holder.text.setText((position + 1) + ".  " + items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RichHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        RichHolder(TextView itemView) {
            super(itemView);
            // The row view is the TextView itself, so no lookup is needed.
            text = itemView;
        }
    }
}
