package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RecommendRoom implements Serializable {

	public long actorId;
	public long roomId;
	public int roomSource;
	public int screenType;
}
