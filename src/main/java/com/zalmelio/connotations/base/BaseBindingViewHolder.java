/*
 * Minimal ViewHolder holding a binding's root view; the adapters get the binding back from
 * itemView.
 */
package com.zalmelio.connotations.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * desc   : binding ViewHolder
 */
class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    public BaseBindingViewHolder(View inflate) {
        super(inflate);
    }
}
