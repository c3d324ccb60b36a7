/*
 * Holds a user's check-in state: counters such as checked days, weekly checked days, sunshine
 * count and replenish days and money as public ints, plus reward, sign-in and task collections
 * kept private. Each collection has only a setter. The setter stores the caller's object by
 * reference, so later changes the caller makes to that collection show through in this instance.
 */
package com.galmeto.kkcommon.struct;

import android.util.SparseArray;
import android.util.SparseIntArray;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckinInfo implements Serializable {

	public int state;
	public int checkedDays;
	public int sunShineCount;
	public int replenishDays;
	public int replenishMoney;
	public int weeklyCheckedDays;
	public int indexDay;
	private SparseIntArray checkinRewards;
	private List<KeyValuePair> firstRechargeRewards;
	private ArrayList<Integer> signInDays;
	private List<FriendItem> taskList;
	private SparseArray<String> weeklyRewards;

	public void setCheckinRewards(SparseIntArray checkinRewards) {
		this.checkinRewards = checkinRewards;
	}

	public void setFirstRechargeRewards(List<KeyValuePair> firstRechargeRewards) {
		this.firstRechargeRewards = firstRechargeRewards;
	}

	public void setSignInDays(ArrayList<Integer> signInDays) {
		this.signInDays = signInDays;
	}

	public void setTaskList(List<FriendItem> taskList) {
		this.taskList = taskList;
	}

	public void setWeeklyRewards(SparseArray<String> weeklyRewards) {
		this.weeklyRewards = weeklyRewards;
	}
}
