/*
 * Holds a paged list of wish-goods beans and binds each one to a WishItemView inflated from a
 * single row layout. setData replaces the whole list and redraws every row. addData appends a page
 * and reports only the inserted range, so rows already on screen are not rebound. On click, each
 * bound row starts a confirm-address screen for a result, passing the wish's id under "wish_id"
 * with request code 1. The constructor's context is cast to Activity on click, so it must be one.
 */
package com.galmeto.meshow.room.wish.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.wish.WishItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The realized wishes of one tab, a page at a time: setData starts the list, addData appends the
 * next page.
 */
public class WishOrderAdapter extends RecyclerView.Adapter<WishOrderAdapter.OrderHolder> {
    private final Context context;
    /**
     * The single backing list: setData and addData change it, and getItemCount and
     * onBindViewHolder read it.
     */
    private final List<WishGoodsDetailsBean> orders = new ArrayList<>();

    public WishOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the adapter and leaves zero rows.
     */
    public void setData(List<WishGoodsDetailsBean> list) {
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<WishGoodsDetailsBean> list) {
        // A null or empty page returns here, so no zero-length insert is reported.
        if (list == null || list.isEmpty()) {
            return;
        }
        // start is the old size, which is the position of the first new row. With 20 rows and a
        // page of 10, positions 20 to 29 are reported as inserted.
        int start = orders.size();
        orders.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.kk_wish_edit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.wishItem.setData(orders.get(position));
        // A realized wish asks its receiver for the address; WishRealizedActivity refreshes on request 1's "ok".
        ((android.widget.TextView) holder.wishItem.findViewById(R.id.button)).setText(R.string.kk_wish_confirm_address);
        // The cast makes the extra a long, so the receiving screen has to read "wish_id" as a
        // long.
        holder.wishItem.setButtonClickListener(wish -> ((android.app.Activity) context).startActivityForResult(
                new android.content.Intent(context, com.galmeto.meshow.room.wish.ConfirmAddressActivity.class).putExtra("wish_id", (long) wish.getUserWishGoodsId()), 1));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        private final WishItemView wishItem;

        OrderHolder(View itemView) {
            super(itemView);
            // The row layout must contain a view with id wiv_view of type WishItemView, or the
            // holder gets null.
            wishItem = itemView.findViewById(R.id.wiv_view);
        }
    }
}
