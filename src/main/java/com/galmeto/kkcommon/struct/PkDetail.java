/*
 * Describes one PK: its mode, id, current stage, robbed total, durations and times left, a path
 * prefix and a happy PK type. It also has six PkTeamInfo slots, for the left and right teams, a
 * compere, a landlord and top and bottom peasants, any of which may be null.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkDetail implements Serializable {

	public int pkMode;
	public int pkId;
	public int currentStage;
	public long robbTotal;
	public long leftTime;
	public long pkDuration;
	public long keepDuration;
	public long keepLeftTime;
	public long pkLeftTime;
	public String pathPrefix;
	public int happyPkType;
	public PkTeamInfo leftTeamInfo;
	public PkTeamInfo rightTeamInfo;
	public PkTeamInfo compereInfo;
	public PkTeamInfo landlordInfo;
	public PkTeamInfo peasantTopInfo;
	public PkTeamInfo peasantBottomInfo;
}
