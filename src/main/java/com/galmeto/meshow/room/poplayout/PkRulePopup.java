/*
 * Supplies the content of a rule tip for the room's popup host: a padded white text view that
 * first shows only the rule string and, after setUsers, the rule followed by a line naming the
 * farmer side. The host reads the tip's size, gravity, background and touch behaviour from the
 * PopupContent overrides. getPopupHeight measures the text so that a caller can place the tip
 * before it is shown.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.struct.PkUser;
import com.galmeto.meshow.R;

/**
 * The PK rule tip shown under the PK bar: the rule, then who is on the farmer side.
 */
public class PkRulePopup implements PopupContent {

    private final Context context;
    private final TextView view;

    public PkRulePopup(Context context) {
        this.context = context;
        view = new TextView(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 10);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xffffffff);
        view.setText(R.string.kk_pk_rank_rule);
    }

    /** The two users of the farmer side; either may be missing. */
    public void setUsers(PkUser first, PkUser second) {
        // Rebuilds the text from the rule each time, so a second call replaces the names rather
        // than appending to them.
        StringBuilder text = new StringBuilder(context.getString(R.string.kk_pk_rank_rule));
        text.append('\n').append(context.getString(R.string.kk_pk_farmer_side)).append(':');
        // A missing user is just left out: with both users null the second line ends at the colon,
        // and with two users both names follow it, each after a space.
        if (first != null) {
            text.append(' ').append(first.nickname);
        }
        if (second != null) {
            text.append(' ').append(second.nickname);
        }
        view.setText(text);
    }

    /** The tip's height as laid out at the screen's width. */
    public int getPopupHeight() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // AT_MOST the screen width lets the text wrap at that width, and the UNSPECIFIED height
        // lets it take as many lines as it needs; the measured height is that of the wrapped text.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(0xcc000000);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

}
