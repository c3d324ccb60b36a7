package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class FamilyInfo implements Serializable {

	public int actorCount;
	public String cornerBackground;
	public String cornerName;
	public int familyId;
	public String familyLeader;
	public String familyName;
	public int memberCount;
	public String poster;
	public boolean showCorner;
}
