package com.galmeto.kkcommon.struct;

import java.io.Serializable;

/**
 * A room's PK as the PK view shows it: its id and kind, the sides' users, the times left (in
 * seconds) of the fight, its punishment and the landlord grab, and the grab's points.
 */
public class PkInfo implements Serializable {

	public long pkId;
	/** 1 two sides, 2 two sides with a third user, 3 landlord and two farmers. */
	public int pkType;
	/** 2 shows the users' win streaks. */
	public int mode;
	/** The prefix of the users' portrait paths. */
	public String portraitUrl;
	public long totalTime;
	public long leftTime;
	public long punishTime;
	public long punishLeftTime;
	/** 1 the landlord grab, 2 the fight after it, 3 its punishment. */
	public int grabState;
	public long grabTime;
	public long grabPoints;
	public PkUser firstUser;
	public PkUser secondUser;
	public PkUser thirdUser;
	public PkUser landlordUser;
	public PkUser firstFarmer;
	public PkUser secondFarmer;
}
