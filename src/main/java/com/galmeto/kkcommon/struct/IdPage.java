package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class IdPage implements Serializable {

	public int pageSize;
	public ArrayList<Integer> idList;
	public int total;
	public int pageNo;
	public long lastId;
	public ArrayList<Integer> rewards;
	public ArrayList<Integer> signInDays;
	public int checkedDays;
	public int indexDay;
	public long id;
	public ArrayList<Integer> excludedIds;
}
