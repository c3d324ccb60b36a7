/*
 * Holds a task's URL, type, title and required level as a string.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GameTask implements Serializable {

	public String url;
	public int type;
	public String requiredLevel;
	public String title;
}
