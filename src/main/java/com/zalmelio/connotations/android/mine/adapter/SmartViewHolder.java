/*
 * Row holder that reports taps through an AdapterView.OnItemClickListener with a null parent, plus
 * chained helpers that set text, colour or image on a child looked up by id. A row with no
 * background gets the theme's selectable background while keeping its padding. A tap whose adapter
 * position is unknown falls back to a position stored with setPosition.
 */
package com.zalmelio.connotations.android.mine.adapter;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Fallback used only when getAdapterPosition is negative. It stays at -1 until setPosition is
     * called.
     */
    private int mPosition = -1;
    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(this);

        if (itemView.getBackground() == null) {
            TypedValue outValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            // Padding is saved first because setting a background resource can replace the view's
            // padding with the drawable's own.
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int left = itemView.getPaddingLeft();
            int right = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
                itemView.setBackgroundResource(outValue.resourceId);
            }
            itemView.setPadding(left, top, right, bottom);
        }

    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        if (this.mListener != null) {
            // A tap is dropped when the adapter position is negative and no fallback position was
            // stored.
            int position = this.getAdapterPosition();
            if (position >= 0) {
                this.mListener.onItemClick(null, view, position, getItemId());
            } else if (mPosition > -1) {
                this.mListener.onItemClick(null, view, mPosition, getItemId());
            }
        }
    }

    private View findViewById(@IdRes int viewId) {
        // An id of 0 selects the row view itself.
        return viewId == 0 ? itemView : itemView.findViewById(viewId);
    }

    /**
     * Each helper returns this for chaining. It does nothing when the id is not found or the view
     * has the wrong type.
     */
    public SmartViewHolder text(@IdRes int viewId, CharSequence text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(@IdRes int viewId, @StringRes int stringId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringId);
        }
        return this;
    }

    /**
     * The colour is resolved through ContextCompat from the view's own context.
     */
    public SmartViewHolder textColorId(@IdRes int viewId, @ColorRes int colorId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(@IdRes int viewId, @DrawableRes int imageId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageId);
        }
        return this;
    }

}
