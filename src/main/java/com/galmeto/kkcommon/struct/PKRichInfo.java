package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PKRichInfo implements Serializable {

	public long consumeShowMoneyNum;
	public int gender;
	public String nickname;
	public String pathPrefix;
	public String portrait;
	public int ranking;
	public ArrayList<RichInfo> richList;
}
