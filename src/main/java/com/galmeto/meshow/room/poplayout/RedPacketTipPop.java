package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.galmeto.meshow.R;

/**
 * A short tip over the room that a red packet is waiting to be opened.
 */
public class RedPacketTipPop extends PopupLayout {

    public RedPacketTipPop(Context context) {
        super(new TextView(context));
        TextView text = (TextView) getContentView();
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xffffe08a);
        text.setBackgroundColor(0xffd8352a);
        text.setText(R.string.kk_redpacket);
    }
}
