/*
 * Holds a list of RichInfo with its path prefix, plus a single entry's ranking, gender, consumed
 * amount, portrait and nickname. These single-entry fields use the same names that the rank
 * adapter reads from RichInfo.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PKRichInfo implements Serializable {

	public String pathPrefix;
	public ArrayList<RichInfo> richList;
	public int ranking;
	public int gender;
	public long consumeShowMoneyNum;
	public String portrait;
	public String nickname;
}
