/*
 * Describes one task entry with id, description, money, reward text, status and version code.
 * CheckinInfo keeps a list of these as its tasks.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class FriendItem implements Serializable {

	public int versionCode;
	public int taskId;
	public String taskDesc;
	public int money;
	public String taskReward;
	public int status;
}
