/*
 * A presenter that sends two independent requests through TaskManager, one for the current season
 * and one for the season's strongest kings. Successful results are passed to SeasonDataListener,
 * while failed responses produce no callback. The current-season data is passed on even when it is
 * null. For the strongest kings, the ladderChart list is passed on only when the wrapper object is
 * non-null. The listener is read when each response arrives, so it must be set before then.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.request.api.CurrentSeasonRequest;
import com.galmeto.kkcommon.request.api.SeasonStrongestKingRequest;
import com.galmeto.kkcommon.struct.CurrentSeasonInfo;
import com.galmeto.kkcommon.struct.SeasonStrongestKingInfo;
import com.galmeto.kkcommon.struct.SeasonStrongestKingInfos;
import com.galmeto.meshow.goldtask.MsgBindingPresenter;

import java.util.ArrayList;

public class PkSeasonLoader extends MsgBindingPresenter {
    private SeasonDataListener listener;

    public void setListener(SeasonDataListener listener) {
        this.listener = listener;
    }

    public void loadCurrentSeason(Context context) {
        TaskManager.getInstance().submitTask(new CurrentSeasonRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The response is cast to the typed ApiResponse that CurrentSeasonRequest
                // produces, so getData returns a CurrentSeasonInfo.
                onCurrentSeasonResponse((ApiResponse<CurrentSeasonInfo>) response);
            }

            public void onCurrentSeasonResponse(ApiResponse<CurrentSeasonInfo> response) throws Exception {
                if (response.isSuccess()) {
                    CurrentSeasonInfo info = response.getData();
                    if (listener != null) {
                        listener.onCurrentSeason(info);
                    }
                }
            }
        }));
    }

    public void loadStrongestKings(Context context) {
        TaskManager.getInstance().submitTask(new SeasonStrongestKingRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The cast likewise lets getData return the SeasonStrongestKingInfos wrapper.
                onStrongestKingsResponse((ApiResponse<SeasonStrongestKingInfos>) response);
            }

            public void onStrongestKingsResponse(ApiResponse<SeasonStrongestKingInfos> response) throws Exception {
                if (response.isSuccess()) {
                    SeasonStrongestKingInfos infos = response.getData();
                    if (infos != null) {
                        if (listener != null) {
                            // Only the ladderChart list is passed on; any other fields of the
                            // wrapper are not used here.
                            listener.onStrongestKings(infos.ladderChart);
                        }
                    }
                }
            }
        }));
    }

    /**
     * Both callbacks come from the request callbacks, one per successful response.
     */
    public interface SeasonDataListener {
        void onCurrentSeason(CurrentSeasonInfo info);

        void onStrongestKings(ArrayList<SeasonStrongestKingInfo> list);
    }
}
