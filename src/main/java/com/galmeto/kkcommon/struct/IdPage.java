/*
 * Describes one page of int ids with its page number, page size, total, last id and a list of
 * excluded ids.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class IdPage implements Serializable {

	public int pageSize;
	public ArrayList<Integer> idList;
	public int total;
	public int pageNo;
	public long lastId;
	public ArrayList<Integer> excludedIds;
}
