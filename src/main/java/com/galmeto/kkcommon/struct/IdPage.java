package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class IdPage implements Serializable {

	public int checkedDays;
	public ArrayList<Integer> excludedIds;
	public long id;
	public ArrayList<Integer> idList;
	public int indexDay;
	public long lastId;
	public int pageNo;
	public int pageSize;
	public ArrayList<Integer> rewards;
	public ArrayList<Integer> signInDays;
	public int total;
}
