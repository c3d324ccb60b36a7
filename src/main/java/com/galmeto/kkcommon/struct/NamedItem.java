/*
 * Adds an owner id, icon URL, content, read state and a second name to what BaseSheet holds.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class NamedItem extends BaseSheet implements Serializable {

	public long ownerId;
	public String iconUrl;
	public String content;
	public int readState;
	public String name2;
}
