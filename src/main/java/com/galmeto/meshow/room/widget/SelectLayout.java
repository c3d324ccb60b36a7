/*
 * A vertical LinearLayout that takes one choice: clicks routed to onClick report the clicked
 * view's Integer tag as the position and mark that view with the pressed background.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.meshow.room.R;

import java.util.ArrayList;
import java.util.List;

public class SelectLayout extends LinearLayout implements View.OnClickListener {

    private OnItemSelectListener selectListener;

    public interface OnItemSelectListener {

        void onItemSelected(int pos);
    }

    private Context context;

    private List<TextView> items = new ArrayList<>();

    private boolean hasSelection;
    private boolean disabled;
    private boolean frozen;


    public SelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;

        hasSelection = false;
        disabled = false;
        frozen = false;
        initLayout();
    }

    public void setListner(OnItemSelectListener listener) {

        selectListener = listener;
    }

    private void initLayout() {

        setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View view) {

        // After the first accepted click hasSelection stays true, so every later click is ignored;
        // disabled and frozen block clicks the same way.
        if (hasSelection || disabled || frozen)
            return;

        // The clicked view's tag must be an Integer, and a listener must be set before the first
        // click.
        selectListener.onItemSelected((Integer) view.getTag());
        view.setBackgroundResource(R.drawable.kk_bg_select_pressed);
        hasSelection = true;
    }

}
