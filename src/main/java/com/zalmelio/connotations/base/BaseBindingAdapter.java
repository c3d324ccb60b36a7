/*
 * Single-view-type RecyclerView adapter that keeps a list of M items, inflates each row with data
 * binding from getLayoutResId, and hands the row's binding, item and position to the subclass's
 * onBindItem. The list passed to the constructor is held by reference, so setItem, setItems and
 * resetItems all change that same list, and each ends with notifyDataSetChanged.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 基于Databinding的单类型RecyclerView的adapter
 */

public abstract class BaseBindingAdapter<M,B extends ViewDataBinding> extends RecyclerView.Adapter {
    protected List<M> items;
    protected Context context;

    public BaseBindingAdapter(Context context, List<M> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Appends to the held list, so items must be non-null here, unlike getItemCount and getItems,
     * which both handle null.
     */
    public void setItem(M item)
    {
        items.add(item);
        notifyDataSetChanged();
    }
    public void setItems(List<M> items)
    {
        // The argument is copied first for the case where a caller passes this adapter's own list
        // back in: without the copy, clear() would empty the source before addAll reads it,
        // leaving the adapter empty.
        items = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    public List<M> getItems()
    {
        // A null list yields a fresh empty list that is not stored, so adding to the returned list
        // does not reach the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Same steps as setItems, including the copy taken before clearing.
     */
    public void resetItems(List<M> items) {
        items = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();

    }

    /**
     * 获取每一栏item的资源id
     */
    @LayoutRes
    protected abstract int getLayoutResId(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate attaches the binding to the root view, which is what lets
        // onBindViewHolder get it back with getBinding(holder.itemView).
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType),parent,false);
        return new BaseBindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(DataBindingUtil.getBinding(holder.itemView),items.get(position),position);
    }

    protected abstract void onBindItem(B binding, M item, int pos);
}
