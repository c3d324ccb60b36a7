/*
 * Holder of the ladderChart list of UserRankMatchInfo entries.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class UserRankMatchs implements Serializable {

	public ArrayList<UserRankMatchInfo> ladderChart;
}
