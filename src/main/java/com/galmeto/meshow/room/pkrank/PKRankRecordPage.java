/*
 * Wires the record tab: BaseRankPage gets its presenter and task view through the two factory
 * overrides, which build a PKRankRecordLoader and a PkRankView and connect them both ways. Loader
 * results are sent to the view, and the view's refresh, load-more and user-click actions go to the
 * loader or the page listener. Selecting the tab fetches rank info every time, but fetches the
 * first list page only once until reset.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.goldtask.BaseRankPage;
import com.galmeto.meshow.goldtask.BaseTaskView;
import com.galmeto.meshow.goldtask.MsgBindingPresenter;
import com.galmeto.meshow.R;

import java.util.ArrayList;

/**
 * The record tab. presenter and taskView come from BaseRankPage, and the casts assume the factory
 * methods below created them.
 */
public class PKRankRecordPage extends BaseRankPage {

    private Context context;
    private PKRankRecordListener listener;
    /**
     * Passed to loadUserRankInfo as its userId argument when the tab is selected.
     */
    private long roomId;

    public PKRankRecordPage(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Delegates so the view is built once and reused by later calls.
     */
    @Override
    protected BaseTaskView createTaskView(View contentView) {
        return createContributionPage(contentView);
    }

    @Override
    protected MsgBindingPresenter createPresenter() {
        return createRankPage();
    }

    public void setListener(PKRankRecordListener listener) {
        this.listener = listener;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void onPageSelected() {
        Logger.debug("rroe", "PKRankRecordPage---onPageSelected");

        // If the presenter has not been created yet, nothing loads and dataLoaded stays false, so
        // a later selection tries again.
        if (presenter != null) {
            ((PKRankRecordLoader)presenter).loadUserRankInfo(roomId);
            // Rank info is refetched on every selection, while dataLoaded keeps the list from
            // reloading each time.
            if (!dataLoaded) {
                ((PKRankRecordLoader)presenter).loadFirstPage();
                dataLoaded = true;
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.kk_pk_rank_record_layout, null);
    }

    /**
     * Created once. Listener calls check taskView because results may arrive before the view
     * exists.
     */
    protected PKRankRecordLoader createRankPage() {
        if (presenter == null) {
            // Each loader event maps to one view call: refresh sets the records, append adds to
            // them, empty and non-empty switch the shown state, and no-more turns off load-more.
            presenter = new PKRankRecordLoader(context);
            ((PKRankRecordLoader)presenter).setListener(new PKRankRecordLoader.RankDataListener() {
                @Override
                public void onUserInfoLoaded(UserRankMatchInfo info) {
                    if (taskView != null) {
                        ((PkRankView)taskView).bindRankInfo(info);
                    }
                }

                @Override
                public void onEmpty() {
                    if (taskView != null) {
                        ((PkRankView)taskView).showEmpty();
                    }
                }

                @Override
                public void onNonEmpty() {
                    if (taskView != null) {
                        ((PkRankView)taskView).showRecords();
                    }
                }

                @Override
                public void onNoMore() {
                    if (taskView != null) {
                        ((PkRankView)taskView).disableLoadMore();
                    }
                }

                @Override
                public void onListRefreshed(ArrayList<UserRankMatchInfo> list) {
                    if (taskView != null) {
                        ((PkRankView)taskView).setRecords(list);
                    }
                }

                @Override
                public void onListAppended(ArrayList<UserRankMatchInfo> list) {
                    if (taskView != null) {
                        ((PkRankView)taskView).appendRecords(list);
                    }
                }
            });
        }

        return (PKRankRecordLoader)presenter;
    }

    /**
     * Built once. Refresh restarts from page 1, load-more asks for the next page, and user clicks
     * go to the page listener, which PKRankBattlePage forwards.
     */
    protected PkRankView createContributionPage(View contentView) {
        if (taskView == null) {
            taskView = new PkRankView(context, contentView);
            ((PkRankView)taskView).setActionListener(new PkRankView.PkRankActionListener() {
                @Override
                public void onRefresh() {
                    if (presenter != null) {
                        ((PKRankRecordLoader)presenter).loadFirstPage();
                    }
                }

                @Override
                public void onLoadMore() {
                    if (presenter != null) {
                        ((PKRankRecordLoader)presenter).loadNextPage();
                    }
                }

                @Override
                public void onUserClick(long userId) {
                    if (listener != null) {
                        listener.onUserClick(userId);
                    }
                }
            });
        }

        return (PkRankView)taskView;
    }

    @Override
    public void reset() {
        super.reset();
        // Cleared so the next onPageSelected loads the first page again; resetPaging lets
        // load-more run after an earlier no-more.
        dataLoaded = false;
        if (presenter != null) {
            ((PKRankRecordLoader)presenter).resetPaging();
        }

        if (taskView != null) {
            ((PkRankView)taskView).onResume();
        }
    }

    public interface PKRankRecordListener {
        void onUserClick(long userId);
    }

}
