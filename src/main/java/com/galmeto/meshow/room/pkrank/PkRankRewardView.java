/*
 * Shows a season's strongest kings in a vertical RecyclerView that it builds itself and adds,
 * filling the parent, to the given view. Taps reported by the adapter go to one RewardViewListener
 * set later, which receives only the user id.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.struct.CurrentSeasonInfo;
import com.galmeto.kkcommon.struct.SeasonStrongestKingInfo;
import com.galmeto.meshow.goldtask.BaseTaskView;

import java.util.ArrayList;

/**
 * The reward tab's view: the season's strongest kings in a list added to the tab's layout. A tap
 * on a king is passed to the listener.
 */
public class PkRankRewardView extends BaseTaskView {

    public interface RewardViewListener {
        void onUserClick(long userId);
    }

    private final PkRankRewardAdapter adapter;
    private RewardViewListener listener;
    private CurrentSeasonInfo currentSeason;

    public PkRankRewardView(Context context, View view) {
        super(context, view);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PkRankRewardAdapter(context);
        // The adapter reports a user id and portrait, and only the id is passed on. A tap that
        // comes before setListener is dropped.
        adapter.setListener(new PkRankRewardAdapter.ContributionClickListener() {
            @Override
            public void onUserClick(long userId, String portrait) {
                if (listener != null) {
                    listener.onUserClick(userId);
                }
            }
        });
        // The given view must be a ViewGroup, because the list is added to it through a cast. The
        // list fills that parent in both directions.
        list.setAdapter(adapter);
        ((ViewGroup) view).addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setListener(RewardViewListener listener) {
        this.listener = listener;
    }

    /** The season the kings belong to. */
    public void setCurrentSeason(CurrentSeasonInfo info) {
        currentSeason = info;
    }

    public void setStrongestKings(ArrayList<SeasonStrongestKingInfo> list) {
        // The kings are handed to the adapter as they are. Nothing here sorts or filters them.
        adapter.setItems(list);
    }
}
