package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RedPacketReceiver implements Serializable {

	public long amount;
	public long dtime;
	public String nickName;
	public String nickname;
	public long userId;
}
