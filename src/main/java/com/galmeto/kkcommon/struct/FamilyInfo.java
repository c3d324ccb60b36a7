/*
 * Describes one family: id, name, leader, actor and member counts, poster, and a corner label with
 * its show flag, name and background.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class FamilyInfo implements Serializable {

	public int familyId;
	public String familyName;
	public int actorCount;
	public int memberCount;
	public String poster;
	public String familyLeader;
	public boolean showCorner;
	public String cornerName;
	public String cornerBackground;
}
