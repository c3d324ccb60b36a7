package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.popup.RoomPopable;

/**
 * A panel that the room's popup shows: it builds its view once, fills the room's width and sits
 * at the bottom.
 */
public abstract class PopLayout implements RoomPopable {

    protected Context context;
    protected View contentView;

    public PopLayout(Context context) {
        this.context = context;
    }

    /** Builds the panel's view; called once, the first time the view is asked for. */
    protected abstract View createView();

    @Override
    public View getView() {
        if (contentView == null) {
            contentView = createView();
        }
        return contentView;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getAnimationStyle() {
        return android.R.style.Animation_InputMethod;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public void onShow() {
    }
}
