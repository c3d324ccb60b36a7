package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class FriendItem implements Serializable {

	public int money;
	public int status;
	public String taskDesc;
	public int taskId;
	public String taskReward;
	public int versionCode;
}
