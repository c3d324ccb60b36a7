package com.galmeto.meshow.room.UI.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of rows. Subclasses bind the rows in getView; the list is reached
 * as items, dataList or list, all the same list.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected final List<T> items = new ArrayList<T>();
    protected final List<T> dataList = items;
    protected final List<T> list = items;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /** Builds or rebinds the row at position; subclasses that bind rows override it or getView. */
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    public List<T> getData() {
        return items;
    }

    /** Puts the rows in the list, after the old ones unless clear is true. */
    public void setData(List<T> data, boolean clear) {
        if (clear) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
    }

    public void clear() {
        items.clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
