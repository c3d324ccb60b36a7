/*
 * Builds the room's honor panel as a plain PopupWindow, all in the constructor. The panel is a
 * white, padded column with the title and, when the room has a nickname, a second line showing it.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;

/**
 * The room's honor panel: its title and the room's actor; it closes on a touch outside.
 */
public class PopLayoutPopup extends PopupWindow {

    public PopLayoutPopup(Context context, RoomInfo roomInfo) {
        super(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.kk_room_menutitle_honor);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        panel.addView(title);
        // With no room info or no nickname, the panel holds the title only.
        if (roomInfo != null && roomInfo.getNickName() != null) {
            TextView name = new TextView(context);
            name.setText(roomInfo.getNickName());
            name.setTextColor(Color.DKGRAY);
            name.setGravity(Gravity.CENTER);
            panel.addView(name);
        }
        setContentView(panel);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background leaves the panel's white as the visible colour.
        // Because the window is also focusable and outside-touchable, a touch outside the panel
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
