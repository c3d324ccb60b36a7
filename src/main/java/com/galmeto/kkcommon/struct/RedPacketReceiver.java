/*
 * One receiver of a red packet: amount, user id, nickname and dtime.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RedPacketReceiver implements Serializable {

	public long amount;
	public long userId;
	public String nickname;
	public long dtime;
}
