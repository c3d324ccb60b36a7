package com.galmeto.kkcommon.room.flyway;

import java.util.ArrayList;

public class FlyWayQueueManager {

	private static FlyWayQueueManager instance;
	private int count;
	private ArrayList<FlyItem> items;

	public void add(FlyItem arg0) {
	}

	public void clear() {
	}

	public static FlyWayQueueManager getInstance() {
		if (instance == null) {
			instance = new FlyWayQueueManager();
		}
		return instance;
	}

	public String peek() {
		return null;
	}

	public FlyItem poll() {
		return null;
	}

	public void sort() {
	}

	public void traverse(Object arg0) {
	}

	public int getCount() {
		return count;
	}

	public ArrayList<FlyItem> getItems() {
		return items;
	}
}
