/*
 * Shows what a red packet gave the user as centred text over the anchor view. The text is the
 * amount from receivedAmount, or a nothing message when that is zero or the packet is null. A tap
 * dismisses the pop, and the dismiss listener then reports state 1. onDetach hides the pop and
 * sets hiddenOnDetach, which suppresses that report, and onAttach shows it again.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.RoomCallbacks;

/**
 * What the user got from a red packet, in the middle of the room. A tap closes it; once closed the
 * listener is told (state 1) so that the next packet builds a new pop. Leaving the room hides it
 * until the room comes back.
 */
public class RedPacketGiftPop extends PopupLayout {

    private final View anchorView;
    private final RoomCallbacks.RedPacketListener listener;
    /**
     * Set only while the pop is hidden by onDetach. It tells the dismiss listener not to report
     * and tells onAttach to show the pop again.
     */
    private boolean hiddenOnDetach;

    public RedPacketGiftPop(Context context, View anchorView, RedPacketInfo info, RoomCallbacks.RedPacketListener listener) {
        super(new TextView(context));
        this.anchorView = anchorView;
        this.listener = listener;
        TextView text = (TextView) getContentView();
        int pad = (int) (context.getResources().getDisplayMetrics().density * 24);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xffffe08a);
        text.setBackgroundColor(0xffd8352a);
        // With a receivedAmount of 50, the money string is filled with 50; an amount of 0 or no
        // packet gives the get-none string.
        long amount = info == null ? 0 : info.receivedAmount;
        text.setText(amount > 0 ? context.getString(R.string.kk_redpacket_get_money, String.valueOf(amount))
                : context.getString(R.string.kk_redpacket_get_none));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A dismiss caused by onDetach is not reported, so the listener hears state 1 only
                // when the pop is closed for good.
                if (!hiddenOnDetach && RedPacketGiftPop.this.listener != null) {
                    RedPacketGiftPop.this.listener.onGiftPopState(1);
                }
            }
        });
    }

    public void show() {
        // Without a window token the anchor is not attached to a window and the pop cannot be
        // placed there, so it is not shown.
        if (isShowing() || anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public void onAttach() {
        if (hiddenOnDetach) {
            // Cleared before show, so the flag never stays set; if show returns early, the pop
            // stays hidden and a later onAttach does not try again.
            hiddenOnDetach = false;
            show();
        }
    }

    public void onDetach() {
        if (isShowing()) {
            // Set before dismiss because dismiss runs the dismiss listener, which reads this flag.
            hiddenOnDetach = true;
            dismiss();
        }
    }
}
