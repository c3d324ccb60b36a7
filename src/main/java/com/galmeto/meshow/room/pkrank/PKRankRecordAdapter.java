/*
 * Specializes PkRankAdapter for the record tab by supplying its item layout, its contribution row
 * layout and its up and down arrow drawables.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.room.pkrank.PkRankAdapter;
import com.galmeto.meshow.R;

public class PKRankRecordAdapter extends PkRankAdapter {

    public PKRankRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View inflateItemView(ViewGroup parent, int itemType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the caller adds it.
        return LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_record_item, parent, false);
    }


    @Override
    protected int upArrowIcon() {
        return R.drawable.kk_room_arrow_up_icon;
    }

    @Override
    protected int downArrowIcon() {
        return R.drawable.kk_room_arrow_down_icon;
    }

    @Override
    protected View createContributionView() {
        return LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_record_contribution_item, null);
    }
}
