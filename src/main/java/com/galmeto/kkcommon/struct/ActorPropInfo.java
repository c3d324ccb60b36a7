/*
 * Ties an actor id to a list of PropInfo entries and to one separate PropInfo.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class ActorPropInfo implements Serializable {

	public long actorId;
	public ArrayList<PropInfo> propList;
	public PropInfo prop;
}
