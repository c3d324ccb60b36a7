/*
 * Serializable holder of two PointQuad lists, one left and one right.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class QuadPairs implements Serializable {

	public List<PointQuad> leftQuads;
	public List<PointQuad> rightQuads;
}
