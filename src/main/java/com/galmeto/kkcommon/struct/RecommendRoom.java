/*
 * Serializable reference to a recommended room: room id, actor id, screen type and room source.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RecommendRoom implements Serializable {

	public long roomId;
	public long actorId;
	public int screenType;
	public int roomSource;
}
