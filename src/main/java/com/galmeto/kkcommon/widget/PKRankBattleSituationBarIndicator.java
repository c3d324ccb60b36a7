package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galmeto.meshow.R;

/**
 * The tab bar of the PK battle pages, with their three tabs (record, reward chart, contribution); scroll, select and
 * setColors are its names for the tab bar's onPageScrolled, setSelectedTab and setTabTextColors.
 */
public class PKRankBattleSituationBarIndicator extends BaseBarIndicator {

	public PKRankBattleSituationBarIndicator(Context context) {
		super(context);
		setTabTitles(context.getString(R.string.kk_pk_rank_record), context.getString(R.string.kk_pk_rank_reward),
				context.getString(R.string.kk_pk_rank_rich));
	}

	public PKRankBattleSituationBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTabTitles(context.getString(R.string.kk_pk_rank_record), context.getString(R.string.kk_pk_rank_reward),
				context.getString(R.string.kk_pk_rank_rich));
	}

	public PKRankBattleSituationBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTabTitles(context.getString(R.string.kk_pk_rank_record), context.getString(R.string.kk_pk_rank_reward),
				context.getString(R.string.kk_pk_rank_rich));
	}

	public void scroll(int position, float positionOffset, int positionOffsetPixels) {
		onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void select(int position) {
		setSelectedTab(position);
	}

	/** The selected tab's colour first, as the battle pages give it. */
	public void setColors(int selectedColor, int normalColor) {
		setTabTextColors(normalColor, selectedColor);
	}
}
