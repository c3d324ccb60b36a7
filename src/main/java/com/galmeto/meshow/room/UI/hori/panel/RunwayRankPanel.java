/*
 * Controller for the runway rank display. The constructor finds the rank text and the clickable
 * rank layout in the container and forwards layout clicks to the RankClickListener. showRankMoney
 * writes a formatted amount into the text, and onRoomInfo keeps userId matched to the room.
 */
package com.galmeto.meshow.room.UI.hori.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.util.RoomExitHelper;

public class RunwayRankPanel extends BaseRoomController {

    public void showRankMoney(long rankMoney) {
        if (String.valueOf(rankMoney) != null) {
            Logger.log("rankmoney", rankMoney + "rrr");
            // The count is formatted with the stored context before it is shown.
            runwayRank.setText(RoomExitHelper.formatCount(context, rankMoney));
        } else {
            runwayRank.setText("");
        }
    }

    public TextView runwayRank;

    private Context context;
    private long userId;
    private final View topLayout;
    private final float topTranslationY;
    private ChatPanelManager.RankClickListener listener;

    View rankLayout;



    /**
     * userId is a boxed Long, and assigning it to the primitive field unboxes it, so a null id
     * throws here.
     */
    public RunwayRankPanel(Context context, View container, Long userId, int roomType,ChatPanelManager.RankClickListener listener) {
        this.context = context;
        this.userId = userId;
        // top_2_layout must exist in the container, or reading its translation on the next line
        // throws. The starting translation is captured once, at construction.
        topLayout = container.findViewById(R.id.top_2_layout);
        topTranslationY = topLayout.getTranslationY();
        this.listener = listener;
        runwayRank = (TextView) container.findViewById(R.id.runway_rank);
        rankLayout = ( container.findViewById(R.id.rank_layout));
        rankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read through the outer instance when the click happens, so a
                // null listener turns the click into a no-op.
                if (RunwayRankPanel.this.listener != null) {
                    RunwayRankPanel.this.listener.onRankClick();
                }
            }
        });


    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Replaces the id given to the constructor with the one from the room info.
        this.userId = roomInfo.getUserId();
    }


}
