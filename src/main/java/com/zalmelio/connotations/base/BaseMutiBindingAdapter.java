/*
 * Multi-view-type RecyclerView adapter in which each item's getViewType() is a layout resource id.
 * That id serves both as the RecyclerView view type and as the layout to inflate for that type.
 * Rows are inflated with data binding, and the row's binding, item and position go to the
 * subclass's onBindItem.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 基于 Databinding 的多类型 RecyclerView 的 Adapter
 */

public abstract class BaseMutiBindingAdapter extends RecyclerView.Adapter<BaseBindingViewHolder> {
    /**
     * Stays null with the context-only constructor. getItemCount then reports 0, and setItem
     * creates a list when none has been supplied.
     */
    protected List<BindingAdapterItem> items;
    protected Context context;

    public BaseMutiBindingAdapter(Context context, List<BindingAdapterItem> items) {
        this.context = context;
        this.items = items;
    }

    public BaseMutiBindingAdapter(Context context) {
        this.context = context;
    }

    public void setItem(BindingAdapterItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        notifyDataSetChanged();
    }
    /**
     * Replaces the list reference instead of copying it, so the adapter then shares the caller's
     * list; passing null empties the adapter, because getItemCount then reports 0.
     */
    public void setItems(List<BindingAdapterItem> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }
    public List<BindingAdapterItem> getItems()
    {
        // Returns null when no list has been set, unlike the single-type adapter.
        return items;
    }
    @Override
    public int getItemCount() {
        return items ==null?0: items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getViewType() returns a layout id L yields view type L, which
        // onCreateViewHolder inflates directly, so items with the same layout share recycled
        // holders.
        return items.get(position).getViewType();
    }

    @Override
    public BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed straight through as the layout id, so it must name a data-binding
        // layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false);
        return new BaseBindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder holder, int position) {
        // getBinding finds the binding that inflate attached to the row's root in
        // onCreateViewHolder.
        onBindItem(DataBindingUtil.getBinding(holder.itemView), items.get(position), position);
    }

    /**
     * 绑定 ViewHolder 的数据
     * @param binding binding
     * @param item   该 ViewHolder 的数据源
     * @param pos  position
     */
    protected abstract void onBindItem(ViewDataBinding binding, BindingAdapterItem item, int pos);
}
