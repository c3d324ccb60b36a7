/*
 * A BaseSheet message from another user: owner id, sender user id, gender, icon, content and
 * readState.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class StrangerSheet extends BaseSheet implements Serializable {

	public long ownerId;
	public int gender;
	public long userId;
	public String iconUrl;
	public String content;
	public int readState;
}
