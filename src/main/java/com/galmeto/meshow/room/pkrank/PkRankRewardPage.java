/*
 * A rank page that links a PkSeasonLoader presenter to a PkRankRewardView. Through createPresenter
 * and createTaskView, each piece is built once and stored in the inherited presenter and taskView
 * fields. The presenter's listener pushes results into the view, and the view's clicks are
 * forwarded to RewardPageListener. Each time the page is selected the current season is requested,
 * but the strongest-king list is requested only while dataLoaded is false; reset clears that flag.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeto.kkcommon.struct.CurrentSeasonInfo;
import com.galmeto.kkcommon.struct.SeasonStrongestKingInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.goldtask.BaseRankPage;
import com.galmeto.meshow.goldtask.BaseTaskView;
import com.galmeto.meshow.goldtask.MsgBindingPresenter;
import com.galmeto.meshow.R;

import java.util.ArrayList;

public class PkRankRewardPage extends BaseRankPage {
    private long selectedId;
    private Context context;
    private RewardPageListener listener;
    public PkRankRewardPage(Context context)
    {
        super(context);
        this.context = context;
    }

    public void setListener(RewardPageListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onPageSelected() {
        Logger.debug("kkdev", "PKRankRewardPage---onPageSelected");
        if (presenter != null) {
            ((PkSeasonLoader)presenter).loadCurrentSeason(context);
            // the strongest-king list is only requested once until reset
            if (!dataLoaded) {
                ((PkSeasonLoader)presenter).loadStrongestKings(context);
                dataLoaded = true;
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.kk_pk_rank_reward_layout, null);
    }

    /**
     * Builds the presenter lazily. Results are handed to the view only if taskView already exists,
     * so a response that arrives earlier is not shown.
     */
    protected PkSeasonLoader createDataModel() {
        if (presenter == null) {
            presenter = new PkSeasonLoader();
            ((PkSeasonLoader) presenter).setListener(new PkSeasonLoader.SeasonDataListener() {
                @Override
                public void onCurrentSeason(CurrentSeasonInfo info) {
                    if (taskView != null) {
                        ((PkRankRewardView) taskView).setCurrentSeason(info);
                    }
                }

                @Override
                public void onStrongestKings(ArrayList<SeasonStrongestKingInfo> list) {
                    if (taskView != null) {
                        ((PkRankRewardView)taskView).setStrongestKings(list);
                    }
                }
            });
        }
        return (PkSeasonLoader) presenter;
    }

    /**
     * Builds the view lazily and forwards only the user id, since RewardViewListener receives no
     * portrait.
     */
    protected PkRankRewardView createHolder(View view) {
        if (taskView == null) {
            taskView = new PkRankRewardView(context, view);
            ((PkRankRewardView)taskView).setListener(new PkRankRewardView.RewardViewListener() {
                @Override
                public void onUserClick(long userId) {
                    if (listener != null) {
                        listener.onUserClick(userId);
                    }
                }
            });
        }
        return (PkRankRewardView) taskView;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the flag makes the next onPageSelected request the strongest-king list again.
        dataLoaded = false;
    }

    @Override
    protected MsgBindingPresenter createPresenter() {
        return createDataModel();
    }

    @Override
    protected BaseTaskView createTaskView(View view) {
        return createHolder(view);
    }

    public interface RewardPageListener {
        void onUserClick(long userId);
    }
}
