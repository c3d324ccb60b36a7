/*
 * Holds one emotion id, read through its getter only.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class EmotionInfo implements Serializable {

	private int id;

	public int getId() {
		return id;
	}
}
