package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkDetail implements Serializable {

	public PkTeamInfo compereInfo;
	public int currentStage;
	public int happyPkType;
	public long keepDuration;
	public long keepLeftTime;
	public PkTeamInfo landlordInfo;
	public PkTeamInfo leftTeamInfo;
	public long leftTime;
	public String pathPrefix;
	public PkTeamInfo peasantBottomInfo;
	public PkTeamInfo peasantTopInfo;
	public long pkDuration;
	public int pkId;
	public long pkLeftTime;
	public int pkMode;
	public PkTeamInfo rightTeamInfo;
	public long robbTotal;
}
