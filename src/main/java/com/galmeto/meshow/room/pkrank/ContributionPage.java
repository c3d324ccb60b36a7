package com.galmeto.meshow.room.pkrank;

import android.content.Context;

import com.galmeto.kkcommon.room.pkrank.RichRankPage;
import com.galmeto.meshow.goldtask.RankTabPage;

/**
 * The contribution tab of the PK battle pages: the rich (contribution) ranking, loaded each time
 * the tab is selected.
 */
public class ContributionPage extends RichRankPage implements RankTabPage {

    public ContributionPage(Context context) {
        super(context);
    }

    @Override
    public void onPageSelected() {
        loadData();
    }

    @Override
    public void reset() {
        clearItems();
    }
}
