/*
 * Holder of the ladderChart list of SeasonStrongestKingInfo entries.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class SeasonStrongestKingInfos implements Serializable {

	public ArrayList<SeasonStrongestKingInfo> ladderChart;
}
