/*
 * Shows the PK rewards a user won in a dialog whose count line reads "x" followed by the number of
 * rewards. The nested Controller builds the dialog lazily on the first init or show and keeps its
 * own copy of the reward list, set through setRewards. show writes the count from that copy just
 * before showing, and a tap on the panel or outside it closes the dialog.
 */
package com.galmeto.meshow.room.poplayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.struct.RewardItem;
import com.galmeto.meshow.R;

import java.util.ArrayList;

/**
 * The PK rewards a user won, shown when the server sends the list.
 */
public class PkRewardPopup {

    /** Builds and shows the reward dialog; a tap closes it. */
    public static class Controller {
        private final Context context;
        private final RankAction roomCallback;
        private final Handler handler;
        /**
         * Own copy of the rewards; setRewards replaces its contents and does not keep the caller's
         * list.
         */
        private final ArrayList<RewardItem> rewards = new ArrayList<RewardItem>();
        private Dialog dialog;
        private TextView countText;

        public Controller(Context context, RankAction roomCallback, Handler handler) {
            this.context = context;
            this.roomCallback = roomCallback;
            this.handler = handler;
        }

        public void init() {
            // Guarded so that repeated init calls, including the one inside show, build the dialog
            // and countText only once.
            if (dialog != null) {
                return;
            }
            int pad = (int) (context.getResources().getDisplayMetrics().density * 24);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            panel.setPadding(pad, pad, pad, pad);
            panel.setBackgroundColor(0xff2b2b2b);
            TextView title = new TextView(context);
            title.setText(R.string.kk_pk_rank_reward);
            title.setTextColor(Color.WHITE);
            panel.addView(title);
            countText = new TextView(context);
            countText.setTextColor(0xffffd54f);
            panel.addView(countText);
            // A tap anywhere on the panel closes the dialog through dismiss, which first checks
            // that it is showing.
            panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            dialog = new Dialog(context);
            dialog.setContentView(panel);
            dialog.setCanceledOnTouchOutside(true);
        }

        public Controller setRewards(ArrayList<RewardItem> items) {
            // A null list leaves the rewards empty, so the count then reads x0.
            rewards.clear();
            if (items != null) {
                rewards.addAll(items);
            }
            return this;
        }

        public void show() {
            // init runs first, so countText and the dialog exist even if the caller never called
            // init; the count is rewritten on each show, so three rewards give x3.
            init();
            countText.setText("x" + rewards.size());
            dialog.show();
        }

        public boolean isShowing() {
            // False before init, while the dialog is still null.
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
