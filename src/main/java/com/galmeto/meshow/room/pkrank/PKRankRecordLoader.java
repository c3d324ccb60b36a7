/*
 * Loads the PK rank list in pages of 10, up to page 5, plus one user's rank info, and reports
 * results to a RankDataListener. page is the last page delivered, and noMoreData stops further
 * paging after a short page or the cap; loadFirstPage and resetPaging clear both. Page 1 results
 * replace the list and other pages are appended.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.MatchRankListRequest;
import com.galmeto.kkcommon.net.request.api.UserRankRequest;
import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.kkcommon.struct.UserRankMatchs;
import com.galmeto.meshow.goldtask.MsgBindingPresenter;

import java.util.ArrayList;

public class PKRankRecordLoader extends MsgBindingPresenter {

    private Context context;
    private RankDataListener listener;
    private int page = 1;
    private boolean noMoreData = false;

    public PKRankRecordLoader(Context context) {
        this.context = context;
    }

    public void setListener(RankDataListener listener) {
        this.listener = listener;
    }

    public void loadFirstPage() {
        noMoreData = false;
        page = 1;
        loadRankPage(page, 10);
    }

    /**
     * The cap is checked before any request: once page 5 has loaded, the next call marks no more
     * data and calls onNoMore, so at most 50 rows are shown. page advances only when a response
     * arrives.
     */
    public void loadNextPage() {
        if (noMoreData) {
            return;
        }
        if (page < 5) {
            loadRankPage(page + 1, 10);
        } else {
            noMoreData = true;
            if (listener != null) {
                listener.onNoMore();
            }
        }
    }

    public void loadUserRankInfo(long userId) {
        TaskManager.getInstance().submitTask(new UserRankRequest(context, userId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse) throws Exception {
                handleResponse((ApiResponse<UserRankMatchInfo>) baseResponse);
            }

            public void handleResponse(ApiResponse<UserRankMatchInfo> response) throws Exception {
                // Failed responses are dropped silently; on success the data is passed on even if
                // null.
                if (response.isSuccess() && listener != null) {
                    listener.onUserInfoLoaded(response.getData());
                }
            }
        }));
    }


    public void loadRankPage(int page, int pageSize) {
        // Page 1 always counts as a refresh, whichever caller asks for it.
        final boolean append = (page != 1);
        final int requestedPage = page;
        TaskManager.getInstance().submitTask(new MatchRankListRequest(context, page, pageSize, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse) throws Exception {
                handleResponse((ApiResponse<UserRankMatchs>) baseResponse);
            }

            public void handleResponse(ApiResponse<UserRankMatchs> response) throws Exception {
                // A failed or empty-data response changes no state and calls no listener method.
                if (!response.isSuccess()) {
                    return;
                }
                UserRankMatchs resultList = response.getData();
                if (resultList == null) {
                    return;
                }
                // A refresh keeps page at 1, as set by loadFirstPage.
                if (append) {
                    PKRankRecordLoader.this.page = requestedPage;
                }
                // Compared with 10 whatever pageSize was asked for, so a page of 7 rows, or a null
                // list, ends paging. onNoMore fires before the list is delivered.
                if (resultList.ladderChart == null || resultList.ladderChart.size() < 10) {
                    noMoreData = true;
                    if (listener != null) {
                        listener.onNoMore();
                    }
                }

                if (listener != null) {
                    if (append) {
                        listener.onListAppended(resultList.ladderChart);
                    } else {
                        listener.onListRefreshed(resultList.ladderChart);
                        // Empty and non-empty states are reported only for a refresh, after the
                        // list.
                        if (resultList.ladderChart == null || resultList.ladderChart.size() == 0) {
                            listener.onEmpty();
                        } else {
                            listener.onNonEmpty();
                        }
                    }
                }
            }
        }));
    }

    /**
     * Like loadFirstPage but without a request.
     */
    protected void resetPaging() {
        page = 1;
        noMoreData = false;
    }

    public interface RankDataListener {

        void onUserInfoLoaded(UserRankMatchInfo info);

        void onNoMore();
        void onEmpty();
        void onNonEmpty();

        void onListRefreshed(ArrayList<UserRankMatchInfo> list);
        void onListAppended(ArrayList<UserRankMatchInfo> list);
    }

}
